/*
 * Runnable that finishes the liveness activity with RESULT_CANCELED and attaches an intent
 * carrying the localized detect-failure string.
 */
package app.liveness;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;
import com.cytalin.liveness.sample.YiTuLivingCheckActivity;

public class DetectFailTask implements Runnable {

	public final YiTuLivingCheckActivity activity;

	public DetectFailTask(YiTuLivingCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Log.d(XorStrings.decrypt(""), XorStrings.decrypt(""));

		Intent intent = YiTuLivingCheckActivity.resultIntentFor(activity, activity.getString(R.string.faceid_detect_fail));
		// setResult must come before finish(), otherwise the caller would not receive this intent.
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.finish();
	}
}
