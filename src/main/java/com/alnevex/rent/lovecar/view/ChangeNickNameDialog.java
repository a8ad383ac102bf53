/*
 * Builds an alert dialog around the dialog_input_nick layout and, when the positive button is
 * pressed, hands the typed nickname to nickNameListener through NickNameClickListener. The field's
 * text is written to the saved-state bundle under et_input1 and read back when the dialog is
 * recreated, so typing survives a configuration change.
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

public class ChangeNickNameDialog extends DialogFragment {

	public interface OnNickNameConfirmListener {
		public void onNickNameConfirmed(String nickName);
	}

	OnNickNameConfirmListener nickNameListener = null;
	EditText nickNameEdit;
	private static ChangeNickNameDialog sInstance = null;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View v = inflater.inflate(R.layout.dialog_input_nick, null);
		nickNameEdit = (EditText) v.findViewById(R.id.et_input1);
		// The positive button's listener reads nickNameEdit and nickNameListener from this
		// fragment at click time; the negative button has no listener, so it only closes the
		// dialog.
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
				.setTitle(null)
				.setPositiveButton("确定", new NickNameClickListener(this))
				.setNegativeButton("取消", null);
		if (savedInstanceState != null) {
			String nick = savedInstanceState.getString("et_input1");
			if (nick != null) {
				nickNameEdit.setText(nick);
			}
		}
		b.setView(v);
		return b.create();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Reads nickNameEdit, which only onCreateDialog assigns, so this relies on the dialog
		// having been built first.
		outState.putString("et_input1", nickNameEdit.getText().toString());
	}

}
