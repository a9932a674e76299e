/*
 * Encrypts a string with AES, using the password's bytes as the key, and returns the result as
 * single-line Base64.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static final String ALGORITHM = "AES";
    public static final String ALGORITHM_TRANSFORMATION = "AES/ECB/PKCS7Padding";

    /**
     * Null or empty content comes back unchanged, and so does content with a null or empty
     * password. Any failure, such as a key that is not 16, 24 or 32 bytes, returns "".
     */
    public static String encrypt(String content, String pwd) {
        String result = content;

        if (TextUtils.isEmpty(content)) {
            return content;
        } else if (pwd != null && !pwd.isEmpty()) {
            try {
                result = Base64.encodeToString(encryptBytes(pwd, content), 0);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            // Base64 flag 0 breaks lines every 76 characters; removing the newlines keeps the
            // output on one line.
            if (result.contains("\n")) {
                result = result.replace("\n", "");
            }

            return result;
        } else {
            return result;
        }
    }

    public static byte[] encryptBytes(String pwd, String content) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(pwd.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM_TRANSFORMATION);
        // 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKeySpec);
        return cipher.doFinal(content.getBytes("UTF-8"));
    }


}
