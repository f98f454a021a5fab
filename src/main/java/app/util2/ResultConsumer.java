/*
 * Routes an RxJava permission result to a Callback, first reporting a granted or denied event
 * through AccountRepository.
 */
package app.util2;

import app.data.remote.AccountRepository;
import app.analytics.FlowStages;
import app.permission.Permission;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer<Permission> {
    public final Callback handler;

    public ResultConsumer(Callback handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if (permission.granted) {
            AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.GRANTED);
            handler.onSuccess(permission);
        } else {
            AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.DENIED);
            // For a denial, shouldShowRationale picks between onRetry and onFailure; the event is
            // always reported before either callback runs.
            if (permission.shouldShowRationale) {
                handler.onRetry(permission);
            } else {
                handler.onFailure(permission);
            }
        }
    }
}
