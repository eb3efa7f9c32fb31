/*
 * Binds a recipient party that adds no fields to AirlineMsgPartyCoreType. Each static JiBX hook
 * pushes the object, hands its attributes or content to the parent's matching _5_0 hook, and pops.
 * The instance marshal and unmarshal methods fetch the handler registered under this class's full
 * name and pass the object to it. That means the binding decides which hooks actually run.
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

public class MarketingCarrierRecipient extends AirlineMsgPartyCoreType implements Serializable, IUnmarshallable, IMarshallable {

	public final static String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Returns the supplied instance when one is given; otherwise it creates a fresh recipient.
	 */
	public static  MarketingCarrierRecipient JiBX_farelogix_ndc_newinstance_6_0
		(MarketingCarrierRecipient a_, UnmarshallingContext ctx) throws JiBXException {
		if (a_ == null) {
			a_ = new MarketingCarrierRecipient();
		}
		return a_;
	}

	public static  MarketingCarrierRecipient JiBX_farelogix_ndc_unmarshalAttr_6_0
		(MarketingCarrierRecipient a_, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(a_);
		// All attributes are read by the parent hook, because this class declares none.
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(a_, ctx);
        ctx.popObject();
		return a_;
	}

	public static  MarketingCarrierRecipient JiBX_farelogix_ndc_unmarshal_6_0
		(MarketingCarrierRecipient a_, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		// All child content is read by the parent hook into this same object.
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(a_, ctx);
		ctx.popObject();
		return a_;
	}

	/**
	 * Dispatches through the unmarshaller registered under this class's full name, so that name
	 * must match the binding.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierRecipient").
			unmarshal(this,ctx);
	}

	/**
	 * Returns the same fully qualified name used as the lookup key in marshal and unmarshal.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.MarketingCarrierRecipient";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_6_0
		(MarketingCarrierRecipient a_, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		// Only parent attributes are written, since there is nothing of the subclass's own to add.
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(a_, ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_6_0
		(MarketingCarrierRecipient a_, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(a_, ctx);
		ctx.popObject();
	}

	/**
	 * Dispatches through the marshaller registered under the same full name, mirroring unmarshal.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.MarketingCarrierRecipient").
			marshal(this,ctx);
	}
	
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.MarketingCarrierRecipient";
	}
}
