package app.ui.loan;

import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.ui.loan.BankCardBindActivity;

import e.Q;

import java.util.ArrayList;

public class ListAccumulator implements d.a.d.b_2<ArrayList, Q> {

    public ListAccumulator(BankCardBindActivity submitActivity) {
    }

    @Override
    public void accept(ArrayList list, Q value) throws Exception {
        Q result = value;

        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + result.string());

        list.add(result);
    }
}
