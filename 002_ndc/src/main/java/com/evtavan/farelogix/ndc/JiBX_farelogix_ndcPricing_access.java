/*
 * Reads and writes a Pricing object as a Pricing XML element via JiBX, passing the element's
 * content to Pricing's static unmarshal and marshal methods. The element has no attributes here,
 * so unmarshalling steps straight past the start tag and marshalling closes the start tag as soon
 * as it is opened.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPricing_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcPricing_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // True only when the parser is positioned at a start tag named Pricing, with a null
        // namespace argument.
        return ctx.isAt(null, "Pricing");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) {
            obj = Pricing.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        Pricing inst = (Pricing)obj;
        
        ctx.parsePastStartTag(null, "Pricing");
        inst = Pricing.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "Pricing");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Paired with popNamespaces at the end of the method; both are needed to keep the
        // context's namespace stack balanced.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        Pricing inst = (Pricing)obj;
        ctx.startTagNamespaces(0, "Pricing", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                ctx.closeStartContent();
        Pricing.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "Pricing");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        if (uri.equals("com.evtavan.farelogix.ndc.Pricing")) {
            match = true;
        }
        return match;
    }
}
