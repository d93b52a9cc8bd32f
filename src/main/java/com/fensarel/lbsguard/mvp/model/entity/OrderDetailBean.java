/*
 * Extends the order summary with the recipient's name, phone and address, a type, a photo size id,
 * freight, an order status, a remark and a discount. A detail object can be used anywhere an
 * OrderBean is expected, and its toJson output carries both the inherited and the added fields.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class OrderDetailBean extends OrderBean {
   private String consignee ;
   private String phone ;
   private String address ;
   private int type ;
   private int photoSizeId ;
   /**
    * Freight and discount are kept as strings like the inherited cost, so they need parsing before
    * any arithmetic.
    */
   private String freight ;
   /**
    * Separate from the inherited status field; each is set by its own setter, and neither updates
    * the other.
    */
   private int orderStatus ;
   private String remark ;
   private String discount ;

   public String getAddress() {
      return address;
   }

   public String getConsignee() {
      return consignee;
   }

   public String getDiscount() {
      return discount;
   }

   public String getFreight() {
      return freight;
   }

   public int getOrderStatus() {
      return orderStatus;
   }

   public String getPhone() {
      return phone;
   }

   public int getPhotoSizeId() {
      return photoSizeId;
   }

   public String getRemark() {
      return remark;
   }

   public int getType() {
      return type;
   }

   public void setAddress(String address) {
      this.address = address;
   }

   public void setConsignee(String consignee) {
      this.consignee = consignee;
   }

   public void setDiscount(String discount) {
      this.discount = discount;
   }

   public void setFreight(String freight) {
      this.freight = freight;
   }

   public void setOrderStatus(int orderStatus) {
      this.orderStatus = orderStatus;
   }

   public void setPhone(String phone) {
      this.phone = phone;
   }

   public void setPhotoSizeId(int photoSizeId) {
      this.photoSizeId = photoSizeId;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public void setType(int type) {
      this.type = type;
   }
}
