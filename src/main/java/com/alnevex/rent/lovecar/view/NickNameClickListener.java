/*
 * On the positive button, passes the nickname field's current text to the dialog's
 * nickNameListener if one is set; the dialog then closes on its own.
 */
package com.alnevex.rent.lovecar.view;

import android.content.DialogInterface;

class NickNameClickListener implements DialogInterface.OnClickListener {

	final ChangeNickNameDialog dialog;

	NickNameClickListener(ChangeNickNameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.dialog.nickNameListener != null) {
			this.dialog.nickNameListener.onNickNameConfirmed(this.dialog.nickNameEdit.getText().toString());
		}
	}
}
