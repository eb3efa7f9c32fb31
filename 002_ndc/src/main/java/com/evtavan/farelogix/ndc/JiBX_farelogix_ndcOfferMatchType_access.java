/*
 * Maps OfferMatchType to a short element named Match, with attributes and content. Reading takes
 * the attributes while the parser is on the start tag and then the body; writing emits the
 * attributes, closes the start tag, then writes the body. The type's static _1_0 methods do the
 * field work.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferMatchType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isExtension(String mapped) {
        // True only for the exact class name OfferMatchType, not for the tag name Match.
        return mapped.equals("com.evtavan.farelogix.ndc.OfferMatchType");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence is tested by the tag name Match in no namespace.
        return ctx.isAt(null, "Match");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferMatchType inst;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        if (obj == null) {
            // Without a target, the _1_0 factory makes a new instance; a given object is reused.
            inst = com.evtavan.farelogix.ndc.OfferMatchType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferMatchType)obj;
        }
        // Positions on the Match start tag without consuming it, so the attribute method can read
        // from it.
        ctx.parseToStartTag(null, "Match");
        inst = com.evtavan.farelogix.ndc.OfferMatchType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst,ctx);
        // Consumes the start tag only after the attributes are read.
        ctx.parsePastStartTag(null, "Match");
        inst = com.evtavan.farelogix.ndc.OfferMatchType.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
        // Requires the matching Match end tag and moves past it.
        ctx.parsePastCurrentEndTag(null, "Match");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferMatchType objh = (com.evtavan.farelogix.ndc.OfferMatchType)obj;
        ctx.startTagNamespaces(0, "Match", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        // Must run before closeStartContent, since attributes can be added only while the start
        // tag is open.
        com.evtavan.farelogix.ndc.OfferMatchType.JiBX_farelogix_ndc_marshalAttr_1_0(objh, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferMatchType.JiBX_farelogix_ndc_marshal_1_0(objh, ctx);
        ctx.endTag(0, "Match");
        // Pops the namespace table pushed at the start of this method.
        ctx.popNamespaces();
    }
}
