package app.service3;

import a.a.b.x;

import android.text.TextUtils;

import app.promo.XorStrings;
import app.util2.Logger;
import app.util2.UserSession;

import app.service.client.d_2;

public final class ServiceCleanup implements d_2 {
    public final c.a.a.a.a_2 connection;

    public ServiceCleanup(c.a.a.a.a_2 connection) {
        this.connection = connection;
    }

    @Override
    public void a() {
        //nothing
    }

    @Override
    public void a(int conn) {
        switch (conn) {
            case 0:
                if (connection == null) {
                    return;
                }

                try {
                    String str = connection.a().b.getString(c.a.a.a.e_2.a);

                    if (!TextUtils.isEmpty(str)) {
                        UserSession.storage.save(UserSession.draftKey, str);
                    }

                    // close the client and unbind from its service
                    c.a.a.a.c_2 client = (c.a.a.a.c_2) connection;
                    client.e = 3;
                    if (client.h != null) {
                        x.a(c.a.a.a.c_2.a_5, XorStrings.decrypt(""));
                        client.f.unbindService(client.h);
                        client.h = null;
                    }
                    client.g = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error(XorStrings.decrypt(""), e.toString());
                }
                break;
            case 1:
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                break;
            case 2:
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                break;
            default:
                break;
        }
    }
}
