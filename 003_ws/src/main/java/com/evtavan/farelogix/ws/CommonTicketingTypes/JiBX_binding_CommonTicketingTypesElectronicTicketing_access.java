/*
 * Binds the ElectronicTicketing element to ElectronicTicketing objects for JiBX. Unlike the
 * elements that carry attributes, it steps straight past the start tag when reading and writes a
 * complete start tag with startTag when writing. As a result, only the nested content passes
 * through the static helper on ElectronicTicketing. The namespace set pushed before writing is
 * popped after the end tag.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesElectronicTicketing_access
 implements IUnmarshaller, IMarshaller
{
 
 
 public final boolean isExtension(String extclass) {
  return extclass.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing");
 }
 
 
 public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
  return ictx.isAt(null, "ElectronicTicketing");
 }
 
 public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  ElectronicTicketing inst;
  if (obj == null) {
   inst = ElectronicTicketing.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  } else {
   inst = (ElectronicTicketing)obj;
  }
  
  // With no attribute step, the parser can move directly past the start tag before the content
  // helper reads the child elements.
  ctx.parsePastStartTag(null, "ElectronicTicketing");
  inst = ElectronicTicketing.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
  ctx.parsePastCurrentEndTag(null, "ElectronicTicketing");
  return inst;
 }
 
 public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
  MarshallingContext ctx = (MarshallingContext)ictx;
  ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  ElectronicTicketing inst = (ElectronicTicketing)obj;
  // startTag writes a finished start tag, so no attributes can be added to this element.
  ctx.startTag(0, "ElectronicTicketing");
  ElectronicTicketing.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
  ctx.endTag(0, "ElectronicTicketing");
  ctx.popNamespaces();
 }
 
}
