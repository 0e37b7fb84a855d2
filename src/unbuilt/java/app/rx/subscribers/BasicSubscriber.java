/*
 * Base for a ReactiveSubscriber that forwards to another ReactiveSubscriber and hands itself
 * downstream as the subscription, so request and cancel reach the stored upstream. The done flag
 * lets only the first of onComplete or onError through. clear and isEmpty use the queue directly,
 * so onSubscribe must first have received a FusionSubscription.
 */
package app.rx.subscribers;

import reactive.ReactiveSubscriber;
import fuseable.FusionQueue;
import fuseable.FusionSubscription;
import streams.Subscription;
import subscriptions.SubscriptionHelper;

public abstract class BasicSubscriber implements ReactiveSubscriber, FusionSubscription {
    public final ReactiveSubscriber downstream;
    public Subscription upstream;
    public boolean done;
    public FusionSubscription queue;
    public int sourceMode;

    public BasicSubscriber(ReactiveSubscriber actual) {
        this.downstream = actual;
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
        if (this.done) {
            com.bumptech.glide.c_2.C(t);
        } else {
            this.done = true;
            this.downstream.onError(t);
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // When validate returns false, nothing is stored and the downstream is not told.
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
        // offer always throws, so downstream can only read this queue and values come from
        // upstream.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public int requestFusion(int mode) {
        FusionQueue qs = this.queue;
        // The 4 bit in mode refuses fusion at once with 0; a nonzero mode granted by upstream is
        // kept in sourceMode.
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
