/*
 * Maps SeatItemType to and from a SeatItem element that has both attributes and content, using the
 * JiBX runtime. unmarshal reads the attributes at the start tag, then the body, then the end tag,
 * each through a static helper on SeatItemType. marshal writes them in the same order between
 * pushNamespaces and popNamespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeatItemType_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		// The class name and the element name differ, so detection relies on the SeatItem tag with
		// no namespace URI.
		return _ictx.isAt(null, "SeatItem");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		if (old == null) {
			old = SeatItemType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) _ictx);
		}
		SeatItemType o = (SeatItemType)old;
		((UnmarshallingContext)_ictx).parseToStartTag(null, "SeatItem");
		// Attributes can be read only between parseToStartTag and parsePastStartTag.
		o = SeatItemType.JiBX_farelogix_ndc_unmarshalAttr_1_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "SeatItem");
		// Unmarshal body of element
		o = SeatItemType.JiBX_farelogix_ndc_unmarshal_1_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "SeatItem");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		SeatItemType o = (SeatItemType)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "SeatItem", new int[] { 3 }, new String[] { "ns1" });
		SeatItemType.JiBX_farelogix_ndc_marshalAttr_1_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).closeStartContent();
		SeatItemType.JiBX_farelogix_ndc_marshal_1_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).endTag(0, "SeatItem");
		// Pairs with the push at the top; skipping it would leave the factory's namespace table
		// active for later output.
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		if(!uri.equals("com.evtavan.farelogix.ndc.SeatItemType"))
			return false;
		return true;
	}
}
