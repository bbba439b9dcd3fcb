package com.dorrobex.waterBallProgress;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Wave progress view.
 */
public class WaveProgress extends View {
	/**
     * Start and end color for the behind wave;
     */
    public static final int DEFAULT_BEHIND_WAVE_COLOR = Color.argb(130, 19, 94, 148);
    /**
     * Start and end color for the front wave;
     */
    public static final int DEFAULT_FRONT_WAVE_COLOR = Color.argb(170, 19, 94, 148);

    /**
     * Default amplitude ratio.
     */
    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;

    /**
     * Default angular frequency value.
     */
    private double mDefaultAngularFrequency;

    /**
     * Default amplitude value (in Px).
     */
    private float mDefaultAmplitude;

    /**
     * Default water level value (in Px).
     */
    private float mDefaultWaterLevel;

    /**
     * Default wave length value (in Px).
     */
    private float mDefaultWaveLength;

    /**
     * Default wave length ratio value;
     */
    private static final float DEFAULT_WAVE_LENGTH_RATIO = 1.0f;

    /**
     * Default water level ratio value;
     */
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;

    /**
     * Default wave shift ratio value;
     */
    private static final float DEFAULT_WAVE_SHIFT_RATIO = 0.0f;

    /**
     * Default wave shape value;
     */
    public static final ShapeType DEFAULT_WAVE_SHAPE = ShapeType.CIRCLE;

    /**
     * The shift ratio of the wave. (translate horizontally)<br/>
     * <p>
     * The real shift is (width * mWaveShiftRatio), so if mWaveShiftRatio =
     * 0.25f, and its parent's width is 800px, then the wave will shift 200px
     * rightward.
     * </p>
     */
    private float mWaveShiftRatio = DEFAULT_WAVE_SHIFT_RATIO;

    /**
     * The ratio of the water level. (translate vertically)<br/>
     * <p>
     * The wave is shifted by (DEFAULT_WATER_LEVEL_RATIO - mWaterLevelRatio) * height.
     * </p>
     */
    private float mWaterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;

    /**
     * The ratio of the amplitude of the wave.<br/>
     * <p>
     * When mAmplitudeRatio = 0, there will be no wave, it will be a horizontal
     * line.
     * </p>
     * <p>
     * The real amplitude is (mAmplitudeRatio / DEFAULT_AMPLITUDE_RATIO * mDefaultAmplitude).<br/>
     * </p>
     */
    private float mAmplitudeRatio = DEFAULT_AMPLITUDE_RATIO;

    /**
     * The ratio of the wave length.<br/>
     * <p>
     * The real wave length is (mWaveLengthRatio * mDefaultWaveLength)<br/>
     * </p>
     */
    private float mWaveLengthRatio = DEFAULT_WAVE_LENGTH_RATIO;

    /**
     * The shader which draws the wave.
     */
    private BitmapShader mWaveShader;
    /**
     * The shader matrix which controls the wave shape.
     */
    private Matrix mShaderMatrix;
    /**
     * Carries the wave bitmap shader that fills the clipped shape.
     */
    private Paint mViewPaint;
    private Paint mArcPaint;

    /**
     * The paint used to draw the background.
     */
    private Paint mBackgroundPaint;

    /**
     * The shape used to clip the wave.
     */
    private ShapeType mShapeType = DEFAULT_WAVE_SHAPE;

    /**
     * The wave's first color.
     */
    private int mBehindWaveColor = DEFAULT_BEHIND_WAVE_COLOR;

    /**
     * The wave's second color.
     */
    private int mFrontWaveColor = DEFAULT_FRONT_WAVE_COLOR;

    /**
     * Reused on every label draw so onDraw allocates no new paint or rect.
     */
    private Paint mLabelPaint = new Paint();
    private Rect mLabelRect = new Rect();

    /**
     * The default ball's background color.
     */
    private int mBallBgColor;


    /**
     * border Paint.
     */
    private Paint mBorderPaint;

    /**
     * border Width px.
     */
    private int mBorderWidth;

    /**
     * border color.
     */
    private int mBorderColor;

    /**
     * wave Set.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Interpreted relative to mMax when converted to a water level.
     */
    private int mProgress;

    private int mMax = 100;

    /**
     * Read only when the animator is built. Later changes go through setWaveSpeed.
     */
    private int mSpeed = 1000;
    private ArrayList<Config.Label> mLabels;

    /**
     * Determine the style of the wave. (square or circle)
     */
    public enum ShapeType {
        CIRCLE, SQUARE
    }

