/*
 * Binds a seat metadata element to and from XML through the JiBX runtime: the base metadata
 * content followed by an optional SeatStatus text element. Both reading and writing run the
 * matching MetadataObjectBaseType step before they handle SeatStatus, so the child element always
 * comes after the base content in the document. The two test methods tell a caller whether the
 * parser is positioned at attributes or content this mapping can read.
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

public class SeatMetadataType extends com.evtavan.farelogix.ndc.MetadataObjectBaseType
	implements Serializable, IUnmarshallable,IMarshallable
{
	public SeatMetadataType() {
	}

	public String getSeatStatus() {
		return seatStatus;
	}

	public void setSeatStatus(String seatStatus) {
		this.seatStatus = seatStatus;
	}

	/**
	 * Null stands for an absent element: a missing SeatStatus is read as null, and a null value is
	 * not written.
	 */
	private String seatStatus;

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public static SeatMetadataType JiBX_farelogix_ndc_newinstance_2_0(SeatMetadataType a_instance,
		UnmarshallingContext ctx) throws JiBXException {
		if (a_instance == null) {
			a_instance = new SeatMetadataType();
		}
		return a_instance;
	}

	public static SeatMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(SeatMetadataType a_instance,
		UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(a_instance);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				a_instance, ctx);
		ctx.popObject();
		return a_instance;
	}

	public static SeatMetadataType JiBX_farelogix_ndc_unmarshal_2_0(SeatMetadataType a_instance,
		UnmarshallingContext ctx) throws JiBXException {

		ctx.pushObject(a_instance);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_unmarshal_1_0(
				a_instance, ctx);
		// With a null default, a missing SeatStatus element yields null instead of failing. Moving
		// this above the base step would expect SeatStatus before the base content.
		a_instance.setSeatStatus(ctx.parseElementText(null, "SeatStatus", null));
		ctx.popObject();
		return a_instance;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadataType").unmarshal(this,
			ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.SeatMetadataType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(SeatMetadataType a_object,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(a_object);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_marshalAttr_1_0(a_object,
				ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(SeatMetadataType a_object,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(a_object);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_marshal_1_0(a_object,
				ctx);
		// Skipping null keeps absence stable on a round trip: a null status writes no element and
		// reads back as null.
		if (a_object.getSeatStatus() != null) {
			// Namespace index 0 writes the element without a namespace, matching the null
			// namespace used when it is read.
			ctx.element(0, "SeatStatus", a_object.getSeatStatus());
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatMetadataType").marshal(this,
			ctx);
	}

	public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
		throws JiBXException {
		// This type adds no attributes, so the attribute test is the base type's alone.
		return com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
	}

	public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
		throws JiBXException {
		// True when the base type's content starts here or, failing that, when the parser sits on
		// SeatStatus, so an element holding only a status still counts as this type.
		return com.evtavan.farelogix.ndc.MetadataObjectBaseType
			.JiBX_farelogix_ndc_test_1_0(ctx) || ctx.isAt(
			null, "SeatStatus");
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.SeatMetadataType";
	}
}
