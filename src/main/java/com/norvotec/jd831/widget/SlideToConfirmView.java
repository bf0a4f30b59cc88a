/*
 * Slide-to-confirm control: a thumb inflated from a layout is dragged right over a track, a
 * progress background widens behind it, and the label fades as it moves. Passing 80% of the travel
 * during a drag, or lifting past that point, snaps the thumb to the end, swaps to the final thumb
 * drawable, fills the track and notifies the listener. Lifting earlier animates everything back to
 * the start. Styled attributes can set the label, its colour and size, the track background and
 * the thumb.
 */
package com.norvotec.jd831.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotec.jd831.R;

/**
 * @describe: 滑动解锁
 */
public class SlideToConfirmView extends FrameLayout {
    private View thumbView;
    /**
     * initialThumb is shown at rest and during a drag; finalThumb is shown after completion.
     */
    private Drawable initialThumb, finalThumb;
    /**
     * True only between a down on the thumb area and either completion or lift; move and up are
     * passed to the superclass otherwise.
     */
    private boolean isSliding = false;
    /**
     * initialX is where the finger landed, so the drag offset is measured from that point;
     * thumbWidth is captured at the same down.
     */
    private float initialX, thumbWidth;
    private OnSlideCompleteListener listener;
    private TextView textView;
    /**
     * Faded as a whole; init casts the label's parent to LinearLayout, so the layout must nest the
     * label that way.
     */
    private LinearLayout textContainer;
    private ProgressBackgroundView progressBg;

    /**
     * Fired once per gesture, either from the move that crosses the threshold or from the lift.
     */
    public interface OnSlideCompleteListener {
        void onSlideComplete();
    }

    public SlideToConfirmView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public SlideToConfirmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Attributes are read by index, so the indices must match the attribute order in
     * R.styleable.SlideToConfirmView: 0 background, 1 text, 2 text colour (default 0xFF666666), 3
     * text size in px (default 14sp converted), 4 thumb.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_slide_to_confirm, this);
        thumbView = findViewById(R.id.slide_thumb);
        textView = findViewById(R.id.slide_text);
        progressBg = findViewById(R.id.progress_bg);
        textContainer = (LinearLayout) textView.getParent();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideToConfirmView);
            String text = typedArray.getString(1);
            Drawable bgDrawable = typedArray.getDrawable(0);
            Drawable thumbDrawable = typedArray.getDrawable(4);
            int textColor = typedArray.getColor(2,0xFF666666);
            float textSize = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));
            textView.setText(text);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            if (bgDrawable != null) setBackground(bgDrawable);
            if (thumbDrawable != null) initialThumb = thumbDrawable;

            typedArray.recycle();
        }
        // The default thumb is used when no attrs or no thumb attribute is given; the final thumb
        // always comes from resources.
        if (initialThumb == null) initialThumb = getResources().getDrawable(R.drawable.ic_slide_thumb);
        finalThumb = getResources().getDrawable(R.drawable.ic_slide_thumb_final);
        thumbView.setBackground(initialThumb);
    }

    /**
     * A down is accepted only when its x lies within one thumb width of the left edge, where the
     * thumb rests; otherwise false lets the gesture go elsewhere.
     */
    @SuppressLint({"ClickableViewAccessibility", "AnimatorKeep"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 当手指按下时，检查是否在滑块上
                if (event.getX() <= thumbView.getWidth()) {
                    isSliding = true;
                    initialX = event.getX();
                    thumbWidth = thumbView.getWidth();
                    return true;
                }
                return false;

            case MotionEvent.ACTION_MOVE:
                if (isSliding) {
                    // For example, width 300 and thumb 60 give maxSlide 240. A 200 px drag gives
                    // progress 0.833, which completes. A 150 px drag gives 0.625: thumb at 150,
                    // track width 210, label alpha 0.375.
                    float deltaX = event.getX() - initialX;
                    float maxSlide = getWidth() - thumbWidth;
                    // Clamped to 0..maxSlide, so dragging left of the start or past the end has no
                    // further effect.
                    float newX = Math.max(0, Math.min(maxSlide, deltaX));
                    float slideProgress = newX / maxSlide;

                    // 移动滑块
                    if (slideProgress > 0.8f) {
                        // 滑动完成
                        thumbView.setBackground(finalThumb);
                        progressBg.setRoundedRight(true);
                        thumbView.setTranslationX(maxSlide);

                        ViewGroup.LayoutParams layoutParams = progressBg.getLayoutParams();
                        layoutParams.width = getWidth();
                        progressBg.setLayoutParams(layoutParams);
                        textContainer.setAlpha(0f);
                        if (listener != null) {
                            listener.onSlideComplete();
                        }
                        // Cleared so the rest of the gesture, including the lift, neither moves
                        // the thumb nor fires the listener again.
                        isSliding = false;
                    } else {
                        // 跟随手指移动
                        thumbView.setBackground(initialThumb);
                        progressBg.setRoundedRight(false);
                        thumbView.setTranslationX(newX);
                        ViewGroup.LayoutParams layoutParams = progressBg.getLayoutParams();
                        layoutParams.width = (int) (newX + thumbWidth);
                        progressBg.setLayoutParams(layoutParams);
                        textContainer.setAlpha(1 - slideProgress);
                    }
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Checks the thumb's current translation against the same 80% threshold. Below it,
                // the thumb, track width and label all animate back over 200 ms.
                if (isSliding) {
                    // 检查是否达到滑动完成阈值
                    float maxSlide = getWidth() - thumbWidth;
                    float currentX = thumbView.getTranslationX();

                    if (currentX > maxSlide * 0.8f) {
                        // 滑动完成
                        thumbView.animate().translationX(maxSlide).setDuration(100).start();
                        thumbView.setBackground(finalThumb);
                        progressBg.setRoundedRight(true);

                        ViewGroup.LayoutParams layoutParams = progressBg.getLayoutParams();
                        layoutParams.width = getWidth();
                        progressBg.setLayoutParams(layoutParams);
                        textContainer.setAlpha(0f);

                        if (listener != null) {
                            listener.onSlideComplete();
                        }
                    } else {
                        // 恢复初始状态
                        thumbView.setBackground(initialThumb);
                        progressBg.setRoundedRight(false);
                        thumbView.animate().translationX(0).setDuration(200).start();
                        ViewGroup.LayoutParams layoutParams = progressBg.getLayoutParams();
                        // Width is not an animatable view property, so a ValueAnimator steps the
                        // shared LayoutParams from the current width down to the thumb width.
                        ValueAnimator animator = ValueAnimator.ofInt(layoutParams.width, thumbView.getWidth());
                        animator.setDuration(200);
                        animator.addUpdateListener(animation -> {
                            layoutParams.width = (Integer) animation.getAnimatedValue();
                            progressBg.setLayoutParams(layoutParams);
                        });
                        animator.start();
                        textContainer.animate().alpha(1).setDuration(200).start();

                    }
                    isSliding = false;
                    return true;
                }
                return super.onTouchEvent(event);

            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Restores the resting state at once, without animation; the track width returns to the thumb
     * width.
     */
    public void reset() {
        thumbView.setBackground(initialThumb);
        progressBg.setRoundedRight(false);
        thumbView.setTranslationX(0);
        ViewGroup.LayoutParams layoutParams = progressBg.getLayoutParams();
        layoutParams.width = thumbView.getWidth();
        progressBg.setLayoutParams(layoutParams);
        textContainer.setAlpha(1);
        isSliding = false;
    }

    public void setSlideText(String text) {
        // Guarded because the label is only found during init.
        if (textView != null) {
            textView.setText(text);
        }
    }
}
