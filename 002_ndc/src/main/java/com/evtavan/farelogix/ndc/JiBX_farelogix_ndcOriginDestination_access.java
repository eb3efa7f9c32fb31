/*
 * Converts OriginDestination objects to and from the OriginDestination element, attributes
 * included. Unmarshal creates or reuses the object, reads the attributes at the start tag, steps
 * inside for the content and consumes the end tag. Marshal mirrors that order and must write the
 * attributes before closeStartContent seals the start tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOriginDestination_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OriginDestination");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OriginDestination dest = null;
        if (obj == null) dest = OriginDestination.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        else {
            dest = (OriginDestination)obj;
        }
        // Positioning at, not past, the start tag keeps its attributes available to the attribute
        // helper.
        ctx.parseToStartTag(null, "OriginDestination");
        dest = OriginDestination.JiBX_farelogix_ndc_unmarshalAttr_2_0(dest, ctx);
        ctx.parsePastStartTag(null, "OriginDestination");
        dest = OriginDestination.JiBX_farelogix_ndc_unmarshal_2_0(dest, ctx);
        ctx.parsePastCurrentEndTag(null, "OriginDestination");
        return dest;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Paired with the popNamespaces call below, so the caller's namespace context is restored.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OriginDestination dest = (OriginDestination)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "OriginDestination", new int[] {3}, new String[] {"ns1"});
        // Attributes go here because closeStartContent on the next line ends the start tag.
        OriginDestination.JiBX_farelogix_ndc_marshalAttr_2_0(dest, ctx);
        ctx.closeStartContent();
        OriginDestination.JiBX_farelogix_ndc_marshal_2_0(dest, ctx);
        ctx.endTag(0, "OriginDestination");
        ictx.popNamespaces();
    }

    /**
     * True only for the exact OriginDestination class name string.
     */
    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OriginDestination");
    }
}
