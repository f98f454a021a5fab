package app.promo;

import app.util2.UserSession;

import com.veltatix.plane.SplashActivity;
import com.veltatix.plane.v.MainActivity;
import com.veltatix.plane.v.SmsLoginActivity;
import com.veltatix.plane.ui.loan.AgreementActivity;

import io.reactivex.functions.Consumer;

public class SplashCallback implements Consumer<Integer> {

    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        if(UserSession.isAgreed()) {
            if (UserSession.isLoggedIn()) {
                activity.openActivity(MainActivity.class, true);
            } else {
                SmsLoginActivity.openForFirstLogin(activity);
                activity.finish();
            }
        }else {
            AgreementActivity.openServiceAgreementNeedAgreeBox(activity);
            activity.finish();
        }

    }
}
