/*
 * Reads and writes a CarrierType object as a Carrier XML element for the JiBX runtime. unmarshal
 * consumes the start tag, lets CarrierType fill its fields from the content, then consumes the end
 * tag. marshal mirrors this on output inside its own namespace scope.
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
public class JiBX_binding_CommonTicketingTypesCarrierType_access implements IUnmarshaller, IMarshaller {

/**
 * True only when the parser sits at a Carrier start tag with no namespace. Nothing is consumed.
 */
public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "Carrier");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  // A caller-supplied object is filled in place; only a null one triggers creation through the
  // CarrierType factory method.
  if (obj == null) {
    obj = CarrierType.JiBX_binding_CommonTicketingTypes_newinstance_2_0(null, ctx);
  }
  CarrierType instance = (CarrierType)obj;
  ctx.parsePastStartTag(null, "Carrier");
  instance = CarrierType.JiBX_binding_CommonTicketingTypes_unmarshal_2_0(instance, ctx); // unmarshal fields 
  ctx.parsePastCurrentEndTag(null, "Carrier");
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  CarrierType instance = (CarrierType)obj;
  ctx.startTag(0, "Carrier");
  CarrierType.JiBX_binding_CommonTicketingTypes_marshal_2_0(instance, ctx);
  ctx.endTag(0, "Carrier");
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    // Requires an exact match on the full class name; a null argument throws from equals.
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesCarrierType_access
}
