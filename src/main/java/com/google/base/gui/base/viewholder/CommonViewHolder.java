/*
 * Base view holder.
 */
package com.google.base.gui.base.viewholder;

public class CommonViewHolder {
}
