/*
 * Reads and writes an OfferInstructionMetadatas as an unqualified element of the same name with no
 * attributes. Unmarshal and marshal put the type's static _1_0 content methods between the start
 * and end tags and switch the namespace table around the write.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferInstructionMetadatas_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isExtension(String mapped) {
        // Only the exact class name OfferInstructionMetadatas is accepted as handled here.
        return mapped.equals("com.evtavan.farelogix.ndc.OfferInstructionMetadatas");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Looks for this element name with a null namespace at the parser's current position.
        return ctx.isAt(null, "OfferInstructionMetadatas");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferInstructionMetadatas inst;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // Without a target object a new one comes from the type's factory; a given one is cast and
        // filled in place.
        if (obj == null) {
            inst = com.evtavan.farelogix.ndc.OfferInstructionMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferInstructionMetadatas)obj;
        }
        // The start tag is consumed before the content method runs; there are no attributes to
        // read first.
        ctx.parsePastStartTag(null, "OfferInstructionMetadatas");
        inst = com.evtavan.farelogix.ndc.OfferInstructionMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
        // Expects the matching end tag once the content is read.
        ctx.parsePastCurrentEndTag(null, "OfferInstructionMetadatas");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferInstructionMetadatas objh = (com.evtavan.farelogix.ndc.OfferInstructionMetadatas)obj;
        // Opens the element under namespace index 0 and declares table entry 3 with prefix ns1 on
        // it.
        ctx.startTagNamespaces(0, "OfferInstructionMetadatas", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferInstructionMetadatas.JiBX_farelogix_ndc_marshal_1_0(objh, ctx);
        ctx.endTag(0, "OfferInstructionMetadatas");
        // Pops the table pushed at the start of this method, so nesting stays balanced.
        ctx.popNamespaces();
    }

}
