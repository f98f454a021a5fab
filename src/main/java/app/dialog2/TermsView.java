/*
 * A two-button dialog whose message contains one tappable link. createView finds a localized link
 * phrase inside the given text and makes that range clickable, colored and underlined. Tapping the
 * link opens the agreement screen through LinkSpan, while the buttons dismiss and report cancel or
 * confirm.
 */
package app.dialog2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.veltatix.plane.org.R;

public class TermsView extends BaseDialog {


    public String text;

    public TextView messageView;

    public TextView confirmView;

    public TextView cancelView;

    public TermsView(Context context, String text) {
        super(context);
        this.text = text;
    }

    /**
     * Static accessor that lets LinkSpan reach this dialog's inherited context.
     */
    public static Context contextOf(TermsView dialog) {
        return dialog.context;
    }

    @Override
    public View createView() {
        View view = inflater.inflate(R.layout.by, null);
        messageView = (TextView) view.findViewById(R.id.on);
        confirmView = (TextView) view.findViewById(R.id.og);
        cancelView = (TextView) view.findViewById(R.id.of);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(text);

        LinkSpan link = new LinkSpan(this);
        String linkText = context.getString(R.string.n4);
        // Only the first occurrence of the phrase is marked. For example, with text "Read the
        // Agreement now" and phrase "Agreement", start is 9 and end is 18. The phrase must be
        // present, because indexOf returns -1 otherwise and setSpan rejects a negative start with
        // an exception.
        int start = text.indexOf(linkText);
        int end = start + linkText.length();

        span.setSpan(link,start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.as)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new UnderlineSpan(),start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpan.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(span);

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
