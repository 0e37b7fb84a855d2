/*
 * View lookup helper used by the screens' view binding.
 */
package android.support.v4.media.session;

import android.view.View;

public final class b_2 {
    /**
     * Returns the view with the given id inside v, or null when v holds none.
     */
    public static View R(int id, View v) {
        return v.findViewById(id);
    }
}
