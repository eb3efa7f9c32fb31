/*
 * Converts DiscountAmount objects to and from the XML element "DiscountAmount", using static
 * methods on DiscountAmount for attributes and content. Unmarshalling reads the attributes at the
 * start tag before entering it. Marshalling writes them before closing the start tag, and pops the
 * namespace set it pushed at the start.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDiscountAmount_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public JiBX_farelogix_ndcDiscountAmount_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        return mapped
            .equals("com.evtavan.farelogix.ndc.DiscountAmount");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // When the caller supplies an object it is filled in place; null leads to a new instance
        // from DiscountAmount.
        DiscountAmount instance = (DiscountAmount)
            (object != null ? object : DiscountAmount
                .JiBX_farelogix_ndc_newinstance_2_0(null, ctx));
        ctx.parseToStartTag(null, "DiscountAmount");
        // Done before parsePastStartTag because the attributes belong to the start tag that call
        // moves past.
        instance = DiscountAmount
            .JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "DiscountAmount");
        instance = DiscountAmount
            .JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DiscountAmount");
        // Returns the instance the content step handed back, not the reference from before that
        // step.
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "DiscountAmount");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DiscountAmount instance = (DiscountAmount)object;
        ctx.startTagNamespaces(0, "DiscountAmount",
            new int[] { 3 },
            new String[] { "ns1" });
        DiscountAmount
            .JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        // Ends the start tag; anything written after this point goes inside the element.
        ctx.closeStartContent();
        DiscountAmount
            .JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        ctx.endTag(0, "DiscountAmount");
        ictx.popNamespaces();
    }
}
