package app.net;

import d.a.d.n;
import d.a.l;
import d.a.q;
import d.a.r;
import d.a.t;

public final class SchedulerTransformer implements r {
    public q a(l upstream) {
        t scheduler = d.a.i.b_2.b;
        n hook = d.a.h.a_2.h_3;
        if (hook != null) {
            scheduler = (t) d.a.h.a_2.a(hook, scheduler);
        }
        return upstream.subscribeOn(scheduler).observeOn(d.a.a.a.b_2.a());
    }
}
