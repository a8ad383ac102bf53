package com.alnevex.rent.lovecar.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws the text itself and stretches wrapped lines to the full width; super.onDraw is never
 * called.
 */
public class TextViewJustify extends TextView {

    private int viewWidth;
    private int baseY;

    /**
     * @param context 上下文环境。
     * @param attrs 属性。
     */
    public TextViewJustify(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param changed 标志位，指出控件视图是否修改。
     * @param left
     * new left position of this view.
     * @param top
     * new top position of this view.
     * @param right
     * new right position of this view.
     * @param bottom
     * new bottom position of this view.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 绘制规则：1.行宽小于控件宽度。 2.行末字符为换行符。
     *
     * @param canvas
     * 当前画布。
     */
    @Override
    protected void onDraw(Canvas canvas) {
        final TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();

        String paragraph = getText().toString();
        baseY = 0;
        // The first baseline sits one text size below the top, and lines start at x 0, so padding
        // is not applied.
        baseY += getTextSize();

        Layout layout = getLayout();
        if(layout != null){
            Paint.FontMetrics fm = paint.getFontMetrics();
            int textHeight = (int) (Math.ceil(fm.descent - fm.ascent));
            // Line step follows the layout spacing: ascent -22.3 and descent 5.9 give ceil(28.2) =
            // 29, and a multiplier of 1.2 with add 0 gives 34.
            textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout
                    .getSpacingAdd());
            for (int i = 0; i < layout.getLineCount(); i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                float lineWidth = StaticLayout.getDesiredWidth(paragraph,
                        lineStart, lineEnd, getPaint());
                String line = paragraph.substring(lineStart, lineEnd);
                // The last line is drawn as is, so the final line of the text is never stretched.
                if (i < layout.getLineCount() - 1) {
                    //每行末尾不为换行符
                    if (!shouldJustify(line)) {
                        canvas.drawText(line, 0, baseY, paint);
                    }else {
                        drawJustifiedLine(canvas, lineStart, line, lineWidth);
                    }
                } else {
                    canvas.drawText(line, 0, baseY, paint);
                }

                baseY += textHeight;
            }
        }
    }

    /**
     * 绘制单行文本。
     *
     * @param canvas
     * 当前画布。
     * @param start
     * 此行第一个字符在文本中的位置。
     * @param line
     * 绘制的行。
     * @param lineWidth
     * 行宽。
     */
    private void drawJustifiedLine(Canvas canvas, int start, String line, float lineWidth) {
        String newLine = line;
        float x = 0;
        if(startsWithIndent(start, newLine)){//判断开始位置是否为两个空格的缩进
            canvas.drawText("  ", 0, baseY, getPaint());
            x += StaticLayout.getDesiredWidth("  ", getPaint());
            newLine = line.substring(2);
        }
        int gapCount = newLine.length() - 1;
        // Spare width is spread evenly over the gaps: viewWidth 300, lineWidth 270 and 11
        // characters give d = 30 / 10 = 3 pixels after each character.
        float d = (viewWidth - lineWidth) / gapCount;//文字间的间隙
        int i = 0;
        //开头的两个全角空格整体绘制，不加间隙
        if(newLine.length() > 2 && newLine.charAt(0) == 12288 && newLine.charAt(1) == 12288){
            String substring = newLine.substring(0,2);
            float widths = StaticLayout.getDesiredWidth(substring, getPaint());
            canvas.drawText(substring, x, baseY, getPaint());
            x += widths;
            i += 2;
        }
        for (; i < newLine.length(); i++) {
            String c = String.valueOf(newLine.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, baseY, getPaint());
            // d is added after the last character too, where it only moves x past the right edge.
            x += cw + d;
        }
    }

    /**
     * 判断行首是否有两个空格的缩进
     */
    private boolean startsWithIndent(int start, String line){
        // start is not used. More than three characters are required, so the caller's substring(2)
        // leaves at least two.
        return line.length() > 3 && line.charAt(0) == 32 && line.charAt(1) == 32;
    }

    /**
     * 字符串是否需要对齐。
     *
     * @param line
     * 字符串内容。
     * @return 是否需要对齐。
     */
    private boolean shouldJustify(String line) {
        if (line == null) {
            return false;
        }
        if (line.length() == 0) {
            return false;
        }
        // A line ending in a newline closes a paragraph and is drawn left-aligned.
        if (line.charAt(line.length() - 1) == '\n') {
            return false;
        }
        return true;
    }
}
