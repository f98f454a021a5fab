/*
 * Handles a click on one option row. A click on the already selected position is ignored.
 * Otherwise the position is stored as the adapter's selection first and then reported to the
 * adapter's listener. Other rows show the new selection only once they are rebound.
 */
package app.ui.adapter2;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {
	public final OptionAdapter adapter;
	public final int position;
	
	public OptionClickListener(OptionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (position == OptionAdapter.getSelectedIndex(adapter)) return;
		OptionAdapter.setSelectedIndex(adapter, position);
		OptionAdapter.getListener(adapter).onItemClick(v, position);
	}
}
