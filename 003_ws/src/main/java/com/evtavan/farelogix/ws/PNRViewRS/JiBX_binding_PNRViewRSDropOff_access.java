/*
 * Maps the DropOff XML element to and from DropOff objects for the JiBX runtime, without attribute
 * handling. unmarshal skips the start tag, lets DropOff's hook read the body, and consumes the end
 * tag. marshal writes the start tag, the body, and the end tag inside a namespace push and pop
 * that must remain paired.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSDropOff_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.DropOff"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Checks for a DropOff start tag at the current position, with a null namespace argument.
        return ctx.isAt(null, "DropOff"); //$NON-NLS-1$
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        DropOff obj = null;
        // A non-null old is cast and reused, so the body is read into that object; otherwise the
        // factory hook supplies a new one.
        if (old != null) {
            obj = (DropOff)old;
        } else {
            obj = DropOff.JiBX_binding_PNRViewRS_newinstance_1_0((DropOff)old, ctx);
        }

        ctx.parsePastStartTag(null, "DropOff"); //$NON-NLS-1$
        obj = DropOff.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "DropOff"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        DropOff obj = (DropOff)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        ctx.startTag(0, "DropOff"); //$NON-NLS-1$
        DropOff.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        ctx.endTag(0, "DropOff"); //$NON-NLS-1$
        // Restores the namespace state saved by pushNamespaces above.
        ctx.popNamespaces();
    }

}
