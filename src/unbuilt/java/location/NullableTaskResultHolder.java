/*
 * Works like TaskResultHolder, bridging ResultHolder to a TaskCompletionSource, but with two
 * guards. The constructor rejects a null completion source through Preconditions. setFailedResult
 * returns without touching the task when the status is null.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class NullableTaskResultHolder implements BaseImplementation.ResultHolder {

    public final TaskCompletionSource taskSource;

    public NullableTaskResultHolder(TaskCompletionSource taskCompletionSource) {
        Preconditions.checkNotNull(taskCompletionSource);
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        // A null status leaves the task pending rather than failing it.
        if (status == null) return;
        taskSource.setException(new ApiException(status));
    }

    @Override
    public final void setResult(Object details) {
        // A result that is not a Status fails this cast with a ClassCastException.
        TaskUtil.setResultOrApiException((Status) details, null, taskSource);
    }
}
