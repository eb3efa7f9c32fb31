/*
 * Reads and writes DocumentNumber objects as an unqualified DocumentNumber element that carries
 * attributes as well as content. Both directions split the work into an attribute step and a
 * content step. Each step goes to its own static method on DocumentNumber, and the tag calls
 * around them must keep this order.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesDocumentNumber_access
 implements IUnmarshaller,IMarshaller {

   
   public final boolean isExtension(String uri) {
       return uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.DocumentNumber");
   }
     
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
       return ictx.isAt(null,"DocumentNumber");
   }

   public final Object unmarshal(Object old,IUnmarshallingContext ictx)
       throws JiBXException  {

       UnmarshallingContext ctx = (UnmarshallingContext)ictx;
       Object obj = (old!=null)?old:DocumentNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,ctx);
       // Positions the parser at the start tag without consuming it, because attributes can only
       // be read while the start tag is current.
       ctx.parseToStartTag(null,"DocumentNumber");
       obj = DocumentNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
           ((DocumentNumber)obj,ctx);
       // The parser moves into the element body only after the attributes are read.
       ctx.parsePastStartTag(null,"DocumentNumber");
       obj = DocumentNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0
           ((DocumentNumber)obj,ctx);
       ctx.parsePastCurrentEndTag(null,"DocumentNumber");
       return obj;
   }

   public final void marshal(Object obj,IMarshallingContext ictx)
       throws JiBXException  {
       ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
       DocumentNumber obj0 = (DocumentNumber)obj;
       MarshallingContext ctx = (MarshallingContext)ictx;
       // Leaves the start tag open so the attribute method can append attributes to it.
       ctx.startTagAttributes(0,"DocumentNumber");
       DocumentNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
           (obj0,ctx);
       // Closes the start tag. Attributes can no longer be added after this point, so the
       // attribute call must come first.
       ctx.closeStartContent();
       DocumentNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj0,ctx);
       ctx.endTag(0,"DocumentNumber");
       ictx.popNamespaces();
   }
}
