/*
 * Moves EMDNumber data between objects and the EMDNumber XML element for JiBX, passing the field
 * work to static helpers on EMDNumber. Reading positions the parser on the start tag, pulls the
 * attributes, steps inside for the content and then consumes the end tag. Writing opens the tag,
 * adds attributes, closes the start tag, writes the content and then ends the element.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesEMDNumber_access
 implements IUnmarshaller, IMarshaller
{
 
 
 public final boolean isExtension(String extclass) {
  return extclass.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber");
 }
 
 
 public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
  return ictx.isAt(null, "EMDNumber");
 }
 
 public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  EMDNumber inst;
  if (obj == null) {
   inst = EMDNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  } else {
   inst = (EMDNumber)obj;
  }
  
  // parseToStartTag advances to the EMDNumber start tag but stays on it, which is what allows the
  // attribute helper to run next.
  ctx.parseToStartTag(null, "EMDNumber");
  inst = EMDNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
  ctx.parsePastStartTag(null, "EMDNumber");
  inst = EMDNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
  ctx.parsePastCurrentEndTag(null, "EMDNumber");
  return inst;
 }
 
 public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
  MarshallingContext ctx = (MarshallingContext)ictx;
  ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  EMDNumber inst = (EMDNumber)obj;
  // startTagAttributes leaves the start tag open, so the attribute helper can still add to it
  // before closeStartContent.
  ctx.startTagAttributes(0, "EMDNumber");
  EMDNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
  ctx.closeStartContent();
  EMDNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
  ctx.endTag(0, "EMDNumber");
  ctx.popNamespaces();
 }
 
}
