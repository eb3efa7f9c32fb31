/*
 * Maps DutyCode objects to an unqualified DutyCode element with no attributes. The tags are
 * written and consumed here, and the body goes to static methods on DutyCode. The runtime can call
 * isPresent before unmarshal to test whether the element is there.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesDutyCode_access
 implements IUnmarshaller,IMarshaller {

   
   public final boolean isExtension(String uri) {
       return uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode");
   }
     
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
       // A null namespace means only an unqualified DutyCode element matches.
       return ictx.isAt(null,"DutyCode");
   }

   public final Object unmarshal(Object old,IUnmarshallingContext ictx)
       throws JiBXException  {

       UnmarshallingContext ctx = (UnmarshallingContext)ictx;
       Object obj = (old!=null)?old:DutyCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,ctx);
       // Fails with JiBXException when the parser is not at a DutyCode start tag.
       ctx.parsePastStartTag(null,"DutyCode");
       obj =
           DutyCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((DutyCode)obj,ctx);
       ctx.parsePastCurrentEndTag(null,"DutyCode");
       return obj;
   }

   public final void marshal(Object obj,IMarshallingContext ictx)
       throws JiBXException  {
       ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
       // An argument of any other type throws ClassCastException.
       DutyCode obj0 = (DutyCode)obj;
       MarshallingContext ctx = (MarshallingContext)ictx;
       ctx.startTag(0,"DutyCode");
       DutyCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj0,ctx);
       ctx.endTag(0,"DutyCode");
       ictx.popNamespaces();
   }
}
