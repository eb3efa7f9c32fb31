/*
 * Carries a Taxes XML element to and from a Taxes object through the JiBX runtime. Unmarshal walks
 * the parser from the start tag over attributes and content to past the end tag. Marshal writes
 * the same parts in the same order, with static hooks on Taxes doing the per-field work.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSTaxes_access implements IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Taxes");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// Null means the hook builds a new Taxes; otherwise the given object is updated in place.
		if (obj == null) {
			obj = com.evtavan.farelogix.ws.FlightPriceRS.Taxes.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
		}
		com.evtavan.farelogix.ws.FlightPriceRS.Taxes _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Taxes)obj;
		ctx.parseToStartTag(null, "Taxes");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Taxes.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(_binding_target, ctx);
		// Steps the cursor from the start tag into its content, after which the content hook reads
		// the nested elements.
		ctx.parsePastStartTag(null, "Taxes");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Taxes.JiBX_binding_FlightPriceRS_unmarshal_1_0(_binding_target, ctx);
		ctx.parsePastCurrentEndTag(null, "Taxes");
		return _binding_target;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		com.evtavan.farelogix.ws.FlightPriceRS.Taxes _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Taxes)obj;
		ctx.startTagAttributes(0, "Taxes");
		com.evtavan.farelogix.ws.FlightPriceRS.Taxes.JiBX_binding_FlightPriceRS_marshalAttr_1_0(_binding_target, ctx);
		ctx.closeStartContent();
		com.evtavan.farelogix.ws.FlightPriceRS.Taxes.JiBX_binding_FlightPriceRS_marshal_1_0(_binding_target, ctx);
		ctx.endTag(0, "Taxes");
		// Restores the namespace mappings that were in force before the push at the start of
		// marshal.
		ictx.popNamespaces();
	}
	public final boolean isExtension(String type) {
		return (!type.equals("com.evtavan.farelogix.ws.FlightPriceRS.Taxes")) ? false : true;
	}
}
