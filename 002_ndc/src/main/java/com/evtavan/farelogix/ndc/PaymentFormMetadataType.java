/*
 * Extends MetadataObjectBaseType with four optional text elements for a payment form: a customer
 * file reference, an extended payment code, free text and a corporate contract code. It binds them
 * to XML through the JiBX runtime. Each read and write step first runs the base type's matching
 * step on the same object, so the base attributes and elements come before this type's own. The
 * four elements then follow in a fixed order. The two test methods report whether the current
 * position holds attributes or elements that either level could read.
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

public class PaymentFormMetadataType extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {

	private java.lang.String customerFileReference;

	private java.lang.String extendedPaymentCode;

	private java.lang.String text;

	private java.lang.String corporateContractCode;

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public PaymentFormMetadataType() {
		super();
	}

	public java.lang.String getCustomerFileReference() {
		return customerFileReference;
	}

	public void setCustomerFileReference(java.lang.String customerFileReference) {
		this.customerFileReference = customerFileReference;
	}

	public java.lang.String getExtendedPaymentCode() {
		return extendedPaymentCode;
	}

	public void setExtendedPaymentCode(java.lang.String extendedPaymentCode) {
		this.extendedPaymentCode = extendedPaymentCode;
	}

	public java.lang.String getText() {
		return text;
	}

	public void setText(java.lang.String text) {
		this.text = text;
	}

	public java.lang.String getCorporateContractCode() {
		return corporateContractCode;
	}

	public void setCorporateContractCode(java.lang.String corporateContractCode) {
		this.corporateContractCode = corporateContractCode;
	}

	/**
	 * Reuses the given object and creates one only when obj is null.
	 */
	public static PaymentFormMetadataType JiBX_farelogix_ndc_newinstance_2_0(PaymentFormMetadataType obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) obj = new PaymentFormMetadataType();
		return obj;
	}

	public static PaymentFormMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(PaymentFormMetadataType obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// This type adds no attributes, so only the base type's attributes are read.
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public static PaymentFormMetadataType JiBX_farelogix_ndc_unmarshal_2_0(PaymentFormMetadataType obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The base type's elements are read first from the same stream position, because they
		// precede this type's elements in the XML.
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		// Each of the four elements is optional and yields null when absent. They are matched only
		// in this order.
		obj.setCustomerFileReference(ctx.parseElementText(null, "CustomerFileReference", null));
		obj.setExtendedPaymentCode(ctx.parseElementText(null, "ExtendedPaymentCode", null));
		obj.setText(ctx.parseElementText(null, "Text", null));
		obj.setCorporateContractCode(ctx.parseElementText(null, "CorporateContractCode", null));
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadataType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.PaymentFormMetadataType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(PaymentFormMetadataType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// Only the base attributes are written, mirroring the read side.
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(PaymentFormMetadataType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext mctx = ctx;
		// The base elements are written first and receive ctx directly. mctx carries the chained
		// result of each element() call that follows.
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		// Each of the four elements is written only when non-null, in the same order they are
		// read.
		if (obj.getCustomerFileReference() != null)
			mctx = mctx.element(0, "CustomerFileReference", obj.getCustomerFileReference());
		if (obj.getExtendedPaymentCode() != null)
			mctx = mctx.element(0, "ExtendedPaymentCode", obj.getExtendedPaymentCode());
		if (obj.getText() != null) mctx = mctx.element(0, "Text", obj.getText());
		if (obj.getCorporateContractCode() != null)
			mctx.element(0, "CorporateContractCode", obj.getCorporateContractCode());
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadataType").marshal(this, ctx);
	}

	/**
	 * Delegates entirely to the base type, since this type declares no attributes of its own.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
		return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
	}

	public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
		// True when the base type's test passes or the reader is at any of this type's four
		// elements.
		return (MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx)
				|| ctx.isAt(null, "CustomerFileReference") || ctx.isAt(null, "ExtendedPaymentCode")
				|| ctx.isAt(null, "Text") || ctx.isAt(null, "CorporateContractCode"));
	}
	/**
	 * Returns the same fully qualified name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PaymentFormMetadataType";
	}
}
