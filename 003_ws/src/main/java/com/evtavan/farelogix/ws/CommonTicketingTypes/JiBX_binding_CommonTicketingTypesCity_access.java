/*
 * Lets the JiBX runtime read and write City objects as City elements. It wraps the City type's own
 * field methods with start and end tag handling on each side.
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
public class JiBX_binding_CommonTicketingTypesCity_access implements IUnmarshaller, IMarshaller {

/**
 * Lookahead only: reports whether a City start tag without namespace is next, leaving the parser
 * where it is.
 */
public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "City");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  if (obj == null) {
    obj = City.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  }
  // A non-City object passed in fails here with ClassCastException.
  City instance = (City)obj;
  ctx.parsePastStartTag(null, "City");
  instance = City.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx); // unmarshal fields 
  ctx.parsePastCurrentEndTag(null, "City");
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  City instance = (City)obj;
  // The same namespace index 0 is used on the start and end tag, so they match.
  ctx.startTag(0, "City");
  City.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
  ctx.endTag(0, "City");
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    // Any name other than City's full class name yields false.
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.City"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesCity_access
}
