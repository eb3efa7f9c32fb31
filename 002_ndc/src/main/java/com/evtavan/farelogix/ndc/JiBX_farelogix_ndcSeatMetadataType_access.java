/*
 * Maps SeatMetadataType to and from a SeatMetadata element that has attributes and content, using
 * the JiBX runtime. unmarshal takes an existing object or makes one, reads the attributes while on
 * the start tag, reads the body, then consumes the end tag. marshal writes the start tag,
 * attributes, body and end tag in that order. All type-specific work lives in SeatMetadataType's
 * static _2_0 helpers.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeatMetadataType_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		// Detection uses the element name SeatMetadata, which differs from the class name.
		return _ictx.isAt(null, "SeatMetadata");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		if (old == null) {
			old = SeatMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext) _ictx);
		}
		SeatMetadataType o = (SeatMetadataType)old;
		((UnmarshallingContext)_ictx).parseToStartTag(null, "SeatMetadata");
		// Placed between parseToStartTag and parsePastStartTag because attributes can be read only
		// there.
		o = SeatMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "SeatMetadata");
		// Unmarshal body of element
		o = SeatMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "SeatMetadata");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		SeatMetadataType o = (SeatMetadataType)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "SeatMetadata", new int[] { 3 }, new String[] { "ns1" });
		SeatMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).closeStartContent();
		SeatMetadataType.JiBX_farelogix_ndc_marshal_2_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).endTag(0, "SeatMetadata");
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		// Returns true only for the exact fully qualified name of SeatMetadataType.
		if(!uri.equals("com.evtavan.farelogix.ndc.SeatMetadataType"))
			return false;
		return true;
	}
}
