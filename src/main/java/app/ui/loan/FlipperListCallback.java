/*
 * Fills the notice banner of LoanProductFragment from a list of NoticeBean. Each notice becomes
 * one inflated text row added to the fragment's ViewFlipper, which then rotates through the rows.
 * A missing or empty list hides the header layout instead, and a failure is only logged.
 */
package app.ui.loan;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util.log.LogUtils;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.NoticeBean;
import com.veltatix.plane.ui.loan.LoanProductFragment;

import java.util.List;

public class FlipperListCallback implements ValueListener {
    public final LoanProductFragment fragment;

    public FlipperListCallback(LoanProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object value) {
        List<NoticeBean> notices = (List<NoticeBean>) value;

        // Null and empty lists are handled the same way: the header is hidden and nothing is added
        // to the flipper.
        if(notices == null || notices.isEmpty()){
            LoanProductFragment.getHeaderLayout(fragment).setVisibility(View.GONE);
            return;
        }

        LoanProductFragment.getHeaderLayout(fragment).setVisibility(View.VISIBLE);

        // 动态生成公告视图
        for (int i = 0; i < notices.size(); i++) {
            // With a null parent, each row is inflated without parent layout params and is
            // attached only by the addView call below.
            View view = LayoutInflater.from(LoanProductFragment.getBaseActivity(fragment)).inflate(R.layout.e0, null);
            TextView textView = view.findViewById(R.id.pl);
            textView.setText(notices.get(i).getContent());
            LoanProductFragment.getViewFlipper(fragment).addView(view);
        }

        // 设置定时器
        LoanProductFragment.getViewFlipper(fragment).setFlipInterval(4000);
        // Flipping starts after the 4000 ms interval is set, so with three notices each one shows
        // for 4 s and the cycle repeats every 12 s.
        LoanProductFragment.getViewFlipper(fragment).startFlipping();
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        LogUtils.logLocalized("", new StringBuilder(), errCode, "", errMsg, XorStrings.decrypt(""));
    }
}
