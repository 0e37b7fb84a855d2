/*
 * Registers, through zzH, the listener behind a ListenerHolder's key. The task is settled by a
 * type-0 ResultCallback, which yields TRUE on a success status. The constructor sets the inherited
 * ready flag, so accept does its work unless the flag is cleared later. The client passed to the
 * constructor is not stored.
 */
package location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRegistrationCall extends ListenerCallBase {
    public final ListenerHolder listenerHolder;

    public ListenerRegistrationCall(FusedLocationProviderClient client, ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
        ready = true;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        zzaz locationClient = (zzaz) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        if (ready) {
            ResultCallback callable = new ResultCallback(0, taskCompletionSource);
            try {
                ListenerHolder.ListenerKey listenerKey = listenerHolder.getListenerKey();

                // With a null key nothing is registered, and the task is left as it is.
                if (listenerKey == null) return;
                locationClient.zzH(listenerKey, callable);
            } catch (RuntimeException e) {
                taskCompletionSource.trySetException(e);
            }
        }
    }
}
