/*
 * Adapts a zzah callback onto a TaskCompletionSource. The int type chooses how zzb maps the status
 * of a zzaa response onto the task. In the default branch, TaskUtil completes the task with a
 * result on success or with an ApiException otherwise. In this class, zzc does nothing for any
 * type; ActionResultCallback overrides it.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCallback extends zzah {

    public final TaskCompletionSource callback;
    public final int type;

    public ResultCallback(int i, TaskCompletionSource taskCompletionSource) {
        super();
        type = i;
        callback = taskCompletionSource;
    }

    private void reset() {

    }

    private void release(){

    }

    @Override
    public final void zzb(zzaa response) {
        // Type 0 completes with TRUE on success; other types forward the status as is.
        switch (type) {
            case 0: {
                Status status = response.getStatus();
                if (status == null) {
                    // A null status becomes an ApiException built from status code 8 with a
                    // message, so the caller sees a failure rather than a NullPointerException.
                    callback.trySetException(new ApiException(new Status(8, "Got null status from location service")));
                    break;
                } else if (status.getStatusCode() == 0) {
                    // Unlike the failure branches, setResult throws if the task is already
                    // complete.
                    callback.setResult(Boolean.TRUE);
                    break;
                } else {
                    callback.trySetException(ApiExceptionUtil.fromStatus(status));
                    break;
                }
            }
            default: {
                TaskUtil.setResultOrApiException(response.getStatus(), callback);
                break;
            }
        }
    }

    @Override
    public void zzc() {
        switch (type) {
            case 0: {
                break;
            }
            default:
                break;
        }
    }
}
