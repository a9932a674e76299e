/*
 * Loads notices for the message screens through three NoticeApi requests: one notice's detail, a
 * page of notices and the unread count. Each method reads the current token from UserInfoManager,
 * subscribes a ResultsObserver and, on success, sets the matching field: noticeItem, noticePage or
 * unreadCount. Every failure is toasted and logged, and the field keeps its previous value. The
 * detail and page calls show a WaitDialog that both callbacks close first.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.NoticeApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

public class MessageNoticeViewModel extends BaseViewModel<NoticeApi> {

    /**
     * Each field is written by exactly one method below and is never cleared.
     */
    public SingleLiveData<Integer> unreadCount = new SingleLiveData<>();
    public SingleLiveData<NoticePageResult> noticePage = new SingleLiveData<>();
    public SingleLiveData<NoticePageItem> noticeItem = new SingleLiveData<>();


    public MessageNoticeViewModel(@NonNull Application application) {
        super(application);
        this.api = new NoticeApi();
    }

    //消息详情
    public void getNoticeDetail(int noticeId){
        // This WaitDialog.show call is matched by dismiss in both branches below, and dismiss runs before the toast or
        // setValue.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // The notice id is sent under the key id.
        params.put("id", noticeId);
        String token = UserInfoManager.getInstance().getToken();
        this.api.getNoticeItem(token,ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<NoticePageItem>() {
            @Override
            public void showError(int errorCode, String message) {
                WaitDialog.dismiss();
                Toaster.show(message);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(NoticePageItem noticePageItem) {
                WaitDialog.dismiss();
                MessageNoticeViewModel.this.noticeItem.setValue(noticePageItem);
            }
        });
    }

    //消息列表
    public void getNoticePage(int currentPage, int pageSize){
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // currentPage is sent as pageNo. For example, getNoticePage(1, 10) sends {pageNo:1,
        // pageSize:10}.
        params.put("pageNo", currentPage);
        params.put("pageSize", pageSize);
        String token = UserInfoManager.getInstance().getToken();
        this.api.getNoticePage(token,ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<NoticePageResult>() {
            @Override
            public void showError(int errorCode, String message) {
                // The dialog is closed first, so the toast is not hidden behind it.
                WaitDialog.dismiss();
                Toaster.show(message);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(NoticePageResult noticePageResult) {
                WaitDialog.dismiss();
                // Publishes the whole page result into noticePage.
                MessageNoticeViewModel.this.noticePage.setValue(noticePageResult);
            }
        });
    }

    //未读消息数
    public void getUnreadCount(){
        // Sends only the token, with no body. No show/dismiss pair here, so a failure just toasts and
        // leaves unreadCount without a new value.
        String token = UserInfoManager.getInstance().getToken();
        this.api.getUnreadNoticeCount(token).subscribe(new ResultsObserver<Integer>() {
            @Override
            public void showError(int errorCode, String message) {
                Toaster.show(message);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(Integer unreadCount) {
                MessageNoticeViewModel.this.unreadCount.setValue(unreadCount);
            }
        });
    }
}
