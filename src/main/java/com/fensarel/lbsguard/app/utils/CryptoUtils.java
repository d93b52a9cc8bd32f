/*
 * Encrypts a request string with DES and renders the bytes as hex text. encryptDes and bytesToHex
 * are separate steps, and the hex string is twice as long as the byte count.
 */
package com.fensarel.lbsguard.app.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求加密：DES/ECB/PKCS5Padding，明文UTF-8，结果转十六进制
 */

public class CryptoUtils {

    /**
     * 8字节DES密钥，服务端用同一个密钥解密
     */
    public static String getShortKey() {
        return "lbsguard";
    }

    public static byte[] encryptDes(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"));
        // PKCS5 padding always adds 1 to 8 bytes: 5 input bytes give 8 output bytes, and 8 give
        // 16.
        return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase digits: 0xAB (-85) gives a from the high nibble and
            // b from the low one.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
