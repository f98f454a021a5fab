package app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of texts for the list picker; the picked row is drawn in the accent colour.
 */
public class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringViewHolder> {

    public final Context context;
    public final List<String> items;
    public int selectedPosition = -1;
    public StringSelectListener listener;

    public StringAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StringViewHolder(LayoutInflater.from(context).inflate(R.layout.core_string_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final StringViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        holder.textView.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.as : R.color.ax));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.select(holder.getAdapterPosition());
                }
                holder.textView.setTextColor(context.getResources().getColor(R.color.as));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public StringViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.core_item_text);
        }
    }

    public interface StringSelectListener {
        void select(int position);
    }
}
