/*
 * Follows a StarView's hint animation.
 */
package animation;

import android.animation.AnimatorListenerAdapter;

import com.garralix.building.ui.StarView;

public final class HintAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final StarView starView;

    public HintAnimatorListener(int kind, StarView starView) {
        this.kind = kind;
        this.starView = starView;
    }
}
