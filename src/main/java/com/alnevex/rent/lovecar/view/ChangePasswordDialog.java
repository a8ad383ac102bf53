/*
 * Shows an alert dialog with the two fields of dialog_input_pwd. On the positive button,
 * PasswordClickListener passes both entries to passwordListener; the dialog itself never compares
 * them. Both field contents are saved under et_input1 and et_input2 and restored when the dialog
 * is recreated.
 */
package com.alnevex.rent.lovecar.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.alnevex.rent.lovecar.R;

public class ChangePasswordDialog extends DialogFragment {

	public interface OnPasswordConfirmListener {
		public void onPasswordConfirmed(String firstPwd, String secondPwd);
	}

	OnPasswordConfirmListener passwordListener = null;
	EditText firstEdit, secondEdit;

	private static ChangePasswordDialog sInstance = null;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View v = inflater.inflate(R.layout.dialog_input_pwd, null);
		firstEdit = (EditText) v.findViewById(R.id.et_input1);
		secondEdit = (EditText) v.findViewById(R.id.et_input2);
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
				.setTitle(null)
				.setPositiveButton("确定", new PasswordClickListener(this))
				.setNegativeButton("取消", null);
		// Each field is restored on its own, so a key missing from the bundle leaves only that
		// field empty.
		if (savedInstanceState != null) {
			String pwd = savedInstanceState.getString("et_input1");
			if (pwd != null) {
				firstEdit.setText(pwd);
			}

			String pwd2 = savedInstanceState.getString("et_input2");
			if (pwd2 != null) {
				secondEdit.setText(pwd2);
			}
		}
		b.setView(v);
		return b.create();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the reads in onCreateDialog: et_input1 for the first field and
		// et_input2 for the second.
		outState.putString("et_input1", firstEdit.getText().toString());
		outState.putString("et_input2", secondEdit.getText().toString());

	}

}
