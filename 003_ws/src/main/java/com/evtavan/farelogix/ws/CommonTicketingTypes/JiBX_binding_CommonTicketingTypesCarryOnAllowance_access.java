/*
 * Maps CarryOnAllowance objects to and from a CarryOnAllowance element through the JiBX runtime.
 * The two directions are symmetric: each handles the element's own tags and hands the inner
 * content to static methods on CarryOnAllowance, so any change to the element name must be made in
 * every tag call here.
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
public class JiBX_binding_CommonTicketingTypesCarryOnAllowance_access implements IUnmarshaller, IMarshaller {

public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "CarryOnAllowance");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  if (obj == null) {
    obj = CarryOnAllowance.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  }
  CarryOnAllowance instance = (CarryOnAllowance)obj;
  // The start tag must be consumed before the field reader runs, since that reader starts at the
  // element's children.
  ctx.parsePastStartTag(null, "CarryOnAllowance");
  instance = CarryOnAllowance.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx); // unmarshal fields 
  ctx.parsePastCurrentEndTag(null, "CarryOnAllowance");
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  // This push is matched by the pop at the end of the method, so the namespace scope ends with
  // this element.
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  CarryOnAllowance instance = (CarryOnAllowance)obj;
  ctx.startTag(0, "CarryOnAllowance");
  CarryOnAllowance.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
  ctx.endTag(0, "CarryOnAllowance");
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesCarryOnAllowance_access
}
