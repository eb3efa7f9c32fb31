/*
 * Binds a Remarks element to XML with JiBX. The class adds no fields of its own and hands every
 * attribute and content step to the matching RemarkType methods. The instance marshal and
 * unmarshal methods look up the handler registered under this class name in the context and
 * dispatch to it.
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

public class Remarks extends RemarkType implements Serializable, IUnmarshallable, IMarshallable {

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Reuses the object passed in and creates one only when it is null, so unmarshalling into an
	 * existing instance keeps that instance.
	 */
	public static Remarks JiBX_farelogix_ndc_newinstance_2_0(Remarks object, UnmarshallingContext ctx)
			throws JiBXException {
		if (object == null) {
			object = new Remarks();
		}
		return object;
	}

	public static Remarks JiBX_farelogix_ndc_unmarshalAttr_2_0(Remarks obj, UnmarshallingContext ctx)
			throws JiBXException {
		// The object stays on the context stack while RemarkType reads the attributes, and it is
		// popped before returning so the stack is balanced for the caller.
		ctx.pushTrackedObject(obj);
		RemarkType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public static Remarks JiBX_farelogix_ndc_unmarshal_2_0(Remarks obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		RemarkType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.Remarks";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(Remarks obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		RemarkType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(Remarks obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		RemarkType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Remarks";
	}
}
