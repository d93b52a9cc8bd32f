/*
 * Login token response. HttpRequests reads tokenType and accessToken from it through TokenManager
 * and joins them as "<tokenType> <accessToken>" for the Authorization header.
 */
package com.fensarel.lbsguard.app.net.bean;

public class TokenBean extends BaseBean {

    private String id;//用户ID
    private String tokenType;//鉴权类型
    private String accessToken;//授权码


    /**
     * Three boolean flags that read false when unset. nu has two getters, getNu and isNu, which
     * both return this same field.
     */
    private boolean relation, nu, re;
    /**
     * am is an int and reads 0 when unset.
     */
    private int am;

    public String getAccessToken() {
        return accessToken;
    }

    public int getAm() {
        return am;
    }

    public String getId() {
        return id;
    }

    public boolean getNu() {
        return nu;
    }

    public String getTokenType() {
        return tokenType;
    }

    public boolean isNu() {
        return nu;
    }

    public boolean isRe() {
        return re;
    }

    public boolean isRelation() {
        return relation;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAm(int am) {
        this.am = am;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNu(boolean nu) {
        this.nu = nu;
    }

    public void setRe(boolean re) {
        this.re = re;
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
