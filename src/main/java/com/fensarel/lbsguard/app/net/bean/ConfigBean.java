/*
 * Server configuration response. It carries contact strings, share text and URL, display texts, a
 * face key pair and several int mode values. Every field is a plain value filled through its
 * setter and read through its getter. Nothing is derived or validated here, so callers interpret
 * the modes and handle empty or null strings themselves.
 */
package com.fensarel.lbsguard.app.net.bean;

public class ConfigBean extends BaseBean {
    private String qq;
    /**
     * faceSecret and faceKey arrive in this response and are returned unchanged by their getters.
     */
    private String faceSecret;
    private String faceKey;
    private String callNumber;
    private String shareUrl;
    private String shareText;
    private String phone;
    private String taobaoUrl;
    private String serviceContact;
    private String rechargeTopText;
    private String qrScanText;
    /**
     * The mode fields addPhoneMode, uiType, verifyMode, auditMode and beforePay are ints with no
     * constants defined here. A key missing from the response leaves 0, so 0 is what callers see
     * by default.
     */
    private int addPhoneMode;
    private int uiType;
    private int verifyMode;
    private int auditMode;
    private int beforePay;
    /**
     * The field name is spelled addFriendBttomText, and its accessors use the same spelling.
     * Correcting the spelling in only some places would make them stop matching.
     */
    private String addFriendBttomText;

    public String getAddFriendBttomText() {
        return addFriendBttomText;
    }

    public int getAddPhoneMode() {
        return addPhoneMode;
    }

    public int getAuditMode() {
        return auditMode;
    }

    public int getBeforePay() {
        return beforePay;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getFaceKey() {
        return faceKey;
    }

    public String getFaceSecret() {
        return faceSecret;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getQrScanText() {
        return qrScanText;
    }

    public String getRechargeTopText() {
        return rechargeTopText;
    }

    public String getServiceContact() {
        return serviceContact;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTaobaoUrl() {
        return taobaoUrl;
    }

    public int getUiType() {
        return uiType;
    }

    public int getVerifyMode() {
        return verifyMode;
    }

    public void setAddFriendBttomText(String addFriendBttomText) {
        this.addFriendBttomText = addFriendBttomText;
    }

    public void setAddPhoneMode(int addPhoneMode) {
        this.addPhoneMode = addPhoneMode;
    }

    public void setAuditMode(int auditMode) {
        this.auditMode = auditMode;
    }

    public void setBeforePay(int beforePay) {
        this.beforePay = beforePay;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public void setFaceKey(String faceKey) {
        this.faceKey = faceKey;
    }

    public void setFaceSecret(String faceSecret) {
        this.faceSecret = faceSecret;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQrScanText(String qrScanText) {
        this.qrScanText = qrScanText;
    }

    public void setRechargeTopText(String rechargeTopText) {
        this.rechargeTopText = rechargeTopText;
    }

    public void setServiceContact(String serviceContact) {
        this.serviceContact = serviceContact;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTaobaoUrl(String taobaoUrl) {
        this.taobaoUrl = taobaoUrl;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public void setVerifyMode(int verifyMode) {
        this.verifyMode = verifyMode;
    }
}
