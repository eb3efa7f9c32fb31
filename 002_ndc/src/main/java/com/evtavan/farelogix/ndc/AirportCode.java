package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Airport code.
 *
 * @see com.evtavan.farelogix.ndc.AirportCode
 */
public class AirportCode implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * Holds the text content of the element itself; refs is the only attribute.
	 */
	private String string/* simple */;
	private String refs/* attr */;
	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Access method for string.
	 *
	 * @return the current value of string
	 */
	public String getString() {
		return string;
	}

	/**
	 * Setting method for string.
	 *
	 * @param string the new value for string
	 */
	public void setString(String string) {
		this.string = string;
	}
	/**
	 * Access method for refs.
	 *
	 * @return the current value of refs
	 */
	public String getRefs() {
		return refs;
	}

	/**
	 * Setting method for refs.
	 *
	 * @param refs the new value for refs
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Factory method for instances of class com.evtavan.farelogix.ndc.AirportCode.
	 *
	 * @param obj the instance into which values should be inserted (may be null)
	 * @param ctx the unmarshalling context
	 * @return instance having values inserted into fields
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirportCode JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.AirportCode obj,
		UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AirportCode();
		}
		return obj;
	}

	/**
	 * Unmarshal attributes for class com.evtavan.farelogix.ndc.AirportCode.
	 *
	 * @param obj the instance into which values should be inserted
	 * @param ctx the unmarshalling context
	 * @return instance having values from attributes inserted
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirportCode JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.AirportCode obj,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// An absent refs attribute gives null, which replaces any earlier value.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}

	/**
	 * Unmarshal content for class com.evtavan.farelogix.ndc.AirportCode.
	 *
	 * @param obj the instance into which values should be inserted
	 * @param ctx the unmarshalling context
	 * @return instance having values from content inserted
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirportCode JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.AirportCode obj,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The whole text content is taken as the code with no trimming or checks shown here, so an
		// empty element gives an empty string rather than null.
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/**
	 * Direct unmarshal method to unmarshal this instance from a context.
	 *
	 * @param ctx the unmarshalling context
	 * @throws JiBXException on error
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode").unmarshal(this, ctx);
	}

	/**
	 * Get mapped class name.
	 *
	 * @return class name
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AirportCode";
	}

	/**
	 * Marshal attributes for class com.evtavan.farelogix.ndc.AirportCode.
	 *
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.AirportCode obj, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(obj);
		// Refs is written only when set, so null round-trips as a missing attribute.
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	/**
	 * Marshal content for class com.evtavan.farelogix.ndc.AirportCode.
	 *
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.AirportCode obj, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(obj);
		// The text is written without a null check, so the string should be set before
		// marshalling.
		ctx.content(obj.getString());
		ctx.popObject();
	}

	/**
	 * Direct marshal method to marshal this instance to a context.
	 *
	 * @param ctx the marshalling context
	 * @throws JiBXException on error
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportCode").marshal(this, ctx);
	}


	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AirportCode";
	}
}
