/*
 * Reads and writes the TicketIssueRS root element by calling the TicketIssueRS static helpers in
 * parse order: start tag, attributes, past the start tag, child elements, end tag. Marshalling
 * writes the same parts in the same order inside the namespaces of the TicketIssueRS binding
 * factory.
 */
package com.evtavan.farelogix.ws.TicketIssueRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TicketIssueRSTicketIssueRS_access implements IUnmarshaller,IMarshaller {
   /**
    * A non-null a_obj is reused, so reading into an existing response refills its fields;
    * otherwise a new TicketIssueRS is created.
    */
   public final Object  unmarshal( Object a_obj, IUnmarshallingContext ctx ) throws JiBXException {
      TicketIssueRS inst;
      if (a_obj == null) {
         inst = TicketIssueRS.JiBX_binding_TicketIssueRS_newinstance_1_0( null, (UnmarshallingContext)ctx );
      } else {
         inst = (TicketIssueRS)a_obj;
      }
      ((UnmarshallingContext)ctx).parseToStartTag( null, "TicketIssueRS" );
      inst = TicketIssueRS.JiBX_binding_TicketIssueRS_unmarshalAttr_1_0( inst, (UnmarshallingContext)ctx );
      ((UnmarshallingContext)ctx).parsePastStartTag( null, "TicketIssueRS" );
      // Child elements are read only after parsePastStartTag, once the attributes have been
      // consumed.
      inst = TicketIssueRS.JiBX_binding_TicketIssueRS_unmarshal_1_0( inst, (UnmarshallingContext)ctx );
      ((UnmarshallingContext)ctx).parsePastCurrentEndTag( null, "TicketIssueRS" );
      return inst;
   }
   public final boolean isExtension( String a_uri ) {
      return a_uri.equals( "com.evtavan.farelogix.ws.TicketIssueRS.TicketIssueRS" );
   }
   /**
    * True only at a TicketIssueRS start tag with no namespace, so callers can check before calling
    * unmarshal.
    */
   public final boolean isPresent( IUnmarshallingContext ctx ) throws JiBXException {
      return ctx.isAt( null, "TicketIssueRS" );
   }
   
   public final void marshal( Object a_obj, IMarshallingContext ctx ) throws JiBXException {
      TicketIssueRS obj = (TicketIssueRS)a_obj;
      ((MarshallingContext)ctx).pushNamespaces( "com.evtavan.farelogix.ws.TicketIssueRS.JiBX_binding_TicketIssueRSFactory" );
      ((MarshallingContext)ctx).startTagAttributes( 0, "TicketIssueRS" );
      TicketIssueRS.JiBX_binding_TicketIssueRS_marshalAttr_1_0( obj, (MarshallingContext)ctx );
      ((MarshallingContext)ctx).closeStartContent();
      // Child elements are written after closeStartContent closes the start tag and before endTag.
      TicketIssueRS.JiBX_binding_TicketIssueRS_marshal_1_0( obj, (MarshallingContext)ctx );
      ((MarshallingContext)ctx).endTag( 0, "TicketIssueRS" );
      ctx.popNamespaces();
   }
}
