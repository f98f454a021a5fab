package app.dialog2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.promo.XorStrings;
import app.dialog.BaseDialog;
import app.ui.adapter.StringAdapter;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;

public class ListDialog extends BaseDialog {

    public RecyclerView recycler;
    public ArrayList<String> items;
    public String selectedItem;
    public StringAdapter adapter;

    public ListDialog(Context context, ArrayList<String> items, String selectedItem) {
        super(context, R.style.pc);
        this.items = items;
        this.selectedItem = selectedItem;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public View createView() {
        View view = inflater.inflate(R.layout.bz, null);
        recycler = (RecyclerView) view.findViewById(R.id.k4);
        adapter = new StringAdapter(context, items);
        adapter.listener = new ItemListener();
        recycler.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler.setLayoutManager(manager);

        if (!TextUtils.isEmpty(selectedItem)) {
            int position = items.indexOf(selectedItem);
            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + position);
            manager.scrollToPosition(position);
            adapter.selectedPosition = position;
        }

        return view;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void show() {
        view = inflater.inflate(R.layout.bz, null);
        recycler = (RecyclerView) view.findViewById(R.id.k4);
        adapter = new StringAdapter(context, items);
        adapter.listener = new ItemListener();
        recycler.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler.setLayoutManager(manager);

        if (!TextUtils.isEmpty(selectedItem)) {
            int position = items.indexOf(selectedItem);
            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + position);
            manager.scrollToPosition(position);
            adapter.selectedPosition = position;
        }

        dialog.setContentView(view);

        // stretch the content to the full screen width
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(lp);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.o1);

        dialog.show();
    }

    private void highlightSelected() {
        for (int i = 0; i < adapter.items.size(); i++) {
            StringAdapter.StringViewHolder holder = (StringAdapter.StringViewHolder) recycler.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.ax));
            }
        }
    }

    public class ItemListener implements StringAdapter.StringSelectListener {
        @Override
        public void select(int position) {
            highlightSelected();
            selectedItem = items.get(position);
            adapter.selectedPosition = items.indexOf(selectedItem);
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }
}
