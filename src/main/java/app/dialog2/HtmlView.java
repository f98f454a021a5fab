/*
 * Shows a titled dialog whose body is rendered from an HTML string. It has two tap targets: a back
 * image that reports cancel and a surrounding layout that reports confirm. createView wires both
 * to the shared onClick, which dismisses the dialog before branching on the tapped view's id.
 */
package app.dialog2;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.veltatix.plane.org.R;

public class HtmlView extends BaseDialog {

    public String title;

    public String htmlBody;

    public HtmlView(Context context, String title,String body) {
        super(context);
        this.title = title;
        this.htmlBody = body;
    }

    @Override
    public View createView() {
        View view = inflater.inflate(R.layout.bu, null);
        TextView titleView = (TextView) view.findViewById(R.id.q7);
        titleView.setText(title);
        TextView htmlView = (TextView) view.findViewById(R.id.pj);
        // Html.fromHtml turns the markup into styled text. htmlBody is read only here, so it must
        // be set before the view is built.
        htmlView.setText(Html.fromHtml(htmlBody));
        RelativeLayout wrapper = (RelativeLayout) view.findViewById(R.id.kq);
        ImageView backView = (ImageView) view.findViewById(R.id.fr);
        wrapper.setOnClickListener(this);
        backView.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()){
            case R.id.fr:
                if (callback != null){
                    callback.cancel();
                }
                break;

            case R.id.kq:
                if (callback != null){
                    callback.onConfirm();
                }
                break;
        }
    }

}
