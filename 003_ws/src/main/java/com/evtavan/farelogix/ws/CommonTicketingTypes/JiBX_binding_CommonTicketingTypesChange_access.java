/*
 * Maps Change objects to the Change element and back via the JiBX runtime. Change carries
 * attributes, so both directions split the work into an attribute pass and a content pass. The tag
 * handling between those passes fixes their order.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("all")
public class JiBX_binding_CommonTicketingTypesChange_access implements IUnmarshaller, IMarshaller {

public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "Change");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  if (obj == null) {
    obj = Change.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  }
  Change instance = (Change)obj;
  // Stops at the start tag without consuming it, so the attribute reader can still see the
  // attributes. Only afterwards is the tag passed.
  ctx.parseToStartTag(null, "Change");
  instance = Change.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(instance, ctx);
  ctx.parsePastStartTag(null, "Change");
  instance = Change.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx); // unmarshal fields 
  ctx.parsePastCurrentEndTag(null, "Change");
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  Change instance = (Change)obj;
  // Opens the start tag but leaves it unclosed so attributes can be appended. closeStartContent
  // must follow before any child content is written.
  ctx.startTagAttributes(0, "Change");
  Change.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(instance, ctx);
  ctx.closeStartContent();
  Change.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
  ctx.endTag(0, "Change");
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    // Matches only this exact class name.
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Change"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesChange_access
}
