/*
 * Turns a content or file Uri into a filesystem path. From API 19, document Uris of the external
 * storage, downloads and media providers are resolved from their document id; other content Uris
 * are queried for their _data column, and file Uris give their own path. Uris that match none of
 * these cases give null.
 */
package com.elderix.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriResolver {

    /**
     * 根据Uri获取路径，低于API 19 和高于API 19的方法
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri) {
        // True at API 19 itself; below it DocumentsContract is never called.
        boolean isAboveAPI19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String path = null;

        // A document Uri from a provider not checked below leaves path null and does not fall back
        // to the content query.
        if (isAboveAPI19 && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The id is split at ':' into a volume type and a relative path:
                // "primary:DCIM/a.jpg" gives the external storage root plus "/DCIM/a.jpg"; other
                // volume types leave path null.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                // DownloadsProvider
            } else if (isDownloadsDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Only a numeric id names a row of public_downloads; newer platforms give ids
                // such as "msf:12" or "raw:/...", which leave path null.
                if (docId.matches("\\d+")) {
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = queryDataColumn(context, contentUri, null, null);
                }

                // MediaProvider
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // An id like "image:57" selects the images table and queries the row whose _id is
                // 57.
                final String type = split[0];

                Uri media_uri = null;
                if ("image".equals(type)) {
                    media_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    media_uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    media_uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Other media types (such as "document") have no table here and leave path null.
                if (media_uri != null) {
                    path = queryDataColumn(context, media_uri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Content Uris outside the document providers are queried directly for _data.
            path = queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * 查询MediaStore的多媒体数据名称
     */
    public static String queryDataColumn(Context context, Uri uri, String selection,
                                         String[] selectionArgs) {
        Cursor cursor = null;
        // DATA is the "_data" column name, used here for every table, not only images.
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor == null)
                return null;

            // An empty result gives null; the finally block closes the cursor on every return and
            // on exceptions.
            if (!cursor.moveToFirst())
                return null;

            // Throws IllegalArgumentException if the provider returns no _data column.
            final int _column = cursor.getColumnIndexOrThrow(column);
            return cursor.getString(_column);

        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * 判断Uri是否为外部存储Document
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // All three authority checks are exact string matches, and a null authority gives false.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * 判断Uri是否为Downloads的Document
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * 判断Uri是否为Media的Document
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
