/*
 * Binds an element whose only data is its text content, held as a single string. Unmarshalling
 * copies the content as is without trimming, unlike the numeric types in this package, and
 * marshalling writes the string back as the element's content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ArrivalCode implements Serializable, IUnmarshallable, IMarshallable {
   private String arrivalCode;
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

   public String getArrivalCode() {
      return this.arrivalCode;
   }

   public void setArrivalCode(String arrivalCode) {
      this.arrivalCode = arrivalCode;
   }

   public static ArrivalCode JiBX_binding_CommonTicketingTypes_newinstance_1_0(ArrivalCode obj, UnmarshallingContext ctx) throws JiBXException {
      if(obj == null) {
         obj = new ArrivalCode();
      }

      return obj;
   }

   /**
    * No trimming or conversion is done, so surrounding whitespace in the XML stays in the stored
    * code.
    */
   public static ArrivalCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ArrivalCode obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      obj.setArrivalCode(ctx.parseContentText());
      ctx.popObject();
      return obj;
   }

   /**
    * Delegates to the unmarshaller registered under this class name, which calls the static
    * unmarshal step.
    */
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode";
   }

   public String JiBX_className() {
       return "com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode";
   }

   /**
    * Writes the stored string unchanged as the element's content.
    */
   public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ArrivalCode obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      ctx.content(obj.getArrivalCode());
      ctx.popObject();
   }

   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").marshal(this, ctx);
   }
}
