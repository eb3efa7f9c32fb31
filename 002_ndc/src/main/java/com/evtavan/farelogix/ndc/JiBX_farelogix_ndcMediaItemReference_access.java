package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes a MediaItemReference as the element of the same name, with no attributes. It
 * creates an instance when none is given and brackets marshalling with a namespace push and pop.
 */
public class JiBX_farelogix_ndcMediaItemReference_access
 implements IUnmarshaller, IMarshaller
{
	
	/**
	 * Test if this unmarshaller can be used to start unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if can start, <code>false</code> if cannot
	 */
	public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "MediaItemReference");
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
		
		// A null object gets a new instance, so callers can pass null or an existing
		// MediaItemReference to fill in place.
		if (obj == null) {
			// create new object instance
			obj = com.evtavan.farelogix.ndc.MediaItemReference.JiBX_farelogix_ndc_newinstance_1_0
				(null, (UnmarshallingContext)ctx);
		}
		
		// unmarshal object from XML document
		MediaItemReference value = (MediaItemReference)obj;
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		// There are no attributes to read, so parsing moves directly past the start tag.
		ictx.parsePastStartTag(null, "MediaItemReference");
		// The returned value is kept, since the unmarshal call may return a different object than
		// it was passed.
		value = com.evtavan.farelogix.ndc.MediaItemReference.JiBX_farelogix_ndc_unmarshal_1_0(value, (UnmarshallingContext)ctx);
		ictx.parsePastCurrentEndTag(null, "MediaItemReference");
		return value;
	}

	public final boolean isExtension(String uri) {
		// Only this exact class name matches, and a null uri throws.
		return uri.equals("com.evtavan.farelogix.ndc.MediaItemReference");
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
		MediaItemReference value = (MediaItemReference)obj;
		MarshallingContext mctx = (MarshallingContext)ctx;
		// Declares namespace index 3 as prefix ns1 on this element. The element name itself uses
		// index 0, which means no namespace.
		mctx.startTagNamespaces(0, "MediaItemReference", new int[]{3}, new String[]{"ns1"});
		mctx.closeStartContent();
		com.evtavan.farelogix.ndc.MediaItemReference.JiBX_farelogix_ndc_marshal_1_0(value, (MarshallingContext)ctx);
		mctx.endTag(0, "MediaItemReference");
		// Balances the push at the start of marshal. It must run on every normal exit.
		ctx.popNamespaces();
	}
}
