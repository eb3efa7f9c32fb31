/*
 * Converts between an EMDImage object and its XML element through JiBX, with the real field
 * handling done by static helpers on EMDImage. Unmarshalling fills an existing object when one is
 * passed and otherwise builds a new one. Marshalling emits attributes before content so that they
 * land inside the start tag.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesEMDImage_access
 implements IUnmarshaller, IMarshaller
{
 
 
 public final boolean isExtension(String extclass) {
  return extclass.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDImage");
 }
 
 
 public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
  return ictx.isAt(null, "EMDImage");
 }
 
 public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  EMDImage inst;
  // A caller-supplied object is cast here, so an object of another type fails with a
  // ClassCastException before any parsing starts.
  if (obj == null) {
   inst = EMDImage.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  } else {
   inst = (EMDImage)obj;
  }
  
  ctx.parseToStartTag(null, "EMDImage");
  inst = EMDImage.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
  ctx.parsePastStartTag(null, "EMDImage");
  inst = EMDImage.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
  ctx.parsePastCurrentEndTag(null, "EMDImage");
  // The helpers' return values are kept rather than the original reference, so whatever instance
  // the content helper hands back is what the caller receives.
  return inst;
 }
 
 public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
  MarshallingContext ctx = (MarshallingContext)ictx;
  ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  EMDImage inst = (EMDImage)obj;
  ctx.startTagAttributes(0, "EMDImage");
  EMDImage.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
  ctx.closeStartContent();
  EMDImage.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
  ctx.endTag(0, "EMDImage");
  // Restores the namespace set pushed at the start of marshal; this runs only if nothing above
  // threw.
  ctx.popNamespaces();
 }
 
}
