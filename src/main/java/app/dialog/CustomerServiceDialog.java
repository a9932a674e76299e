/*
 * Lists the customer-service contacts found in a SubstationGetInfoBean as a full-width bottom
 * sheet and reacts to taps on them. buildServiceItems turns each non-empty contact field into a
 * typed MineServiceItem, and onCreate feeds that list into a MineCustomerServiceListAdapter.
 * onItemClick copies type-2 entries to the clipboard, hands the tapped item to the optional
 * ItemSelectedListener and closes the dialog. The adapter field is set in onCreate and read by
 * onItemClick, so item clicks depend on onCreate having run.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.MineCustomerServiceListAdapter;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

public class CustomerServiceDialog extends Dialog {
    public Context context;
    /**
     * This is the source of every entry in the list; when it is null, buildServiceItems returns an
     * empty list.
     */
    public SubstationGetInfoBean serviceInfo;
    /**
     * It is assigned in onCreate, and onItemClick reads items through this field rather than
     * through its own adapter parameter.
     */
    public MineCustomerServiceListAdapter adapter;
    public ItemSelectedListener itemClickListener;

    public CustomerServiceDialog(@NonNull Context context, SubstationGetInfoBean serviceInfo) {
        super(context);
        this.context = context;
        this.serviceInfo = serviceInfo;
    }

    /**
     * This constructor and the next leave serviceInfo null. onCreate and
     * buildServiceItems both read context.
     */
    public CustomerServiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CustomerServiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Checks eight fields in a fixed order and adds an item for each non-empty one, giving the
     * order online service, email, discorsd, Facebook, Telegram, QQ, WeChat, WhatsApp. Type 1
     * marks the online service, type 2 the plain contacts that are copied on tap, and type 3 the
     * two QR-code entries, which pass the same string as both value and last argument. Example: if
     * only email and QQ are non-empty, the result is two type-2 items, email first.
     */
    public final List<MineServiceItem> buildServiceItems() {
        List<MineServiceItem> dataList = new ArrayList<>();
        if (serviceInfo != null) {
            if (!TextUtils.isEmpty(serviceInfo.getOnlineCustomerService())) {
                dataList.add(new MineServiceItem(1, context.getDrawable(R.drawable.ic_online_service), context.getString(R.string.mine_online_kefu), serviceInfo.getOnlineCustomerService(), null));
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceEmail())) {
                dataList.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_email), context.getString(R.string.mine_email), serviceInfo.getServiceEmail(), null));
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceDiscorsd())) {
                dataList.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_discorsd), context.getString(R.string.mine_discorsd), serviceInfo.getServiceDiscorsd(), null));
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceFacebook())) {
                dataList.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_facebook), context.getString(R.string.mine_facebook), serviceInfo.getServiceFacebook(), null));
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceTelegram())) {
                dataList.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_telegram), context.getString(R.string.mine_telegram), serviceInfo.getServiceTelegram(), null));
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceQq())) {
                dataList.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_qq), context.getString(R.string.mine_qq), serviceInfo.getServiceQq(), null));
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceWeixinQrcode())) {
                dataList.add(new MineServiceItem(3, context.getDrawable(R.drawable.ic_service_wechat), context.getString(R.string.mine_wechat), serviceInfo.getServiceWeixinQrcode(), serviceInfo.getServiceWeixinQrcode()));
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceWhatsappQrcode())) {
                dataList.add(new MineServiceItem(3, context.getDrawable(R.drawable.ic_service_whatsapp), context.getString(R.string.mine_whats_app), serviceInfo.getServiceWhatsappQrcode(), serviceInfo.getServiceWhatsappQrcode()));
            }
        }
        Log.e("", "");
        return dataList;
    }

    /**
     * Only type-2 items are copied; type 1 and type 3 go straight to the listener. In every case
     * the listener, if set, receives the item before the dialog is dismissed.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter.getItem(position).getType() == 2) {
            // Uses the dialog's own context for both the system clipboard and the toast text.
            ClipboardManager clipboard = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", this.adapter.getItem(position).getServiceUrl());
            clipboard.setPrimaryClip(clip);
            Toaster.show(this.getContext().getString(R.string.cphone_copy_success));
        }
        if (itemClickListener != null) {
            this.itemClickListener.onItemSelected(this.adapter.getItem(position));
        }
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public void setItemClickListener(ItemSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The order matters here: the adapter must exist before setList is called, and the item click
     * listener must be attached for onItemClick to ever run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom at full screen width, unlike the centered 90%-width dialogs.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_mine_customer_service_list);
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> this.onCloseClick(v));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineCustomerServiceListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(buildServiceItems());
        adapter.notifyDataSetChanged();
        // The lambda's adapter parameter shadows the field; onItemClick ignores that parameter and
        // uses the field.
        adapter.setOnItemClickListener((adapter, view, position) -> this.onItemClick(adapter, view, position));
    }

    /**
     * Receives the tapped item of any type, after a type-2 copy has already happened.
     */
    public interface ItemSelectedListener {
        void onItemSelected(MineServiceItem item);

    }
}
