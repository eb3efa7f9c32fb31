/*
 * Maps the ExemptedTaxes XML element to and from ExemptedTaxes objects for the JiBX runtime.
 * Reading stops on the start tag to collect attributes, moves past it to read the child content,
 * and then consumes the end tag. Writing opens the start tag, adds attributes, closes it, writes
 * content, and ends the element, all inside a namespace push and pop that must stay paired.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSExemptedTaxes_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.ExemptedTaxes"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Returns whether the parser is at an ExemptedTaxes start tag, passing null as the
        // namespace.
        return ctx.isAt(null, "ExemptedTaxes"); //$NON-NLS-1$
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ExemptedTaxes obj = null;
        // An existing ExemptedTaxes passed as old is updated in place rather than replaced.
        if (old != null) {
            obj = (ExemptedTaxes)old;
        } else {
            obj = ExemptedTaxes.JiBX_binding_PNRViewRS_newinstance_1_0((ExemptedTaxes)old, ctx);
        }

        // The attribute step needs the parser on the start tag; calling parsePastStartTag first
        // would move it past the attributes.
        ctx.parseToStartTag(null, "ExemptedTaxes"); //$NON-NLS-1$
        obj = ExemptedTaxes.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        ctx.parsePastStartTag(null, "ExemptedTaxes"); //$NON-NLS-1$

        obj = ExemptedTaxes.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "ExemptedTaxes"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        ExemptedTaxes obj = (ExemptedTaxes)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        ctx.startTagAttributes(0, "ExemptedTaxes"); //$NON-NLS-1$
        // Writes ExemptedTaxes attributes while the start tag is still open, before
        // closeStartContent.
        ExemptedTaxes.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
        ctx.closeStartContent();
        ExemptedTaxes.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        ctx.endTag(0, "ExemptedTaxes"); //$NON-NLS-1$
        ctx.popNamespaces();
    }

}
