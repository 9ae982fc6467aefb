/*
 * Verifies a downloaded file by streaming it through MD5 in 8 KB chunks and comparing the hex
 * digest with an expected string.
 */
package com.evroren.framework.utils.UpdateManager;

import com.evroren.framework.utils.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class UpdateUtils {

    /**
     * True when the file's MD5 equals md5, in either letter case; false when it can't be read.
     */
    public static boolean checkFileMd5(File file, String md5) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Stops at end of file, where read returns -1, and each pass feeds only the n bytes
            // actually read.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return DigestUtils.Companion.toHexString(digest.digest()).equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }
}
