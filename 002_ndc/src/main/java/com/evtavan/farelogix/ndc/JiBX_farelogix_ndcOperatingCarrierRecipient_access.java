/*
 * Converts between the OperatingCarrierRecipient XML element and an OperatingCarrierRecipient
 * object in both directions. isPresent lets a caller check that the parser is at that element
 * before calling unmarshal, which consumes the whole element through its end tag. marshal writes
 * the same element and opens a namespace scope before it, closing that scope last.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOperatingCarrierRecipient_access
        implements
            IUnmarshaller,
            IMarshaller {

    public final boolean isExtension(String mapperName) {
        return mapperName.equals("com.evtavan.farelogix.ndc.OperatingCarrierRecipient") ? true
            : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "OperatingCarrierRecipient");
    }

    /**
     * Returns whatever the type's static helpers hand back. The target is reassigned after each
     * step, so callers should use the return value rather than assume the passed-in object was the
     * one filled.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = OperatingCarrierRecipient
                    .JiBX_farelogix_ndc_newinstance_6_0(null,
                            (UnmarshallingContext) ictx);
        }
        OperatingCarrierRecipient target = (OperatingCarrierRecipient) obj;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        // A null namespace means the element is matched with no namespace URI, here and in the
        // later parse calls for this element.
        ctx.parseToStartTag(null, "OperatingCarrierRecipient");
        target = OperatingCarrierRecipient.JiBX_farelogix_ndc_unmarshalAttr_6_0(
                target, ctx);
        ctx.parsePastStartTag(null, "OperatingCarrierRecipient");
        target = OperatingCarrierRecipient.JiBX_farelogix_ndc_unmarshal_6_0(
                target, ctx);
        ctx.parsePastCurrentEndTag(null, "OperatingCarrierRecipient");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ctx)
            throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OperatingCarrierRecipient target = (OperatingCarrierRecipient) obj;
        MarshallingContext mctx = (MarshallingContext) ctx;
        mctx.startTagNamespaces(0, "OperatingCarrierRecipient", new int[] { 3 },
                new String[] { "ns1" });
        OperatingCarrierRecipient.JiBX_farelogix_ndc_marshalAttr_6_0(target,
                mctx);
        mctx.closeStartContent();
        OperatingCarrierRecipient.JiBX_farelogix_ndc_marshal_6_0(target, mctx);
        mctx.endTag(0, "OperatingCarrierRecipient");
        ctx.popNamespaces();
    }
}
