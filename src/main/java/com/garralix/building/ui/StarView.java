/*
 * Draws a row of five star images in a FrameLayout, with a hint image laid on top that slides
 * across the stars until the user first picks a rating. Every touch is intercepted and hit-tested
 * against the stars. A new rating updates selectedRate, reconfigures the rating dialog's views
 * through the listener, turns the hint off and redraws through updateStarImages. The hint
 * animation starts once, when the window first gains focus, and is cancelled when updateStarImages
 * finds the hint disabled.
 */
package com.garralix.building.ui;

import callback.HintCallback;

import animation.HintAnimatorListener;

import dialog.RatingDialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralix.building.R;

import rating.OnRateSelectedListener;
import rating.RateClickListener;
import rating.RatingPanel;

import java.util.ArrayList;

public class StarView extends FrameLayout {
    public final int filledStarRes = R.drawable.star_filled;
    public final int emptyStarRes = R.drawable.star_empty;
    public final int selectedStarRes = R.drawable.star_selected;
    public final int hintStarRes = R.drawable.star_hint;
    /**
     * Holds the five star ImageViews in the row's child order; index k is the star for rating k +
     * 1.
     */
    public final ArrayList<ImageView> starViews;
    public int selectedRate = 0;
    public OnRateSelectedListener onRateSelectedListener;
    /**
     * Added to the frame after the star row, so it is drawn over the stars.
     */
    public final ImageView hintView;
    /**
     * Set to false on the first touch selection and never set back to true, so the hint only shows
     * before a choice.
     */
    public boolean hintEnabled = true;
    /**
     * Stays null until startHintAnimation first runs; onWindowFocusChanged relies on that null to
     * start the hint only once.
     */
    public AnimatorSet animatorSet;
    public final HintCallback callback = new HintCallback(22, this);

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.starViews = new ArrayList<>();
        for (int index = 0; index < 5; index++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(this.emptyStarRes);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            linearLayout.addView(imageView);
            this.starViews.add(imageView);
        }
        addView(linearLayout);
        ImageView hintImage = new ImageView(getContext());
        this.hintView = hintImage;
        hintImage.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        hintImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        hintImage.setImageResource(this.hintStarRes);
        addView(hintImage);
        // Draws the starting state: selectedRate is 0, so all stars are empty and the hint is
        // visible.
        updateStarImages();
    }

    /**
     * Stars before the selected one get the filled image, the selected star gets its own image and
     * the rest get the empty image. For selectedRate 3, i is 2, so indexes 0 and 1 are filled, 2
     * is selected, and 3 and 4 are empty; a rate of 0 gives an i of -1 and leaves all five empty.
     */
    public final void updateStarImages() {
        int index = 0;
        while (index < this.starViews.size()) {
            ImageView imageView = this.starViews.get(index);
            int i = this.selectedRate - 1;
            if (index < i) {
                imageView.setImageResource(this.filledStarRes);
            } else if (index == i) {
                imageView.setImageResource(this.selectedStarRes);
            } else {
                imageView.setImageResource(this.emptyStarRes);
            }
            index++;
        }
        if(this.hintEnabled){
            this.hintView.setImageResource(this.hintStarRes);
            this.hintView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the hint also cancels any running animation, so the animation stops moving
            // the now invisible view.
            AnimatorSet animatorSet = this.animatorSet;
            if(animatorSet != null){
                animatorSet.cancel();
            }
            this.hintView.clearAnimation();
            this.hintView.setVisibility(View.INVISIBLE);
        }
    }

    // Fades the hint in, slides it across the stars and fades it out again.
    public final void startHintAnimation() {
        ImageView imageView = this.hintView;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", new float[] { 0.0F, 1.0F });
        fadeIn.setDuration(200L);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", new float[] { 1.0F, 0.0F });
        fadeOut.setDuration(200L);
        fadeOut.setStartDelay(1800L);
        // The slide ends three quarters of the hint's width short of the far edge: a 500 px view
        // with a 100 px hint moves it 425 px. Both widths come from measurement, so this must run
        // after layout.
        float distance = getMeasuredWidth() - imageView.getMeasuredWidth() * 3.0F / 4.0F;
        // Right to left, the slide runs leftward instead.
        ObjectAnimator slide = ObjectAnimator.ofFloat(imageView, "translationX",
                new float[] { 0.0F, (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ? -distance : distance });
        slide.setDuration(2000L);
        this.animatorSet = new AnimatorSet();
        // All three start at time zero: the fade-in runs over the first 200 ms, the fade-out from
        // 1800 to 2000 ms, and the slide across the whole 2000 ms.
        this.animatorSet.playTogether(fadeIn, fadeOut, slide);
        this.animatorSet.setInterpolator(new LinearInterpolator());
        this.animatorSet.addListener(new HintAnimatorListener(6, this));

        try {
            this.animatorSet.start();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public int getSelectedRate() {
        return this.selectedRate;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes every touch to this view's onTouchEvent instead of to the star or
        // hint images.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int index = 0;
        // Every event type, moves included, is hit-tested, so dragging across the row changes the
        // rating as the finger crosses each star.
        while (index < this.starViews.size()) {
            ImageView imageView = this.starViews.get(index);
            if (x >= imageView.getX() && x < imageView.getX() + imageView.getMeasuredWidth() && y >= imageView.getY() && y < imageView.getY() + imageView.getMeasuredHeight()) {
                int i = index + 1;
                // Touching the current star again changes nothing, so the listener runs once per
                // change of rating.
                if (i != this.selectedRate) {
                    this.selectedRate = i;
                    OnRateSelectedListener onRateSelectedListener = this.onRateSelectedListener;
                    if (onRateSelectedListener != null) {
                        // The listener is cast to RatingDialog, so only a RatingDialog may be set
                        // as listener; its title is hidden and its button shown.
                        RatingDialog ratingDialog = (RatingDialog)onRateSelectedListener;
                        TextView title = ratingDialog.titleView;
                        TextView button = ratingDialog.buttonView;
                        RatingPanel panel = ratingDialog.panel;
                        title.setVisibility(GONE);
                        button.setVisibility(VISIBLE);
                        // A rating of 5 gets a RateClickListener with 0 as its second argument,
                        // and lower ratings get one with 1.
                        if (i >= 5) {
                            button.setOnClickListener(new RateClickListener(i, 0, panel));
                        } else {
                            button.setOnClickListener(new RateClickListener(i, 1, panel));
                        }
                    }
                    // Once a star is chosen by touch the hint stays off, and updateStarImages
                    // cancels its animation.
                    this.hintEnabled = false;
                    updateStarImages();
                    return true;
                }
                return true;
            }
            index++;
        }
        // Touches outside every star are still consumed without changing the rating.
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The null check on animatorSet means the hint starts only on the first focus gain while
        // it is enabled.
        if (hasWindowFocus && this.hintEnabled && this.animatorSet == null)
            startHintAnimation();
    }

    public void setOnRateSelectedListener(OnRateSelectedListener onRateSelectedListener) {
        this.onRateSelectedListener = onRateSelectedListener;
    }

    /**
     * Sets the rating without calling the listener or disabling the hint; a rate above 5 fills all
     * five stars with none marked selected, and 0 or below leaves all of them empty.
     */
    public void setSelectedRate(int rate) {
        this.selectedRate = rate;
        updateStarImages();
    }
}
