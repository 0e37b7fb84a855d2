/*
 * Encodes two remote operations in one RemoteCall class, chosen by an int type and shared through
 * the singletons fetchResult (0) and registerListener (1). When the framework calls accept with
 * the connected client and the task's completion source, type 0 completes the task at once with
 * the value zzA returns. Any other type hands zzK a type-1 ResultCallback, which settles the task
 * later.
 */
package location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClientCall implements RemoteCall {

    public static final ClientCall fetchResult;
    public static final ClientCall registerListener;

    static {
        fetchResult = new ClientCall(0);
        registerListener = new ClientCall(1);
    }

    public final int type;

    public ClientCall(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        int callType = type;
        zzaz locationClient = (zzaz) client;
        TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) taskSource;

        // Every type other than 0 takes the default branch, so a new kind of call needs its own
        // case here.
        switch (callType) {
            case 0: {
                taskCompletionSource2.setResult(locationClient.zzA());
                break;
            }
            default: {
                ResultCallback callable = new ResultCallback(1, taskCompletionSource2);
                locationClient.zzK(callable);
                break;
            }
        }
    }
}
