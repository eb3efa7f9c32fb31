/*
 * Reads and writes AirShopFlightSpecificType objects as FlightSpecific XML elements via the JiBX
 * runtime. No attributes are handled: input steps straight past the start tag and output closes
 * the start tag at once. Only child content passes through, handled by static methods of
 * AirShopFlightSpecificType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirShopFlightSpecificType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

		return ictx.isAt(null, "FlightSpecific");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

		AirShopFlightSpecificType inst;
		if (obj == null) {
			inst = AirShopFlightSpecificType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
		} else {
			inst = (AirShopFlightSpecificType)obj;
		}
		UnmarshallingContext uctx = (UnmarshallingContext)ictx;
		// There is no attribute step here, so the start tag is consumed directly and attributes on
		// it are not mapped into the object.
		uctx.parsePastStartTag(null, "FlightSpecific");
		inst = AirShopFlightSpecificType.JiBX_farelogix_ndc_unmarshal_1_0(inst, uctx);
		uctx.parsePastCurrentEndTag(null, "FlightSpecific");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		AirShopFlightSpecificType inst = (AirShopFlightSpecificType)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The start tag is closed in the same chained call, since nothing is written as
		// attributes.
		ctx.startTagNamespaces(0, "FlightSpecific", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
		AirShopFlightSpecificType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "FlightSpecific");
		ictx.popNamespaces();
	}

	public final boolean isExtension(String mapping) {

		// A null mapping throws NullPointerException because equals is called on it.
		if (!mapping.equals("com.evtavan.farelogix.ndc.AirShopFlightSpecificType")) {
			return false;
		} else {
			return true;
		}
	}

}
