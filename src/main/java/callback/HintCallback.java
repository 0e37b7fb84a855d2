/*
 * Restarts a StarView's hint animation while the hint is enabled.
 */
package callback;

import com.garralix.building.ui.StarView;

public final class HintCallback implements Runnable {
    public final int kind;
    public final StarView starView;

    public HintCallback(int kind, StarView starView) {
        this.kind = kind;
        this.starView = starView;
    }

    @Override
    public void run() {
        if (starView.hintEnabled) starView.startHintAnimation();
    }
}
