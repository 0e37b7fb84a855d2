/*
 * Base for an operator between an upstream Subscription and a downstream Observer that passes on
 * at most one terminal signal and presents itself to the downstream as a FusionSubscription.
 * onSubscribe must run first: it stores the upstream and, when that upstream is fusable, keeps it
 * as the queue used by clear, isEmpty and requestFusion.
 */
package app.rx.subscribers;

import fuseable.FusionQueue;
import fuseable.FusionSubscription;
import fuseable.Observer;
import streams.Subscription;
import subscriptions.SubscriptionHelper;

public abstract class FuseableSubscriber implements Observer, FusionSubscription {
    public final Observer downstream;
    public Subscription upstream;
    public boolean done;
    public FusionSubscription queue;
    public int sourceMode;

    public FuseableSubscriber(Observer actual) {
        this.downstream = actual;
    }

    /**
     * Cancels the upstream before reporting, so no further upstream signals follow the error.
     */
    public final void fail(Throwable t) {
        com.bumptech.glide.d_2.I(t);
        this.upstream.cancel();
        onError(t);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // A second terminal event is not forwarded; the throwable goes to c_2.C instead.
        if (this.done) {
            com.bumptech.glide.c_2.C(t);
        } else {
            this.done = true;
            this.downstream.onError(t);
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof FusionSubscription) {
                this.queue = (FusionSubscription) s;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public int requestFusion(int mode) {
        FusionQueue qs = this.queue;
        // Returns 0, meaning no fusion, when upstream is not fusable or mode has the 4 bit set;
        // otherwise it returns the upstream's answer and keeps any nonzero answer in sourceMode.
        if (qs == null || (mode & 4) != 0) {
            return 0;
        }
        int m = qs.requestFusion(mode);
        if (m != 0) {
            this.sourceMode = m;
        }
        return m;
    }
}
