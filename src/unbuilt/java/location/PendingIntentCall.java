/*
 * Sends a PendingIntent-based request to a zzaz client. The int type chooses zzx for 0 and zzs for
 * any other value. Each branch wraps the task's completion source in a result holder that later
 * settles the task from the status it receives. Type 0 uses TaskResultHolder. Other types use
 * NullableTaskResultHolder, which rejects a null source up front and ignores a null failure
 * status.
 */
package location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCall implements RemoteCall {

    public final int type;
    public final PendingIntent pendingIntent;

    public PendingIntentCall(int type, PendingIntent pendingIntent) {
        this.type = type;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        int callType = type;
        zzaz locationClient = (zzaz) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;

        switch (callType) {
            case 0: {
                TaskResultHolder resultHolder = new TaskResultHolder(taskCompletionSource);
                locationClient.zzx(pendingIntent, resultHolder);
                break;
            }
            default: {
                NullableTaskResultHolder resultHolder = new NullableTaskResultHolder(taskCompletionSource);
                locationClient.zzs(pendingIntent, resultHolder);
            }
        }
    }
}
