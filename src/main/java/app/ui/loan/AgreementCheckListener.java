/*
 * Keeps the confirm button of an AgreementActivity in step with the agreement check box. Each
 * change of the box sets the button's selected state to match, so the button shows as active only
 * while the box is ticked.
 */
package app.ui.loan;

import android.widget.CompoundButton;

import com.veltatix.plane.ui.loan.AgreementActivity;

/**同意复选监听 */
public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AgreementActivity webActivity;

    public AgreementCheckListener(AgreementActivity webActivity)
    {
        this.webActivity = webActivity;
    }

    //选中状态变化监听
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //授权并登录按钮 选中状态
        if (isChecked) {
            AgreementActivity.getConfirmButton(webActivity).setSelected(true);
        } else {
            AgreementActivity.getConfirmButton(webActivity).setSelected(false);
        }
    }
}
