/*
 * A dismissable dialog showing an icon, a title and one action button. The constructor stores the
 * title and drawable id, and createView applies them to the inflated views and keeps those views
 * in public fields. Tapping the button closes the dialog, then calls onConfirm if a callback is
 * set.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.veltatix.plane.org.R;

public class ImageButtonView extends BaseDialog {

    public String title;

    /**
     * Drawable resource id that createView hands to setImageResource.
     */
    public int iconRes;

    public ImageView iconView;

    public TextView titleView;

    public Button actionButton;

    public ImageButtonView(Context context, String title,int iconRes) {
        super(context);
        this.title = title;
        this.iconRes = iconRes;
    }

    @Override
    public View createView() {
        View view = inflater.inflate(R.layout.bx, null);
        iconView = (ImageView) view.findViewById(R.id.ft);
        iconView.setImageResource(iconRes);
        titleView = (TextView) view.findViewById(R.id.on);
        titleView.setText(title);
        actionButton = (Button) view.findViewById(R.id.al);
        actionButton.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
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
