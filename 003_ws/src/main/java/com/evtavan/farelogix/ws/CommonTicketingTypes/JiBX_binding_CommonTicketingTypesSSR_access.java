/*
 * Reads and writes an SSR element with no namespace through the JiBX runtime interfaces. unmarshal
 * reuses or creates an SSR, consumes the start tag, lets SSR's static reader fill the body, and
 * consumes the end tag. marshal writes the start tag, has the object write its body, and writes
 * the end tag between a push and a pop of the namespace set.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesSSR_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesSSR_access() {}

    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.SSR") ? false : true;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks the current position for an SSR start tag without consuming it, so unmarshal can
        // be called next.
        return ictx.isAt(null, "SSR");
    }

    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        if(ojb == null)
            ojb = SSR.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        SSR inst = (SSR)ojb;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "SSR");
        // The instance returned here replaces the local one and becomes the method's result.
        inst = SSR.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "SSR");
        return inst;
    }

    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        SSR inst = (SSR)ojb;
        ((MarshallingContext)ctx).startTag(0, "SSR");
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "SSR");
        ctx.popNamespaces();
    }
}
