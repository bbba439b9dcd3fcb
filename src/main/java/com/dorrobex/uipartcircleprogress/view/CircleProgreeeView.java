/*
 * Draws a progress gauge: a background bitmap or colour, a thin track arc, a thicker progress arc,
 * a round knob at the end of that arc, and a centred title and subtitle. onDraw recomputes all the
 * geometry from the view size and stores the knob centre and text widths, which onTouchEvent later
 * hit-tests against. setProgress changes the progress through a ValueAnimator, and horizontal
 * drags of the knob change it directly; both report to ProgressListener. The first draw shows an
 * empty arc and animates from 0 to the preset progress. A press that starts and ends on the title
 * or subtitle calls TitleClickListener with the id passed to setId.
 */
package com.dorrobex.uipartcircleprogress.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dorrobex.uipartcircleprogress.ProgressListener;
import com.dorrobex.uipartcircleprogress.Utils.LogUtil;
import com.dorrobex.uipartcircleprogress.Utils.ViewUtil;
import com.uzmap.pkg.uzkit.UZUtility;

public class CircleProgreeeView extends View {

    private Paint mPaint;
    private int mCenterX;//圆心X
    private int mCenterY;//圆心Y
    private float mRadius;//半径

    private int mBgColor = Color.parseColor("#ffffff");
    private int mDefaultRoundColor = Color.parseColor("#FFEDDA");
    private int mCompleteRoundColor = Color.parseColor("#F7B365");
    private float mRoundWidth = ViewUtil.dp2px(getContext(), 5);
    private float mCompleteRoundWidth = ViewUtil.dp2px(getContext(), 10);
    private float mPreX;

    private int mProgress = 0;
    private String title = "";
    private String subTitleString = "";
    private Bitmap bgBitmap;
    /**
     * Like the other plain setters here, this stores the value without calling invalidate, so the
     * change shows only at the next redraw.
     */
    public void setBgBitmap(Bitmap bitmap) {
        this.bgBitmap = bitmap;
    }

    public Bitmap getBgBitmap() {
        return bgBitmap;
    }


    private Paint bitmapPaint;

    private int mTextColor = Color.parseColor("#999999");
    private float mTextSize = ViewUtil.sp2px(getContext(), 15);
    private int subTitleColor = Color.parseColor("#F7AF60");
    private float subTitleSize = ViewUtil.sp2px(getContext(), 30);

    /**
     * Duration in milliseconds passed to ValueAnimator.setDuration; with 0, every animation
     * reaches its end value at once.
     */
    private int animTime = 0;


    private RectF mRectF;
    private float mScale;

    private int titleDistance = (int) ViewUtil.dp2px(getContext(), 30);
    private int subTitleDistance = (int) ViewUtil.dp2px(getContext(), 10);

    /**
     * Canvas angles are in degrees, with 0 at three o'clock and positive sweeps running clockwise.
     * The defaults start at nine o'clock and sweep over the top, giving an upper half circle.
     */
    private int startAngle = 180;
    private int totalAngle = 180;

    private float finalX = 0;
    private float finalY = 0;
    /**
     * Knob radius in pixels. It is also the touch radius in isInFinalPoint, and onDraw strokes the
     * knob with twice this width.
     */
    private int touchR = UZUtility.dipToPix(10);
    private int touchColor = Color.parseColor("#F7B365");
    /**
     * True from an ACTION_DOWN on the knob until ACTION_UP or ACTION_CANCEL; only then do move
     * events change the progress.
     */
    private boolean isDownInSmallCircle = false;
    private ProgressListener listener;

    public void setTitleListener(TitleClickListener titleListener) {
        this.titleListener = titleListener;
    }

    private TitleClickListener titleListener;

    /**
     * Kept so that TitleClickListener can receive it; it stays 0 unless setId is called.
     */
    private int id = 0;

    public int getId() {
        return super.getId();
    }

    public void setId(int id) {
        super.setId(id);
        this.id = id;
    }

    public int getTouchR() {
        return touchR;
    }

