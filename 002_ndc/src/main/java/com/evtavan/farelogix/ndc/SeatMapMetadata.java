/*
 * Binds a seat-map metadata element to and from XML through the JiBX runtime, and adds no data of
 * its own to MetadataObjectBaseType. Each static read or write step pushes the instance onto the
 * context's object stack, hands the attribute or content work to the matching base-type step, and
 * then pops it. The instance methods marshal and unmarshal look up the handler registered under
 * the class name and let it run those steps.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SeatMapMetadata extends com.evtavan.farelogix.ndc.MetadataObjectBaseType implements Serializable,
	IUnmarshallable,IMarshallable
{
	public SeatMapMetadata() {
	}

	/**
	 * Names, between pipe marks, the binding factory this class belongs to, which the JiBX runtime
	 * reads to find its bindings.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Returns the caller's instance when one is given, so reading can fill an existing object;
	 * only a null argument creates a fresh one.
	 */
	public static SeatMapMetadata JiBX_farelogix_ndc_newinstance_2_0(SeatMapMetadata a_instance,
		UnmarshallingContext ctx) throws JiBXException {
		if (a_instance == null) {
			a_instance = new SeatMapMetadata();
		}
		return a_instance;
	}

	public static SeatMapMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(SeatMapMetadata a_instance,
		UnmarshallingContext ctx) throws JiBXException {

		// Push and pop must pair up so the base step sees this object as current; an exception
		// from the base step leaves before the pop runs.
		ctx.pushTrackedObject(a_instance);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				a_instance, ctx);
		ctx.popObject();
		return a_instance;
	}

	public static SeatMapMetadata JiBX_farelogix_ndc_unmarshal_2_0(SeatMapMetadata a_instance,
		UnmarshallingContext ctx) throws JiBXException {

		ctx.pushObject(a_instance);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_unmarshal_1_0(
				a_instance, ctx);
		ctx.popObject();
		return a_instance;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadata").unmarshal(
			this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.SeatMapMetadata";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(SeatMapMetadata a_object,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(a_object);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_marshalAttr_1_0(a_object,
				ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(SeatMapMetadata a_object,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(a_object);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_marshal_1_0(a_object,
				ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatMapMetadata").marshal(this,
			ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.SeatMapMetadata";
	}
}
