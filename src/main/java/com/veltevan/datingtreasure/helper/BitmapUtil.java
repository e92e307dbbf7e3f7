/*
 * Shrinks a photo file: it reads the image bounds, decodes at a power-of-two sample size so
 * neither side exceeds 1280 pixels, rotates by the EXIF orientation and writes a JPEG at quality
 * 80. A decode or write failure returns the source path instead of a new one.
 */
package com.veltevan.datingtreasure.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按尺寸采样、按拍摄方向旋转、以 JPEG 保存
 */
public class BitmapUtil {

	/** 压缩后长边的上限（像素） */
	private static final int MAX_SIDE = 1280;
	/** JPEG 质量 */
	private static final int QUALITY = 80;

	/**
	 * 把 srcPath 的图片压缩后存为 dir/name（name 没有扩展名时加 ".jpg"），返回新文件路径；
	 * 图片无法解码时返回原路径
	 */
	public static String getCompressImagePath(String srcPath, String dir, String name) {
		if (ConfigUtil.isEmpty(srcPath)) {
			return srcPath;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int sample = 1;
		int w = options.outWidth;
		int h = options.outHeight;
		// Doubles the sample until both sides fit. For example, 4000x3000 gives 4000/2 = 2000,
		// then 4000/4 = 1000, so the sample is 4 and the result is about 1000x750.
		while (w / sample > MAX_SIDE || h / sample > MAX_SIDE) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			return srcPath;
		}
		int degree = readPictureDegree(srcPath);
		if (degree != 0) {
			Bitmap rotated = rotateBitmap(bitmap, degree);
			// createBitmap may return the same instance, so the source is recycled only when a new
			// bitmap was made.
			if (rotated != bitmap) {
				bitmap.recycle();
				bitmap = rotated;
			}
		}
		if (name.lastIndexOf('.') < 0) {
			name = name + ".jpg";
		}
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File out_file = new File(folder, name);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(out_file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return srcPath;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			// Runs after every write attempt, including a failed one, so the decoded bitmap's
			// memory is released on both return paths.
			bitmap.recycle();
		}
		return out_file.getAbsolutePath();
	}

	/** 照片的拍摄方向（EXIF），返回需要旋转的角度 */
	private static int readPictureDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	private static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
