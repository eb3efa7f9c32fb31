/*
 * Reads and writes EMDCoupon objects as an unqualified EMDCoupon element with attributes and
 * content, keeping no fields. Unmarshal first reads attributes from the still-current start tag,
 * then steps inside to read the body, then consumes the end tag. Marshal mirrors this: it opens
 * the start tag, lets the attribute method add to it, closes it, and writes the body. Both
 * attribute and body work go to static methods on EMDCoupon.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesEMDCoupon_access
 implements IUnmarshaller,IMarshaller {

   
   public final boolean isExtension(String uri) {
       return uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDCoupon");
   }
     
   public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
       return ictx.isAt(null,"EMDCoupon");
   }

   public final Object unmarshal(Object old,IUnmarshallingContext ictx)
       throws JiBXException  {

       UnmarshallingContext ctx = (UnmarshallingContext)ictx;
       Object obj = (old!=null)?old:EMDCoupon.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null,ctx);
       // For an element such as EMDCoupon with attribute x="1" and some body, this call stops on
       // the start tag, so the attribute method sees x before the body method runs.
       ctx.parseToStartTag(null,"EMDCoupon");
       obj = EMDCoupon.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
           ((EMDCoupon)obj,ctx);
       // Steps past the start tag only after the attributes are read; swapping this with the
       // attribute call would leave no start tag to read them from.
       ctx.parsePastStartTag(null,"EMDCoupon");
       obj = EMDCoupon.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((EMDCoupon)obj,ctx);
       ctx.parsePastCurrentEndTag(null,"EMDCoupon");
       return obj;
   }

   public final void marshal(Object obj,IMarshallingContext ictx)
       throws JiBXException  {
       ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
       EMDCoupon obj0 = (EMDCoupon)obj;
       MarshallingContext ctx = (MarshallingContext)ictx;
       ctx.startTagAttributes(0,"EMDCoupon");
       EMDCoupon.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(obj0,ctx);
       // Ends the attribute section of the start tag; anything the body method writes goes inside
       // the element.
       ctx.closeStartContent();
       EMDCoupon.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj0,ctx);
       ctx.endTag(0,"EMDCoupon");
       ictx.popNamespaces();
   }
}
