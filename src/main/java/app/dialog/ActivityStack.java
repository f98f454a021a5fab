/*
 * Keeps a process-wide stack of activities in a static deque behind a single INSTANCE, so
 * activities can be finished one at a time or all at once. The push, pop, remove and popAll
 * methods only forward to the named methods.
 */
package app.dialog;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Activity를 Stack으로 관리할수 있는 클라스
 *
 */
public class ActivityStack {

    public static final ActivityStack INSTANCE;
    /**
     * Static and shared by every caller; ArrayDeque rejects null, so pushing a null activity
     * throws.
     */
    public static Deque<Activity> activities = new ArrayDeque<Activity>();
    static{
        INSTANCE = new ActivityStack();
    }
    /**
     * 현재 stack에 있는 Activity를 끝낸다.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            // Removes only the first matching entry, so an activity pushed twice stays in the
            // deque once.
            activities.remove(activity);
        }
    }

    /**
     * 새로운 Activity를 Stack에 넣는다.
     */
    public void pushActivity(Activity activity) {
        activities.push(activity);

    }


    public void push(Activity activity) {
        pushActivity(activity);
    }

    public void pop(Activity activity) {
        finishActivity(activity);
    }

    public void remove(Activity activity) {
        finishActivity(activity);
    }

    public void popAll() {
        finishAll();
    }

    /**
     * Stack의 모든 Activity들을 끝낸다.
     */
    public void finishAll() {
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (activity != null) {
                // From Lollipop on, finishAndRemoveTask also drops the task when this activity is
                // its root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.finishAndRemoveTask();
                }else
                    activity.finish();

            }
        }
    }

}
