/*
 * Converts between SeatMapMetadata objects and SeatMapMetadata elements through the JiBX runtime,
 * using the type's _2_0 family of static helpers for creation, attributes and body. Reading and
 * writing share one order: attributes at the start tag, then body content, then the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeatMapMetadata_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		return _ictx.isAt(null, "SeatMapMetadata");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		if (old == null) {
			// A new object is built only when no existing one was passed in, through the same _2_0
			// helper family used below.
			old = SeatMapMetadata.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext) _ictx);
		}
		SeatMapMetadata o = (SeatMapMetadata)old;
		((UnmarshallingContext)_ictx).parseToStartTag(null, "SeatMapMetadata");
		// Reading the attributes here, before parsePastStartTag, is required; once the parser is
		// past the start tag, they can no longer be read.
		o = SeatMapMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "SeatMapMetadata");
		// Unmarshal body of element
		o = SeatMapMetadata.JiBX_farelogix_ndc_unmarshal_2_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "SeatMapMetadata");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		SeatMapMetadata o = (SeatMapMetadata)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "SeatMapMetadata", new int[] { 3 }, new String[] { "ns1" });
		// The attribute helper must run before closeStartContent, which ends the start tag.
		SeatMapMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).closeStartContent();
		SeatMapMetadata.JiBX_farelogix_ndc_marshal_2_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).endTag(0, "SeatMapMetadata");
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		if(!uri.equals("com.evtavan.farelogix.ndc.SeatMapMetadata"))
			return false;
		return true;
	}
}
