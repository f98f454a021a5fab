/*
 * Logs a user in by phone number and SMS code, and adds an image captcha after repeated
 * verification failures. initView binds the inputs, a phone watcher, an agreement checkbox and a
 * clickable policy link; initData reads the first-login flag and attaches the send and submit
 * listeners. Sending goes through sendSms and a 60-second CodeCountdownTimer, with isSending set
 * through setSending and cleared by resetSendCodeState, which also cancels the timer and restores
 * the send button. VerifyCallback saves the user and phone on success and either opens
 * MainActivity or finishes; each failure raises retryCount and, from the third on, shows and
 * redraws the captcha.
 */
package com.veltatix.plane.v;

import app.helper.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.data.remote.AccountRepository;
import app.listeners.ResendCodeClickListener;
import app.listeners.CodeCountdownTimer;
import app.common.base.listener.PhoneTextWatcher;
import app.listeners.AgreementCheckListener;
import app.listeners.PolicyLinkSpan;
import app.listeners.SendCodeClickListener;
import app.listeners.ErrorResultHandler;
import app.listeners.SubmitClickListener;
import app.util.log.LogUtils;
import app.util2.UserSession;
import app.common.base.widget.LayoutUtils;
import app.widget.toast.ToastUtil;
import app.analytics.FlowStages;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.AccountDetail;

import java.security.SecureRandom;
import java.util.Random;
import io.reactivex.disposables.Disposable;

/**
 * 手机号登录，验证码校验
 */
public class SmsLoginActivity extends BaseActivity {
    public static final String TAG = SmsLoginActivity.class.getName();
    // 标识是否是第一次登录
    public static final String FIRST_LOGIN_KEY = XorStrings.decode("");

    public ConstraintLayout mRootLayout;
    public EditText mPhoneEt;
    public EditText mCodeEt;
    public Button mSendBtn;
    public Button mSubmitBtn;
    public CheckBox mProtocolCheckBox;
    public TextView mProtocolTv;

    /**
     * 倒计时
     */
    public CountDownTimer mCountDownTimer = new CodeCountdownTimer(this, 60 * 1000, 1000);

    /**
     * 判断是否正在发送验证码
     */
    public boolean isSending = false;

    /**
     * 记录验证失败次数
     */
    public int retryCount = 0;
    public RelativeLayout mCaptchaLayout;
    public EditText mCaptchaEt;
    public ImageView mCaptchaIv;
    public ImageView mRefreshCaptchaIv;
    /**
     * Holds the last five characters drawn by generateCaptcha; empty until the first draw.
     */
    public String captcha = "";
    /**
     * In this class it is written only through setToken.
     */
    public String token = "";
    public boolean isFirstLogin = false;

    /**
     * Static bridges expose views, counters and send state to code outside the activity, and let
     * it trigger sends, captcha redraws and resets.
     */
    public static void refreshCaptcha(SmsLoginActivity activity) {
        activity.generateCaptcha();
    }

    public static Button getSendBtn(SmsLoginActivity activity) {
        return activity.mSendBtn;
    }

    public static String getToken(SmsLoginActivity activity) {
        return activity.token;
    }

    public static String getCaptcha(SmsLoginActivity activity) {
        return activity.captcha;
    }

    public static boolean getFirstLogin(SmsLoginActivity activity) {
        return activity.isFirstLogin;
    }

    public static int getRetryCount(SmsLoginActivity activity) {
        return activity.retryCount;
    }

    /**
     * Post-increment: returns the count before adding one, e.g. it returns 2 and leaves retryCount
     * at 3.
     */
    public static int increaseRetryCount(SmsLoginActivity activity) {
        return activity.retryCount++;
    }

    public static Button getSubmitBtn(SmsLoginActivity activity) {
        return activity.mSubmitBtn;
    }

    public static void resetSendCode(SmsLoginActivity activity) {
        activity.resetSendCodeState();
    }

