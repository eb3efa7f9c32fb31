/*
 * Maps CustomPrice objects to an unqualified CustomPrice element that has no attributes, and hands
 * the element body to static methods on CustomPrice. Reading expects the parser at the start tag
 * and leaves it just past the matching end tag.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesCustomPrice_access
 implements IUnmarshaller,IMarshaller {

   
   public final boolean isExtension(String uri) {
       return uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice");
   }
     
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
       // Returns true only when the parser is at a CustomPrice start tag with no namespace, so a
       // caller can test for the element before calling unmarshal.
       return ictx.isAt(null,"CustomPrice");
   }

   public final Object unmarshal(Object old,IUnmarshallingContext ictx)
       throws JiBXException  {

       UnmarshallingContext ctx = (UnmarshallingContext)ictx;
       Object obj = (old!=null)?old:CustomPrice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,ctx);
       ctx.parsePastStartTag(null,"CustomPrice");
       obj =
           CustomPrice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((CustomPrice)obj,ctx);
       ctx.parsePastCurrentEndTag(null,"CustomPrice");
       return obj;
   }

   public final void marshal(Object obj,IMarshallingContext ictx)
       throws JiBXException  {
       ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
       CustomPrice obj0 = (CustomPrice)obj;
       MarshallingContext ctx = (MarshallingContext)ictx;
       // Namespace index 0 writes the tag without a prefix, which matches the null namespace used
       // when reading.
       ctx.startTag(0,"CustomPrice");
       CustomPrice.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj0,ctx);
       ctx.endTag(0,"CustomPrice");
       // Restores the namespace table pushed at the start of marshal; each push must be paired
       // with this pop.
       ictx.popNamespaces();
   }
}
