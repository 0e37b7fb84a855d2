/*
 * What a rating choice acts on: the rating dialog.
 */
package rating;

import android.app.Dialog;

public final class RatingPanel {
    public final Dialog dialog;

    public RatingPanel(Dialog dialog) {
        this.dialog = dialog;
    }
}
