package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Handles the element MiscChargeMethod for the class MiscChargeMethodType, including attributes.
 * The element name differs from the class name.
 */
public class JiBX_farelogix_ndcMiscChargeMethodType_access
 implements IUnmarshaller, IMarshaller
{
	
	/**
	 * Test if this unmarshaller can be used to start unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if can start, <code>false</code> if cannot
	 */
	public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		// Checks for the element name MiscChargeMethod, not the class name.
		return ictx.isAt(null, "MiscChargeMethod");
	}
	
	/**
	 * Unmarshal the element and its attributes into the bound object, creating
	 * a new instance if none is supplied.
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
			obj = com.evtavan.farelogix.ndc.MiscChargeMethodType.JiBX_farelogix_ndc_newinstance_1_0
				(null, (UnmarshallingContext)ctx);
		}
		
		// unmarshal object from XML document
		MiscChargeMethodType value = (MiscChargeMethodType)obj;
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		// Parsing stops at the start tag so its attributes are still available to read.
		ictx.parseToStartTag(null, "MiscChargeMethod");
		value = com.evtavan.farelogix.ndc.MiscChargeMethodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(value, (UnmarshallingContext)ctx);
		// Parsing moves past the start tag only after the attributes are read. Reversing these
		// steps would skip the attributes.
		ictx.parsePastStartTag(null, "MiscChargeMethod");
		value = com.evtavan.farelogix.ndc.MiscChargeMethodType.JiBX_farelogix_ndc_unmarshal_1_0(value, (UnmarshallingContext)ctx);
		ictx.parsePastCurrentEndTag(null, "MiscChargeMethod");
		return value;
	}

	public final boolean isExtension(String uri) {
		// The extension check uses the class name MiscChargeMethodType, and a null uri throws.
		return uri.equals("com.evtavan.farelogix.ndc.MiscChargeMethodType");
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
		MiscChargeMethodType value = (MiscChargeMethodType)obj;
		MarshallingContext mctx = (MarshallingContext)ctx;
		mctx.startTagNamespaces(0, "MiscChargeMethod", new int[]{3}, new String[]{"ns1"});
		// Attributes must go out before closeStartContent, while the start tag is open.
		com.evtavan.farelogix.ndc.MiscChargeMethodType.JiBX_farelogix_ndc_marshalAttr_1_0(value, (MarshallingContext)ctx);
		mctx.closeStartContent();
		com.evtavan.farelogix.ndc.MiscChargeMethodType.JiBX_farelogix_ndc_marshal_1_0(value, (MarshallingContext)ctx);
		mctx.endTag(0, "MiscChargeMethod");
		// Pops the namespaces pushed at the top of marshal.
		ctx.popNamespaces();
	}
}
