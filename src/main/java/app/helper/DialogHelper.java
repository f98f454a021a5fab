package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import app.dialog.BaseDialog;
import app.dialog2.MessageView;
import app.permission.RxPermissions;
import app.util2.Callback;
import app.util2.ResultConsumer;
import app.widget.toast.ToastUtil;

import bus.registry.SubscriberRegistry;
import bus.thread.MainThreadEnforcer;

import cn.veltatix.plane.org.R;

import com.bumptech.glide.util.Preconditions;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.finder.Finder;
import com.hwangjr.rxbus.thread.ThreadEnforcer;
import com.veltatix.plane.bean.RepaymentDetail;

import java.lang.reflect.Constructor;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The screens' helper: message dialogs and prompts, amount/period/time texts, runtime permissions,
 * the app's event bus and the audit-mode check.
 */
public class DialogHelper {

    public static final Locale LOCALE = new Locale("in", "ID");

    public static Bus bus;

    /**
     * The app's event bus: subscribers are found by {@link SubscriberRegistry}, and registering, unregistering and
     * posting must happen on the main thread ({@link MainThreadEnforcer}).
     */
    public static synchronized Bus getDefault() {
        if (bus == null) {
            try {
                // RxBus takes its finder only through this package-private constructor
                Constructor<Bus> constructor =
                        Bus.class.getDeclaredConstructor(ThreadEnforcer.class, String.class, Finder.class);
                constructor.setAccessible(true);
                bus = constructor.newInstance(new MainThreadEnforcer(), Bus.DEFAULT_IDENTIFIER, new SubscriberRegistry());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return bus;
    }

    public static Bus getInstance() {
        return getDefault();
    }

    /**
     * The check Glide runs before it starts a load for a host.
     */
    public static void checkContext(Object host, String message) {
        Preconditions.checkNotNull(host, message);
    }

    public static void checkNotNull(Object host, String message) {
        Preconditions.checkNotNull(host, message);
    }

    public static boolean hasPermission(String permission, Activity activity) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permission; the answer reaches the callback's onSuccess, onRetry or onFailure.
     */
    public static void requestPermission(String permission, FragmentActivity activity, Callback callback) {
        new RxPermissions(activity).requestEach(permission).subscribe(new ResultConsumer(callback));
    }

    public static String formatAmount(double amount, Context context) {
        return context.getString(R.string.core_amount, NumberFormat.getNumberInstance(LOCALE).format(amount));
    }

    public static String formatPeriod(Context context, int days) {
        return context.getString(R.string.core_days, days);
    }

    public static String formatDays(Context context, int days) {
        return formatPeriod(context, days);
    }

    /**
     * @param createTime milliseconds since 1970 as text; any other text is returned as it is
     */
    public static String formatTime(String createTime) {
        return formatMillis(createTime, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(String createTime) {
        return formatMillis(createTime, "yyyy-MM-dd");
    }

    public static String formatMillis(String millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern, LOCALE).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Puts the app's name into a text that holds a place for it.
     */
    public static String formatMessage(Context context, String text) {
        return String.format(text, context.getString(R.string.app_name));
    }

    public static String buildText(Context context, String text) {
        return formatMessage(context, text);
    }

    public static void showToast(Context context, String text) {
        ToastUtil.show(context, text, 1000);
    }

    public static String getDeviceInfo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Audit mode: the device is set to a country outside the app's market.
     */
    public static boolean isAuditMode() {
        return !LOCALE.getCountry().equals(Locale.getDefault().getCountry());
    }

    public static boolean prefersFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    /**
     * A message with confirm and cancel; both buttons close it and reach the callback.
     */
    public static MessageView showDialog(Activity activity, String message, BaseDialog.DialogCallback callback) {
        MessageView dialog = new MessageView(activity, message);
        dialog.callback = callback;
        dialog.show();
        return dialog;
    }

    public static MessageView showConfirmDialog(Activity activity, String message, BaseDialog.DialogCallback callback) {
        return showDialog(activity, message, callback);
    }

    public static MessageView showConfirm(Activity activity, String message, BaseDialog.DialogCallback callback) {
        return showDialog(activity, message, callback);
    }

    public static MessageView showNoticeDialog(Activity activity, String message, BaseDialog.DialogCallback callback) {
        return showDialog(activity, message, callback);
    }

    /**
     * A message with one button that only closes it.
     */
    public static MessageView showMessage(Activity activity, String message) {
        MessageView dialog = new MessageView(activity, message);
        dialog.hideCancel = true;
        dialog.show();
        return dialog;
    }

    public static void showVerifyPrompt(Activity activity) {
        showMessage(activity, activity.getString(R.string.core_verify_prompt));
    }

    public static void showLoanPrompt(Activity activity) {
        showMessage(activity, activity.getString(R.string.core_loan_prompt));
    }

    public static void showRepaymentPrompt(Activity activity, RepaymentDetail detail) {
        showMessage(activity, activity.getString(R.string.core_repayment_prompt,
                formatAmount(detail.getDueAmount(), activity)));
    }

    public static void showStatusReminder(Activity activity) {
        showVerifyPrompt(activity);
    }

    public static void showStatusNotice(Activity activity) {
        showLoanPrompt(activity);
    }

    public static void showLoanDialog(Activity activity, RepaymentDetail detail) {
        showRepaymentPrompt(activity, detail);
    }
}
