/*
 * What a rating choice acts on: the rating dialog and its context.
 */
package rating;

import android.app.Dialog;
import android.content.Context;

public final class RatingPanel {
    public final Dialog dialog;
    public final Context context;

    public RatingPanel(Dialog dialog) {
        this.dialog = dialog;
        this.context = dialog.getContext();
    }
}
