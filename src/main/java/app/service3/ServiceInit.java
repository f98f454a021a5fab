package app.service3;

import android.content.Context;

import app.promo.XorStrings;
import app.service.client.ReferrerBase;
import app.service.client.ReferrerClient;
import app.util2.Logger;

public class ServiceInit {
    public static void initialize(Context context) {
        try {
            if (context == null) {
                throw new IllegalArgumentException(XorStrings.decrypt(""));
            }
            ReferrerBase connector = new ReferrerClient(context);
            connector.startConnect(new ReferrerReceiver(connector));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(XorStrings.decrypt(""), e.toString());
        }
    }
}
