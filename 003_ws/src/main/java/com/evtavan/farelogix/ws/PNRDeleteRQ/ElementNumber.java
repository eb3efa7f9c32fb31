/*
 * Holds one ElementNumber XML element, a whole number as its text plus an optional RefType
 * attribute, and converts it to and from XML with JiBX. The static binding methods split the work
 * into creating the instance, reading attributes, reading content, and the matching attribute and
 * content writing. The access class in this package calls them in start tag, attributes, content,
 * end tag order. The instance marshal and unmarshal methods look up the handler registered under
 * this class name and pass this object to it.
 */
package com.evtavan.farelogix.ws.PNRDeleteRQ;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The ElementNumber Class defines the Element Number of the field to be deleted.
 */
public class ElementNumber implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * The Reference Type, written as the RefType attribute.
	 */
	private String refType;

	/**
	 * The Element Number of the field to be deleted.
	 */
	private BigInteger integer;

	public BigInteger getInteger() {
		return integer;
	}

	public void setInteger(BigInteger value) {
		this.integer = value;
	}

	public String getRefType() {
		return refType;
	}

	public void setRefType(String value) {
		this.refType = value;
	}

	public static com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber JiBX_binding_PNRDeleteRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		// Reuses a caller-supplied instance and creates one only when none is given.
		if (obj == null) obj = new com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber();
		return obj;
	}

	public static com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushTrackedObject(obj);
		// The third argument is the default, so a missing RefType attribute leaves refType null.
		obj.setRefType(ctx.attributeText(null, "RefType", null));
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber")
				.unmarshal(this, ctx);
	}

	public static com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber JiBX_binding_PNRDeleteRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		java.lang.String tmp_1;
		// Surrounding whitespace is trimmed before parsing, so content " 3 " becomes "3" and
		// yields BigInteger 3; text that is not an integer makes the BigInteger constructor throw
		// NumberFormatException.
		tmp_1 = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseContentText());
		obj.setInteger((tmp_1==null) ? null : new java.math.BigInteger(tmp_1));
		ctx.popObject();
		return obj;
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber";
	}

	public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber obj, org.jibx.runtime.impl.MarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		// integer must be set before marshalling, because toString is called on it directly.
		ctx.content(obj.getInteger().toString());
		ctx.popObject();
	}

	public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber obj, org.jibx.runtime.impl.MarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		// A null refType writes no RefType attribute at all, which mirrors the null default used
		// when reading.
		if (obj.getRefType() != null) {
			ctx.attribute(0, "RefType", obj.getRefType());
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Resolves the marshaller by this class name, so the same name must be registered in the
		// binding factory listed below.
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber")
				.marshal(this, ctx);
	}

	public ElementNumber() {
	}

	/**
	 * Lists the binding factory class between bar separators.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRDeleteRQ.JiBX_binding_PNRDeleteRQFactory|";
}
