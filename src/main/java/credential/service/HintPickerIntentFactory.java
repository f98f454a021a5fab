/*
 * Builds a PendingIntent that starts an activity carrying a HintRequest. The request is written to
 * a Parcel, flattened to a byte array and attached as an extra, so the receiver can restore it
 * from the raw bytes.
 */
package credential.service;

import app.promo.XorStrings;
import app.common.helper.DialogHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintPickerIntentFactory implements app.credentials.hints.HintPickerApi {
    public HintPickerIntentFactory() {
    }

    public final PendingIntent createHintPickerIntent(app.payload.auth.ApiClient apiClient, HintRequest request) {
        DialogHelper.check(apiClient, XorStrings.decrypt(""));
        DialogHelper.check(request, XorStrings.decrypt(""));
        app.credentials.Credentials.CredentialsOptions options = apiClient.getClient(app.credentials.Credentials.API).options;
        Context context = apiClient.getContext();
        DialogHelper.check(context, XorStrings.decrypt(""));
        DialogHelper.check(request, XorStrings.decrypt(""));
        Intent intent = new Intent(XorStrings.decrypt("")).putExtra(XorStrings.decrypt(""), (String) null);
        String extraKey = XorStrings.decrypt("");
        // The parcel is marshalled into an independent byte array before recycle returns it to the
        // pool; using it after recycle would be invalid.
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        intent.putExtra(extraKey, bytes);
        // Request code 2000 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent has
        // its extras replaced by this request's bytes instead of a new one being made.
        return PendingIntent.getActivity(context, 2000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
