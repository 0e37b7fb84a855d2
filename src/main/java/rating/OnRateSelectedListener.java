/*
 * What a StarView tells when a rating is chosen.
 */
package rating;

public interface OnRateSelectedListener {
}
