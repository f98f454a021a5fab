package app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.RegionData;

import java.util.ArrayList;

/**
 * Rows of one region level (province, city, district, area); the pre-selected row is drawn in the accent colour.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    public final Context context;
    public final ArrayList<RegionData.RegionsBean> regions;
    public int selectedPosition = -1;
    public OnItemClickListener listener;

    public RegionAdapter(Context context, ArrayList<RegionData.RegionsBean> regions) {
        this.context = context;
        this.regions = regions;
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RegionViewHolder(LayoutInflater.from(context).inflate(R.layout.screens_kyc_region_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RegionViewHolder holder, int position) {
        holder.textView.setText(regions.get(position).getName());
        holder.textView.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.as : R.color.ax));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public RegionViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.screens_kyc_region_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
