package app.analytics;

/**
 * Names of the flow stages and events the app reports through {@code AccountRepository.reportEvent}.
 */
public final class FlowStages {

    public static final class FlowStage {
        public static final String INITIAL = "initial";
        public static final String LOGIN = "login";
        public static final String LOGOUT = "logout";
        public static final String LOAN_APPLIED = "loan_applied";
        public static final String PERSONAL_INFO_SUBMITTED = "personal_info_submitted";
        public static final String CONTACT_SUBMITTED = "contact_submitted";
        public static final String JOB_INFO_SUBMITTED = "job_info_submitted";
        public static final String JOB_PROOF_UPLOADED = "job_proof_uploaded";
        public static final String KTP_UPLOADED = "ktp_uploaded";
        public static final String CAMERA_RESULT_OK = "camera_result_ok";
        public static final String BANK_CARD_BINDING_VERIFICATION_CODE_SUBMISSION_SUCCESS =
                "bank_card_binding_verification_code_submission_success";
    }

    public static final class LoanEvents {
        public static final String GRANTED = "permission_granted";
        public static final String DENIED = "permission_denied";
        public static final String TAKE_PHOTO = "take_photo";
        public static final String SUBMIT_EMERGENCY_CONTACTS = "submit_emergency_contacts";
        public static final String SUBMITTED = "submitted";
        public static final String RECONFIRMED = "reconfirmed";
        public static final String PRODUCT_CLICK = "product_click";
        public static final String OPEN_RECORD = "open_record";
        public static final String OPEN_GUARANTEE_AGREEMENT = "open_guarantee_agreement";
        public static final String KTP_CAMERA_OPENED = "ktp_camera_opened";
        public static final String CONFIRM_APPLY = "confirm_apply";
        public static final String CAMERA_BUTTON_CLICK = "camera_button_click";
        public static final String APPLY_CONFIRMED = "apply_confirmed";
        public static final String LIVENESS_OPENED = "liveness_opened";
    }

    public static final class LoginEvents {
        public static final String SMS_LOGIN_STARTED = "sms_login_started";
        public static final String ACCOUNT_KIT_LOGIN_STARTED = "account_kit_login_started";
    }

    public static final class AccountEvents {
        public static final String ACCOUNT_SAVED = "account_saved";
    }

    public static final class AppStart {
        public static final String EVENT = "app_start";
    }

    public static final class ProductEvents {
        public static final String LIST_SHOWN = "product_list_shown";
    }

    public static final class Stage {
        public static final String PERSONAL_INFO = "personal_info";
    }
}
