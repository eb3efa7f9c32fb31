/*
 * Reads and writes the TicketIssueRQ XML element for the JiBX runtime by calling the static
 * helpers on TicketIssueRQ in a fixed order. Unmarshalling moves the parser to the start tag,
 * reads the attributes, steps inside, reads the child content and consumes the end tag.
 * Marshalling mirrors these steps inside the namespaces of the TicketIssueRQ binding factory.
 */
package com.evtavan.farelogix.ws.TicketIssueRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TicketIssueRQTicketIssueRQ_access implements IUnmarshaller,IMarshaller {
   /**
    * A non-null a_obj is filled in place and returned; a null one is replaced by a fresh
    * TicketIssueRQ.
    */
   public final Object  unmarshal( Object a_obj, IUnmarshallingContext ctx ) throws JiBXException {
      TicketIssueRQ inst;
      if (a_obj == null) {
         inst = TicketIssueRQ.JiBX_binding_TicketIssueRQ_newinstance_1_0( null, (UnmarshallingContext)ctx );
      } else {
         inst = (TicketIssueRQ)a_obj;
      }
      ((UnmarshallingContext)ctx).parseToStartTag( null, "TicketIssueRQ" );
      // Attributes can only be read while the parser sits on the start tag, so this must come
      // before parsePastStartTag.
      inst = TicketIssueRQ.JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0( inst, (UnmarshallingContext)ctx );
      ((UnmarshallingContext)ctx).parsePastStartTag( null, "TicketIssueRQ" );
      inst = TicketIssueRQ.JiBX_binding_TicketIssueRQ_unmarshal_1_0( inst, (UnmarshallingContext)ctx );
      ((UnmarshallingContext)ctx).parsePastCurrentEndTag( null, "TicketIssueRQ" );
      return inst;
   }
   public final boolean isExtension( String a_uri ) {
      return a_uri.equals( "com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ" );
   }
   public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
      return ctx.isAt( null, "TicketIssueRQ" );
   }
   
   public final void marshal( Object a_obj, IMarshallingContext ctx ) throws JiBXException {
      TicketIssueRQ obj = (TicketIssueRQ)a_obj;
      ((MarshallingContext)ctx).pushNamespaces( "com.evtavan.farelogix.ws.TicketIssueRQ.JiBX_binding_TicketIssueRQFactory" );
      ((MarshallingContext)ctx).startTagAttributes( 0, "TicketIssueRQ" );
      // Attributes must be written before closeStartContent ends the start tag; child content
      // comes after it.
      TicketIssueRQ.JiBX_binding_TicketIssueRQ_marshalAttr_1_0( obj, (MarshallingContext)ctx );
      ((MarshallingContext)ctx).closeStartContent();
      TicketIssueRQ.JiBX_binding_TicketIssueRQ_marshal_1_0( obj, (MarshallingContext)ctx );
      ((MarshallingContext)ctx).endTag( 0, "TicketIssueRQ" );
      ctx.popNamespaces();
   }
}
