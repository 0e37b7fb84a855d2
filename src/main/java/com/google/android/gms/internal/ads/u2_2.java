/*
 * Holds the banner's views: c is the row at the bottom of the screen, d the banner view in it.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

public final class u2_2 {
    public final View c;
    public final View d;

    public u2_2(View c, View d) {
        this.c = c;
        this.d = d;
    }
}
