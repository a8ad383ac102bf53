/*
 * Decodes an image file to a Bitmap, one decode at a time under a shared lock, and returns null
 * when decoding fails.
 */
package com.alnevex.nutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

	public static Bitmap decodeFile(String path) {
		synchronized (lock) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			Bitmap bitmap = null;
			try
			{
				bitmap = BitmapFactory.decodeFile(path, opt);
			} catch (Throwable th) {
				// Any Throwable, including OutOfMemoryError, is logged under the default tag and
				// the method returns null.
				Logger.errorWithThrowable(th.getMessage(), th);
			}
			return bitmap;
		}
	}
	private static final Object lock = new Object();
}
