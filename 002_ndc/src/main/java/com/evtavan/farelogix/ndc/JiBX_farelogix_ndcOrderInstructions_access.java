/*
 * Maps OrderInstructions objects to and from the OrderInstructions XML element, handing the field
 * work to static helpers on OrderInstructions. Both directions run in the same order: attributes
 * first, then child content, then the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOrderInstructions_access implements IUnmarshaller, IMarshaller {
    
    /**
     * True only when the parser sits on an OrderInstructions start tag, matched with a null
     * namespace argument.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OrderInstructions");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OrderInstructions inst = null;
        // A null target gets a fresh instance. Otherwise the caller's object is cast and filled in
        // place, and a ClassCastException is thrown if it is another type.
        if (obj == null) inst = OrderInstructions.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        else {
            inst = (OrderInstructions)obj;
        }
        // Stopping at the start tag, rather than past it, keeps its attributes readable for the
        // attribute helper.
        ctx.parseToStartTag(null, "OrderInstructions");
        inst = OrderInstructions.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "OrderInstructions");
        inst = OrderInstructions.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "OrderInstructions");
        return inst;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OrderInstructions inst = (OrderInstructions)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "OrderInstructions", new int[] {3}, new String[] {"ns1"});
        // Attributes must be written before closeStartContent ends the start tag.
        OrderInstructions.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        OrderInstructions.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "OrderInstructions");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OrderInstructions");
    }
}
