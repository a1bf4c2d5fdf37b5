/*
 * Stores and reads string data as files under a CACHE_APP folder in the app's private files
 * directory, one file per key, and hashes strings to MD5 hex. Every method catches its own
 * exceptions and prints the stack trace. Callers get a fallback of an empty string, false or
 * nothing, so they never see I/O errors.
 */
package com.example.ithemepack.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;

public class CacheUtil {
    private static final String CACHE_DIR = "CACHE_APP";

    public static String md5(String s) {
        MessageDigest md;
        try {
            // Create MD5 Hash
            md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so for non-ASCII input the hash
            // depends on it.
            md.update(s.getBytes());
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xFF turns the signed byte into 0..255, and the loop pads it to two
                // digits, e.g. byte 0x0A gives "a" and then "0a"; the 16-byte digest always gives
                // 32 hex characters.
                String h = Integer.toHexString(0xFF & aDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void writeToFile(Context context, String key, String data) {
        try {
            File cacheDir = new File(context.getFilesDir(), CACHE_DIR);
            // The folder must exist before the stream is opened, or FileOutputStream throws; an
            // existing file for the key is overwritten.
            cacheDir.mkdirs();
            FileOutputStream outputStream = new FileOutputStream(new File(cacheDir, key));
            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                outputStreamWriter.write(data);
                // Closing the writer flushes its buffered characters to the file; the finally
                // block still closes the stream if write throws.
                outputStreamWriter.close();
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readFromFile(Context context, String key) {
        String ret = "";
        try {
            File cacheDir = new File(context.getFilesDir(), CACHE_DIR);
            InputStream inputStream = new FileInputStream(new File(cacheDir, key));
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                StringBuilder stringBuilder = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    // Each line is prefixed with a newline, so a file holding "a\nb" reads back as
                    // "\na\nb", while a missing file yields "".
                    stringBuilder.append("\n").append(line);
                }
                ret = stringBuilder.toString();
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void deleteFile(Context context, String key) {
        try {
            File cacheDir = new File(context.getFilesDir(), CACHE_DIR);
            File f = new File(cacheDir, key);
            // The boolean from delete() is ignored, so deleting a missing key is silently
            // accepted.
            f.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean existFile(Context context, String key) {
        try {
            File cacheDir = new File(context.getFilesDir(), CACHE_DIR);
            File f = new File(cacheDir, key);
            return f.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
