package com.veltatix.plane.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.dialog.ActivityStack;
import app.dialog.BaseDialog;
import app.dialog.DatePickerListener;
import app.dialog.DialogPresenter;
import app.dialog.PermissionCallback;
import app.dialog.TextSetCallback;
import app.dialog2.ImageButtonView;
import app.dialog2.ListDialog;
import app.dialog2.MessageView;
import app.dialog2.PlainView;
import app.helper.DialogHelper;
import app.labels.ResourceMap;
import app.permission.Permission;
import app.promo.XorStrings;
import app.ui.adapter.StringAdapter;
import app.util.log.LogUtils;
import app.util2.ScreenMetrics;
import app.util2.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import cn.veltatix.plane.org.R;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseActivity extends AppCompatActivity {

  public static final String TAG = "";
  public PlainView loadingDialog;
  public Disposable disposable;
  public MessageView confirmCancelDialog;
  public ImageButtonView takePhotoDialog;
  public ActivityStack areaActivityStack;
  public ListDialog selectDialog;
  public DatePickerDialog datePickerDialog;

  public BaseActivity() {
    this.areaActivityStack = ActivityStack.INSTANCE;
  }

  public static ListDialog getSelectDialog(final BaseActivity activity) {
    return activity.selectDialog;
  }

  //设置日期选择器中各 NumberPicker 的分割线颜色
  public static void setDatePickerDividerColor(Context mContext, DatePicker datePicker) {
    // Divider changing:
    LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

    // 获取 mSpinners
    LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
    for (int i = 0; i < mSpinners.getChildCount(); i++) {

      NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
      Field[] pickerFields = NumberPicker.class.getDeclaredFields();

      for (Field pf : pickerFields) {
        if (pf.getName().equals(XorStrings.decrypt(""))) {
          pf.setAccessible(true);
          try {
            ColorDrawable colorDrawable = new ColorDrawable(
                mContext.getResources().getColor(R.color.as));
            pf.set(picker, colorDrawable);
          } catch (IllegalArgumentException e) {
            e.printStackTrace();
          } catch (Resources.NotFoundException e) {
            e.printStackTrace();
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          }
          break;
        }
      }
    }
  }

  public abstract int initContentView();

  public abstract void initView();

  public abstract void initData();

  public void makeStatusBarTransparent() {
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
  }

  public void setStatusBarColor(int color) {
    Window window = getWindow();
    window.clearFlags(201326592);
    window.getDecorView().setSystemUiVisibility(1792);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(color);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = this.getBaseContext();
    if (ScreenMetrics.density == 0.0F || ScreenMetrics.widthPixels == 0 || ScreenMetrics.heightPixels == 0) {
      DisplayMetrics dm = new DisplayMetrics();
      context.getSystemService(WindowManager.class).getDefaultDisplay()
          .getMetrics(dm);
      ScreenMetrics.density = dm.density;
      ScreenMetrics.heightPixels = dm.heightPixels;
      ScreenMetrics.widthPixels = dm.widthPixels;
      ScreenMetrics.densityDpi = dm.densityDpi;
      float rate = (float) ScreenMetrics.widthPixels / (float) ScreenMetrics.heightPixels;
      if (rate <= 0.655F) {
        ScreenMetrics.aspectLevel = 1;
      } else if (rate <= 1.04F) {
        ScreenMetrics.aspectLevel = 2;
      } else if (rate <= 1.55F) {
        ScreenMetrics.aspectLevel = 3;
      } else if (rate > 1.55F) {
        ScreenMetrics.aspectLevel = 4;
      }
    }

    StringBuilder sb = new StringBuilder();

    sb.append(XorStrings.decrypt(""));
    LogUtils.appendIntLocalized(sb, ScreenMetrics.heightPixels, "");
    LogUtils.appendIntLocalized(sb, ScreenMetrics.widthPixels, "");
    sb.append(ScreenMetrics.density).append(XorStrings.decrypt("")).append(ScreenMetrics.densityDpi);
    Log.i(XorStrings.decrypt(""), sb.toString());
    this.makeStatusBarTransparent();
    this.setContentView(this.initContentView());
    this.initView();
    this.initData();
  }

  /**
   * glide显示网络图片
   */
  public void glideShowImage(String url, ImageView img) {
    DialogHelper.checkContext(this,
        XorStrings.decrypt(""));
    RequestBuilder requestBuilder = Glide.get(this)
        .getRequestManagerRetriever()
        .get(this)
        .load(url)
        .dontAnimate()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE);
    requestBuilder.apply(RequestOptions.centerCropTransform()).into(img);
  }

  @Override
  public void onDestroy() {
    Logger.debug(TAG, XorStrings.decrypt(""));
    if (disposable != null && !disposable.isDisposed()) {
      Logger.debug(TAG, XorStrings.decrypt(""));
      disposable.dispose();
      disposable = null;
    }
    this.dismissLoadingDialog();
    super.onDestroy();
  }

  public void openActivity(Class mClass) {
    startActivity(new Intent(this, mClass));
  }

  public void openActivity(Class mClass, boolean close) {
    startActivity(new Intent(this, mClass));
    if (close) {
      this.finish();
    }
  }

  public void openActivity(Intent intent) {
    startActivity(intent);
  }

  @SuppressLint("CheckResult")
  public void requestPermission(String permission) {
    if (this.confirmCancelDialog != null && this.confirmCancelDialog.isShowing()) {
      return;
    }
    if (!DialogHelper.hasPermission(permission, this)) {
      DialogHelper.requestPermission(permission, this, new DialogPresenter(this));
    }
  }

  public void showLoadingDialog() {
    if (loadingDialog == null) {
      loadingDialog = new PlainView(this);
    }
    if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  public void dismissLoadingDialog() {
    if (this.loadingDialog != null) {
      this.loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  public void gotoSettingsPermission() {
    Intent intent = new Intent(XorStrings.decrypt(""));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Uri uri = Uri
        .fromParts(XorStrings.decrypt(""), this.getPackageName(), null);
    intent.setData(uri);
    this.startActivity(intent);
  }

  public void selectContact(int code) {
    Intent intent = new Intent(XorStrings.decrypt(""));
    intent.setType(XorStrings.decrypt(""));
    if (intent.resolveActivity(this.getPackageManager()) != null) {
      startActivityForResult(intent, code);
    }
  }

  public void showTakePhotoDialog(final Context context, final String title, final int icon,
      final BaseDialog.DialogCallback l) {
    if (takePhotoDialog != null && takePhotoDialog.isShowing()) {
      return;
    }
    takePhotoDialog = new ImageButtonView(context, title, icon);
    takePhotoDialog.callback = l;
    takePhotoDialog.show();
  }

  public void showDialog(Permission permission) {
    if (confirmCancelDialog != null) {
      confirmCancelDialog.dismiss();
    }
    confirmCancelDialog = new MessageView(this,
        getString(R.string.m2)
            + ResourceMap.localize(this, permission.name));
    confirmCancelDialog.callback = new PermissionCallback(this, permission);
    confirmCancelDialog.show();
  }

  public void showSelectDialog(ArrayList<String> itemList, final TextView tv,
      final String selectedItem) {
    if ((selectDialog != null && selectDialog.isShowing())
        || (datePickerDialog != null && datePickerDialog.isShowing())) {
      return;
    }
    selectDialog = new ListDialog(this, itemList, selectedItem);
    selectDialog.callback = new TextSetCallback(this, tv);
    // 构建列表弹窗内容，选中项滚动到可见位置后从底部弹出
    View contentView = selectDialog.inflater.inflate(R.layout.bz, null);
    selectDialog.recycler = (RecyclerView) contentView.findViewById(R.id.k4);
    selectDialog.adapter = new StringAdapter(selectDialog.context, selectDialog.items);
    selectDialog.adapter.listener = selectDialog.new ItemListener();
    selectDialog.recycler.setAdapter(selectDialog.adapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(selectDialog.context);
    selectDialog.recycler.setLayoutManager(layoutManager);
    if (!TextUtils.isEmpty(selectDialog.selectedItem)) {
      int index = selectDialog.items.indexOf(selectDialog.selectedItem);
      Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + index);
      layoutManager.scrollToPosition(index);
      selectDialog.adapter.selectedPosition = index;
    }
    selectDialog.view = contentView;
    selectDialog.dialog.setContentView(selectDialog.view);
    ViewGroup.LayoutParams layoutParams = selectDialog.view.getLayoutParams();
    layoutParams.width = selectDialog.context.getResources().getDisplayMetrics().widthPixels;
    selectDialog.view.setLayoutParams(layoutParams);
    selectDialog.dialog.getWindow().setGravity(Gravity.BOTTOM);
    selectDialog.dialog.getWindow().setWindowAnimations(R.style.o1);
    selectDialog.dialog.show();
  }

  public void datePickDialog(String date, final TextView tv, boolean birthday) {

    if (((datePickerDialog != null && datePickerDialog.isShowing()))
        || (selectDialog != null && selectDialog.isShowing())) {
      return;
    }
    final Calendar calendar = Calendar.getInstance();
    int year;
    int month;
    int day;
    if (!TextUtils.isEmpty(date)) {
      try {
        String[] str = date.split(XorStrings.decrypt(""));
        year = Integer.valueOf(str[0]);
        month = Integer.valueOf(str[1]) - 1;
        day = Integer.valueOf(str[2]);
      } catch (final Exception e) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        e.printStackTrace();
      }
    } else {
      year = calendar.get(Calendar.YEAR);
      month = calendar.get(Calendar.MONTH);
      day = calendar.get(Calendar.DAY_OF_MONTH);
    }
    datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
        new DatePickerListener(this, tv), year, month,
        day);
    final DatePicker dp = datePickerDialog.getDatePicker();

    long millionSeconds;
    if (birthday) {
      final Date d = new Date();
      d.setYear((d.getYear() - 17));
      millionSeconds = d.getTime();
    } else {
      millionSeconds = (new Date().getTime()); //当前时间 不能选未来
    }
    dp.setMaxDate(millionSeconds);
    try {
      setDatePickerDividerColor(this, dp);
    } catch (Exception e) {
      e.printStackTrace();
    }
    datePickerDialog.show();
  }

}
