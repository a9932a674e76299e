/*
 * Lets the user pick one ModelBean from a list in a centered, cancelable dialog 70% of the screen
 * wide. onCreate binds a ChooseModelAdapter to a vertical RecyclerView, attaches the item click
 * handler and only then gives the adapter the models. A tap reports the tapped item to
 * ModelSelectListener and closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ChooseModelAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChooseModelDialog extends Dialog {

    public Context context;
    public ModelSelectListener listener;
    /**
     * Handed to the adapter once, through setList, when the dialog is created.
     */
    public List<ModelBean> models;
    public ChooseModelDialog(@NonNull Context context, List<ModelBean> models, ModelSelectListener listener) {
        super(context);
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With a null window nothing below runs and the dialog gets no content.
        if(window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 70% of the screen, truncated; 1080 px gives 756.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.7);
            window.setAttributes(params);
            setCancelable(true);
            setContentView(R.layout.dialog_choose_model);

            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            ChooseModelAdapter modelAdapter = new ChooseModelAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(modelAdapter);
            // Registered before setList, so the handler already applies to the first list shown.
            modelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The item is read by position from the adapter's getData(), not from the models
                    // field.
                    ModelBean model = modelAdapter.getData().get(position);
                    // The listener runs before dismiss, and only when one was given; with a null
                    // listener a tap just closes the dialog.
                    if(listener != null ) {
                        listener.onModelSelected(model);
                    }
                    dismiss();
                }
            });
            modelAdapter.setList(models);
        }
    }

    public interface ModelSelectListener{
        void onModelSelected(ModelBean model);
    }
}
