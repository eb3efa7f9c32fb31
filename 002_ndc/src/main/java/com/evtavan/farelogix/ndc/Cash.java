/*
 * Binds a payment element that carries only an optional CashInd attribute, converting between its
 * XML boolean text and a nullable Boolean. The attribute is read in unmarshalAttr and written in
 * marshalAttr, and this class defines no methods for element content.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Cash implements Serializable, IUnmarshallable, IMarshallable {
   /**
    * Boxed Boolean, so an absent attribute stays null and is told apart from an explicit false.
    */
   private Boolean cashInd;
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

   public Cash() {
   }

   public Boolean getCashInd() {
      return this.cashInd;
   }

   public void setCashInd(Boolean cashInd) {
      this.cashInd = cashInd;
   }

   /**
    * Returns the argument when it is non-null; only null creates a new Cash.
    */
   public static Cash JiBX_farelogix_ndc_newinstance_1_0(Cash obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new Cash();
      }

      return obj;
   }

   /**
    * The attribute text is trimmed before parsing, and a missing attribute gives the null default,
    * which leaves cashInd null instead of raising an error. Utility.deserializeBoolean accepts the
    * XML Schema boolean forms; for example, " 1 " trims to "1" and gives true.
    */
   public static Cash JiBX_farelogix_ndc_unmarshalAttr_1_0(Cash obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      String text = WhitespaceConversions.trim(ctx.attributeText(null, "CashInd", null));
      obj.setCashInd(text == null ? null : Utility.deserializeBoolean(text));
      ctx.popObject();
      return obj;
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Cash").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.Cash";
   }

   /**
    * Omits the attribute when cashInd is null; otherwise Utility.serializeBoolean writes it as the
    * text true or false.
    */
   public static void JiBX_farelogix_ndc_marshalAttr_1_0(Cash obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      if (obj.getCashInd() != null) {
         ctx.attribute(0, "CashInd", Utility.serializeBoolean(obj.getCashInd()));
      }

      ctx.popObject();
   }

   /**
    * Resolves the marshaller registered for this class's fully qualified name and hands this
    * object to it.
    */
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.Cash").marshal(this, ctx);
   }
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.Cash";
   }
}
