/*
 * A dialog that only inflates a fixed layout and wires no data or listeners into it.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;

import app.dialog.BaseDialog;

import cn.veltatix.plane.org.R;

public class PlainView extends BaseDialog {

    public PlainView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return inflater.inflate(R.layout.bt, null);
    }
}
