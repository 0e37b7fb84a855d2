/*
 * The rating dialog: a title, the stars and a button that shows once a rating is chosen.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import rating.OnRateSelectedListener;
import rating.RatingPanel;

public final class RatingDialog extends Dialog implements OnRateSelectedListener {
    public Object titleView;
    public Object buttonView;
    public final RatingPanel panel = new RatingPanel(this);

    public RatingDialog(Context context) {
        super(context);
    }
}
