package app.dialog;

import app.permission.Permission;

import com.veltatix.plane.base.BaseActivity;

/**
 * 권한요청시 현시되는 대화창에서 확인단추가 눌리웠을때, 권한요청대화창을 현시하거나 초기설정쪽으로 이동하기 위한 클라스
 *
 */
public class PermissionCallback implements BaseDialog.DialogCallback{
    public final BaseActivity activity;
    public final Permission permission;

    public PermissionCallback(BaseActivity activity, Permission permission){
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void onConfirm() {
        if(permission.shouldShowRationale){
            activity.requestPermission(permission.name);
            return;
        }
        activity.gotoSettingsPermission();
    }


    @Override
    public void cancel(){
        //대화창에서 취소가 눌리웠을때이니 현재 activity를 끝낸다.
        activity.finish();
    }
}
