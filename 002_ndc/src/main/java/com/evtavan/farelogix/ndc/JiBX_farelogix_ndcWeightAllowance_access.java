/*
 * Reads and writes a WeightAllowance element to and from a WeightAllowance object for the JiBX
 * runtime, which looks this class up as that element's marshaller and unmarshaller. Both
 * directions wrap the element's start and end tags around calls to static methods on
 * WeightAllowance, which handle the attributes and the content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcWeightAllowance_access implements IUnmarshaller,IMarshaller {
	
	/**
	 * True only when the mapped name equals this class's full name exactly.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.evtavan.farelogix.ndc.WeightAllowance");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "WeightAllowance");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// An object passed in by the caller is filled in place, and a new one is made only when
		// none is given.
		if (obj == null) {
			obj = WeightAllowance.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
		}
		WeightAllowance target = (WeightAllowance)obj;
		// attributes are read before moving past the start tag
		ctx.parseToStartTag(null, "WeightAllowance");
		target = WeightAllowance.JiBX_farelogix_ndc_unmarshalAttr_2_0(target, ctx);
		ctx.parsePastStartTag(null, "WeightAllowance");
		target = WeightAllowance.JiBX_farelogix_ndc_unmarshal_2_0(target, ctx);
		// Consumes the end tag so the parser sits just after this element for the caller.
		ctx.parsePastCurrentEndTag(null, "WeightAllowance");
		return target;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		WeightAllowance target = (WeightAllowance)obj;
		ctx.startTagNamespaces(0, "WeightAllowance", new int[]{3}, new String[]{"ns1"});
		WeightAllowance.JiBX_farelogix_ndc_marshalAttr_2_0(target, ctx);
		// Attributes must be written before the start tag is closed, and the content follows after
		// it.
		ctx.closeStartContent();
		WeightAllowance.JiBX_farelogix_ndc_marshal_2_0(target, ctx);
		ctx.endTag(0, "WeightAllowance");
		ictx.popNamespaces();
	}
}
