package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Handles the element MonthPeriod for the class MonthPeriodRepType, with no attributes. The
 * element name differs from the class name.
 */
public class JiBX_farelogix_ndcMonthPeriodRepType_access
 implements IUnmarshaller, IMarshaller
{
	
	/**
	 * Test if this unmarshaller can be used to start unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if can start, <code>false</code> if cannot
	 */
	public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		// Checks for the element name MonthPeriod, not the class name.
		return ictx.isAt(null, "MonthPeriod");
	}
	
	/**
	 * Unmarshal the element into the bound object, creating a new instance
	 * if none is supplied.
	 * 
	 * @param obj the bound object to be unmarshalled, or <code>null</code> if no instance yet exists
	 * @param ctx unmarshalling context stack
	 * @return unmarshalled object
	 * @throws JiBXException on error
	 */
	public final Object unmarshal
		(Object obj, IUnmarshallingContext ctx) throws JiBXException {
		
		// A null object gets a new instance. Otherwise the given object is filled in place.
		if (obj == null) {
			// create new object instance
			obj = com.evtavan.farelogix.ndc.MonthPeriodRepType.JiBX_farelogix_ndc_newinstance_1_0
				(null, (UnmarshallingContext)ctx);
		}
		
		// unmarshal object from XML document
		MonthPeriodRepType value = (MonthPeriodRepType)obj;
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		// There are no attributes, so parsing consumes the start tag directly.
		ictx.parsePastStartTag(null, "MonthPeriod");
		value = com.evtavan.farelogix.ndc.MonthPeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(value, (UnmarshallingContext)ctx);
		ictx.parsePastCurrentEndTag(null, "MonthPeriod");
		return value;
	}

	public final boolean isExtension(String uri) {
		// The extension check uses the class name MonthPeriodRepType, and a null uri throws.
		return uri.equals("com.evtavan.farelogix.ndc.MonthPeriodRepType");
	}

	/**
	 * Marshal object to output document.
	 * 
	 * @param obj object to be marshalled
	 * @param ctx marshalling context stack
	 * @throws JiBXException on error
	 */
	public final void marshal(
		Object obj,
		IMarshallingContext ctx) throws JiBXException {
		
		// set namespace definitions
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		
		// marshal object to output document
		MonthPeriodRepType value = (MonthPeriodRepType)obj;
		MarshallingContext mctx = (MarshallingContext)ctx;
		// Declares ns1 for index 3 on this element, and the element name uses index 0.
		mctx.startTagNamespaces(0, "MonthPeriod", new int[]{3}, new String[]{"ns1"});
		mctx.closeStartContent();
		com.evtavan.farelogix.ndc.MonthPeriodRepType.JiBX_farelogix_ndc_marshal_1_0(value, (MarshallingContext)ctx);
		mctx.endTag(0, "MonthPeriod");
		// Balances the namespace push made at the start of marshal.
		ctx.popNamespaces();
	}
}
