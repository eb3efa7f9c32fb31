/*
 * Converts DiscountMetadata objects to and from the XML element "DiscountMetadata" by calling
 * DiscountMetadata's static attribute and content methods between the start-tag and end-tag steps.
 * Both directions use the same order, so the attribute step has to stay ahead of the content step
 * in each.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDiscountMetadata_access implements
    IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcDiscountMetadata_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        // True only for this exact class name; a null argument throws NullPointerException.
        return mapped
            .equals("com.evtavan.farelogix.ndc.DiscountMetadata");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Reuses a non-null object handed in; otherwise DiscountMetadata creates the instance.
        DiscountMetadata instance = (DiscountMetadata)
            (object != null ? object : DiscountMetadata
                .JiBX_farelogix_ndc_newinstance_3_0(null, ctx));
        ctx.parseToStartTag(null, "DiscountMetadata");
        instance = DiscountMetadata
            .JiBX_farelogix_ndc_unmarshalAttr_3_0(instance, ctx);
        ctx.parsePastStartTag(null, "DiscountMetadata");
        instance = DiscountMetadata
            .JiBX_farelogix_ndc_unmarshal_3_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DiscountMetadata");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Checks the current element name without consuming input, so a caller can test for the
        // element before calling unmarshal.
        return ctx.isAt(null, "DiscountMetadata");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Makes the namespace definitions named by the factory class current; popNamespaces at the
        // end restores the previous set.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DiscountMetadata instance = (DiscountMetadata)object;
        ctx.startTagNamespaces(0, "DiscountMetadata",
            new int[] { 3 },
            new String[] { "ns1" });
        DiscountMetadata
            .JiBX_farelogix_ndc_marshalAttr_3_0(instance, ctx);
        ctx.closeStartContent();
        DiscountMetadata
            .JiBX_farelogix_ndc_marshal_3_0(instance, ctx);
        ctx.endTag(0, "DiscountMetadata");
        ictx.popNamespaces();
    }
}
