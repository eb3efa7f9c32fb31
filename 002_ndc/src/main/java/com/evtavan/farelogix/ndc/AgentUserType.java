/*
 * Holds an agent user's identifier and role on top of AgencyCoreRepType and reads and writes them
 * as XML content through JiBX. The class has no marshal or unmarshal entry points of its own;
 * subclasses such as AgentUser and AgentUserSender call its static steps. The content order is
 * fixed: the parent's content, then a required AgentUserID element whose attributes and body come
 * from UniqueIDContextType, then an optional UserRole text element.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class AgentUserType extends AgencyCoreRepType implements Serializable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	private UniqueIDContextType agentUserID;
	
	/**
	 * Text of the optional UserRole element; null both when it is absent on read and to leave it
	 * out on write.
	 */
	private String userRole;
	
	public AgentUserType() {
	}
	
	public UniqueIDContextType getAgentUserID() {
		return agentUserID;
	}
	
	public void setAgentUserID(UniqueIDContextType value) {
		agentUserID = value;
	}
	
	public String getUserRole() {
		return userRole;
	}
	
	public void setUserRole(String value) {
		userRole = value;
	}
	
	public static AgentUserType JiBX_farelogix_ndc_unmarshalAttr_5_0(AgentUserType obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		AgencyCoreRepType.JiBX_farelogix_ndc_unmarshalAttr_4_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	public static AgentUserType JiBX_farelogix_ndc_unmarshal_5_0(AgentUserType obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AgencyCoreRepType.JiBX_farelogix_ndc_unmarshal_4_0(obj, ctx);
		// unmarshal typed value {}AgentUserID
		ctx.parseToStartTag(null, "AgentUserID");
		obj.setAgentUserID(
			com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAgentUserID(), ctx), ctx));
		ctx.parsePastStartTag(null, "AgentUserID");
		obj.setAgentUserID(
			com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAgentUserID(), ctx));
		// After the identifier's end tag, UserRole is read with a null default, so a missing
		// element yields null instead of an error and replaces any earlier role.
		ctx.parsePastCurrentEndTag(null, "AgentUserID");
		// unmarshal simple {}UserRole
		obj.setUserRole(
			ctx.parseElementText(null, "UserRole", null));
		ctx.popObject();
		return obj;
	}
	
	public static void JiBX_farelogix_ndc_marshalAttr_5_0(AgentUserType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AgencyCoreRepType.JiBX_farelogix_ndc_marshalAttr_4_0(obj, ctx);
		ctx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_5_0(AgentUserType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		AgencyCoreRepType.JiBX_farelogix_ndc_marshal_4_0(obj, ctx);
		// marshal typed value {}AgentUserID
		org.jibx.runtime.impl.MarshallingContext ctx1 = ctx.startTagNamespaces(0, "AgentUserID", new int[] {3}, new String[] {"ns1"});
		com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAgentUserID(), ctx);
		ctx1 = ctx1.closeStartContent();
		com.evtavan.farelogix.ndc.UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(obj.getAgentUserID(), ctx);
		ctx1.endTag(0, "AgentUserID");
		// marshal simple {}UserRole
		if (obj.getUserRole() != null) {
			ctx.element(0, "UserRole", obj.getUserRole());
		}
		ctx.popObject();
	}
	
	public static AgentUserType JiBX_farelogix_ndc_newinstance_5_0(AgentUserType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		AgentUserType newobj = obj;
		if (obj == null) {
			newobj =  new AgentUserType();
		}
		return newobj;
	}
	
	public static boolean JiBX_farelogix_ndc_attrTest_5_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		return AgencyCoreRepType.JiBX_farelogix_ndc_attrTest_4_0(ctx);
	}
	
	public static boolean JiBX_farelogix_ndc_test_5_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		// True if the parent's content can start here or the current element is AgentUserID or
		// UserRole.
		return (AgencyCoreRepType.JiBX_farelogix_ndc_test_4_0(ctx) || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "AgentUserID") || ctx.isAt(null, "UserRole"));
	}
}
