package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import app.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class MessageViewTest {

    @Test
    public void confirmAndCancelCloseTheDialogAndReachItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        BaseDialog.DialogCallback callback = new BaseDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };

        MessageView confirmed = new MessageView(activity, "Delete the card?");
        confirmed.callback = callback;
        confirmed.show();
        assertEquals("Delete the card?", confirmed.messageView.getText().toString());
        confirmed.confirmView.performClick();
        assertFalse(confirmed.isShowing());

        MessageView cancelled = new MessageView(activity, "Delete the card?");
        cancelled.callback = callback;
        cancelled.show();
        cancelled.cancelView.performClick();
        assertFalse(cancelled.isShowing());

        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }
}
