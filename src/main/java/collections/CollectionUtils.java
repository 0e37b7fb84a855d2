/*
 * Small collection helpers.
 */
package collections;

import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns the items as a fixed-size list in the array's order.
     */
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }
}
