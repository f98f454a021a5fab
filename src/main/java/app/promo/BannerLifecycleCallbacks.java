package app.promo;

import android.app.Activity;
import android.app.Application;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.MyApplication;

/**
 * 在指定页面上叠加一个带下划线的文字入口，点击后打开短信登录页面；
 * 同一个Intent只添加一次。
 */
public class BannerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final MyApplication app;
    public BannerLifecycleCallbacks(MyApplication application) {
        app = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        String className = activity.getClass().getName();
        if (XorStrings.decrypt("").equals(className)
                && activity.getIntent().getBooleanExtra(XorStrings.decrypt(""), true)) {
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            TextView textView = new TextView(activity);
            textView.setTextColor(app.getResources().getColor(R.color.as));
            textView.setText(app.getString(R.string.k4));
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
            textView.setOnClickListener(new SmsClickListener(this, activity));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 50;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            viewGroup.addView(textView,layoutParams);
            activity.getIntent().putExtra(XorStrings.decrypt(""), false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
