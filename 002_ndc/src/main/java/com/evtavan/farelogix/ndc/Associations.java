/*
 * Binds an element whose content and attributes are exactly those of OrderItemAssociationType,
 * adding no fields of its own. Because the parent handles both element content and attributes,
 * there are four static wrappers: content and attribute unmarshalling, and content and attribute
 * marshalling. Each pushes this object, delegates to the matching parent method, then pops. The
 * instance marshal and unmarshal methods find the registered handler by this class's full name,
 * which must match the string that JiBX_getName and JiBX_className return.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class Associations extends OrderItemAssociationType implements Serializable, IUnmarshallable, IMarshallable {
	// JiBX marshalling method fragments
	public static com.evtavan.farelogix.ndc.Associations JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.Associations obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Content unmarshalling pushes with pushObject, while the attribute method below uses
		// pushTrackedObject; each is balanced by a popObject.
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.OrderItemAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public static com.evtavan.farelogix.ndc.Associations JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.Associations obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Delegates attribute reading to the parent's attribute method, separately from element
		// content.
		ctx.pushTrackedObject(obj);
		com.evtavan.farelogix.ndc.OrderItemAssociationType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.Associations obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.OrderItemAssociationType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		ctx.popObject();
	}

	/**
	 * Writes only the parent's attributes; element content is written by the content method above.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.Associations obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.OrderItemAssociationType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}

	/**
	 * Factory method for instances of class.
	 */
	public static com.evtavan.farelogix.ndc.Associations JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.Associations obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Returns a supplied instance as is, or creates one when the argument is null.
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.Associations();
		}
		return obj;
	}

	/**
	 * Message marshalling method.
	 */
	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// The lookup key is a literal copy of the class name and must be changed along with any
		// rename.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.Associations").marshal(this, ctx);
	}

	/**
	 * Message unmarshalling method.
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations").unmarshal(this, ctx);
	}

	/**
	 * Message JiBX class name access method
	 */
	public String JiBX_getName() { return "com.evtavan.farelogix.ndc.Associations";
	}

	/**
	 * Binding factories this class is bound with.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	/**
	 * Kept equal to JiBX_getName and to the lookup strings.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Associations";
	}
}
