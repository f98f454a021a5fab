/*
 * Runnable that reports a liveness outcome. With data, it stores the bytes as a Base64 token in
 * the shared settings and finishes with RESULT_OK; otherwise it finishes cancelled with the
 * detect-failure message.
 */
package app.liveness;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import app.liveness.model.Base64Holder;
import app.promo.XorStrings;
import app.settings.Settings;

import cn.veltatix.plane.org.R;
import com.cytalin.liveness.sample.YiTuLivingCheckActivity;

public class LivenessResultTask implements Runnable {

	public final YiTuLivingCheckActivity activity;
	public final Base64Holder result;

	public LivenessResultTask(YiTuLivingCheckActivity activity, Base64Holder result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		// A null result and null bytes both count as failure, so neither case throws here.
		boolean action = result != null && result.bytes != null;
		if (action) {
			Log.d(XorStrings.decrypt(""), XorStrings.decrypt(""));
			// NO_WRAP keeps the token on one line; for example, bytes {1, 2} become "AQI=".
			Settings.SettingsHolder.INSTANCE.token = Base64.encodeToString(result.bytes, Base64.NO_WRAP);

			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
		else {
			Log.d(XorStrings.decrypt(""), XorStrings.decrypt(""));

			Intent intent = YiTuLivingCheckActivity.resultIntentFor(activity, activity.getString(R.string.faceid_detect_fail));
			activity.setResult(Activity.RESULT_CANCELED, intent);
			activity.finish();
		}
	}
}