    public void setTouchR(int touchR) {
        this.touchR = touchR;
    }

    public int getTouchColor() {
        return touchColor;
    }

    public void setTouchColor(int touchColor) {
        this.touchColor = touchColor;
    }

    public ProgressListener getListener() {
        return listener;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }


    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public int getTotalAngle() {
        return totalAngle;
    }

    public void setTotalAngle(int totalAngle) {
        this.totalAngle = totalAngle;
    }

    public CircleProgreeeView(Context context) {
        this(context, null);
    }

    public CircleProgreeeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgreeeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getTitleDistance() {
        return titleDistance;
    }

    public void setTitleDistance(int titleDistance) {
        this.titleDistance = titleDistance;
    }

    public int getSubTitleDistance() {
        return subTitleDistance;
    }

    public void setSubTitleDistance(int subTitleDistance) {
        this.subTitleDistance = subTitleDistance;
    }

    /**
     * Sets the progress without animating, redrawing or notifying the listener. If called before
     * the first draw, the value becomes the end point of the intro animation.
     */
    public void setCircleProgress(int progress) {
        mProgress = progress;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null title is ignored and the previous text, initially empty, is kept.
     */
    public void setTitle(String title) {
        if (title != null) {
            this.title = title;
        }
    }

    public String getSubTitle() {
        return subTitleString;
    }

    public void setSubTitle(String subTitleString) {
        if (subTitleString != null) {
            this.subTitleString = subTitleString;
        }
    }


    public int getBgColor() {
        return mBgColor;
    }

    public void setBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
    }

    public int getDefaultRoundColor() {
        return mDefaultRoundColor;
    }

    public void setDefaultRoundColor(int mDefaultRoundColor) {
        this.mDefaultRoundColor = mDefaultRoundColor;
    }

    public int getCompleteRoundColor() {
        return mCompleteRoundColor;
    }

    public void setCompleteRoundColor(int mCompleteRoundColor) {
        this.mCompleteRoundColor = mCompleteRoundColor;
    }

    public float getRoundWidth() {
        return mRoundWidth;
    }

    public void setRoundWidth(float mRoundWidth) {
        this.mRoundWidth = mRoundWidth;
    }

    public float getCompleteRoundWidth() {
        return mCompleteRoundWidth;
    }

