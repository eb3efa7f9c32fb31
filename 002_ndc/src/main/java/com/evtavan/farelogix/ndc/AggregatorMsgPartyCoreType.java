/*
 * Extends AggregatorType with an optional AgentUserID element that is read and written after the
 * parent's content. Unlike AgentUserType's required identifier, this one goes through the handler
 * registered under AgentUserIDType's name, which decides whether the element is present and reads
 * or writes it whole. There are no public entry points: callers use the static steps, with
 * newinstance supplying the target, then the attribute step, then the content step. The test
 * method counts the identifier's presence as a valid start.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class AggregatorMsgPartyCoreType extends AggregatorType implements Serializable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	private AgentUserIDType agentUserID;
	
	public AggregatorMsgPartyCoreType() {
	}
	
	public AgentUserIDType getAgentUserID() {
		return agentUserID;
	}
	
	public void setAgentUserID(AgentUserIDType value) {
		agentUserID = value;
	}
	
	public static AggregatorMsgPartyCoreType JiBX_farelogix_ndc_unmarshalAttr_5_0(AggregatorMsgPartyCoreType obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		AggregatorType.JiBX_farelogix_ndc_unmarshalAttr_4_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	public static AggregatorMsgPartyCoreType JiBX_farelogix_ndc_unmarshal_5_0(AggregatorMsgPartyCoreType obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AggregatorType.JiBX_farelogix_ndc_unmarshal_4_0(obj, ctx);
		// unmarshal typed value {}AgentUserID
		com.evtavan.farelogix.ndc.AgentUserIDType agentUserIDVal;
		// begin unmarshalling value
		if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").isPresent(ctx)) {
			agentUserIDVal = null;
		} else {
			// Passing the current value lets the handler reuse an existing identifier rather than
			// allocate a new one.
			com.evtavan.farelogix.ndc.AgentUserIDType agentUserIDTmp = obj.getAgentUserID();
			agentUserIDVal = (com.evtavan.farelogix.ndc.AgentUserIDType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").unmarshal(agentUserIDTmp, ctx);
		}
		obj.setAgentUserID(agentUserIDVal);
		ctx.popObject();
		return obj;
	}
	
	public static void JiBX_farelogix_ndc_marshalAttr_5_0(AggregatorMsgPartyCoreType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AggregatorType.JiBX_farelogix_ndc_marshalAttr_4_0(obj, ctx);
		ctx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_5_0(AggregatorMsgPartyCoreType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AggregatorType.JiBX_farelogix_ndc_marshal_4_0(obj, ctx);
		// marshal typed value {}AgentUserID
		if (obj.getAgentUserID() != null) {
			com.evtavan.farelogix.ndc.AgentUserIDType agentUserIDTmp = obj.getAgentUserID();
			((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").marshal(agentUserIDTmp, ctx);
		}
		ctx.popObject();
	}
	
	public static AggregatorMsgPartyCoreType JiBX_farelogix_ndc_newinstance_5_0(AggregatorMsgPartyCoreType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		AggregatorMsgPartyCoreType newobj = obj;
		if (obj == null) {
			newobj =  new AggregatorMsgPartyCoreType();
		}
		return newobj;
	}
	
	public static boolean JiBX_farelogix_ndc_attrTest_5_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		return AggregatorType.JiBX_farelogix_ndc_attrTest_4_0(ctx);
	}
	
	public static boolean JiBX_farelogix_ndc_test_5_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		// True if the parent's content can start here or an AgentUserID element is present;
		// presence is checked only when the parent test fails.
		return (AggregatorType.JiBX_farelogix_ndc_test_4_0(ctx) || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").isPresent(ctx));
	}
}
