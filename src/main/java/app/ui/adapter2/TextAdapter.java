/*
 * Shows each NoticeBean's content as one TextView row inflated from R.layout.ad; a null list
 * counts as empty.
 */
package app.ui.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.NoticeBean;

import java.util.List;

/**
 * 消息列表
 **/
public class TextAdapter extends RecyclerView.Adapter {
  public Context context;
  public List<NoticeBean> items;
  
  public TextAdapter(Context context, List<NoticeBean> items) {
    this.context = context;
    this.items = items;
  }
  
  /**
   * Looks up R.id.pl once at creation, so binding only sets text.
   */
  class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    
    public TextViewHolder(@NonNull View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.pl);
    }
  }
  
  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }
  
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    TextViewHolder viewHolder = (TextViewHolder) holder;
    NoticeBean notice = items.get(position);
    // The text is set on every bind, so a recycled holder never shows an earlier notice.
    viewHolder.textView.setText(notice.getContent());
  }
  
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.ad, parent, false);
    return new TextViewHolder(view);
  }
}
