/*
 * The load state of one queued reward ad: pending while it waits to load, loaded once it can show.
 */
package rewards;

public final class AdState {
    public boolean pending;
    public boolean loaded;
}
