/*
 * Reads and writes the WaiverCode XML element for the JiBX runtime, serving as both its marshaller
 * and unmarshaller. This class handles only the element's start and end tags and hands the
 * contents to WaiverCode's static binding helpers, so the two sides must stay in step.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesWaiverCode_access implements
		IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		// Matches the current start tag against "WaiverCode" with no namespace, without consuming
		// it.
		return ctx.isAt(null, "WaiverCode");
	}

	public final Object unmarshal(Object a_obj, IUnmarshallingContext ctx)
			throws JiBXException {
		// A caller may pass an existing object to fill; only a null argument leads to a new
		// instance.
		if (a_obj == null) a_obj = WaiverCode
				.JiBX_binding_CommonTicketingTypes_newinstance_1_0((WaiverCode) a_obj,(UnmarshallingContext) ctx);
		WaiverCode obj = (WaiverCode) a_obj;

		((UnmarshallingContext) ctx).parsePastStartTag(null, "WaiverCode");

		obj = WaiverCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj,
				(UnmarshallingContext) ctx);

		((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "WaiverCode");

		return obj;
	}

	public final void marshal(Object a_obj, IMarshallingContext ctx)
			throws JiBXException {
		// The namespaces pushed here are restored by the matching popNamespaces call at the end.
		ctx.pushNamespaces(
				"com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");

		WaiverCode obj = (WaiverCode) a_obj;
		((MarshallingContext) ctx).startTag(0, "WaiverCode");
		WaiverCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj, (MarshallingContext) ctx);
		((MarshallingContext) ctx).endTag(0, "WaiverCode");

		ctx.popNamespaces();
	}

	/**
	 * True only for the exact fully qualified WaiverCode class name.
	 */
	public final boolean isExtension(String target) {
		return (target
				.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode")) ? true
				: false;
	}
}
