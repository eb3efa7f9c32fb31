/*
 * Reads and writes an OfferInstructionReferences as an OfferInstructionReferences element with no
 * namespace and no attributes. The type's static _1_0 methods supply the content, and this class
 * handles only the surrounding tags and the namespace table.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferInstructionReferences_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isExtension(String mapped) {
        // True only for the exact class name OfferInstructionReferences.
        return mapped.equals("com.evtavan.farelogix.ndc.OfferInstructionReferences");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Reports presence only when the parser is at this element without a namespace.
        return ctx.isAt(null, "OfferInstructionReferences");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferInstructionReferences inst;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        if (obj == null) {
            // A null argument means a new instance from the type's factory; otherwise the passed
            // object is reused and filled.
            inst = com.evtavan.farelogix.ndc.OfferInstructionReferences.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferInstructionReferences)obj;
        }
        // The start tag is consumed right away because no attributes are mapped for this element.
        ctx.parsePastStartTag(null, "OfferInstructionReferences");
        inst = com.evtavan.farelogix.ndc.OfferInstructionReferences.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
        // The matching end tag must follow the content, and it is consumed here.
        ctx.parsePastCurrentEndTag(null, "OfferInstructionReferences");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // The factory's namespace table is used while this element is written and must be popped
        // at the end.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferInstructionReferences objh = (com.evtavan.farelogix.ndc.OfferInstructionReferences)obj;
        // Declares the table entry at index 3 with prefix ns1 on this start tag.
        ctx.startTagNamespaces(0, "OfferInstructionReferences", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        // With no attributes, the start tag is closed immediately before the content is written.
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferInstructionReferences.JiBX_farelogix_ndc_marshal_1_0(objh, ctx);
        ctx.endTag(0, "OfferInstructionReferences");
        ctx.popNamespaces();
    }

}
