/*
 * Keeps the login session in preferences: access token, user info and account name. A lazily
 * created shared instance also holds in-memory copies of the token and user info. The first read
 * fills each copy from preferences. Saves update memory and preferences together, clearSession
 * empties both, and hasPermission checks the cached user info's permission list.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import tools.PreferenceUtils;

import java.util.List;

/**
 * 用户信息管理工具
 */
public class UserInfoManager {

    /**
     * In-memory copy of "access_token"; "" or null means the next getToken reads it from
     * preferences.
     */
    public String token;
    public UserInfoBean userInfo;

    public static volatile UserInfoManager instance;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    public String getAccount() {
        return PreferenceUtils.getString("login_account", "");
    }

    /**
     * 当前登录的用户信息
     */
    public UserInfoBean getUserInfo() {
        // Once loaded, the in-memory copy is returned without reading preferences again, so
        // preference writes that bypass saveUserInfo are not seen.
        if (userInfo != null) {
            return userInfo;
        }
        String info = PreferenceUtils.getString("user_info", null);
        if (!TextUtils.isEmpty(info)) {
            userInfo = new Gson().fromJson(info, new TypeToken<UserInfoBean>() {
            }.getType());
        } else {
            return null;
        }
        return userInfo;
    }

    /**
     * 当前登录的用户Token
     */
    public String getToken() {
        // An empty token counts as not loaded, so each call reads preferences again until a
        // non-empty value is stored.
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        token = PreferenceUtils.getString("access_token", "");
        return token;
    }

    /**
     * 判断当前用户是否拥有指定权限
     */
    public boolean hasPermission(String permission) {
        // Requires an exact, case-sensitive match. An empty permission, no stored user or a null
        // permission list all give false.
        if (!TextUtils.isEmpty(permission)) {
            UserInfoBean userInfoBean = getUserInfo();
            if (userInfoBean == null) {
                return false;
            } else {
                List<String> permissionList = userInfoBean.getPermission();
                if (permissionList != null) {
                    for (String perm : permissionList) {
                        if (permission.equals(perm)) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
        }
        return false;
    }


    /**
     * 保存当前登录的用户信息
     */
    public void saveUserInfo(UserInfoBean info) {
        userInfo = info;
        PreferenceUtils.putString("user_info", new Gson().toJson(info));
    }

    /**
     * 保存当前登录的用户Token
     */
    public void saveToken(String token) {
        this.token = token;
        PreferenceUtils.putString("access_token", token);
    }

    /**
     * 保存登录账号
     */
    public void saveAccount(String account) {
        PreferenceUtils.putString("login_account", account);
    }

    /**
     * 清除保存的Token和用户信息
     */
    public void clearSession() {
        // The saved login account is kept, so it can still be read after the session is cleared.
        token = "";
        userInfo = null;
        PreferenceUtils.remove("access_token");
        PreferenceUtils.remove("user_info");
    }

}
