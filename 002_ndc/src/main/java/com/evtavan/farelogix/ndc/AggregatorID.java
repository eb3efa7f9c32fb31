/*
 * Maps the aggregator identifier element onto UniqueIDContextType with no added state, so its
 * attributes and content are exactly the base type's. Every static step pushes this object on the
 * JiBX context, runs the matching UniqueIDContextType step and pops it, which keeps the stack
 * balanced for the caller. The runtime calls newinstance first, then the attribute step, then the
 * content step; writing runs attributes before content. The public entry points resolve their
 * handler by this class's full name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class AggregatorID extends UniqueIDContextType implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public AggregatorID() {
	}
	
	
	/**
	 * Hands back the object it was given, or a new AggregatorID when that is null, so reading into
	 * an existing instance updates it in place.
	 */
	public static AggregatorID JiBX_farelogix_ndc_newinstance_2_0(AggregatorID obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		AggregatorID newobj = obj;
		if (obj == null) {
			newobj =  new AggregatorID();
		}
		return newobj;
	}
	
	public static AggregatorID JiBX_farelogix_ndc_unmarshalAttr_2_0(AggregatorID obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	public static AggregatorID JiBX_farelogix_ndc_unmarshal_2_0(AggregatorID obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorID").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AggregatorID";
	}
	
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(AggregatorID obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_2_0(AggregatorID obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		ctx.popObject();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Renaming or moving the class breaks this lookup unless the string and the binding change
		// with it.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AggregatorID").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AggregatorID";
	}
}
