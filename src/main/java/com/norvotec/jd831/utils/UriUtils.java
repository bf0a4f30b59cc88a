/*
 * Turns a content Uri into a real file path by copying its bytes into the app's external cache
 * directory, using the provider's display name. getFileNameFromUri reads
 * OpenableColumns.DISPLAY_NAME from the first row of the query. getFilePathFromUri uses that name
 * for the target file and returns null when there is no Uri, no name, or a failed copy.
 */
package com.norvotec.jd831.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class UriUtils {

    /**
     * Returns null when the query gives no cursor or no rows; the cursor is closed in both cases.
     */
    private static String getFileNameFromUri(Context context, Uri uri) {
        String fileName = null;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            fileName = cursor.getString(nameIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        return fileName;
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String fileName = getFileNameFromUri(context, uri);
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        // Keep only the last path part so the copy stays inside the cache directory
        File tempFile = new File(context.getExternalCacheDir(), new File(fileName).getName());

        // try-with-resources closes both streams on every exit. FileOutputStream truncates an
        // earlier file with the same name, so a later pick of a file with that name replaces the
        // earlier copy. Any exception is printed and becomes null.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(tempFile)) {

            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
