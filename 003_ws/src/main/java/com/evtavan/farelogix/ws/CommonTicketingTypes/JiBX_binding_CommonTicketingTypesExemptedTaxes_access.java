/*
 * Handles ExemptedTaxes for JiBX in both directions, with static helpers on ExemptedTaxes reading
 * and writing the attributes and the child content. The unmarshal path expects the element with no
 * namespace URI and leaves the parser after its end tag. The marshal path wraps its output in a
 * pushed namespace set and writes the tag under namespace index 0.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesExemptedTaxes_access
 implements IUnmarshaller, IMarshaller
{
 
 
 public final boolean isExtension(String extclass) {
  return extclass.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ExemptedTaxes");
 }
 
 
 public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
  // The check uses a null namespace, the same one unmarshal passes when it parses the tags.
  return ictx.isAt(null, "ExemptedTaxes");
 }
 
 public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  ExemptedTaxes inst;
  if (obj == null) {
   inst = ExemptedTaxes.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  } else {
   inst = (ExemptedTaxes)obj;
  }
  
  ctx.parseToStartTag(null, "ExemptedTaxes");
  inst = ExemptedTaxes.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
  ctx.parsePastStartTag(null, "ExemptedTaxes");
  // Content parsing starts only after parsePastStartTag, because the content helper expects the
  // parser to be inside the element.
  inst = ExemptedTaxes.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
  ctx.parsePastCurrentEndTag(null, "ExemptedTaxes");
  return inst;
 }
 
 public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
  MarshallingContext ctx = (MarshallingContext)ictx;
  ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  ExemptedTaxes inst = (ExemptedTaxes)obj;
  ctx.startTagAttributes(0, "ExemptedTaxes");
  ExemptedTaxes.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
  ctx.closeStartContent();
  // The content helper writes the child content after the start tag is closed, and endTag then
  // closes ExemptedTaxes.
  ExemptedTaxes.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
  ctx.endTag(0, "ExemptedTaxes");
  ctx.popNamespaces();
 }
 
}
