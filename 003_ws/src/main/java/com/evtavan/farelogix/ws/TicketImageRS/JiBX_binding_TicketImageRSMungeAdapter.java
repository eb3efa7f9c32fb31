package com.evtavan.farelogix.ws.TicketImageRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that move the two repeated child lists of TicketImageRS between XML and Java
 * lists, one element per list entry.
 */
public abstract class JiBX_binding_TicketImageRSMungeAdapter {
	/**
	 * Test object present.
	 * 
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if a source attributes element is present
	 */
	public static boolean JiBX_binding_TicketImageRS_test_1_0(final UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ((org.jibx.runtime.IUnmarshallingContext) ictx)
				.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").isPresent(ictx);
	}

	/**
	 * List factory method.
	 * 
	 * @param old existing object
	 * @param ictx unmarshalling context
	 * @return list object
	 */
	public static java.util.List JiBX_binding_TicketImageRS_newinstance_1_0(final java.util.List old,
			final UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		// A list already on the target is reused and appended to, so unmarshalling into an
		// existing object keeps its earlier entries.
		if (old != null) {
			return old;
		}
		return new java.util.ArrayList();
	}

	/**
	 * Add items to collection.
	 * 
	 * @param co collection object
	 * @param ictx unmarshalling context
	 */
	public static java.util.List JiBX_binding_TicketImageRS_unmarshal_1_0(final java.util.List co,
			final UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		// The list is pushed as the current object while its items are read and popped afterwards,
		// so the push and pop must stay paired.
		ictx.pushTrackedObject(co);
		// Reads every consecutive SourceStdAttributes element; the loop stops at the first other
		// element, so entries must be contiguous.
		while (((org.jibx.runtime.IUnmarshallingContext) ictx)
				.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").isPresent(ictx)) {
					// Each item is unmarshalled fresh with a null target, never into an existing
					// list entry.
					co.add((SourceStdAttributes) ((org.jibx.runtime.IUnmarshallingContext) ictx)
							.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes")
							.unmarshal(null, ictx));
		}
		ictx.popObject();
		return co;
	}

	/**
	 * Test object present.
	 * 
	 * @param ictx unmarshalling context
	 * @return <code>true</code> if a ticket image element is present
	 */
	public static boolean JiBX_binding_TicketImageRS_test_1_1(final UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ((org.jibx.runtime.IUnmarshallingContext) ictx)
				.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage").isPresent(ictx);
	}

	/**
	 * Add items to collection.
	 * 
	 * @param co collection object
	 * @param ictx unmarshalling context
	 */
	public static java.util.List JiBX_binding_TicketImageRS_unmarshal_1_1(final java.util.List co,
			final UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(co);
		// Same as the SourceStdAttributes loop: reads consecutive TicketImage elements until
		// another element appears.
		while (((org.jibx.runtime.IUnmarshallingContext) ictx)
				.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage").isPresent(ictx)) {
			co.add((TicketImage) ((org.jibx.runtime.IUnmarshallingContext) ictx)
					.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage")
					.unmarshal(null, ictx));
		}
		ictx.popObject();
		return co;
	}

	/**
	 * Marshal collection contents.
	 * 
	 * @param co collection object
	 * @param ictx marshalling context
	 */
	public static void JiBX_binding_TicketImageRS_marshal_1_1(final java.util.List co, final MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(co);
		// Every entry is cast, so a list holding anything but SourceStdAttributes fails with a
		// ClassCastException; an empty list writes nothing.
		for (java.util.Iterator iter = co.iterator(); iter.hasNext();) {
			SourceStdAttributes obj = (SourceStdAttributes) iter.next();
			((org.jibx.runtime.IMarshallingContext) ictx)
					.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").marshal(obj, ictx);
		}
		ictx.popObject();
	}

	/**
	 * Marshal collection contents.
	 * 
	 * @param co collection object
	 * @param ictx marshalling context
	 */
	public static void JiBX_binding_TicketImageRS_marshal_1_2(final java.util.List co, final MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(co);
		// Entries must all be TicketImage; a null entry is handed to the marshaller unchanged.
		for (java.util.Iterator iter = co.iterator(); iter.hasNext();) {
			TicketImage obj = (TicketImage) iter.next();
			((org.jibx.runtime.IMarshallingContext) ictx)
					.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage").marshal(obj, ictx);
		}
		ictx.popObject();
	}
}
