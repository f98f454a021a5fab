/*
 * A dismissable dialog showing one text and one button. Unlike the other one-button dialogs here,
 * its button only closes the dialog and never calls the callback.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.veltatix.plane.org.R;

public class TextButtonView extends BaseDialog {

    public String text;

    public TextButtonView(Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    public View createView() {
        View view = inflater.inflate(R.layout.bv, null);
        TextView textView = (TextView) view.findViewById(R.id.on);
        textView.setText(text);
        Button action = (Button) view.findViewById(R.id.al);
        action.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View v) {
       // No callback is notified, so the button press goes unreported.
       dismiss();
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
