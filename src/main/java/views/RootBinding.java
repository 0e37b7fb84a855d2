/*
 * The views of the root screen, as RootActivity binds them from its layout.
 */
package views;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RootBinding {
    public LinearLayout container;
    public Button freeAdsButton;
    public Button mainButton;
    public Button homeButton;
    public Button linkButton;
    public Button extraButton;
    public TextView titleText;
}
