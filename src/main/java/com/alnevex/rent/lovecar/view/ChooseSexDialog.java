/*
 * Shows one shared dialog with a title and two radio buttons and reports the tapped choice through
 * OnSexSelectedListener. showSexDialog packs the three texts into arguments, onCreateDialog reads
 * them back to fill the dialog_choose_sex layout, and the female and male click listeners call
 * sexListener and then dismiss. onDestroy drops the listener and view references, which the static
 * instance would otherwise keep.
 */
package com.alnevex.rent.lovecar.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.rent.lovecar.R;

public class ChooseSexDialog extends DialogFragment {

	public interface OnSexSelectedListener {
		public void onSexSelected(String sex);
	}

	OnSexSelectedListener sexListener = null;
	private TextView titleView;
	private RadioButton girlRadio,manRadio;
	private static ChooseSexDialog sInstance = null;

	public static ChooseSexDialog getInstance() {
		if (sInstance == null) {
			sInstance = new ChooseSexDialog();
		}
		return sInstance;
	}

	public void showSexDialog(BaseActivity act, String title, String leftName,
			String rightName, OnSexSelectedListener listener) {
		this.sexListener = listener;

		Bundle bundle = new Bundle();
		bundle.putString("DialogTitle", title);
		bundle.putString("DialogName1", leftName);
		bundle.putString("DialogName2", rightName);

		// Arguments are set and the dialog is shown on sInstance, so the listener stored above
		// reaches the shown dialog only when this object is the one getInstance returns.
		sInstance.setArguments(bundle);
		sInstance.show(act.getSupportFragmentManager(), "ChooseSexDialog");

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = getArguments().getString("DialogTitle") ;
		String leftName= getArguments().getString("DialogName1") ;
		String rightName= getArguments().getString("DialogName2") ;

		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		// The window content is replaced after show(), so the custom layout takes the place of the
		// AlertDialog's own content.
		dialog.show();
		dialog.getWindow().setContentView(R.layout.dialog_choose_sex);
		
		titleView = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
		girlRadio = (RadioButton) dialog.getWindow().findViewById(R.id.rb_girl);
		manRadio = (RadioButton) dialog.getWindow().findViewById(R.id.rb_man);
		
		// Prefixing "" turns a null argument into the text "null" instead of passing null.
		titleView.setText("" + title);
		girlRadio.setText("" + leftName);
		manRadio.setText("" + rightName);
		
		girlRadio.setOnClickListener(new FemaleClickListener(this));
		manRadio.setOnClickListener(new MaleClickListener(this));
		
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		sexListener = null;
		titleView = null;
		girlRadio = null;
		manRadio = null;
	}
}
