/*
 * Binds a travel agency sender to XML through the JiBX runtime. It adds no fields of its own and
 * hands every attribute and content step to the matching static helper on
 * TrvlAgencyMsgPartyCoreType. Reading calls newinstance, then the attribute pass, then the content
 * pass, and writing runs the attribute pass before the content pass. The instance marshal and
 * unmarshal methods look up the registered handler by the fully qualified class name, which is the
 * same text that JiBX_getName and JiBX_className return.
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

/*
 * JiBX-bound travel agency sender; its content is handled by TrvlAgencyMsgPartyCoreType.
 */
public class TravelAgencySender extends TrvlAgencyMsgPartyCoreType implements Serializable, IUnmarshallable, IMarshallable{

	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * A caller-supplied instance is kept so parsing can fill an existing object, and a new sender
	 * is built only when the value is null.
	 */
	public static TravelAgencySender JiBX_farelogix_ndc_newinstance_7_0(TravelAgencySender value, UnmarshallingContext ctx) throws JiBXException {
		if (value==null) {
			value = new TravelAgencySender();
		}
		return value;
	}

	public static TravelAgencySender JiBX_farelogix_ndc_unmarshalAttr_7_0(TravelAgencySender value, UnmarshallingContext ctx) throws JiBXException {
		// The push and pop wrap the parent call so this sender is the context's current object
		// while the inherited attributes are read, and the object stack comes back to its previous
		// depth afterwards.
		ctx.pushTrackedObject(value);
		TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_6_0(value, ctx);
		ctx.popObject();
		return value;
	}

	public static TravelAgencySender JiBX_farelogix_ndc_unmarshal_7_0(TravelAgencySender value, UnmarshallingContext ctx) throws JiBXException {
		// Content reading is wrapped in the same way, so the inherited elements are read with this
		// sender as the current object.
		ctx.pushObject(value);
		TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_6_0(value, ctx);
		ctx.popObject();
		return value;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// The lookup key is the fully qualified class name, the same text that JiBX_getName and
		// JiBX_className return.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencySender").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.TravelAgencySender";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_7_0(TravelAgencySender value, MarshallingContext ctx) throws JiBXException {
		// Writing the attributes goes entirely through the parent helper, with this sender pushed
		// as the current object.
		ctx.pushObject(value);
		TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_6_0(value, ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_7_0(TravelAgencySender value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_marshal_6_0(value, ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TravelAgencySender").marshal(this, ctx);
	}



	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TravelAgencySender";
	}
}
