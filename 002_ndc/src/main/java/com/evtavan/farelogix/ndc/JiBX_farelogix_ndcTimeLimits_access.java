/*
 * Reads and writes TimeLimits objects as a TimeLimits element with no namespace, through JiBX,
 * without any attribute handling. unmarshal consumes the start tag, lets the TimeLimits content
 * hook read the children, then consumes the end tag. marshal mirrors this, bracketed by
 * pushNamespaces and popNamespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("all")
public class JiBX_farelogix_ndcTimeLimits_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTimeLimits_access() {
        super();
    }
    
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TimeLimits");
    } 
    
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TimeLimits");
    }
    
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        TimeLimits instance = (TimeLimits)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Creates an instance only when the caller passes null; a non-null obj goes straight to
        // the content hook instead.
        if (instance == null) instance = com.evtavan.farelogix.ndc.TimeLimits.JiBX_farelogix_ndc_newinstance_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "TimeLimits");
        instance = com.evtavan.farelogix.ndc.TimeLimits.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "TimeLimits");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TimeLimits instance = (TimeLimits)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Closes the start tag at once because no attributes are written; the content hook then
        // writes the children.
        ctx.startTagNamespaces(0, "TimeLimits", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.TimeLimits.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "TimeLimits");
        // Pairs with the pushNamespaces above, so the caller's namespace context is unchanged
        // after marshalling.
        ictx.popNamespaces();
    }
    
}
