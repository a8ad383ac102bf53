/*
 * Draws a vertical A–Z plus # index and turns touches on it into a selected letter. The height is
 * split into 27 equal slots. Touch down and move highlight the slot under the finger in blue and
 * show its letter in the hint TextView; release hides the hint and passes the last highlighted
 * letter to letterListener. setTextView must be called before any touch, because every touch
 * branch uses the hint view.
 */
package com.alnevex.rent.lovecar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class NavView extends View {
	private TextView letterHint;
	private Paint paint = new Paint();
	public OnLetterSelectedListener letterListener;

	private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z", "#" };
	private int touchIndex = -1;

	public NavView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NavView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NavView(Context context) {
		super(context);
	}

	private void initPaint() {
		paint.setTextSize(26);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawLetters(canvas);
	}

	private void drawLetters(Canvas canvas) {
		int width = getWidth();
		// Integer division: a height of 540 gives 20px slots, and letter i is drawn with its
		// baseline at 20*(i+1), so A sits at 20 and # at 540.
		int itemHeight = getHeight() / letters.length;

		for (int i = 0; i < letters.length; i++) {
			initPaint();
			if (touchIndex == i) {
				paint.setColor(Color.BLUE);
			}

			// The paint is set up again for each letter because reset() below clears its size and
			// color; each letter is centred 24px in from the right edge.
			float posX = width - paint.measureText(letters[i]) / 2 - 24;
			float posY = itemHeight * (i + 1);

			canvas.drawText(letters[i], posX, posY, paint);
			paint.reset();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Touch y maps to a slot, clamped to 0–26; with a height of 540, y = 270 gives 13.5, which
		// truncates to 13, the letter N.
		int index = (int) ((event.getY() / getHeight()) * letters.length);

		if (index >= letters.length) {
			index = letters.length - 1;
		} else if (index < 0) {
			index = 0;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchIndex = index;
			letterHint.setVisibility(View.VISIBLE);
			letterHint.setText(letters[touchIndex]);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			touchIndex = index;
			letterHint.setVisibility(View.VISIBLE);
			letterHint.setText(letters[touchIndex]);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			letterHint.setVisibility(View.GONE);
			if (letterListener != null) {
			// Reports the slot chosen by the last down or move, not the release point.
			letterListener.onLetterSelected(letters[touchIndex]);
			}
			touchIndex = -1;
			invalidate();
			break;
		default:
			setBackgroundColor(0);
			touchIndex = -1;
			letterHint.setVisibility(View.GONE);
			invalidate();
			break;
		}

		return true;
	}

	public interface OnLetterSelectedListener {
		public void onLetterSelected(String letter);
	}

	public void setListener(OnLetterSelectedListener listener) {
		this.letterListener = listener;
	}

	public void setTextView(TextView dialog) {
		this.letterHint = dialog;
	}
}
