package app.net;

import d.a.r;

public class SchedulersHolder {
    public static final r transformer = new SchedulerTransformer();
}
