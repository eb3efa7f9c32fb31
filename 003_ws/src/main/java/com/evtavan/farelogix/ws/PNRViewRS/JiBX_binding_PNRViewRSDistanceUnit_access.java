/*
 * Maps the DistanceUnit XML element to and from DistanceUnit objects for the JiBX runtime. The
 * element carries no attribute handling in either direction, so the start tag is passed or written
 * in a single step. DistanceUnit's static hooks then read or write the body before the end tag.
 * marshal encloses its output in a paired namespace push and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSDistanceUnit_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.DistanceUnit"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "DistanceUnit"); //$NON-NLS-1$
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        DistanceUnit obj = null;
        // An existing instance passed as old is filled in place; only a null old leads to a new
        // DistanceUnit.
        if (old != null) {
            obj = (DistanceUnit)old;
        } else {
            obj = DistanceUnit.JiBX_binding_PNRViewRS_newinstance_1_0((DistanceUnit)old, ctx);
        }

        // No attributes are read here, so the parser moves straight past the start tag into the
        // element body.
        ctx.parsePastStartTag(null, "DistanceUnit"); //$NON-NLS-1$
        obj = DistanceUnit.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "DistanceUnit"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        DistanceUnit obj = (DistanceUnit)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        // startTag writes a complete start tag at once, leaving no point at which an attribute
        // could be inserted.
        ctx.startTag(0, "DistanceUnit"); //$NON-NLS-1$
        DistanceUnit.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        ctx.endTag(0, "DistanceUnit"); //$NON-NLS-1$
        ctx.popNamespaces();
    }

}
