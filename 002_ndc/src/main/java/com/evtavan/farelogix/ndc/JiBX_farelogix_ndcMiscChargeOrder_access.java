package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes a MiscChargeOrder as the element of the same name, with no attributes.
 */
public class JiBX_farelogix_ndcMiscChargeOrder_access
 implements IUnmarshaller, IMarshaller
{
	
	/**
	 * Test if this unmarshaller can be used to start unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if can start, <code>false</code> if cannot
	 */
	public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "MiscChargeOrder");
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
		
		// A null object gets a new instance. Otherwise the given MiscChargeOrder is filled in
		// place.
		if (obj == null) {
			// create new object instance
			obj = com.evtavan.farelogix.ndc.MiscChargeOrder.JiBX_farelogix_ndc_newinstance_1_0
				(null, (UnmarshallingContext)ctx);
		}
		
		// unmarshal object from XML document
		MiscChargeOrder value = (MiscChargeOrder)obj;
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		// With no attributes, parsing goes straight past the start tag.
		ictx.parsePastStartTag(null, "MiscChargeOrder");
		// The returned value is kept, since it is the object that gets returned.
		value = com.evtavan.farelogix.ndc.MiscChargeOrder.JiBX_farelogix_ndc_unmarshal_1_0(value, (UnmarshallingContext)ctx);
		ictx.parsePastCurrentEndTag(null, "MiscChargeOrder");
		return value;
	}

	public final boolean isExtension(String uri) {
		// Only this exact class name matches, and a null uri throws.
		return uri.equals("com.evtavan.farelogix.ndc.MiscChargeOrder");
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
		MiscChargeOrder value = (MiscChargeOrder)obj;
		MarshallingContext mctx = (MarshallingContext)ctx;
		// Prefix ns1 is bound to index 3, and the element name is in index 0.
		mctx.startTagNamespaces(0, "MiscChargeOrder", new int[]{3}, new String[]{"ns1"});
		mctx.closeStartContent();
		com.evtavan.farelogix.ndc.MiscChargeOrder.JiBX_farelogix_ndc_marshal_1_0(value, (MarshallingContext)ctx);
		mctx.endTag(0, "MiscChargeOrder");
		// Must pair with the push, or later output gets the wrong namespaces.
		ctx.popNamespaces();
	}
}
