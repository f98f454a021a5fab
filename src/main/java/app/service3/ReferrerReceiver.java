package app.service3;

import com.android.installreferrer.commons.InstallReferrerCommons;

import android.text.TextUtils;

import app.promo.XorStrings;
import app.util2.Logger;
import app.util2.UserSession;

import app.service.client.ReferrerStateListener;
import app.service.client.ReferrerBase;
import app.service.client.ReferrerClient;
import app.service.client.ReferrerDetails;

public final class ReferrerReceiver implements ReferrerStateListener {
    public final ReferrerBase connection;

    public ReferrerReceiver(ReferrerBase connection) {
        this.connection = connection;
    }

    @Override
    public void onServiceDisconnected() {
        //nothing
    }

    @Override
    public void onStatusChanged(int conn) {
        switch (conn) {
            case 0:
                if (connection == null) {
                    return;
                }

                try {
                    String str = connection.fetchDetails().bundle.getString(ReferrerDetails.BUNDLE_KEY);

                    if (!TextUtils.isEmpty(str)) {
                        UserSession.storage.save(UserSession.draftKey, str);
                    }

                    // close the client and unbind from its service
                    ReferrerClient client = (ReferrerClient) connection;
                    client.state = 3;
                    if (client.connection != null) {
                        InstallReferrerCommons.logVerbose(ReferrerClient.logTag, XorStrings.decrypt(""));
                        client.appContext.unbindService(client.connection);
                        client.connection = null;
                    }
                    client.service = null;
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
