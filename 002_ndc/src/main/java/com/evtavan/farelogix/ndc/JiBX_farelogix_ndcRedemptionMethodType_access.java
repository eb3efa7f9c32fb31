/*
 * Converts RedemptionMethodType objects to and from an unqualified RedemptionMethod XML element
 * through the JiBX runtime. Unmarshalling fills a given instance or builds a new one, reads the
 * start tag's attributes, then the content, and then consumes the end tag. Marshalling writes the
 * same parts in that order, between a push and a pop of the namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRedemptionMethodType_access implements
        IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt(null, "RedemptionMethod");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        RedemptionMethodType inst;
        // A null target means there is no object to fill, so the type's own factory method creates
        // one. Otherwise the passed object is reused, and the cast fails unless it is a
        // RedemptionMethodType.
        if (obj == null) {
            inst = RedemptionMethodType.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx);
        } else {
            inst = (RedemptionMethodType) obj;
        }
        ctx.parseToStartTag(null, "RedemptionMethod");
        // Attributes can only be read while the parser sits on the start tag, so this call must
        // stay between parseToStartTag and parsePastStartTag.
        inst = RedemptionMethodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "RedemptionMethod");
        inst = RedemptionMethodType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "RedemptionMethod");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        RedemptionMethodType inst = (RedemptionMethodType) obj;
        ctx.startTagNamespaces(0, "RedemptionMethod", new int[] { 3 },
                new String[] { "ns1" });
        // Attributes have to be written before closeStartContent ends the start tag, because after
        // that only child content can follow.
        RedemptionMethodType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        RedemptionMethodType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "RedemptionMethod");
        ctx.popNamespaces();
    }

    /**
     * Returns true only for this exact mapping name; any other string gives false.
     */
    public final boolean isExtension(String uri) {
        return uri.equals("com.evtavan.farelogix.ndc.RedemptionMethodType");
    }
}
