/*
 * Carries one string that JiBX fills from, and writes as, the text content of an element. The
 * static unmarshal method stores the parsed content text in the field, and the static marshal
 * method writes that field back as content inside tags the caller supplies. The instance marshal
 * and unmarshal methods reach those paths by looking up the handler registered under this class's
 * name.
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

public class OriginDestinationReference implements Serializable, IUnmarshallable, IMarshallable {
   
   /**
    * Holds the element text exactly as parsed, with no splitting or checking.
    */
   private  String originDestinationReference;
   
   
   public OriginDestinationReference() {
      super();
   }
   
   public String getOriginDestinationReference() {
      return this.originDestinationReference;
   }
   
   public void setOriginDestinationReference(String originDestinationReference) {
      this.originDestinationReference = originDestinationReference;
   }
   
   /**
    * Returns obj when it is non-null; otherwise returns a fresh empty instance to fill.
    */
   public static OriginDestinationReference JiBX_farelogix_ndc_newinstance_1_0(
      OriginDestinationReference obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new OriginDestinationReference();
      }
      return obj;
   }
   
   /**
    * Replaces the stored reference with the content text at the current position.
    */
   public static OriginDestinationReference JiBX_farelogix_ndc_unmarshal_1_0(
      OriginDestinationReference obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      (obj).setOriginDestinationReference(ctx.parseContentText());
      
      ctx.popObject();
      return obj;
      
   }
   
   /**
    * Fills this object through the unmarshaller registered under this class's name.
    */
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference")
         .unmarshal(this, ctx);
   }
   
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.OriginDestinationReference";
   }
   
   /**
    * Writes the stored reference as content; the start and end tags come from the caller.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0(OriginDestinationReference obj, 
      MarshallingContext ctx) throws JiBXException {
      // start tag is output by caller for OriginDestinationReference
      ctx.pushObject(obj);
      ctx.content((obj).getOriginDestinationReference());
      ctx.popObject();
   }
   
   /**
    * Writes this object through the marshaller registered under this class's name.
    */
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference")
         .marshal(this, ctx);
   }
   
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   /**
    * Returns the same string as JiBX_getName.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.OriginDestinationReference";
   }
}
