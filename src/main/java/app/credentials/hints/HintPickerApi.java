package app.credentials.hints;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.credentials.HintRequest;

import app.payload.auth.ApiClient;

/**
 * Makes the intent of the picker that lets the user choose a hint (an e-mail address or phone number).
 */
public interface HintPickerApi {

    PendingIntent createHintPickerIntent(ApiClient apiClient, HintRequest request);
}
