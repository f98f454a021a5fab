/*
 * Any click calls finishWithResult on the DocumentUploadActivity given at construction; the
 * clicked view is not used.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.DocumentUploadActivity;

/**
 * Click listener for the document upload page.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final DocumentUploadActivity page;

    public SubmitClickListener(DocumentUploadActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        DocumentUploadActivity.finishWithResult(page);
    }

}
