package app.ui.product;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.dialog.BaseDialog;
import app.util2.UserSession;

import com.veltatix.plane.v.dh.ProductListFragment;

/**
 * The consent dialog of the decoy home page: confirm records the consent, cancel leaves the app (as
 * app.listeners.ReconfirmDialogListener does for the home page).
 */
public class ExitDialogCallback implements BaseDialog.DialogCallback {

    public final ProductListFragment fragment;

    public ExitDialogCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancel() {
        fragment.activity.finish();
    }

    @Override
    public void onConfirm() {
        UserSession.setAgreed(true);
        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.RECONFIRMED);
    }
}
