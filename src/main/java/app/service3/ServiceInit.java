package app.service3;

import android.content.Context;

import app.promo.XorStrings;
import app.util2.Logger;

public class ServiceInit {
    public static void initialize(Context context) {
        try {
            if (context == null) {
                throw new IllegalArgumentException(XorStrings.decrypt(""));
            }
            c.a.a.a.a_2 connector = new c.a.a.a.c_2(context);
            connector.a(new ServiceCleanup(connector));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(XorStrings.decrypt(""), e.toString());
        }
    }
}
