/*
 * Encrypts a file with a password and decrypts it back. encrypt writes a fresh 16-byte random salt
 * followed by the AES-CBC ciphertext of the source. decrypt reads those 16 bytes back, derives the
 * same key and IV from the password and salt, and writes the plaintext. Both go through cipher, so
 * the salt length, iteration count and algorithm names must stay the same on both sides, or files
 * written earlier no longer decrypt.
 */
package com.pelvavex.downloadvideo.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用密码加密/解密文件（离线视频的 keys.zip）。
 * 密文文件 = 16 字节随机盐 + AES/CBC 密文；密钥和 IV 由密码和盐经 PBKDF2 得出。
 */
public class CipherUtil {
    private static final int SALT_LENGTH = 16;

    public void encrypt(String srcPath, String destPath, String password) throws IOException, GeneralSecurityException {
        byte[] salt = new byte[SALT_LENGTH];
        // A new salt per file gives a different key and IV each time, even for the same password
        // and content.
        new SecureRandom().nextBytes(salt);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, password, salt);
        // CipherInputStream encrypts while ZipUtil.copy reads, so the source is never held in
        // memory whole. The salt is written first and unencrypted, because decrypt needs it before
        // it can build the cipher.
        try (InputStream in = new CipherInputStream(new FileInputStream(srcPath), cipher);
             OutputStream out = new FileOutputStream(destPath)) {
            out.write(salt);
            ZipUtil.copy(in, out);
        }
    }

    /**
     * 密码不对时抛出异常（填充校验失败）
     */
    public void decrypt(String srcPath, String destPath, String password) throws IOException, GeneralSecurityException {
        try (InputStream file = new FileInputStream(srcPath)) {
            byte[] salt = new byte[SALT_LENGTH];
            // A file shorter than 16 bytes cannot hold a salt and is rejected.
            if (file.read(salt) != SALT_LENGTH) {
                throw new IOException("not an encrypted file: " + srcPath);
            }
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, password, salt);
            // The whole ciphertext is read into memory and doFinal checks the PKCS5 padding, so
            // the output file is opened only after decryption has succeeded.
            byte[] plain = cipher.doFinal(readAll(file));
            try (OutputStream out = new FileOutputStream(destPath)) {
                out.write(plain);
            }
        }
    }

    private static Cipher cipher(int mode, String password, byte[] salt) throws GeneralSecurityException {
        // PBKDF2 with 10000 iterations yields 256 bits, that is 32 bytes: bytes 0 to 15 become the
        // AES-128 key and bytes 16 to 31 the IV.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
        byte[] material = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(material, 0, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(material, 16, 32)));
        return cipher;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipUtil.copy(in, out);
        return out.toByteArray();
    }
}
