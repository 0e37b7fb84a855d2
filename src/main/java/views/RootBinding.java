/*
 * The views of the root screen, as RootActivity binds them from its layout.
 */
package views;

import android.view.View;

public final class RootBinding {
    public View container;
    public View freeAdsButton;
    public View mainButton;
    public View homeButton;
    public View linkButton;
    public View extraButton;
    public View titleText;
}
