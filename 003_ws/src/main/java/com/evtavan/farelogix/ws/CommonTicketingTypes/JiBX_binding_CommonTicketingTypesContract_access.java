/*
 * Serves the JiBX runtime as the reader and writer for the Contract element, turning it into a
 * Contract object and back. Tag handling lives here, while the contents are delegated to
 * Contract's static methods in the same order on both sides.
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
public class JiBX_binding_CommonTicketingTypesContract_access implements IUnmarshaller, IMarshaller {

public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "Contract");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  // Null means no target was supplied, so a fresh Contract is built; otherwise the given one is
  // reused and filled by what is read.
  if (obj == null) {
    obj = Contract.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  }
  Contract instance = (Contract)obj;
  ctx.parsePastStartTag(null, "Contract");
  instance = Contract.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx); // unmarshal fields 
  ctx.parsePastCurrentEndTag(null, "Contract");
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  Contract instance = (Contract)obj;
  // startTag writes a complete opening tag with no room for attributes, matching the
  // attribute-free read path.
  ctx.startTag(0, "Contract");
  Contract.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
  ctx.endTag(0, "Contract");
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Contract"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesContract_access
}
