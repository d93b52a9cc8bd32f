/*
 * Bundles a list of payment channels with a list of RechargeItemBean entries. Both lists are null
 * until set, and the getters return the stored list itself, so changes made through it show in
 * this bean.
 */
package com.fensarel.lbsguard.mvp.model.entity;

import com.fensarel.lbsguard.app.net.bean.RechargeItemBean;

import java.util.List;

public class PaymentBean extends BaseBean {
   private List<PayChannelBean> paymentList ;
   private List<RechargeItemBean> rechargeItemVos ;

   public List<PayChannelBean> getPaymentList() {
      return paymentList;
   }

   public List<RechargeItemBean> getRechargeItemVos() {
      return rechargeItemVos;
   }

   public void setPaymentList(List<PayChannelBean> paymentList) {
      this.paymentList = paymentList;
   }

   public void setRechargeItemVos(List<RechargeItemBean> rechargeItemVos) {
      this.rechargeItemVos = rechargeItemVos;
   }
}
