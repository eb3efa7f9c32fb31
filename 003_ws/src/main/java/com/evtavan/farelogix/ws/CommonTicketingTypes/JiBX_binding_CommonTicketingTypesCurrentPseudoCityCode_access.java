/*
 * Reads and writes a CurrentPseudoCityCode object as an unqualified CurrentPseudoCityCode XML
 * element through the JiBX runtime interfaces. The runtime calls isPresent to test the parser's
 * position, then unmarshal to consume the whole element, and calls marshal to emit it. These
 * methods handle only the enclosing tags. The element body goes to static methods on
 * CurrentPseudoCityCode, so both sides must agree on the tag name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesCurrentPseudoCityCode_access
 implements IUnmarshaller,IMarshaller {

   
   public final boolean isExtension(String uri) {
       return uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.CurrentPseudoCityCode");
   }
     
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
       return ictx.isAt(null,"CurrentPseudoCityCode");
   }

   public final Object unmarshal(Object old,IUnmarshallingContext ictx)
       throws JiBXException  {

       UnmarshallingContext ctx = (UnmarshallingContext)ictx;
       // A non-null old object is filled in place; otherwise a new instance is created. In both
       // cases the value returned by the body method replaces it.
       Object obj = (old!=null)?old:CurrentPseudoCityCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,ctx);
       ctx.parsePastStartTag(null,"CurrentPseudoCityCode");
       obj =
           CurrentPseudoCityCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((CurrentPseudoCityCode)obj,ctx);
       ctx.parsePastCurrentEndTag(null,"CurrentPseudoCityCode");
       return obj;
   }

   public final void marshal(Object obj,IMarshallingContext ictx)
       throws JiBXException  {
       ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
       CurrentPseudoCityCode obj0 = (CurrentPseudoCityCode)obj;
       MarshallingContext ctx = (MarshallingContext)ictx;
       ctx.startTag(0,"CurrentPseudoCityCode");
       CurrentPseudoCityCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj0,ctx);
       ctx.endTag(0,"CurrentPseudoCityCode");
       ictx.popNamespaces();
   }
}
