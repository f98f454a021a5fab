/*
 * A two-button message dialog. createView fills in the message, optionally relabels the confirm
 * button and optionally hides cancel, then routes both buttons to onClick. onClick dismisses and
 * reports cancel or confirm to the callback, depending on which view id was tapped.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.veltatix.plane.org.R;

public class MessageView extends BaseDialog {

    public String message;

    public TextView messageView;

    public TextView confirmView;

    public TextView cancelView;

    /**
     * Read only in createView. If it is null or empty, the layout's own confirm label stays.
     */
    public String confirmText;

    /**
     * Must be set before createView to have any effect. The hidden cancel view still gets a click
     * listener.
     */
    public boolean hideCancel;

    public MessageView(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public View createView() {
        View view = inflater.inflate(R.layout.bs, null);
        messageView = (TextView) view.findViewById(R.id.on);
        confirmView = (TextView) view.findViewById(R.id.og);
        cancelView = (TextView) view.findViewById(R.id.of);
        messageView.setText(message);
        if (!TextUtils.isEmpty(confirmText)){
            confirmView.setText(confirmText);
        }
        if (hideCancel){
            cancelView.setVisibility(View.GONE);
        }
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.of:
                dismiss();
                if (callback != null){
                    callback.cancel();
                }
                break;

            case R.id.og:
                dismiss();
                if (callback != null){
                    callback.onConfirm();
                }
                break;

        }
    }
}
