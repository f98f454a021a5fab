package app.ipc.proxy;

import android.os.Handler;
import android.os.Looper;

public class ReplyCallbackHandler extends Handler {

    public ReplyCallbackHandler(Looper looper) {
        super(looper);
    }

    public ReplyCallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

}
