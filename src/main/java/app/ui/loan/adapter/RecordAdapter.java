/*
 * Fills RecyclerView rows from a list of RepaymentDetail records. onCreateViewHolder inflates one
 * layout into a RecordHolder. onBindViewHolder writes the record's date, amount and period,
 * formatted by DialogHelper, into that holder. It turns the status into a label: three decoded
 * status constants map to string resources, and any other value is shown as it is. Each row's
 * container gets an OpenDetailListener for its record.
 */
package app.ui.loan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.helper.DialogHelper;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RepaymentDetail;

import java.util.ArrayList;

/**
 * 借款记录列表适配器，通过RecyclerView实现
 */
public class RecordAdapter extends RecyclerView.Adapter {
    public ArrayList<RepaymentDetail> loans;
    public Context context;

    public RecordAdapter(Context context, ArrayList<RepaymentDetail> loans) {
        this.context = context;
        this.loans = loans;
    }

    @Override
    public int getItemCount() {
        // Unlike ItemAdapter, this method needs loans to be non-null.
        return loans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordHolder view = (RecordHolder) holder;
        RepaymentDetail loan = loans.get(position);
        String status = loan.getStatus();

        view.dateView.setText(DialogHelper.formatDate(loan.getCreateTime()));
        view.amountView.setText(DialogHelper.formatAmount(loan.getAmount(), context));
        view.periodView.setText(DialogHelper.formatPeriod(context, loan.getPeriod()));
        // All-caps is reset on every bind because a recycled holder may still have it set by the
        // first branch.
        view.statusView.setAllCaps(false);
        // TextUtils.equals accepts a null status, which then falls through to the final branch.
        // The branches are checked in order and the first match wins.
        if (TextUtils.equals(XorStrings.decrypt(""), status)) {
            view.statusView.setAllCaps(true);
            view.statusView.setText(R.string.o2);
        }

        else if (TextUtils.equals(XorStrings.decrypt(""), status)) {
            view.statusView.setText(R.string.o4);
        }

        else if (TextUtils.equals(XorStrings.decrypt(""), status)) {
            view.statusView.setText(R.string.o7);
        }

        //Case-默认处理：直接展示状态值
        else {
            // A status with no matching constant is shown as its raw text.
            view.statusView.setText(status);
        }

        // A new listener is made for each bind so a recycled row opens the record now at this
        // position.
        view.container.setOnClickListener(new OpenDetailListener(this, loan));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter has one view type, so viewType is ignored.
        View root = LayoutInflater.from(context).inflate(R.layout.ac, parent, false);
        return new RecordHolder(root);
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView amountView;
        public TextView periodView;
        public TextView statusView;
        public RelativeLayout container;

        public RecordHolder(@NonNull View view) {
            super(view);
            // Each holder looks up its views only once.
            dateView = view.findViewById(R.id.pb);
            amountView = view.findViewById(R.id.p3);
            periodView = view.findViewById(R.id.q0);
            statusView = view.findViewById(R.id.pe);
            container = view.findViewById(R.id.lh);

        }
    }
}
