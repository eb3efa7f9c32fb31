/*
 * Extends AirlineMsgPartyCoreType with an optional SequenceNumber attribute and binds it to XML
 * through JiBX. Each static hook first calls the parent's matching _5_0 hook and then handles this
 * subclass's part, so inherited attributes are handled before SequenceNumber. All content is
 * handled by the parent. The instance marshal and unmarshal methods fetch the handler registered
 * under this class's full name and pass the object itself to it.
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

public class MarketingCarrierParticipantType extends AirlineMsgPartyCoreType implements Serializable, IUnmarshallable, IMarshallable{

    /**
     * Stored as raw attribute text with no numeric parsing. Null means the attribute is absent.
     */
    private String sequenceNumber;

	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(String sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public final static String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Reuses a supplied instance so an existing object can be filled; otherwise it creates a new
	 * one.
	 */
	public static  MarketingCarrierParticipantType JiBX_farelogix_ndc_newinstance_6_0
		(MarketingCarrierParticipantType a_, UnmarshallingContext ctx) throws JiBXException {
		if (a_ == null) {
			a_ = new MarketingCarrierParticipantType();
		}
		return a_;
	}

	public static  MarketingCarrierParticipantType JiBX_farelogix_ndc_unmarshalAttr_6_0
		(MarketingCarrierParticipantType a_, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(a_);
		// The parent's attributes are read into this same object before SequenceNumber.
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(a_, ctx);
		// When SequenceNumber is missing, the null default is returned, so the field stays null.
		a_.setSequenceNumber(ctx.attributeText(null,"SequenceNumber",null));
        ctx.popObject();
		return a_;
	}

	public static  MarketingCarrierParticipantType JiBX_farelogix_ndc_unmarshal_6_0
		(MarketingCarrierParticipantType a_, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		// This type has no content of its own, so the parent hook reads every child element.
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(a_, ctx);
		ctx.popObject();
		return a_;
	}

	/**
	 * Looks up the unmarshaller by this class's full name instead of calling the static hook, so
	 * the handler the binding registered under that name is the one that runs.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierParticipantType").
			unmarshal(this,ctx);
	}

	/**
	 * Returns the same fully qualified name used as the handler lookup key in marshal and
	 * unmarshal.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.MarketingCarrierParticipantType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_6_0
		(MarketingCarrierParticipantType a_, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		// Parent attributes are written first, keeping the same order as on the read side.
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(a_, ctx);
		// Writes SequenceNumber only when it is set, like the optional attributes elsewhere here.
		if (a_.getSequenceNumber() != null) {
			ctx.attribute(0,"SequenceNumber",a_.getSequenceNumber());
		}
        ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_6_0
		(MarketingCarrierParticipantType a_, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(a_, ctx);
		ctx.popObject();
	}

	/**
	 * Dispatches through the marshaller registered under the class's full name, mirroring
	 * unmarshal.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.MarketingCarrierParticipantType").
			marshal(this,ctx);
	}

	public static boolean JiBX_farelogix_ndc_attrTest_6_0(UnmarshallingContext ctx)
		throws JiBXException {
		boolean ret_;
		// True if any parent attribute or SequenceNumber is on the current tag. The parent test
		// runs first and short-circuits.
		ret_ = (AirlineMsgPartyCoreType.JiBX_farelogix_ndc_attrTest_5_0(ctx) ||
			ctx.hasAttribute(null, "SequenceNumber"));
		return ret_;
	}

	public static boolean JiBX_farelogix_ndc_test_6_0(UnmarshallingContext ctx)
		throws JiBXException {
		boolean ret_;
		// Content presence comes from the parent's test alone, because this type adds no elements.
		ret_ = AirlineMsgPartyCoreType.JiBX_farelogix_ndc_test_5_0(ctx);
		return ret_;
	}
	
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.MarketingCarrierParticipantType";
	}
}
