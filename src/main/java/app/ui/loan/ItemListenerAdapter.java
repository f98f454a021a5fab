/*
 * Implements MessageAdapter's check listener and holds the FormLoadCallback that created it,
 * without overriding any method here.
 */
package app.ui.loan;

import app.ui.adapter2.MessageAdapter;

/**选择点击监听 */
public class ItemListenerAdapter implements MessageAdapter.MessageCheckListener {
    public final FormLoadCallback host;

    public ItemListenerAdapter(FormLoadCallback host) {
        this.host = host;
    }
}
