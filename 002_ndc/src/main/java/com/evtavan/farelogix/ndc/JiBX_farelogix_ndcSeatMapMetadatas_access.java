/*
 * Maps SeatMapMetadatas to and from a SeatMapMetadatas element that carries child content and no
 * attributes, using the JiBX runtime. Parsing moves past the start tag, fills the object through
 * its static body helper, and consumes the end tag. Writing opens the tag for content, emits the
 * body, and closes the tag inside a pushed namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeatMapMetadatas_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		// True when the parser is at a SeatMapMetadatas start tag with no namespace URI.
		return _ictx.isAt(null, "SeatMapMetadatas");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		if (old == null) {
			old = SeatMapMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) _ictx);
		}
		SeatMapMetadatas o = (SeatMapMetadatas)old;
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "SeatMapMetadatas");
		// Unmarshal body of element
		o = SeatMapMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "SeatMapMetadatas");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		// No attribute helper is called, so the start tag below is closed for content in the same
		// statement.
		SeatMapMetadatas o = (SeatMapMetadatas)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "SeatMapMetadatas", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
		SeatMapMetadatas.JiBX_farelogix_ndc_marshal_1_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).endTag(0, "SeatMapMetadatas");
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		if(!uri.equals("com.evtavan.farelogix.ndc.SeatMapMetadatas"))
			return false;
		return true;
	}
}
