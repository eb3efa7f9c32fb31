/*
 * Converts between ChangeOfDay objects and the ChangeOfDay element for the JiBX runtime. It
 * handles only the enclosing tags itself and leaves the content to ChangeOfDay's static field
 * methods; no attributes are read or written here.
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
public class JiBX_binding_CommonTicketingTypesChangeOfDay_access implements IUnmarshaller, IMarshaller {

public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "ChangeOfDay");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  if (obj == null) {
    obj = ChangeOfDay.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  }
  ChangeOfDay instance = (ChangeOfDay)obj;
  ctx.parsePastStartTag(null, "ChangeOfDay");
  // The reader may return a different instance, so its result is kept rather than the one passed
  // in.
  instance = ChangeOfDay.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx); // unmarshal fields 
  // Consumes the matching end tag, which leaves the parser after the element for whatever follows.
  ctx.parsePastCurrentEndTag(null, "ChangeOfDay");
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  ChangeOfDay instance = (ChangeOfDay)obj;
  ctx.startTag(0, "ChangeOfDay");
  ChangeOfDay.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
  ctx.endTag(0, "ChangeOfDay");
  // Pops the scope pushed at the start, restoring the namespaces in effect before this element.
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesChangeOfDay_access
}
