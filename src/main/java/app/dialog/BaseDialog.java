package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

/**
 * 대화창을 관리하기 위한 기초 클라스
 *
 */
public abstract class BaseDialog implements View.OnClickListener {

    /**
     * 단추들에서 발생하는 이벤트를 처리하는 대상
     */
    public interface DialogCallback{
        public void onConfirm();
        public void cancel();
    }
    public Context context;
    public LayoutInflater inflater;
    public Dialog dialog;
    public View view;
    public DialogCallback callback;
    static{
        XorStrings.decrypt("");
    }

    /**
     * 생성자
     */
    public BaseDialog(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dialog = new Dialog(context, R.style.pb);
        this.dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        this.dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        this.dialog.setCancelable(isCancelable());
    }

    public BaseDialog(Context context, int style){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dialog = new Dialog(context, style);
        this.dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        this.dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        this.dialog.setCancelable(isCancelable());
    }

    /**
     * 해당 대화창이 취소할수 있게 하겠는가를 돌려준다
     */
    public boolean isCancelable(){
        return false;
    }

    /**
     * 해당 대화창이 밖을 눌렀을때 닫기기능이 작용하도록 하겠는가를 돌려준다
     */
    public boolean isCanceledOnTouchOutside(){
        return false;
    }

    /**
     * 대화창 view 생성
     */
    public abstract View createView();

    /**
     * 간단히 OnClick event를 담당하는 처리를 진행하기 위해서이다.
     * 이 데서 즉시 처리를 진행하지는 않는다.
     */
    @Override
    public void onClick(View view){

    }

    /**
     * 대화창 닫기
     */
    public void dismiss(){
        dialog.dismiss();
        dialog.cancel();
    }

    /**
     * 대화창을 현시하고있는가?
     */
    public boolean isShowing(){
        return dialog.isShowing();
    }

    /**
     * 대화창 view를 생성하여 대화창을 현시한다.
     */
    public void show(){
        view = createView();
        dialog.setContentView(view);
        dialog.show();
    }
}
