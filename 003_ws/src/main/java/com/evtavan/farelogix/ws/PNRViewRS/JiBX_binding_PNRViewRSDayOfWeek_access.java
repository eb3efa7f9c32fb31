/*
 * Maps the DayOfWeek XML element to and from DayOfWeek objects for the JiBX runtime. unmarshal
 * reads attributes while positioned on the start tag, then reads the child content, then consumes
 * the end tag. marshal mirrors that order: it opens the start tag, writes the attributes, closes
 * the start tag, writes the content, and ends the element inside a pushed namespace set that it
 * pops afterwards.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSDayOfWeek_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.DayOfWeek"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Passes null as the namespace and checks only the local name DayOfWeek at the current
        // parse position.
        return ctx.isAt(null, "DayOfWeek"); //$NON-NLS-1$
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        DayOfWeek obj = null;
        // A non-null old instance is reused and filled in place; otherwise a new DayOfWeek is
        // built through its static factory hook.
        if (old != null) {
            obj = (DayOfWeek)old;
        } else {
            obj = DayOfWeek.JiBX_binding_PNRViewRS_newinstance_1_0((DayOfWeek)old, ctx);
        }

        ctx.parseToStartTag(null, "DayOfWeek"); //$NON-NLS-1$
        obj = DayOfWeek.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        // This step must come after the attribute read, because it moves the parser past the start
        // tag, where attributes are no longer reachable.
        ctx.parsePastStartTag(null, "DayOfWeek"); //$NON-NLS-1$

        obj = DayOfWeek.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "DayOfWeek"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        DayOfWeek obj = (DayOfWeek)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        ctx.startTagAttributes(0, "DayOfWeek"); //$NON-NLS-1$
        DayOfWeek.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
        // Closes the start tag so that content can follow; any attribute write placed after this
        // line would be too late.
        ctx.closeStartContent();
        DayOfWeek.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        ctx.endTag(0, "DayOfWeek"); //$NON-NLS-1$
        ctx.popNamespaces();
    }

}
