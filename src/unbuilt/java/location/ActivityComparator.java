/*
 * Orders Play services activity objects, with the int type choosing which kind the comparator
 * expects: 0 for ActivityTransition, any other value for DetectedActivity. Both branches cast,
 * null-check through Preconditions, and compare on two integer keys. A list that mixes kinds, or
 * holds the wrong kind for the type, fails with a ClassCastException.
 */
package location;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class ActivityComparator implements Comparator {

    public final int type;

    public ActivityComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Type 0 orders transitions by activity type, then transition type;
        // otherwise activities are ordered by descending confidence, then type.
        switch (type) {
            case 0: {
                ActivityTransition activityTransition = (ActivityTransition) a;
                ActivityTransition activityTransition2 = (ActivityTransition) b;

                Preconditions.checkNotNull(activityTransition);
                Preconditions.checkNotNull(activityTransition2);

                int first = activityTransition.getActivityType();
                int second = activityTransition2.getActivityType();

                if (first != second) {
                    // For example, activity types 3 and 7 give -1 without looking at transition
                    // types. Only equal activity types fall through to the second key.
                    return first < second ? -1 : 1;
                }

                first = activityTransition.getTransitionType();
                second = activityTransition2.getTransitionType();

                if (first == second) {
                    return 0;
                }
                return first < second ? -1 : 1;
            }
            default: {
                DetectedActivity detectedActivity = (DetectedActivity) a;
                DetectedActivity detectedActivity2 = (DetectedActivity) b;
                Preconditions.checkNotNull(detectedActivity);
                Preconditions.checkNotNull(detectedActivity2);
                // The arguments are swapped here. With a at confidence 80 and b at 45, 45 is
                // compared to 80, giving -1, so the more confident activity comes first.
                int byConfidence = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(detectedActivity.getConfidence());
                if (byConfidence == 0) {
                    // Ties on confidence fall back to type in normal argument order, so types 2
                    // and 5 give -1.
                    return Integer.valueOf(detectedActivity.getType()).compareTo(detectedActivity2.getType());
                }
                return byConfidence;
            }
        }
    }
}
