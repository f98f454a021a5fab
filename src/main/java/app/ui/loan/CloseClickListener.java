/*
 * Click handler that finishes the WebActivity it holds, closing the web detail page when the bound
 * view is tapped.
 */
package app.ui.loan;

import android.view.View;

import com.veltatix.plane.ui.loan.WebActivity;

/**关闭页面点击监听 */
public class CloseClickListener implements View.OnClickListener{
    //web浏览详情页面页面
    public final WebActivity detailActivity;
    public CloseClickListener(WebActivity detailActivity){
        this.detailActivity = detailActivity;
    }

    /**关闭页面点击监听 */
    @Override
    public void onClick(View v) {
        //关闭当前页面
        detailActivity.finish();
    }
}
