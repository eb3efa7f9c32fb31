/*
 * Reads and writes a Qualifier object as a Qualifier XML element for JiBX, leaving the element's
 * content to Qualifier's static marshal and unmarshal methods. No attributes are read or written,
 * so both directions go directly from the start tag to the content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcQualifier_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcQualifier_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Qualifier");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) {
            obj = Qualifier.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        Qualifier inst = (Qualifier)obj;
        
        // No attribute reader runs before this, so nothing from the tag's attributes is passed to
        // Qualifier here.
        ctx.parsePastStartTag(null, "Qualifier");
        inst = Qualifier.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Moves past the closing tag so the parser ends after this element.
        ctx.parsePastCurrentEndTag(null, "Qualifier");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        Qualifier inst = (Qualifier)obj;
        ctx.startTagNamespaces(0, "Qualifier", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                ctx.closeStartContent();
        // Child content goes between the closed start tag and the end tag written next.
        Qualifier.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "Qualifier");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        // True only for the exact Qualifier class-name string.
        if (uri.equals("com.evtavan.farelogix.ndc.Qualifier")) {
            match = true;
        }
        return match;
    }
}
