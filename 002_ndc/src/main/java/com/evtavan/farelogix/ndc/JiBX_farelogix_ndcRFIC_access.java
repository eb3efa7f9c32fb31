/*
 * Reads and writes an RFIC object as an RFIC XML element with no attributes, through RFIC's static
 * JiBX methods for creation, content reading and content writing. Unmarshal surrounds the content
 * read with moves past the start and end tags. Marshal surrounds the content write with the start
 * tag, its namespace declaration and the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRFIC_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcRFIC_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "RFIC");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) {
            obj = RFIC.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        RFIC inst = (RFIC)obj;
        
        ctx.parsePastStartTag(null, "RFIC");
        // The content reader returns the object to keep, which may be the one passed in.
        inst = RFIC.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "RFIC");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Opens the namespace scope used by the ns1 declaration on the start tag; popNamespaces
        // closes it.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        RFIC inst = (RFIC)obj;
        ctx.startTagNamespaces(0, "RFIC", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                ctx.closeStartContent();
        RFIC.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "RFIC");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        if (uri.equals("com.evtavan.farelogix.ndc.RFIC")) {
            match = true;
        }
        return match;
    }
}
