/*
 * Maps an Address element holding three child parts, a payment address, a simple address and a
 * structured address, plus an optional refs attribute. Reading and writing are split into an
 * attribute pair and a content pair, and the content pair opens and closes the Address element
 * itself around the three children. The test methods report whether the input is at an Address
 * element or carries refs, which the detail subtype builds on.
 */
package com.evtavan.farelogix.ndc;

public class AddressCoreType implements java.io.Serializable
		, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	private com.evtavan.farelogix.ndc.PaymentAddrType addressPaymentAddress;
	private com.evtavan.farelogix.ndc.SimpleAddrType addressSimpleAddress;
	private com.evtavan.farelogix.ndc.StructuredAddress addressStructuredAddress;
	/**
	 * Stays null when the input has no refs attribute; null suppresses the attribute on output.
	 */
	private java.lang.String refs;
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public com.evtavan.farelogix.ndc.PaymentAddrType getAddressPaymentAddress()
	{
		return addressPaymentAddress;
	}

	public void setAddressPaymentAddress(com.evtavan.farelogix.ndc.PaymentAddrType val)
	{
		addressPaymentAddress = val;
	}

	public com.evtavan.farelogix.ndc.SimpleAddrType getAddressSimpleAddress()
	{
		return addressSimpleAddress;
	}

	public void setAddressSimpleAddress(com.evtavan.farelogix.ndc.SimpleAddrType val)
	{
		addressSimpleAddress = val;
	}

	public com.evtavan.farelogix.ndc.StructuredAddress getAddressStructuredAddress()
	{
		return addressStructuredAddress;
	}

	public void setAddressStructuredAddress(com.evtavan.farelogix.ndc.StructuredAddress val)
	{
		addressStructuredAddress = val;
	}

	public java.lang.String getRefs()
	{
		return refs;
	}

	public void setRefs(java.lang.String val)
	{
		refs = val;
	}

	//
	// Unmarshalling

	public static com.evtavan.farelogix.ndc.AddressCoreType JiBX_farelogix_ndc_newinstance_1_0
		(com.evtavan.farelogix.ndc.AddressCoreType obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AddressCoreType();
		}

		return obj;
	}

	public static com.evtavan.farelogix.ndc.AddressCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0
		(com.evtavan.farelogix.ndc.AddressCoreType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		// Reading with a null default means an absent attribute clears any refs value the object
		// already held.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}

	public static com.evtavan.farelogix.ndc.AddressCoreType JiBX_farelogix_ndc_unmarshal_1_0
		(com.evtavan.farelogix.ndc.AddressCoreType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		// Consumes the Address start tag so the child unmarshallers begin at its first child; the
		// matching end tag is consumed after the three children.
		ctx.parsePastStartTag(null, "Address");
		// The three parts are read in fixed order, payment then simple then structured, each
		// handed its current value so an existing instance can be reused.
		obj.setAddressPaymentAddress((com.evtavan.farelogix.ndc.PaymentAddrType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").unmarshal(obj.getAddressPaymentAddress(), ctx));
		obj.setAddressSimpleAddress((com.evtavan.farelogix.ndc.SimpleAddrType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").unmarshal(obj.getAddressSimpleAddress(), ctx));
		obj.setAddressStructuredAddress((com.evtavan.farelogix.ndc.StructuredAddress)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").unmarshal(obj.getAddressStructuredAddress(), ctx));
		ctx.parsePastCurrentEndTag(null, "Address");
		ctx.popObject();
		return obj;
	}

	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressCoreType").unmarshal(this, ictx);
	}

	public java.lang.String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.AddressCoreType";
	}

	//
	// Marshalling

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.AddressCoreType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.AddressCoreType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		// Opens Address and declares prefix ns1 for the namespace the binding numbers 3;
		// closeStartContent then ends the start tag so child elements can follow.
		ctx.startTagNamespaces(0, "Address", new int[] { 3 }, new String[] { "ns1" });
		ctx.closeStartContent();
		// Write order matches the read order in the content unmarshaller: payment, simple,
		// structured.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").marshal(obj.getAddressPaymentAddress(), ctx);
		ctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").marshal(obj.getAddressSimpleAddress(), ctx);
		ctx.getMarshaller("com.evtavan.farelogix.ndc.StructuredAddress").marshal(obj.getAddressStructuredAddress(), ctx);
		// Closing Address here means anything a subtype writes afterwards, such as Directions,
		// lands after the element rather than inside it.
		ctx.endTag(0, "Address");
		ctx.popObject();
	}

	public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		ictx.getMarshaller("com.evtavan.farelogix.ndc.AddressCoreType").marshal(this, ictx);
	}

	//
	// Precompiled test methods

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		if (ctx.hasAttribute(null, "refs")) {
			return true;
		}

		return false;
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		// Only the Address element marks this content; the refs attribute is checked by the
		// separate attribute test.
		if (ctx.isAt(null, "Address")) {
			return true;
		}

		return false;
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AddressCoreType";
	}
}
