/*
 * Binds an element that holds a Type attribute and plain text content. The two are read and
 * written in separate attribute and content passes through the JiBX runtime, and each pass pushes
 * the object on the context stack and pops it before returning.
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

public class TravelerInfo
	implements Serializable, IUnmarshallable, IMarshallable
{
	/**
	 * Holds the element's text content, not an element name.
	 */
	private String string;
	private String type;
	public final static String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

	public TravelerInfo () {}
	public String getString () {
		return string;
	}
	public void setString (String string) {
		this.string = string;
	}
	public String getType () {
		return type;
	}
	public void setType (String type) {
		this.type = type;
	}
// derived methods

	public static com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo
	    JiBX_binding_PNRCreateRQ_newinstance_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo inst, UnmarshallingContext ictx)
	    throws JiBXException {

		// A non-null instance is returned as is, so it is filled in place.
		if(inst == null) {
			inst = new com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo();
		}
		return inst;
	}
// unmarshalling (starting after element is established)

	public static com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo
	    JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo obj,
	    UnmarshallingContext ctx) throws JiBXException
	{

		// The attribute pass sets only type; string is left for the content pass.
		ctx.pushTrackedObject(obj);
// attribute property Type (type=string name=type)

		obj.setType(ctx.attributeText(null, "Type"));
		ctx.popObject();
		return obj;
	}

	public static com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo
	    JiBX_binding_PNRCreateRQ_unmarshal_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo obj,
	    UnmarshallingContext ctx) throws JiBXException
	{

		// parseContentText takes the element's text, so the text Smith with Type="ADT" gives
		// string Smith and type ADT.
		ctx.pushObject(obj);
// property (type String) [text]

		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	public void unmarshal (IUnmarshallingContext ctx) throws JiBXException {
		// Delegates to the unmarshaller registered under this class name, passing this object to
		// be filled.
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").unmarshal(this, ctx);
	}

	public String JiBX_getName() { return "com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo"; }

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo";
	}

// marshalling (including start and end of element)

	public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo obj, MarshallingContext ctx)
	    throws JiBXException {

		ctx.pushObject(obj);
		// Writes type as the Type attribute; the element text is written by the content pass
		// below.
		ctx.attribute(0, "Type", obj.getType());
		ctx.popObject();
	}

	public static void JiBX_binding_PNRCreateRQ_marshal_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo obj, MarshallingContext ctx)
	    throws JiBXException {

		ctx.pushObject(obj);
		ctx.content(obj.getString());
		ctx.popObject();
	}

	public void marshal (IMarshallingContext ctx) throws JiBXException {
		// Delegates to the marshaller registered under this class name, passing this object to be
		// written.
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").marshal(this, ctx);
	}
}
