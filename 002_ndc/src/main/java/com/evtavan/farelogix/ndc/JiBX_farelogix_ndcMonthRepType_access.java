/*
 * Converts MonthRepType objects to and from a Month element through the JiBX runtime interfaces.
 * Reading takes three steps: it reads the start tag's attributes, then the child content, then
 * consumes the end tag, and each step hands the instance to a static helper on MonthRepType.
 * Writing follows the same attribute-then-content order between a namespace push and its matching
 * pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMonthRepType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcMonthRepType_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		// The comparison is exact on the fully qualified class name, so any other name returns
		// false, and a null argument throws NullPointerException.
		if (!mapped.equals("com.evtavan.farelogix.ndc.MonthRepType")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Month");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		MonthRepType inst = (MonthRepType) obj;
		// If the caller passes no object, MonthRepType's static method supplies the instance that
		// the helpers below fill and hand back.
		if (inst == null) inst = MonthRepType.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
		
		ctx.parseToStartTag(null, "Month");
		// Attributes are read while the parser still sits on the start tag, because
		// parsePastStartTag moves on to the content.
		inst = MonthRepType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
		
		ctx.parsePastStartTag(null, "Month");
		inst = MonthRepType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
		
		ctx.parsePastCurrentEndTag(null, "Month");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MonthRepType inst = (MonthRepType) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "Month", new int[] {3}, new String[] { "ns1" });
		// Attributes are written before closeStartContent, because no attribute can be added once
		// the start tag is closed.
		MonthRepType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		MonthRepType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "Month");
		ictx.popNamespaces();
	}
	
}
