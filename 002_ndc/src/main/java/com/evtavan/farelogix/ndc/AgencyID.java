/*
 * Binds the AgencyID element onto the UniqueIDContextType structure without adding any fields.
 * Each attribute and content method pushes this object, runs the matching base-type method on it
 * and pops it again. The instance marshal and unmarshal methods look up the handler registered
 * under this class's name in the binding factory and delegate to it, so the element can be read or
 * written directly as a top-level object.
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

public class AgencyID extends UniqueIDContextType implements Serializable, IUnmarshallable, IMarshallable {

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * An existing instance is returned unchanged so that data read into it updates that object;
	 * only null causes a new one to be made.
	 */
	public static AgencyID JiBX_farelogix_ndc_newinstance_2_0(AgencyID a_instance, UnmarshallingContext ctx) throws JiBXException {

		if(a_instance == null) {
			a_instance = new AgencyID();
		}
		return a_instance;
	}

	/**
	 * Attributes are read in a pass separate from content, following the base type's split between
	 * the two.
	 */
	public static AgencyID JiBX_farelogix_ndc_unmarshalAttr_2_0(AgencyID obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public static AgencyID JiBX_farelogix_ndc_unmarshal_2_0(AgencyID obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AgencyID";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(AgencyID obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}

	/**
	 * Content is written only through the base type, because this class holds no state of its own.
	 */
	public static void JiBX_farelogix_ndc_marshal_2_0(AgencyID obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AgencyID").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AgencyID";
	}
}
