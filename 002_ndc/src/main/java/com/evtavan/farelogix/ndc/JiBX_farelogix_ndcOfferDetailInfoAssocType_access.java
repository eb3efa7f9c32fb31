/*
 * Maps OfferDetailInfoAssocType to an element named OfferDetailAssociation, which is not its class
 * name. The element is unqualified and carries no attributes, so reading and writing only wrap the
 * type's static content methods in that tag.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferDetailInfoAssocType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isExtension(String mapped) {
        // Matches the full class name OfferDetailInfoAssocType, not the element name used in the
        // XML.
        return mapped.equals("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence is tested by the element name OfferDetailAssociation in no namespace, at the
        // current parse position.
        return ctx.isAt(null, "OfferDetailAssociation");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferDetailInfoAssocType inst;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        if (obj == null) {
            inst = com.evtavan.farelogix.ndc.OfferDetailInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferDetailInfoAssocType)obj;
        }
        // The start tag is consumed before the content method runs, so that method sees only child
        // content.
        ctx.parsePastStartTag(null, "OfferDetailAssociation");
        inst = com.evtavan.farelogix.ndc.OfferDetailInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
        // Expects the matching OfferDetailAssociation end tag once the content method returns, and
        // moves past it.
        ctx.parsePastCurrentEndTag(null, "OfferDetailAssociation");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferDetailInfoAssocType objh = (com.evtavan.farelogix.ndc.OfferDetailInfoAssocType)obj;
        // Writes the tag under namespace index 0 and declares the table entry at index 3 with
        // prefix ns1 on this element.
        ctx.startTagNamespaces(0, "OfferDetailAssociation", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        // No attributes are written, so the start tag is closed at once and the children follow.
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferDetailInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(objh, ctx);
        ctx.endTag(0, "OfferDetailAssociation");
        ctx.popNamespaces();
    }

}
