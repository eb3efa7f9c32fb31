/*
 * Maps OriginDestinationKey objects to and from the OriginDestinationKey element, which has no
 * attributes. Unmarshal reuses or creates the object, steps past the start tag and lets a static
 * helper read the body. Marshal opens and closes the start tag in one chained call before the body
 * helper writes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOriginDestinationKey_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OriginDestinationKey");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OriginDestinationKey destKey = null;
        if (obj == null) destKey = OriginDestinationKey.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        else {
            destKey = (OriginDestinationKey)obj;
        }
        // No attributes are read, so the parser moves directly past the start tag into the
        // content.
        ctx.parsePastStartTag(null, "OriginDestinationKey");
        destKey = OriginDestinationKey.JiBX_farelogix_ndc_unmarshal_1_0(destKey, ctx);
        // Consumes the closing tag. The helper must leave the parser at the OriginDestinationKey
        // end tag.
        ctx.parsePastCurrentEndTag(null, "OriginDestinationKey");
        return destKey;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OriginDestinationKey destKey = (OriginDestinationKey)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "OriginDestinationKey", new int[] {3}, new String[] {"ns1"}).closeStartContent();
        OriginDestinationKey.JiBX_farelogix_ndc_marshal_1_0(destKey, ctx);
        ctx.endTag(0, "OriginDestinationKey");
        // Restores the namespace state pushed at the start of marshal.
        ictx.popNamespaces();
    }

    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OriginDestinationKey");
    }
}
