/*
 * Binds the AgentUser XML mapping to an object that adds nothing to AgentUserType. Each read and
 * write step pushes this object on the JiBX context, hands the work to the matching AgentUserType
 * step, and pops it again. When reading, newinstance supplies the target object, then the
 * attribute step runs, then the content step; writing also puts attributes before content. The
 * public unmarshal and marshal entry points look up the handler registered under this class's full
 * name, so that string and the binding must stay in step.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class AgentUser extends AgentUserType implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
	/**
	 * Names the factory class that holds the binding this class belongs to; the JiBX runtime reads
	 * it to find the binding's handlers.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public AgentUser() {
	}
	
	
	/**
	 * Returns the object passed in, so reading into an existing AgentUser fills it in place; a new
	 * one is built only when the argument is null.
	 */
	public static AgentUser JiBX_farelogix_ndc_newinstance_6_0(AgentUser obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		AgentUser newobj = obj;
		if (obj == null) {
			newobj =  new AgentUser();
		}
		return newobj;
	}
	
	public static AgentUser JiBX_farelogix_ndc_unmarshalAttr_6_0(AgentUser obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		AgentUserType.JiBX_farelogix_ndc_unmarshalAttr_5_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	public static AgentUser JiBX_farelogix_ndc_unmarshal_6_0(AgentUser obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AgentUserType.JiBX_farelogix_ndc_unmarshal_5_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUser").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AgentUser";
	}
	
	public static void JiBX_farelogix_ndc_marshalAttr_6_0(AgentUser obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AgentUserType.JiBX_farelogix_ndc_marshalAttr_5_0(obj, ctx);
		ctx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_6_0(AgentUser obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AgentUserType.JiBX_farelogix_ndc_marshal_5_0(obj, ctx);
		ctx.popObject();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AgentUser").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AgentUser";
	}
}
