/*
 * A dismissable dialog with a single button. Tapping the button closes the dialog, then reports
 * confirmation through the inherited callback if one is set.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.dialog.BaseDialog;

import cn.veltatix.plane.org.R;

public class ActionButtonView extends BaseDialog {

    public ActionButtonView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = inflater.inflate(R.layout.br, null);
        Button action = (Button) view.findViewById(R.id.ar);
        action.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
       // Dismisses before notifying, so the callback runs with the dialog already closed. When no
       // callback is set, this step is skipped.
       dismiss();
        if (callback != null){
            callback.onConfirm();
        }
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }
}
