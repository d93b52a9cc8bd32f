/*
 * One recharge option from the server. It has eight string fields, including cost, days and unit,
 * plus an isSelect flag that starts false and changes only through setSelect.
 */
package com.fensarel.lbsguard.app.net.bean;

public class RechargeBean extends BaseBean {

    /**
     * Every value is a String, so a days value of "30" arrives as text and must be parsed before
     * any arithmetic. The short names are used exactly as the response keys.
     */
    private String cost,days,drk,id,nm,rk,symb,unit;

    /**
     * The accessors isSelect/setSelect expose this flag under the bean property name select.
     */
    private boolean isSelect = false;

    public String getCost() {
        return cost;
    }

    public String getDays() {
        return days;
    }

    public String getDrk() {
        return drk;
    }

    public String getId() {
        return id;
    }

    public String getNm() {
        return nm;
    }

    public String getRk() {
        return rk;
    }

    public String getSymb() {
        return symb;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDrk(String drk) {
        this.drk = drk;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setRk(String rk) {
        this.rk = rk;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSymb(String symb) {
        this.symb = symb;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
