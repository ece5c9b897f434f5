/*
 * Keeps a draggable floating icon over an Activity's content view and snaps it half off the nearer
 * vertical edge. show builds a transparent FrameLayout covering the content view, puts an
 * ArcTextImageView inside, and on the first global layout parks the icon half past the right edge.
 * The container's touch listener hit-tests each ACTION_DOWN against a cached on-screen rectangle
 * of the icon. A miss returns false so the touch reaches the views below, while a hit drives
 * dragging, clicking and the snap animation in attachToSide. Arc text settings are kept in pending
 * fields so they can be set before show, and they are replayed when the icon is created. After
 * destroy, show, switchImage and expand do nothing.
 */
package com.dornelia.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.decrypt_string;

/**
 * One instance manages at most one icon: call show, then optionally switchImage, expand or the arc
 * setters, and destroy once, after which the instance cannot be shown again.
 */
public class PandaFloatHelper {

    // ================ 可调参数 ================
    private final int viewSizeDp = 60; // 主图标尺寸（dp）
    private static final float NORMAL_ALPHA = 1.0f; // 正常透明度
    private static final float SIDE_ALPHA = 0.5f; // 贴边半透明
    private static final float SIDE_ROTATION_ANGLE = 50f; // 贴边旋转角度
    /**
     * In pixels, not dp. During a move it is checked on each axis to start a drag, and on release
     * it is the straight-line limit for a click.
     */
    private static final float CLICK_MAX_OFFSET = 15f; // 点击最大滑动偏移（放大容错）
    private static final String CONTAINER_TAG = "panda_float_container";

    // 仅用于初始化（实际资源由 setPandaImages / show 动态指定）
    private int normalResId = 0;
    /**
     * Zero means unset, and show replaces a zero side id with normalResId.
     */
    private int leftSideResId = 0;
    private int rightSideResId = 0;

    // ================ 私有成员 ================
    private final Activity activity;
    /**
     * The activity's android.R.id.content view. show sets it and destroy sets it back to null.
     */
    private ViewGroup rootView;
    private ArcTextImageView ivPanda;
    private FrameLayout touchContainer; // 最外层透明容器，接收触摸事件
    /**
     * Holds viewSizeDp converted by dp2px in show and is zero before that. The hit box, the drag
     * clamps and the edge offsets are all derived from it.
     */
    private int viewSizePx;
    /**
     * Each drag step adds the distance from these values. They advance only while dragging, so the
     * first drag step covers the whole distance from the press point. For example, a press at x
     * 100, a move to 110 (no drag yet) and then a move to 118 (offset 18 > 15) shifts the icon by
     * 18.
     */
    private float lastRawX, lastRawY;   // 上一帧触摸位置
    private float downRawX, downRawY;   // 按下时触摸位置
    private boolean isDrag = false;
    private boolean isTouchingPanda = false; // 按下时是否命中图标（用于区分命中/穿透）
    /**
     * Non-null only from the moment attachToSide starts a snap until its end action runs or
     * cancelAnimation clears it.
     */
    private Animator animator;
    private Runnable clickListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Set when the first layout pass places the icon or when a snap finishes, and cleared only by
     * expand. ACTION_DOWN restores the normal look but leaves this flag true.
     */
    private boolean isAttachedToSide = false;
    /**
     * Holds one of the decoded side names. The first layout pass and attachToSide write it, and
     * getCurrentSide returns it.
     */
    private String currentSide = decrypt_string.decrypt(new int[]{31369, 251, 224, 238, 225, 253});
    private boolean hasLocationCache = false;
    /**
     * Screen-space box of the icon, using viewSizePx rather than its scaled drawn size.
     * updatePandaLocationCache refreshes it.
     */
    private float pandaLeft, pandaTop, pandaRight, pandaBottom;
    private boolean isDestroyed = false; // 防止 destroy 后继续操作

    // 当前显示的图片类型
    private int currentImageType = -1;

    // 真实屏幕分辨率
    private int realScreenWidth = 0;
    private int realScreenHeight = 0;

