package app.dialog;

import app.permission.Permission;
import app.util2.Callback;

import com.veltatix.plane.base.BaseActivity;

/**
 * 실패나 재시도에 대한 처리를 수행하는 콤퍼넌트
 */
public class DialogPresenter implements Callback {
    public final BaseActivity activity;
    public DialogPresenter(BaseActivity activity){
        this.activity = activity;
    }

    /**
     * 권한처리에서 성공했을때 실행하는 함수이다
     */
    @Override
    public void onSuccess(Permission permission) {
    }

    /**
     * 권한처리에서 실패했을때 실행하는 함수이다.
     */
    @Override
    public void onFailure(Permission permission) {
        activity.showDialog(permission);
    }

    /**
     * 권한처리가 거절되여 재시도해야 될때 호출하는 함수이다.
     */
    @Override
    public void onRetry(Permission permission) {
        activity.showDialog(permission);
    }
}
