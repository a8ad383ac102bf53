/*
 * Builds a full-screen, focusable popup from view_take_photo_pop with take-photo, pick-photo and
 * cancel buttons. The take and pick buttons share the caller's listener, which has to tell them
 * apart by view id. The cancel button and a release above the content both dismiss the popup. The
 * background color 0xa0000000 is black at alpha 160 of 255.
 */
package com.alnevex.rent.lovecar.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.alnevex.rent.lovecar.R;

public class TakePhotoPopup extends PopupWindow {
	private Button takePhotoBtn, pickPhotoBtn, cancelBtn;
	View view;

	public TakePhotoPopup(Context context, View.OnClickListener opcl) {
		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.view_take_photo_pop, null);
		takePhotoBtn = (Button) view.findViewById(R.id.btn_take_photo);
		pickPhotoBtn = (Button) view.findViewById(R.id.btn_pick_photo);
		cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		pickPhotoBtn.setOnClickListener(opcl);
		takePhotoBtn.setOnClickListener(opcl);
		cancelBtn.setOnClickListener(new CancelClickListener(this));
		this.setOutsideTouchable(true);		
		// The listener is set on the root view so PopupTouchListener can find pop_layout through
		// popup.view.
		view.setOnTouchListener(new PopupTouchListener(this));
		this.setContentView(view);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0xa0000000));		
		this.setAnimationStyle(R.style.take_photo_anim);
		
	}
}
