/*
 * Maps the FeeApplies XML element to and from FeeApplies objects for the JiBX runtime using
 * attributes only. unmarshal reads the attributes on the start tag and then consumes the end tag,
 * with no content hook in between. marshal writes the attributes and closes the element as an
 * empty tag, so it never writes child content or a separate end tag.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSFeeApplies_access implements IUnmarshaller, IMarshaller {
    public final boolean isExtension(String type) {
        return type.equals("com.evtavan.farelogix.ws.PNRViewRS.FeeApplies"); //$NON-NLS-1$
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FeeApplies"); //$NON-NLS-1$
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FeeApplies obj = null;
        // An existing instance passed as old is filled in place; a null old makes the factory hook
        // build a new FeeApplies.
        if (old != null) {
            obj = (FeeApplies)old;
        } else {
            obj = FeeApplies.JiBX_binding_PNRViewRS_newinstance_1_0((FeeApplies)old, ctx);
        }

        ctx.parseToStartTag(null, "FeeApplies"); //$NON-NLS-1$
        // All of FeeApplies' data comes from this attribute read, done while the parser sits on
        // the start tag.
        obj = FeeApplies.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        ctx.parsePastStartTag(null, "FeeApplies"); //$NON-NLS-1$

        // Follows parsePastStartTag directly, because there is no body to read before the end tag.
        ctx.parsePastCurrentEndTag(null, "FeeApplies"); //$NON-NLS-1$
        return obj;
    }

    public final void marshal(Object ob, IMarshallingContext ictx) throws JiBXException {
        FeeApplies obj = (FeeApplies)ob;
        MarshallingContext ctx = (MarshallingContext)ictx;

        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"); //$NON-NLS-1$
        ctx.startTagAttributes(0, "FeeApplies"); //$NON-NLS-1$
        FeeApplies.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
        // closeStartEmpty finishes the start tag as an empty element, which is why no endTag call
        // follows.
        ctx.closeStartEmpty();
        ctx.popNamespaces();
    }

}
