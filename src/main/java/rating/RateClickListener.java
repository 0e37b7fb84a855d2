/*
 * The rating dialog's button once a rating is chosen: mode 0 for five stars opens the app's store
 * page, 1 for fewer thanks the user; both close the dialog.
 */
package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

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
        Context context = panel.context;
        if (mode == 0) {
            String id = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        } else {
            Toast.makeText(context, "Thank you for your rating!", Toast.LENGTH_SHORT).show();
        }
        panel.dialog.dismiss();
    }
}
