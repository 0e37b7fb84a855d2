/*
 * Base for remote calls that carry a public, mutable ready flag, which subclasses check before
 * acting.
 */
package location;

import com.google.android.gms.common.api.internal.RemoteCall;

public abstract class ListenerCallBase implements RemoteCall {
    public boolean ready;
}
