/*
 * A single-method callback with no arguments and no return value.
 */
package location;

public interface DoneCallback {
    void onDone();
}
