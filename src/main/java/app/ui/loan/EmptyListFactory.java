/*
 * Returns a new empty ArrayList on each call, so callers never share one; the BankCardBindActivity
 * argument is not kept.
 */
package app.ui.loan;

import com.veltatix.plane.ui.loan.BankCardBindActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class EmptyListFactory implements Callable<ArrayList> {

    public EmptyListFactory(BankCardBindActivity submitActivity) {
    }

    @Override
    public ArrayList call() throws Exception {
        return new ArrayList();
    }
}
