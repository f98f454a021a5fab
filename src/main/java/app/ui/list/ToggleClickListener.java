/*
 * ItemAdapter creates this click handler for each row. It uses the icon's selected flag as the
 * only record of whether that row is expanded.
 */
package app.ui.list;

import android.view.View;

/**
 * 点击条目时切换图标选中状态并展开或收起详情
 */
public class ToggleClickListener implements View.OnClickListener {
    public final ItemAdapter.ItemHolder holder;

    public ToggleClickListener(ItemAdapter.ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A selected icon means the detail is showing. GONE also removes the detail from the
        // layout, so the row shrinks.
        if (holder.icon.isSelected()) {
            holder.icon.setSelected(false);
            holder.detail.setVisibility(View.GONE);
        } else {
            holder.icon.setSelected(true);
            holder.detail.setVisibility(View.VISIBLE);
        }
    }
}
