/*
 * Holds a Remarks value and a refs attribute and maps them to XML with JiBX. The attr methods read
 * and write refs on the element's start tag. The content methods hand Remarks entirely to the
 * handler registered under com.evtavan.farelogix.ndc.Remarks, so this type only manages its own
 * object on the context stack. That Remarks handler also decides whether the content is present.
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

public class OtherMethodType implements Serializable, IUnmarshallable, IMarshallable{

	private Remarks remarks;
	private String refs;

	public Remarks getRemarks() {
		return this.remarks;
	}

	public void setRemarks(Remarks remarks) {
		this.remarks = remarks;
	}

	public String getRefs() {
		return this.refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public static OtherMethodType JiBX_farelogix_ndc_newinstance_1_0(OtherMethodType a_instance, UnmarshallingContext ctx) throws JiBXException
	{
		if (a_instance == null) {
			a_instance = new OtherMethodType();
		}
		return a_instance;
	}

	/**
	 * refs is optional, so a missing attribute leaves the field null.
	 */
	public static OtherMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0(OtherMethodType a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(a_instance);	
		a_instance.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return a_instance;
	}

	public static OtherMethodType JiBX_farelogix_ndc_unmarshal_1_0(OtherMethodType a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(a_instance);
		// The existing Remarks, possibly null, goes to the Remarks unmarshaller, and the object it
		// returns replaces the field.
		Remarks tmp_remarks = a_instance.getRemarks();
		a_instance.setRemarks((Remarks)((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(tmp_remarks, ctx));
		ctx.popObject();
		return a_instance;
	}

	/**
	 * Returns true only when the start tag carries a refs attribute.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		return ctx.hasAttribute(null, "refs");
	}

	/**
	 * The content counts as present exactly when the Remarks unmarshaller reports its element at
	 * the current position.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx);
	}

	/**
	 * Passes this instance to the unmarshaller registered under the fully qualified name that
	 * JiBX_getName also returns.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherMethodType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.OtherMethodType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(OtherMethodType a_instance, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		// refs is emitted only when it is set.
		if(a_instance.getRefs() != null) ctx.attribute(0, "refs", a_instance.getRefs());
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(OtherMethodType a_instance, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(a_instance);
		// Remarks goes to its marshaller as it stands, with no null check here.
		Remarks tmp_remarks = a_instance.getRemarks();
		((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(tmp_remarks, ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.OtherMethodType").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.OtherMethodType";
	}
}
