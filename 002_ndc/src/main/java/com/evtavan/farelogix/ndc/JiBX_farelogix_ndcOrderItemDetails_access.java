/*
 * Maps OrderItemDetails objects to and from the OrderItemDetails element, which carries no
 * attributes. Unmarshal steps straight past the start tag and lets a static helper read the
 * content. Marshal closes the start tag at once, then the content helper writes the children.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrderItemDetails_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OrderItemDetails");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OrderItemDetails det = null;
        // Without a supplied object, a new one comes from the newinstance helper. A supplied
        // object must be an OrderItemDetails or the cast throws.
        if (obj == null) det = OrderItemDetails.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        else {
            det = (OrderItemDetails)obj;
        }
        ctx.parsePastStartTag(null, "OrderItemDetails");
        det = OrderItemDetails.JiBX_farelogix_ndc_unmarshal_1_0(det, ctx);
        ctx.parsePastCurrentEndTag(null, "OrderItemDetails");
        return det;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Balanced by the popNamespaces call at the end of marshal, so the caller's namespace
        // state is restored afterwards.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrderItemDetails det = (OrderItemDetails)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "OrderItemDetails", new int[] {3}, new String[] {"ns1"}).closeStartContent();
        OrderItemDetails.JiBX_farelogix_ndc_marshal_1_0(det, ctx);
        ctx.endTag(0, "OrderItemDetails");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OrderItemDetails");
    }
}
