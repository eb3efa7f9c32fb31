/*
 * Reads and writes the TktFlight XML element through the static helpers on TktFlight. The element
 * carries only attributes: unmarshalling reads them on the start tag and then moves past the end
 * tag without reading any child content, and marshalling writes a self-closing tag.
 */
package com.evtavan.farelogix.ws.TicketIssueRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TicketIssueRQTktFlight_access implements IUnmarshaller,IMarshaller {
   /**
    * Fills a_obj when one is given; otherwise it uses a new TktFlight from the factory helper.
    */
   public final Object  unmarshal( Object a_obj, IUnmarshallingContext ctx ) throws JiBXException {
      TktFlight inst;
      if (a_obj == null) {
         inst = TktFlight.JiBX_binding_TicketIssueRQ_newinstance_1_0( null, (UnmarshallingContext)ctx );
      } else {
         inst = (TktFlight)a_obj;
      }
      ((UnmarshallingContext)ctx).parseToStartTag( null, "TktFlight" );
      inst = TktFlight.JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0( inst, (UnmarshallingContext)ctx );
      ((UnmarshallingContext)ctx).parsePastStartTag( null, "TktFlight" );
      ((UnmarshallingContext)ctx).parsePastCurrentEndTag( null, "TktFlight" );
      return inst;
   }
   public final boolean isExtension( String a_uri ) {
      return a_uri.equals( "com.evtavan.farelogix.ws.TicketIssueRQ.TktFlight" );
   }
   public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
      // True only when the parser is at a TktFlight start tag with no namespace.
      return ctx.isAt( null, "TktFlight" );
   }
   
   public final void marshal( Object a_obj, IMarshallingContext ctx ) throws JiBXException {
      TktFlight obj = (TktFlight)a_obj;
      ((MarshallingContext)ctx).pushNamespaces( "com.evtavan.farelogix.ws.TicketIssueRQ.JiBX_binding_TicketIssueRQFactory" );
      ((MarshallingContext)ctx).startTagAttributes( 0, "TktFlight" );
      TktFlight.JiBX_binding_TicketIssueRQ_marshalAttr_1_0( obj, (MarshallingContext)ctx );
      ((MarshallingContext)ctx).closeStartEmpty();
      ctx.popNamespaces();
   }
}