    public static EditText getPhoneEt(SmsLoginActivity activity) {
        return activity.mPhoneEt;
    }

    public static CountDownTimer getCountDownTimer(SmsLoginActivity activity) {
        return activity.mCountDownTimer;
    }

    public static boolean getSendingState(SmsLoginActivity activity) {
        return activity.isSending;
    }

    public static EditText getCodeEt(SmsLoginActivity activity) {
        return activity.mCodeEt;
    }

    public static RelativeLayout getCaptchaLayout(SmsLoginActivity activity) {
        return activity.mCaptchaLayout;
    }

    public static EditText getCaptchaEt(SmsLoginActivity activity) {
        return activity.mCaptchaEt;
    }

    public static String setToken(SmsLoginActivity activity, String token) {
        activity.token = token;
        return token;
    }

    public static void requestSms(SmsLoginActivity activity, String mobileNo) {
        activity.sendSms(mobileNo);
    }

    public static Disposable setDisposable(SmsLoginActivity activity, Disposable disposable) {
        activity.disposable = disposable;
        return disposable;
    }

    public static boolean setSending(SmsLoginActivity activity, boolean sending) {
        activity.isSending = sending;
        return sending;
    }

    public static void openBySms(Context context) {
        Intent intent = new Intent(context, SmsLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Marks the launch as a first login, so a successful verification opens MainActivity instead
     * of just finishing.
     */
    public static void openForFirstLogin(Context context) {
        Intent intent = new Intent(context, SmsLoginActivity.class);
        intent.putExtra(FIRST_LOGIN_KEY, true);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.cg;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.au));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown after the screen is destroyed so it stops ticking, and resets the
        // send button's state.
        resetSendCodeState();
    }

