/*
 * Reads and writes OrderKeysType objects as the OrderKeys element, so the tag name differs from
 * the class name that isExtension checks. Attribute and content helpers on OrderKeysType do the
 * field work. They are called in tag order: attributes on the start tag, then the body, then the
 * end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrderKeysType_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OrderKeys");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OrderKeysType keys = null;
        if (obj == null) keys = OrderKeysType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        else {
            keys = (OrderKeysType)obj;
        }
        // Attribute values are read while the parser still sits on the start tag;
        // parsePastStartTag then moves into the body.
        ctx.parseToStartTag(null, "OrderKeys");
        keys = OrderKeysType.JiBX_farelogix_ndc_unmarshalAttr_1_0(keys, ctx);
        ctx.parsePastStartTag(null, "OrderKeys");
        keys = OrderKeysType.JiBX_farelogix_ndc_unmarshal_1_0(keys, ctx);
        ctx.parsePastCurrentEndTag(null, "OrderKeys");
        return keys;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrderKeysType keys = (OrderKeysType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "OrderKeys", new int[] {3}, new String[] {"ns1"});
        OrderKeysType.JiBX_farelogix_ndc_marshalAttr_1_0(keys, ctx);
        ctx.closeStartContent();
        OrderKeysType.JiBX_farelogix_ndc_marshal_1_0(keys, ctx);
        // Closes OrderKeys with the same index 0 that was passed to startTagNamespaces.
        ctx.endTag(0, "OrderKeys");
        ictx.popNamespaces();
    }

    /**
     * Matches only the exact fully qualified OrderKeysType name, so a subclass name returns false.
     */
    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OrderKeysType");
    }
}
