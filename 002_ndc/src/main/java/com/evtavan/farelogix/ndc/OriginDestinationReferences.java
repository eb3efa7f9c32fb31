/*
 * Keeps one string that JiBX reads from, and writes as, the text content of an element. The text
 * is stored whole in a single field; nothing here splits it into separate references.
 * Unmarshalling sets the field from the parsed content, marshalling writes it back between tags
 * the caller emits, and the instance marshal and unmarshal methods find the handler registered
 * under this class's name.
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

public class OriginDestinationReferences implements Serializable, IUnmarshallable, IMarshallable {
   
   /**
    * The complete element text as one string, exactly as parsed.
    */
   private  String originDestinationReferences;
   
   
   public OriginDestinationReferences() {
      super();
   }
   
   public String getOriginDestinationReferences() {
      return this.originDestinationReferences;
   }
   
   public void setOriginDestinationReferences(String originDestinationReferences) {
      this.originDestinationReferences = originDestinationReferences;
   }
   
   /**
    * Returns obj when it is non-null; otherwise returns a new empty instance.
    */
   public static OriginDestinationReferences JiBX_farelogix_ndc_newinstance_1_0(
      OriginDestinationReferences obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new OriginDestinationReferences();
      }
      return obj;
   }
   
   /**
    * Stores the content text at the current position, replacing any earlier value.
    */
   public static OriginDestinationReferences JiBX_farelogix_ndc_unmarshal_1_0(
      OriginDestinationReferences obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      (obj).setOriginDestinationReferences(ctx.parseContentText());
      
      ctx.popObject();
      return obj;
      
   }
   
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences")
         .unmarshal(this, ctx);
   }
   
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.OriginDestinationReferences";
   }
   
   /**
    * Writes the stored string as content; the caller writes the surrounding tags.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0(OriginDestinationReferences obj, 
      MarshallingContext ctx) throws JiBXException {
      // start tag is output by caller for OriginDestinationReferences
      ctx.pushObject(obj);
      ctx.content((obj).getOriginDestinationReferences());
      ctx.popObject();
   }
   
   /**
    * Writes this object through the marshaller registered under this class's name.
    */
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences")
         .marshal(this, ctx);
   }
   
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   /**
    * Returns the same string as JiBX_getName.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.OriginDestinationReferences";
   }
}
