/*
 * Shows a single-choice list of integer period keys as radio buttons, with each label formatted by
 * DialogHelper.formatPeriod. selectedIndex is the shared state. Binding checks only the row at
 * that index, and OptionClickListener changes it through the static accessors and then notifies
 * the OptionSelectListener. getSelectedItem returns the key at that index.
 */
package app.ui.adapter2;

import app.helper.DialogHelper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import app.promo.XorStrings;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter {
  public static final String logTag =  XorStrings.decrypt("");
  public ArrayList<Integer> items;
  public Context context;
  /**
   * Must be set before any row is clicked, because OptionClickListener calls it directly.
   */
  public OptionSelectListener listener;
  
  /**
   * selected item index
   */
  public int selectedIndex = 0;
  
  public OptionAdapter(Context context, ArrayList<Integer> items) {
    this.items = items;
    this.context = context;
  }
  
  // accessors used by OptionClickListener
  public static int getSelectedIndex(OptionAdapter adapter) {
    return adapter.selectedIndex;
  }
  
  public static OptionSelectListener getListener(OptionAdapter adapter) {
    return adapter.listener;
  }
  
  // selection callback (BookingItemClickListener)
  public interface OptionSelectListener {
    void onItemClick(View view, int position);
  }
  
  
  public class RadioViewHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;
    
    public RadioViewHolder(@NonNull View itemView) {
      super(itemView);
      radioButton = itemView.findViewById(R.id.oj);
    }
  }
  
  @Override
  public int getItemCount() {
    // Assumes items is non-null.
    return items.size();
  }
  
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    RadioViewHolder viewHolder = (RadioViewHolder) holder;
    int itemKey = items.get(position);
    String text = DialogHelper.formatPeriod(context, itemKey);
    // The checked state is set explicitly on every bind because a recycled RadioButton keeps the
    // previous row's state.
    viewHolder.radioButton.setChecked(position == selectedIndex);
    Logger.debug(logTag, XorStrings.decrypt("") + text);
    viewHolder.radioButton.setText(text);
    // The listener captures this row's position at bind time.
    viewHolder.radioButton.setOnClickListener(new OptionClickListener(this,position));
  }
  
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.ag, parent, false);
    return new RadioViewHolder(view);
  }
  
  /**
   * Returns the index it stored.
   */
  public static int setSelectedIndex(OptionAdapter adapter, int selectedIndex) {
    adapter.selectedIndex = selectedIndex;
    return selectedIndex;
  }
  
  public Integer getSelectedItem(){
    return items.get(selectedIndex);
  }
}
