/*
 * Logs the text of each ResponseBody and then appends the body itself to the given list; the
 * BankCardBindActivity argument is not stored.
 */
package app.ui.loan;

import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.BankCardBindActivity;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import io.reactivex.functions.BiConsumer;

public class ListAccumulator implements BiConsumer<ArrayList, ResponseBody> {

    public ListAccumulator(BankCardBindActivity submitActivity) {
    }

    @Override
    public void accept(ArrayList list, ResponseBody value) throws Exception {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + value.string());

        list.add(value);
    }
}
