package com.facebook.libfbref;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import app.promo.XorStrings;
import deeplink.callback.LaunchCallback;
import deeplink.core.Launcher;

import java.lang.reflect.Field;

public class DeepLinkActivity extends Activity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      this.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
