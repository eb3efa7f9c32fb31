/*
 * Translates between ExtendedPayment objects and the ExtendedPayment XML element for JiBX, relying
 * on static helpers on ExtendedPayment for the attributes and for the content. Unmarshal either
 * builds a new object or fills the one supplied, then walks the start tag, the attributes, the
 * body and the end tag in that order. Marshal writes the same parts in the same sequence inside a
 * namespace set that it pushes first and pops last.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesExtendedPayment_access
 implements IUnmarshaller, IMarshaller
{
 
 
 public final boolean isExtension(String extclass) {
  return extclass.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ExtendedPayment");
 }
 
 
 public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
  // Lets a caller test for the element before committing to unmarshal, which would otherwise look
  // for this tag itself.
  return ictx.isAt(null, "ExtendedPayment");
 }
 
 public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  ExtendedPayment inst;
  if (obj == null) {
   inst = ExtendedPayment.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  } else {
   inst = (ExtendedPayment)obj;
  }
  
  ctx.parseToStartTag(null, "ExtendedPayment");
  // Runs before parsePastStartTag, because the attributes are read only while the ExtendedPayment
  // start tag is current.
  inst = ExtendedPayment.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
  ctx.parsePastStartTag(null, "ExtendedPayment");
  inst = ExtendedPayment.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
  ctx.parsePastCurrentEndTag(null, "ExtendedPayment");
  return inst;
 }
 
 public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
  MarshallingContext ctx = (MarshallingContext)ictx;
  ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  ExtendedPayment inst = (ExtendedPayment)obj;
  ctx.startTagAttributes(0, "ExtendedPayment");
  ExtendedPayment.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
  ctx.closeStartContent();
  // Body output must follow closeStartContent; otherwise the content would run into the still-open
  // start tag.
  ExtendedPayment.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
  ctx.endTag(0, "ExtendedPayment");
  ctx.popNamespaces();
 }
 
}
