/*
 * Maps the EMDInfo element to and from EMDInfo objects for JiBX, matching the element by name with
 * no namespace URI on input. Each direction runs in a fixed order: the start tag with its
 * attributes, then the nested content, then the end tag. The field handling in every step is left
 * to static methods on EMDInfo.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesEMDInfo_access
 implements IUnmarshaller, IMarshaller
{
 
 
 public final boolean isExtension(String extclass) {
  return extclass.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo");
 }
 
 
 public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
  // Reports whether the parser is at an EMDInfo start tag with no namespace, which lets a caller
  // decide whether to call unmarshal at all.
  return ictx.isAt(null, "EMDInfo");
 }
 
 public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  EMDInfo inst;
  if (obj == null) {
   inst = EMDInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  } else {
   inst = (EMDInfo)obj;
  }
  
  ctx.parseToStartTag(null, "EMDInfo");
  inst = EMDInfo.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
  ctx.parsePastStartTag(null, "EMDInfo");
  inst = EMDInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
  ctx.parsePastCurrentEndTag(null, "EMDInfo");
  return inst;
 }
 
 public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
  MarshallingContext ctx = (MarshallingContext)ictx;
  ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  EMDInfo inst = (EMDInfo)obj;
  ctx.startTagAttributes(0, "EMDInfo");
  EMDInfo.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
  // Ends the start tag once every attribute has been written; any attribute written after this
  // point could no longer join the tag.
  ctx.closeStartContent();
  EMDInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
  ctx.endTag(0, "EMDInfo");
  ctx.popNamespaces();
 }
 
}
