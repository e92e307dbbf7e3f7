/*
 * File helpers built on one cache root: the external cache when storage is mounted, otherwise the
 * internal one. The temp and image folders are created under it on demand. The other methods read
 * asset text, measure and format folder sizes, delete folder trees and write bitmaps as JPEG. The
 * root is taken from the application instance, so that instance must already exist.
 */
package com.veltevan.datingtreasure.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.veltevan.datingtreasure.app.DatingApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件工具：临时目录、图片缓存目录、assets 读取、缓存大小与清理、保存图片
 */
public class FileUtil {

	/** 应用的缓存根目录：外部存储可用时用外部缓存，否则用内部缓存 */
	private static File getBaseDir() {
		Context context = DatingApp.getInstance();
		File dir = null;
		// getExternalCacheDir can still return null with storage mounted, hence the second check.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = context.getExternalCacheDir();
		}
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return dir;
	}

	private static String ensureDir(File dir) {
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The trailing slash lets callers append a name directly, as in getTempDir() + "my/".
		return dir.getAbsolutePath() + "/";
	}

	/** 临时文件目录（拍照、压缩图、录音等），以 "/" 结尾 */
	public static String getTempDir() {
		return ensureDir(new File(getBaseDir(), "temp"));
	}

	/** 图片缓存目录（图片加载器的磁盘缓存），以 "/" 结尾 */
	public static String getCacheDir() {
		return ensureDir(new File(getBaseDir(), "images"));
	}

	/** 读取 assets 下的文本文件（UTF-8），失败返回 "" */
	public static String readFromAsset(Context context, String fileName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// Reads in 4 KB chunks until end of stream, then decodes all the bytes at once, so
			// multi-byte characters split across chunks stay intact.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** 文件或目录的总大小（字节） */
	public static long getFolderSize(File file) {
		long size = 0;
		if (file == null || !file.exists()) {
			return 0;
		}
		// Recurses into subfolders; a folder whose listing is null adds nothing.
		if (file.isFile()) {
			return file.length();
		}
		File[] files = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				size += getFolderSize(files[i]);
			}
		}
		return size;
	}

	/** 字节数 → 显示文字，如 0M（空，与清理后的显示一致）、512B、12.5K、3.2M、1.05G */
	public static String formatFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
		// Zero or negative sizes print "0M". The pattern "0.##" drops trailing zeros, so 1536
		// gives "1.5K" and 1048576 gives "1M".
		if (size <= 0) {
			return "0M";
		} else if (size < 1024) {
			return size + "B";
		} else if (size < 1024L * 1024) {
			return df.format(size / 1024.0) + "K";
		} else if (size < 1024L * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "M";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "G";
	}

	/** 删除目录下的所有文件；deleteThisPath 为 true 时连目录本身一起删除 */
	public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
		if (ConfigUtil.isEmpty(filePath)) {
			return;
		}
		File file = new File(filePath);
		if (!file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					// Children are always deleted, subfolders included, so when deleteThisPath is
					// false only the top folder itself remains.
					deleteFolderFile(files[i].getAbsolutePath(), true);
				}
			}
		}
		if (deleteThisPath) {
			file.delete();
		}
	}

	/** 把图片以 JPEG 保存到 dir/fileName，返回文件路径 */
	public static String saveFile(Bitmap bitmap, String dir, String fileName, int quality)
			throws IOException {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File file = new File(folder, fileName);
		FileOutputStream out = new FileOutputStream(file);
		try {
			// A false return from compress becomes an IOException, so a failed encode is not
			// reported as a saved path.
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
				throw new IOException("compress failed: " + file);
			}
			out.flush();
		} finally {
			// The stream is closed on every path, including the compress failure.
			out.close();
		}
		return file.getAbsolutePath();
	}
}
