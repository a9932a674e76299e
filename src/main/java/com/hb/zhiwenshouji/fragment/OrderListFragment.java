/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list, and turns per-order
 * actions into view-model requests. The results of those requests come back through the LiveData
 * observers registered in initData3. The page counter is shared state: resetAndLoad and
 * loadNextPage set it before asking for orders, and the pageOrder observer reads it to decide
 * whether to replace or append. selectedOrder keeps the order last acted on so the skuGroups
 * observer and onResume can use it. isPay turns false once a payment is launched, so the next
 * onResume opens the payment detail screen and finishes the host activity.
 */
package com.hb.zhiwenshouji.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.OrderListAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.databinding.FragmentOrderListBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;
import com.hjq.toast.Toaster;

import app.dialog.CancelOrderDialog;
import app.dialog.DialogManager;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;
import app.util.PayHelper;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class OrderListFragment extends BaseMVVMFragment<FragmentOrderListBinding, PayOrderViewModel> {

    /**
     * Status filter sent with every page request, read from the "orderStatus" argument that
     * newInstance writes.
     */
    public int orderStatus;
    /**
     * 1-based page number of the latest request; the pageOrder observer treats 1 as a fresh load
     * and clears the list first.
     */
    public int page = 1;
    public int pageSize = 10;
    public OrderListAdapter adapter;
    /**
     * Order passed to the most recent action callback, read later by the skuGroups observer and
     * onResume; it stays set until another action replaces it.
     */
    public PageOrderBean selectedOrder;
    /**
     * Starts true and is set false by the orderDetail observer after payment starts; nothing in
     * this class sets it back to true.
     */
    public boolean isPay = true;


    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PayOrderViewModel.class);
    }

    @Override
    public FragmentOrderListBinding createViewBinding() {
        return FragmentOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // getArguments() is dereferenced directly, so the fragment has to be created with
        // arguments, as newInstance does.
        orderStatus = getArguments().getInt("orderStatus");
        Log.e("OrderListFragment", "orderStatus:" + orderStatus);

        adapter = new OrderListAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.order_page_empty_view);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener parameter named adapter hides the field, so the field is reached
                // through OrderListFragment.this; the tapped order's number opens its detail
                // screen.
                ARouter.getInstance().build("/activity/OrderDetailActivity").
                        withString("orderNo", ((PageOrderBean) OrderListFragment.this.adapter.getData().get(position)).getOrderNo())
                        .navigation();


            }
        });

        adapter.setOrderActionListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onAction(int action, int position, PageOrderBean order) {
                selectedOrder = order;
                // Action 1 re-orders, 2 cancels after a confirmation dialog, and 3 requests detail
                // type 1, whose result arrives in the orderDetail observer.
                if (action == 1) {
                    // Re-order
                    if (order.getItemType() == 12 || order.getItemType() == 62) {
                        // Item types 12 and 62 fetch sku groups, and the skuGroups observer then
                        // picks the renewal screen; any other type asks for a re-order, whose
                        // result the reOrder observer routes by product type.
                        viewModel.getSkuGroups(order.getOrderNo());
                    } else {
                        viewModel.reorder(order.getOrderNo());
                    }
                } else if (action == 2) {
                    // The dialog gets the order number, and cancellation is requested only from
                    // its confirm callback.
                    DialogManager.getInstance().showInputDialog(getActivity(), order.getOrderNo(), new CancelOrderDialog.CancelCallback() {
                        @Override
                        public void cancel() {
                            cancelOrder(order);
                        }
                    });

                } else if (action == 3) {
                    viewModel.getOrderDetailByType(order.getOrderNo(), 1);
                }

            }

            public final void cancelOrder(PageOrderBean v) {

                // The orderCancelResult observer only reloads the list from page 1 and does not use
                // the result.
                viewModel.cancelOrder(v.getOrderNo());
            }
        });

        // Pull-to-refresh restarts from page 1; the spinner is stopped in the pageOrder observer.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // Lets load-more fire even when the first page does not fill the screen, so short lists
        // can still page.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        resetAndLoad();


    }


    @Override
    public void onResume() {
        super.onResume();
        // Acts only after the orderDetail observer has launched a payment (isPay false): coming
        // back to this screen opens that order's payment detail and finishes the host activity.
        if (selectedOrder != null) {
            if (!isPay) {
                ARouter.getInstance().build("/activity/PaymentDetailActivity").withString("orderNo", selectedOrder.getOrderNo()).navigation();
                getActivity().finish();
            }

        }

    }

    private void onRefreshRequested() {
        resetAndLoad();
    }

    public final void onLoadMore() {
        loadNextPage();
    }

    /**
     * Resetting page before the request makes the pageOrder observer replace the list instead of
     * appending to it.
     */
    private void resetAndLoad() {
        page = 1;
        viewModel.getPageOrders(orderStatus, page, pageSize);
    }

    private void loadNextPage() {
        // Incremented before the request, so the observer sees the page that was asked for and
        // appends rather than clears.
        page++;
        viewModel.getPageOrders(orderStatus, page, pageSize);
    }

    @Override
    public void initData3() {
        viewModel.pageOrder.observe(this,
                new Observer<PageOrderResult>() {
                    @Override
                    public void onChanged(PageOrderResult newArticles) {
                        // Stops the refresh spinner on every emission, including null.
                        binding.refreshLayout.setRefreshing(false);
                        if (newArticles != null) {
                            // page was already set by resetAndLoad or loadNextPage before the
                            // request, so 1 here means a fresh load.
                            if (page == 1) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            adapter.addData(newArticles.getList());


                            // Paging stops once the held count reaches the server total; with
                            // total 23 and pageSize 10, pages 1 and 2 hold 10 and 20 and call
                            // loadMoreComplete, then page 3 brings 23 and calls loadMoreEnd.
                            if (adapter.getData().size() >= newArticles.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                });
        viewModel.orderCancelResult.observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String result) {

                        resetAndLoad();

                    }
                }
        );

        viewModel.orderDetail.observe(this, new Observer<OrderDetailBean>() {
            @Override
            public void onChanged(OrderDetailBean orderDetailBean) {
                if (orderDetailBean != null) {
                    Log.e("orderDetailLiveData", "去支付");
                    // Starts payment for the detail that action 3 requested; clearing isPay makes
                    // the next onResume open the payment detail screen.
                    PayHelper.getInstance().payOrderDetail(getActivity(), orderDetailBean);
                    isPay = false;
                }
            }
        });

        viewModel.reOrder.observe(this, new Observer<ReOrderBean>() {
            @Override
            public void onChanged(ReOrderBean reOrderBean) {
                String productType = reOrderBean.getProductType();

                // Product types other than "1", "3" and "6" match no case and navigate nowhere.
                switch (productType) {
                    case "1":

                        RouteToPhoneVip(reOrderBean);

                        //跳转到购买云手机
                    {
                        break;
                    }
                    case "3":
                        //跳转到一键导入购买

                        ARouter.getInstance().build("/activity/BuyOneClickDeviceActivity").withSerializable("reOrderBean", reOrderBean).navigation();
                        break;
                    case "6":
                        //跳转到扩容盘

                        ARouter.getInstance().build("/activity/CloudDriveExpansionActivity").withSerializable("reOrderBean", reOrderBean).navigation();

                        break;
                }


            }

            private void RouteToPhoneVip(ReOrderBean reOrderBean) {
                ARouter.getInstance().build("/activity/PhoneVipActivity").withSerializable("reOrderBean", reOrderBean).navigation();
            }
        });

        viewModel.skuGroups.observe(this, new Observer<ArrayList<SkuGroupsBean>>() {
            @Override
            public void onChanged(ArrayList<SkuGroupsBean> skuGroupsBeans) {

                // Chooses the renewal screen from the order of the latest action: item type 62
                // goes to cloud-drive renewal, and any other type (12 from the action handler)
                // goes to phone renewal.
                if (selectedOrder != null) {
                    if (selectedOrder.getItemType() == 62) {
                        ARouter.getInstance().build("/activity/CloudDriveRenewActivity").withParcelableArrayList("renewal_re_order", skuGroupsBeans).navigation();
                    } else {
                        ARouter.getInstance().build("/activity/PhoneRenewActivity").withParcelableArrayList("renewal_re_order", skuGroupsBeans).navigation();
                    }

                }

            }
        });


    }

    /**
     * Opens a payment by method name: an alipay method wraps payUrl in an Alipay scheme URI, a
     * wxpay method opens payUrl in the web activity, and any other method does nothing.
     */
    public final void launchPayment(OrderDetailBean orderDetail) {

        if (orderDetail.getPayMethod().contains("alipay")) {
            String url = "alipays://platformapi/startapp?appId=20000067&url=" + orderDetail.getPayUrl();
            // A toast replaces the intent when no installed app can handle the URI.
            if (CommonUtils.canHandleUri(getActivity(), url)) {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(it);
            } else {
                Toaster.show(getString(R.string.alipay_is_not_installed));
            }
        } else if (orderDetail.getPayMethod().contains("wxpay")) {
            ARouter.getInstance().build("/activity/WxH5WebActivity").withString("url", orderDetail.getPayUrl()).navigation();
        }


    }

    /**
     * Stores the status under "orderStatus", the key that initView reads back with getInt.
     */
    public static OrderListFragment newInstance(int order) {
        Bundle args = new Bundle();
        args.putSerializable("orderStatus", order);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
