/*
 * Holds a reference made of a Type element, an ID element and an optional refs attribute, and
 * carries the JiBX hooks that read and write it. Attributes and element content are handled by
 * separate static pairs, so the runtime can read or write the refs attribute on a start tag apart
 * from the Type and ID children. The test methods let a caller check whether the next input
 * belongs to this type before reading it.
 */
package com.evtavan.farelogix.ndc;

public class AdditionalReferenceType implements java.io.Serializable
		, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	private java.lang.String type;
	private java.lang.String ID;
	private java.lang.String refs;
	/**
	 * Names the binding factory class, between bar separators, that the JiBX runtime can look this
	 * type up in.
	 */
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public java.lang.String getType()
	{
		return type;
	}

	public void setType(java.lang.String val)
	{
		type = val;
	}

	public java.lang.String getID()
	{
		return ID;
	}

	public void setID(java.lang.String val)
	{
		ID = val;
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

	public static com.evtavan.farelogix.ndc.AdditionalReferenceType JiBX_farelogix_ndc_newinstance_1_0
		(com.evtavan.farelogix.ndc.AdditionalReferenceType obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		// Reuses the instance the caller passes and creates a fresh one only when it is null, so
		// unmarshalling can fill an existing object.
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AdditionalReferenceType();
		}

		return obj;
	}

	public static com.evtavan.farelogix.ndc.AdditionalReferenceType JiBX_farelogix_ndc_unmarshalAttr_1_0
		(com.evtavan.farelogix.ndc.AdditionalReferenceType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		// A missing refs attribute yields the default, null, which marshalAttr in turn skips when
		// writing.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}

	public static com.evtavan.farelogix.ndc.AdditionalReferenceType JiBX_farelogix_ndc_unmarshal_1_0
		(com.evtavan.farelogix.ndc.AdditionalReferenceType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		// Type is read before ID, so the input must list the two elements in that order.
		obj.setType(ctx.parseElementText(null, "Type"));
		obj.setID(ctx.parseElementText(null, "ID"));
		ctx.popObject();
		return obj;
	}

	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		// Looks up the unmarshaller registered under this class name and hands it this object to
		// fill in.
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AdditionalReferenceType").unmarshal(this, ictx);
	}

	public java.lang.String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.AdditionalReferenceType";
	}

	//
	// Marshalling

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.AdditionalReferenceType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.AdditionalReferenceType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		ctx.element(0, "Type", obj.getType());
		ctx.element(0, "ID", obj.getID());
		ctx.popObject();
	}

	public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		ictx.getMarshaller("com.evtavan.farelogix.ndc.AdditionalReferenceType").marshal(this, ictx);
	}

	//
	// Precompiled test methods

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		// True only when the current start tag carries a refs attribute.
		if (ctx.hasAttribute(null, "refs")) {
			return true;
		}

		return false;
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		// Either child element at the current position counts as the start of this content.
		if (ctx.isAt(null, "Type")) {
			return true;
		}
		if (ctx.isAt(null, "ID")) {
			return true;
		}

		return false;
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AdditionalReferenceType";
	}
}
