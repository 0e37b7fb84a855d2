/*
 * Turns a location settings check into a task outcome. setResult takes a LocationSettingsResult,
 * reads its status, and chooses one of three endings. Success wraps the whole result in a
 * LocationSettingsResponse. A failure that carries a resolution becomes a ResolvableApiException,
 * so the caller can start that resolution. Any other failure becomes a plain ApiException.
 * setFailedResult skips the result object and fails the task from the status alone.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource taskSource;

    public LocationSettingsResultHolder(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        taskSource.setException(new ApiException(status));
    }

    @Override
    public final void setResult(Object result) {
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
        Status status = locationSettingsResult.getStatus();
        boolean success = status.isSuccess();
        TaskCompletionSource taskCompletionSource = taskSource;
        if (success) {
            taskCompletionSource.setResult(new LocationSettingsResponse(locationSettingsResult));
        } else if (status.hasResolution()) {
            taskCompletionSource.setException(new ResolvableApiException(status));
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }
}
