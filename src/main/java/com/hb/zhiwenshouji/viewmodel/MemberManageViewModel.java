/*
 * Turns member, user-group, menu and cloud-machine permission actions into requests on
 * MemberAccountApi, and publishes each reply on a SingleLiveData field for screens to observe.
 * Each method except getVersionInfo follows the same path. It builds a HashMap of parameters,
 * converts it with ApiClient.mapToRequestBody, reads the current token from UserInfoManager and
 * subscribes a ResultsObserver. On success the payload is set on that method's field. On failure
 * the message is logged, and in some methods also toasted, while the field keeps its old value.
 * Methods that show a WaitDialog close it in both callbacks. getRoleMenuList and
 * getWebAccountMenuAuth both publish into menuAuthList.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountAddBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountPageBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountDetailBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.MemberAccountApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

/**
 * The api field used by every method comes from BaseViewModel and is filled in the constructor.
 * Screens read results only through the public fields below.
 */
public class MemberManageViewModel extends BaseViewModel<MemberAccountApi> {

    /**
     * Holds one page per getAccountPage call. A failed request leaves the last page in place,
     * because no field here is ever cleared or set to null.
     */
    public SingleLiveData<AccountPageBean> accountPage = new SingleLiveData<>();
    public SingleLiveData<UserGroupAccreditPageBean> userGroupAccreditPage = new SingleLiveData<>();
    /**
     * Each String field in this block receives the data string returned by one write call. An
     * observer learns only that the call succeeded, not whether another call is still running.
     */
    public SingleLiveData<String> deleteAccountResult = new SingleLiveData<>();
    public SingleLiveData<String> addAccountResult = new SingleLiveData<>();
    public SingleLiveData<String> addUserGroupResult = new SingleLiveData<>();
    public SingleLiveData<String> bindRoleAccountResult = new SingleLiveData<>();
    /**
     * Written by both getRoleMenuList and getWebAccountMenuAuth. An observer cannot tell which
     * request produced a value, and if both are in flight, the later reply overwrites the earlier
     * one.
     */
    public SingleLiveData<List<WebAccountMenuAuthBean>> menuAuthList = new SingleLiveData<>();
    public SingleLiveData<String> batchAccountAuthResult = new SingleLiveData<>();
    public SingleLiveData<String> batchDeleteUserGroupResult = new SingleLiveData<>();
    public SingleLiveData<String> updateUserGroupResult = new SingleLiveData<>();
    public SingleLiveData<List<AccountBean>> roleAuthAccountList = new SingleLiveData<>();
    public SingleLiveData<String> removeRoleAuthAccountResult = new SingleLiveData<>();
    public SingleLiveData<String> roleGroupAuthResult = new SingleLiveData<>();
    public SingleLiveData<String> containerRoleAuthResult = new SingleLiveData<>();
    public SingleLiveData<WebAccountDetailBean> webAccountDetail = new SingleLiveData<>();
    public SingleLiveData<String> updateAccountResult = new SingleLiveData<>();
    public SingleLiveData<String> appRoleAuthAccountResult = new SingleLiveData<>();

    /**
     * These result fields belong to the per-account batch calls and to the group's container list,
     * filled by the methods near the end of the class.
     */
    public SingleLiveData<String> batchMenusAuthResult = new SingleLiveData<>();
    public SingleLiveData<String> batchContainersAuthResult = new SingleLiveData<>();
    public SingleLiveData<List<ContainerBean>> roleContainerList = new SingleLiveData<>();
    public SingleLiveData<String> removeRoleAuthContainerResult = new SingleLiveData<>();
    public SingleLiveData<VersionInfo> versionInfo = new SingleLiveData<>();


    public MemberManageViewModel(@NonNull Application application) {
        super(application);
        // The instance is built here and reused by every request, so a method must not be called
        // before construction completes.
        this.api = new MemberAccountApi();
    }

    //获取版本信息
    public void getVersionInfo(String appVersion){
        // The token is read at call time rather than kept in a field, so each request uses
        // whatever token UserInfoManager holds at that moment.
        String token = UserInfoManager.getInstance().getToken();
        this.api.getVersionInfo(token,appVersion).subscribe(new ResultsObserver<VersionInfo>() {
            @Override
            public void showError(int errorCode, String message) {
                // Failures are only toasted. versionInfo keeps its previous value, so observers
                // receive nothing for a failed check.
                Toaster.show(message);
            }

            @Override
            public void onSuccess(VersionInfo versionInfo) {
                MemberManageViewModel.this.versionInfo.setValue(versionInfo);
            }
        });
    }

