/*
 * Converts DepartureDate objects to and from an unqualified DepartureDate element for JiBX and
 * keeps no fields of its own. Unmarshal runs four steps in order: create or reuse the object,
 * consume the start tag, read the body, and consume the end tag. The order matters because the
 * body method reads from inside the element.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesDepartureDate_access
 implements IUnmarshaller,IMarshaller {

   
   public final boolean isExtension(String uri) {
       // Names the mapping this class serves; any other string returns false, including one that
       // differs only in case.
       return uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate");
   }
     
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
       return ictx.isAt(null,"DepartureDate");
   }

   public final Object unmarshal(Object old,IUnmarshallingContext ictx)
       throws JiBXException  {

       UnmarshallingContext ctx = (UnmarshallingContext)ictx;
       Object obj = (old!=null)?old:DepartureDate.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,ctx);
       ctx.parsePastStartTag(null,"DepartureDate");
       obj =
           DepartureDate.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((DepartureDate)obj,ctx);
       ctx.parsePastCurrentEndTag(null,"DepartureDate");
       return obj;
   }

   public final void marshal(Object obj,IMarshallingContext ictx)
       throws JiBXException  {
       // Makes the factory's namespace table current for the tags written below, until
       // popNamespaces restores the previous one.
       ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
       DepartureDate obj0 = (DepartureDate)obj;
       MarshallingContext ctx = (MarshallingContext)ictx;
       ctx.startTag(0,"DepartureDate");
       DepartureDate.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj0,ctx);
       ctx.endTag(0,"DepartureDate");
       ictx.popNamespaces();
   }
}
