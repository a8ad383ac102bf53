/*
 * Applies one progress value to the manager's download bar and percentage text, so 42 shows as
 * 42%. It does nothing unless the download dialog exists and is showing.
 */
package com.alnevex.nutil.dialog;

class ProgressUpdater implements Runnable {
	final DialogManager manager;
	private final int progress;

	ProgressUpdater(DialogManager manager, int progress) {
		this.manager = manager;
		this.progress = progress;
	}

	@Override
	public void run() {
		if (manager.progressDialog != null && manager.progressDialog.isShowing() && manager.progressBar != null && manager.progressText != null) {
			manager.progressBar.setProgress(progress);
			manager.progressText.setText(new StringBuilder().append(progress).append("%").toString());
		}
	}
}
