/*
 * Shows and edits a list of up to five emergency contacts, each with a name, a phone number and a
 * relation. initData loads the saved records through AccountRepository, and fillContactViews
 * copies that list into the view slots in reverse order and locks the form when canEdit is false.
 * Tapping a contact row calls selectContact with a slot number, and onActivityResult reads a phone
 * and name from the returned content URI, rejecting duplicates across slots through
 * checkDuplicate. The submit button rebuilds the contacts list from the fields, validates each
 * visible slot and sends the list with updateRecords. contactCount is shared state: it sets how
 * many slots submit validates and how far the add row has expanded the form.
 */
package com.veltatix.plane.emergency;

import app.helper.DialogHelper;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.log.LogUtils;
import app.labels.options.RelationOptions;
import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.util2.UserSession;
import app.ui.callback.BackClickListener;
import app.ui.callback.ListLoadCallback;
import app.ui.callback.ContactSubmitCallback;
import app.ui.callback.ConfirmOnlyCallback;
import app.widget.toast.ToastUtil;
import app.analytics.FlowStages;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.ContactInfo;
import com.veltatix.plane.widget.title.Title;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The activity is its own View.OnClickListener, so every row, the add row and the submit button
 * registered in initView lead to the single onClick switch keyed by view id.
 */
public class EmergencyContactActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = XorStrings.decrypt("");

    public Title mTitle;

    public RelativeLayout mFirstContactLayout;
    public EditText mFirstMobile;
    public EditText mFirstName;

    public RelativeLayout mFirstRelationLayout;
    public EditText mFirstRelation;

    public RelativeLayout mSecondContactLayout;
    public EditText mSecondMobile;
    public EditText mSecondName;

    public RelativeLayout mSecondRelationLayout;
    public EditText mSecondRelation;

    public RelativeLayout mThirdContactLayout;
    public LinearLayout mThirdContactContainer;
    public EditText mThirdMobile;
    public EditText mThirdName;

    public RelativeLayout mThirdRelationLayout;
    public EditText mThirdRelation;

    public RelativeLayout mFourthContactLayout;
    public LinearLayout mFourthContactContainer;
    public EditText mFourthMobile;
    public EditText mFourthName;

    public RelativeLayout mFourthRelationLayout;
    public EditText mFourthRelation;

    public RelativeLayout mFifthContactLayout;
    public LinearLayout mFifthContactContainer;
    public EditText mFifthMobile;
    public EditText mFifthName;
    public RelativeLayout mFifthRelationLayout;
    public EditText mFifthRelation;

    public RelativeLayout addContactLayout;

    public Button mSubmit;

    /**
     * Number of contact slots in use. It starts at 2 because the first two slots have no hidden
     * container, the add row raises it up to 5, and fillContactViews overwrites it with the loaded
     * record count.
     */
    public int contactCount = 2;
    /**
     * One list serves three uses: it receives loaded records, fillContactViews reverses it in
     * place, and submit clears and rebuilds it before passing it to updateRecords.
     */
    public List<ContactInfo> contacts;
    public RelationOptions relationHelper;
    /**
     * Read only by fillContactViews, which disables every row and hides submit when it is false.
     */
    public boolean canEdit;
    @Override
    public int initContentView() {
        return R.layout.c_;
    }

    @Override
    public void initData() {
        canEdit = UserSession.isFirstLaunch();
        relationHelper = new RelationOptions(this);
        contacts = new ArrayList<>();
        // The loading dialog is shown before the request, and the returned handle is kept in the
        // inherited disposable field.
        showLoadingDialog();
        disposable = AccountRepository.getInstance().getRecordList(new ListLoadCallback(this));
    }

    /**
     * Static accessors take the activity as an argument so that code holding an instance can read
     * or reload its contacts, fill its views or resubmit.
     */
    public static List getContacts(EmergencyContactActivity instance) {
        return instance.contacts;
    }

    /**
     * Repeats the load request from initData for the given instance, with the same loading dialog
     * and callback type.
     */
    public static void loadContacts(EmergencyContactActivity instance) {
        instance.showLoadingDialog();
        instance.disposable = AccountRepository.getInstance().getRecordList(new ListLoadCallback(instance));
    }

    @Override
    public void initView() {
        mTitle = findViewById(R.id.title);
        mTitle.setupButtons(false, true);
        mTitle.setTitleText(getString(R.string.kf));
        mTitle.setButtonListeners(new BackClickListener(this), null);

        mFirstContactLayout = findViewById(R.id.kr);
        mFirstContactLayout.setOnClickListener(this);
        mFirstMobile = findViewById(R.id.dt);
        mFirstName = findViewById(R.id.r);

        mFirstRelationLayout = findViewById(R.id.kw);
        mFirstRelationLayout.setOnClickListener(this);
        mFirstRelation = findViewById(R.id.dy);

        mSecondContactLayout = findViewById(R.id.ks);
        mSecondContactLayout.setOnClickListener(this);
        mSecondMobile = findViewById(R.id.du);
        mSecondName = findViewById(R.id.dp);

        mSecondRelationLayout = findViewById(R.id.kx);
        mSecondRelationLayout.setOnClickListener(this);
        mSecondRelation = findViewById(R.id.dz);

        mThirdContactLayout = findViewById(R.id.kt);
        mThirdContactLayout.setOnClickListener(this);
        mThirdMobile = findViewById(R.id.dv);
        mThirdName = findViewById(R.id.dq);

        mThirdRelationLayout = findViewById(R.id.ky);
        mThirdRelationLayout.setOnClickListener(this);
        mThirdRelation = findViewById(R.id.e0);

        // Only slots three to five have containers, and these are what the add row and
        // fillContactViews make visible; slots one and two are always shown.
        mThirdContactContainer = findViewById(R.id.gj);

        mFourthContactLayout = findViewById(R.id.ku);
        mFourthContactLayout.setOnClickListener(this);
        mFourthMobile = findViewById(R.id.dw);
        mFourthName = findViewById(R.id.dr);

        mFourthRelationLayout = findViewById(R.id.kz);
        mFourthRelationLayout.setOnClickListener(this);
        mFourthRelation = findViewById(R.id.e1);

        mFourthContactContainer = findViewById(R.id.gk);

        mFifthContactLayout = findViewById(R.id.kv);
        mFifthContactLayout.setOnClickListener(this);
        mFifthMobile = findViewById(R.id.dx);
        mFifthName = findViewById(R.id.ds);
        mFifthRelationLayout = findViewById(R.id.l0);
        mFifthRelationLayout.setOnClickListener(this);
        mFifthRelation = findViewById(R.id.e2);

        mFifthContactContainer = findViewById(R.id.gl);

        addContactLayout = findViewById(R.id.kg);
        addContactLayout.setOnClickListener(this);

        mSubmit = findViewById(R.id.aj);
        mSubmit.setOnClickListener(this);
    }

    /**
     * Needs initView to have run, since every view field is dereferenced here. It first applies
     * the editable state, then writes each record's name, mobile and relation text into the
     * matching slot.
     */
    public static void fillContactViews(EmergencyContactActivity instance) {
        // In read-only mode a message dialog is shown and submit is removed. The setEnabled calls
        // below run either way, so with canEdit true they re-enable the rows.
        if (!instance.canEdit) {
            DialogHelper.showMessage(instance, instance.getString(R.string.ao));
            instance.mSubmit.setVisibility(View.GONE);
        }
        instance.mFirstContactLayout.setEnabled(instance.canEdit);
        instance.mFirstRelationLayout.setEnabled(instance.canEdit);
        instance.mSecondContactLayout.setEnabled(instance.canEdit);
        instance.mSecondRelationLayout.setEnabled(instance.canEdit);
        instance.mThirdContactLayout.setEnabled(instance.canEdit);
        instance.mThirdRelationLayout.setEnabled(instance.canEdit);
        instance.mFourthContactLayout.setEnabled(instance.canEdit);
        instance.mFourthRelationLayout.setEnabled(instance.canEdit);
        instance.mFifthContactLayout.setEnabled(instance.canEdit);
        instance.mFifthRelationLayout.setEnabled(instance.canEdit);
        instance. addContactLayout.setEnabled(instance.canEdit);

        // With no records the lock state above is still applied, but all fields stay as they were.
        if (instance.contacts == null || instance.contacts.isEmpty()) {
            return;
        }

        int number = instance.contacts.size();
        // Reversal is in place, so the last record lands in the first slot. For example records
        // [A, B, C] become [C, B, A], and C fills the first slot, B the second and A the third.
        Collections.reverse(instance.contacts);

        ContactInfo contact;
        String name;
        String mobile;
        String relation;
        // Set before the switch, so it takes the record count even when the default branch returns
        // without filling anything.
        instance.contactCount = number;
        // Each case falls through to fill the earlier contacts as well; the first one is filled after the switch.
        switch (number) {
            // Sizes above six return here and leave every slot, including the first, unfilled;
            // size 1 breaks straight to the first-slot code after the switch.
            default:
                return;
            case 1:
                break;
            // Six records share the five-record path, so only indices 0 to 4 are shown and the
            // sixth is dropped from the views.
            case 6:
            case 5:
                contact = instance.contacts.get(4);
                name = contact.getName();
                mobile = contact.getMobile();
                // The stored relation value goes through getOption before display; an empty result
                // leaves the relation field untouched.
                relation = instance.relationHelper.getOption(contact.getRelation());
                // Only a non-empty name reveals the fifth container and hides the add row; a
                // record with an empty name still writes its mobile and relation into a container
                // that stays hidden.
                if (!TextUtils.isEmpty(name)) {
                    instance.addContactLayout.setVisibility(View.GONE);
                    instance.mFifthContactContainer.setVisibility(View.VISIBLE);
                    instance.mFifthName.setText(name);
                }
                if (!TextUtils.isEmpty(mobile)) {
                    instance.mFifthMobile.setText(mobile);
                }
                if (!TextUtils.isEmpty(relation)) {
                    instance.mFifthRelation.setText(relation);
                }
            case 4:
                contact = instance.contacts.get(3);
                name = contact.getName();
                mobile = contact.getMobile();
                relation = instance.relationHelper.getOption(contact.getRelation());
                if (!TextUtils.isEmpty(name)) {
                    instance.mFourthContactContainer.setVisibility(View.VISIBLE);
                    instance.mFourthName.setText(name);
                }
                if (!TextUtils.isEmpty(mobile)) {
                    instance.mFourthMobile.setText(mobile);
                }
                if (!TextUtils.isEmpty(relation)) {
                    instance.mFourthRelation.setText(relation);
                }
            case 3:
                contact = instance.contacts.get(2);
                name = contact.getName();
                mobile = contact.getMobile();
                relation = instance.relationHelper.getOption(contact.getRelation());
                if (!TextUtils.isEmpty(name)) {
                    instance.mThirdContactContainer.setVisibility(View.VISIBLE);
                    instance.mThirdName.setText(name);
                }
                if (!TextUtils.isEmpty(mobile)) {
                    instance.mThirdMobile.setText(mobile);
                }
                if (!TextUtils.isEmpty(relation)) {
                    instance.mThirdRelation.setText(relation);
                }
            // The second slot has no container to reveal, so its fields are only filled, never
            // shown or hidden.
            case 2:
                contact = instance.contacts.get(1);
                name = contact.getName();
                mobile = contact.getMobile();
                relation = instance.relationHelper.getOption(contact.getRelation());
                if (!TextUtils.isEmpty(name)) {
                    instance.mSecondName.setText(name);
                }
                if (!TextUtils.isEmpty(mobile)) {
                    instance.mSecondMobile.setText(mobile);
                }
                if (!TextUtils.isEmpty(relation)) {
                    instance.mSecondRelation.setText(relation);
                }
        }

        // Reached for every size from 1 to 6, filling the first slot from index 0 of the reversed
        // list.
        contact = instance.contacts.get(0);
        name = contact.getName();
        mobile = contact.getMobile();
        relation = instance.relationHelper.getOption(contact.getRelation());
        if (!TextUtils.isEmpty(name)) {
            instance.mFirstName.setText(name);
        }
        if (!TextUtils.isEmpty(mobile)) {
            instance.mFirstMobile.setText(mobile);
        }
        if (!TextUtils.isEmpty(relation)) {
            instance.mFirstRelation.setText(relation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other result code is ignored, and the request code is only examined after the picked
        // row is read.
        if (resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            String[] queryFields = new String[]{
                    XorStrings.decrypt(""),
                    XorStrings.decrypt("")
            };
            // The projection order matters: column 0 is read as the phone and column 1 as the
            // name.
            Cursor cursor = getContentResolver().query(contactData, queryFields, null, null, null);
            // Only the first row is used. If there is no row the cursor is closed in the else
            // branch and nothing changes.
            if (cursor != null && cursor.moveToFirst()) {
                String phone = cursor.getString(0);
                String name = cursor.getString(1);
                // The strings are already copied out, so closing here before they are used is
                // fine.
                cursor.close();
                LogUtils.logLocalized("", new StringBuilder(), name, "", phone, TAG);
                // Each branch hands checkDuplicate the other four slots and leaves out the slot
                // being replaced, so picking the same person again for that slot passes. If slot
                // two holds "A" and "123" and "A" is picked for slot three, the names list becomes
                // [A, A] and the pick is rejected.
                if (requestCode == 1) {
                    if (checkDuplicate(name, phone, mSecondName.getText().toString(), mSecondMobile.getText().toString(), mThirdName.getText().toString(), mThirdMobile.getText().toString(), mFourthName.getText().toString(), mFourthMobile.getText().toString(), mFifthName.getText().toString(), mFifthMobile.getText().toString()))
                        return;
                    // On a duplicate the slot keeps its old text. Otherwise both phone and name
                    // are overwritten, while the relation field is left as it was.
                    mFirstMobile.setText(phone);
                    mFirstName.setText(name);
                } else if (requestCode == 2) {
                    if (checkDuplicate(name, phone, mFirstName.getText().toString(), mFirstMobile.getText().toString(), mThirdName.getText().toString(), mThirdMobile.getText().toString(), mFourthName.getText().toString(), mFourthMobile.getText().toString(), mFifthName.getText().toString(), mFifthMobile.getText().toString()))
                        return;
                    mSecondMobile.setText(phone);
                    mSecondName.setText(name);
                } else if (requestCode == 3) {
                    if (checkDuplicate(name, phone, mFirstName.getText().toString(), mFirstMobile.getText().toString(), mSecondName.getText().toString(), mSecondMobile.getText().toString(), mFourthName.getText().toString(), mFourthMobile.getText().toString(), mFifthName.getText().toString(), mFifthMobile.getText().toString()))
                        return;
                    mThirdMobile.setText(phone);
                    mThirdName.setText(name);
                } else if (requestCode == 4) {
                    if (checkDuplicate(name, phone, mFirstName.getText().toString(), mFirstMobile.getText().toString(), mSecondName.getText().toString(), mSecondMobile.getText().toString(), mThirdName.getText().toString(), mThirdMobile.getText().toString(), mFifthName.getText().toString(), mFifthMobile.getText().toString()))
                        return;
                    mFourthMobile.setText(phone);
                    mFourthName.setText(name);
                } else if (requestCode == 5) {
                    if (checkDuplicate(name, phone, mFirstName.getText().toString(), mFirstMobile.getText().toString(), mSecondName.getText().toString(), mSecondMobile.getText().toString(), mThirdName.getText().toString(), mThirdMobile.getText().toString(), mFourthName.getText().toString(), mFourthMobile.getText().toString()))
                        return;
                    mFifthMobile.setText(phone);
                    mFifthName.setText(name);
                }
            } else if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The slot numbers passed here are the same 1 to 5 that onActivityResult tests as
            // request codes.
            case R.id.kr:
                selectContact(1);
                break;
            case R.id.kw:
                showRelationPicker(mFirstRelation);
                break;
            case R.id.ks:
                selectContact(2);
                break;
            case R.id.kx:
                showRelationPicker(mSecondRelation);
                break;
            case R.id.kt:
                selectContact(3);
                break;
            case R.id.ky:
                showRelationPicker(mThirdRelation);
                break;
            case R.id.ku:
                selectContact(4);
                break;
            case R.id.kz:
                showRelationPicker(mFourthRelation);
                break;
            case R.id.kv:
                selectContact(5);
                break;
            case R.id.l0:
                showRelationPicker(mFifthRelation);
                break;
            case R.id.aj:
                // The list is cleared before rebuilding. If a check below returns early, it holds
                // only the contacts accepted so far until the next submit clears it again.
                contacts.clear();
                ContactInfo contact;
                // The first two slots are required whatever contactCount is. Name and mobile are
                // checked before relation, so the j5 toast takes precedence over j6 for the same
                // slot.
                if (LogUtils.isTextEmpty(mFirstName) || LogUtils.isTextEmpty(mFirstMobile)) {
                    ToastUtil.show(this, getString(R.string.j5), 1000);
                } else if (LogUtils.isTextEmpty(mFirstRelation)) {
                    ToastUtil.show(this, getString(R.string.j6), 1000);
                } else {
                    contact = new ContactInfo();
                    contact.setMobile(mFirstMobile.getText().toString());
                    contact.setName(mFirstName.getText().toString());
                    // findKey is applied to the displayed relation text, the reverse direction of
                    // the getOption call used when filling the views.
                    contact.setRelation(relationHelper.findKey(mFirstRelation.getText().toString()));
                    contacts.add(contact);
                    if (LogUtils.isTextEmpty(mSecondName) || LogUtils.isTextEmpty(mSecondMobile)) {
                        ToastUtil.show(this, getString(R.string.j5), 1000);
                        return;
                    }
                    if (LogUtils.isTextEmpty(mSecondRelation)) {
                        ToastUtil.show(this, getString(R.string.j6), 1000);
                        return;
                    }
                    contact = new ContactInfo();
                    contact.setMobile(mSecondMobile.getText().toString());
                    contact.setName(mSecondName.getText().toString());
                    contact.setRelation(relationHelper.findKey(mSecondRelation.getText().toString()));
                    contacts.add(contact);
                    // Slots beyond contactCount are skipped even if filled. With contactCount 3,
                    // three contacts are built and the fourth and fifth fields are ignored.
                    if (contactCount >= 3) {
                        if (LogUtils.isTextEmpty(mThirdName) || LogUtils.isTextEmpty(mThirdMobile)) {
                            ToastUtil.show(this, getString(R.string.j5), 1000);
                            return;
                        }
                        if (LogUtils.isTextEmpty(mThirdRelation)) {
                            ToastUtil.show(this, getString(R.string.j6), 1000);
                            return;
                        }
                        contact = new ContactInfo();
                        contact.setMobile(mThirdMobile.getText().toString());
                        contact.setName(mThirdName.getText().toString());
                        contact.setRelation(relationHelper.findKey(mThirdRelation.getText().toString()));
                        contacts.add(contact);
                    }
                    if (contactCount >= 4) {
                        if (LogUtils.isTextEmpty(mFourthName) || LogUtils.isTextEmpty(mFourthMobile)) {
                            ToastUtil.show(this, getString(R.string.j5), 1000);
                            return;
                        }
                        if (LogUtils.isTextEmpty(mFourthRelation)) {
                            ToastUtil.show(this, getString(R.string.j6), 1000);
                            return;
                        }
                        contact = new ContactInfo();
                        contact.setMobile(mFourthMobile.getText().toString());
                        contact.setName(mFourthName.getText().toString());
                        contact.setRelation(relationHelper.findKey(mFourthRelation.getText().toString()));
                        contacts.add(contact);
                    }
                    if (contactCount >= 5) {
                        if (LogUtils.isTextEmpty(mFifthName) || LogUtils.isTextEmpty(mFifthMobile)) {
                            ToastUtil.show(this, getString(R.string.j5), 1000);
                            return;
                        }
                        if (LogUtils.isTextEmpty(mFifthRelation)) {
                            ToastUtil.show(this, getString(R.string.j6), 1000);
                            return;
                        }
                        contact = new ContactInfo();
                        contact.setMobile(mFifthMobile.getText().toString());
                        contact.setName(mFifthName.getText().toString());
                        contact.setRelation(relationHelper.findKey(mFifthRelation.getText().toString()));
                        contacts.add(contact);
                    }
                    // The event is reported only once every visible slot has passed its checks,
                    // just before the request is sent.
                    AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.SUBMIT_EMERGENCY_CONTACTS);
                    submitContacts();
                }
                break;
            case R.id.kg:
                // Each tap reveals one more container: 2 becomes 3, 3 becomes 4, and 4 becomes 5.
                // Other values, including 1 or 6 set by fillContactViews, change nothing.
                if (contactCount == 2) {
                    mThirdContactContainer.setVisibility(View.VISIBLE);
                    contactCount = 3;
                } else if (contactCount == 3) {
                    mFourthContactContainer.setVisibility(View.VISIBLE);
                    contactCount = 4;
                } else if (contactCount == 4){
                    mFifthContactContainer.setVisibility(View.VISIBLE);
                    // At five slots the add row is hidden, so no further expansion can be
                    // requested.
                    addContactLayout.setVisibility(View.GONE);
                    contactCount = 5;
                }
                break;
        }
    }

    /**
     * Offers the relation values from relationHelper and preselects the field's current text. An
     * empty field gets an empty default instead.
     */
    public final void showRelationPicker(TextView textView) {
        String defaultValue = "";
        if (!TextUtils.isEmpty(textView.getText().toString())) {
            defaultValue = textView.getText().toString();
        }
        showSelectDialog(relationHelper.listValues(), textView, defaultValue);
    }

    /**
     * Shows msg in a confirm dialog whose only callback is ConfirmOnlyCallback bound to this
     * activity.
     */
    public void showAlert(String msg) {
        DialogHelper.showConfirm(this, msg, new ConfirmOnlyCallback(this));
    }

    // Returns true (after showing a dialog) if the names or the phone numbers contain duplicates.
    public final boolean checkDuplicate(String newName, String newPhone, String name1, String phone1, String name2, String phone2, String name3, String phone3, String name4, String phone4) {
        // Empty strings are skipped, so blank slots never count as duplicates of each other.
        // Comparison is exact string equality.
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> phones = new ArrayList<>();
        if (!TextUtils.isEmpty(newName)) {
            names.add(newName);
        }
        if (!TextUtils.isEmpty(name1)) {
            names.add(name1);
        }
        if (!TextUtils.isEmpty(name2)) {
            names.add(name2);
        }
        if (!TextUtils.isEmpty(name3)) {
            names.add(name3);
        }
        if (!TextUtils.isEmpty(name4)) {
            names.add(name4);
        }
        // A set drops repeated entries, so a size difference means a repeat. Names ["Li", "Wang",
        // "Li"] give a list of 3 and a set of 2, which returns true.
        Set<String> nameSet = new HashSet<>(names);
        // Names are checked first and return early, so at most one dialog appears and phones are
        // not examined when names already collide.
        if (names.size() != nameSet.size()) {
            DialogHelper.showMessage(this, getString(R.string.iu));
            return true;
        }
        if (!TextUtils.isEmpty(newPhone)) {
            phones.add(newPhone);
        }
        if (!TextUtils.isEmpty(phone1)) {
            phones.add(phone1);
        }
        if (!TextUtils.isEmpty(phone2)) {
            phones.add(phone2);
        }
        if (!TextUtils.isEmpty(phone3)) {
            phones.add(phone3);
        }
        if (!TextUtils.isEmpty(phone4)) {
            phones.add(phone4);
        }
        // The same size comparison applied to phone numbers, with the phone-specific message.
        Set<String> phoneSet = new HashSet<>(phones);
        if (phones.size() != phoneSet.size()) {
            DialogHelper.showMessage(this, getString(R.string.iv));
            return true;
        }
        return false;
    }

    /**
     * Sends the current contacts list as built by the submit branch, showing the loading dialog
     * and keeping the request handle in disposable.
     */
    public final void submitContacts() {
        showLoadingDialog();
        disposable = AccountRepository.getInstance().updateRecords(contacts, new ContactSubmitCallback(this));
    }

    /**
     * Does the same as submitContacts for a given instance, so it can be called without an
     * instance method.
     */
    public static void saveContacts(EmergencyContactActivity instance) {
        instance.showLoadingDialog();
        instance.disposable = AccountRepository.getInstance().updateRecords(instance.contacts, new ContactSubmitCallback(instance));
    }
}
