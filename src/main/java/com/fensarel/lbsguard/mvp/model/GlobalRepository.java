/*
 * Keeps session and settings state in shared preferences through SpUtils and resolves message
 * strings, both via the context of the manager given at construction. Each save/get or save/is
 * pair shares one literal key, so renaming a key leaves earlier stored values unread. logout and
 * quit reset the same user fields, and logout also clears the TokenManager token.
 */
package com.fensarel.lbsguard.mvp.model;

import com.app.lib.utils.SpUtils;
import com.app.lib.mvp.IModel;
import com.app.lib.mvp.IRepositoryManager;
import com.best.beautifulphotos.R;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.fensarel.lbsguard.app.net.TokenManager;

public class GlobalRepository implements IModel {
    private IRepositoryManager mManager;

    public GlobalRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    public boolean isLogin(){
        return SpUtils.getBoolean(mManager.getContext(),"sp_key_is_login") ;
    }

    public void saveLogin(boolean isLogin){
        SpUtils.putBoolean(mManager.getContext(),"sp_key_is_login",isLogin);
    }

    /**
     * logout and quit store an empty string here instead of removing the key, and pass an empty
     * string to saveUserPhone the same way.
     */
    public void saveUserId(String userId){
        SpUtils.putString(mManager.getContext(),"sp_key_user_id",userId);
    }

    public String getUserId( ){
        return SpUtils.getString(mManager.getContext(),"sp_key_user_id");
    }

    public void saveUserPhone(String phone){
        SpUtils.putString(mManager.getContext(),"sp_key_user_phone",phone);
    }

    public String getUserPhone( ){
        return SpUtils.getString(mManager.getContext(),"sp_key_user_phone");
    }

    public void saveVip(boolean isShow){
        SpUtils.putBoolean(mManager.getContext(),"sp_key_user_is_vip",isShow);
    }

    public boolean isVip( ){
        return SpUtils.getBoolean(mManager.getContext(),"sp_key_user_is_vip");
    }

    /**
     * Only ever writes true; nothing in this class clears the welcome flag, so logout and quit
     * leave it set.
     */
    public void saveShowWelcome(){
        SpUtils.putBoolean(mManager.getContext(),"sp_key_enter_welcome",true);
    }

    public boolean isShowWelcome( ){
        return SpUtils.getBoolean(mManager.getContext(),"sp_key_enter_welcome");
    }

    /**
     * Unboxes the Long, so passing null throws NullPointerException; logout and quit store 0L.
     */
    public void saveVipTime(Long time){
        SpUtils.putLong(mManager.getContext(),"sp_key_user_vip_time",time.longValue());
    }

    public long getVipTime( ){
        return SpUtils.getLong(mManager.getContext(),"sp_key_user_vip_time");
    }

    /**
     * Each message getter looks up its string resource through the manager's context on every call
     * and keeps nothing, so the text follows that context's configuration.
     */
    public String getCodeSendMessage() {
        return  mManager.getContext().getString(R.string.code_send_message) ;
    }

    public String getCodeSuccessMsg() {
        return  mManager.getContext().getString(R.string.code_success_msg) ;
    }
    public String getBuySuccess() {
        return  mManager.getContext().getString(R.string.buy_success) ;
    }

    public String getSuccessMsg() {
        return  mManager.getContext().getString(R.string.success_msg) ;
    }

    public String getRemindSuccessMsg() {
        return  mManager.getContext().getString(R.string.remind_success_msg) ;
    }

    public String getErrorMessage() {
        return  mManager.getContext().getString(R.string.error_message) ;
    }

    public String getDataErrorMessage() {
        return  mManager.getContext().getString(R.string.data_error_message) ;
    }

    public String getErrorPhoneMessage() {
        return  mManager.getContext().getString(R.string.error_phone_message) ;
    }

    public String getErrorCodeMessage() {
        return  mManager.getContext().getString(R.string.error_code_message) ;
    }

    public String getErrorAgreeMessage() {
        return  mManager.getContext().getString(R.string.error_agree_message) ;
    }

    public String getErrorBuyAgreeMessage() {
        return  mManager.getContext().getString(R.string.error_buy_agree_message) ;
    }

    public String getErrorDeviceImeiMessage() {
        return  mManager.getContext().getString(R.string.error_device_imei_message) ;
    }

    public String getErrorDeviceNameMessage() {
        return  mManager.getContext().getString(R.string.error_device_name_message) ;
    }

    public String getErrorFeedback() {
        return  mManager.getContext().getString(R.string.error_feedback) ;
    }

    public String getDeleteSuccessMsg() {
        return mManager.getContext().getString(R.string.delete_success_msg) ;

    }

    /**
     * Passes true as the fallback, so this reports true until saveFirstShow stores false; this
     * flag is cleared once shown, unlike the welcome flag, which is set.
     */
    public boolean isFirstShow() {
        return  SpUtils.getBooleanOrDefault(mManager.getContext(),"sp_key_is_first_show",true);
    }

    public boolean isAgreePrivacy() {
        return  SpUtils.getBoolean(mManager.getContext(),"sp_key_agree_privacy");
    }
    public void saveAgreePrivacy() {
         SpUtils.putBoolean(mManager.getContext(),"sp_key_agree_privacy",true);
    }

    public void saveFirstShow() {
         SpUtils.putBoolean(mManager.getContext(),"sp_key_is_first_show",false);
    }

    /**
     * Resets user id, phone, login flag, VIP flag and VIP time in that order, then saves a null
     * token; privacy, first-show and welcome flags survive.
     */
    public void logout() {
        saveUserId("");
        saveUserPhone("");
        saveLogin(false);
        saveVip(false);
        saveVipTime(0L);
        TokenManager.saveToken(null);
    }

    /**
     * Same five resets as logout, but the TokenManager token is left as it was.
     */
    public void quit() {
        saveUserId("");
        saveUserPhone("");
        saveLogin(false);
        saveVip(false);
        saveVipTime(0L);

    }

    @Override
    public void onDestroy() {
        //释放一些不需要的对象, 使用了 EventBus 请取消注册
    }

    /**
     * Stores the OAID from inside the SDK callback, and only when the supplier reports it is
     * supported; otherwise nothing is written and any earlier value under that key remains.
     */
    public void saveOAID() {
            MdidSdkHelper.InitSdk(this.mManager.getContext(),true, (support, idSupplier) -> {
                if(idSupplier.isSupported()){
                   SpUtils.putString(this.mManager.getContext(),"sp_key_oaid",idSupplier.getOAID()) ;
                }
            });
    }
}
