/*
 * Holds one shared, stateless SchedulerTransformer so callers reuse the same instance.
 */
package app.net;

import io.reactivex.ObservableTransformer;

public class SchedulersHolder {
    public static final ObservableTransformer transformer = new SchedulerTransformer();
}
