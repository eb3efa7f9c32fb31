/*
 * Converts between OrderItemID objects and the OrderItemID element, including its attributes.
 * Unmarshal reads the attributes while the parser is on the start tag, then moves inside for the
 * content and consumes the end tag. Marshal writes the attributes, closes the start tag, writes
 * the content and ends the element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrderItemID_access implements IUnmarshaller, IMarshaller {
    
    /**
     * Lets a caller check for an OrderItemID start tag before calling unmarshal.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OrderItemID");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OrderItemID itmID = null;
        if (obj == null) itmID = OrderItemID.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        else {
            itmID = (OrderItemID)obj;
        }
        ctx.parseToStartTag(null, "OrderItemID");
        itmID = OrderItemID.JiBX_farelogix_ndc_unmarshalAttr_2_0(itmID, ctx);
        // Moves into the element body only after the attribute helper is done. The content helper
        // then reads the children up to the end tag.
        ctx.parsePastStartTag(null, "OrderItemID");
        itmID = OrderItemID.JiBX_farelogix_ndc_unmarshal_2_0(itmID, ctx);
        ctx.parsePastCurrentEndTag(null, "OrderItemID");
        return itmID;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrderItemID itmID = (OrderItemID)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Declares the namespace entry in the int array under prefix ns1 on this start tag, and
        // leaves the tag open for attributes.
        ctx.startTagNamespaces(0, "OrderItemID", new int[] {3}, new String[] {"ns1"});
        OrderItemID.JiBX_farelogix_ndc_marshalAttr_2_0(itmID, ctx);
        ctx.closeStartContent();
        OrderItemID.JiBX_farelogix_ndc_marshal_2_0(itmID, ctx);
        ctx.endTag(0, "OrderItemID");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OrderItemID");
    }
}
