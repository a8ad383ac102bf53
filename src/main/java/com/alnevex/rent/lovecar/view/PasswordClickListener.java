/*
 * On the positive button, reads both password fields and passes their text, first field then
 * second and without checking them, to passwordListener if one is set.
 */
package com.alnevex.rent.lovecar.view;

import android.content.DialogInterface;

class PasswordClickListener implements DialogInterface.OnClickListener {


	final ChangePasswordDialog dialog;

	PasswordClickListener(ChangePasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.dialog.passwordListener != null) {
			this.dialog.passwordListener.onPasswordConfirmed(this.dialog.firstEdit.getText().toString(),
					 this.dialog.secondEdit.getText().toString());
		}
	}
}
