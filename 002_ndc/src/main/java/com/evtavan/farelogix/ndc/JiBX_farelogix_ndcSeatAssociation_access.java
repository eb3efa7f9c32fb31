/*
 * Maps SeatAssociation to and from a SeatAssociation element that holds only child content, using
 * the JiBX runtime. Reading steps past the start tag, fills the object from the body through the
 * class's static helper, and consumes the end tag. Writing opens the tag for content, writes the
 * body through the matching helper, and closes the tag, all inside a pushed namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeatAssociation_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		return _ictx.isAt(null, "SeatAssociation");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		// A caller-supplied object is filled in place; only null makes a new one.
		if (old == null) {
			old = SeatAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) _ictx);
		}
		SeatAssociation o = (SeatAssociation)old;
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "SeatAssociation");
		// Unmarshal body of element
		o = SeatAssociation.JiBX_farelogix_ndc_unmarshal_1_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "SeatAssociation");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		SeatAssociation o = (SeatAssociation)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "SeatAssociation", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
		SeatAssociation.JiBX_farelogix_ndc_marshal_1_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).endTag(0, "SeatAssociation");
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		// Matches only the exact, case-sensitive, fully qualified class name.
		if(!uri.equals("com.evtavan.farelogix.ndc.SeatAssociation"))
			return false;
		return true;
	}
}
