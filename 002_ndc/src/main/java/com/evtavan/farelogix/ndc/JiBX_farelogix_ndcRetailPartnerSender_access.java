/*
 * Reads and writes the unqualified RetailPartnerSender element for RetailPartnerSender objects
 * with the JiBX runtime. On input, the start tag's attributes are read first, then the content,
 * and the end tag is consumed last. On output, attributes are emitted before the start tag closes,
 * then the content, then the end tag, with the namespace table pushed before and popped after.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRetailPartnerSender_access implements
        IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt(null, "RetailPartnerSender");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        RetailPartnerSender inst;
        // Builds a new RetailPartnerSender through its factory method only when no object is
        // passed in; otherwise the given object is cast and reused.
        if (obj == null) {
            inst = RetailPartnerSender.JiBX_farelogix_ndc_newinstance_6_0(
                    null, ctx);
        } else {
            inst = (RetailPartnerSender) obj;
        }
        ctx.parseToStartTag(null, "RetailPartnerSender");
        // Runs while the parser is positioned on the start tag by parseToStartTag; moving past the
        // tag first would lose the attributes.
        inst = RetailPartnerSender.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst,
                ctx);
        ctx.parsePastStartTag(null, "RetailPartnerSender");
        inst = RetailPartnerSender.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "RetailPartnerSender");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        RetailPartnerSender inst = (RetailPartnerSender) obj;
        // Uses namespace index 0, the no-namespace form that isPresent looks for, while declaring
        // prefix ns1 for index 3.
        ctx.startTagNamespaces(0, "RetailPartnerSender", new int[] { 3 },
                new String[] { "ns1" });
        // Writes attributes into the still-open start tag; this has to come before
        // closeStartContent.
        RetailPartnerSender.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
        ctx.closeStartContent();
        RetailPartnerSender.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
        ctx.endTag(0, "RetailPartnerSender");
        ctx.popNamespaces();
    }

    /**
     * Returns true only when the string exactly equals this mapping name.
     */
    public final boolean isExtension(String uri) {
        return uri.equals("com.evtavan.farelogix.ndc.RetailPartnerSender");
    }
}
