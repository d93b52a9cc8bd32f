/*
 * Describes one selectable clothes option: a label, an image index, a clothes resource id and a
 * sex value, plus a selection flag that can be toggled.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class OperateClothesBean extends BaseBean {
    private String operateName ;
    private int imageIndex ;
    private int clothesResource ;
    private int sex ;
    /**
     * Starts false and is not a constructor argument, so every new option is unselected until
     * setSelect(true) is called; toJson includes the current value.
     */
    private boolean isSelect = false ;

    public OperateClothesBean(String operateName, int imageIndex,int clothesResource,int sex){
        this.operateName = operateName ;
        this.imageIndex = imageIndex ;
        this.clothesResource = clothesResource ;
        this.sex = sex ;
    }

    public int getClothesResource() {
        return clothesResource;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public String getOperateName() {
        return operateName;
    }

    public int getSex() {
        return sex;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setClothesResource(int clothesResource) {
        this.clothesResource = clothesResource;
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

    public void setSex(int sex) {
        this.sex = sex;
    }
}
