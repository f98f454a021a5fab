package app.ui.loan2;

import android.util.Pair;

import app.dialog.ValueListener;
import app.util.log.LogUtils;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.view.loan.LoanListFragment;

import java.util.Collection;

public class QueryCallback implements ValueListener {
    public final LoanListFragment activity;

    public QueryCallback(LoanListFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        Pair result = (Pair) object;
        LoanListFragment.getParentActivity(activity).dismissLoadingDialog();
        if (result == null) {
            LoanListFragment.showMessage(activity, LoanListFragment.getAppContext(activity).getString(R.string.kp));
        } else {
            // 记录不为空，更新列表数据，并刷新页面
            LoanListFragment.getLoanList(activity).clear();
            LoanListFragment.getLoanList(activity).addAll((Collection) result.first);
            LoanListFragment.setSelectedBean(activity, (RepaymentDetail) result.second);
            LoanListFragment.updateView(activity);
        }
    }

    @Override
    public void onFailure(String errorCode, String reason) {
        LoanListFragment.getHostActivity(activity).dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), errorCode, "",
                reason, LoanListFragment.TAG);
        LoanListFragment.showMessage(activity, reason);
    }
}
