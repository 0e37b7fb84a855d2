/*
 * The load state of one queued reward ad.
 */
package rewards;

public final class AdState {
    public boolean pending;
    public boolean loaded;
}