    // 弧形文本（延迟到 show() 后应用）
    private String pendingArcText = null;
    /**
     * A value of zero or below means no style is pending, and show then leaves size, color and
     * ratio at the view's defaults.
     */
    private float pendingTextSizePx = -1f;
    private int pendingTextColor = 0;
    private float pendingRadiusRatio = -1f;
    private boolean pendingHeadToCenter = false;
    private boolean pendingKeepUpright = false;
    private boolean pendingShadowEnabled = true;
    /**
     * Passed unchanged with the 270 degree start, and as its absolute value with the -90 degree
     * start, so the sign only matters on one side.
     */
    private float arcSweepDeg = -180f; // 弧形扫过角度

    /**
     * Reads the display size at once so the effective width and height have a fallback before the
     * root view is laid out.
     */
    public PandaFloatHelper(Activity activity) {
        this.activity = activity;
        updateRealScreenSize(); // 初始化获取真实分辨率
    }

    public void setOnPandaClickListener(Runnable listener) {
        clickListener = listener;
    }

    /** 弧形文本（show() 主图标上生效） */
    public void setArcText(String text) {
        // Stored for a later show and also pushed to the icon if it already exists. The other arc
        // setters below follow the same store-then-apply pattern.
        pendingArcText = text;
        if (ivPanda != null) {
            ivPanda.setArcText(text);
        }
    }

    /** 弧形文本样式（setArcText 后生效） */
    public void setArcTextStyle(float textSizePx, int textColor, float radiusRatio) {
        // If the icon already exists, these values apply at once whatever their sign. The
        // positive-size check only guards the replay in show.
        pendingTextSizePx = textSizePx;
        pendingTextColor = textColor;
        pendingRadiusRatio = radiusRatio;
        if (ivPanda != null) {
            ivPanda.setTextSizePx(textSizePx);
            ivPanda.setTextColorInt(textColor);
            ivPanda.setRadiusRatio(radiusRatio);
        }
    }

    /** 文字是否头朝内 */
    public void setArcTextHeadToCenter(boolean headToCenter) {
        pendingHeadToCenter = headToCenter;
        if (ivPanda != null) {
            ivPanda.setHeadToCenter(headToCenter);
        }
    }

    /** 文字是否保持正向 */
    public void setArcTextKeepUpright(boolean keepUpright) {
        pendingKeepUpright = keepUpright;
        if (ivPanda != null) {
            ivPanda.setKeepUpright(keepUpright);
        }
    }

    /** 弧形文字阴影 */
    public void setArcTextShadowEnabled(boolean enabled) {
        pendingShadowEnabled = enabled;
        if (ivPanda != null) {
            ivPanda.setArcTextShadowEnabled(enabled);
        }
    }

    /** 弧形扫过角度 */
    public void setArcSweepDeg(float sweepDeg) {
        this.arcSweepDeg = sweepDeg;
        if (ivPanda != null) {
            String sideName = decrypt_string.decrypt(new int[]{62607, 227, 234, 233, 251});
            // Picks the arc range the same way attachToSide does for the current edge, so a sweep
            // change does not flip the text to the other side's layout.
            if (sideName.equals(currentSide)) {
                ivPanda.setArcRange(-90f, Math.abs(sweepDeg));
            } else {
                ivPanda.setArcRange(270f, sweepDeg);
            }
        }
    }

    /**
     * 传入三张图：
     * normalRes - 正常、leftSideRes - 贴左边、rightSideRes - 贴右边
     */
    public void setPandaImages(int normalRes, int leftSideRes, int rightSideRes) {
        // Only stores the ids. show and switchImage overwrite them for types 0 and 1, so ids set
        // here survive only for other types.
        normalResId = normalRes;
        leftSideResId = leftSideRes;
        rightSideResId = rightSideRes;
    }

