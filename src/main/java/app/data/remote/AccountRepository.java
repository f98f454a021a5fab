package app.data.remote;

import app.dialog.ValueListener;
import app.net.ApiClient;
import app.net.SchedulersHolder;
import app.network.error.ErrorHandler;
import app.util2.UserSession;

import com.veltatix.plane.bean.ContactInfo;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Account, sign-in, profile, contacts, regions, loan trial and event requests; each hands its result, or the
 * error through ErrorHandler, to the listener it is given.
 */
public class AccountRepository extends ErrorHandler {

    private static class Holder {
        public static final AccountRepository instance = new AccountRepository();
    }

    public static AccountApi api;

    public static AccountRepository getInstance() {
        if (api == null) {
            api = ApiClient.createService(AccountApi.class, UserSession.getRest());
        }
        return Holder.instance;
    }

    public Disposable reportEvent(String stage) {
        return api.reportEvent(stage)
                .compose(SchedulersHolder.transformer)
                .subscribe(new EmptyBodyHandler(this), new StackTraceLogger(this));
    }

    // the app configuration
    public Disposable fetchConfig(ValueListener callback) {
        return api.fetchConfig()
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorNotifier(this, callback));
    }

    public Disposable reportAction(String action, String detail, String userAgent) {
        return api.reportAction(action, detail, userAgent)
                .compose(SchedulersHolder.transformer)
                .subscribe(new EmptyBodyHandler(this), new StackTraceTracer(this));
    }

    public Disposable markMessageRead(String msgId) {
        return api.markMessageRead(msgId)
                .compose(SchedulersHolder.transformer)
                .subscribe(new EmptyBodyHandler(this), new StackTraceTracer(this));
    }

    public Disposable login(String state, String code, ValueListener callback) {
        return api.login(state, code)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorRelay(this, callback));
    }

    public Disposable verifyCaptchaCode(String smsCode, String captcha, String captchaInput, String mobile,
                                        String extra, ValueListener callback) {
        return api.verifyCaptchaCode(smsCode, captcha, captchaInput, mobile, extra)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorRelay(this, callback));
    }

    public Disposable sendSmsCode(String mobile, ValueListener callback) {
        return api.sendSmsCode(mobile)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorReporter(this, callback));
    }

    public Disposable checkAccountInfo(ValueListener callback) {
        return api.checkAccountInfo()
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorNotifier(this, callback));
    }

    public Disposable getSummary(ValueListener callback) {
        return api.getSummary()
                .compose(SchedulersHolder.transformer)
                .subscribe(new BeanRelay(this, callback), new ErrorReporter(this, callback));
    }

    public Disposable logout(ValueListener callback) {
        return api.logout()
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorRelay(this, callback));
    }

    public Disposable getProfile(ValueListener callback) {
        return api.getProfile()
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorNotifier(this, callback));
    }

    public Disposable getListByType(String type, ValueListener callback) {
        return api.getListByType(type)
                .compose(SchedulersHolder.transformer)
                .subscribe(new ListNotifier(this, callback), new ErrorReporter(this, callback));
    }

    public Disposable updatePersonalInfo(String name, String idCard, String birthday, String gender, String certType,
                                         String occupation, String province, String city, String district,
                                         String area, String postcode, String degree, String seat, String phone,
                                         String emergencyPhone, ValueListener callback) {
        return api.updatePersonalInfo(name, idCard, birthday, gender, certType, occupation, province, city, district,
                area, postcode, degree, seat, phone, emergencyPhone)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorRelay(this, callback));
    }

    public Disposable getRecordList(ValueListener callback) {
        return api.getRecordList()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ListRelay(this, callback), new ErrorNotifier(this, callback));
    }

    public Disposable updateRecords(List<ContactInfo> contacts, ValueListener callback) {
        return api.updateRecords(contacts)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorRelay(this, callback));
    }

    // one level of the region tree
    public Disposable getDetail(String level, int levelOrdinal, ValueListener callback) {
        return api.getDetail(level, levelOrdinal)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorReporter(this, callback));
    }

    // the levels under the first: the regions under the one picked before
    public Disposable getDetail(String level, int levelOrdinal, String parentId, ValueListener callback) {
        return api.getDetail(level, levelOrdinal, parentId)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorReporter(this, callback));
    }

    // the job information
    public Disposable getCompanyInfo(ValueListener callback) {
        return api.getCompanyInfo()
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorNotifier(this, callback));
    }

    public Disposable updateCompanyInfo(String companyName, String profession, String salary, String province,
                                        String city, String district, String area, String phone,
                                        ValueListener callback) {
        return api.updateCompanyInfo(companyName, profession, salary, province, city, district, area, phone)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, new ErrorRelay(this, callback));
    }

    public Disposable calculateLoan(double amount, int period, String periodUnit, long productId,
                                    ValueListener callback) {
        return api.calculateLoan(amount, period, periodUnit, productId)
                .compose(SchedulersHolder.transformer)
                .subscribe(new ResultRelay(this, callback), new ErrorNotifier(this, callback));
    }

    public Disposable getNotices(ValueListener callback) {
        return api.getNotices()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ListNotifier(this, callback), new ErrorRelay(this, callback));
    }

    // the message centre
    public Disposable getMessages(ValueListener callback) {
        return api.getMessages()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ListNotifier(this, callback), new ErrorRelay(this, callback));
    }
}
