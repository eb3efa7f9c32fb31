/*
 * Binds a carry-on bag metadata element to XML with JiBX and adds no fields of its own. Each
 * attribute and content step delegates to the matching MetadataObjectBaseType method, passing this
 * object. Reading goes newinstance, then unmarshalAttr while the start tag's attributes are
 * available, then unmarshal for content; writing runs marshalAttr before marshal in the same way.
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

public class CarryOnBagMetadata extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

   public CarryOnBagMetadata() {
   }

   /**
    * Reuses a supplied instance and creates one only for null, so the base-type fields are filled
    * into the caller's object.
    */
   public static CarryOnBagMetadata JiBX_farelogix_ndc_newinstance_2_0(CarryOnBagMetadata obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new CarryOnBagMetadata();
      }

      return obj;
   }

   /**
    * Pushes obj as a tracked object and lets the base type read all attributes; nothing specific
    * to this subclass is read.
    */
   public static CarryOnBagMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(CarryOnBagMetadata obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
      ctx.popObject();
      return obj;
   }

   /**
    * Content parsing is left entirely to the base type, with obj kept on the context stack while
    * it runs.
    */
   public static CarryOnBagMetadata JiBX_farelogix_ndc_unmarshal_2_0(CarryOnBagMetadata obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
      ctx.popObject();
      return obj;
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadata").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.CarryOnBagMetadata";
   }

   /**
    * The push/pop pair keeps obj current on the marshalling context while the base type writes its
    * attributes.
    */
   public static void JiBX_farelogix_ndc_marshalAttr_2_0(CarryOnBagMetadata obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
      ctx.popObject();
   }

   /**
    * Content is written entirely by the base type; this step adds no elements of its own.
    */
   public static void JiBX_farelogix_ndc_marshal_2_0(CarryOnBagMetadata obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
      ctx.popObject();
   }

   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadata").marshal(this, ctx);
   }
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.CarryOnBagMetadata";
   }
}
