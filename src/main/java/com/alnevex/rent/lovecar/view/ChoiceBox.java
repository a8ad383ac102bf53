/*
 * Builds a horizontal row of a check box drawn as text and a label, configured from ChoiceBox
 * styleable attributes that are read once during construction. The constructors chain into
 * readAttributes, which fills the fields, then into initUI, which builds both child views from
 * those fields, then into bindClick, so attributes are always read before the views exist. A click
 * on the row goes to ChoiceBoxClickListener, which flips the state through setCheckStatus and
 * notifies changeListener. Calling setCheckStatus directly redraws the box without notifying
 * anyone.
 */
package com.alnevex.rent.lovecar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;

public class ChoiceBox extends LinearLayout {

	boolean checked = false;
	private String checkBoxName = "";
	private int boxSize = 0;
	private int chk_box_color = Color.BLACK;
	private int chk_name_color = Color.BLACK;
	private int nameTextSize = 0;
	GciTextView checkBoxView = null;
	private TextView nameView = null;
	OnCheckChangeListener changeListener = null;

	public interface OnCheckChangeListener {
		public void onChange(boolean checked);
	}

	public ChoiceBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public ChoiceBox(Context context) {
		this(context, null);
	}

	public ChoiceBox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
					R.styleable.ChoiceBox, 0, 0);

			// Attributes are read by fixed index positions in the ChoiceBox styleable array, so
			// these indexes must match that array's order.
			checked = a.getBoolean(0, false);
			checkBoxName = a.getString(1);
			boxSize = (int) a.getDimension(2, 0);
			chk_box_color = a.getColor(3, chk_box_color);
			// The name color defaults to the box color just read, so one color attribute tints
			// both views unless the name color is also given.
			chk_name_color = a.getColor(4,chk_box_color);
			nameTextSize = (int) a.getDimension(5,nameTextSize);
			a.recycle();
			
		}
		initUI(context);
		bindClick();
	}

	private void initUI(Context context) {
		checkBoxView = new GciTextView(context);
		nameView = new TextView(context);

		// The box is a square boxSize pixels wide; with no size attribute, boxSize stays 0 and the
		// box gets a zero-size layout.
		LinearLayout.LayoutParams cParams = new LayoutParams(boxSize, boxSize);
		LinearLayout.LayoutParams nParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		
		checkBoxView.setLayoutParams(cParams);
		// The box glyph's text size is boxSize in pixels, so a boxSize of 48 gives 48px text.
		checkBoxView.setTextSize(TypedValue.COMPLEX_UNIT_PX,boxSize);
		checkBoxView.setTextColor(chk_box_color);
		checkBoxView.setGravity(Gravity.CENTER_VERTICAL);
		// Must come after checkBoxView is created, because setCheckStatus writes that view's text.
		setCheckStatus(checked);
		nameView.setLayoutParams(nParams);
		
		// Without an explicit name text size, the name uses the box size
		if (nameTextSize == 0) {
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,boxSize);
		}else{
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
		}
		
		nameView.setGravity(Gravity.CENTER_VERTICAL);
		nameView.setText(checkBoxName);
		nameView.setTextColor(chk_name_color);

		addView(checkBoxView);
		addView(nameView);
	}

	private void bindClick() {
		ChoiceBox.this.setOnClickListener(new ChoiceBoxClickListener(this));

	}

	public void setCheckBoxName(String name) {
		checkBoxName = name;
		nameView.setText(name);
	}

	public void setCheckBoxColor(int color) {
		// Unlike the attributes, this single color goes to both the label and the box.
		nameView.setTextColor(color);
		checkBoxView.setTextColor(color);
	}

	public void setCheckStatus(boolean flag) {
		this.checked = flag;
		// The two string resources supply the checked and unchecked look of the box; this method
		// never calls changeListener.
		checkBoxView.setText(checked ? R.string.radio_check : R.string.radio_uncheck);
	}

	public void setFontStyle(boolean isBold) {
		nameView.getPaint().setFakeBoldText(isBold);
		checkBoxView.getPaint().setFakeBoldText(isBold);
	}
	
	public void setOnChoiceBoxChange(OnCheckChangeListener listener) {
		this.changeListener = listener;
	}

}
