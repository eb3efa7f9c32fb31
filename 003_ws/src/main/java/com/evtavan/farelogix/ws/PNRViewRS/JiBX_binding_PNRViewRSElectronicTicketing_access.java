/*
 * Converts between the ElectronicTicketing XML element and ElectronicTicketing objects for the
 * JiBX runtime. Neither direction handles attributes. Reading passes the start tag, fills the
 * object from the element body through a static hook, and then consumes the end tag. Writing emits
 * a plain start tag, the body, and the end tag inside a namespace push and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSElectronicTicketing_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        // Matches only the exact fully qualified name of ElectronicTicketing; any other string
        // returns false.
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.ElectronicTicketing"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ElectronicTicketing"); //$NON-NLS-1$
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ElectronicTicketing obj = null;
        // Reuses a caller-supplied instance when old is non-null; otherwise a fresh
        // ElectronicTicketing comes from its static factory hook.
        if (old != null) {
            obj = (ElectronicTicketing)old;
        } else {
            obj = ElectronicTicketing.JiBX_binding_PNRViewRS_newinstance_1_0((ElectronicTicketing)old, ctx);
        }

        ctx.parsePastStartTag(null, "ElectronicTicketing"); //$NON-NLS-1$
        obj = ElectronicTicketing.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        // Expects the parser to be at the ElectronicTicketing end tag once the body hook returns,
        // then moves past it.
        ctx.parsePastCurrentEndTag(null, "ElectronicTicketing"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        ElectronicTicketing obj = (ElectronicTicketing)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        // The pushed namespace set is active for the whole element and is popped after the end tag
        // is written.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        ctx.startTag(0, "ElectronicTicketing"); //$NON-NLS-1$
        ElectronicTicketing.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        ctx.endTag(0, "ElectronicTicketing"); //$NON-NLS-1$
        ctx.popNamespaces();
    }

}
