package app.promo;

import android.app.Activity;
import android.view.View;

import com.veltatix.plane.v.SmsLoginActivity;

public class SmsClickListener implements View.OnClickListener {

    public final Activity activity;

    public SmsClickListener(BannerLifecycleCallbacks parent, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SmsLoginActivity.openBySms(activity);
        activity.finish();
    }
}
