/*
 * Turns Base64 text into a UTF-8 string by DES-decrypting it under a fixed key. decryptBase64
 * decodes the text and passes the bytes to decrypt, which returns null on any cipher failure;
 * decryptBase64 then returns an empty string in that case.
 */
package task;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCrypto {

    public static byte[] decrypt(byte[] src) {
        try {
            SecureRandom random = new SecureRandom();
            // Key bytes come from the literal in the platform default charset; DESKeySpec reads
            // only the first 8.
            DESKeySpec desKey = new DESKeySpec("abcdefgh".getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(desKey);
            // Plain "DES" leaves mode and padding to the provider default, so the ciphertext must
            // use the same defaults.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, securekey, random);
            return cipher.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptBase64(String base64Str) {
        if (TextUtils.isEmpty(base64Str))
            return "";
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which reaches the
        // caller.
        byte[] dat = decrypt(Base64.decode(base64Str, Base64.DEFAULT));
        if (dat != null && dat.length > 0) {
            try {
                return new String(dat, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return "";
            }
        } else {
            return "";
        }
    }
}
