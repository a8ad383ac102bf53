/*
 * Pairs a message dialog with its creation time for a delayed dismissal.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;

public class TimedDialog {
	public AlertDialog dialog;
	public long createdAt;
}
