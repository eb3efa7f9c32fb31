/*
 * Holds the two string attributes of one TktFlight element and reads and writes them for JiBX. The
 * TktFlight access class calls the static helpers while the parser or writer is on the element's
 * start tag. The instance marshal and unmarshal methods instead look up the handler registered
 * under this class's name and pass it this object.
 */
package com.evtavan.farelogix.ws.TicketIssueRQ;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TktFlight implements Serializable,IUnmarshallable,IMarshallable {
   public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ws.TicketIssueRQ.JiBX_binding_TicketIssueRQFactory|";
   private String element;
   private String refType;
   public String getElement() {
      return element;
   }
   public void setElement(String element) {
      this.element = element;
   }
   public String getRefType() {
      return refType;
   }
   public void setRefType(String refType) {
      this.refType = refType;
   }
   public static TktFlight JiBX_binding_TicketIssueRQ_newinstance_1_0( TktFlight a_object, UnmarshallingContext ctx ) throws JiBXException {
      TktFlight     obj;
      
      obj = a_object;
      if (obj == null) {
         obj = new TktFlight();
      }
      return obj;
   }

   public static TktFlight JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0( TktFlight obj, UnmarshallingContext ctx ) throws JiBXException {
      ctx.pushTrackedObject( obj );
      // Element is read with the two-argument form, which has no default, so a missing Element
      // attribute fails the read; RefType defaults to null when absent.
      obj.setElement( ctx.attributeText( null, "Element" ) );
      obj.setRefType( ctx.attributeText( null, "RefType", null ) );
      ctx.popObject();
      return obj;
   }

   public void unmarshal( IUnmarshallingContext ctx ) throws JiBXException {
      ctx.getUnmarshaller( "com.evtavan.farelogix.ws.TicketIssueRQ.TktFlight" ).unmarshal( this, ctx );
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.TicketIssueRQ.TktFlight";
   }

   public String JiBX_className() {
       return "com.evtavan.farelogix.ws.TicketIssueRQ.TktFlight";
   }
   public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0( TktFlight obj, MarshallingContext ctx ) throws JiBXException {
      ctx.pushObject( obj );
      MarshallingContext ctxT0;
      // Element is always written; attribute returns the context, and the RefType write below
      // reuses it.
      ctxT0 = ctx.attribute( 0, "Element", obj.getElement() );
      
      // A null RefType is left out, which matches the null default used when reading.
      if (obj.getRefType() != null) {
         ctxT0.attribute( 0, "RefType", obj.getRefType() );
      }
      ctx.popObject();
   }

   public void marshal( IMarshallingContext ctx ) throws JiBXException {
      ctx.getMarshaller( "com.evtavan.farelogix.ws.TicketIssueRQ.TktFlight" ).marshal( this, ctx );
   }


}
