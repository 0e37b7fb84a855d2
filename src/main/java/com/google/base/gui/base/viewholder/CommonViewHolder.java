/*
 * Base view holder; INIT_FLAG is the flag a holder starts with.
 */
package com.google.base.gui.base.viewholder;

public class CommonViewHolder {
    public static final int INIT_FLAG = 0;
}
