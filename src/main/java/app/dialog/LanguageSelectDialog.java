/*
 * Bottom sheet that lists languages and reports the user's pick to selectListener only on confirm.
 * The selection lives in the isSelected flag of each LanguageSelectBean in languages. A row tap
 * clears every flag and then sets the tapped one, and getSelectedLanguage later scans for the
 * first set flag. Confirm with nothing selected does nothing and keeps the sheet open, while close
 * and cancel only dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ModifyParameterSelectLanguageAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.LanguageSelectBean;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import java.util.List;
import java.util.Objects;

public class LanguageSelectDialog extends Dialog {
    public Context context;
    /**
     * Created in onCreate, so it is null before the dialog is first shown.
     */
    public ModifyParameterSelectLanguageAdapter languageAdapter;
    /**
     * Optional, and read only when confirm is pressed, so it may be set at any time before that.
     */
    public LanguageSelectListener selectListener;
    /**
     * Shared with the caller: selection flags are written into these same bean objects, so the
     * caller sees them after the dialog closes.
     */
    public List<LanguageSelectBean> languages;

    public LanguageSelectDialog( @NonNull Context context, List<LanguageSelectBean> languages) {
        super(context);
        this.context=context;
        this.languages=languages;
    }

    /**
     * This constructor and the next leave languages null, which onCreate and
     * getSelectedLanguage allow.
     */
    public LanguageSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LanguageSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public interface LanguageSelectListener {
        void onSelected(LanguageSelectBean  languageSelectBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);
        // Height is fixed at 80% of the screen whatever the number of languages: a 2400 px tall
        // screen gives 1920.
        wl.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(wl);
        setCancelable(true);

        setContentView(R.layout.dialog_modify_parameter_select_language);
         final LanguageSelectDialog dialog= this;
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(view -> {
            dialog.onCloseClick(view);
        }));
        // 初始化列表
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        languageAdapter=new ModifyParameterSelectLanguageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(languageAdapter);

        // Skipped for the constructors that take no list.
        if (Objects.nonNull(languages)){
            languageAdapter.setList(languages);
        }

        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 遍历集合，将所有项的选中状态设置为 false
                for (int i = 0; i < languages.size(); i++) {
                    languages.get(i).setSelected(false);
                }
                // 将当前点击项的选中状态设置为 true
                languages.get(position).setSelected(true);
                // A full refresh redraws the previously selected row as unselected as well.
                languageAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(view -> {
            dialog.onCancelClick(view);
        }));

        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(view -> {
            dialog.onConfirmClick(view);
        }));

    }


    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // With no selected bean, confirm is ignored and the sheet stays open.
        if (Objects.isNull(getSelectedLanguage())) return;
        if (selectListener != null) {
            // getSelectedLanguage scans again here and returns the same first selected bean.
            selectListener.onSelected(getSelectedLanguage());
        }
        dismiss();
    }
    public void setSelectListener(LanguageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Returns the first bean whose flag is set, scanning in list order. If the list came with
     * several flags already set, the earliest one wins.
     */
    public final LanguageSelectBean getSelectedLanguage() {
        if (languages == null) return null;
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).isSelected()) {
                return languages.get(i);
            }
        }
        return null;
    }
}
