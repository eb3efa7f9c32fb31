/*
 * Binds an element whose text is a whole number and whose Unit attribute is one of the enum
 * constants M, P or A. Unmarshalling is split into an attribute step, which must run while the
 * parser is on the start tag, and a content step, which runs after it; marshalling mirrors this
 * with marshalAttr before marshal.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Amount implements Serializable, IUnmarshallable, IMarshallable {
   private BigInteger integer;
   private Amount.Unit unit;
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

   public BigInteger getInteger() {
      return this.integer;
   }

   public void setInteger(BigInteger integer) {
      this.integer = integer;
   }

   public Amount.Unit getUnit() {
      return this.unit;
   }

   public void setUnit(Amount.Unit unit) {
      this.unit = unit;
   }

   public static Amount JiBX_binding_CommonTicketingTypes_newinstance_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
      if(obj == null) {
         obj = new Amount();
      }

      return obj;
   }

   /**
    * Trims the attribute and converts it with Unit.valueOf, which is case-sensitive: " P " yields
    * P, while "p" or any other value throws IllegalArgumentException.
    */
   public static Amount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      String text = WhitespaceConversions.trim(ctx.attributeText(null, "Unit"));
      obj.setUnit(text == null?null:Amount.Unit.valueOf(text));
      ctx.popObject();
      return obj;
   }

   /**
    * The trimmed content is parsed as a BigInteger, so "  150 " becomes 150.
    */
   public static Amount JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      String text = WhitespaceConversions.trim(ctx.parseContentText());
      obj.setInteger(text == null?null:new BigInteger(text));
      ctx.popObject();
      return obj;
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.Amount";
   }

   public String JiBX_className() {
       return "com.evtavan.farelogix.ws.CommonTicketingTypes.Amount";
   }

   /**
    * The unit must be set before marshalling, because name() is called on it without a null check.
    */
   public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Amount obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      ctx.attribute(0, "Unit", obj.getUnit().name());
      ctx.popObject();
   }

   /**
    * The integer must be set too, because toString is called on it directly.
    */
   public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Amount obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      ctx.content(obj.getInteger().toString());
      ctx.popObject();
   }

   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").marshal(this, ctx);
   }

   public static enum Unit implements Serializable {
      M,
      P,
      A;
   }
}
