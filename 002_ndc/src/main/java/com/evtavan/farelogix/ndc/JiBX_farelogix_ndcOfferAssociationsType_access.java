/*
 * Reads and writes an OfferAssociationsType as an OfferAssociations element with no namespace and
 * no attributes. Unmarshal and marshal wrap the type's own static content methods between the
 * element's start and end tags.
 */
package com.evtavan.farelogix.ndc;

/**
 * JiBX marshal/unmarshal class.
 */
public class JiBX_farelogix_ndcOfferAssociationsType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    /**
     * Returns true only when the given class name is exactly OfferAssociationsType, compared as a
     * whole string.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.OfferAssociationsType");
    }

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The null namespace means only an OfferAssociations tag without a namespace at the
        // parser's current position counts as present.
        return ctx.isAt(null, "OfferAssociations");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferAssociationsType inst;
        // The cast needs the runtime's concrete context, so a context of any other class throws
        // ClassCastException here.
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // A null target gets a new instance from the type's static factory; otherwise the caller's
        // object is filled in place and returned.
        if (obj == null) {
            inst = com.evtavan.farelogix.ndc.OfferAssociationsType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ndc.OfferAssociationsType)obj;
        }
        ctx.parsePastStartTag(null, "OfferAssociations");
        inst = com.evtavan.farelogix.ndc.OfferAssociationsType.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
        ctx.parsePastCurrentEndTag(null, "OfferAssociations");
        return inst;
    }

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // Switches to the factory's namespace table for this element; the popNamespaces call at
        // the end must pair with it or later output keeps the wrong table.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.OfferAssociationsType objh = (com.evtavan.farelogix.ndc.OfferAssociationsType)obj;
        ctx.startTagNamespaces(0, "OfferAssociations", new int[] {
            3,
        }, new String[] {
            "ns1",
        });
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.OfferAssociationsType.JiBX_farelogix_ndc_marshal_1_0(objh, ctx);
        ctx.endTag(0, "OfferAssociations");
        ctx.popNamespaces();
    }

}
