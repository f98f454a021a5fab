package com.veltatix.plane;

import android.annotation.SuppressLint;

import app.net.SchedulersHolder;
import app.promo.SplashCallback;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

  static {
    SplashActivity.class.getSimpleName();
  }

  @Override
  @SuppressLint("CheckResult")
  public void initData() {
    Observable.just(1).compose(SchedulersHolder.transformer).delay(1000, TimeUnit.MILLISECONDS)
        .subscribe(new SplashCallback(this));
  }

  @Override
  public int initContentView() {
    return R.layout.a9;
  }

  @Override
  public void initView() {

  }

}
