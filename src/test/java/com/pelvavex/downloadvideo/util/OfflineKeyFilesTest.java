/*
 * Checks two file paths. A lesson's key folder is zipped, encrypted with a password and removed,
 * and only the right password decrypts and unzips the key back. A material zip with a subfolder
 * unpacks through XZipper with its folders and UTF-8 text intact.
 */
package com.pelvavex.downloadvideo.util;

import com.pelvavex.yidongzixishi.util.XZipper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Key files packed and encrypted as DownTask does, then opened as OffinePlayActivity does. */
public class OfflineKeyFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sixteen ASCII bytes, so the whole key can be compared with the first 16 bytes of the
     * encrypted file.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void keysZipIsEncryptedAndOpensOnlyWithItsPassword() throws Exception {
        File lesson = tmp.newFolder("127");
        File keys = new File(lesson, "keys");
        keys.mkdir();
        Files.write(new File(keys, "1.keys").toPath(), KEY);
        String sd = lesson.getAbsolutePath();

        new ZipUtil().zip(sd + "/keys", sd + "/keys.zip.temp");
        new CipherUtil().encrypt(sd + "/keys.zip.temp", sd + "/keys.zip", "54321");
        // The temporary zip and the plain folder are removed so that a key file found later can
        // only have come from decrypting keys.zip.
        new File(sd + "/keys.zip.temp").delete();
        MemoryUtil.delFolder(sd + "/keys");
        assertFalse(Arrays.equals(KEY, Arrays.copyOf(Files.readAllBytes(new File(sd, "keys.zip").toPath()), 16)));

        // A wrong password usually throws from decrypt or unZip, and that exception is swallowed;
        // if it writes something instead, the check below still requires that no file at
        // lesson/1.keys holds the key.
        try {
            new CipherUtil().decrypt(sd + "/keys.zip", sd + "/keys.zip.temp", "12345");
            new ZipUtil().unZip(sd + "/keys.zip.temp", sd + "/");
        } catch (Exception expected) {
            // a wrong password mostly fails the padding check
        }
        // The zip keeps entries relative to the zipped folder, so the key unpacks to lesson/1.keys
        // rather than lesson/keys/1.keys.
        File key = new File(lesson, "1.keys");
        assertFalse(key.exists() && Arrays.equals(KEY, Files.readAllBytes(key.toPath())));

        new CipherUtil().decrypt(sd + "/keys.zip", sd + "/keys.zip.temp", "54321");
        new ZipUtil().unZip(sd + "/keys.zip.temp", sd + "/");
        assertArrayEquals(KEY, Files.readAllBytes(key.toPath()));
        assertFalse(new File(lesson, "keys").exists());
    }

    @Test
    public void materialZipUnpacksWithItsFolders() throws Exception {
        File material = tmp.newFolder("material");
        new File(material, "ch1").mkdir();
        Files.write(new File(material, "ch1/a.txt").toPath(), "第一章".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(material, "b.txt").toPath(), "b".getBytes(StandardCharsets.UTF_8));
        File zip = new File(tmp.getRoot(), "material.zip");
        new ZipUtil().zip(material.getAbsolutePath(), zip.getAbsolutePath());

        File out = new File(tmp.getRoot(), "material-out");
        XZipper.unzipFile(zip.getAbsolutePath(), out.getAbsolutePath());

        assertEquals("第一章", new String(Files.readAllBytes(new File(out, "ch1/a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("b", new String(Files.readAllBytes(new File(out, "b.txt").toPath()), StandardCharsets.UTF_8));
    }
}
