/*
 * Turns a stream of fused location updates into a one-shot answer. The first onLocationResult
 * completes the shared task with the newest location in that batch, then unregisters this same
 * callback from the client. trySetResult is used, so a further delivery that arrives before the
 * removal takes effect leaves the task unchanged instead of throwing.
 */
package location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationUpdateCallback extends LocationCallback {

    public final TaskCompletionSource taskSource;
    public final FusedLocationProviderClient client;

    public LocationUpdateCallback(FusedLocationProviderClient client, TaskCompletionSource taskSource) {
        super();
        this.client = client;
        this.taskSource = taskSource;
    }

    /**
     * Availability changes are ignored, so if no result ever arrives the task stays incomplete.
     */
    @Override
    public final void onLocationAvailability(LocationAvailability availabilityResult) {
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // Deliver a single location, then stop listening.
        taskSource.trySetResult(locationResult.getLastLocation());
        client.removeLocationUpdates(this);
    }
}
