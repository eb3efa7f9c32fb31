/*
 * Holds the departure and arrival codes of an origin–destination pair plus two optional string
 * attributes, refs and OriginDestinationKey, together with JiBX read and write methods. Attributes
 * and child content are handled by separate methods, so a subclass such as OriginDestination can
 * call each step from its own methods. The departure and arrival codes are read and written with
 * no presence check, always departure first. The attrTest and test methods report whether either
 * attribute, or either code element, is present.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OriginDestinationType implements Serializable {
   
   private  DepartureCode departureCode;
   
   private  ArrivalCode arrivalCode;
   
   private  String refs;
   
   private  String originDestinationKey;
   
   
   public OriginDestinationType() {
      super();
   }
   
   public DepartureCode getDepartureCode() {
      return this.departureCode;
   }
   
   public void setDepartureCode(DepartureCode departureCode) {
      this.departureCode = departureCode;
   }
   
   public ArrivalCode getArrivalCode() {
      return this.arrivalCode;
   }
   
   public void setArrivalCode(ArrivalCode arrivalCode) {
      this.arrivalCode = arrivalCode;
   }
   
   public String getRefs() {
      return this.refs;
   }
   
   public void setRefs(String refs) {
      this.refs = refs;
   }
   
   public String getOriginDestinationKey() {
      return this.originDestinationKey;
   }
   
   public void setOriginDestinationKey(String originDestinationKey) {
      this.originDestinationKey = originDestinationKey;
   }
   
   /**
    * attributeText with a null default returns null for a missing attribute, so an absent
    * attribute clears the field.
    */
   public static OriginDestinationType JiBX_farelogix_ndc_unmarshalAttr_1_0(OriginDestinationType obj, 
      UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      (obj).setRefs(ctx.attributeText(null, "refs", null));
      (obj).setOriginDestinationKey(ctx.attributeText(null, "OriginDestinationKey", null));
      ctx.popObject();
      return obj;
   }
   
   /**
    * No isPresent check here: the DepartureCode and ArrivalCode unmarshallers run unconditionally,
    * departure first, each receiving the current field value as its target.
    */
   public static OriginDestinationType JiBX_farelogix_ndc_unmarshal_1_0(OriginDestinationType obj, 
      UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      DepartureCode departureCode;
      departureCode = (obj).getDepartureCode();
      departureCode = (DepartureCode)((IUnmarshallingContext)ctx)
         .getUnmarshaller("com.evtavan.farelogix.ndc.DepartureCode")
         .unmarshal(departureCode, ctx);
      (obj).setDepartureCode(departureCode);
      ArrivalCode arrivalCode;
      arrivalCode = (obj).getArrivalCode();
      arrivalCode = (ArrivalCode)((IUnmarshallingContext)ctx)
         .getUnmarshaller("com.evtavan.farelogix.ndc.ArrivalCode")
         .unmarshal(arrivalCode, ctx);
      (obj).setArrivalCode(arrivalCode);
      
      ctx.popObject();
      return obj;
      
   }
   
   /**
    * Writes each attribute only when its value is non-null, with refs before OriginDestinationKey.
    */
   public static void JiBX_farelogix_ndc_marshalAttr_1_0(OriginDestinationType obj, 
      MarshallingContext ctx) throws JiBXException {
      // start tag is output by caller for OriginDestinationType
      ctx.pushObject(obj);
      // attribute returns the context, so mCtx carries the result from the refs call into the key
      // call.
      MarshallingContext mCtx = ctx;
      if ((obj).getRefs() != null) {
         mCtx = mCtx.attribute(0, "refs", (obj).getRefs());
      }
      if ((obj).getOriginDestinationKey() != null) {
         mCtx.attribute(0, 
            "OriginDestinationKey", 
            (obj).getOriginDestinationKey());
      }
      ctx.popObject();
   }
   
   /**
    * No null checks here: both codes go to their marshallers whatever their values, in the same
    * order they are read.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0(OriginDestinationType obj, 
      MarshallingContext ctx) throws JiBXException {
      // start tag is output by caller for OriginDestinationType
      ctx.pushObject(obj);
      DepartureCode departureCode;
      departureCode = (obj).getDepartureCode();
      ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DepartureCode")
         .marshal(departureCode, ctx);
      ArrivalCode arrivalCode;
      arrivalCode = (obj).getArrivalCode();
      ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ArrivalCode")
         .marshal(arrivalCode, ctx);
      ctx.popObject();
   }
   
   /**
    * Returns obj when it is non-null; otherwise returns a new base-type instance.
    */
   public static OriginDestinationType JiBX_farelogix_ndc_newinstance_1_0(
      OriginDestinationType obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new OriginDestinationType();
      }
      return obj;
   }
   
   /**
    * Example: an element that carries only refs returns true at the first test, and
    * OriginDestinationKey is checked only when refs is absent.
    */
   public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) 
      throws JiBXException {
      // test attribute presence
      return ctx.hasAttribute(null, "refs") || (ctx.hasAttribute(null, 
         "OriginDestinationKey"));
   }
   
   /**
    * True when the next element is a departure code or an arrival code.
    */
   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) 
      throws JiBXException {
      // check element presence
      return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DepartureCode")
         .isPresent(ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller(
         "com.evtavan.farelogix.ndc.ArrivalCode").isPresent(ctx);
   }
   
   /**
    * Names the binding factory between bar separators for the JiBX binding directory.
    */
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
}
