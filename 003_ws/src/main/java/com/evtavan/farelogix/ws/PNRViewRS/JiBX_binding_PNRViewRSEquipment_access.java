/*
 * Maps the Equipment XML element to and from Equipment objects for the JiBX runtime, handling both
 * attributes and child content. unmarshal positions on the start tag, reads the attributes, moves
 * into the body, reads it, and consumes the end tag. marshal writes in the same order, and the
 * attribute step sits between opening and closing the start tag.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSEquipment_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.Equipment"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Equipment"); //$NON-NLS-1$
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Equipment obj = null;
        // Fills old in place when it is non-null; a null old makes the factory hook create a new
        // Equipment.
        if (old != null) {
            obj = (Equipment)old;
        } else {
            obj = Equipment.JiBX_binding_PNRViewRS_newinstance_1_0((Equipment)old, ctx);
        }

        // parseToStartTag stops on the start tag itself, not past it, so the next call can still
        // read its attributes.
        ctx.parseToStartTag(null, "Equipment"); //$NON-NLS-1$
        obj = Equipment.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        ctx.parsePastStartTag(null, "Equipment"); //$NON-NLS-1$

        // Reads the child content only after the start tag has been passed; the end tag is
        // consumed afterwards.
        obj = Equipment.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Equipment"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        Equipment obj = (Equipment)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        ctx.startTagAttributes(0, "Equipment"); //$NON-NLS-1$
        Equipment.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
        // The start tag is closed only after the attributes are written, because JiBX accepts no
        // attributes once this call is made.
        ctx.closeStartContent();
        Equipment.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        ctx.endTag(0, "Equipment"); //$NON-NLS-1$
        ctx.popNamespaces();
    }

}
