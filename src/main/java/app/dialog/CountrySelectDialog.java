package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;

import java.util.List;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * Bottom sheet for picking the phone's country. Tapping a row reports it to the listener and
 * closes; the close icon only closes.
 */
public class CountrySelectDialog extends Dialog {
    public Context context;
    public List<CountryListBean> countries;
    public CountrySelectListener listener;

    public CountrySelectDialog(@NonNull Context context, List<CountryListBean> countries) {
        super(context);
        this.context = context;
        this.countries = countries;
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_modify_parameter_select_country);
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(view -> dismiss()));

        BaseQuickAdapter<CountryListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<CountryListBean, BaseViewHolder>(R.layout.adapter_modify_parameter_select_cuntry) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, CountryListBean item) {
                        holder.setText(R.id.tvName, item.getName());
                        holder.getView(R.id.ivSelect).setSelected(item.isSelected());
                    }
                };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        if (countries != null) {
            adapter.setList(countries);
        }
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onCountrySelected(adapter.getItem(position));
            }
            dismiss();
        });
    }

    public interface CountrySelectListener {
        void onCountrySelected(CountryListBean item);
    }
}
