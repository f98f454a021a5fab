package com.veltatix.plane.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import app.net.PipelineRecorder;
import app.promo.XorStrings;
import app.ui.callback.ContactSubmitCallback;
import app.ui.callback.PersonalInfoCallback;
import app.ui.callback.ProfileUploadCallback;
import app.ui.callback.RegionLoadCallback;
import app.ui.callback.RegionsCallback;
import app.ui.callback.RegionsLoadCallback;
import app.ui.callback.RegionsResultCallback;
import app.ui.callback.UploadResultCallback;
import app.util2.PrefsStore;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.BaseResponse;
import com.veltatix.plane.bean.RegionData;
import com.veltatix.plane.camera.CameraActivity;
import com.veltatix.plane.widget.title.Title;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The certification jobs, each from where the app starts it. Every request is refused before it is sent (blank
 * header names, README): each screen shows its retry dialog with the text of R.string.fi; a server's answer is
 * handed to the screen's own callback as the repository would hand it on.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {

    public Dialog lastMessage;

    @Before
    public void freshStoreAndServer() throws Exception {
        // the store's keys are blank: one entry that String and Boolean writes share
        PrefsStore.application.getSharedPreferences(PrefsStore.prefsName, 0).edit().clear().commit();
        System.setProperty("plane.rest.url", PipelineRecorder.server().url("/").toString());
    }

    /** Waits for the next message dialog (the answers come back from RxJava's io thread). */
    public Dialog awaitMessage() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != lastMessage && latest.isShowing() && latest.findViewById(R.id.og) != null) {
                lastMessage = latest;
                return latest;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no message dialog");
    }

    public String nextMessage() throws InterruptedException {
        return ((TextView) awaitMessage().findViewById(R.id.on)).getText().toString();
    }

    /** Opens a screen from the intent its caller started: laid out with its title; its first load is refused. */
    public <T extends Activity> T open(Class<T> type, Intent intent, int title) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Title titleBar = (Title) activity.findViewById(R.id.title);
        assertEquals(activity.getString(title), titleBar.titleText.getText().toString());
        assertEquals(activity.getString(R.string.fi), nextMessage());
        assertFalse(activity.isFinishing());
        return activity;
    }

    /** The certification centre as the loan page opens it (amount, period, product id). */
    public PersonalInfoActivity openHub() throws InterruptedException {
        Activity loanPage = Robolectric.setupActivity(Activity.class);
        PersonalInfoActivity.openPersonalInfoActivityFromLoan(loanPage, 1500000.0, 14, 7L);
        return open(PersonalInfoActivity.class, shadowOf(loanPage).getNextStartedActivity(), R.string.m0);
    }

    /** One of the hub's rows tapped (its load was refused: the "may be edited" flag is not stored). */
    public Intent openFromHub(int row) throws InterruptedException {
        PersonalInfoActivity hub = openHub();
        hub.findViewById(row).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    public static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    public void pickFromList(BaseActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.selectDialog.recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        activity.selectDialog.dialog.onBackPressed(); // the list stays open after a pick until it is closed
    }

    public Intent pickRegion(Activity level, RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(level).getNextStartedActivity();
    }

    public static RegionData regions(String... idsAndNames) {
        RegionData data = new RegionData();
        data.regions = new ArrayList<>();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            RegionData.RegionsBean bean = new RegionData.RegionsBean();
            bean.id = idsAndNames[i];
            bean.name = idsAndNames[i + 1];
            data.regions.add(bean);
        }
        return data;
    }

    /** The camera's result as CameraActivity hands it back: result code 20, the photo's path under its key. */
    public static Intent photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return new Intent().putExtra(XorStrings.decode(""), file.getPath());
    }

    @Test
    public void hubShowsTheDonePartsButCannotApply() throws Exception {
        PersonalInfoActivity hub = openHub();
        // the four extra keys are blank: only the product id (a long) stays, "from the loan page" reads false
        assertEquals(7L, hub.timestamp);
        assertEquals(View.GONE, hub.requestCameraButton.getVisibility());

        ApplicationProgress progress = new ApplicationProgress();
        progress.personalInfoPart = true;
        progress.contactPart = true;
        new PersonalInfoCallback(hub).onResult(new Pair<>(progress, null));
        assertEquals(View.VISIBLE, hub.statusTextOne.getVisibility());
        assertEquals(View.GONE, hub.statusTextTwo.getVisibility());
        assertEquals(View.VISIBLE, hub.statusTextThree.getVisibility());
        assertEquals(View.GONE, hub.statusTextFour.getVisibility());
        assertFalse(hub.requestCameraButton.isEnabled());
        assertTrue(UserSession.isFirstLaunch()); // no loan yet: the forms may be edited

        progress.employmentPart = true;
        progress.filePart = true;
        new PersonalInfoCallback(hub).onResult(new Pair<>(progress, null));
        assertTrue(hub.requestCameraButton.isEnabled());

        int[] rows = {R.id.kn, R.id.m1, R.id.l6, R.id.kh};
        Class<?>[] forms = {PassengerInfoActivity.class, AddressEditActivity.class, EmergencyContactActivity.class,
                AuthInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            assertEquals(forms[i].getName(), nextScreen(hub));
        }
    }

    @Test
    public void personalInfoPickersAndRadioFillTheFormUntilTheBlankBirthday() throws Exception {
        PassengerInfoActivity form = open(PassengerInfoActivity.class, openFromHub(R.id.kn), R.string.mk);
        form.nameEdit.setText("Siti Rahma");
        form.idCardEdit.setText("3201010101900001");
        // list picker: the ID types' keys are blank, one label is left; the pick is written into the field
        form.certTypeLayout.performClick();
        pickFromList(form, 0);
        assertEquals(form.getString(R.string.ln), form.certTypeEdit.getText().toString());
        // radio: both gender codes are blank
        form.maleButton.performClick();
        assertTrue(form.maleButton.isChecked());
        assertEquals("", form.gender);
        // date picker: the date format is blank, the picked birthday is written as ""
        form.birthdayLayout.performClick();
        form.datePickerDialog.updateDate(1990, 0, 15);
        form.datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("", form.birthdayEdit.getText().toString());

        form.submitButton.performClick();
        assertEquals(form.getString(R.string.k0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void regionLevelsLoadTheirListsAndHandThePickOn() throws Exception {
        PassengerInfoActivity form = open(PassengerInfoActivity.class, openFromHub(R.id.kn), R.string.mk);
        form.addressLayout.performClick();
        RegionSelectActivity provinces =
                open(RegionSelectActivity.class, shadowOf(form).getNextStartedActivity(), R.string.mu);
        new RegionsResultCallback(provinces).onResult(regions("31", "DKI Jakarta", "32", "Jawa Barat"));
        ProvinceSelectActivity cities = open(ProvinceSelectActivity.class,
                pickRegion(provinces, provinces.regionList, 1), R.string.screens_kyc_city_title);
        assertEquals("32", cities.regionId);
        new RegionsLoadCallback(cities).onResult(regions("3201", "Bogor"));
        CitySelectActivity districts = open(CitySelectActivity.class,
                pickRegion(cities, cities.regionList, 0), R.string.screens_kyc_district_title);
        assertEquals("3201", districts.regionId);
        new RegionLoadCallback(districts).onResult(regions("320101", "Cibinong"));
        DistrictSelectActivity areas = open(DistrictSelectActivity.class,
                pickRegion(districts, districts.regionList, 0), R.string.screens_kyc_area_title);
        assertEquals("320101", areas.regionId);
        new RegionsCallback(areas).onResult(regions("32010101", "Pakansari"));
        assertNull(pickRegion(areas, areas.regionList, 0));

        // the pick closes the four levels and goes back to the form
        assertTrue(provinces.isFinishing() && cities.isFinishing() && districts.isFinishing() && areas.isFinishing());
        assertFalse(form.isFinishing());
        // the four names' keys are blank: the one entry keeps the last pick
        assertEquals("Pakansari", UserSession.preferences.getString(UserSession.KEY_PROVINCE));
        // the event is posted untagged and the form is subscribed under the blank tag: the address stays empty
        assertEquals("", form.addressTextEdit.getText().toString());
    }

    @Test
    public void jobFormPickersAndChecksStopAtTheRegion() throws Exception {
        AddressEditActivity job = open(AddressEditActivity.class, openFromHub(R.id.m1), R.string.screens_kyc_job_title);
        job.companyNameEdit.setText("PT Maju Jaya");
        job.professionLayout.performClick();
        pickFromList(job, 0);
        job.salaryLayout.performClick();
        pickFromList(job, 0);
        job.phoneEdit.setText("0215550123");
        // the options' keys are blank: one label each is left
        assertEquals(job.getString(R.string.et), job.professionEdit.getText().toString());
        assertEquals(job.getString(R.string.fe), job.salaryEdit.getText().toString());
        job.regionLayout.performClick();
        assertEquals(RegionSelectActivity.class.getName(), nextScreen(job));

        // the company region comes back only over the event bus (not delivered, see the region pickers)
        job.submitButton.performClick();
        assertEquals(job.getString(R.string.screens_kyc_job_region_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsAreTypedCheckedAndSubmitted() throws Exception {
        EmergencyContactActivity contacts = open(EmergencyContactActivity.class, openFromHub(R.id.l6), R.string.kf);
        // the phone book: the pick intent's action and type are blank, nothing takes it
        contacts.mFirstContactLayout.performClick();
        assertNull(shadowOf(contacts).getNextStartedActivity());

        contacts.mFirstName.setText("Budi");
        contacts.mFirstMobile.setText("081234567890");
        contacts.mSubmit.performClick();
        assertEquals(contacts.getString(R.string.j6), ShadowToast.getTextOfLatestToast());
        contacts.mFirstRelationLayout.performClick();
        pickFromList(contacts, 0);
        contacts.mSecondName.setText("Ani");
        contacts.mSecondMobile.setText("081298765432");
        contacts.mSecondRelationLayout.performClick();
        pickFromList(contacts, 0);
        assertEquals(contacts.getString(R.string.jw), contacts.mSecondRelation.getText().toString());
        contacts.mSubmit.performClick();
        assertEquals(2, contacts.contacts.size());
        assertEquals("", contacts.contacts.get(1).getRelation()); // the relation keys are blank
        assertEquals(contacts.getString(R.string.fi), nextMessage());

        new ContactSubmitCallback(contacts).onResult(null);
        assertEquals(AuthInfoActivity.class.getName(), nextScreen(contacts));
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void contactPickedFromThePhoneBookFillsItsRow() throws Exception {
        // a phone book that takes the pick intent as the code builds it (its action and type are blank)
        Intent pick = new Intent("");
        pick.setType("");
        ResolveInfo book = new ResolveInfo();
        book.activityInfo = new ActivityInfo();
        book.activityInfo.packageName = "phone.book";
        book.activityInfo.name = "phone.book.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, book);
        Robolectric.setupContentProvider(PhoneBook.class, "phone.book");

        EmergencyContactActivity contacts = open(EmergencyContactActivity.class, openFromHub(R.id.l6), R.string.kf);
        contacts.mSecondContactLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(contacts).getNextStartedActivityForResult();
        assertEquals(2, picker.requestCode);
        Intent picked = new Intent().setData(Uri.parse("content://phone.book/7"));
        shadowOf(contacts).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertEquals("Budi", contacts.mSecondName.getText().toString());
        assertEquals("081234567890", contacts.mSecondMobile.getText().toString());

        // the same contact again, for another row: refused as a duplicate, the row stays empty
        contacts.mThirdContactLayout.performClick();
        picker = shadowOf(contacts).getNextStartedActivityForResult();
        shadowOf(contacts).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertEquals("", contacts.mThirdName.getText().toString());
    }

    /** The phone book's contact: number first, then name, as the screen reads its two columns. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"number", "name"});
            cursor.addRow(new Object[] {"081234567890", "Budi"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void idPhotosComeFromTheCameraAndTheirUploadIsRetried() throws Exception {
        AuthInfoActivity auth = open(AuthInfoActivity.class, openFromHub(R.id.kh), R.string.jq);
        auth.mFrontImage.performClick();
        auth.takePhotoDialog.actionButton.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(CameraActivity.REQUEST_CODE_KTP_FRONT, camera.requestCode);
        Intent front = photo(auth, "front.jpg");
        shadowOf(auth).receiveResult(camera.intent, CameraActivity.RESULT_CODE, front);
        assertEquals(auth.getString(R.string.fi), nextMessage());
        lastMessage.findViewById(R.id.og).performClick(); // retry: uploaded again
        assertEquals(auth.getString(R.string.fi), nextMessage());

        auth.mBackImage.performClick();
        auth.takePhotoDialog.actionButton.performClick();
        camera = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(CameraActivity.REQUEST_CODE_KTP_HANDHELD, camera.requestCode);
        shadowOf(auth).receiveResult(camera.intent, CameraActivity.RESULT_CODE, photo(auth, "back.jpg"));
        assertEquals(auth.getString(R.string.fi), nextMessage());

        BaseResponse uploaded = new BaseResponse();
        uploaded.code = ""; // the success code is blank
        new ProfileUploadCallback(auth, new File(CameraActivity.getResult(front)), "").onResult(uploaded);
        assertTrue(auth.isFrontDone);
        // the hub's load was refused, the "may be edited" flag was never stored: photos locked, no submit button
        assertEquals(auth.getString(R.string.ao), nextMessage());
        assertFalse(auth.mBackImage.isEnabled());
        assertEquals(View.GONE, auth.mSubmitBtn.getVisibility());
    }

    @Test
    public void workProofPhotosAreTakenUploadedAndSaved() throws Exception {
        AuthInfoActivity auth = open(AuthInfoActivity.class, openFromHub(R.id.kh), R.string.jq);
        auth.mDocumentLayout.performClick();
        ShadowActivity.IntentForResult started = shadowOf(auth).getNextStartedActivityForResult();
        DocumentUploadActivity documents = open(DocumentUploadActivity.class, started.intent, R.string.jr);
        documents.mFirstPhotoLayout.performClick();
        documents.takePhotoDialog.actionButton.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(documents).getNextStartedActivityForResult();
        assertEquals(CameraActivity.REQUEST_CODE_JOB, camera.requestCode);
        Intent card = photo(documents, "card.jpg");
        shadowOf(documents).receiveResult(camera.intent, CameraActivity.RESULT_CODE, card);
        assertEquals(documents.getString(R.string.fi), nextMessage());
        lastMessage.findViewById(R.id.og).performClick(); // retry: uploaded again
        assertEquals(documents.getString(R.string.fi), nextMessage());

        new UploadResultCallback(documents, new File(CameraActivity.getResult(card)), "").onResult(null);
        assertTrue(documents.mSubmitBtn.isEnabled());
        documents.mSubmitBtn.performClick();
        assertTrue(documents.isFinishing());
        shadowOf(auth).receiveResult(started.intent, shadowOf(documents).getResultCode(),
                shadowOf(documents).getResultIntent());
        assertTrue(auth.isSaveReturn);
    }
}
