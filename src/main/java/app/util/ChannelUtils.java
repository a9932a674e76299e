/*
 * Maps the install channel read by ApkNameHelper to an integer type. Two specific channel strings
 * give 4 and 3. Every other value gives 2, including the three listed with empty branches and
 * null.
 */
package app.util;

import android.content.Context;

import com.hb.common.application.CommonApplication;

import tools.ApkNameHelper;

/**
 * 渠道信息
 * 应用信息
 */

public class ChannelUtils {
    /**
     * 获取渠道
     */
    public static int getChannelType() {
        Context context = CommonApplication.instance.getApplicationContext();
        String channel = ApkNameHelper.getChannel(context);
        int channelType = 2;
        if ("5568431268".equals(channel)) {

        } else if ("c3azktyat3".equals(channel)) {

        } else if ("bxc4feaj3k".equals(channel)) {

        } else if ("6dfw3j468q".equals(channel)) {
            channelType = 4;
        } else if ("rk3ceeb5c9".equals(channel)) {
            channelType = 3;
        }
        return channelType;
    }
}
