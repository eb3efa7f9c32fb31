/*
 * Maps the sender XML element onto AgentUserType with no extra state, giving it the same layout as
 * AgentUser under a different mapping name. Each step wraps the matching AgentUserType step
 * between a push and a pop of this object on the JiBX context. Through that step, the content read
 * requires an AgentUserID element and accepts an optional UserRole. The lookups in unmarshal and
 * marshal go by this class's full name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class AgentUserSender extends AgentUserType implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public AgentUserSender() {
	}
	
	
	public static AgentUserSender JiBX_farelogix_ndc_newinstance_6_0(AgentUserSender obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		AgentUserSender newobj = obj;
		if (obj == null) {
			newobj =  new AgentUserSender();
		}
		return newobj;
	}
	
	public static AgentUserSender JiBX_farelogix_ndc_unmarshalAttr_6_0(AgentUserSender obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		AgentUserType.JiBX_farelogix_ndc_unmarshalAttr_5_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	public static AgentUserSender JiBX_farelogix_ndc_unmarshal_6_0(AgentUserSender obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		// The parent chain's content is read first, so AgencyCoreRepType's elements must come
		// before AgentUserID and UserRole in the input.
		AgentUserType.JiBX_farelogix_ndc_unmarshal_5_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserSender").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AgentUserSender";
	}
	
	public static void JiBX_farelogix_ndc_marshalAttr_6_0(AgentUserSender obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AgentUserType.JiBX_farelogix_ndc_marshalAttr_5_0(obj, ctx);
		ctx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_6_0(AgentUserSender obj,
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
		// Dispatches through the context's marshaller table rather than calling the static steps
		// directly, so the writing is done by whatever handler the binding registered under this
		// name.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AgentUserSender").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AgentUserSender";
	}
}
