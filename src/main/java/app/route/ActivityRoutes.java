/*
 * Defines named path strings for the app's screens so callers refer to a constant instead of
 * repeating a literal. Every value but MAIN_APP has the form /activity/<Name>Activity, and
 * MAIN_APP alone starts with /app/. All fields are public static final Strings set from literals,
 * which makes them compile-time constants that the Java compiler copies into each class that reads
 * them.
 */
package app.route;

/**
 * Fields are independent: their order and the heading comments between them have no effect, and no
 * two fields share a value, so each name yields its own path.
 */
public class ActivityRoutes {
    /**
     * As a compile-time constant this value is inlined into callers, so editing the string here
     * reaches a calling class only after that class is recompiled.
     */
    public static final String MINE_WEB_ACTIVITY = "/activity/MineWebActivity";
    public static final String PAYMENT_DETAIL_ACTIVITY = "/activity/PaymentDetailActivity";
    public static final String WEB_IMAGE_ACTIVITY = "/activity/WebImageActivity";
    public static final String ORDER_DETAIL_ACTIVITY = "/activity/OrderDetailActivity";
    public static final String WAIT_DELETE_FILE_ACTIVITY = "/activity/WaitDeleteFileActivity";
    public static final String CONNECT_PHONE_ACTIVITY = "/activity/ConnectPhoneActivity";
    /**
     * One of three cloud-drive paths, with CLOUD_DRIVE_ACTIVITY and CLOUD_DRIVE_EXPANSION_ACTIVITY
     * further down; the values differ only in the word after CloudDrive.
     */
    public static final String CLOUD_DRIVE_RENEW_ACTIVITY = "/activity/CloudDriveRenewActivity";
    public static final String SHARE_CLOUD_PHONE_ACTIVITY = "/activity/ShareCloudPhoneActivity";
    public static final String LOGIN_ACTIVITY = "/activity/LoginActivity";
    public static final String INVITE_MEMBER_ACTIVITY = "/activity/InviteMemberActivity";
    public static final String REGISTER_ACTIVITY = "/activity/RegisterActivity";
    public static final String RESET_PASS_ACTIVITY = "/activity/ResetPassActivity";
    //AccountActivity
    public static final String ACCOUNT_SAFE_ACTIVITY = "/activity/AccountSafeActivity";
    /**
     * CHANGE_PASSWORD_ACTIVITY and the Phone-, Email- and Pass-prefixed variants below are four
     * distinct strings, so swapping one for another changes the path even though the names read
     * alike.
     */
    public static final String CHANGE_PASSWORD_ACTIVITY = "/activity/ChangePasswordActivity";
    public static final String SET_PASSWORD_ACTIVITY = "/activity/SetPasswordActivity";
    public static final String SET_NICKNAME_ACTIVITY = "/activity/SetNicknameActivity";
    public static final String PHONE_CHANGE_PASSWORD_ACTIVITY = "/activity/PhoneChangePasswordActivity";
    public static final String EMAIL_CHANGE_PASSWORD_ACTIVITY = "/activity/EmailChangePasswordActivity";
    public static final String PASS_CHANGE_PASSWORD_ACTIVITY = "/activity/PassChangePasswordActivity";
    /**
     * The Change and Bound paths for phone and email are four separate values: ChangePhone,
     * BoundPhone, ChangeEmail and BoundEmail.
     */
    public static final String CHANGE_PHONE_ACTIVITY = "/activity/ChangePhoneActivity";
    public static final String BOUND_PHONE_ACTIVITY = "/activity/BoundPhoneActivity";
    public static final String CHANGE_EMAIL_ACTIVITY = "/activity/ChangeEmailActivity";
    public static final String BOUND_EMAIL_ACTIVITY = "/activity/BoundEmailActivity";
    public static final String UNSUBSCRIBE_ACTIVITY = "/activity/UnsubscribeActivity";
    public static final String UNSUBSCRIBE_VERIFY_ACTIVITY = "/activity/UnsubscribeVerifyActivity";
    //SwitchTeam
    public static final String SWITCH_TEAMS_ACTIVITY = "/activity/SwitchTeamsActivity";
    //ChangeParametersActivity
    public static final String PHONE_PARAMETERS_ACTIVITY = "/activity/PhoneParametersActivity";
    /**
     * CHANGE_PARAMETERS, PHONE_PARAMETERS above, MODIFY_PHONE_PARAMETER and PHONE_PARAM further
     * down hold four different strings; PhoneParamActivity and PhoneParametersActivity in
     * particular are easy to confuse.
     */
    public static final String CHANGE_PARAMETERS_ACTIVITY = "/activity/ChangeParametersActivity";
    //GroupManage
    public static final String GROUP_MANAGE_ACTIVITY = "/activity/GroupManageActivity";
    public static final String GROUP_PHONE_ACTIVITY = "/activity/GroupPhoneActivity";
    public static final String GROUP_PHONE_ADD_ACTIVITY = "/activity/GroupPhoneAddActivity";
    //SplashActivity
    public static final String SPLASH_ACTIVITY = "/activity/SplashActivity";
    //PhoneProblem
    public static final String PHONE_PROBLEM_SEND_ACTIVITY = "/activity/PhoneProblemSendActivity";
    /**
     * MAIN_APP breaks both patterns of the other fields: its value sits under /app/ rather than
     * /activity/, and its name does not end in _ACTIVITY, so a check for the /activity/ prefix
     * does not match it.
     */
    public static final String MAIN_APP = "/app/MainActivity";
    public static final String PHONE_TRANSFER_ACTIVITY = "/activity/PhoneTransferActivity";
    public static final String KEFU_ACTIVITY = "/activity/KefuActivity";
    //PhoneSelectActivity
    public static final String PHONE_SELECT_ACTIVITY = "/activity/PhoneSelectActivity";
    public static final String PERMISSION_MANAGE_ACTIVITY = "/activity/PermissionManageActivity";
    /**
     * PHONE_SELECT_VIP_ACTIVITY and PHONE_VIP_ACTIVITY further down are different values despite
     * sharing Phone and Vip.
     */
    public static final String PHONE_SELECT_VIP_ACTIVITY = "/activity/PhoneSelectVipActivity";
    //AboutUsActivity
    public static final String ABOUT_US_ACTIVITY = "/activity/AboutUsActivity";
    public static final String PHONE_ACCREDIT_ACTIVITY = "/activity/PhoneAccreditActivity";
    public static final String SETTING_ACTIVITY = "/activity/SettingActivity";
    public static final String GROUP_ACCREDIT_ACTIVITY = "/activity/GroupAccreditActivity";
    public static final String AGREEMENT_ACTIVITY = "/activity/AgreementActivity";
    public static final String USER_ACCREDIT_ACTIVITY = "/activity/UserAccreditActivity";
    public static final String MEMBER_MANAGE_ACTIVITY = "/activity/MemberManageActivity";
    public static final String SELECT_PHOTO_ACTIVITY = "/activity/SelectPhotoActivity";
    public static final String MEMBER_ADD_ACTIVITY = "/activity/MemberAddActivity";
    public static final String MODIFY_PHONE_PARAMETER_ACTIVITY = "/activity/ModifyPhoneParameterActivity";
    public static final String MEMBER_CHANGE_ACTIVITY = "/activity/MemberChangeActivity";
    public static final String MAP_LOCATION_ACTIVITY = "/activity/MapLocationActivity";
    public static final String MEMBER_DETAIL_ACTIVITY = "/activity/MemberDetailActivity";
    //LiveStream
    public static final String LIVE_STREAM_ACTIVITY = "/activity/LiveStreamActivity";
    public static final String MEMBER_GROUP_DETAIL_ACTIVITY = "/activity/MemberGroupDetailActivity";
    public static final String SELECT_INTERFERING_VIDEO_ACTIVITY = "/activity/SelectInterferingVideoActivity";
    //FunctionAccreditActivity
    public static final String FUNCTION_ACCREDIT_ACTIVITY = "/activity/FunctionAccreditActivity";
    public static final String PHONE_VIP_ACTIVITY = "/activity/PhoneVipActivity";
    /**
     * Differs from PHONE_ACCREDIT_ACTIVITY only by the letters ed, in both the name and the value.
     */
    public static final String PHONE_ACCREDITED_ACTIVITY = "/activity/PhoneAccreditedActivity";
    //PhoneParamActivity
    public static final String PHONE_PARAM_ACTIVITY = "/activity/PhoneParamActivity";
    public static final String CLOUD_DRIVE_ACTIVITY = "/activity/CloudDriveActivity";
    public static final String PAY_ORDER_ACTIVITY = "/activity/PayOrderActivity";
    public static final String CLOUD_DRIVE_EXPANSION_ACTIVITY = "/activity/CloudDriveExpansionActivity";
    public static final String ORDER_LIST_ACTIVITY = "/activity/OrderListActivity";
    public static final String SELECT_FILE_ACTIVITY = "/activity/SelectFileActivity";
    public static final String WAITING_PAYMENT_DETAIL_ACTIVITY = "/activity/WaitingPaymentDetailActivity";
    public static final String FILE_UPLOAD_PROGRESS_ACTIVITY = "/activity/FileUploadProgressActivity";
    public static final String MANAGE_AUTO_RENEW_ACTIVITY = "/activity/ManageAutoRenewActivity";
    public static final String APP_STORE_ACTIVITY = "/activity/AppStoreActivity";
    //BuyOneClickDeviceActivity
    public static final String BUY_ONE_CLICK_DEVICE_ACTIVITY = "/activity/BuyOneClickDeviceActivity";
    /**
     * Message is written in full here but shortened to Msg in MSG_NOTICE_LIST and
     * MSG_NOTICE_DETAILS, in the names and the values alike, so searching for one spelling misses
     * the others.
     */
    public static final String MESSAGE_NOTICE_ACTIVITY = "/activity/MessageNoticeActivity";
    public static final String WX_H5_WEB_ACTIVITY = "/activity/WxH5WebActivity";
    public static final String MSG_NOTICE_LIST_ACTIVITY = "/activity/MsgNoticeListActivity";
    public static final String SELECT_RENEW_PHONE_ACTIVITY = "/activity/SelectRenewPhoneActivity";
    public static final String MSG_NOTICE_DETAILS_ACTIVITY = "/activity/MsgNoticeDetailsActivity";
    /**
     * UpgradePhone here and PhoneUpgrade in PHONE_UPGRADE_ACTIVITY further down use the same words
     * in opposite order and are distinct values.
     */
    public static final String UPGRADE_PHONE_ACTIVITY = "/activity/UpgradePhoneActivity";
    public static final String HELP_CENTER_ACTIVITY = "/activity/HelpCenterActivity";
    //PhoneRenew
    public static final String PHONE_RENEW_ACTIVITY = "/activity/PhoneRenewActivity";
    //我的反馈
    public static final String FEEDBACK_ACTIVITY = "/activity/FeedbackActivity";
    //PhoneUpgrade
    public static final String PHONE_UPGRADE_ACTIVITY = "/activity/PhoneUpgradeActivity";
    public static final String REDEMPTION_CODE_ACTIVITY = "/activity/RedemptionCodeActivity";
    public static final String SELECT_UPGRADED_ACTIVITY = "/activity/SelectUpgradedActivity";
    public static final String EXCHANGE_RENEW_SELECT_ACTIVITY = "/activity/ExchangeRenewSelectActivity";
    /**
     * A new field needs a value not yet used above; otherwise two names would lead to the same
     * path.
     */
    public static final String SELECT_PACKAGE_ACTIVITY = "/activity/SelectPackageActivity";
}
