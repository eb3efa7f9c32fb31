package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Handles the element MediaMetadata for the class MediaMetadataType. The element name and the
 * class name differ, so both must be kept in step with the binding.
 */
public class JiBX_farelogix_ndcMediaMetadataType_access
 implements IUnmarshaller, IMarshaller
{
	
	/**
	 * Test if this unmarshaller can be used to start unmarshalling.
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if can start, <code>false</code> if cannot
	 */
	public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		// Checks for the element name MediaMetadata, not the class name.
		return ictx.isAt(null, "MediaMetadata");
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
		
		// New instances come from the _2_0 factory, and the attribute and content calls below also
		// use _2_0. A mismatched suffix would call a different generated binding.
		if (obj == null) {
			// create new object instance
			obj = com.evtavan.farelogix.ndc.MediaMetadataType.JiBX_farelogix_ndc_newinstance_2_0
				(null, (UnmarshallingContext)ctx);
		}
		
		// unmarshal object from XML document
		MediaMetadataType value = (MediaMetadataType)obj;
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		// Parsing halts at the start tag so the attributes can still be read from it.
		ictx.parseToStartTag(null, "MediaMetadata");
		value = com.evtavan.farelogix.ndc.MediaMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(value, (UnmarshallingContext)ctx);
		// Parsing advances into the content only after the attribute pass has finished.
		ictx.parsePastStartTag(null, "MediaMetadata");
		value = com.evtavan.farelogix.ndc.MediaMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(value, (UnmarshallingContext)ctx);
		ictx.parsePastCurrentEndTag(null, "MediaMetadata");
		return value;
	}

	public final boolean isExtension(String uri) {
		// The extension check uses the class name MediaMetadataType, not the element name, and a
		// null uri throws.
		return uri.equals("com.evtavan.farelogix.ndc.MediaMetadataType");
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
		MediaMetadataType value = (MediaMetadataType)obj;
		MarshallingContext mctx = (MarshallingContext)ctx;
		mctx.startTagNamespaces(0, "MediaMetadata", new int[]{3}, new String[]{"ns1"});
		// Attributes are written while the start tag is still open, before it is closed on the
		// next line.
		com.evtavan.farelogix.ndc.MediaMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(value, (MarshallingContext)ctx);
		mctx.closeStartContent();
		com.evtavan.farelogix.ndc.MediaMetadataType.JiBX_farelogix_ndc_marshal_2_0(value, (MarshallingContext)ctx);
		mctx.endTag(0, "MediaMetadata");
		// Pops the namespaces pushed at the top of marshal.
		ctx.popNamespaces();
	}
}
