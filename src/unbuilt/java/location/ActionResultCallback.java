/*
 * A type-1 ResultCallback that also notifies a CompletionListener. The inherited zzb still settles
 * the task from the status, and zzc calls onComplete on the stored listener.
 */
package location;

import com.google.android.gms.tasks.TaskCompletionSource;

import listeners.CompletionListener;

public final class ActionResultCallback extends ResultCallback {
    public final CompletionListener doneCallback;

    public ActionResultCallback(TaskCompletionSource taskCompletionSource, CompletionListener doneCallback) {
        super(1, taskCompletionSource);
        this.doneCallback = doneCallback;
    }

    @Override
    public final void zzc() {
        doneCallback.onComplete();
    }
}
