/*
 * Reads and writes the unqualified XML element ReservationsDateTime, which has no attributes, for
 * ReservationsDateTime objects. This class puts the parser or writer on the element's tags. The
 * class's static newinstance, unmarshal and marshal routines handle only what lies between those
 * tags.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesReservationsDateTime_access
implements IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "ReservationsDateTime");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		if (obj == null) {
			obj = ReservationsDateTime.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		// The context is cast to the runtime implementation class because the static routines take
		// UnmarshallingContext rather than the interface; any other implementation would fail the
		// cast.
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		ReservationsDateTime obj_in = (ReservationsDateTime) obj;
		a_ctx.parsePastStartTag(null, "ReservationsDateTime");
		ReservationsDateTime obj_out = ReservationsDateTime
			.JiBX_binding_CommonTypes_unmarshal_1_0(obj_in, a_ctx);
		a_ctx.parsePastCurrentEndTag(null, "ReservationsDateTime");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		ReservationsDateTime objv = (ReservationsDateTime) obj;
		ctx.startTag(0, "ReservationsDateTime");
		ReservationsDateTime.JiBX_binding_CommonTypes_marshal_1_0(objv,
					ctx);
		ctx.endTag(0, "ReservationsDateTime");
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		// Yields true only for the exact name
		// com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime; a null name throws
		// NullPointerException.
		return !mapName
			.equals("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime")
			? false
			: true;
	}
	
}
