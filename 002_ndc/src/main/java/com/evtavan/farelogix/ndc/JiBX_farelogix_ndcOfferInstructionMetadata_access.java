/*
 * Reads and writes an OfferInstructionMetadata as an unqualified element of the same name that has
 * attributes as well as content. Attributes are handled in a separate pass: on reading they are
 * taken while the parser still sits on the start tag, and on writing they go in before the start
 * tag is closed. The type's static _2_0 methods do the per-field work.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferInstructionMetadata_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isExtension(String mapped) {
        // True only for the exact class name OfferInstructionMetadata.
        return mapped.equals("com.evtavan.farelogix.ndc.OfferInstructionMetadata");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "OfferInstructionMetadata");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferInstructionMetadata inst;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        if (obj == null) {
            // Uses the type's _2_0 factory when no target is given; a supplied object is reused
            // and filled in place.
            inst = com.evtavan.farelogix.ndc.OfferInstructionMetadata.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferInstructionMetadata)obj;
        }
        // parseToStartTag stops on the start tag without consuming it, so the attribute method can
        // still read attributes that are lost once the parser moves past.
        ctx.parseToStartTag(null, "OfferInstructionMetadata");
        inst = com.evtavan.farelogix.ndc.OfferInstructionMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst,ctx);
        // Only after the attributes are read does the parser step inside for the child content.
        ctx.parsePastStartTag(null, "OfferInstructionMetadata");
        inst = com.evtavan.farelogix.ndc.OfferInstructionMetadata.JiBX_farelogix_ndc_unmarshal_2_0(inst,ctx);
        // Requires the matching end tag after the content and consumes it.
        ctx.parsePastCurrentEndTag(null, "OfferInstructionMetadata");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferInstructionMetadata objh = (com.evtavan.farelogix.ndc.OfferInstructionMetadata)obj;
        ctx.startTagNamespaces(0, "OfferInstructionMetadata", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        // Attributes must be written after the tag is opened and before closeStartContent ends the
        // start tag; after that point no attribute can be added.
        com.evtavan.farelogix.ndc.OfferInstructionMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(objh, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferInstructionMetadata.JiBX_farelogix_ndc_marshal_2_0(objh, ctx);
        ctx.endTag(0, "OfferInstructionMetadata");
        // Restores the namespace table pushed at the start of this method.
        ctx.popNamespaces();
    }

}
