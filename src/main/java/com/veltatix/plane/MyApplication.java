package com.veltatix.plane;

import android.support.multidex.MultiDexApplication;

import app.http.util.DeviceInfo;
import app.promo.BannerLifecycleCallbacks;
import app.promo.Config;
import app.service3.ServiceInit;
import app.strings.Strings;

import java.util.Locale;

public class MyApplication extends MultiDexApplication {

  public static MyApplication INSTANCE;

  @Override
  public void onCreate() {
    super.onCreate();
    INSTANCE = this;
    Strings.setApplication(this);
    registerLifecycleCallbacks();
    setDefaultLocale();
    ServiceInit.initialize(this);
    Config.debug.booleanValue();
  }

  public final void registerLifecycleCallbacks() {
    registerActivityLifecycleCallbacks(new BannerLifecycleCallbacks(this));
  }

  public final void setDefaultLocale() {
    DeviceInfo.setLocale(Locale.getDefault());
  }
}
