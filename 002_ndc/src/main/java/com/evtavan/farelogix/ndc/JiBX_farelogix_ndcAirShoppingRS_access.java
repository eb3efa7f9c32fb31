/*
 * Handles the AirShoppingRS element for the JiBX runtime, turning it into an AirShoppingRS object
 * and back. Both directions split the work between attributes and child content and call a static
 * method on AirShoppingRS for each. Both also depend, through casts, on the concrete
 * UnmarshallingContext and MarshallingContext classes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirShoppingRS_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

		return ictx.isAt(null, "AirShoppingRS");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

		AirShoppingRS inst;
		// A caller may pass an existing object to fill; a new AirShoppingRS is built only when
		// none is given.
		if (obj == null) {
			inst = AirShoppingRS.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
		} else {
			inst = (AirShoppingRS)obj;
		}
		UnmarshallingContext uctx = (UnmarshallingContext)ictx;
		uctx.parseToStartTag(null, "AirShoppingRS");
		inst = AirShoppingRS.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, uctx);
		uctx.parsePastStartTag(null, "AirShoppingRS");
		// Reads the nested content, which requires the parser to be already past the start tag.
		inst = AirShoppingRS.JiBX_farelogix_ndc_unmarshal_1_0(inst, uctx);
		uctx.parsePastCurrentEndTag(null, "AirShoppingRS");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		AirShoppingRS inst = (AirShoppingRS)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "AirShoppingRS", new int[] { 3 }, new String[] { "ns1" });
		AirShoppingRS.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		AirShoppingRS.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "AirShoppingRS");
		// Must pair with pushNamespaces so that later output uses the enclosing namespace set
		// again.
		ictx.popNamespaces();
	}

	public final boolean isExtension(String mapping) {

		if (!mapping.equals("com.evtavan.farelogix.ndc.AirShoppingRS")) {
			return false;
		} else {
			return true;
		}
	}

}
