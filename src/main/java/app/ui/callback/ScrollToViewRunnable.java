package app.ui.callback;

import android.view.View;

import com.veltatix.plane.emergency.PassengerInfoActivity;

public class ScrollToViewRunnable implements Runnable {

            public final PassengerInfoActivity scrollView;

            public final View view;

            public ScrollToViewRunnable(PassengerInfoActivity scrollView, View view) {
                this.scrollView = scrollView;
                this.view = view;
            }

            @Override
            public void run() {
                int top = view.getTop();
                PassengerInfoActivity.getScrollView(scrollView).smoothScrollTo(0, top);
            }

}