    public WaveProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveProgress(Context context) {
        super(context);
        init();
    }

    /**
     * The paints must exist before any setter or onDraw runs. The animator is created here but
     * starts only on attach.
     */
    private void init() {
        mArcPaint = new Paint();
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mShaderMatrix = new Matrix();
        mViewPaint = new Paint();
        mViewPaint.setAntiAlias(true);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(Color.TRANSPARENT);
        initAnimation();
    }

    /**
     * Get the wave's horizontal shift ratio.
     *
     * @return the value of the ratio.
     */
    public float getWaveShiftRatio() {
        return mWaveShiftRatio;
    }

    /**
     * Set the wave's horizontal shift ratio.
     *
     * @param waveShiftRatio
     *            the value of the ratio.
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        // Also called by the animator through the property name "waveShiftRatio"; renaming this
        // setter stops the horizontal motion. It redraws only on a real change.
        if (mWaveShiftRatio != waveShiftRatio) {
            mWaveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    /**
     * Get the wave's y-axis shift ratio.
     *
     * @return the value of the ratio.
     */
    public float getWaterLevelRatio() {
        return mWaterLevelRatio;
    }

    /**
     * Set the wave's y-axis shift ratio.
     *
     * @param waterLevelRatio
     *            the value of the ratio.
     */
    public void setWaterLevelRatio(float waterLevelRatio) {
        // 0.5 is the resting level. The wave moves by (0.5 - ratio) * height, so ratio 0.8 with
        // height 400 lifts it 120 px.
        if (mWaterLevelRatio != waterLevelRatio) {
            mWaterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    /**
     * Get the wave's amplitude ratio.
     *
     * @return the value of the ratio.
     */
    public float getAmplitudeRatio() {
        return mAmplitudeRatio;
    }

    /**
     * Set the wave's amplitude ratio.
     *
     * @param amplitudeRatio
     *            the value of the ratio.
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        // Driven by the animator through the property name "amplitudeRatio".
        if (mAmplitudeRatio != amplitudeRatio) {
            mAmplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    /**
     * Get the wave's width ratio.
     *
     * @return the value of the ratio.
     */
    public float getWaveLengthRatio() {
        return mWaveLengthRatio;
    }

    /**
     * Set the wave's width ratio.
     *
     * @param waveLengthRatio
     *            the value of the ratio.
     */
    public void setWaveLengthRatio(float waveLengthRatio) {
        // Does not invalidate, so the change shows on the next frame.
        mWaveLengthRatio = waveLengthRatio;
    }


    /**
     * Draw text centered horizontally and vertically in the target bounds.
     */
    public void drawTextInCenter(Canvas canvas, Paint paint, Rect target_bound, String text){
        int baseline;

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the glyph box vertically; top is negative and bottom positive. For bounds
        // 0..200, top -40 and bottom 10, the baseline is 115, so the box spans 75..125 around 100.
        baseline = target_bound.top
                + (target_bound.bottom - target_bound.top
                - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        // With CENTER alignment, the x passed to drawText is the text's horizontal middle.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, target_bound.centerX(),
                baseline, paint);
    }

    public void setBorder(int borderWidth,int borderColor){
        if(mBorderPaint == null){
            mBorderPaint = new Paint();
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setStyle(Paint.Style.STROKE);
        }
        mBorderPaint.setColor(borderColor);
        // Width is in pixels as given.
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setLabels(ArrayList<Config.Label> labels){
        // Keeps the caller's list, so edits to the labels from getLabels() show on the next draw.
        mLabels = labels;
    }

    public ArrayList<Config.Label> getLabels() {
		return mLabels;
	}


    /**
     * draw label
     * @param canvas
     * @param textColor
     * @param textSize
     * @param content
     * @param offsetY
     */
    public void drawLabel(Canvas canvas,int textColor,int textSize,String content,int offsetY){
        mLabelPaint.setColor(textColor);
        mLabelPaint.setTextSize(textSize);
        mLabelPaint.setAntiAlias(true);
        mLabelRect.left = 0;
        mLabelRect.right = getWidth();
        // Shifts the whole centering box by offsetY, so a positive offset moves the text down from
        // the view center.
        mLabelRect.top = offsetY;
        mLabelRect.bottom = getHeight()+offsetY;
        drawTextInCenter(canvas, mLabelPaint, mLabelRect, content);
    }

    /**
     * Set wave's start and end color.
     *
     * @param behindWaveColor
     *            wave's start and end color for the behind wave
     * @param frontWaveColor
     *            wave's start and end color for the front wave.
     */
    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        // Rebuilds the shader at once when the view has a size; before the first layout,
        // onSizeChanged builds it with these colors.
        mBehindWaveColor = behindWaveColor;
        mFrontWaveColor = frontWaveColor;
        mWaveShader = null;
        if (getWidth() > 0 && getHeight() > 0) {
            createShader();
        }
        invalidate();
    }

    /**
     * Set wave shape type.
     *
     * @param shapeType
     *            determine the shape of the wave SQUARE/CIRCLE.
     */
    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wave bitmap matches the view size, so it is rebuilt on every size change.
        createShader();
    }

    /**
     * Set wave color.
     *
     * @param color
     *            the front wave color
     */
    public void setWaveColor(int color) {
        // Only stores the color. It takes effect when the shader is next built, for example on the
        // first layout.
        mFrontWaveColor = color;
    }

    /**
     * Set wave background color.
     *
     * @param color
     *            the ball's background color
     */
    public void setBallBgColor(int color) {
        // Like setWaveColor(int), this applies only when the shader is next built.
        mBallBgColor = color;
    }


    private void createShader() {
        // One full sine period per view width. For width 400 this is about 0.0157 rad per pixel.
        mDefaultAngularFrequency = 2.0f * Math.PI / WaveProgress.DEFAULT_WAVE_LENGTH_RATIO / getWidth();
        // Amplitude is 5% of the height and the resting level is half of it. For height 400 that
        // is 20 px and 200 px.
        mDefaultAmplitude = getHeight() * DEFAULT_AMPLITUDE_RATIO;
        mDefaultWaterLevel = getHeight() * DEFAULT_WATER_LEVEL_RATIO;
        mDefaultWaveLength = getWidth();

        // createBitmap rejects a zero width or height, so this needs the view to be laid out.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the area above the wave surface.
        canvas.drawColor(mBallBgColor);

        Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2);
        wavePaint.setAntiAlias(true);

        // One extra column so the sample at x equal to width is included.
        int rightX = getWidth() + 1;
        int bottomY = getHeight() + 1;
        float[] waveYPositionsNotScaled = new float[rightX];

        wavePaint.setColor(mBehindWaveColor);
        // Sample wave for each 'x' for the original wave width
        for (int currentX = 0 ;currentX < rightX; currentX++){
            final double sin1 = Math.sin(mDefaultAngularFrequency * currentX);
            final float constHeight = (float) (mDefaultWaterLevel + mDefaultAmplitude * sin1);
            waveYPositionsNotScaled[currentX] = constHeight;
            canvas.drawLine(currentX, constHeight, currentX, bottomY, wavePaint);
        }

        wavePaint.setColor(mFrontWaveColor);
        // Offset of a quarter wave length. For width 400 the curve is sampled 100 px ahead, and
        // the modulo wraps indices past the end.
        int quarterWaveLengthX = (int) (mDefaultWaveLength / 4f);

        // Render the wave in its normal height and width
        for (int currentX = 0 ;currentX < rightX; currentX++){
            final float y1 = waveYPositionsNotScaled[(currentX+quarterWaveLengthX)%rightX];
            // A vertical line from the surface to the bottom fills the water below the curve.
            canvas.drawLine(currentX,
                    y1,
                    currentX,
                    bottomY,
                    wavePaint);
        }


        // REPEAT tiles horizontally, and one period spans the width, so any shift from 0 to 1
        // loops without a seam. CLAMP extends the edge rows vertically.
        mWaveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        mViewPaint.setShader(mWaveShader);

    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        if (mShapeType == ShapeType.CIRCLE){
            invalidate();
        }else{
            super.setBackgroundColor(color);
        }
    }


