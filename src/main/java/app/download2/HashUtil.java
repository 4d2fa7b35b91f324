/*
 * Hashes bytes with MD5 and turns a string's digest into a base-36 key.
 */
package app.download2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static final String ALGORITHM = "MD5";
    public static final int RADIX = 36;

    public static byte[] md5(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(bytes);
            return messageDigest.digest();
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
            return null;
        }
    }

    public static String toBase36Digest(String text) {
        // getBytes uses the platform default charset.
        byte[] digest = HashUtil.md5(text.getBytes());
        // The digest bytes are read as a signed two's-complement number, and abs removes any minus
        // sign. Leading zeros vanish, so the key length varies.
        return new BigInteger(digest).abs().toString(RADIX);
    }
}
