/*
 * Translates between the CreationAgent element and CreationAgent objects on behalf of the JiBX
 * runtime. Both directions wrap the type's own field code with start and end tag handling, and no
 * attributes are involved.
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
public class JiBX_binding_CommonTicketingTypesCreationAgent_access implements IUnmarshaller, IMarshaller {

/**
 * Checks the current parser event for a CreationAgent start tag in no namespace, without
 * advancing.
 */
public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt(null, "CreationAgent");
}

public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
  UnmarshallingContext ctx = (UnmarshallingContext)ictx;
  if (obj == null) {
    obj = CreationAgent.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
  }
  CreationAgent instance = (CreationAgent)obj;
  ctx.parsePastStartTag(null, "CreationAgent");
  instance = CreationAgent.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx); // unmarshal fields 
  ctx.parsePastCurrentEndTag(null, "CreationAgent");
  // The instance returned is the one the field reader handed back.
  return instance;
}

public final void marshal(Object obj, IMarshallingContext imctx) throws JiBXException {
  // Namespace data identified by the factory class name stays in force until the matching pop
  // below.
  imctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
  MarshallingContext ctx = (MarshallingContext)imctx;
  CreationAgent instance = (CreationAgent)obj;
  ctx.startTag(0, "CreationAgent");
  CreationAgent.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
  ctx.endTag(0, "CreationAgent");
  imctx.popNamespaces();
}

public final boolean isExtension(String mapped) {
    // Returns false for every name except CreationAgent's full class name.
    if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationAgent"))
        return false;
    return true;
}

// end of class JiBX_binding_CommonTicketingTypesCreationAgent_access
}
