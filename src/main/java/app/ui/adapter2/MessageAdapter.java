/*
 * Backs a ListView of Message items. getView inflates a row or reuses a recycled one, then fills a
 * time label from the message's create time and a body label. The body label holds the message
 * text followed by a read-state suffix, and the suffix is colored. Each body gets a fresh
 * MessageReadListener that holds this adapter and the message, and it later reads the adapter's
 * listener field through getListener.
 */
package app.ui.adapter2;

import app.helper.DialogHelper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.Message;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
  /**
   * Nothing in this class assigns it, so callers set the public field directly, and it must be set
   * before an unread body is clicked.
   */
  public MessageCheckListener listener;
  public Context context;
  /**
   * May be null; getCount then reports zero rows.
   */
  public ArrayList<Message> messages;
  
  // read callback; MessageReadListener casts it to ItemListenerAdapter
  public interface MessageCheckListener {
  }
  
  public MessageAdapter(Context context, ArrayList<Message> messages){
    this.context = context;
    this.messages = messages;
  }

  public static MessageCheckListener getListener(MessageAdapter adapter) {
    return adapter.listener;
  }

  @Override
  public int getCount() {
    return messages==null ? 0:messages.size();
  }

  @Override
  public Object getItem(int position) {
    return messages.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row id is simply the position, so ids change whenever the list is reordered.
    return position;
  }

  private static class MessageViewHolder {
    public View itemView;
    public TextView timeText;
    public TextView bodyText;
    public MessageViewHolder(View itemView){
      this.itemView = itemView;
      timeText=itemView.findViewById(R.id.px);
      bodyText=itemView.findViewById(R.id.pw);
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    MessageViewHolder holder = null;
    // View-holder pattern: the holder is stored as the row's tag, so recycled rows skip the
    // findViewById lookups.
    if (convertView==null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.ae,parent,false);
      holder = new MessageViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (MessageViewHolder) convertView.getTag();
    }
    Message message = messages.get(position);
    holder.timeText.setText(DialogHelper.formatTime(message.getCreateTime()));
    // The length is measured before the suffix is appended, so the span starts right after the
    // body. For example, body "Hi" gives length 2, and the color covers index 2 to the end: the
    // two spaces plus the suffix.
    int length = message.getMsgBody().length();
    SpannableString ssb;
    // The two branches differ only in the suffix string, R.string.o6 when read and o5 when unread;
    // both use color R.color.as.
    if (message.isRead()) {
      String strMsg = message.getMsgBody() + "  " + context.getString(R.string.o6);
      ssb = new SpannableString(strMsg);
      ssb.setSpan(
        new ForegroundColorSpan(convertView.getResources().getColor(R.color.as)), length, ssb.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      String strMsg = message.getMsgBody() + "  " + context.getString(R.string.o5);
      ssb = new SpannableString(strMsg);
      ssb.setSpan(
        new ForegroundColorSpan(convertView.getResources().getColor(R.color.as)), length, ssb.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    holder.bodyText.setText(ssb);
    // A new listener is made on every bind so a recycled row acts on its current message.
    holder.bodyText.setOnClickListener(new MessageReadListener(this,message));
    return convertView;
  }
  
}
