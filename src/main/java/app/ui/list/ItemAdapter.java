/*
 * Shows a list of NoticeContent entries, one row per entry with its title and detail text. Rows
 * are reused: getView inflates a row only when no recycled view is given, and keeps an ItemHolder
 * in the view's tag so later binds skip the id lookups. Each bind attaches a new
 * ToggleClickListener to the row, which expands or collapses that row's detail.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.NoticeContent;

import java.util.ArrayList;

/**
 * The overrides below read from this class's own items field rather than the ArrayAdapter's
 * internal data.
 */
public class ItemAdapter extends ArrayAdapter {
    public Context context;
    public int layoutId;
    public ArrayList<NoticeContent> items;

    public ItemAdapter(Context context, int layoutId, ArrayList<NoticeContent> items) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the row slot, not the NoticeContent in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        View itemView;
        // A new row is inflated with attachToRoot false, because the ListView attaches the row
        // itself.
        if (convertView == null) {
            itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ItemHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            // Recycled rows come from this adapter, so their tag is always the ItemHolder set
            // above.
            holder = (ItemHolder) itemView.getTag();
        }
        NoticeContent item = items.get(position);
        holder.title.setText(item.mTitle);
        holder.detail.setText(item.mDetail);
        // The listener is bound to this holder, and the expanded state is kept only in the row's
        // views.
        holder.root.setOnClickListener(new ToggleClickListener(holder));
        return itemView;
    }

    class ItemHolder {
        public View root;
        public ImageView icon;
        public TextView title;
        public TextView detail;

        public ItemHolder(View view) {
            root = view;
            // The icon is not set during binding; ToggleClickListener uses its selected flag as
            // the row's state.
            icon = view.findViewById(R.id.g5);
            title = view.findViewById(R.id.p1);
            detail = view.findViewById(R.id.p0);
        }
    }
}
