/*
 * Wraps a single string that JiBX reads from, and writes as, the text content of an element.
 * Unmarshalling stores the element's content text in the field, and marshalling writes the field
 * back as content between tags that the caller emits. The instance marshal and unmarshal methods
 * find the handler registered under this class's name, so the element can be processed on its own.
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

public class OriginDestinationKey implements Serializable, IUnmarshallable, IMarshallable {
   
   /**
    * Holds the element's text exactly as parsed.
    */
   private  String originDestinationKey;
   
   
   public OriginDestinationKey() {
      super();
   }
   
   public String getOriginDestinationKey() {
      return this.originDestinationKey;
   }
   
   public void setOriginDestinationKey(String originDestinationKey) {
      this.originDestinationKey = originDestinationKey;
   }
   
   /**
    * Returns obj when it is non-null; otherwise returns a new empty instance.
    */
   public static OriginDestinationKey JiBX_farelogix_ndc_newinstance_1_0(OriginDestinationKey obj, 
      UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new OriginDestinationKey();
      }
      return obj;
   }
   
   /**
    * parseContentText reads the text at the current position, and the result replaces any previous
    * key.
    */
   public static OriginDestinationKey JiBX_farelogix_ndc_unmarshal_1_0(OriginDestinationKey obj, 
      UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      (obj).setOriginDestinationKey(ctx.parseContentText());
      
      ctx.popObject();
      return obj;
      
   }
   
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationKey")
         .unmarshal(this, ctx);
   }
   
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.OriginDestinationKey";
   }
   
   /**
    * Writes only the stored key as content; the surrounding start and end tags are the caller's
    * job.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0(OriginDestinationKey obj, 
      MarshallingContext ctx) throws JiBXException {
      // start tag is output by caller for OriginDestinationKey
      ctx.pushObject(obj);
      ctx.content((obj).getOriginDestinationKey());
      ctx.popObject();
   }
   
   /**
    * Looks up the marshaller registered under this class's name and writes this object through it.
    */
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationKey")
         .marshal(this, ctx);
   }
   
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   /**
    * Returns the same string as JiBX_getName.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.OriginDestinationKey";
   }
}
