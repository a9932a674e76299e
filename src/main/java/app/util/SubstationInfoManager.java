/*
 * Stores a SubstationGetInfoBean as JSON under one preference key and reads it back, through a
 * lazily created shared instance. Nothing is kept in memory, so every read parses the stored JSON
 * again.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import tools.PreferenceUtils;

public class SubstationInfoManager {

    public String CACHE_KEY =  "WebsiteGetInfoUtils";

    public static volatile SubstationInfoManager instance;

    public static SubstationInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new SubstationInfoManager();
                }
            }
        }
        return instance;
    }


    /**
     * 获取分站信息
     */
    public SubstationGetInfoBean getSubstationInfo() {
        // An absent or empty entry returns null; otherwise the JSON is turned into a new bean.
        String info = PreferenceUtils.getString(CACHE_KEY, null);
        if (!TextUtils.isEmpty(info)) {
            SubstationGetInfoBean userInfo = new Gson().fromJson(info, new TypeToken<SubstationGetInfoBean>() {
            }.getType());
            return userInfo;
        }
        return null;
    }

    /**
     * 保存分站信息
     */
    public void saveSubstationInfo(SubstationGetInfoBean info) {
        // Saving null stores Gson's text "null", which reads back as null.
        PreferenceUtils.putString(CACHE_KEY, new Gson().toJson(info));
    }
}
