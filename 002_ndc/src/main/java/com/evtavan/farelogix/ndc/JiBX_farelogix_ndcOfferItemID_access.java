/*
 * Reads and writes an OfferItemID as an unqualified OfferItemID element that has attributes as
 * well as content. Reading takes the attributes while the parser is still on the start tag and
 * then reads the body; writing emits the attributes before closing the start tag and then the
 * body. The type's static _2_0 methods do the field work.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferItemID_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isExtension(String mapped) {
        // Accepts only the exact class name OfferItemID.
        return mapped.equals("com.evtavan.farelogix.ndc.OfferItemID");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "OfferItemID");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferItemID inst;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        if (obj == null) {
            // With no target, a new instance comes from the _2_0 factory; otherwise the given
            // object is filled in place.
            inst = com.evtavan.farelogix.ndc.OfferItemID.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferItemID)obj;
        }
        // Positions on the start tag without consuming it, so the attribute method below can still
        // see its attributes.
        ctx.parseToStartTag(null, "OfferItemID");
        inst = com.evtavan.farelogix.ndc.OfferItemID.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst,ctx);
        // The start tag is consumed only after the attribute pass, before the body is read.
        ctx.parsePastStartTag(null, "OfferItemID");
        inst = com.evtavan.farelogix.ndc.OfferItemID.JiBX_farelogix_ndc_unmarshal_2_0(inst,ctx);
        // Requires the matching OfferItemID end tag next and steps past it.
        ctx.parsePastCurrentEndTag(null, "OfferItemID");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferItemID objh = (com.evtavan.farelogix.ndc.OfferItemID)obj;
        ctx.startTagNamespaces(0, "OfferItemID", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        // Attribute output has to come between opening the tag and closeStartContent; once the
        // start tag is closed, no attribute can be added.
        com.evtavan.farelogix.ndc.OfferItemID.JiBX_farelogix_ndc_marshalAttr_2_0(objh, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferItemID.JiBX_farelogix_ndc_marshal_2_0(objh, ctx);
        ctx.endTag(0, "OfferItemID");
        // Pops the namespace table pushed at the start of this method.
        ctx.popNamespaces();
    }

}
