/*
 * Maps a Replace object to and from a Replace element with no namespace for the JiBX runtime,
 * handling attributes as well as body content. Reading stops at the start tag to read attributes,
 * then consumes it, reads the body, and consumes the end tag. Writing opens the start tag, writes
 * attributes, closes the start tag, writes the body, and ends the element, all between a namespace
 * push and pop. The attribute step must come before the body step in both directions.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesReplace_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesReplace_access() {}

    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Replace") ? false : true;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Replace");
    }

    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        if(ojb == null)
            ojb = Replace.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        Replace inst = (Replace)ojb;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Replace");
        inst = Replace.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Replace");
        inst = Replace.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Replace");
        return inst;
    }

    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Replace inst = (Replace)ojb;
        ((MarshallingContext)ctx).startTagAttributes(0, "Replace");
        inst.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).closeStartContent();
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "Replace");
        ctx.popNamespaces();
    }
}
