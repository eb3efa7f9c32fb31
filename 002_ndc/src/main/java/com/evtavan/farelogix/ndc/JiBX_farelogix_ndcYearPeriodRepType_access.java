/*
 * Maps a YearPeriod element to a YearPeriodRepType object and back for the JiBX runtime, with the
 * element content handled by static methods on that class. No attributes are read or written, so
 * each direction passes over the start tag and moves directly to the content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcYearPeriodRepType_access implements IUnmarshaller,IMarshaller {
	
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.evtavan.farelogix.ndc.YearPeriodRepType");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "YearPeriod");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// Reuses the passed object when there is one, and otherwise creates a fresh instance.
		if (obj == null) {
			obj = YearPeriodRepType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		YearPeriodRepType target = (YearPeriodRepType)obj;
		ctx.parsePastStartTag(null, "YearPeriod");
		target = YearPeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(target, ctx);
		ctx.parsePastCurrentEndTag(null, "YearPeriod");
		return target;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		YearPeriodRepType target = (YearPeriodRepType)obj;
		// Opens the element and declares the ns1 prefix on its start tag, then closes the start
		// tag without writing any attributes.
		ctx.startTagNamespaces(0, "YearPeriod", new int[]{3}, new String[]{"ns1"});
		ctx.closeStartContent();
		YearPeriodRepType.JiBX_farelogix_ndc_marshal_1_0(target, ctx);
		ctx.endTag(0, "YearPeriod");
		ictx.popNamespaces();
	}
}
