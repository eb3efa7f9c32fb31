/*
 * Handles the CreationDate element for the JiBX runtime. Incoming XML becomes a CreationDate by
 * consuming the tags here and delegating the contents to CreationDate's static reader. Outgoing
 * objects are written by the same pattern in reverse.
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
public class JiBX_binding_CommonTicketingTypesCreationDate_access implements IUnmarshaller, IMarshaller {

public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "CreationDate");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  if (obj == null) {
    // Only a null obj causes a new CreationDate to be created; a supplied one is filled as is.
    obj = CreationDate.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  }
  CreationDate instance = (CreationDate)obj;
  // Consuming the start tag first puts the parser at the element's content, which is where the
  // field reader begins.
  ctx.parsePastStartTag(null, "CreationDate");
  instance = CreationDate.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx); // unmarshal fields 
  ctx.parsePastCurrentEndTag(null, "CreationDate");
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  CreationDate instance = (CreationDate)obj;
  ctx.startTag(0, "CreationDate");
  // Writes the element content between the opening and closing tags.
  CreationDate.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
  ctx.endTag(0, "CreationDate");
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationDate"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesCreationDate_access
}
