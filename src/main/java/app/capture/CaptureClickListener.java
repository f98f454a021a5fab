package app.capture;

import android.graphics.Point;
import android.view.View;

import app.promo.XorStrings;
import app.util3.Logger;

import com.cytalin.libimagecapture.CaptureImageFragment;

public class CaptureClickListener implements View.OnClickListener {

	public final CaptureImageFragment fragment;

	public CaptureClickListener(CaptureImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Logger.info(com.cytalin.libimagecapture.CaptureImageFragment.a,
				XorStrings.decrypt(""));

		CaptureImageFragment.a(fragment, CaptureImageFragment.a(fragment)
				.getBottom());
		CaptureImageFragment.e(fragment, CaptureImageFragment.a(fragment)
				.getLeft());
		CaptureImageFragment.f(fragment, CaptureImageFragment.a(fragment)
				.getRight());
		CaptureImageFragment.g(fragment, CaptureImageFragment.a(fragment)
				.getTop());

		Point previewSize = CaptureImageFragment.c(fragment)
				.getPreviewSize();

		CaptureImageFragment.h(fragment, previewSize.x);
		CaptureImageFragment.i(fragment, previewSize.y);

		int centerX = (CaptureImageFragment.f(fragment).getLeft() + CaptureImageFragment
				.f(fragment).getRight()) / 2;
		int centerY = (CaptureImageFragment.f(fragment).getTop() + CaptureImageFragment
				.f(fragment).getBottom()) / 2;

		CaptureImageFragment.j(fragment, centerX
				- CaptureImageFragment.d(fragment) / 2);
		CaptureImageFragment.b(fragment, centerX
				+ CaptureImageFragment.d(fragment) / 2);

		CaptureImageFragment.c(fragment, centerY
				- CaptureImageFragment.e(fragment) / 2);

		CaptureImageFragment.d(fragment, centerY
				+ CaptureImageFragment.e(fragment) / 2);

		CaptureImageFragment.c(fragment).captureWithCallBack(false);

	}

}
