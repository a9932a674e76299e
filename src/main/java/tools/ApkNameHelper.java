/*
 * Turns the manifest's CHANNEL meta-data into the one string that every getter here returns, read
 * again through CommonUtils.getMetaData on each call. A missing value becomes "", so callers can
 * compare or send it without a null check. getApkBaseName is the only getter that puts something
 * else in place of the empty case.
 */
package tools;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonUtils;

/**
 * Reads the build's channel from the manifest meta-data CHANNEL. The callers compare it with the
 * same values everywhere, a store name such as "huawei" or an id such as "5568431268", so every
 * getter returns that one value, or "" when it is missing. The value must be a string in the
 * manifest (for example through a string resource), because a bare number is not read as one.
 */
public class ApkNameHelper {

    private static final String CHANNEL_KEY = "CHANNEL";

    public static String getChannel(Context context) {
        String channel = CommonUtils.getMetaData(context, CHANNEL_KEY);
        // null from the meta-data lookup becomes "" here, and every getter below inherits that.
        return channel == null ? "" : channel;
    }

    public static String getChannelId(Context context) {
        return getChannel(context);
    }

    public static String getChannelName(Context context) {
        return getChannel(context);
    }

    /**
     * The channel, not the device maker: it is compared with "huawei" like getChannel.
     */
    public static String getBrand(Context context) {
        return getChannel(context);
    }

    /**
     * Sent as the appId header on every request.
     */
    public static String getAppId(Context context) {
        return getChannel(context);
    }

    public static String getApkName(Context context) {
        return getChannel(context);
    }

    /**
     * File name, without ".apk", for a downloaded update: the channel, or the package name when
     * there is none.
     */
    public static String getApkBaseName(Context context) {
        // Example: with CHANNEL absent this is "", so the name is the package name and the update
        // is saved under it plus ".apk"; with CHANNEL "abc" the file is "abc.apk".
        String channel = getChannel(context);
        return TextUtils.isEmpty(channel) ? context.getPackageName() : channel;
    }
}
