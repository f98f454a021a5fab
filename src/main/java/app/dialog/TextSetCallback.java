package app.dialog;

import android.widget.TextView;

import com.veltatix.plane.base.BaseActivity;

/**
 * TextView에 선택된 내용을 설정해주기 위한 작업을 진행하는 클라스
 *
 */
public class TextSetCallback implements BaseDialog.DialogCallback{
    public final BaseActivity activity;
    public final TextView textView;

    /**
     * 생성자
     */
    public TextSetCallback(BaseActivity activity, TextView textView){
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * 확인단추가 눌리웠을때 진행하는 동작
     */
    @Override
    public void onConfirm() {
        textView.setText(BaseActivity.getSelectDialog(activity).selectedItem);//설정된값얻기
    }


    @Override
    public void cancel(){

    }

}
