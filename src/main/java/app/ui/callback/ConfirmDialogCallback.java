/*
 * Dialog callback for CitySelectActivity. Confirming reloads the city list through reloadCities.
 * Cancelling removes the page from its areaActivityStack without finishing it.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.CitySelectActivity;

public class ConfirmDialogCallback implements BaseDialog.DialogCallback {

            public final CitySelectActivity page;

            public ConfirmDialogCallback(CitySelectActivity page) {
                this.page = page;
            }

            @Override
            public void onConfirm() {
                CitySelectActivity.reloadCities(page);
            }

            @Override
            public void cancel() {
                page.areaActivityStack.remove(page);
            }

}
