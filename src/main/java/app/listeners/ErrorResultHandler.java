/*
 * Handles the outcome of a request made from the SMS login screen. A reply whose code differs from
 * the expected value, or a failure, shows a one-second toast there.
 */
package app.listeners;

import android.text.TextUtils;

import cn.veltatix.plane.org.R;

import app.promo.XorStrings;
import app.util2.Logger;
import app.widget.toast.ToastUtil;
import app.dialog.ValueListener;

import com.veltatix.plane.bean.ApiResponse;
import com.veltatix.plane.v.SmsLoginActivity;

public class ErrorResultHandler implements ValueListener {

    public final SmsLoginActivity screen;

    public ErrorResultHandler(SmsLoginActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(Object response) {
        ApiResponse wrapper = (ApiResponse) response;
        // A null response shows nothing, and only a non-null reply with a non-matching code
        // triggers the generic error toast.
        if (wrapper != null && !TextUtils.equals(XorStrings.decrypt(""), wrapper.getCode())) {
            ToastUtil.show(screen, screen.getString(R.string.kr), 1000);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        Logger.debug(SmsLoginActivity.TAG, XorStrings.decrypt("") + code + XorStrings.decrypt("") + msg);
        // A null or empty message falls back to the generic localized error text, so the toast is
        // never blank.
        msg = TextUtils.isEmpty(msg) ? screen.getString(R.string.kr) : msg;
        ToastUtil.show(screen, msg, 1000);
    }
}
