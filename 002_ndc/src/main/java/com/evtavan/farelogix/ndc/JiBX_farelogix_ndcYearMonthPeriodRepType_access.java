/*
 * Maps a YearMonthPeriod element to a YearMonthPeriodRepType object and back for the JiBX runtime,
 * with the element content handled by static methods on that class. The element has no attribute
 * step here, so both directions go straight from the start tag to the content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcYearMonthPeriodRepType_access implements IUnmarshaller,IMarshaller {
	
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.evtavan.farelogix.ndc.YearMonthPeriodRepType");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Checks whether the parser is at a YearMonthPeriod start tag with no namespace.
		return ctx.isAt(null, "YearMonthPeriod");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = YearMonthPeriodRepType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		YearMonthPeriodRepType target = (YearMonthPeriodRepType)obj;
		ctx.parsePastStartTag(null, "YearMonthPeriod");
		target = YearMonthPeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(target, ctx);
		ctx.parsePastCurrentEndTag(null, "YearMonthPeriod");
		return target;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		YearMonthPeriodRepType target = (YearMonthPeriodRepType)obj;
		ctx.startTagNamespaces(0, "YearMonthPeriod", new int[]{3}, new String[]{"ns1"});
		ctx.closeStartContent();
		YearMonthPeriodRepType.JiBX_farelogix_ndc_marshal_1_0(target, ctx);
		ctx.endTag(0, "YearMonthPeriod");
		// Restores the namespace context that was pushed at the start of this method, so it must
		// run after the end tag is written.
		ictx.popNamespaces();
	}
}
