/*
 * Reads and writes the two repeating child lists of TicketIssueRS for the JiBX binding:
 * SourceStdAttributes and TicketImage elements. When reading, TicketIssueRS calls a test method to
 * see whether a list starts at the current element. It then calls the shared list factory and the
 * matching unmarshal loop. When writing, it passes each non-null list to the matching marshal
 * method.
 */
package com.evtavan.farelogix.ws.TicketIssueRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_binding_TicketIssueRSMungeAdapter {
   /**
    * True when the registered SourceStdAttributes unmarshaller reports its element at the current
    * parser position.
    */
   public static boolean JiBX_binding_TicketIssueRS_test_1_0( UnmarshallingContext ctx ) throws JiBXException {
      return ((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes" ).isPresent( ctx );
   }
   /**
    * Both lists use this method. An existing list is reused, so the items read are added to it; a
    * new ArrayList is made only when the list is null.
    */
   public static List JiBX_binding_TicketIssueRS_newinstance_1_0( List a_object, UnmarshallingContext ctx ) throws JiBXException {
      List          obj;
      
      obj = a_object;
      if (obj == null) {
         obj = new ArrayList();
      }
      return obj;
   }

   /**
    * Keeps reading while the next element is a SourceStdAttributes, so each one in an unbroken run
    * is added after any items the list already held. The loop stops at the first other element.
    */
   public static List JiBX_binding_TicketIssueRS_unmarshal_1_0( List obj, UnmarshallingContext ctx ) throws JiBXException {
      ctx.pushTrackedObject( obj );
      while (((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes" ).isPresent( ctx )) {
         obj.add( (SourceStdAttributes)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes" ).unmarshal( null, ctx ) );
      }
      ctx.popObject();
      return obj;
   }

   public static boolean JiBX_binding_TicketIssueRS_test_1_1( UnmarshallingContext ctx ) throws JiBXException {
      return ((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage" ).isPresent( ctx );
   }
   public static List JiBX_binding_TicketIssueRS_unmarshal_1_1( List obj, UnmarshallingContext ctx ) throws JiBXException {
      ctx.pushTrackedObject( obj );
      while (((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage" ).isPresent( ctx )) {
         obj.add( (TicketImage)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage" ).unmarshal( null, ctx ) );
      }
      ctx.popObject();
      return obj;
   }

   /**
    * Writes the items in list order; each item must be a SourceStdAttributes or the cast fails,
    * and an empty list writes nothing.
    */
   public static void JiBX_binding_TicketIssueRS_marshal_1_1( List obj, MarshallingContext ctx ) throws JiBXException {
      Iterator       iter;
      
      ctx.pushObject( obj );
      iter = obj.iterator();
      while (iter.hasNext()) {
         ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes" ).marshal( (SourceStdAttributes)iter.next(), ctx );
      }
      ctx.popObject();
   }

   public static void JiBX_binding_TicketIssueRS_marshal_1_2( List obj, MarshallingContext ctx ) throws JiBXException {
      Iterator       iter;
      
      ctx.pushObject( obj );
      iter = obj.iterator();
      while (iter.hasNext()) {
         ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage" ).marshal( (TicketImage)iter.next(), ctx );
      }
      ctx.popObject();
   }


}
