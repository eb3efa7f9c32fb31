/*
 * Handles OriginDestinationReference objects as the OriginDestinationReference element, which has
 * no attributes here. Reading creates or reuses the target object and lets a static content helper
 * fill it between the start and end tags. Writing emits the start tag already closed, then the
 * content from the matching marshal helper, then the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOriginDestinationReference_access implements IUnmarshaller, IMarshaller {
    
    /**
     * Reports whether the parser is on an OriginDestinationReference start tag, using a null
     * namespace argument.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OriginDestinationReference");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OriginDestinationReference ref = null;
        // A caller-supplied object is filled in place instead of building a new one.
        if (obj == null) ref = OriginDestinationReference.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        else {
            ref = (OriginDestinationReference)obj;
        }
        ctx.parsePastStartTag(null, "OriginDestinationReference");
        ref = OriginDestinationReference.JiBX_farelogix_ndc_unmarshal_1_0(ref, ctx);
        ctx.parsePastCurrentEndTag(null, "OriginDestinationReference");
        return ref;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OriginDestinationReference ref = (OriginDestinationReference)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The chained closeStartContent ends the start tag at once, since no attributes follow.
        ctx.startTagNamespaces(0, "OriginDestinationReference", new int[] {3}, new String[] {"ns1"}).closeStartContent();
        OriginDestinationReference.JiBX_farelogix_ndc_marshal_1_0(ref, ctx);
        ctx.endTag(0, "OriginDestinationReference");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OriginDestinationReference");
    }
}
