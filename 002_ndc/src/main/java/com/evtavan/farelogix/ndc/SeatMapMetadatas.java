/*
 * Holds a list of SeatMapMetadata entries and binds it to XML through the JiBX runtime. Reading
 * pushes this object, passes the current list through the munge adapter's newinstance_1_0 and
 * unmarshal_1_345 steps, and stores the list that comes back through the setter. Writing hands the
 * list to the adapter's marshal_1_345. The class writes no element or attribute itself; the
 * adapter steps do all the list work.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SeatMapMetadatas implements Serializable, IUnmarshallable,
		IMarshallable {
	public SeatMapMetadatas() {
	}

	/**
	 * Returns the field itself rather than a copy, so changes a caller makes to the list show up
	 * in what is later written.
	 */
	public List<SeatMapMetadata> getSeatMapMetadataList() {
		return seatMapMetadataList;
	}

	/**
	 * Accepts any list, null included; a later read replaces the field with whatever list the
	 * adapter returns.
	 */
	public void setSeatMapMetadataList(
			List<SeatMapMetadata> seatMapMetadataList) {
		this.seatMapMetadataList = seatMapMetadataList;
	}

	/**
	 * Starts as an empty list, so a new object can be filled or written without a prior setter
	 * call.
	 */
	private List<SeatMapMetadata> seatMapMetadataList = new ArrayList();

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public static SeatMapMetadatas JiBX_farelogix_ndc_newinstance_1_0(
			SeatMapMetadatas a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		if (a_instance == null) {
			a_instance = new SeatMapMetadatas();
		}
		return a_instance;
	}

	public static SeatMapMetadatas JiBX_farelogix_ndc_unmarshal_1_0(
			SeatMapMetadatas a_instance, UnmarshallingContext ctx)
			throws JiBXException {

		ctx.pushTrackedObject(a_instance);
		a_instance
				.setSeatMapMetadataList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_345(
						com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
								a_instance.getSeatMapMetadataList(), ctx),
						ctx));
		ctx.popObject();
		return a_instance;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// The class name string is the key under which this mapping's handler is registered;
		// JiBX_getName returns the same string, and a mismatch would find no handler.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").unmarshal(
				this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.SeatMapMetadatas";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(
			SeatMapMetadatas a_object, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(a_object);
		com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_marshal_1_345(a_object
						.getSeatMapMetadataList(), ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").marshal(this,
				ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.SeatMapMetadatas";
	}
}