    //获取web账号列表
    public void getAccountPage(String conditions, int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // The page number and size go through unchanged. For example, getAccountPage("", 1, 20)
        // sends {pageNo:1, pageSize:20}.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // A null or empty search text adds no name key at all, so the request asks for an
        // unfiltered page. getAccountPage("ab", 2, 20) adds name:"ab".
        if (!TextUtils.isEmpty(conditions)) {
            params.put("name", conditions);
        }
        String token = UserInfoManager.getInstance().getToken();
        this.api.getAccountPage(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<AccountPageBean>() {
            @Override
            public void showError(int errorCode, String message) {
                // Errors are only logged, with no toast and no field update, so the screen gets no
                // signal that loading failed.
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(AccountPageBean accountPageBean) {
                Logger.log("cccccc", "getAccountPage-onSuccessResult-------------->");
                MemberManageViewModel.this.accountPage.setValue(accountPageBean);
            }
        });
    }

    //获取web用户组列表
    public void getUserGroupList(String conditions, int pageNo, int pageSize) {
        // Same parameter rules as getAccountPage, with name only when the search text is
        // non-empty, but sent to pageWebRole and published into userGroupAccreditPage.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(conditions)) {
            params.put("name", conditions);
        }
        String token = UserInfoManager.getInstance().getToken();
        this.api.pageWebRole(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<UserGroupAccreditPageBean>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "getUserGroupList-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(UserGroupAccreditPageBean userGroupAccreditPageBean) {
                Logger.log("cccccc", "getUserGroupList-onSuccessResult-------------->");
                MemberManageViewModel.this.userGroupAccreditPage.setValue(userGroupAccreditPageBean);
            }
        });
    }

    //删除web账号
    public void deleteWebAccount(AccountBean accountBean) {
        Map<String, Object> params = new HashMap<>();
        // The single account's sid is wrapped in a one-element array under sids. accountBean must
        // be non-null because getSid is called on it directly.
        params.put("sids", new String[]{accountBean.getSid()});
        String token = UserInfoManager.getInstance().getToken();
        this.api.delWebAccount(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                // A failed delete is only logged, so deleteAccountResult stays unchanged and the
                // screen is not told.
                Logger.log("cccccc", "delWebAccount-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "delWebAccount-onSuccessResult-------------->");
                MemberManageViewModel.this.deleteAccountResult.setValue(data);
            }
        });
    }

    //添加web账号
    public void addWebAccount(AccountAddBean accountBean, String remark, RoleDefineListBean roleBean, List<String> menuSelection, List<String> halfMenuSelection, List<String> containerSids) {
        Map<String, Object> params = new HashMap<>();
        // The whole AccountAddBean is put under users as one object, and mapToRequestBody turns it
        // into the body together with the other keys.
        params.put("users", accountBean);
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // Without a role bean the request carries no roleSid key.
        if (roleBean != null) {
            params.put("roleSid", roleBean.getSid());
        }
        // A null or empty list is left out rather than sent as an empty array. For example,
        // menuSelection [] and containerSids ["c1"] produce only containerSids:["c1"].
        if (menuSelection != null && menuSelection.size() > 0) {
            params.put("menus", menuSelection.toArray(new String[0]));
        }
        if (halfMenuSelection != null && halfMenuSelection.size() > 0) {
            params.put("halfMenus", halfMenuSelection.toArray(new String[0]));
        }
        if (containerSids != null && containerSids.size() > 0) {
            params.put("containerSids", containerSids.toArray(new String[0]));
        }
        String token = UserInfoManager.getInstance().getToken();
        this.api.addWebAccount(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "addWebAccount-onFailError-------------->" + message);
                // Unlike most list and delete calls, a failed add is also shown to the user as a
                // toast.
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "addWebAccount-onSuccessResult-------------->");
                MemberManageViewModel.this.addAccountResult.setValue(data);
            }
        });
    }

    //添加web用户组
    public void addWebUserGroup(String name, String remark) {
        Map<String, Object> params = new HashMap<>();
        // roleName is always sent, even when empty. remark is added only when non-empty.
        params.put("roleName", name);
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        String token = UserInfoManager.getInstance().getToken();
        this.api.addWebUserGroup(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                // Failures are only logged, so addUserGroupResult is not set.
                Logger.log("cccccc", "addWebUserGroup-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "addWebUserGroup-onSuccessResult-------------->");
                MemberManageViewModel.this.addUserGroupResult.setValue(data);
            }
        });
    }

    //绑定web账号角色
    public void bindWebAccountRole(String roleId, List<String> accountSids) {
        // This WaitDialog.show call is matched by a dismiss call in both the error and the success branch. Keep that
        // pairing if a new exit path is added.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // roleId is sent as roleSid, and the account sids are sent under the key accountIds.
        // accountSids must be non-null because toArray is called on it.
        params.put("roleSid", roleId);
        params.put("accountIds", accountSids.toArray(new String[0]));
        String token = UserInfoManager.getInstance().getToken();
        this.api.webAccountRole(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "WebAccountRole-onFailError-------------->" + message);
                // A failure closes the dialog without a toast or field update.
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "WebAccountRole-onSuccessResult-------------->");
                // Closing the dialog before setValue means observers reacting to the result see
                // the dialog already gone.
                WaitDialog.dismiss();
                MemberManageViewModel.this.bindRoleAccountResult.setValue(data);
            }
        });
    }

    //根据角色SID查询菜单权限
    public void getRoleMenuList(String roleId) {
        Map<String, Object> params = new HashMap<>();
        // The role's sid is the only parameter.
        params.put("sid", roleId);
        String token = UserInfoManager.getInstance().getToken();
        this.api.getRoleMenuList(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<List<WebAccountMenuAuthBean>>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "getRoleMenuList-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(List<WebAccountMenuAuthBean> menuList) {
                Logger.log("cccccc", "getRoleMenuList-onSuccessResult-------------->");
                // This overwrites whatever getWebAccountMenuAuth last put into menuAuthList.
                MemberManageViewModel.this.menuAuthList.setValue(menuList);
            }
        });
    }

    //web角色授权
    public void authorizeWebRole(String roleId, List<String> menus, List<String> halfMenus) {
        // Shows a blocking dialog that both callbacks below close before anything else reaches the
        // screen.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("sid", roleId);
        // menus and halfMenus must both be non-null and are always sent. An empty list goes out as
        // an empty array, unlike addWebAccount, which drops it.
        params.put("menus", menus.toArray(new String[0]));
        params.put("halfMenus", halfMenus.toArray(new String[0]));
        String token = UserInfoManager.getInstance().getToken();
        this.api.webRoleAuth(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "WebRoleAuth-onFailError-------------->" + message);
                // The dialog is closed but the error is not toasted.
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "WebRoleAuth-onSuccessResult-------------->");
                WaitDialog.dismiss();
                MemberManageViewModel.this.roleGroupAuthResult.setValue(data);
            }
        });
    }


    //web账号授权
    public void batchAuthAccount(String accountId, List<String> conditions, List<String> menus, List<String> halfMenus) {
        // All three lists must be non-null and are sent even when empty. There is no show/dismiss pair
        // here; errors are toasted.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        // The conditions list is sent under the key containerSids.
        params.put("containerSids", conditions.toArray(new String[0]));
        params.put("menus", menus.toArray(new String[0]));
        params.put("halfMenus", halfMenus.toArray(new String[0]));
        String token = UserInfoManager.getInstance().getToken();
        this.api.accountBatchAuth(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "accountBatchAuth-onFailError-------------->" + message);
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "accountBatchAuth-onSuccessResult-------------->");
                MemberManageViewModel.this.batchAccountAuthResult.setValue(data);
            }
        });
    }

    //web批量删除用户组
    public void batchDeleteWebUserGroup(String roleId) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // The one group sid is wrapped in an array under sids, the same shape deleteWebAccount
        // uses for accounts.
        params.put("sids", new String[]{roleId});
        String token = UserInfoManager.getInstance().getToken();
        this.api.batchDelWebUserGroup(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "batchDelWebUserGroup-onFailError-------------->" + message);
                // The dialog is closed before the toast, so the message is not hidden behind it.
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "batchDelWebUserGroup-onSuccessResult-------------->");
                WaitDialog.dismiss();
                MemberManageViewModel.this.batchDeleteUserGroupResult.setValue(data);
            }
        });
    }

    //更新web用户组
    public void updateWebUserGroup(String sId, String groupName, String remark) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // sid picks the group to update, and roleName is always sent. An empty remark adds no
        // remark key rather than an empty value.
        params.put("sid", sId);
        params.put("roleName", groupName);
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        String token = UserInfoManager.getInstance().getToken();
        this.api.putWebUserGroup(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "putWebUserGroup-onFailError-------------->" + message);
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "putWebUserGroup-onSuccessResult-------------->");
                WaitDialog.dismiss();
                MemberManageViewModel.this.updateUserGroupResult.setValue(data);
            }
        });
    }


    //查询web用户组账号
    public void getWebRoleAuthAccountList(UserGroupAccreditBean roleSid) {
        Map<String, Object> params = new HashMap<>();
        // Only the sid is taken from the bean, which must therefore be non-null.
        params.put("sid", roleSid.getSid());
        String token = UserInfoManager.getInstance().getToken();
        this.api.webRoleAuthAccountList(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<List<AccountBean>>() {
            @Override
            public void showError(int errorCode, String message) {
                // Both callbacks call WaitDialog.dismiss, and failures are also toasted.
                Logger.log("cccccc", "WebRoleAuthAccountList-onFailError-------------->" + message);
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccess(List<AccountBean> data) {
                Logger.log("cccccc", "WebRoleAuthAccountList-onSuccessResult-------------->");
                WaitDialog.dismiss();
                // Publishes the accounts bound to the group into roleAuthAccountList.
                MemberManageViewModel.this.roleAuthAccountList.setValue(data);
            }
        });
    }

    //web用户组移除账号
    public void removeWebRoleAuthAccount(String accountSid, String sid) {
        Map<String, Object> params = new HashMap<>();
        // One account sid is wrapped in an array under accountSids, and sid names the group it is
        // removed from.
        params.put("accountSids", new String[]{accountSid});
        params.put("sid", sid);
        String token = UserInfoManager.getInstance().getToken();
        this.api.webRoleAuthAccountRemove(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                // Failures are only logged, so removeRoleAuthAccountResult is not set.
                Logger.log("cccccc", "WebRoleAuthAccountRemove-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "WebRoleAuthAccountRemove-onSuccessResult-------------->");
                MemberManageViewModel.this.removeRoleAuthAccountResult.setValue(data);
            }
        });
    }

    //为用户组绑定账号
    public void authorizeRoleAccount(String accountSid, String sid) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // Keys are sent exactly as spelled, including accountSId with its capital I, so renaming
        // one changes what the request carries.
        params.put("accountSId", accountSid);
        params.put("sid", sid);
        String token = UserInfoManager.getInstance().getToken();
        this.api.appRoleAuthAccount(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "AppRoleAuthAccount-onFailError-------------->" + message);
                WaitDialog.dismiss();
                // The dialog is closed before the toast, and no field is set on failure.
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "AppRoleAuthAccount-onSuccessResult-------------->");
                WaitDialog.dismiss();
                MemberManageViewModel.this.appRoleAuthAccountResult.setValue(data);
            }
        });
    }

    //web用户组授权
    public void authorizeContainerRole(String sid, List<String> containerSids) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // The group id goes under roleSId, and the container sid list goes under sid as an array.
        // containerSids must be non-null.
        params.put("roleSId", sid);
        params.put("sid", containerSids.toArray(new String[0]));
        String token = UserInfoManager.getInstance().getToken();
        this.api.containerRoleAuth(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "containerRoleAuth-onFailError-------------->" + message);
                // The dialog is closed but the error is not toasted.
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "containerRoleAuth-onSuccessResult-------------->");
                WaitDialog.dismiss();
                MemberManageViewModel.this.containerRoleAuthResult.setValue(data);
            }
        });
    }

    //获取云机列表
    public void getRoleContainerList(String sid) {
        Map<String, Object> params = new HashMap<>();
        // Returns the cloud machines bound to the group with this sid, without a dialog.
        params.put("sid", sid);
        String token = UserInfoManager.getInstance().getToken();
        this.api.roleAuthContainer(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<List<ContainerBean>>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "roleAuthContainer-onFailError-------------->" + message);
                // Failures are toasted, and roleContainerList keeps its previous list.
                Toaster.show(message);
            }

            @Override
            public void onSuccess(List<ContainerBean> data) {
                Logger.log("cccccc", "roleAuthContainer-onSuccessResult-------------->");
                MemberManageViewModel.this.roleContainerList.setValue(data);
            }
        });
    }

    //用户组移除云机
    public void removeWebRoleAuthContainer(String sid, List<String> containerSids) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // containerSids must be non-null and is always sent, even when empty.
        params.put("sid", sid);
        params.put("containerSids", containerSids.toArray(new String[0]));
        String token = UserInfoManager.getInstance().getToken();
        this.api.webRoleAuthContainerRemove(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "WebRoleAuthContainerRemove-onFailError-------------->" + message);
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "WebRoleAuthContainerRemove-onSuccessResult-------------->");
                WaitDialog.dismiss();
                MemberManageViewModel.this.removeRoleAuthContainerResult.setValue(data);
            }
        });
    }

    //批量为账号授权云机
    public void batchAuthAccountContainers(String accountId, List<String> containerSids) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        // The list is always sent, so an empty containerSids list goes out as an empty array under
        // containerSids.
        params.put("containerSids", containerSids.toArray(new String[0]));
        String token = UserInfoManager.getInstance().getToken();
        this.api.accountBatchContainersAuth(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "accountBatchContainersAuth-onFailError-------------->" + message);
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "accountBatchContainersAuth-onSuccessResult-------------->");
                WaitDialog.dismiss();
                MemberManageViewModel.this.batchContainersAuthResult.setValue(data);
            }
        });
    }

    //批量为账号授权菜单
    public void batchAuthAccountMenus(String accountId, List<String> menus, List<String> halfMenus) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        // menus must be non-null and is always sent.
        params.put("menus", menus.toArray(new String[0]));
        // halfMenus is optional. With menus ["a","b"] and halfMenus [] the body holds only
        // accountId and menus.
        if (halfMenus != null && halfMenus.size() > 0)
            params.put("halfMenus", halfMenus.toArray(new String[0]));
        String token = UserInfoManager.getInstance().getToken();
        this.api.accountBatchMenusAuth(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "accountBatchMenusAuth-onFailError-------------->" + message);
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "accountBatchMenusAuth-onSuccessResult-------------->");
                WaitDialog.dismiss();
                MemberManageViewModel.this.batchMenusAuthResult.setValue(data);
            }
        });
    }

    //获取web账号详情
    public void getWebAccountDetail(String accountId) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // The account id is sent under the key sid.
        params.put("sid", accountId);
        String token = UserInfoManager.getInstance().getToken();
        this.api.getWebAccountDetail(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<WebAccountDetailBean>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "getWebAccountDetail-onFailError-------------->" + message);
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccess(WebAccountDetailBean webAccountBean) {
                Logger.log("cccccc", "getWebAccountDetail-onSuccessResult-------------->");
                WaitDialog.dismiss();
                // The detail is published only after the dialog is closed.
                MemberManageViewModel.this.webAccountDetail.setValue(webAccountBean);
            }
        });
    }

    //获取web账号菜单权限
    public void getWebAccountMenuAuth(String sid) {
        Map<String, Object> params = new HashMap<>();
        // A null or empty sid sends an empty parameter map, not a sid key with a blank value.
        if (!TextUtils.isEmpty(sid)) {
            params.put("sid", sid);
        }
        String token = UserInfoManager.getInstance().getToken();
        this.api.getWebAccountMenuAuth(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<List<WebAccountMenuAuthBean>>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "getWebAccountMenuAuth-onFailError-------------->" + message);
            }

            @Override
            public void onSuccess(List<WebAccountMenuAuthBean> menuList) {
                Logger.log("cccccc", "getWebAccountMenuAuth-onSuccessResult-------------->");
                // Shares menuAuthList with getRoleMenuList, so the last reply of either call is
                // what observers see.
                MemberManageViewModel.this.menuAuthList.setValue(menuList);
            }
        });
    }

    //更新web账号信息
    public void updateWebAccount(String sId, String userName, String remark) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // The account is identified by accountId here, not by sid as in getWebAccountDetail.
        // userName is always sent, and remark only when non-empty.
        params.put("accountId", sId);
        params.put("userName", userName);
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        String token = UserInfoManager.getInstance().getToken();
        this.api.updateWebAccount(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int errorCode, String message) {
                Logger.log("cccccc", "updateWebAccount-onFailError-------------->" + message);
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.log("cccccc", "updateWebAccount-onSuccessResult-------------->");
                WaitDialog.dismiss();
                // Publishes the server's data string after the dialog has been closed.
                MemberManageViewModel.this.updateAccountResult.setValue(data);
            }
        });
    }

}
