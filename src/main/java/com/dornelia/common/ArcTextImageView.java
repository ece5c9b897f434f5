/*
 * Draws a string over the ImageView's normal image, placing one char at a time at evenly spaced
 * angles along a circular arc centred in the view. Each setter stores a value in a field and calls
 * invalidate; onDraw reads all the fields again on every pass and takes the radius from the
 * smaller of width and height. Two paints share size, alignment and bold settings. When the
 * outline is enabled, the stroke paint draws each glyph's outline first and the fill paint draws
 * over it.
 */
package com.dornelia.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.decrypt_string;

/**
 * 文字沿环形排列的 ImageView。
 * - 背景图作为 ImageView 的 src
 * - 文字以圆弧路径排列；调用方通过 setter 即可自由定义
 *   圆形（上下左右环绕）、左半圆、右半圆、上半圆、下半圆、文字朝圆内等所有效果。
 *
 * 文字实心；可选半透明黑色描边投影，开关为 {@link #setArcTextShadowEnabled(boolean)}，默认开启。
 *
 * 角度约定（与 Canvas 一致，y 朝下）：
 *   0° = 右方，90° = 下方，180° = 左方，270° = 上方。
 */
public class ArcTextImageView extends ImageView {

    /** 主显示文本（会沿圆环均匀分布到每个字符） */
    private String arcText = decrypt_string.decrypt(new int[]{ 3886 });
    /**
     * Kept alongside the paints: init copies it into both only once, so later size changes must
     * update both paints, as setTextSizePx does.
     */
    private float textSize = 26f;
    private int textColor = Color.WHITE;

    /** 以 min(width,height)/2 为基准的半径比例（越大越贴边） */
    private float radiusRatio = 0.78f;
    /** 文字锚点相对基准圆的半径偏移（负值 => 靠近圆内部） */
    private float textRadiusOffset = 0f;

    /** 起始角（默认 270=12点方向） */
    private float arcStart = 270f;
    /** 总扫过角度（正数顺时针；负数逆时针） */
    private float arcSweep = -180f; // 180° 形成左半圆

    /** true 则每个字朝向圆心，默认背对圆心 */
    private boolean headToCenter = false;
    /** true 则抵消 View 自身的旋转角度 */
    private boolean keepUpright = false;

    /** 是否绘制文字的半透明描边投影 */
    private boolean drawShadow = true;

    /**
     * Fill paint; only this paint's font metrics are used to centre glyphs vertically, so the
     * stroke paint must keep the same size to line up.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcTextImageView(Context context) { this(context, null); }
    public ArcTextImageView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    /**
     * All three constructors end here, so init runs exactly once whichever one the inflater or
     * caller uses.
     */
    public ArcTextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Clears the will-not-draw flag so onDraw is not skipped and the arc text is drawn over
        // the image.
        setWillNotDraw(false);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // With CENTER alignment, drawText at x = 0 puts the glyph's horizontal middle on the arc
        // point after the canvas is translated there.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setStyle(Paint.Style.FILL);

