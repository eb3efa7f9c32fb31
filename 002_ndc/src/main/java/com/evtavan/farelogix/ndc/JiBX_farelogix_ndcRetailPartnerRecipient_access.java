/*
 * Converts RetailPartnerRecipient objects to and from an unqualified RetailPartnerRecipient
 * element through the JiBX runtime. Unmarshalling reads the attributes while on the start tag,
 * then the content, then the end tag. Marshalling writes the attributes before closing the start
 * tag and then the content, all inside a paired push and pop of the namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRetailPartnerRecipient_access implements
        IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt(null, "RetailPartnerRecipient");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        RetailPartnerRecipient inst;
        // A null target leads to a new instance from the type's factory method; a non-null target
        // must be a RetailPartnerRecipient and is filled in place.
        if (obj == null) {
            inst = RetailPartnerRecipient.JiBX_farelogix_ndc_newinstance_6_0(
                    null, ctx);
        } else {
            inst = (RetailPartnerRecipient) obj;
        }
        ctx.parseToStartTag(null, "RetailPartnerRecipient");
        // The parser has to stay on the start tag here, because after parsePastStartTag its
        // attributes are no longer available.
        inst = RetailPartnerRecipient.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst,
                ctx);
        ctx.parsePastStartTag(null, "RetailPartnerRecipient");
        inst = RetailPartnerRecipient.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "RetailPartnerRecipient");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        RetailPartnerRecipient inst = (RetailPartnerRecipient) obj;
        // Written under namespace index 0, which matches the null namespace used by isPresent, and
        // also declares prefix ns1 for index 3.
        ctx.startTagNamespaces(0, "RetailPartnerRecipient", new int[] { 3 },
                new String[] { "ns1" });
        // Must come before closeStartContent, since attributes can only be added to an open start
        // tag.
        RetailPartnerRecipient.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
        ctx.closeStartContent();
        RetailPartnerRecipient.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
        ctx.endTag(0, "RetailPartnerRecipient");
        ctx.popNamespaces();
    }

    /**
     * Reports a match only for this exact mapping name string.
     */
    public final boolean isExtension(String uri) {
        return uri.equals("com.evtavan.farelogix.ndc.RetailPartnerRecipient");
    }
}
