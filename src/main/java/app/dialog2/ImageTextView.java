/*
 * A dismissable dialog with an optional icon, a title, a body text and one action button. The
 * button closes the dialog, then confirms through the callback if present. The showIcon flag
 * passed at construction decides whether createView hides the icon or fills it from iconRes.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.veltatix.plane.org.R;

public class ImageTextView extends BaseDialog {

    public String title;

    public String body;

    public boolean showIcon;

    /**
     * The constructor does not set this. When showIcon is true, assign it before createView runs,
     * because its value at that moment is what setImageResource receives.
     */
    public int iconRes;

    public ImageView iconView;

    public TextView titleView;

    public TextView bodyView;

    public Button actionButton;

    public ImageTextView(Context context, String title, String body, boolean showIcon) {
        super(context);
        this.title = title;
        this.body = body;
        this.showIcon = showIcon;
    }

    @Override
    public View createView() {
        View view = inflater.inflate(R.layout.bw, null);
        iconView = (ImageView) view.findViewById(R.id.ft);
        titleView = (TextView) view.findViewById(R.id.oo);
        bodyView = (TextView) view.findViewById(R.id.on);
        actionButton = (Button) view.findViewById(R.id.al);
        actionButton.setOnClickListener(this);

        if (!showIcon){
            // GONE hides the icon and also frees its space in the layout.
            iconView.setVisibility(View.GONE);
        }
        else{
            iconView.setImageResource(iconRes);
        }

        titleView.setText(title);
        bodyView.setText(body);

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
