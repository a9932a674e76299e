/*
 * Shows a clipboard history and lets the user pick an entry, which is sent back through callback
 * with action code 13. On open, onCreate loads the saved history as JSON from the copy_content
 * preference and puts the current clipboard text in front with the current time. It then drops
 * entries whose content repeats, orders the rest newest first and writes the result back before
 * showing it. The trash icon wipes both the preference and the shown list.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CopyAdapter;
import com.hb.zhiwenshouji.bean.castscreen.CopyBean;

import app.util.ClipboardUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import tools.PreferenceUtils;

import callback.ActionCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PhoneCopyDialog extends Dialog {

    public Context context;
    /**
     * Receives code 13 with the tapped entry's content.
     */
    public ActionCallback callback;

    public PhoneCopyDialog(@NonNull Context context, ActionCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) return;

        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        // Size is fixed at 90% by 70% of the screen: a 1080 by 2400 screen gives 972 by 1680.
        wl.height = (int) (ScreenUtils.getScreenHeight(context) * 0.7);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_copy);

        ImageView ivBack = findViewById(R.id.iv_back);
        ImageView ivDelete = findViewById(R.id.iv_delete);
        TextView tvSize = findViewById(R.id.tv_size);
        ivBack.setOnClickListener(new ThrottleClickListener(view -> dismiss()));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        CopyAdapter copyAdapter = new CopyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(copyAdapter);
        // Shown whenever the adapter holds no items, for example after the trash icon clears it.
        copyAdapter.setEmptyView(R.layout.no_data);
        copyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (callback != null) callback.onAction(13, copyAdapter.getData().get(position).getContent());
            }
        });
        ivDelete.setOnClickListener(new ThrottleClickListener(view -> {
            // The key is removed rather than set to an empty list, so the next open starts with no
            // saved history.
            PreferenceUtils.remove("copy_content");
            copyAdapter.getData().clear();
            copyAdapter.notifyDataSetChanged();
        }));
        Gson gson = new Gson();
        List<CopyBean> oldDatas = new ArrayList<>();
        String oldData = PreferenceUtils.getString("copy_content", "");
        if (!TextUtils.isEmpty(oldData)) {
            Type type = new TypeToken<List<CopyBean>>() {
            }.getType();
            oldDatas = gson.fromJson(oldData, type);
        }
        // Covers a JSON value that parses to null, so the later steps can still add to the list.
        if (null == oldDatas)
            oldDatas = new ArrayList<>();
        String clipboardText = ClipboardUtils.getText(context);
        if (!TextUtils.isEmpty(clipboardText)) {
            CopyBean copyBean = new CopyBean();
            copyBean.setContent(clipboardText);
            copyBean.setTime(System.currentTimeMillis());
            // Inserted at index 0 so it reaches the set first and wins over an older entry with
            // the same content.
            oldDatas.add(0, copyBean);
        }
        if (oldDatas.size() > 0) {
            // Entries are unique by content only, and for equal content the TreeSet keeps the
            // first one added. For example, saved [(a, 100), (b, 50)] plus clipboard b at 200
            // gives [(b, 200), (a, 100), (b, 50)], and the set keeps (a, 100) and (b, 200).
            Set<CopyBean> treeSet = new TreeSet<>(Comparator.comparing(CopyBean::getContent));
            treeSet.addAll(oldDatas);
            List<CopyBean> newUnique = new ArrayList<>(treeSet);
            // The set orders entries by content, so the list is sorted again by time, newest
            // first; the example ends as [(b, 200), (a, 100)].
            Collections.sort(newUnique, new Comparator<CopyBean>() {
                @Override
                public int compare(CopyBean o1, CopyBean o2) {
                    return Long.compare(o2.getTime(), o1.getTime());
                }
            });
            // Saved back so the clipboard entry and the removal of duplicates carry over to the
            // next open.
            PreferenceUtils.putString("copy_content", gson.toJson(newUnique));
            oldDatas = newUnique;
        }
        copyAdapter.setList(oldDatas);
        // The count is taken from the list as it stands when the dialog opens.
        tvSize.setText(context.getResources().getString(R.string.copy_size, oldDatas.size()));
    }

}
