/*
 * Describes one selectable color option with a label, an image index and a color resource id,
 * mirroring the clothes option but without the sex value.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class OperateColorBean extends BaseBean {
    private String operateName ;
    private int imageIndex ;
    private int colorResource ;
    /**
     * Every new instance starts unselected; selection changes only through setSelect, and toJson
     * includes the current flag.
     */
    private boolean isSelect = false ;

    public OperateColorBean(String operateName, int imageIndex,int colorResource){
        this.operateName = operateName ;
        this.imageIndex = imageIndex ;
        this.colorResource = colorResource ;
    }

    public int getColorResource() {
        return colorResource;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public String getOperateName() {
        return operateName;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setColorResource(int colorResource) {
        this.colorResource = colorResource;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
