/*
 * Holds the colours and sizes of the loading overlay. With autoSize on, set derives radius, stroke
 * width and animation offset from the view size. toCircle crops a bitmap to a circle and uses none
 * of these fields.
 */
package com.alnevex.nutil.control.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 自定义样式的详细信息
 * 
 */
public class LoadingStyle {
	public int strokeColor = Color.argb(200, 255, 255, 255);
	public int fillColor = Color.argb(200, 255, 255, 255);
	public int backgroundColor = Color.argb(80, 0, 0, 0);
	public float radius = 60; // 显示进度百分比的圆半径
	public float mStrokeWidth = 8; // 圆圈样式宽度
	public float radiusOffset = 15; // 动画半径偏移量
	private int maxRadius = 120; // 圆半径最大不超过120px
	public boolean autoSize = true; // 自动计算圆半径
	public float offsetScale = 15; // 动画半径偏移量的比例

	/**
	 * Worked example for 120x120: radius starts at (120/3)/2 = 20. The half side is 60, which
	 * falls in the 30 to 80 band, so radius becomes 48 and stroke becomes (int)(8*0.4)+1 = 4. The
	 * offset is 48/120*15 = 6. For 300x200, radius is 33 and the half side of 100 is outside the
	 * band, so the stroke keeps its previous value and the offset is 4.125.
	 */
	public void set(int width, int height) {
		// 如果启用自动计算半径
		width = width > height ? height : width;
		// Integer division truncates at each step; for example, a 200px side gives 66/2 = 33.
		radius = (float) ((width / 3) / 2); // 默认设置为可用宽高中较小值的6分之1

		float gLittleRadius = (width / 2);

		// Both bounds are exclusive, so a half side of exactly 30 or 80 keeps the one-sixth
		// radius.
		if (gLittleRadius > 3 * 10 && gLittleRadius < 4 * 20) {
			// 当较小边长的一半在 30-80px之间时 ，圆圈半径为其0.8倍
			radius = gLittleRadius;
			radius = (float) (radius - gLittleRadius * 0.2);
			// 计算圆线宽
			mStrokeWidth = (int) (8 * (radius / maxRadius));
			mStrokeWidth = mStrokeWidth + 1;
		}

		// 设置半径最大不超过maxRadius
		if (radius > maxRadius) {
			radius = maxRadius;
		}

		// The offset scales with radius against the 120px cap and never drops below 3px.
		radiusOffset = ((radius / maxRadius) * offsetScale);
		// 设置偏移量最小3px
		if (radiusOffset < 3) {
			radiusOffset = 3;
		}
	}

	/**
	 * 画成圆的图片
	 */
	public Bitmap toCircle(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float radius_in_X = 0; // 圆角的半径
		float radius_in_Y = 0;
		float x1 = 0;
		float y1 = 0;
		float x2 = 0;
		float y2 = 0;
		float x_childImage=0;
		float y_childImage=0;
		// The output square's side is the shorter edge. A tall image keeps its top square. A wide
		// one keeps the horizontally centred square; for example, 400x300 takes x from 50 to 350
		// and gives 300x300.
		if (width <= height) {
			radius_in_X = width / 2;
			radius_in_Y = radius_in_X;
			y1 = 0;
			y2 = width;
			x1 = 0;
			x2 = width;
			x_childImage = width;
			y_childImage = width;
		} else {
			radius_in_Y = height / 2;
			radius_in_X = radius_in_Y;
			x1 = (width - height) / 2;
			x2 = width - x1;
			y1 = 0;
			y2 = height;
			x_childImage = height;
			y_childImage = height;
		}

		Bitmap output = Bitmap.createBitmap((int) x_childImage, (int)y_childImage, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();

		final Rect by_image_inBitmap = new Rect((int) x1, (int) y1, (int) x2, (int) y2);
		final Rect larger_destRect = new Rect(0, 0, (int) x_childImage, (int) y_childImage);
		final RectF rectF = new RectF(larger_destRect);
		paint.setAntiAlias(true); // 非锯齿的方式显示效果

		canvas.drawARGB(0, 0, 0, 0); // 透明背景
		paint.setColor(0xff424242); // 设置一个画笔的颜色
		// A rounded rectangle whose corner radius is half the side draws a full circle. The SRC_IN
		// mode set next keeps bitmap pixels only where that circle was drawn, leaving the corners
		// transparent.
		canvas.drawRoundRect(rectF, radius_in_X, radius_in_Y, paint); // 按圆角进行裁剪
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, by_image_inBitmap, larger_destRect, paint);// destRect传入的是固定大小
		return output;
	}
}
