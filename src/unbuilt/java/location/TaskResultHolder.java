/*
 * Bridges the BaseImplementation.ResultHolder interface to a TaskCompletionSource. A failure
 * status becomes an ApiException. A delivered result must be a Status: on success the task
 * completes with null, otherwise it fails with an exception.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {

    public final TaskCompletionSource taskSource;

    public TaskResultHolder(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        // setException throws if the task has already finished.
        taskSource.setException(new ApiException(status));
    }

    @Override
    public final void setResult(Object details) {
        // A result that is not a Status fails here with a ClassCastException.
        TaskUtil.setResultOrApiException((Status) details, null, taskSource);
    }
}
