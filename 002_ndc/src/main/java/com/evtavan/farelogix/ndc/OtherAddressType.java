/*
 * Carries a label and an address value and maps them to two child elements, Label and
 * OtherAddressValue, through static JiBX helper methods. It has no instance marshal or unmarshal
 * entry points, so it is read and written only by binding code that calls these static methods
 * directly.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OtherAddressType implements Serializable {
	private String label;
	private String otherAddressValue;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getOtherAddressValue() {
		return this.otherAddressValue;
	}

	public void setOtherAddressValue(String otherAddressValue) {
		this.otherAddressValue = otherAddressValue;
	}

	public static OtherAddressType JiBX_farelogix_ndc_newinstance_1_0(OtherAddressType a_instance, UnmarshallingContext ctx) throws JiBXException
	{
		if (a_instance == null) {
			a_instance = new OtherAddressType();
		}
		return a_instance;
	}

	public static OtherAddressType JiBX_farelogix_ndc_unmarshal_1_0(OtherAddressType a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(a_instance);
		// The two-argument form takes no default, so both Label and OtherAddressValue are required
		// and must come in this order.
		a_instance.setLabel(ctx.parseElementText(null, "Label"));
		a_instance.setOtherAddressValue(ctx.parseElementText(null, "OtherAddressValue"));
		ctx.popObject();
		return a_instance;
	}

	/**
	 * Returns true when the parser is at either child element, which tells a caller that this
	 * content is present.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return (ctx.isAt(null, "Label")) || (ctx.isAt(null, "OtherAddressValue"));
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(OtherAddressType a_instance, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(a_instance);
		// Both elements are written on every call because neither getter is checked for null. The
		// context returned by the first write carries the second.
		MarshallingContext mctx = ctx;
		mctx = mctx.element(0, "Label", a_instance.getLabel());
		mctx.element(0, "OtherAddressValue", a_instance.getOtherAddressValue());
		ctx.popObject();
	}

	}
