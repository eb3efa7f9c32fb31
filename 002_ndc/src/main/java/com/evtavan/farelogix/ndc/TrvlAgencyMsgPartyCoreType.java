/*
 * Extends the travel agency mapping with one optional AgentUser child. Every read, write and test
 * method calls the matching TravelAgencyType method at binding level 5_0 first and handles
 * AgentUser only afterwards. The agency's own content therefore always comes before AgentUser in
 * the XML. The type adds no attributes of its own, so its attribute methods only pass through to
 * the base.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TrvlAgencyMsgPartyCoreType extends TravelAgencyType implements Serializable {
	private AgentUser agentUser;

	public AgentUser getAgentUser() {
		return this.agentUser;
	}
	
	public void setAgentUser(AgentUser agentUser) {
		this.agentUser = agentUser;
	}
	
	public static TrvlAgencyMsgPartyCoreType JiBX_farelogix_ndc_unmarshalAttr_6_0(TrvlAgencyMsgPartyCoreType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		TravelAgencyType.JiBX_farelogix_ndc_unmarshalAttr_5_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	/**
	 * The base content is consumed first, which leaves the parser where an AgentUser element may
	 * begin.
	 */
	public static TrvlAgencyMsgPartyCoreType JiBX_farelogix_ndc_unmarshal_6_0(TrvlAgencyMsgPartyCoreType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		TravelAgencyType.JiBX_farelogix_ndc_unmarshal_5_0(obj, ctx);
		AgentUser user;
		// If no AgentUser is present, null is stored, so a reused object does not keep an agent
		// user from earlier input.
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUser").isPresent(ctx)) {
			user = null;
		} else {
			// The existing value is handed to the unmarshaller so it can fill that instance rather
			// than make a new one.
			AgentUser agentUser = obj.getAgentUser();
			user = (AgentUser)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUser").unmarshal(agentUser, ctx);
		}
		obj.setAgentUser(user);
		ctx.popObject();
		return obj;
	}
		
	public static void JiBX_farelogix_ndc_marshalAttr_6_0(TrvlAgencyMsgPartyCoreType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		TravelAgencyType.JiBX_farelogix_ndc_marshalAttr_5_0(obj, ctx);
		ctx.popObject();
	}
	
	/**
	 * Writes the base content first, mirroring the read order.
	 */
	public static void JiBX_farelogix_ndc_marshal_6_0(TrvlAgencyMsgPartyCoreType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		TravelAgencyType.JiBX_farelogix_ndc_marshal_5_0(obj, ctx);
		// A null agent user writes nothing, matching how the element is optional on input.
		if (obj.getAgentUser() != null) {
			AgentUser agentUser = obj.getAgentUser();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AgentUser").marshal(agentUser, ctx);
		}
		ctx.popObject();
	}
	
	public static TrvlAgencyMsgPartyCoreType JiBX_farelogix_ndc_newinstance_6_0(TrvlAgencyMsgPartyCoreType obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new TrvlAgencyMsgPartyCoreType();
		}
		return obj;
	}
	
	public static boolean JiBX_farelogix_ndc_attrTest_6_0(UnmarshallingContext ctx) throws JiBXException {
		return (TravelAgencyType.JiBX_farelogix_ndc_attrTest_5_0(ctx));
	}
	
	/**
	 * True when either the base type's content or an AgentUser element can start at the current
	 * parser position.
	 */
	public static boolean JiBX_farelogix_ndc_test_6_0(UnmarshallingContext ctx) throws JiBXException {
		return (TravelAgencyType.JiBX_farelogix_ndc_test_5_0(ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUser").isPresent(ctx));
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	}
