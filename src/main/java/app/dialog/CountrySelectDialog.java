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

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ModifyParameterSelectCountryAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;

import java.util.List;
import java.util.Objects;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * Bottom sheet for picking one country, like LanguageSelectDialog. A tap marks one entry; confirm
 * passes the marked entry to the listener. The selection flags are kept in the caller's beans.
 */
public class CountrySelectDialog extends Dialog {
    public Context context;
    public List<CountryListBean> countries;
    public ModifyParameterSelectCountryAdapter adapter;
    public CountrySelectListener listener;

    public interface CountrySelectListener {
        void onCountrySelected(CountryListBean item);
    }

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

        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(v -> dismiss()));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new ModifyParameterSelectCountryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        if (Objects.nonNull(countries)) {
            adapter.setList(countries);
        }
        adapter.setOnItemClickListener((a, view, position) -> {
            for (CountryListBean c : countries) {
                c.setSelected(false);
            }
            countries.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(v -> dismiss()));
        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(v -> {
            CountryListBean selected = getSelectedCountry();
            if (selected == null) return;
            if (listener != null) {
                listener.onCountrySelected(selected);
            }
            dismiss();
        }));
    }

    /** The first marked entry, or null. */
    public final CountryListBean getSelectedCountry() {
        if (countries == null) return null;
        for (CountryListBean c : countries) {
            if (c.isSelected()) return c;
        }
        return null;
    }
}
