package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes a MediaLink as the element of the same name, including its attributes.
 */
public class JiBX_farelogix_ndcMediaLink_access
 implements IUnmarshaller, IMarshaller
{
	
	/**
	 * Test if this unmarshaller can be used to start unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if can start, <code>false</code> if cannot
	 */
	public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "MediaLink");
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
		
		// A null object gets a new instance. Otherwise the given MediaLink is filled in place.
		if (obj == null) {
			// create new object instance
			obj = com.evtavan.farelogix.ndc.MediaLink.JiBX_farelogix_ndc_newinstance_1_0
				(null, (UnmarshallingContext)ctx);
		}
		
		// unmarshal object from XML document
		MediaLink value = (MediaLink)obj;
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		// Parsing stops at the start tag, not past it, because attributes can only be read while
		// the start tag is current.
		ictx.parseToStartTag(null, "MediaLink");
		value = com.evtavan.farelogix.ndc.MediaLink.JiBX_farelogix_ndc_unmarshalAttr_1_0(value, (UnmarshallingContext)ctx);
		// Parsing moves past the start tag only after the attributes are read. Swapping these
		// steps would lose the attributes.
		ictx.parsePastStartTag(null, "MediaLink");
		value = com.evtavan.farelogix.ndc.MediaLink.JiBX_farelogix_ndc_unmarshal_1_0(value, (UnmarshallingContext)ctx);
		ictx.parsePastCurrentEndTag(null, "MediaLink");
		return value;
	}

	public final boolean isExtension(String uri) {
		// Only the exact class name matches, and a null uri throws.
		return uri.equals("com.evtavan.farelogix.ndc.MediaLink");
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
		MediaLink value = (MediaLink)obj;
		MarshallingContext mctx = (MarshallingContext)ctx;
		// Namespace index 3 is declared under prefix ns1, and the element is in index 0.
		mctx.startTagNamespaces(0, "MediaLink", new int[]{3}, new String[]{"ns1"});
		// Attributes must be written before closeStartContent, while the start tag is still open.
		com.evtavan.farelogix.ndc.MediaLink.JiBX_farelogix_ndc_marshalAttr_1_0(value, (MarshallingContext)ctx);
		mctx.closeStartContent();
		com.evtavan.farelogix.ndc.MediaLink.JiBX_farelogix_ndc_marshal_1_0(value, (MarshallingContext)ctx);
		mctx.endTag(0, "MediaLink");
		// Undoes the namespace push made at the start of marshal.
		ctx.popNamespaces();
	}
}
