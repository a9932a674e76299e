/*
 * Binds each function category a member holds to its name and, below it, the names of its children
 * joined by the separator string. The context passed in supplies that separator.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: FunctionAccreditUserAdapter.
 * Description: 成员已有的功能权限：每行一个功能分类，下面列出其中已授权的功能.
 */
public class FunctionAccreditUserAdapter extends BaseQuickAdapter<WebAccountMenuAuthBean, BaseViewHolder> {

    /**
     * Needed only to read the list separator string when binding.
     */
    public Context context;

    public FunctionAccreditUserAdapter(Context context) {
        super(R.layout.item_function_accredit_user);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WebAccountMenuAuthBean menu) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvContent = holder.findView(R.id.tv_content);
        tvName.setText(menu.getName());
        // The children's names, joined; a leaf without children shows only its own name.
        List<String> names = new ArrayList<>();
        // A null child list is treated like an empty one.
        if (menu.getChildren() != null) {
            for (WebAccountMenuAuthBean child : menu.getChildren()) {
                names.add(child.getName());
            }
        }
        tvContent.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        // Example: children "A" and "B" give "A" + separator + "B"; with no children the text is
        // empty and the view is already hidden.
        tvContent.setText(TextUtils.join(context.getString(R.string.mine_list_separator), names));
    }
}
