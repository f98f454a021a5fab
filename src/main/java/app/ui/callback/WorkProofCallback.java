/*
 * Applies WorkProofFlags to DocumentUploadActivity. The submit flag is stored on the page and,
 * when true, enables the submit button. Each of the five document flags that is true switches the
 * matching photo, first to fifth, to the h2 drawable. refreshViews runs after every reply, and a
 * failure shows a dialog whose UploadDialogCallback retries or closes the page.
 */
package app.ui.callback;

import cn.veltatix.plane.org.R;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.helper.DialogHelper;
import app.util.log.LogUtils;
import app.util2.Logger;

import com.veltatix.plane.bean.WorkProofFlags;
import com.veltatix.plane.emergency.DocumentUploadActivity;

public class WorkProofCallback implements ValueListener {

            public final DocumentUploadActivity activity;

            public WorkProofCallback(DocumentUploadActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onResult(Object data) {
                WorkProofFlags w = (WorkProofFlags) data;
                activity.dismissLoadingDialog();
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                if (w != null) {
                    // The flag is written to the page and then read back, so the button follows
                    // the stored value. A false value leaves the button's enabled state as it was
                    // rather than disabling it.
                    DocumentUploadActivity.setResultSaved(activity, w.isSubmitWorkProofImage());
                    if (DocumentUploadActivity.isResultSaved(activity)) {
                        DocumentUploadActivity.getSubmitButton(activity).setEnabled(true);
                    }
                    // A false flag leaves its photo untouched, so that photo keeps whatever image
                    // it had before.
                    if (w.isEmployeeCard()) {
                        DocumentUploadActivity.getFirstPhoto(activity).setImageResource(R.drawable.h2);
                    }
                    if (w.isPaySlip()) {
                        DocumentUploadActivity.getSecondPhoto(activity).setImageResource(R.drawable.h2);
                    }
                    if (w.isOfficeStatement()) {
                        DocumentUploadActivity.getThirdPhoto(activity).setImageResource(R.drawable.h2);
                    }
                    if (w.isBankBill()) {
                        DocumentUploadActivity.getFourthPhoto(activity).setImageResource(R.drawable.h2);
                    }
                    if (w.isOther()) {
                        DocumentUploadActivity.getFifthPhoto(activity).setImageResource(R.drawable.h2);
                    }
                }
                // This call sits outside the null check, so the views refresh even when the reply
                // carried no flags.
                DocumentUploadActivity.refreshViews(activity);

            }

            @Override
            public void onFailure(String code, String message) {
                activity.dismissLoadingDialog();
                LogUtils.logLocalized("", new StringBuilder(), code, "", message, XorStrings.decrypt(""));
                DialogHelper.showDialog(activity, message, new UploadDialogCallback(this));

            }

}
