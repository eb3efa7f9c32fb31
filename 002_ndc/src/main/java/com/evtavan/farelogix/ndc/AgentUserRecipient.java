/*
 * Maps the recipient XML element onto TrvlAgencyMsgPartyCoreType without adding fields. Each read
 * and write step pushes this object on the JiBX context, delegates to the parent's step and pops
 * it, so the element's layout is exactly the parent's. The runtime runs newinstance, then the
 * attribute step, then the content step, and it writes attributes before content. The string
 * passed to getUnmarshaller and getMarshaller must equal the name the binding registered for this
 * class.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class AgentUserRecipient extends TrvlAgencyMsgPartyCoreType implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public AgentUserRecipient() {
	}
	
	
	/**
	 * Returns the given object when there is one, so an existing recipient is filled in place; a
	 * fresh one is built only for null.
	 */
	public static AgentUserRecipient JiBX_farelogix_ndc_newinstance_7_0(AgentUserRecipient obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		AgentUserRecipient newobj = obj;
		if (obj == null) {
			newobj =  new AgentUserRecipient();
		}
		return newobj;
	}
	
	public static AgentUserRecipient JiBX_farelogix_ndc_unmarshalAttr_7_0(AgentUserRecipient obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		// The push must come before the parent's step so this object is the current one on the
		// context while that step runs, and the pop must follow so the stack is balanced for the
		// caller.
		ctx.pushTrackedObject(obj);
		TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_6_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	public static AgentUserRecipient JiBX_farelogix_ndc_unmarshal_7_0(AgentUserRecipient obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_6_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserRecipient").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AgentUserRecipient";
	}
	
	public static void JiBX_farelogix_ndc_marshalAttr_7_0(AgentUserRecipient obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_6_0(obj, ctx);
		ctx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_7_0(AgentUserRecipient obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_marshal_6_0(obj, ctx);
		ctx.popObject();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AgentUserRecipient").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AgentUserRecipient";
	}
}
