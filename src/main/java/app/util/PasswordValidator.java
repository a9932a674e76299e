package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 账号/密码格式校验
 */
public class PasswordValidator {

    public static final int PASSWORD_MIN_LENGTH = 8;
    /**
     * The password fields accept up to 40 characters; the rule itself stops at 20.
     */
    public static final int PASSWORD_MAX_LENGTH = 20;

    /**
     * 8-20 visible ASCII characters (no spaces or Chinese), at least one letter and one digit.
     */
    public static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{" + PASSWORD_MIN_LENGTH + "," + PASSWORD_MAX_LENGTH + "}$");

    public static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    /**
     * Mainland China mobile number after the 86 country code.
     */
    public static final Pattern CN_MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 密码格式校验. See PASSWORD_PATTERN.
     */
    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * Same rule as isValidPassword; the change-password pages call it by this name.
     */
    public static boolean isValid(String password) {
        return isValidPassword(password);
    }

    /**
     * 手机号校验. The callers pass the area code and the number joined, for example "+86" +
     * "13800138000" or "+44" + "7700900123"; a leading "+" is optional. The whole must be an
     * E.164 number of 7 to 15 digits. A "+86" number must also be an 11-digit mainland mobile
     * number starting 13-19.
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        String value = phone.trim();
        String digits = value.startsWith("+") ? value.substring(1) : value;
        if (!digits.matches("\\d{7,15}")) {
            return false;
        }
        // Country codes are prefix-free, so "+86" can only be China.
        if (value.startsWith("+86")) {
            return CN_MOBILE_PATTERN.matcher(digits.substring(2)).matches();
        }
        return true;
    }

    /**
     * 邮箱格式校验: name@domain.tld, with a top-level domain of at least two letters.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL_PATTERN.matcher(email.trim()).matches();
    }
}
