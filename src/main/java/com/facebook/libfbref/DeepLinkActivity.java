package com.facebook.libfbref;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.promo.XorStrings;
import deeplink.callback.LaunchCallback;
import deeplink.core.Launcher;

import java.lang.reflect.Field;

public class DeepLinkActivity extends Activity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int initialNavbar = Build.VERSION.SDK_INT;

    this.getWindow().clearFlags(67108864);

    int layoutFlag = Build.VERSION.SDK_INT;

    this.getWindow().getDecorView().setSystemUiVisibility(1024);

    if (Build.VERSION.SDK_INT >= 21) {
      this.getWindow().setStatusBarColor(0);
    }

    if (Build.VERSION.SDK_INT >= 24) {
      try {

        Class decorClass = Class.forName(XorStrings.decrypt(""));
        final Field field = decorClass.getDeclaredField(XorStrings.decrypt(""));
        field.setAccessible(true);
        field.setInt(this.getWindow().getDecorView(), 0);
      } catch (Exception ex) {

      }

    }

    Launcher.launch(this, new LaunchCallback(this));

    try {
      Intent intent = this.getPackageManager()
          .getLaunchIntentForPackage(this.getPackageName());
      this.startActivity(intent);
    } catch (final Exception e) {
      e.printStackTrace();
    } finally {
      finish();
    }


  }
}
