/*
 * Converts DisclosureMetadata objects to and from the XML element "DisclosureMetadata", delegating
 * every field to static methods on DisclosureMetadata. Reading and writing follow the same order:
 * start tag, attributes, nested content, end tag. Writing is framed by a namespace push that the
 * final pop undoes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDisclosureMetadata_access implements
    IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcDisclosureMetadata_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        // Exact string comparison against the fully qualified class name; a null argument throws
        // NullPointerException.
        return mapped
            .equals("com.evtavan.farelogix.ndc.DisclosureMetadata");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        DisclosureMetadata instance = (DisclosureMetadata)
            (object != null ? object : DisclosureMetadata
                .JiBX_farelogix_ndc_newinstance_3_0(null, ctx));
        // Positions the parser on the start tag without entering it, so the attribute step can
        // still see that tag's attributes.
        ctx.parseToStartTag(null, "DisclosureMetadata");
        instance = DisclosureMetadata
            .JiBX_farelogix_ndc_unmarshalAttr_3_0(instance, ctx);
        ctx.parsePastStartTag(null, "DisclosureMetadata");
        // Keeps the reference the static method returns, which becomes the result of this call.
        instance = DisclosureMetadata
            .JiBX_farelogix_ndc_unmarshal_3_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DisclosureMetadata");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "DisclosureMetadata");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DisclosureMetadata instance = (DisclosureMetadata)object;
        ctx.startTagNamespaces(0, "DisclosureMetadata",
            new int[] { 3 },
            new String[] { "ns1" });
        // Attributes are written while the start tag is still open; after closeStartContent they
        // could not be added.
        DisclosureMetadata
            .JiBX_farelogix_ndc_marshalAttr_3_0(instance, ctx);
        ctx.closeStartContent();
        DisclosureMetadata
            .JiBX_farelogix_ndc_marshal_3_0(instance, ctx);
        ctx.endTag(0, "DisclosureMetadata");
        ictx.popNamespaces();
    }
}
