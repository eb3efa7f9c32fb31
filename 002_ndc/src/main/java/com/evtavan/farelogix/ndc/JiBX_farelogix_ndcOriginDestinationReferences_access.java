/*
 * Reads and writes OriginDestinationReferences objects as the OriginDestinationReferences element,
 * which has no attributes. Parsing consumes the start tag, lets a static helper on the class read
 * the children, then consumes the end tag. Writing declares prefix ns1 on a closed start tag, lets
 * the marshal helper emit the children and ends the element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOriginDestinationReferences_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OriginDestinationReferences");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OriginDestinationReferences refs = null;
        // A null obj gets a new instance from the newinstance helper. Anything else must be an
        // OriginDestinationReferences or the cast throws.
        if (obj == null) refs = OriginDestinationReferences.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        else {
            refs = (OriginDestinationReferences)obj;
        }
        ctx.parsePastStartTag(null, "OriginDestinationReferences");
        // The helper's return value replaces refs, so whatever object the helper returns is what
        // unmarshal returns.
        refs = OriginDestinationReferences.JiBX_farelogix_ndc_unmarshal_1_0(refs, ctx);
        ctx.parsePastCurrentEndTag(null, "OriginDestinationReferences");
        return refs;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OriginDestinationReferences refs = (OriginDestinationReferences)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "OriginDestinationReferences", new int[] {3}, new String[] {"ns1"}).closeStartContent();
        OriginDestinationReferences.JiBX_farelogix_ndc_marshal_1_0(refs, ctx);
        ctx.endTag(0, "OriginDestinationReferences");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OriginDestinationReferences");
    }
}
