/*
 * Maps a CustomParams object to and from a namespace-qualified CustomParams element for the JiBX
 * runtime. No attributes are handled, so both directions go straight from start tag to content to
 * end tag, with static helpers on CustomParams doing the content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcCustomParams_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = CustomParams.JiBX_farelogix_ndc_newinstance_1_0((CustomParams) obj,
                (UnmarshallingContext)ictx);
        }
        
        CustomParams instance = (CustomParams)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Consumes the start tag at once, as no attributes are read; a different namespace or name
        // makes the context throw JiBXException.
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "CustomParams");
        instance = CustomParams.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "CustomParams");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Only checks the current parse position against namespace and name; nothing is consumed,
        // so unmarshal can follow.
        return ictx.isAt("http://ndc.farelogix.com/aug", "CustomParams");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        CustomParams instance = (CustomParams)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        // Writes the start tag under namespace index 0x3, declaring prefix ns1 from the parallel
        // idx and prefix arrays, and closes it at once since there are no attributes.
        ctx.startTagNamespaces(0x3, "CustomParams", idx, new String[] {
            "ns1",
        }).closeStartContent();
        CustomParams.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0x3, "CustomParams");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.CustomParams"))
            ))))));
    }
}