    public void setBallBorderWidth(int width){
        mBorderWidth = width;
        postInvalidate();
    }

    public void setBallBorderColor(int color){
        mBorderColor = color;
        postInvalidate();
    }

    public void setInterval(int interVal){
        this.mInterval = interVal;
        postInvalidate();
    }

    public void setIntervalColor(int color){
        this.mIntervalColor = color;
        postInvalidate();
    }

    public void setArcWidth(int arcWidth){
        this.mArcWidth = arcWidth;
        postInvalidate();
    }

    public void setCompleteColor(int color){
        this.mCompleteColor = color;
        postInvalidate();
    }

    public void setUnCompleteColor(int color){
        this.mUnCompleteColor = color;
        postInvalidate();
    }

    private int mInterval;
    private int mIntervalColor;
    private int mArcWidth;
    private int mCompleteColor;
    private int mUnCompleteColor;

    @Override
    protected void onDraw(Canvas canvas) {

        if (mWaveShader != null) {
            // Modify paint to draw the Bitmap shader.
            if (mViewPaint.getShader() == null){
                mViewPaint.setShader(mWaveShader);
            }
            // Scales around the resting water line. Amplitude ratio 0.03 gives a vertical scale of
            // 0.6 while the level stays put.
            mShaderMatrix.setScale(mWaveLengthRatio / DEFAULT_WAVE_LENGTH_RATIO,
                    mAmplitudeRatio / DEFAULT_AMPLITUDE_RATIO,
                    0, mDefaultWaterLevel);
            // Applied after the scale: a horizontal shift by a fraction of the width, plus a
            // vertical shift for the water level.
            mShaderMatrix.postTranslate(mWaveShiftRatio * getWidth(),
                    (DEFAULT_WATER_LEVEL_RATIO - mWaterLevelRatio) * getHeight());
            mWaveShader.setLocalMatrix(mShaderMatrix);

            //draw borderPaint
            float borderWidth = mBorderPaint == null ? 0 : mBorderPaint.getStrokeWidth();
            switch (mShapeType) {
                case CIRCLE:
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, mBackgroundPaint);
                    // The border is drawn first and the wave inside it. Radius minus half the
                    // stroke keeps it inside: width 200 and border 10 give radius 94, with the
                    // outer edge at 99.
                    if(borderWidth > 0){
                        canvas.drawCircle(
                            getWidth() / 2f,
                            getHeight() / 2f,
                            (getWidth() - borderWidth) / 2f - 1f ,
                            mBorderPaint);
                    }
                    // The radius comes from the width alone, which assumes a square view.
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2 - borderWidth, mViewPaint); //wave
                    break;
                case SQUARE:
                    if(borderWidth > 0){
                        canvas.drawRect(borderWidth / 2f,
                                borderWidth / 2f,
                                getWidth() - borderWidth / 2f - 0.5f,
                                getHeight() - borderWidth / 2f - 0.5f,
                                mBorderPaint);
                    }
                    // Inset by the full border width so the wave does not cover the border.
                    canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth, mViewPaint);//wave
                    break;
                default:
                    break;
            }

        } else {
            mViewPaint.setShader(null);
        }


        // Labels are drawn last, on top of the wave. They are redrawn on every animation frame, so
        // text changes show without an explicit invalidate.
        if(mLabels!=null){
	        for(int i=0;i<mLabels.size();i++){
	        	Config.Label label = mLabels.get(i);
	        	drawLabel(
	        			canvas,
	        			UZUtility.parseCssColor(label.color),
	        			UZUtility.dipToPix(label.size),
	        			label.text,
	        			label.offset
	        	);
	        }
        }

    }


    /**
     * Wave animation.
     */
    private void initAnimation(){
        // horizontal animation.
        // wave waves infinitely.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                this, "waveShiftRatio", 0f, 1f);
        // Linear and endless. Since the shader repeats every width, restarting from 0 after 1
        // shows no jump.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(mSpeed);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnim);

        // amplitude animation.
        // wave's amplitude goes back and forth between 0.03 and DEFAULT_AMPLITUDE_RATIO.
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(
                this, "amplitudeRatio", 0.03f, DEFAULT_AMPLITUDE_RATIO);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animatorList);
    }

    public void setWaveSpeed(int speed){
        // Relies on the shift animator being the first one added to the set.
        ObjectAnimator objectAnimator = (ObjectAnimator) mAnimatorSet.getChildAnimations().get(0);
        objectAnimator.setDuration(speed);
    }

    public void setProgressMax(int max){
        mMax = max;
    }

    public void setProgress(int progress){
        mProgress = progress;
        // For progress 40 of 100 the ratio is 0.4. A max of 0 gives an infinite or NaN ratio
        // instead of an exception.
        setWaterLevelRatio(mProgress / (float)mMax);
    }

    public int getProgress(){
        return mProgress;
    }

    /**
     * Start the wave animation.
     */
    public void start() {
        if(mAnimatorSet != null){
            mAnimatorSet.start();
        }
    }

    /**
     * Cancel animation.
     */
    public void cancel(){
        if (mAnimatorSet != null){
            mAnimatorSet.cancel();
            mAnimatorSet.end();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation runs only while attached. Detaching cancels it and reattaching restarts
        // it.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }
}