    @Override
    public void initView() {
        mRootLayout = findViewById(R.id.qm);
        mPhoneEt = findViewById(R.id.ec);
        mPhoneEt.addTextChangedListener(new PhoneTextWatcher(this));
        mCodeEt = findViewById(R.id.ef);
        mSendBtn = findViewById(R.id.as);

        mSubmitBtn = findViewById(R.id.ap);
        mProtocolCheckBox = findViewById(R.id.b_);
        mProtocolCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        mProtocolTv = findViewById(R.id.o9);
        SpannableStringBuilder spb = new SpannableStringBuilder();
        spb.append(mProtocolTv.getText().toString());
        PolicyLinkSpan clickableSpan = new PolicyLinkSpan(this);
        // The string resource used here must appear in the protocol text; if indexOf returns -1,
        // the span range is invalid and setSpan throws.
        int start = mProtocolTv.getText().toString().indexOf(getString(R.string.n4));
        int end = start + getString(R.string.n4).length();
        spb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.as));
        spb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spb.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the PolicyLinkSpan.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolTv.setText(spb);
        mCaptchaLayout = findViewById(R.id.lb);
        mCaptchaEt = findViewById(R.id.e8);
        mCaptchaIv = findViewById(R.id.fw);
        mRefreshCaptchaIv = findViewById(R.id.g4);
        mRefreshCaptchaIv.setOnClickListener(new ResendCodeClickListener(this));
        LayoutUtils.adjustLayout(mRootLayout, mSubmitBtn);
    }

    @Override
    public void initData() {
        // A missing extra means a normal login, which simply finishes on success.
        isFirstLogin = getIntent().getBooleanExtra(FIRST_LOGIN_KEY, false);
        mSendBtn.setOnClickListener(new SendCodeClickListener(this));
        mSubmitBtn.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * 发送短信验证码
     */
    public final void sendSms(String mobileNo) {
        // The subscription replaces disposable; the send result goes to an ErrorResultHandler
        // bound to this activity.
        disposable = AccountRepository.getInstance().sendSmsCode(mobileNo, new ErrorResultHandler(this));
    }

    /**
     * 图文验证码
     */
    public final void generateCaptcha() {
        // 随机5个字母
        Random random = new SecureRandom();
        // Fills chars from index 4 down to 0: the loop test post-decrements count, so the first
        // pass writes chars[4].
        int count = 5;
        char[] chars = new char[5];
        while (count-- != 0) {
            // nextInt(91) + 32 gives code points 32 to 122, e.g. 65 is 'A' and is kept; a
            // non-letter such as 48 ('0') reaches the final else, where count++ undoes the
            // decrement and the same slot is drawn again.
            char ch = (char) (random.nextInt(91) + 32);
            if (Character.isLetter(ch)) {
                if (ch >= '\udc00' && ch <= '\udfff') {
                    if (count == 0) {
                        count++;
                    } else {
                        chars[count] = ch;
                        count--;
                        chars[count] = (char) (random.nextInt(128) + 55296);
                    }
                } else if (ch >= '\ud800' && ch <= '\udb7f') {
                    if (count == 0) {
                        count++;
                    } else {
                        chars[count] = (char) (random.nextInt(128) + 56320);
                        count--;
                        chars[count] = ch;
                    }
                } else if (ch >= '\udb80' && ch <= '\udbff') {
                    count++;
                } else {
                    chars[count] = ch;
                }
            } else {
                count++;
            }
        }
        // The text shown in the captcha image is kept here so it can be read back through
        // getCaptcha.
        captcha = new String(chars);
        DialogHelper.checkNotNull(this, XorStrings.decode(""));
        // Same as Glide.with(this); the image URL is assembled from UserSession.getRest(), decoded
        // pieces and the captcha text.
        RequestManager requestManager = Glide.get(this).getRequestManagerRetriever().get(this);
        StringBuilder builder = new StringBuilder();
        builder.append(UserSession.getRest());
        builder.append(XorStrings.decode(""));
        builder.append(captcha);
        builder.append(XorStrings.decode(""));
        LogUtils.log(TAG, XorStrings.decode("") + builder.toString());
        // Glide loads asynchronously, so mCaptchaIv updates after the request completes.
        requestManager.load(builder.toString()).into(mCaptchaIv);
    }

    /**
     * 校验验证码回调
     */
    public class VerifyCallback implements ValueListener<AccountDetail> {

        public VerifyCallback(ResendCodeClickListener listener) {
        }

        @Override
        public void onResult(AccountDetail data) {
            // data.toString() requires a non-null result.
            LogUtils.log(TAG, XorStrings.decode("") + data.toString());
            // 保存用户信息
            UserSession.saveUser(data);
            // The phone is read from the input when the callback runs, so an edit made during the
            // request is what gets stored.
            String mobile = mPhoneEt.getText().toString();
            // 保存手机号
            UserSession.preferences.put(UserSession.KEY_PHONE, mobile);
            dismissLoadingDialog();
            // 上报流程节点
            AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.LOGIN);
            // 根据是否是第一次登录标识进行页面跳转
            if (isFirstLogin) {
                // After a first login MainActivity is opened; otherwise finish returns to the
                // screen that opened this one.
                openActivity(MainActivity.class, true);
            } else {
                finish();
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            LogUtils.logLocalized("", new StringBuilder(), code, "", msg, TAG);
            ToastUtil.show(SmsLoginActivity.this, msg, 1000);
            dismissLoadingDialog();
            retryCount++;
            // Past the threshold, every further failure redraws the captcha: failures 1 and 2 only
            // show a toast, failure 3 shows the row, and failure 4 draws a new code.
            if (retryCount >= 3) {
                // 需要显示图片验证码
                mCaptchaLayout.setVisibility(View.VISIBLE);
                generateCaptcha();
            }
        }
    }


    public final void resetSendCodeState() {
        // Cancels any running countdown, then re-enables send, restores its label and clears
        // isSending so a new code can be requested.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        mSendBtn.setEnabled(true);
        mSendBtn.setText(getString(R.string.kq));
        isSending = false;
    }

}
