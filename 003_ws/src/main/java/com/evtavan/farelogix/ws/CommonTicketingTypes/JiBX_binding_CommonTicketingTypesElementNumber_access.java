/*
 * Serves as the JiBX reader and writer for the ElementNumber element, handing each part of the
 * element to a static helper on ElementNumber. Reading begins with a fresh instance from the
 * helper factory when the caller passes null; otherwise it refills the given object. In both
 * directions the attribute helper runs while the start tag is current, and the content helper runs
 * between the start and end tags.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesElementNumber_access
 implements IUnmarshaller, IMarshaller
{
 
 
 public final boolean isExtension(String extclass) {
  return extclass.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber");
 }
 
 
 public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
  return ictx.isAt(null, "ElementNumber");
 }
 
 public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  ElementNumber inst;
  // A null argument means no target exists yet, so the static factory supplies one; a non-null
  // argument is reused and overwritten.
  if (obj == null) {
   inst = ElementNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  } else {
   inst = (ElementNumber)obj;
  }
  
  ctx.parseToStartTag(null, "ElementNumber");
  inst = ElementNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
  ctx.parsePastStartTag(null, "ElementNumber");
  inst = ElementNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
  // Consumes the end tag of the current element, so the parser is left just after ElementNumber
  // for whatever element follows.
  ctx.parsePastCurrentEndTag(null, "ElementNumber");
  return inst;
 }
 
 public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
  MarshallingContext ctx = (MarshallingContext)ictx;
  // The pushed namespace set stays active for the tags and content written below until
  // popNamespaces runs at the end.
  ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  ElementNumber inst = (ElementNumber)obj;
  ctx.startTagAttributes(0, "ElementNumber");
  ElementNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
  ctx.closeStartContent();
  ElementNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
  ctx.endTag(0, "ElementNumber");
  ctx.popNamespaces();
 }
 
}
