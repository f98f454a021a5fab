/*
 * Handles a click on a message body. It does nothing once the message is read. Otherwise it marks
 * the message checked through the adapter listener's host activity and passes the message id to
 * AccountRepository.markMessageRead.
 */
package app.ui.adapter2;

import android.view.View;

import app.data.remote.AccountRepository;
import app.ui.loan.ItemListenerAdapter;

import com.veltatix.plane.bean.Message;

/**
 * 标记消息已读
 **/
public class MessageReadListener implements View.OnClickListener{
  public final MessageAdapter adapter;
  public final Message message;
  
  public MessageReadListener(MessageAdapter adapter, Message message) {
    this.adapter = adapter;
    this.message = message;
  }
  
  @Override
  public void onClick(View v){
    if (!message.isRead()) {
      MessageAdapter.MessageCheckListener listener = MessageAdapter.getListener(adapter);
      ((ItemListenerAdapter) listener).host.formActivity.setMsgChecked(message);
      // String concatenation turns the id into the String argument markMessageRead takes.
      AccountRepository.getInstance().markMessageRead("" + message.getMsgId());
    }
  }
  
}
