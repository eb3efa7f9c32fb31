/*
 * Reads and writes the EMDIdentification XML element for JiBX by passing the field work to static
 * helper methods on EMDIdentification. On input, it creates or reuses an instance, reads the start
 * tag's attributes, then the element content, then consumes the end tag. On output, it follows the
 * same order inside a namespace set that is pushed first and popped last: attributes, the close of
 * the start tag, content, then the end tag.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesEMDIdentification_access
 implements IUnmarshaller, IMarshaller
{
 
 
 /**
  * Matches only this exact fully qualified class name, so any other name, including a subclass
  * name, yields false.
  */
 public final boolean isExtension(String extclass) {
  return extclass.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDIdentification");
 }
 
 
 public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
  return ictx.isAt(null, "EMDIdentification");
 }
 
 public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  EMDIdentification inst;
  if (obj == null) {
   inst = EMDIdentification.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  } else {
   inst = (EMDIdentification)obj;
  }
  
  // Attributes must be read while the parser sits on the start tag; moving past the tag first
  // would leave them unread.
  ctx.parseToStartTag(null, "EMDIdentification");
  inst = EMDIdentification.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
  ctx.parsePastStartTag(null, "EMDIdentification");
  inst = EMDIdentification.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
  ctx.parsePastCurrentEndTag(null, "EMDIdentification");
  return inst;
 }
 
 public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
  MarshallingContext ctx = (MarshallingContext)ictx;
  ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  EMDIdentification inst = (EMDIdentification)obj;
  ctx.startTagAttributes(0, "EMDIdentification");
  EMDIdentification.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
  ctx.closeStartContent();
  EMDIdentification.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
  ctx.endTag(0, "EMDIdentification");
  ctx.popNamespaces();
 }
 
}
