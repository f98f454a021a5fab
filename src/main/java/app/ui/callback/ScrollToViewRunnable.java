/*
 * Runnable that smooth-scrolls the PassengerInfoActivity scroll view vertically to the top edge of
 * the given view.
 */
package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.PassengerInfoActivity;

public class ScrollToViewRunnable implements Runnable {

            public final PassengerInfoActivity page;

            public final View view;

            public ScrollToViewRunnable(PassengerInfoActivity page, View view) {
                this.page = page;
                this.view = view;
            }

            @Override
            public void run() {
                // getTop is read when the runnable runs, not when it is built, so it uses the
                // latest layout. It is relative to the view's parent, so the target matches only
                // for a child of the scrolled content.
                PassengerInfoActivity.getScrollView(page).smoothScrollTo(0, view.getTop());
            }

}
