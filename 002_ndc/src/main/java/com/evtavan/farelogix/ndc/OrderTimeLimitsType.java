/*
 * Holds up to four time-limit children (payment, deposit, naming and bilateral) and moves them
 * between Java objects and XML through the JiBX runtime. The unmarshal method reads the children
 * in a fixed order: for each one it asks that child's registered unmarshaller whether its element
 * is present and stores null when it is not. The marshal method writes the same children in the
 * same order and skips any that are null. The test method reports whether any of the four starts
 * at the current parse position, and the newinstance method supplies a target object when the
 * caller passes none.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OrderTimeLimitsType implements Serializable {
   
   /**
    * Null when the payment element was missing from the input; marshalling then writes no payment
    * element.
    */
   private  PaymentTimeLimitType paymentTimeLimit;
   
   private  DepositTimeLimitType depositTimeLimit;
   
   private  NamingTimeLimitType namingTimeLimit;
   
   private  BilateralTimeLimitsType bilateralTimeLimits;
   
   
   public OrderTimeLimitsType() {
      super();
   }
   
   public PaymentTimeLimitType getPaymentTimeLimit() {
      return this.paymentTimeLimit;
   }
   
   public void setPaymentTimeLimit(PaymentTimeLimitType paymentTimeLimit) {
      this.paymentTimeLimit = paymentTimeLimit;
   }
   
   public DepositTimeLimitType getDepositTimeLimit() {
      return this.depositTimeLimit;
   }
   
   public void setDepositTimeLimit(DepositTimeLimitType depositTimeLimit) {
      this.depositTimeLimit = depositTimeLimit;
   }
   
   public NamingTimeLimitType getNamingTimeLimit() {
      return this.namingTimeLimit;
   }
   
   public void setNamingTimeLimit(NamingTimeLimitType namingTimeLimit) {
      this.namingTimeLimit = namingTimeLimit;
   }
   
   public BilateralTimeLimitsType getBilateralTimeLimits() {
      return this.bilateralTimeLimits;
   }
   
   public void setBilateralTimeLimits(BilateralTimeLimitsType bilateralTimeLimits) {
      this.bilateralTimeLimits = bilateralTimeLimits;
   }
   
   /**
    * Reads payment, deposit, naming, then bilateral. Each present child is handed the object the
    * field already holds as its target. An absent child sets the field to null, overwriting any
    * earlier value. Each isPresent check looks only at the current parse position, so children are
    * recognised only in this order.
    */
   public static OrderTimeLimitsType JiBX_farelogix_ndc_unmarshal_1_0(OrderTimeLimitsType obj, UnmarshallingContext ctx) throws JiBXException {
      
      // Puts obj on the context's object stack for the nested unmarshallers; the popObject call at
      // the end balances it.
      ctx.pushTrackedObject(obj);
      PaymentTimeLimitType paymentTimeLimit;
      if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentTimeLimitType").isPresent(ctx)) {
         paymentTimeLimit = null;
      } else {
         // Hands the child unmarshaller the current field value as its target, so an instance
         // already set on obj can be reused.
         paymentTimeLimit = (obj).getPaymentTimeLimit();
         paymentTimeLimit = (PaymentTimeLimitType)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ndc.PaymentTimeLimitType").unmarshal(paymentTimeLimit, ctx);
      }
      (obj).setPaymentTimeLimit(paymentTimeLimit);
      DepositTimeLimitType depositTimeLimit;
      if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").isPresent(ctx)) {
         depositTimeLimit = null;
      } else {
         depositTimeLimit = (obj).getDepositTimeLimit();
         depositTimeLimit = (DepositTimeLimitType)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ndc.DepositTimeLimitType").unmarshal(depositTimeLimit, ctx);
      }
      (obj).setDepositTimeLimit(depositTimeLimit);
      NamingTimeLimitType namingTimeLimit;
      if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").isPresent(ctx)) {
         namingTimeLimit = null;
      } else {
         namingTimeLimit = (obj).getNamingTimeLimit();
         namingTimeLimit = (NamingTimeLimitType)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ndc.NamingTimeLimitType").unmarshal(namingTimeLimit, ctx);
      }
      (obj).setNamingTimeLimit(namingTimeLimit);
      BilateralTimeLimitsType bilateralTimeLimits;
      if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").isPresent(ctx)) {
         bilateralTimeLimits = null;
      } else {
         bilateralTimeLimits = (obj).getBilateralTimeLimits();
         bilateralTimeLimits = (BilateralTimeLimitsType)((IUnmarshallingContext)ctx)
            .getUnmarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType")
            .unmarshal(bilateralTimeLimits, ctx);
      }
      (obj).setBilateralTimeLimits(bilateralTimeLimits);
      
      // Balances the push at the start, so the parent's later steps see the stack as it was before
      // this call.
      ctx.popObject();
      return obj;
      
   }
   
   /**
    * Writes the children in the same order the unmarshal method reads them, so the output can be
    * read back. A null field produces no element at all.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0(OrderTimeLimitsType obj, 
      MarshallingContext ctx) throws JiBXException {
      // start tag is output by caller for OrderTimeLimitsType
      ctx.pushObject(obj);
      PaymentTimeLimitType paymentTimeLimit;
      if ((paymentTimeLimit=(obj).getPaymentTimeLimit()) != null) {
         paymentTimeLimit = (obj).getPaymentTimeLimit();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PaymentTimeLimitType").marshal(paymentTimeLimit, ctx);
      }
      DepositTimeLimitType depositTimeLimit;
      if ((depositTimeLimit=(obj).getDepositTimeLimit()) != null) {
         depositTimeLimit = (obj).getDepositTimeLimit();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").marshal(depositTimeLimit, ctx);
      }
      NamingTimeLimitType namingTimeLimit;
      if ((namingTimeLimit=(obj).getNamingTimeLimit()) != null) {
         namingTimeLimit = (obj).getNamingTimeLimit();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").marshal(namingTimeLimit, ctx);
      }
      BilateralTimeLimitsType bilateralTimeLimits;
      if ((bilateralTimeLimits=(obj).getBilateralTimeLimits()) != null) {
         bilateralTimeLimits = (obj).getBilateralTimeLimits();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType")
            .marshal(bilateralTimeLimits, ctx);
      }
      // Balances the pushObject above.
      ctx.popObject();
   }
   
   /**
    * Returns obj unchanged when it is non-null; otherwise returns a new empty instance for the
    * caller to fill.
    */
   public static OrderTimeLimitsType JiBX_farelogix_ndc_newinstance_1_0(OrderTimeLimitsType obj, 
      UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new OrderTimeLimitsType();
      }
      return obj;
   }
   
   /**
    * True if the element at the current position matches any of the four children, checked in read
    * order. Example: if the next element is a deposit element, the payment check is false and the
    * deposit check is true, so the result is true and the last two checks are not evaluated.
    */
   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
      // check element presence
      return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentTimeLimitType").isPresent(
         ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType")
         .isPresent(ctx) || ((IUnmarshallingContext)ctx)
         .getUnmarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").isPresent(ctx) || ((IUnmarshallingContext)ctx)
         .getUnmarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").isPresent(ctx);
   }
   
   /**
    * Names the binding factory between bar separators; the JiBX binding directory reads this
    * constant to find the factory for this class.
    */
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
}
