package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.common.language.LanguageBean;
import com.hb.zhiwenshouji.R;

import app.locale.LanguageManager;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import callback.ActionCallback;

/**
 * Bottom sheet for the app's language: LanguageManager's languages, the saved one ticked. Confirm
 * reports a changed choice as listener.onAction(languageType, languageName); confirming the
 * language already in use only closes the sheet.
 */
public class LanguageSettingDialog extends Dialog {
    public Context context;
    public ActionCallback listener;
    public LanguageAdapter adapter;
    /** The languageType ticked in the list; starts as the saved one. */
    public int selectedType;

    public LanguageSettingDialog(@NonNull Context context, ActionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_language_setting);

        selectedType = LanguageManager.getInstance().getLanguageType();
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(v -> dismiss()));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LanguageAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(LanguageManager.getInstance().getLanguageList());
        adapter.setOnItemClickListener((a, view, position) -> {
            selectedType = adapter.getItem(position).languageType;
            adapter.notifyDataSetChanged();
        });
        View footer = LayoutInflater.from(context).inflate(R.layout.footview_language, recyclerView, false);
        footer.findViewById(R.id.tv_confirm).setOnClickListener(new ThrottleClickListener(v -> onConfirm()));
        adapter.addFooterView(footer);
    }

    public final void onConfirm() {
        LanguageBean chosen = null;
        for (LanguageBean bean : adapter.getData()) {
            if (bean.languageType == selectedType) chosen = bean;
        }
        dismiss();
        if (chosen != null && chosen.languageType != LanguageManager.getInstance().getLanguageType() && listener != null) {
            listener.onAction(chosen.languageType, chosen.languageName);
        }
    }

    /** One row per language: its name and a tick on the selected one. */
    public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
        public LanguageAdapter() {
            super(R.layout.item_language);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, LanguageBean item) {
            holder.setText(R.id.tvName, item.languageName);
            holder.setImageResource(R.id.ivSelect, item.languageType == selectedType ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
        }
    }
}
