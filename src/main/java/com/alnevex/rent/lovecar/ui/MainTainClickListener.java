/*
 * Drives the maintenance-item picker: nine row clicks toggle per-item flags and check marks, and
 * two confirm controls turn the checked rows into a list of ids and open the next screen. State is
 * shared with BeSpeakMainTainActivity through itemStates, selectedIds, selectedNames,
 * fromServiceType and enterpriseID. Row i lines up with itemStates[i] and selectedIds.get(i), so
 * the ids must be loaded in row order before confirming; with fewer than nine ids, both confirm
 * controls call requestAllProjects instead.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;

class MainTainClickListener implements View.OnClickListener {
	
	final BeSpeakMainTainActivity activity;
	
	MainTainClickListener(BeSpeakMainTainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_1:
			// itemStates holds 0 for unchecked and 1 for checked; each click flips the flag and
			// swaps the row's text between radio_check and radio_uncheck, so flag and text change
			// together.
			if (activity.itemStates[0] == 0) {
				activity.itemCheck1.setText(R.string.radio_check);
				activity.itemStates[0] = 1;
			} else {
				activity.itemCheck1.setText(R.string.radio_uncheck);
				activity.itemStates[0] = 0;
			}
			break;
		case R.id.layout_2:
			if (activity.itemStates[1] == 0) {
				activity.itemCheck2.setText(R.string.radio_check);
				activity.itemStates[1] = 1;
			} else {
				activity.itemCheck2.setText(R.string.radio_uncheck);
				activity.itemStates[1] = 0;
			}
			break;
		case R.id.layout_3:
			if (activity.itemStates[2] == 0) {
				activity.itemCheck3.setText(R.string.radio_check);
				activity.itemStates[2] = 1;
			} else {
				activity.itemCheck3.setText(R.string.radio_uncheck);
				activity.itemStates[2] = 0;
			}
			break;
		case R.id.layout_4:
			if (activity.itemStates[3] == 0) {
				activity.itemCheck4.setText(R.string.radio_check);
				activity.itemStates[3] = 1;
			} else {
				activity.itemCheck4.setText(R.string.radio_uncheck);
				activity.itemStates[3] = 0;
			}
			break;
		case R.id.layout_5:
			if (activity.itemStates[4] == 0) {
				activity.itemCheck5.setText(R.string.radio_check);
				activity.itemStates[4] = 1;
			} else {
				activity.itemCheck5.setText(R.string.radio_uncheck);
				activity.itemStates[4] = 0;
			}
			break;
		case R.id.layout_6:
			if (activity.itemStates[5] == 0) {
				activity.itemCheck6.setText(R.string.radio_check);
				activity.itemStates[5] = 1;
			} else {
				activity.itemCheck6.setText(R.string.radio_uncheck);
				activity.itemStates[5] = 0;
			}
			break;
		case R.id.layout_7:
			if (activity.itemStates[6] == 0) {
				activity.itemCheck7.setText(R.string.radio_check);
				activity.itemStates[6] = 1;
			} else {
				activity.itemCheck7.setText(R.string.radio_uncheck);
				activity.itemStates[6] = 0;
			}
			break;
		case R.id.layout_8:
			if (activity.itemStates[7] == 0) {
				activity.itemCheck8.setText(R.string.radio_check);
				activity.itemStates[7] = 1;
			} else {
				activity.itemCheck8.setText(R.string.radio_uncheck);
				activity.itemStates[7] = 0;
			}
			break;
		case R.id.layout_9:
			if (activity.itemStates[8] == 0) {
				activity.itemCheck9.setText(R.string.radio_check);
				activity.itemStates[8] = 1;
			} else {
				activity.itemCheck9.setText(R.string.radio_uncheck);
				activity.itemStates[8] = 0;
			}
			break;
		case R.id.btn_confirm_choose:
			// This path reads selectedIds at indexes 0 to 8, so with fewer than nine ids loaded
			// it requests all projects instead of reading the checks.
			if (activity.selectedIds.size() < 9) {
				activity.requestAllProjects();
				break;
			}
			// selectedNames is cleared first so repeated taps do not add the same ids twice; with
			// rows 1 and 4 checked it becomes [selectedIds.get(0), selectedIds.get(3)].
			activity.selectedNames.clear();
			for (int i = 0; i < 9; i++) {
				if (activity.itemStates[i] == 1) {
					activity.selectedNames.add(activity.selectedIds.get(i));
				}
			}
			if (activity.selectedNames.size() > 0) {
				// With no fromServiceType, the ids go to BeSpeakRepairActivity under
				// "typeIdChoosedList" with a "FromMainTain" marker, and this screen finishes so
				// back does not return to it.
				if (AppUtils.isEmpty(activity.fromServiceType)) {
					Intent intent = new Intent(activity,
							BeSpeakRepairActivity.class);
					intent.putStringArrayListExtra("typeIdChoosedList",
							activity.selectedNames);
					intent.putExtra("FromMainTain", "FromMainTain");
					activity.startActivity(intent);
					activity.finish();
				} else {
					Toast.makeText(activity, "AAAA", Toast.LENGTH_SHORT).show();
				}
			} else {
				// Shown when no row is checked; it asks the user to select at least one item.
				Toast.makeText(activity, "请至少选择一项", Toast.LENGTH_SHORT).show();
			}
			break;
		// This control repeats the confirm logic, but when fromServiceType is set it opens
		// CompanyInfoActivity with the ids under "typeIdList" plus EnterpriseId and keeps this
		// screen open, so back returns to the current checks.
		case R.id.custom_txt_right:
			if (activity.selectedIds.size() < 9) {
				activity.requestAllProjects();
			} else {
				activity.selectedNames.clear();
				for (int i = 0; i < 9; i++) {
					if (activity.itemStates[i] == 1) {
						activity.selectedNames.add(activity.selectedIds.get(i));
					}
				}
				if (activity.selectedNames.size() > 0) {
					if (AppUtils.isEmpty(activity.fromServiceType)) {
						Intent intent = new Intent(activity,
								BeSpeakRepairActivity.class);
						intent.putStringArrayListExtra("typeIdChoosedList",
								activity.selectedNames);
						intent.putExtra("FromMainTain", "FromMainTain");
						activity.startActivity(intent);
						activity.finish();
					} else {
						Intent intent = new Intent(activity,
								CompanyInfoActivity.class);
						intent.putStringArrayListExtra("typeIdList",
								activity.selectedNames);
						intent.putExtra("FromMainTain", "FromMainTain");
						intent.putExtra("EnterpriseId", activity.enterpriseID);
						activity.startActivity(intent);
					}
				} else {
					Toast.makeText(activity, "请至少选择一项", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

}
