/*
 * Tests the floating shield badge that a non-blacklisted start shows. showBadge finds the icon
 * inside a container tagged TAG within the content frame. touch sends events through the activity,
 * just as real input arrives. Recorder stands in for the Canvas that onDraw receives and captures
 * where each character of the arc text is drawn. settle lets the docking animation finish before
 * the tests check scale, rotation and alpha. The numbers assume a 60 px icon with its centre at
 * (30, 30).
 */
package com.dornelia.common;

import static com.google.android.gms.TestSupport.badge;
import static com.google.android.gms.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.tendcloud.tenddata.y1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shield badge: PandaFloatHelper's floating icon with ArcTextImageView's arc text. */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    /**
     * The container's tag is built at run time from this table and compared with getTag.
     */
    private static final String TAG = decrypt_string.decrypt(new int[]{40780, 60, 45, 34, 40, 45, 19, 42, 32, 35,
            45, 56, 19, 47, 35, 34, 56, 45, 37, 34, 41, 62});

    /** Records each drawText with the anchor its slot was translated to, and the upright rotation. */
    static class Recorder extends Canvas {
        final List<Object[]> texts = new ArrayList<>();
        float upright;
        int depth;
        float[] anchor;

        /**
         * save resets anchor, so only the first translate after each save is recorded. depth
         * tracks nesting: rotations at depth 1 add up to the upright angle, and the translate at
         * depth 2 is taken as the character's slot.
         */
        @Override public int save() { anchor = null; return ++depth; }
        @Override public void restore() { depth--; }
        @Override public int getSaveCount() { return depth; }
        @Override public void restoreToCount(int count) { depth = count; }
        @Override public void rotate(float degrees) { if (depth == 1) upright += degrees; }
        @Override public void translate(float dx, float dy) { if (depth == 2 && anchor == null) anchor = new float[]{dx, dy}; }
        @Override public void drawText(String text, float x, float y, Paint paint) {
            // The x and y arguments are ignored. Every drawText must come after a translate at
            // depth 2, because anchor is read without a null check.
            texts.add(new Object[]{text, anchor[0], anchor[1], paint.getStyle(), paint.getTextSize()});
        }
    }

    static Recorder draw(ArcTextImageView view) {
        Recorder canvas = new Recorder();
        // Calls onDraw directly, outside the view system, so the Recorder receives every call the
        // view makes.
        view.onDraw(canvas);
        return canvas;
    }

    static MainActivity activity;
    static ViewGroup content;

    static ArcTextImageView showBadge() {
        activity = start(false).get();
        content = activity.findViewById(android.R.id.content);
        // The icon is the container's first child.
        return (ArcTextImageView) ((ViewGroup) content.findViewWithTag(TAG)).getChildAt(0);
    }

    /**
     * Goes through the activity's dispatchTouchEvent, so events reach the badge the same way real
     * input does.
     */
    static boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void settle() {
        // 300 ms is long enough for the dock animation to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void badgeDocksRightAndAClickShowsTheCode() {
        ArcTextImageView icon = showBadge();
        int children = 0;
        // Exactly one tagged container may exist in the content frame.
        for (int i = 0; i < content.getChildCount(); i++) if (TAG.equals(content.getChildAt(i).getTag())) children++;
        assertEquals(1, children);
        // Docked on the right edge: x is the content width minus half the icon's width, so half of
        // the icon hangs off screen.
        assertEquals(content.getWidth() - icon.getWidth() / 2f, icon.getX(), 0.01f);
        String code = y1.u();
        // The arc text starts with the eight characters running from the 12th-last to the 4th-last
        // of the code; for a 16-character code, that is positions 4 to 11.
        assertTrue(icon.getArcText().startsWith(code.substring(code.length() - 12, code.length() - 4)));

        int[] at = new int[2];
        icon.getLocationOnScreen(at);
        touch(MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2);
        // A down and an up 8 px apart still count as a click, and the toast shows the code's last
        // 12 characters.
        touch(MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(code.substring(code.length() - 12)));

        activity = start(true).get();
        // A blacklisted start adds no badge at all.
        assertNull(activity.findViewById(android.R.id.content).findViewWithTag(TAG));
    }

    @Test
    public void iconDragsWithinBoundsAndDocksToTheNearerSide() {
        ArcTextImageView icon = showBadge();
        ViewGroup container = (ViewGroup) icon.getParent();
        long now = SystemClock.uptimeMillis();
        // The container does not consume a touch away from the icon, so the rest of the screen
        // still gets input.
        assertFalse(container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));

        touch(MotionEvent.ACTION_DOWN, 300, 250);
        assertEquals(1f, icon.getScaleX(), 0f);
        touch(MotionEvent.ACTION_MOVE, 200, 260);
        // The drag moves the icon by the finger's delta: (200, 260) minus (300, 250) is (-100,
        // +10), which takes the icon from (290, 205) to (190, 215).
        assertEquals(190f, icon.getX(), 0.01f);
        assertEquals(215f, icon.getY(), 0.01f);
        touch(MotionEvent.ACTION_MOVE, -1000, 1000);
        // The drag is clamped: x stops at -30, half of the 60 px icon, and y stops at the content
        // height minus the icon's height.
        assertEquals(-30f, icon.getX(), 0.01f);
        assertEquals(content.getHeight() - 60f, icon.getY(), 0.01f);
        touch(MotionEvent.ACTION_UP, -1000, 1000);
        settle();
        assertEquals(0.8f, icon.getScaleX(), 0.01f);
        // Docking on the left shrinks the icon to 0.8, turns it 50 degrees and fades it to half
        // alpha.
        assertEquals(50f, icon.getRotation(), 0.01f);
        assertEquals(0.5f, icon.getAlpha(), 0.01f);
        Object[] first = draw(icon).texts.get(0);
        double angle = Math.toDegrees(Math.atan2((float) first[2] - 30, (float) first[1] - 30));
        // The first character sits half a slot past -90 degrees, where a slot is 170 degrees
        // divided by the text length; for 10 characters that is -81.5 degrees.
        assertEquals(-90 + 170f / icon.getArcText().length() / 2, angle, 0.01);

        badge().expand();
        // expand brings back full size, no rotation and full alpha.
        assertEquals(1f, icon.getScaleX(), 0f);
        assertEquals(0f, icon.getRotation(), 0f);
        assertEquals(1f, icon.getAlpha(), 0f);
        badge().destroy();
        assertNull(content.findViewWithTag(TAG));
        // destroy removes the container and sets clipping on the content frame back to true.
        assertTrue(content.getClipChildren());
        assertTrue(content.getClipToPadding());
    }

    @Test
    public void settingsBeforeShowApplyAndSwitchImageFollowsTheType() {
        showBadge();
        PandaFloatHelper helper = new PandaFloatHelper(activity);
        helper.setArcText("ab");
        helper.setArcTextStyle(20f, 0xFFFF0000, 0.5f);
        helper.setArcSweepDeg(180f);
        helper.setArcTextKeepUpright(true);
        helper.setPandaImages(android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_edit,
                android.R.drawable.ic_menu_delete);
        // Settings made before show take effect when show runs.
        helper.show(2);
        ArcTextImageView icon = (ArcTextImageView) ((ViewGroup) content.findViewWithTag(TAG)).getChildAt(0);
        assertEquals(android.R.drawable.ic_menu_add, shadowOf(icon.getDrawable()).getCreatedFromResId());
        settle();
        // With type 2, the first image is shown at once and is replaced by the third after the
        // dock settles.
        assertEquals(android.R.drawable.ic_menu_delete, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Recorder canvas = draw(icon);
        // With keep-upright on, the depth-1 rotations add up to the icon's 50 degree turn.
        assertEquals(50f, canvas.upright, 0.01f);
        assertEquals("a", canvas.texts.get(1)[0]);
        assertEquals(20f, (float) canvas.texts.get(1)[4], 0f);
        // Index 1 is the fill pass for "a". Two characters over a 180 degree sweep put the first
        // slot at 315 degrees on a 15 px radius.
        assertEquals(30 + 15 * Math.cos(Math.toRadians(315)), (float) canvas.texts.get(1)[1], 0.01);

        helper.switchImage(2);
        assertEquals(android.R.drawable.ic_menu_delete, shadowOf(icon.getDrawable()).getCreatedFromResId());
        helper.switchImage(0);
        // Type 0 clears the drawable.
        assertNull(icon.getDrawable());
    }

    @Test
    public void arcTextDrawsEachCharOnceInItsSlot() {
        ArcTextImageView icon = showBadge();
        icon.setArcText("ab");
        icon.setArcRange(0f, 180f);
        icon.setRadiusRatio(0.5f);
        icon.setTextRadiusOffset(10f);
        List<Object[]> texts = draw(icon).texts;
        // Each character is drawn twice, first as a stroked shadow and then filled, so two
        // characters give four calls.
        assertEquals(4, texts.size());
        // A radius of 30 * 0.5 + 10 = 25 with slots at 45 and 135 degrees gives 25 * cos 45 =
        // 17.678 on each axis.
        float[][] slots = {{30 + 17.678f, 30 + 17.678f}, {30 - 17.678f, 30 + 17.678f}};
        for (int i = 0; i < 4; i++) {
            assertEquals(i < 2 ? "a" : "b", texts.get(i)[0]);
            assertEquals(i % 2 == 0 ? Paint.Style.STROKE : Paint.Style.FILL, texts.get(i)[3]);
            assertEquals(slots[i / 2][0], (float) texts.get(i)[1], 0.01f);
            assertEquals(slots[i / 2][1], (float) texts.get(i)[2], 0.01f);
        }
        badge().setArcTextShadowEnabled(false);
        texts = draw(icon).texts;
        // With the shadow off, only the fill pass is left.
        assertEquals(2, texts.size());
        assertEquals(Paint.Style.FILL, texts.get(0)[3]);
    }

    @Test
    public void arcTextSettersKeepTheirRules() {
        ArcTextImageView icon = showBadge();
        icon.setArcText("ab");
        Object[] before = draw(icon).texts.get(0);
        shadowOf(icon).clearWasInvalidated();
        icon.setArcText("ab");
        // Setting text equal to the current text does not invalidate the view.
        assertFalse(shadowOf(icon).wasInvalidated());
        icon.setTextSizePx(0f);
        icon.setRadiusRatio(-1f);
        Object[] after = draw(icon).texts.get(0);
        // A text size of 0 and a negative radius ratio are ignored, so the position and size stay
        // as they were.
        assertEquals(before[1], after[1]);
        assertEquals(before[4], after[4]);
        icon.setArcText(null);
        // null is replaced by a fixed default text.
        assertEquals(decrypt_string.decrypt(new int[]{22093}), icon.getArcText());
    }
}
