/*
 * Routes debug, info and error messages either to an installed LogSink or, when no sink is set, to
 * Android's Log with the given tag. All output depends on the isDebug flag, so setting it false
 * silences every level, including errors. The variants that take no tag, error, errorWithThrowable
 * and info, use DEFAULT_TAG.
 */
package com.alnevex.nutil;

import android.util.Log;

public class Logger {
	public static interface LogSink {
		public void debug(String tag, String message);

		public void error(String tag, String message);

		public void info(String tag, String message);
	}

	private static final String DEFAULT_TAG = "GciTag";
	// control debug messages
	public static boolean isDebug = true;

	/**
	 * When set, this sink replaces Log for every level; it receives only the tag and message,
	 * never the Throwable.
	 */
	public static LogSink logListener = null;

	public static void logError(String tag, String message, Throwable th) {
		if (isDebug) {
			if (logListener != null) {
				logListener.error(tag, message);
			} else {
				if (th == null) {
					Log.e(tag, message);
				} else {
					Log.e(tag, message, th);
				}
			}
		}
	}

	public static void debug(String tag, String message) {
		debugWithThrowable(tag, message, null);
	}

	public static void debugWithThrowable(String tag, String message, Throwable th) {
		if (isDebug) {
			if (logListener != null) {
				logListener.debug(tag, message);
			} else {
				if (th == null) {
					Log.d(tag, message);
				} else {
					Log.d(tag, message, th);
				}
			}
		}
	}

	public static void error(String message) {
		errorWithThrowable(message, null);
	}

	public static void errorWithThrowable(String message, Throwable th) {
		logError(DEFAULT_TAG, message, th);
	}

	public static void errorTagged(String tag, String message) {
		logError(tag, message, null);
	}

	public static void info(String message) {
		infoWithThrowable(DEFAULT_TAG, message, null);
	}

	public static void infoWithThrowable(String tag, String message, Throwable th) {
		if (isDebug) {
			if (logListener != null) {
				logListener.info(tag, message);
			} else {
				if (th == null) {
					Log.i(tag, message);
				} else {
					Log.i(tag, message, th);
				}
			}
		}
	}
}
