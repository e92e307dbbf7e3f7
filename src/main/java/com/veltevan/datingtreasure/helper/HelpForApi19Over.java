/*
 * Maps a picker Uri to a file-system path. Document Uris are handled by provider authority:
 * external-storage IDs become paths on the primary volume, download IDs are raw paths or row IDs,
 * and media IDs are looked up in the image, video or audio table. Plain content Uris are queried
 * directly and file Uris give their path; anything else returns null.
 */
package com.veltevan.datingtreasure.helper;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Android 4.4 以上：把图库选图返回的 Uri（document / content / file）解析成文件路径
 */
public class HelpForApi19Over {

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getPath(final Context context, final Uri uri) {
		if (uri == null) {
			return null;
		}
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				// 外部存储：primary:相对路径
				String[] split = docId.split(":");
				if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
				// 下载目录：raw:路径 或 数字 id
				if (docId.startsWith("raw:")) {
					// Drops the 4-character "raw:" prefix, leaving the path itself.
					return docId.substring(4);
				}
				try {
					Uri contentUri = ContentUris.withAppendedId(
							Uri.parse("content://downloads/public_downloads"),
							Long.valueOf(docId));
					return getDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			} else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				// 媒体库：类型:id
				String[] split = docId.split(":");
				Uri contentUri = null;
				if ("image".equals(split[0])) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(split[0])) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(split[0])) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				// An unknown type, or an ID with nothing after the colon, yields null without a
				// query.
				if (contentUri == null || split.length < 2) {
					return null;
				}
				return getDataColumn(context, contentUri, "_id=?",
						new String[] { split[1] });
			}
			return null;
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/** 查询 Uri 对应记录的 _data 列（文件路径） */
	private static String getDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {
		Cursor cursor = null;
		String column = MediaStore.MediaColumns.DATA;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { column },
					selection, selectionArgs, null);
			// Only the first row is read. An empty result, a missing column or a query exception
			// all give null, and the cursor is closed in every case.
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(column);
				if (index >= 0) {
					return cursor.getString(index);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
