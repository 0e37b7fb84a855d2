/*
 * The rating dialog's button once a rating is chosen: mode 0 for five stars, 1 for fewer.
 */
package rating;

import android.view.View;

public final class RateClickListener implements View.OnClickListener {
    public final int rate;
    public final int mode;
    public final RatingPanel panel;

    public RateClickListener(int rate, int mode, RatingPanel panel) {
        this.rate = rate;
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
    }
}
