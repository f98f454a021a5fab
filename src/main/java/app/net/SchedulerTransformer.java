/*
 * Observable transformer that runs upstream subscription work on the RxJava io scheduler and
 * delivers emissions on the Android main thread, for use through compose.
 */
package app.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerTransformer implements ObservableTransformer {
    public ObservableSource apply(Observable upstream) {
        Scheduler scheduler = Schedulers.io();
        return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }
}
