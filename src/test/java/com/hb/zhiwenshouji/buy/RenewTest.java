package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.activity.PayOrderActivity;
import com.hb.zhiwenshouji.activity.SelectPackageActivity;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;

import org.junit.Test;

import stub.backend.OrderArea;

/** Jobs 39 and 40: renew one phone, renew several. */
public class RenewTest extends BuyTest {

    @Test
    public void onePhoneRenewedForThreeMonthsBecomesARenewalOrder() {
        logIn("tok-alice-20001");
        SelectPackageActivity renew = open(ARouter.getInstance().build("/activity/SelectPackageActivity")
                .withSerializable("select_package", phone("c1002")), SelectPackageActivity.class);
        assertEquals("CP1002", renew.binding.tvId.getText().toString());
        waitUntil(() -> "49.9".equals(renew.binding.tvMoney.getText().toString()));

        clickRow(renew.binding.recyclerView, 1); // 3 months
        waitUntil(() -> "134.9".equals(renew.binding.tvMoney.getText().toString()));
        renew.binding.tvConfirm.performClick();

        PayOrderActivity pay = started(PayOrderActivity.class);
        OrderCommonBean order = pay.orderCommonBean;
        assertEquals(4, order.getType());
        assertEquals("pkg-pro-3m", order.getSkuGroupsBeanList().get(0).getPackageCode());
        JsonObject created = OrderArea.order(backend, payOnWebPage(pay));
        assertEquals(2, created.get("optType").getAsInt());
        assertEquals(13490, created.get("payAmount").getAsInt());
        assertEquals("c1002", created.getAsJsonArray("containerSids").get(0).getAsString());
    }
}