    // ================ 核心显示逻辑 ================
    public void show(int imageType) {
        // Once the icon exists, later calls only switch the image, so the full build runs at most
        // once per instance.
        if (isDestroyed) return; // 已销毁，拒绝复用

        // 1. 已显示则只切换图片
        if (touchContainer != null && ivPanda != null) {
            switchImage(imageType);
            return;
        }
        // 2. 刷新屏幕尺寸
        updateRealScreenSize();

        // Decoded resource path that getIdentifier splits into type and name. The type 0 image
        // also becomes the fallback in show when no id was set.
        String typeZeroImagePath = decrypt_string.decrypt(new int[]{34240, 146, 238, 164, 178, 161, 183, 161, 162, 172, 165, 238, 169,
                163, 163, 159, 176, 161, 174, 164, 161});
        if (imageType == 0) {
            setPandaImages(getIdentifier(activity,typeZeroImagePath), getIdentifier(activity,typeZeroImagePath), getIdentifier(activity,typeZeroImagePath));
        } else if (imageType == 1) {
            String typeOneImagePath = decrypt_string.decrypt(new int[]{12996, 150, 234, 160, 182, 165, 179, 165, 166, 168, 161, 234, 173,
                    167, 167, 155, 167, 165, 176});
            setPandaImages(getIdentifier(activity,typeOneImagePath), getIdentifier(activity,typeOneImagePath), getIdentifier(activity,typeOneImagePath));
        }
        // Recorded even for types other than 0 and 1, so a later switchImage with the same value
        // returns early.
        currentImageType = imageType;

        rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Rounds to the nearest pixel. For example, 60 dp at density 2.75 gives 165.5, which
        // becomes 165.
        viewSizePx = dp2px(viewSizeDp);

        // 清除旧悬浮窗（通过 Tag 安全移除，兜底同一 Activity 下的旧实例）
        String tag = decrypt_string.decrypt(new int[]{40780, 60, 45, 34, 40, 45, 19, 42, 32, 35, 45, 56, 19, 47, 35, 34, 56, 45, 37, 34, 41, 62});
        if (rootView instanceof ViewGroup) {
            // Walks backwards so removeViewAt does not shift indexes still to be visited. Only
            // FrameLayouts carrying the same tag are removed, such as a container left on this
            // content view by another helper instance.
            for (int i = rootView.getChildCount() - 1; i >= 0; i--) {
                View child = rootView.getChildAt(i);
                if (child instanceof FrameLayout && tag.equals(child.getTag())) {
                    rootView.removeViewAt(i);
                }
            }
        }

        // 创建最外层透明容器（铺满父容器，接收触摸事件，未命中图标时不消费）
        touchContainer = new FrameLayout(activity);
        // MATCH_PARENT in both dimensions, so the container covers the whole content area and can
        // see every touch.
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        touchContainer.setLayoutParams(containerParams);
        touchContainer.setBackgroundColor(Color.TRANSPARENT); // 完全透明
        // Clipping is off here and on the content view so the icon can be drawn half outside the
        // screen after a snap.
        touchContainer.setClipChildren(false);
        touchContainer.setClipToPadding(false);
        // 使用唯一 Tag，防止 destroy 漏移复用残留
        touchContainer.setTag(tag);

        // 创建主悬浮图标（加入容器）
        ivPanda = new ArcTextImageView(activity);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(viewSizePx, viewSizePx);
        ivPanda.setLayoutParams(iconParams);
        ivPanda.setElevation(20f);
        ivPanda.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivPanda.setClipToOutline(false);
        // Pivot at the centre so the snap's scale and rotation turn the icon in place.
        ivPanda.setPivotX(viewSizePx / 2f);
        ivPanda.setPivotY(viewSizePx / 2f);

        // With no images set and a type other than 0 or 1, all three ids end up equal to the type
        // 0 id.
        if (normalResId == 0) normalResId = getIdentifier(activity, typeZeroImagePath);
        if (leftSideResId == 0) leftSideResId = normalResId;
        if (rightSideResId == 0) rightSideResId = normalResId;
        ivPanda.setImageResource(normalResId);
        ivPanda.setAlpha(NORMAL_ALPHA);
        if (pendingArcText != null) ivPanda.setArcText(pendingArcText);
        if (pendingTextSizePx > 0) {
            ivPanda.setTextSizePx(pendingTextSizePx);
            ivPanda.setTextColorInt(pendingTextColor);
            ivPanda.setRadiusRatio(pendingRadiusRatio);
        }
        ivPanda.setHeadToCenter(pendingHeadToCenter);
        ivPanda.setKeepUpright(pendingKeepUpright);
        ivPanda.setArcTextShadowEnabled(pendingShadowEnabled);
        // Starts with the 270 degree range, matching the edge where the first layout pass puts the
        // icon.
        ivPanda.setArcRange(270f, arcSweepDeg);
        touchContainer.addView(ivPanda);
        // Added as the last child, so the container is drawn above the existing content and
        // receives touches before those views.
        rootView.addView(touchContainer);

        // 确保父容器允许子 View 溢出
        if (rootView instanceof ViewGroup) {
            rootView.setClipChildren(false);
            rootView.setClipToPadding(false);
        }

        // ================== 最外层容器触摸监听（未命中图标时不消费事件，事件穿透） ==================
        touchContainer.setOnTouchListener((v, event) -> {
            // Returning false lets the touch reach the views under the container.
            if (ivPanda == null || rootView == null || isDestroyed) return false;

            float rawX = event.getRawX();
            float rawY = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Refreshed on every press because a drag, snap or expand may have moved or
                    // resized the icon since the last cache.
                    updatePandaLocationCache();
                    if (!hasLocationCache) return false;

                    // 命中检测：使用 rawXY，带3px容错（仅命中图标矩形）
                    boolean isHit = rawX >= pandaLeft - 3 && rawX <= pandaRight + 3
                            && rawY >= pandaTop - 3 && rawY <= pandaBottom + 3;

                    // With a cached left of 1000, a top of 800 and a 165 px size, a press counts
                    // as a hit for x from 997 to 1168 and y from 797 to 968.
                    if (!isHit) {
                        isTouchingPanda = false;
                        return false; // 未命中，穿透
                    }

                    // 命中图标，开始处理拖拽/点击
                    isTouchingPanda = true;
                    lastRawX = rawX;
                    lastRawY = rawY;
                    downRawX = rawX;
                    downRawY = rawY;
                    isDrag = false;

                    // 取消动画，用户接管控制权
                    cancelAnimation();

                    // 贴边状态唤醒为正常状态
                    if (isAttachedToSide) {
                        // Gives the normal look back at once for dragging. The side flag stays
                        // set, so switchImage still picks a side image until a snap or expand.
                        ivPanda.setImageResource(normalResId);
                        ivPanda.setScaleX(1f);
                        ivPanda.setScaleY(1f);
                        ivPanda.setRotation(0f);
                        ivPanda.setAlpha(NORMAL_ALPHA);
                    }

                    // 禁止父容器拦截后续 Move/Up 事件
                    if (rootView != null) {
                        // Keeps ancestors such as a scrolling parent from taking the gesture in
                        // the middle of a drag.
                        rootView.requestDisallowInterceptTouchEvent(true);
                    }
                    return true; // 消费 Down，后续 Move/Up 持续有效

                case MotionEvent.ACTION_MOVE:
                    // Moves that began off the icon are not consumed.
                    if (!isTouchingPanda || rootView == null) return false;
                    float moveDx = rawX - lastRawX;
                    float moveDy = rawY - lastRawY;
                    float offsetX = Math.abs(rawX - downRawX);
                    float offsetY = Math.abs(rawY - downRawY);
                    if (offsetX > CLICK_MAX_OFFSET || offsetY > CLICK_MAX_OFFSET) {
                        isDrag = true;
                    }
                    if (isDrag) {
                        float newX = ivPanda.getX() + moveDx;
                        float newY = ivPanda.getY() + moveDy;
                        int effectiveW = getEffectiveWidth();
                        int effectiveH = getEffectiveHeight();
                        // X轴允许超出半个图标，Y轴限制在屏幕内
                        float minX = -viewSizePx / 2f;
                        float maxX = effectiveW - viewSizePx / 2f;
                        float minY = 0;
                        float maxY = effectiveH - viewSizePx;
                        newX = Math.max(minX, Math.min(newX, maxX));
                        newY = Math.max(minY, Math.min(newY, maxY));
                        ivPanda.setX(newX);
                        ivPanda.setY(newY);
                        lastRawX = rawX;
                        lastRawY = rawY;
                    }
                    // Consumed even below the drag threshold so the gesture stays with the icon.
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!isTouchingPanda) return false;
                    // A click is an ACTION_UP judged by straight-line distance, while dragging
                    // checks each axis. A 12 by 12 px move is about 17 px, so it neither drags nor
                    // counts as a click, and only re-attaches. A cancelled gesture never clicks.
                    float totalOffset = (float) Math.sqrt(
                            Math.pow(rawX - downRawX, 2) + Math.pow(rawY - downRawY, 2));
                    boolean isClick = event.getAction() == MotionEvent.ACTION_UP
                            && totalOffset < CLICK_MAX_OFFSET;

                    // Without a listener, a short tap is handled like the end of a drag and only
                    // snaps.
                    if (!isClick || clickListener == null) {
                        isTouchingPanda = false;
                        if (rootView != null) rootView.requestDisallowInterceptTouchEvent(false);
                        if (!isDestroyed) { attachToSide(); }
                        return true;
                    }

                    // 点击：先回调，再恢复状态并贴边
                    clickListener.run();
                    isTouchingPanda = false;

                    // 回调中可能已销毁，需再次判断
                    if (rootView != null) { rootView.requestDisallowInterceptTouchEvent(false); }
                    if (!isDestroyed) { attachToSide(); }
                    return true;
            }
            return false;
        });

        // 布局完成后初始贴边
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself when the helper is gone or after the first pass with
                // a real size, so this initial placement happens at most once.
                if (isDestroyed || rootView == null) {
                    removeGlobalLayoutListener(this);
                    return;
                }
                if (rootView.getWidth() > 0 && rootView.getHeight() > 0) {
                    removeGlobalLayoutListener(this);
                    if (ivPanda != null) {
                        int w = getEffectiveWidth();
                        int h = getEffectiveHeight();
                        // Half past the right edge and centred vertically, with the same scale,
                        // rotation and alpha that a snap animates to. For example, a size of 1080
                        // by 2200 with a 165 px icon gives x 997.5 and y 1017.5.
                        ivPanda.setX(w - viewSizePx / 2f);
                        ivPanda.setY((h - viewSizePx) / 2f);
                        isAttachedToSide = true;
                        currentSide = decrypt_string.decrypt(new int[]{7423, 141, 150, 152, 151, 139});
                        if (rightSideResId != 0) ivPanda.setImageResource(rightSideResId);
                        ivPanda.setScaleX(0.8f);
                        ivPanda.setScaleY(0.8f);
                        ivPanda.setRotation(-SIDE_ROTATION_ANGLE);
                        ivPanda.setAlpha(SIDE_ALPHA);
                        ivPanda.setArcRange(270f, arcSweepDeg);
                        updatePandaLocationCache();
                    }
                }
            }
        });
    }

    // ================ 公共接口 ================

    /**
     * 切换悬浮图标皮肤（不销毁重建）
     * @param imageType 图片类型：0 或 1
     */
    public void switchImage(int imageType) {
        // Does nothing before show, after destroy, for a repeated type, or for any type other than
        // 0 or 1, and in the last case the ids stay as they were.
        if (isDestroyed || ivPanda == null) return;
        if (currentImageType == imageType) return; // 相同类型不需要重复设置

        int newNormal, newLeft, newRight;
        if (imageType == 0) {
            String imagePath = decrypt_string.decrypt(new int[]{37794, 240, 140, 198, 208, 195, 213, 195, 192, 206, 199, 140, 203, 193, 193, 253, 210, 195, 204, 198, 195});
            newNormal = getIdentifier(activity,imagePath);
            newLeft = getIdentifier(activity,imagePath);
            newRight = getIdentifier(activity,imagePath);
        } else if (imageType == 1) {
            String imagePath = decrypt_string.decrypt(new int[]{19927, 133, 249, 179, 165, 182, 160, 182, 181, 187, 178, 249, 190, 180, 180, 136, 180, 182, 163});
            newNormal = getIdentifier(activity,imagePath);
            newLeft = getIdentifier(activity,imagePath);
            newRight = getIdentifier(activity,imagePath);
        } else {
            return;
        }

        normalResId = newNormal;
        leftSideResId = newLeft;
        rightSideResId = newRight;
        currentImageType = imageType;

        // While attached, the image matches the current edge's side image, and otherwise the
        // normal image.
        if (isAttachedToSide) {
            String sideName = decrypt_string.decrypt(new int[]{62541, 33, 40, 43, 57});
            if (sideName.equals(currentSide)) {
                ivPanda.setImageResource(newLeft);
            } else {
                ivPanda.setImageResource(newRight);
            }
        } else {
            ivPanda.setImageResource(newNormal);
        }
    }

    private void removeGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (rootView == null || rootView.getViewTreeObserver() == null) return;
        // The removal method was renamed in API 16, so the older name is used below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }

    private void updatePandaLocationCache() {
        // With no icon the cache is marked invalid, which makes ACTION_DOWN pass the touch
        // through.
        if (ivPanda == null) { hasLocationCache = false; return; }
        int[] loc = new int[2];
        ivPanda.getLocationOnScreen(loc);
        pandaLeft = loc[0];
        pandaTop = loc[1];
        // Right and bottom are derived from viewSizePx, not from the view's measured size.
        pandaRight = pandaLeft + viewSizePx;
        pandaBottom = pandaTop + viewSizePx;
        hasLocationCache = true;
    }

    private void cancelAnimation() {
        if (ivPanda != null) {
            // A cancelled ViewPropertyAnimator does not run its end action, so an interrupted snap
            // neither swaps the image nor sets isAttachedToSide.
            ivPanda.animate().cancel();
            ivPanda.clearAnimation();
        }
        animator = null;
    }

    private void attachToSide() {
        // Called on every release of a press that hit the icon, drag or not, and after a click
        // callback.
        if (rootView == null || ivPanda == null || isDestroyed) return;

        int containerWidth = getEffectiveWidth();
        int containerHeight = getEffectiveHeight();
        // Zero means neither the root view nor the display gave a size, so there is no edge to
        // snap to.
        if (containerWidth == 0 || containerHeight == 0) return;

        float targetX;
        int targetResId;
        float targetRotation;

        // Chooses the edge by the icon's centre. With a width of 1080 and a 165 px icon at x 400,
        // the centre is 482.5, which is below 540, so the icon goes to x -82.5 with the positive
        // rotation.
        if (ivPanda.getX() + viewSizePx / 2f < containerWidth / 2f) {
            targetX = -viewSizePx / 2f;
            targetResId = leftSideResId;
            currentSide = decrypt_string.decrypt(new int[]{10448, 188, 181, 182, 164});
            targetRotation = SIDE_ROTATION_ANGLE;
            if (ivPanda != null) {
                ivPanda.setArcRange(-90f, Math.abs(arcSweepDeg));
            }
        } else {
            targetX = containerWidth - viewSizePx / 2f;
            targetResId = rightSideResId;
            currentSide = decrypt_string.decrypt(new int[]{16778, 248, 227, 237, 226, 254});
            targetRotation = -SIDE_ROTATION_ANGLE;
            if (ivPanda != null) {
                ivPanda.setArcRange(270f, arcSweepDeg);
            }
        }

        // Y is only clamped, so the icon keeps its vertical position along the edge.
        float targetY = ivPanda.getY();
        float minY = 0;
        float maxY = containerHeight - viewSizePx;
        targetY = Math.max(minY, Math.min(targetY, maxY));

        cancelAnimation();
        animator = new Animator();

        // Animates over 250 ms to 0.8 scale, the side rotation and half alpha. The image swap
        // waits for the end action.
        ivPanda.animate()
                .x(targetX)
                .y(targetY)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .rotation(targetRotation)
                .alpha(SIDE_ALPHA)
                .setDuration(250)
                .withEndAction(() -> {
                    // Skipped after destroy or when the chosen id is 0, and in that case
                    // isAttachedToSide is not set either.
                    if (!isDestroyed && ivPanda != null && targetResId != 0) {
                        ivPanda.setImageResource(targetResId);
                        isAttachedToSide = true;
                        ivPanda.setRotation(targetRotation);
                        ivPanda.setAlpha(SIDE_ALPHA);
                        updatePandaLocationCache();
                    }
                    animator = null;
                })
                .start();
    }

    private void updateRealScreenSize() {
        try {
            // getRealSize includes system bar areas, so it only stands in until the root view has
            // a size. On any failure both values fall back to 0.
            WindowManager wm = (WindowManager) activity.getSystemService(decrypt_string.decrypt(new int[]{1730, 181, 171, 172, 166, 173, 181}));
            // Without a WindowManager the previous values are kept.
            if (wm == null) return;
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            realScreenWidth = point.x;
            realScreenHeight = point.y;
        } catch (Exception e) {
            realScreenWidth = 0;
            realScreenHeight = 0;
        }
    }

    /**
     * Prefers the root view's width, as the icon is placed in its coordinates, and falls back to
     * the real screen width before layout. Gives 0 when neither is available; callers treat 0 as
     * "not laid out".
     */
    private int getEffectiveWidth() {
        return rootView != null && rootView.getWidth() > 0 ? rootView.getWidth() : realScreenWidth;
    }

    /**
     * Uses the same fallback as getEffectiveWidth, applied to height.
     */
    private int getEffectiveHeight() {
        return rootView != null && rootView.getHeight() > 0 ? rootView.getHeight() : realScreenHeight;
    }

    /**
     * Returns the name last stored by the layout pass or attachToSide, or the field's initial
     * decoded value before either has run.
     */
    public String getCurrentSide() {
        return currentSide;
    }

    public void expand() {
        // Restores the normal look at the current position without moving it, and a later release
        // on the icon snaps it again.
        if (ivPanda == null || isDestroyed) return;
        cancelAnimation();
        ivPanda.setScaleX(1f);
        ivPanda.setScaleY(1f);
        ivPanda.setRotation(0f);
        ivPanda.setAlpha(NORMAL_ALPHA);
        if (normalResId != 0) ivPanda.setImageResource(normalResId);
        isAttachedToSide = false;
        updatePandaLocationCache();
    }

    public void destroy() {
        // 防止重复调用
        if (isDestroyed) return;
        // Set first so callbacks that run during or after teardown, such as a click handler or a
        // pending layout listener, see it and stop.
        isDestroyed = true;

        // 移除触摸监听，防止残留事件回调
        if (touchContainer != null) {
            // Cleared before removal so no touch reaches the listener while the views are being
            // torn down.
            touchContainer.setOnTouchListener(null);
        }

        // 取消所有动画
        if (ivPanda != null) {
            ivPanda.animate().cancel();
            ivPanda.clearAnimation();
            ivPanda = null;
        }
        animator = null;

        // 安全移除容器
        if (rootView != null) {
            if (touchContainer != null) {
                try {
                    // Exceptions from removal are swallowed so the rest of teardown still runs.
                    rootView.removeView(touchContainer);
                } catch (Exception e) {
                }
            }

            if (rootView instanceof ViewGroup) {
                // Sets clipping on the content view back to true, undoing what show turned off.
                rootView.setClipChildren(true);
                rootView.setClipToPadding(true);
            }
            // 移除 rootView 上可能注册的触摸监听
            rootView.setOnTouchListener(null);
            // Needed when destroy runs before the first layout pass has removed the listener
            // itself.
            removeGlobalLayoutListener(layoutListener);
            rootView = null;
        }
        touchContainer = null;

        clickListener = null;
        hasLocationCache = false;
    }

    private int dp2px(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values.
        return (int) (dp * density + 0.5f);
    }

    int getIdentifier(Context ctx, String resourcePath) {
        if (resourcePath == null) return 0;
        // Splits on a decoded separator into at most three parts, and looks up name parts[2] of
        // type parts[1] in the app's own package. A null path or any other shape gives 0, and
        // Resources.getIdentifier also gives 0 when nothing matches.
        String[] parts = resourcePath.split(decrypt_string.decrypt(new int[]{129, 221, 175}), 3);
        if(parts.length==3) { return ctx.getResources().getIdentifier( parts[2], parts[1], ctx.getPackageName() ); } else { return 0; }
    }

    /**
     * Empty type whose instance only marks that a snap animation has started.
     */
    private static class Animator { }
}
