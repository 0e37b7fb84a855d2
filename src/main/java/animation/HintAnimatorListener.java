/*
 * Follows a StarView's hint animation: when it ends with the hint still enabled, the hint's
 * callback runs it again after a pause.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garralix.building.ui.StarView;

public final class HintAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final StarView starView;

    public HintAnimatorListener(int kind, StarView starView) {
        this.kind = kind;
        this.starView = starView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (starView.hintEnabled) starView.postDelayed(starView.callback, 1000L);
    }
}
