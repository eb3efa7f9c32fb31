/*
 * Reads and writes Corporate objects as the Corporate element for the JiBX runtime. Because the
 * element has attributes, reading stops at the start tag to pull them out before entering the
 * content. Writing leaves the start tag open for them before the children.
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
public class JiBX_binding_CommonTicketingTypesCorporate_access implements IUnmarshaller, IMarshaller {

public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "Corporate");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  if (obj == null) {
    obj = Corporate.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  }
  Corporate instance = (Corporate)obj;
  ctx.parseToStartTag(null, "Corporate");
  // Reads attributes while the parser is still positioned on the start tag; moving past it first
  // would leave them unreadable.
  instance = Corporate.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(instance, ctx);
  ctx.parsePastStartTag(null, "Corporate");
  instance = Corporate.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx); // unmarshal fields 
  ctx.parsePastCurrentEndTag(null, "Corporate");
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  Corporate instance = (Corporate)obj;
  ctx.startTagAttributes(0, "Corporate");
  Corporate.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(instance, ctx);
  // Closes the opening tag after the attributes; attributes written after this point could no
  // longer be placed in the start tag.
  ctx.closeStartContent();
  Corporate.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
  ctx.endTag(0, "Corporate");
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    // Only the exact full class name of Corporate counts as a match.
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesCorporate_access
}
