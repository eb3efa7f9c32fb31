/*
 * Binds an element whose entire text content is one reference string, with no attributes or child
 * elements. Unmarshal reads the content text into carryOnReferences, and marshal writes it back as
 * content. Each does its work between a push and pop of the object on the JiBX context.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CarryOnReferences implements Serializable, IUnmarshallable, IMarshallable {
   /**
    * Holds the element text as returned by parseContentText; this class does not split or trim it.
    */
   private String carryOnReferences;
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

   public CarryOnReferences() {
   }

   public String getCarryOnReferences() {
      return this.carryOnReferences;
   }

   public void setCarryOnReferences(String carryOnReferences) {
      this.carryOnReferences = carryOnReferences;
   }

   /**
    * Reuses a non-null instance so the text lands in the caller's object; null yields a new one.
    */
   public static CarryOnReferences JiBX_farelogix_ndc_newinstance_1_0(CarryOnReferences obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new CarryOnReferences();
      }

      return obj;
   }

   /**
    * Stores the element's text content, keeping the object tracked on the context while parsing.
    */
   public static CarryOnReferences JiBX_farelogix_ndc_unmarshal_1_0(CarryOnReferences obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      obj.setCarryOnReferences(ctx.parseContentText());
      ctx.popObject();
      return obj;
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnReferences").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.CarryOnReferences";
   }

   /**
    * Writes the stored string unchanged as the element's content.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0(CarryOnReferences obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      ctx.content(obj.getCarryOnReferences());
      ctx.popObject();
   }

   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.CarryOnReferences").marshal(this, ctx);
   }
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.CarryOnReferences";
   }
}
