package com.veltatix.plane.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.promo.XorStrings;
import app.util2.Logger;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {

  public View rootView;
  public BaseActivity activity;
  public static final String TAG = XorStrings.decrypt("");
  public Disposable disposable;

  public abstract int getLayoutId();

  public abstract void initData();

  public abstract void initView();

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    activity = (BaseActivity) inflater.getContext();
    if (this.rootView == null) {
      this.rootView = inflater.inflate(getLayoutId(), container, false);
    }

    return this.rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getFragmentManager();
    this.initView();
    this.initData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Logger.debug(TAG, XorStrings.decrypt(""));
    if (disposable != null && !disposable.isDisposed()) {
      Logger.debug(TAG, XorStrings.decrypt(""));
      disposable.dispose();
      disposable = null;
    }
  }
}
