/*
 * User profile response holding etm as a long, userId, ph, an int inv, name, header, an int ifc
 * and id. Each field is set through its setter, and unset ones stay 0 or null.
 */
package com.fensarel.lbsguard.app.net.bean;

public class UserBean extends BaseBean {
    /**
     * etm is a long, so it keeps values larger than an int could hold.
     */
    private long etm;

    private String userId;
    private String ph;
    private int inv;
    private String name;
    private String header;
    private int ifc;
    /**
     * id and userId are separate fields bound to separate keys, and neither is copied from the
     * other.
     */
    private String id;

    public long getEtm() {
        return etm;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public int getIfc() {
        return ifc;
    }

    public int getInv() {
        return inv;
    }

    public String getName() {
        return name;
    }

    public String getPh() {
        return ph;
    }

    public String getUserId() {
        return userId;
    }

    public void setEtm(long etm) {
        this.etm = etm;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfc(int ifc) {
        this.ifc = ifc;
    }

    public void setInv(int inv) {
        this.inv = inv;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
