package com.veltatix.plane.ui.loan;

import static com.veltatix.plane.v.MainActivityTest.dialogText;
import static com.veltatix.plane.v.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ui.loan.FormLoadCallback;
import app.ui.loan.ListLoadCallback;
import app.ui.loan.SubmitResultCallback;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.Message;
import com.veltatix.plane.bean.NoticeBean;
import com.veltatix.plane.v.MainActivityTest;

import java.util.Arrays;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The notice list, the message centre and the bank card, each started with the Intent its caller builds; server
 * answers are handed to the screens' own callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesAndCardTest {

    @Before
    public void freshStore() throws Exception {
        MainActivityTest.freshStart();
    }

    @After
    public void leaveStoreEmpty() {
        MainActivityTest.clearStore();
    }

    // the notices (opened by the product list's notice bar): the request fails (retry dialog, confirm asks again);
    // the answer lists the notices; the messages link opens the message centre
    @Test
    public void noticeList() throws Exception {
        RecordListActivity notices = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        waitFor(() -> notices.loadingDialog == null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals(notices.getString(R.string.fi), dialogText(retry));
        retry.findViewById(R.id.og).performClick();
        assertTrue(notices.loadingDialog.isShowing());
        waitFor(() -> notices.loadingDialog == null);

        NoticeBean notice = new NoticeBean();
        notice.content = "Repay on time";
        new ListLoadCallback(notices).onResult(Arrays.asList(notice));
        notices.recyclerView.measure(0, 0);
        notices.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("Repay on time",
                ((TextView) notices.recyclerView.getChildAt(0).findViewById(R.id.pl)).getText().toString());

        notices.messagesText.performClick();
        assertEquals(MessageListActivity.class.getName(),
                shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        ShadowDialog.getLatestDialog().findViewById(R.id.of).performClick();
        assertTrue(notices.isFinishing());
    }

    // the message centre: the request fails (toast "no messages"); the answer lists the messages marked unread or
    // read; tapping an unread one marks it read
    @Test
    public void messageList() throws Exception {
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(messages.getString(R.string.jn), ShadowToast.getTextOfLatestToast());

        Message unread = new Message();
        unread.msgId = 5;
        unread.msgBody = "Your loan is due";
        unread.createTime = "1700000000000";
        new FormLoadCallback(messages).onResult(Arrays.asList(unread));
        View row = messages.listView.getAdapter().getView(0, null, messages.listView);
        TextView body = row.findViewById(R.id.pw);
        assertEquals("Your loan is due  " + messages.getString(R.string.o5), body.getText().toString());
        body.performClick();
        assertTrue(unread.isRead());
        row = messages.listView.getAdapter().getView(0, null, messages.listView);
        assertEquals("Your loan is due  " + messages.getString(R.string.o6),
                ((TextView) row.findViewById(R.id.pw)).getText().toString());
    }

    // the bank card: submit waits for the consent box; the code has no check on an empty card number, the request
    // is made and fails (toast); the answer closes the screen
    @Test
    public void bankCard() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BankCardBindActivity.open(caller);
        BankCardBindActivity card = Robolectric.buildActivity(BankCardBindActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertFalse(card.submitButton.isEnabled());
        card.agreeCheckBox.performClick();
        assertTrue(card.submitButton.isEnabled());
        card.bankCodeEdit.setText("BCA");
        assertEquals("", card.cardNoEdit.getText().toString());
        card.submitButton.performClick();
        assertTrue(card.loadingDialog.isShowing());
        waitFor(() -> card.loadingDialog == null);
        assertEquals(card.getString(R.string.fi), ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());

        new SubmitResultCallback(card).onResult(ResponseBody.create(null, ""));
        assertTrue(card.isFinishing());
    }
}
