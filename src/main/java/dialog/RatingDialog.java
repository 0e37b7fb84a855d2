/*
 * The rating dialog: a title, the stars and a button that shows once a rating is chosen.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralix.building.ui.StarView;

import rating.OnRateSelectedListener;
import rating.RatingPanel;

/**
 * The dialog passes itself to its StarView as the OnRateSelectedListener.
 */
public final class RatingDialog extends Dialog implements OnRateSelectedListener {
    public TextView titleView;
    public Button buttonView;
    /**
     * Field initialisers run after super(), so RatingPanel can already read this dialog's context
     * here.
     */
    public final RatingPanel panel = new RatingPanel(this);
    public final StarView starView;

    public RatingDialog(Context context) {
        super(context);
        // Must come before setContentView, after which requestWindowFeature throws; dropping the
        // window title leaves the TextView as the only title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Do you like the app?");
        Button button = new Button(context);
        button.setText("Submit");
        // GONE also takes up no space until the button is shown.
        button.setVisibility(View.GONE);
        // Built in code with a null AttributeSet, since no layout XML inflates it.
        starView = new StarView(context, null);
        starView.setOnRateSelectedListener(this);
        layout.addView(title);
        layout.addView(starView);
        layout.addView(button);
        setContentView(layout);
        titleView = title;
        buttonView = button;
    }
}