        // 投影描边（仅 drawShadow=true 时绘制）
        shadowPaint.setColor(0xCC000000); // 半透明黑色描边
        shadowPaint.setTextSize(textSize);
        shadowPaint.setTextAlign(Paint.Align.CENTER);
        shadowPaint.setFakeBoldText(true);
        shadowPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is a fixed 3 px and does not scale with setTextSizePx.
        shadowPaint.setStrokeWidth(3f);
    }

    // ============= 调用方可调用的 setter =============

    /** 设置文字内容（char-based，支持中文） */
    public void setArcText(String text) {
        // A null argument is replaced by the fixed string from the array, so null is never stored
        // by this setter.
        if (text == null) text = decrypt_string.decrypt(new int[]{ 22093 });
        // Skips the redraw when the text is unchanged; TextUtils.equals also copes with null on
        // either side.
        if (TextUtils.equals(arcText, text)) return;
        arcText = text;
        invalidate();
    }

    public String getArcText() { return arcText; }

    public void setTextSizePx(float px) {
        // Zero or negative sizes are ignored without any signal, and the old size stays.
        if (px <= 0) return;
        textSize = px;
        textPaint.setTextSize(px);
        shadowPaint.setTextSize(px);
        invalidate();
    }

    public void setTextColorInt(int color) {
        textColor = color;
        textPaint.setColor(color);
        invalidate();
    }

    /** 半径比例，越大越靠近边缘；1.0 贴边 */
    public void setRadiusRatio(float ratio) {
        // Has no upper bound: at 1.2 the arc point lies beyond the half-size of the view, so
        // glyphs can land partly outside it.
        if (ratio <= 0) return;
        radiusRatio = ratio;
        invalidate();
    }

    /**
     * Any value is accepted. If baseR plus this is negative, r is negative and each char is placed
     * on the opposite side of the centre.
     */
    public void setTextRadiusOffset(float px) {
        textRadiusOffset = px;
        invalidate();
    }

    /**
     * 设置弧段范围。
     * @param startDeg 起始角（度，0=右，90=下，180=左，270=上）
     * @param sweepDeg 总扫过角度（正=顺时针，负=逆时针）
     */
    public void setArcRange(float startDeg, float sweepDeg) {
        // No normalising is done: a sweep of 360 or -360 gives a full ring, and because chars sit
        // at half-steps the first and last do not overlap.
        this.arcStart = startDeg;
        this.arcSweep = sweepDeg;
        invalidate();
    }

    /** 文字是否朝向圆心；false=背对圆心（默认） */
    public void setHeadToCenter(boolean enable) {
        headToCenter = enable;
        invalidate();
    }

    /** 是否抵消 View 自身的旋转角度 */
    public void setKeepUpright(boolean enable) {
        keepUpright = enable;
        invalidate();
    }

    /** 开启/关闭描边投影；默认开启 */
    public void setArcTextShadowEnabled(boolean enabled) {
        drawShadow = enabled;
        invalidate();
    }

    /**
     * Nothing is cached from the size; the redraw makes onDraw recompute centre and radius from
     * the new width and height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(arcText)) return;

        final int w = getWidth();
        final int h = getHeight();
        if (w == 0 || h == 0) return;

        final float cx = w / 2f;
        final float cy = h / 2f;
        // Example: a 200x300 view with ratio 0.78 gives baseR = 100 * 0.78 = 78, so r = 78 +
        // textRadiusOffset.
        final float baseR = Math.min(w, h) / 2f * radiusRatio;
        final float r = baseR + textRadiusOffset;

        final char[] chars = arcText.toCharArray();
        final int n = chars.length;
        if (n == 0) return;

        // 字符均匀间距
        final float step = arcSweep / n;

        // 文本基线居中偏移（用于把字中心对齐到 y=0）
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive; with ascent -24 and descent 6 the offset is 9,
        // moving the baseline so the glyph's vertical middle sits on the arc point.
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;

        // Pairs with the final restore so the keepUpright rotation does not leak past this view's
        // drawing.
        canvas.save();

        // 绕圆心反向旋转，抵消 View 自身旋转
        if (keepUpright) {
            float textRot = getRotation();
            // Turns the whole ring about the centre by the negative of the view's rotation; at a
            // rotation of 30 the canvas turns by -30.
            canvas.rotate(-textRot, cx, cy);
        }

        for (int i = 0; i < n; i++) {
            // The half-step puts each char in the middle of its slot. Example: start 270, sweep
            // -180, 4 chars gives step -45 and angles 247.5, 202.5, 157.5, 112.5, running down the
            // left half from top to bottom.
            float deg = arcStart + (i + 0.5f) * step;
            double rad = Math.toRadians(deg);
            float tx = cx + (float) (r * Math.cos(rad));
            // With y pointing down, sin is positive below the centre, so 90 degrees lands under
            // it.
            float ty = cy + (float) (r * Math.sin(rad));

            canvas.save();
            canvas.translate(tx, ty);
            // 默认背对圆心
            float trot = headToCenter ? deg - 90f : deg + 90f;
            // At the top (deg 270), deg + 90 = 360 leaves the glyph upright with its top facing
            // away from the centre; headToCenter gives 180, turning it upside down so its top
            // faces inward.
            canvas.rotate(trot);
            // Applied after the rotation, so the baseline shift runs along the glyph's own
            // vertical axis, which is the radial direction.
            canvas.translate(0, baselineOffset);

            String s = String.valueOf(chars[i]);
            // 描边投影：仅 drawShadow=true 时绘制
            if (drawShadow) {
                // Drawn before the fill so the fill covers the inner half of the stroke and leaves
                // a dark rim around each glyph.
                canvas.drawText(s, 0, 0, shadowPaint);
            }
            // 实心文字主体
            canvas.drawText(s, 0, 0, textPaint);
            // Restores per char so the translate and rotate steps do not pile up from one char to
            // the next.
            canvas.restore();
        }

        canvas.restore();
    }
}
