/*
 * Reads and writes a Value XML element for the JiBX runtime by handing the field work to static
 * hooks on Value. Unmarshalling creates an instance when none is supplied, reads attributes while
 * on the start tag, moves past it to read content, then consumes the end tag. Marshalling follows
 * the same order, opening and closing the tag around the same two kinds of hook inside a pushed
 * namespace set.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSValue_access implements IUnmarshaller,IMarshaller {

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "Value");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    UnmarshallingContext ctx = (UnmarshallingContext) ictx;
    Value inst = (Value)obj;
    if (inst == null) inst = Value.JiBX_binding_PNRViewRS_newinstance_1_0(inst, ctx);
    // Attributes are read before parsePastStartTag because they belong to the start tag the parser
    // is currently on.
    ctx.parseToStartTag(null, "Value");
    inst = Value.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, ctx);
    ctx.parsePastStartTag(null, "Value");
    inst = Value.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
    ctx.parsePastCurrentEndTag(null, "Value");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    MarshallingContext ctx = (MarshallingContext) ictx;
    ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
    Value inst = (Value)obj;
    ctx.startTagAttributes(0, "Value"); Value.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, ctx);
    ctx.closeStartContent();
    Value.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
    ctx.endTag(0, "Value");
    ctx.popNamespaces();
  }

  public final boolean isExtension(String mapping) {
    return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Value");
  }

}