    public void setCompleteRoundWidth(float mCompleteRoundWidth) {
        this.mCompleteRoundWidth = mCompleteRoundWidth;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getTitleColor() {
        return mTextColor;
    }

    public void setTitleColor(int color) {
        this.mTextColor = color;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTitleSize(float size) {
        this.mTextSize = size;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public float getSubTitleSize() {
        return subTitleSize;
    }

    public void setSubTitleSize(float subTitleSize) {
        this.subTitleSize = subTitleSize;
    }

    public int getAnimTime() {
        return animTime;
    }

    public void setAnimTime(int animTime) {
        this.animTime = animTime;
    }

    /**
     * With a round cap, the arc ends are rounded and drawPoint renders the knob as a disc whose
     * diameter equals the stroke width.
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Measured in onDraw and read by isInTitle; while these widths are still 0, before the first
     * draw, the text boxes have no width and cannot be hit.
     */
    private float titleWidth = 0f;
    private float subTitleWidth = 0f;

    @Override
    protected void onDraw(Canvas canvas) {
        if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, null, new RectF(0, 0, getWidth(), getHeight()), bitmapPaint);
        } else {
            canvas.drawColor(mBgColor);
        }
        mCenterX = getWidth() / 2;
        mCenterY = getHeight() / 2;
        // The radius leaves room for the thickest stroke, including the knob diameter. For
        // example, a width of 200 with strokes of 10 and 20 and touchR 20 gives max(20, 40) / 2 =
        // 20, so the radius is 100 − 20 = 80. Only the width is used, so the height does not limit
        // the radius.
        mRadius = mCenterX - Math.max(Math.max(mRoundWidth, mCompleteRoundWidth), touchR * 2) / 2;
        mRectF = new RectF(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);    //用于定义的圆弧的形状和大小的界限


        // 绘制默认的圆环
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mDefaultRoundColor);
        mPaint.setStrokeWidth(mRoundWidth);
        canvas.drawArc(mRectF, startAngle, totalAngle, false, mPaint);


        // 绘制当前进度圆环
        mPaint.setStrokeWidth(mCompleteRoundWidth);
        mPaint.setColor(mCompleteRoundColor);

        // On the first draw the progress arc has zero sweep and no knob is drawn, so finalX and
        // finalY keep their initial 0.
        if (isFirst) {
            canvas.drawArc(mRectF, startAngle, 0, false, mPaint);

        } else {
            // Integer arithmetic truncates the sweep: a progress of 33 over 180° gives 5940 / 100
            // = 59°.
            canvas.drawArc(mRectF, startAngle, mProgress * totalAngle / 100, false, mPaint);
            mPaint.setStrokeWidth(touchR * 2);
            mPaint.setColor(touchColor);
            // The knob stands at the end of the progress arc, startAngle + p * totalAngle / 100. For
            // example, p = 50 from 180° over 180° gives 270°. finalX and finalY are also the
            // hit-test centre, and they stay 0 until the second draw.
            finalX = (float) (mCenterX + (mRadius * Math.cos(Math.toRadians(startAngle + mProgress * totalAngle / 100))));
            finalY = (float) (mCenterY + (mRadius * Math.sin(Math.toRadians(startAngle + mProgress * totalAngle / 100))));
            canvas.drawPoint(finalX, finalY, mPaint);
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(mTextSize);
        titleWidth = mPaint.measureText(title);
        // drawText takes the baseline as y, so the title's baseline sits mTextSize / 2 +
        // titleDistance above the centre, and the measured width centres it horizontally.
        canvas.drawText(title, mCenterX - titleWidth / 2, mCenterY - mTextSize / 2 - titleDistance, mPaint);

        mPaint.setColor(subTitleColor);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(subTitleSize);
        subTitleWidth = mPaint.measureText(subTitleString);
        // The subtitle's baseline sits subTitleDistance above the centre, usually below the title.
        canvas.drawText(subTitleString, mCenterX - subTitleWidth / 2, mCenterY - subTitleDistance, mPaint);
        // isFirst is cleared only after startAnim has run, so startAnim takes its ofInt(0, end)
        // branch. Clearing it first would make the intro animation start from mProgress instead of
        // 0.
        if (isFirst) {
            startAnim(mProgress);
            LogUtil.logi("animTime==" + animTime);
            this.isFirst = false;
        }
    }

    /**
     * startAnim runs before mProgress is assigned, so the animator starts from the old value. The
     * listener is called once, with the target value, not once per animation frame.
     */
    public void setProgress(int progress) {
        startAnim(progress);
        mProgress = progress;
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
    }

    /**
     * Package-private flag that stays true until the end of the first onDraw; both onDraw and
     * startAnim branch on it.
     */
    boolean isFirst = true;

    private ValueAnimator mAnimator;

    /**
     * Each frame overwrites mProgress and redraws. animTime defaults to 0, so the animation then
     * jumps straight to the end value. A running animation is cancelled first.
     */
    private void startAnim(int end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator valueAnimator;
        // The first animation starts at 0; later ones start at the value currently shown, which
        // may be part way through a cancelled animation.
        if (isFirst) {
            valueAnimator = ValueAnimator.ofInt(0, end);
        } else {
            valueAnimator = ValueAnimator.ofInt(mProgress, end);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取当前动画的进度值，整型
                mProgress = (Integer) animation.getAnimatedValue();
                invalidate();

            }
        });
        valueAnimator.setDuration(animTime);
        // Kept so that the next startAnim call or a knob drag can cancel this animation.
        mAnimator = valueAnimator;
        valueAnimator.start();
    }

    /**
     * True while a press that began on the title or subtitle has not left them.
     */
    private boolean touchTitle = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The knob is checked first, so a press that lands on both the knob and the text
                // starts a drag.
                if (isInFinalPoint(event.getX(), event.getY())) {
                    // A drag takes over from a running animation.
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    mPreX = event.getX();
                    isDownInSmallCircle = true;
                } else if (isInTitle(event.getX(), event.getY())) {
                    touchTitle = true;
                    Log.i("asher", "title down");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDownInSmallCircle) {
                    float dX = event.getX() - mPreX;
                    // A horizontal drag of 1.5 radii covers the full 0 to 100 range; with radius
                    // 80, 120 px adds 100. mPreX advances only by the whole steps taken, so the
                    // fraction carries over to the next event.
                    int steps = (int) (dX / (mRadius * 1.5) * 100);
                    mPreX += steps * mRadius * 1.5f / 100;
                    // Clamping drops any excess beyond 0 or 100, for example 95 + 12 → 100.
                    // Because mPreX still advances, dragging back lowers the progress at once.
                    // Drags set mProgress directly, without an animation.
                    int newProgress = mProgress + steps;
                    if (newProgress < 0) {
                        mProgress = 0;
                    } else if (newProgress > 100) {
                        mProgress = 100;
                    } else {
                        mProgress = newProgress;
                    }
                    // The listener is called on every move event of a drag, even one that adds no
                    // whole step.
                    if (listener != null) {
                        listener.onProgressChanged(mProgress);
                    }
                    invalidate();
                } else if (touchTitle) {
                    if (!isInTitle(event.getX(), event.getY())) {
                        touchTitle = false;
                        Log.i("asher", "title move out");
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the drag or the title press.
                isDownInSmallCircle = false;
                touchTitle = false;
                break;
            case MotionEvent.ACTION_UP:
                if (isDownInSmallCircle) {
                    isDownInSmallCircle = false;
                    invalidate();
                }else if (touchTitle) {
                    // The click fires only if the finger is lifted inside the title or subtitle
                    // box.
                    if (isInTitle(event.getX(), event.getY())) {
                        Log.i("asher", "title up");
                        if (titleListener != null) {
                            titleListener.onClick(id);
                            Log.i("asher", "titleClicked");
                        }
                        touchTitle = false;
                    }
                }
        }
        // Returning true for every event keeps the whole gesture, even presses that hit neither
        // the knob nor the text.
        return true;
    }


    /**
     * Straight-line distance from the knob centre stored by onDraw; before the knob is first drawn
     * that centre is (0, 0).
     */
    private boolean isInFinalPoint(float x, float y) {
        float w = Math.abs(finalX - x);
        float h = Math.abs(finalY - y);
        double v = Math.sqrt(w * w + h * h);
        return v < touchR;
    }

    /**
     * The title box spans one text size above the title's baseline. For example, with a centre of
     * 100, size 30 and distance 60, top = 100 − 45 − 60 = −5 and bottom = 100 − 15 − 60 = 25. The
     * subtitle box is centred on its baseline, half its size up and down. A hit on either box
     * counts, so subtitle taps also reach TitleClickListener.
     */
    private boolean isInTitle(float x, float y) {
        float left = mCenterX - titleWidth / 2;
        float top = (float) (mCenterY - mTextSize * 1.5 - titleDistance);
        float right = mCenterX + titleWidth / 2;
        float bottom = mCenterY - mTextSize / 2 - titleDistance;
        if (x > left && x < right && y > top && y < bottom) {
            return true;
        }

        float left1 = mCenterX - subTitleWidth / 2;
        float top1 = mCenterY - subTitleDistance - subTitleSize / 2;
        float right1 = mCenterX + subTitleWidth / 2;
        float bottom1 = mCenterY - subTitleDistance + subTitleSize / 2;
        if (x > left1 && x < right1 && y > top1 && y < bottom1) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A bitmap passed to setBgBitmap is recycled when the view is detached, so the caller must
        // not use it afterwards.
        if (bgBitmap != null) {
            bgBitmap.recycle();
        }
    }

    /**
     * onClick receives the id passed to setId, or 0 if none was set.
     */
    public interface TitleClickListener {
        void onClick(int id);
    }
}
