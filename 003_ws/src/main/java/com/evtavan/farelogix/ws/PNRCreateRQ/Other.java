/*
 * Binds an element whose text content and optional PartialAmount attribute are kept as two
 * strings. The attribute and the content have separate JiBX hooks. The attribute pair runs while
 * the start tag is current, and the content pair reads or writes the text inside it, so a caller
 * handles the attribute before the content.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Other implements Serializable, IUnmarshallable,
		IMarshallable {
	private java.lang.String string;
	private java.lang.String partialAmount;

	public Other() {
	}

	public java.lang.String getString() {
		return this.string;
	}

	public void setString(java.lang.String string) {
		this.string = string;
	}

	public java.lang.String getPartialAmount() {
		return this.partialAmount;
	}

	public void setPartialAmount(java.lang.String partialAmount) {
		this.partialAmount = partialAmount;
	}

	public static Other JiBX_binding_PNRCreateRQ_newinstance_1_0(Other other,
			UnmarshallingContext ctx) throws JiBXException {
		if (other == null)
			other = new Other();
		return other;
	}

	/**
	 * Passes null as the default, so a missing PartialAmount attribute leaves the field null
	 * rather than raising an error.
	 */
	public static Other JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Other other,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(other);
		other.setPartialAmount(ctx.attributeText(null, "PartialAmount", null));
		ctx.popObject();
		return other;
	}

	/**
	 * Takes the whole text content as one string, and no trimming is applied here.
	 */
	public static Other JiBX_binding_PNRCreateRQ_unmarshal_1_0(Other other,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(other);
		other.setString(ctx.parseContentText());
		ctx.popObject();
		return other;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Other")
				.unmarshal(this, ctx);
	}

	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRCreateRQ.Other";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRCreateRQ.Other";
	}

	/**
	 * Writes PartialAmount only when it is set, which keeps a null attribute out of the output and
	 * matches the null default used when reading it.
	 */
	public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Other other,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(other);
		if (other.getPartialAmount() != null)
			ctx.attribute(0, "PartialAmount", other.getPartialAmount());
		ctx.popObject();
	}

	/**
	 * Writes the string as the element's text content, which must come after the attribute hook
	 * has finished with the start tag.
	 */
	public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Other other,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(other);
		ctx.content(other.getString());
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Other")
				.marshal(this, ctx);
	}

	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";
}
