/*
 * An ImageView that shows a loading overlay while an image URL loads through ImageCache.
 * setUrlPath records the URL and starts the load. ImageLoadCallback and LoadingHandler then update
 * isLoading, mProgress and the bitmap. Every redraw request goes through the handler's message 1,
 * which calls invalidate. While loading, onDraw paints a background, a stroke circle that grows to
 * full size over about 18 frames, and a pie wedge for the progress. After that it hands back to
 * normal ImageView drawing. The style comes from a LoadingStyle passed in or from XML attributes.
 */
package com.alnevex.nutil.control.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.imagecache.ImageCache;
import com.alnevex.nutil.imagecache.ImageLoadListener;
import com.alnevex.until.R;

public class ImageLoadingView extends ImageView {
	@SuppressWarnings("unused")
	private Paint fillPaint, textPaint;
	private int centerX, centerY; // 画圆时需要的参数
	private float textHeight; // 加载百分比时用到的字体高度
	private int maxProgress = 100;
	int mProgress;
	boolean isLoading = false;
	private Context mContext = null;
	private LoadingStyle style = null; // 标记自定义信息
	private Paint mCirclePaint; // 绘制进度样式
	String urlPath = null;
	private boolean showProgress = true;
	private boolean cacheEnabled = true; // 默认启用图片缓存
	boolean circleEnabled = false; // 默认为矩形
	private float animRadius = 0;
	/**
	 * Both objects are created during field initialisation, before any constructor body runs, and
	 * hold this view so they can change its package-private fields.
	 */
	Handler mHandler = new LoadingHandler(this);
	private ImageLoadListener loadCallback=new ImageLoadCallback(this);

	public ImageLoadingView(Context context) {
		this(context, null);
	}

	public ImageLoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 初始化时设置loading样式
	 */
	public ImageLoadingView(Context context, LoadingStyle style, String defUrlPath) {
		super(context);
		this.style = style != null ? style : new LoadingStyle();
		// mContext must be set before setUrlPath, because loadImage passes it to
		// ImageCache.getInstance.
		mContext = context;
		initPaints();
		setUrlPath(defUrlPath);
	}

	/**
	 * The XML path starts no load; a URL has to be supplied later through setUrlPath.
	 */
	public ImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStyle(context, attrs);
		mContext = context;
	}

	/**
	 * 在xml中设置loading样式
	 */
	private void initStyle(Context context, AttributeSet attrs) {
		LoadingStyle style = new LoadingStyle();
		// Attributes are read by their index in R.styleable.ImageLoadingView. Each one falls back
		// to the LoadingStyle default when it is absent.
		TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageLoadingView, 0, 0);
		style.radius = ta.getDimension(5, style.radius);
		style.mStrokeWidth = ta.getDimension(4, style.mStrokeWidth);
		style.strokeColor = ta.getColor(1, style.strokeColor);
		style.fillColor = ta.getColor(0, style.fillColor);
		style.backgroundColor = ta.getColor(2, style.backgroundColor);
		style.autoSize = ta.getBoolean(3, style.autoSize);
		ta.recycle();
		this.style = style;
		initPaints();
	}

	/**
	 * 设置加载图片的url
	 */
	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
		// When AppUtils.isEmpty accepts the URL, the image is cleared and nothing is requested.
		if (AppUtils.isEmpty(urlPath)) {

			setImageBitmap(null);
		} else {
			loadImage(mContext, urlPath);
		}
	}

	/**
	 * 设置图片是否进行缓存
	 */
	public void setCache(boolean cache) {
		cacheEnabled = cache;
	}

	/**
	 * 设置图片是否显示为圆形
	 */
	public void setCircle(boolean circle) {
		circleEnabled = circle;
	}

	/**
	 * 设置图片是否为发送请求
	 */
	public void setPost(boolean post) {
		loadCallback.setReloadRequested(post);
	}

	/**
	 * 获取当前的UrlPath
	 */
	public String getUrlPath() {
		return urlPath;
	}

	/**
	 * 加载图片
	 * 
	 * @param context 上下文
	 * @param urlPath 图片路径
	 */
	private void loadImage(Context context, String urlPath) {
		// The cache flag is copied into the shared listener at each load, so setCache only affects
		// loads started after it is called.
		loadCallback.setCache(cacheEnabled); // 设置加载图片是否缓存
		ImageCache imageCache=ImageCache.getInstance(context);
		imageCache.loadImage(urlPath, loadCallback);
	}

	/**
	 * 初始化画笔样式
	 */
	private void initPaints() {
		// 圆圈样式
		mCirclePaint = new Paint();
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setColor(style.strokeColor);
		mCirclePaint.setStyle(Paint.Style.STROKE);
		mCirclePaint.setStrokeWidth(style.mStrokeWidth);
		// 百分比填充样式
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(style.fillColor);
		fillPaint.setStyle(Paint.Style.FILL);
		// 文字样式
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setARGB(0xff, 0xff, 0xff, 0xff);
		// The text size is half the circle radius; for example, radius 60 gives size 30.
		// textHeight is the rounded-up line height from the font metrics.
		textPaint.setTextSize(style.radius / 2);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Normal image drawing happens only when no load is running and the circle animation has
		// reached full size (showProgress true).
		if (!isLoading && showProgress) {
			super.onDraw(canvas);
		} else {
			if (style == null) {
				style = new LoadingStyle();
			}
			
			// With autoSize on, radius, stroke and offset are recomputed from the current view
			// size on every frame.
			if (style.autoSize) {
				style.set(getWidth(), getHeight());
			}
			// 设置中心点坐标
			centerX = getWidth() / 2;
			centerY = getHeight() / 2;

			// 背景颜色
			canvas.drawColor(style.backgroundColor);

			// 加载进度的圆圈
			if (isLoading || !showProgress) {

				float fullradius = style.radius + style.radiusOffset;
				// 逐帧增大圆圈半径，通过延时消息重绘
				animRadius = animRadius + (fullradius / 18);
				if (animRadius <= fullradius) {
					canvas.drawCircle(centerX, centerY, animRadius, mCirclePaint);
					showProgress = false;
					mHandler.sendEmptyMessageDelayed(1, 25);
				} else {
					animRadius = fullradius;
					canvas.drawCircle(centerX, centerY, fullradius, mCirclePaint);
					showProgress = true;
					mHandler.sendEmptyMessageDelayed(1, 25);
				}
			}

			// The wedge starts at 12 o'clock (-90 degrees) and sweeps clockwise in proportion to
			// progress. For example, 25 of 100 gives 90 degrees. Its radius is style.radius,
			// inside the larger animated circle.
			if (mProgress > 0 && showProgress) {
				float persent = (float) mProgress / maxProgress;
				float angle = 360 * persent;
				RectF oval = new RectF(centerX - style.radius, centerY - style.radius, centerX + style.radius,
						centerY + style.radius);
				canvas.drawArc(oval, -90, angle, true, fillPaint);
			}

		}
	}

	/**
	 * 调用invalidate()绘制进度
	 */
	public void setProgress(int progress) {
		// The redraw goes through the handler, so it runs on the thread whose looper the handler
		// was created on, not on the caller's thread.
		mProgress = progress;
		mHandler.sendEmptyMessage(1);
	}

}
