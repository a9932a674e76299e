/*
 * Formats doubles, or numeric strings parsed to doubles, with DecimalFormat patterns whose
 * optional digits drop trailing zeros; strings that fail to parse become "0".
 */
package app.util;

import java.text.DecimalFormat;

public class DecimalFormatUtils {

    // 格式化为保留两位小数
    public static String formatDecimal2(double value) {
        // The '#' digits are optional, so 3.10 prints 3.1 and 2.0 prints 2.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(value);
    }

    // 格式化为指定模式
    public static String formatWithPattern(double value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(value);
    }


    public static String parseFormat2(String number) {

        try {
            // Only NumberFormatException is caught; a null string makes parseDouble throw
            // NullPointerException instead.
            double value = Double.parseDouble(number);
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(value);
        } catch (NumberFormatException e) {
            // 解析失败时返回0
            return "0";
        }
    }


    // 格式化为保留4位小数
    public static String formatDecimal4(double value) {
        // Up to four decimals, following the same trailing-zero rule.
        DecimalFormat df = new DecimalFormat("#.####");
        return df.format(value);
    }

    public static String parseFormat4(String number) {

        try {
            double value = Double.parseDouble(number);
            DecimalFormat df = new DecimalFormat("#.####");
            return df.format(value);
        } catch (NumberFormatException e) {
            // 解析失败时返回0
            return "0";
        }
    }
}
