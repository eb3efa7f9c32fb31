/*
 * Converts DiscountMetadatas objects to and from the XML element "DiscountMetadatas" without
 * attributes, passing the element's content to static methods on DiscountMetadatas. The parser
 * skips straight inside the start tag, and the writer closes the start tag immediately.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDiscountMetadatas_access implements
    IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcDiscountMetadatas_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        return mapped
            .equals("com.evtavan.farelogix.ndc.DiscountMetadatas");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Fills a supplied object in place, so callers can reuse one; null gets a new instance.
        DiscountMetadatas instance = (DiscountMetadatas)
            (object != null ? object : DiscountMetadatas
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx));
        ctx.parsePastStartTag(null, "DiscountMetadatas");
        instance = DiscountMetadatas
            .JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        // Consumes the end tag, leaving the parser after this element for the caller's next step.
        ctx.parsePastCurrentEndTag(null, "DiscountMetadatas");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "DiscountMetadatas");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DiscountMetadatas instance = (DiscountMetadatas)object;
        // With no attributes to write, closeStartContent is chained directly onto the start tag.
        ctx.startTagNamespaces(0, "DiscountMetadatas",
            new int[] { 3 },
            new String[] { "ns1" }).closeStartContent();
        DiscountMetadatas
            .JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "DiscountMetadatas");
        // Undoes pushNamespaces so this element's namespace set does not apply to what follows.
        ictx.popNamespaces();
    }
}
