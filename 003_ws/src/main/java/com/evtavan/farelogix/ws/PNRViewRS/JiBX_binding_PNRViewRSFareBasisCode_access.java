/*
 * Maps the FareBasisCode XML element to and from FareBasisCode objects for the JiBX runtime,
 * covering both attributes and content. unmarshal stops on the start tag to read the attributes,
 * then moves past it to read the content and the end tag. marshal emits the start tag with its
 * attributes, closes it, writes the content, and ends the element between a namespace push and
 * pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSFareBasisCode_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.FareBasisCode"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Checks only for a FareBasisCode start tag at the current position, with a null namespace
        // argument.
        return ctx.isAt(null, "FareBasisCode"); //$NON-NLS-1$
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareBasisCode obj = null;
        // Reuses old when the caller supplies one; a null old makes the factory hook build a new
        // FareBasisCode.
        if (old != null) {
            obj = (FareBasisCode)old;
        } else {
            obj = FareBasisCode.JiBX_binding_PNRViewRS_newinstance_1_0((FareBasisCode)old, ctx);
        }

        ctx.parseToStartTag(null, "FareBasisCode"); //$NON-NLS-1$
        obj = FareBasisCode.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        // Moves from the start tag into the body only after the attributes have been read.
        ctx.parsePastStartTag(null, "FareBasisCode"); //$NON-NLS-1$

        obj = FareBasisCode.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "FareBasisCode"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        FareBasisCode obj = (FareBasisCode)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        ctx.startTagAttributes(0, "FareBasisCode"); //$NON-NLS-1$
        FareBasisCode.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
        // Closing the start tag here ends the attribute phase; FareBasisCode content follows, and
        // then the end tag.
        ctx.closeStartContent();
        FareBasisCode.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        ctx.endTag(0, "FareBasisCode"); //$NON-NLS-1$
        ctx.popNamespaces();
    }

}
