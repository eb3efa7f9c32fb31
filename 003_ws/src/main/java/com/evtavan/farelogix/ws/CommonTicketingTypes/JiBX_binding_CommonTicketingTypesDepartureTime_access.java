/*
 * Binds DepartureTime objects to an unqualified DepartureTime element. isPresent lets the runtime
 * check for the element, unmarshal consumes it from start tag to end tag, and marshal writes the
 * same shape. The body in both directions is delegated to static methods on DepartureTime.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesDepartureTime_access
 implements IUnmarshaller,IMarshaller {

   
   public final boolean isExtension(String uri) {
       return uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime");
   }
     
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
       return ictx.isAt(null,"DepartureTime");
   }

   public final Object unmarshal(Object old,IUnmarshallingContext ictx)
       throws JiBXException  {

       UnmarshallingContext ctx = (UnmarshallingContext)ictx;
       // Reuses the caller's object when one is given. A new one is built only for null.
       Object obj = (old!=null)?old:DepartureTime.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,ctx);
       ctx.parsePastStartTag(null,"DepartureTime");
       // The reassignment matters: the body method's return value, not the original reference,
       // becomes the result.
       obj =
           DepartureTime.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((DepartureTime)obj,ctx);
       ctx.parsePastCurrentEndTag(null,"DepartureTime");
       return obj;
   }

   public final void marshal(Object obj,IMarshallingContext ictx)
       throws JiBXException  {
       ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
       DepartureTime obj0 = (DepartureTime)obj;
       MarshallingContext ctx = (MarshallingContext)ictx;
       // Writes a complete start tag with no attributes, since DepartureTime carries only content
       // here.
       ctx.startTag(0,"DepartureTime");
       DepartureTime.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj0,ctx);
       ctx.endTag(0,"DepartureTime");
       ictx.popNamespaces();
   }
}
