package app.common.base.widget;

import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

/**
 * Keeps a form's button in sight: while the soft keyboard covers part of the window, the root layout is scrolled
 * up so that the button sits just above the keyboard; when it closes, the layout scrolls back.
 */
public class LayoutUtils {

    public static void adjustLayout(final ConstraintLayout root, final Button button) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                View window = root.getRootView();
                int covered = window.getHeight() - visible.bottom;
                if (covered > window.getHeight() / 4) {
                    int[] location = new int[2];
                    button.getLocationInWindow(location);
                    int scroll = location[1] + button.getHeight() - visible.bottom + root.getScrollY();
                    root.scrollTo(0, Math.max(scroll, 0));
                } else {
                    root.scrollTo(0, 0);
                }
            }
        });
    }
}
