/*
 * Binds a fare element to and from XML through the JiBX runtime, holding a required fare code, an
 * optional fare detail and an optional refs attribute. Unmarshalling runs in two passes on one
 * instance. First the attribute hook reads refs while the start tag is current, then the content
 * hook reads the child elements, each through the unmarshaller registered under its class name.
 * Marshalling follows the same order, writing attributes before content. The instance-level
 * marshal and unmarshal methods look up this class's own handler by name, so that handler must be
 * reachable through the factory named in the binding-list constant.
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

public class FareType
	implements Serializable, IUnmarshallable, IMarshallable {
	private FareCode fareCode;
	private FareDetailType fareDetail;
	private String refs;

	public FareCode getFareCode() {
		return fareCode;
	}

	public void setFareCode(FareCode target) {
		fareCode = target;
	}

	public FareDetailType getFareDetail() {
		return fareDetail;
	}

	public void setFareDetail(FareDetailType target) {
		fareDetail = target;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String target) {
		refs = target;
	}

	/**
	 * Returns the given instance when there is one, so unmarshalling can refill an existing
	 * object; only a null argument creates a new FareType.
	 */
	public static FareType JiBX_farelogix_ndc_newinstance_1_0(
		FareType instance,
		UnmarshallingContext ctx)
		throws JiBXException {
		if (instance == null) {
			return new FareType();
		} else {
			return instance;
		}
	}

	public static FareType JiBX_farelogix_ndc_unmarshalAttr_1_0(
		FareType instance,
		UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(instance);
		// The null default means an absent refs attribute sets the field to null, clearing any
		// value left on a reused instance.
		instance.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return instance;
	}

	public static FareType JiBX_farelogix_ndc_unmarshal_1_0(
		FareType instance,
		UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(instance);
		// Fare code is read with no presence check, so its element must come first; its
		// unmarshaller gets the current value so an existing FareCode can be refilled.
		instance.setFareCode(
			((FareCode) ((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.evtavan.farelogix.ndc.FareCode")
					.unmarshal(instance.getFareCode(), ctx)));
		// Fare detail is optional: when the next element is not one its unmarshaller recognizes,
		// the field is set to null rather than kept from a reused instance.
		instance.setFareDetail(
			(((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType")
					.isPresent(ctx))
				? ((FareDetailType) ((IUnmarshallingContext) ctx)
						.getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType")
						.unmarshal(instance.getFareDetail(), ctx))
				: null);
		ctx.popObject();
		return instance;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx
			.getUnmarshaller("com.evtavan.farelogix.ndc.FareType")
			.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.FareType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(
		FareType instance,
		MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(instance);
		if (instance.getRefs() != null) {
			ctx.attribute(0, "refs", instance.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(
		FareType instance,
		MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(instance);
		FareCode code = instance.getFareCode();
		((IMarshallingContext) ctx)
			.getMarshaller("com.evtavan.farelogix.ndc.FareCode")
			.marshal(code, ctx);
		// Fare detail is written only when set, matching the optional read in the unmarshal hook.
		if (instance.getFareDetail() != null) {
			FareDetailType detail = instance.getFareDetail();
			((IMarshallingContext) ctx)
				.getMarshaller("com.evtavan.farelogix.ndc.FareDetailType")
				.marshal(detail, ctx);
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx
			.getMarshaller("com.evtavan.farelogix.ndc.FareType")
			.marshal(this, ctx);
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "refs");
	}

	/**
	 * True when the current element starts either child, so content holding only a fare detail
	 * still counts as present.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ((((IUnmarshallingContext) ctx)
				.getUnmarshaller("com.evtavan.farelogix.ndc.FareCode")
				.isPresent(ctx)
			|| ((IUnmarshallingContext) ctx)
				.getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType")
				.isPresent(ctx))
			? true
			: false);
	}

	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FareType";
	}
}
