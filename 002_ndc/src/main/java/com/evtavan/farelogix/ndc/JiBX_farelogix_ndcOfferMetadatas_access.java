/*
 * Reads and writes an OfferMetadatas as an unqualified OfferMetadatas element with no attributes.
 * Unmarshal and marshal wrap the type's static _1_0 content methods in the element's tags and
 * switch the namespace table around the write.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferMetadatas_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isExtension(String mapped) {
        // Only the exact class name OfferMetadatas is reported as handled.
        return mapped.equals("com.evtavan.farelogix.ndc.OfferMetadatas");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Checks for an OfferMetadatas tag without a namespace at the parser's position.
        return ctx.isAt(null, "OfferMetadatas");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferMetadatas inst;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        if (obj == null) {
            // A null target gets a new instance from the factory; otherwise the given object is
            // filled in place.
            inst = com.evtavan.farelogix.ndc.OfferMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferMetadatas)obj;
        }
        // With no attributes mapped, the start tag is consumed immediately.
        ctx.parsePastStartTag(null, "OfferMetadatas");
        inst = com.evtavan.farelogix.ndc.OfferMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
        // Requires the matching end tag after the content.
        ctx.parsePastCurrentEndTag(null, "OfferMetadatas");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferMetadatas objh = (com.evtavan.farelogix.ndc.OfferMetadatas)obj;
        // Opens the tag under namespace index 0 and declares table entry 3 as prefix ns1.
        ctx.startTagNamespaces(0, "OfferMetadatas", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferMetadatas.JiBX_farelogix_ndc_marshal_1_0(objh, ctx);
        ctx.endTag(0, "OfferMetadatas");
        // Pops the namespace table pushed at the start of this method.
        ctx.popNamespaces();
    }
}
