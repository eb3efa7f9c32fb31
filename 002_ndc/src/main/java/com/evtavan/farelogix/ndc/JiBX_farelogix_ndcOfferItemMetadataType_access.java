/*
 * Maps OfferItemMetadataType to an element named OfferMetadata, not its class name, with
 * attributes and content. Reading takes attributes while the parser is on the start tag and then
 * reads the body; writing emits the attributes before closing the start tag. The type's static
 * _2_0 methods handle the fields.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferItemMetadataType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isExtension(String mapped) {
        // Matches the class name OfferItemMetadataType; the XML tag it maps to is OfferMetadata.
        return mapped.equals("com.evtavan.farelogix.ndc.OfferItemMetadataType");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence means an OfferMetadata tag without a namespace at the current position.
        return ctx.isAt(null, "OfferMetadata");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferItemMetadataType inst;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        if (obj == null) {
            // A null target gets a new object from the _2_0 factory; a supplied one is filled in
            // place.
            inst = com.evtavan.farelogix.ndc.OfferItemMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferItemMetadataType)obj;
        }
        // Stops on the OfferMetadata start tag without consuming it, so its attributes stay
        // readable.
        ctx.parseToStartTag(null, "OfferMetadata");
        inst = com.evtavan.farelogix.ndc.OfferItemMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst,ctx);
        // Moves inside the element only after the attributes have been taken.
        ctx.parsePastStartTag(null, "OfferMetadata");
        inst = com.evtavan.farelogix.ndc.OfferItemMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(inst,ctx);
        // Requires the OfferMetadata end tag once the body is read.
        ctx.parsePastCurrentEndTag(null, "OfferMetadata");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferItemMetadataType objh = (com.evtavan.farelogix.ndc.OfferItemMetadataType)obj;
        ctx.startTagNamespaces(0, "OfferMetadata", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        // Attributes go after the tag is opened and before closeStartContent closes it; later they
        // cannot be written.
        com.evtavan.farelogix.ndc.OfferItemMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(objh, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferItemMetadataType.JiBX_farelogix_ndc_marshal_2_0(objh, ctx);
        ctx.endTag(0, "OfferMetadata");
        // Restores the namespace table pushed at the start of this method.
        ctx.popNamespaces();
    }
}
