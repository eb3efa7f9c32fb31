/*
 * Converts between the Corporate XML element and Corporate objects through the JiBX runtime,
 * serving as both marshaller and unmarshaller. Each direction handles the element's attributes
 * first, then its child content, then its end tag, using static hooks on Corporate. marshal pushes
 * a namespace set at its start and pops it at its end, so the two calls must stay paired.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSCorporate_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        // Returns true only when the name exactly matches Corporate's fully qualified class name.
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.Corporate"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Corporate"); //$NON-NLS-1$
    }

    /**
     * When old is non-null it is filled in place and no new instance is made; an old value of
     * another type fails the cast with ClassCastException.
     */
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Corporate obj = null;
        if (old != null) {
            obj = (Corporate)old;
        } else {
            obj = Corporate.JiBX_binding_PNRViewRS_newinstance_1_0((Corporate)old, ctx);
        }

        ctx.parseToStartTag(null, "Corporate"); //$NON-NLS-1$
        // Attributes are read here, while the parser still sits on the start tag, before
        // parsePastStartTag moves into the child content.
        obj = Corporate.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        ctx.parsePastStartTag(null, "Corporate"); //$NON-NLS-1$

        obj = Corporate.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Corporate"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        Corporate obj = (Corporate)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        ctx.startTagAttributes(0, "Corporate"); //$NON-NLS-1$
        // Attributes must be written between startTagAttributes and closeStartContent, because
        // once the start tag is closed no attribute can be added.
        Corporate.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
        ctx.closeStartContent();
        Corporate.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        ctx.endTag(0, "Corporate"); //$NON-NLS-1$
        ctx.popNamespaces();
    }

}
