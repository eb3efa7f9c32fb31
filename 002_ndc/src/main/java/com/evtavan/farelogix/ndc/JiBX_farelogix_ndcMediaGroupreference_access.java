package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes a MediaGroupreference as the element of the same name. Unmarshalling works on a
 * supplied instance or builds one, and marshalling brackets the element with a namespace push and
 * pop.
 */
public class JiBX_farelogix_ndcMediaGroupreference_access
 implements IUnmarshaller, IMarshaller
{
	
	/**
	 * Test if this unmarshaller can be used to start unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if can start, <code>false</code> if cannot
	 */
	public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "MediaGroupreference");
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
		// MediaGroupreference to fill in place.
		if (obj == null) {
			// create new object instance
			obj = com.evtavan.farelogix.ndc.MediaGroupreference.JiBX_farelogix_ndc_newinstance_1_0
				(null, (UnmarshallingContext)ctx);
		}
		
		// unmarshal object from XML document
		MediaGroupreference value = (MediaGroupreference)obj;
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		// The element carries no attributes here, so parsing goes straight past the start tag to
		// the content.
		ictx.parsePastStartTag(null, "MediaGroupreference");
		// The returned value is used rather than the original reference, since the unmarshal call
		// hands back the object to keep.
		value = com.evtavan.farelogix.ndc.MediaGroupreference.JiBX_farelogix_ndc_unmarshal_1_0(value, (UnmarshallingContext)ctx);
		ictx.parsePastCurrentEndTag(null, "MediaGroupreference");
		return value;
	}

	public final boolean isExtension(String uri) {
		// Matches only this exact class name. A null uri throws rather than returning false.
		return uri.equals("com.evtavan.farelogix.ndc.MediaGroupreference");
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
		MediaGroupreference value = (MediaGroupreference)obj;
		MarshallingContext mctx = (MarshallingContext)ctx;
		// Index 3 is declared under the prefix ns1 on this element only. Index 0 places the
		// element name itself in no namespace.
		mctx.startTagNamespaces(0, "MediaGroupreference", new int[]{3}, new String[]{"ns1"});
		mctx.closeStartContent();
		com.evtavan.farelogix.ndc.MediaGroupreference.JiBX_farelogix_ndc_marshal_1_0(value, (MarshallingContext)ctx);
		mctx.endTag(0, "MediaGroupreference");
		// Must pair with the push above, or later elements see the wrong namespace set.
		ctx.popNamespaces();
	}
}
