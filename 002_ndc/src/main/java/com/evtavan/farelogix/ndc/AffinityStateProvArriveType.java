/*
 * Maps the Arrival XML element to and from a single StateProvQueryType value through JiBX
 * marshalling and unmarshalling contexts. Reading stops on the start tag so StateProvQueryType can
 * take its attributes, then steps inside for its content and consumes the end tag. Writing follows
 * the same order: attributes go in before the start tag is closed. The instance marshal and
 * unmarshal methods look up the handler registered under this class's name and delegate to it.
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

public class AffinityStateProvArriveType implements Serializable, IUnmarshallable, IMarshallable {

	private StateProvQueryType arrival;

	public StateProvQueryType getArrival() {
		return arrival;
	}

	public void setArrival(StateProvQueryType arrival) {
		this.arrival = arrival;
	}

	/**
	 * Names the binding factory class that JiBX consults for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * A supplied instance is reused, so unmarshalling into an existing object updates it in place;
	 * a new object is built only when null is passed.
	 */
	public static AffinityStateProvArriveType JiBX_farelogix_ndc_newinstance_1_0(AffinityStateProvArriveType a_instance, UnmarshallingContext ctx)
		throws JiBXException {

		if(a_instance == null) {
			a_instance = new AffinityStateProvArriveType();
		}
		return a_instance;
	}

	public static AffinityStateProvArriveType JiBX_farelogix_ndc_unmarshal_1_0(AffinityStateProvArriveType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// Arrival is read with no presence check. Stopping at the start tag, rather than past it,
		// keeps the element's attributes readable by the next call.
		ctx.parseToStartTag(null, "Arrival");
		obj.setArrival(StateProvQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(StateProvQueryType.JiBX_farelogix_ndc_newinstance_1_0(obj.getArrival(), ctx), ctx));
		ctx.parsePastStartTag(null, "Arrival");
		obj.setArrival(StateProvQueryType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getArrival(), ctx));
		ctx.parsePastCurrentEndTag(null, "Arrival");
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityStateProvArriveType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AffinityStateProvArriveType";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(AffinityStateProvArriveType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Writes Arrival in namespace index 0 and declares namespace index 3 under the prefix ns1
		// on that element.
		MarshallingContext a_ctx1 = ctx.startTagNamespaces(0, "Arrival", new int[] { 3 }, new String[] {
			"ns1"
		});
		StateProvQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getArrival(), ctx);
		// Every attribute must already be written at this point, because this call ends the start
		// tag.
		a_ctx1 = a_ctx1.closeStartContent();
		StateProvQueryType.JiBX_farelogix_ndc_marshal_1_0(obj.getArrival(), ctx);
		a_ctx1.endTag(0, "Arrival");
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityStateProvArriveType").marshal(this, ctx);
	}

	/**
	 * True only when the parser is on an Arrival start tag, which lets an enclosing reader decide
	 * whether this element comes next.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ((IUnmarshallingContext)ctx).isAt(null, "Arrival");
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AffinityStateProvArriveType";
	}
}
