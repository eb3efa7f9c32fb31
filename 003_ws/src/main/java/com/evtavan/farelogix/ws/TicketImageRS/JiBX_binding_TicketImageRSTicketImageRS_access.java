package com.evtavan.farelogix.ws.TicketImageRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Marshaller and unmarshaller for the TicketImageRS root element, with no namespace.
 */
public class JiBX_binding_TicketImageRSTicketImageRS_access implements IUnmarshaller, IMarshaller {

	/**
	 * Test object present.
	 * 
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if at start tag, <code>false</code> if not
	 */
	public final boolean isPresent(final IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		// Only the element name is checked, and the namespace is null.
		return ictx.isAt(null, "TicketImageRS");
	}

	/**
	 * Unmarshal object.
	 * 
	 * @param obj
	 * @param ictx unmarshalling context
	 * @return unmarshalled object
	 * @throws JiBXException
	 */
	public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS target = (com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS) obj;
		// Creates a new response only when the caller passed none; a passed object is filled in
		// place.
		if (target == null) {
			target = com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS.JiBX_binding_TicketImageRS_newinstance_1_0(
					target, (UnmarshallingContext) ictx);
		}
		((UnmarshallingContext) ictx).parseToStartTag(null, "TicketImageRS");
		// Attributes must be read between parseToStartTag and parsePastStartTag, while the parser
		// is still on the start tag.
		target = com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS.JiBX_binding_TicketImageRS_unmarshalAttr_1_0(
				target, (UnmarshallingContext) ictx);
		((UnmarshallingContext) ictx).parsePastStartTag(null, "TicketImageRS");

		// Child elements are read after the start tag is consumed, and the end tag is required
		// afterwards.
		target = com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS.JiBX_binding_TicketImageRS_unmarshal_1_0(target,
				(UnmarshallingContext) ictx);

		((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "TicketImageRS");
		return target;
	}

	/**
	 * Marshal object.
	 * 
	 * @param obj
	 * @param octx marshalling context
	 * @throws JiBXException
	 */
	public final void marshal(Object obj, IMarshallingContext octx) throws org.jibx.runtime.JiBXException {
		// Namespaces pushed here must be popped after the end tag.
		octx.pushNamespaces(
				"com.evtavan.farelogix.ws.TicketImageRS.JiBX_binding_TicketImageRSFactory");

		com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS target = (com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS) obj;
		MarshallingContext mctx = (MarshallingContext) octx;
		// Attributes have to be written before closeStartContent closes the start tag; child
		// content follows it.
		mctx.startTagAttributes(0, "TicketImageRS");
		com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS.JiBX_binding_TicketImageRS_marshalAttr_1_0(target, mctx);

		mctx.closeStartContent();
		com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS.JiBX_binding_TicketImageRS_marshal_1_0(target, mctx);

		mctx.endTag(0, "TicketImageRS");
		octx.popNamespaces();
	}

	/**
	 * Check instance type.
	 * 
	 * @param uri class name
	 * @return <code>true</code> if the name is this mapped class
	 */
	public final boolean isExtension(String uri) {
		// True only for the exact TicketImageRS class name.
		return !uri.equals("com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS") ? false : true;
	}
}
