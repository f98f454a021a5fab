/*
 * A Service whose onBind throws UnsupportedOperationException, and which defines nothing else.
 */
package com.veltatix.plane.v.dh;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.promo.XorStrings;

public class MyWelcService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException(XorStrings.decrypt(""));
    }
}
