/*
 * Reads and writes a PseudoCityCode element with no namespace through the JiBX runtime's
 * unmarshaller and marshaller interfaces. unmarshal steps past the start tag, lets the
 * PseudoCityCode type read the element body, then steps past the end tag. marshal writes the open
 * tag, has the object write its body, and writes the close tag, all inside a pushed namespace set.
 * The contexts are cast to the runtime's implementation classes, so only those implementations can
 * be passed in.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesPseudoCityCode_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesPseudoCityCode_access() {}

    /**
     * Returns true only for this exact fully qualified name string; a subclass name or any other
     * string gives false.
     */
    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.PseudoCityCode") ? false : true;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "PseudoCityCode");
    }

    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        if(ojb == null)
            ojb = PseudoCityCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        PseudoCityCode inst = (PseudoCityCode)ojb;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "PseudoCityCode");
        // The body reader returns the instance to use, and that returned object, not the argument,
        // is what the caller gets back.
        inst = PseudoCityCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "PseudoCityCode");
        return inst;
    }

    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        PseudoCityCode inst = (PseudoCityCode)ojb;
        ((MarshallingContext)ctx).startTag(0, "PseudoCityCode");
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "PseudoCityCode");
        ctx.popNamespaces();
    }
}
