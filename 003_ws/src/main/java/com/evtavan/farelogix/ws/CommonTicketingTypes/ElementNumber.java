/*
 * Holds an element's text content together with three optional attributes, TattooNumber,
 * TattooQualifier and RefType, and maps them to and from XML through JiBX. The static hooks split
 * the work: newinstance supplies or reuses the object, the Attr pair handles the start tag's
 * attributes and the other pair handles the text body. The instance methods marshal and unmarshal
 * look up the handler registered under the class name and delegate to it.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ElementNumber implements Serializable, IUnmarshallable, IMarshallable
{

	/**
	 * Body text of the element; the three fields below hold its attributes and are filled by
	 * separate hooks.
	 */
	private String string;
	private String tattooNumber;
	private String tattooQualifier;
	private String refType;

	public String getString()
	{
		return string;
	}

	public void setString(String string)
	{
		this.string = string;
	}

	public String getTattooNumber()
	{
		return tattooNumber;
	}

	public void setTattooNumber(String tattooNumber)
	{
		this.tattooNumber = tattooNumber;
	}

	public String getTattooQualifier()
	{
		return tattooQualifier;
	}

	public void setTattooQualifier(String tattooQualifier)
	{
		this.tattooQualifier = tattooQualifier;
	}

	public String getRefType()
	{
		return refType;
	}

	public void setRefType(String refType)
	{
		this.refType = refType;
	}

	/**
	 * Names the binding factory that JiBX uses to find this class's marshaller and unmarshaller.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	public static ElementNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(ElementNumber a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		// Reuses an instance the caller already holds, so unmarshalling can fill an existing
		// object; only a null argument creates a new one.
		if (a_instance == null)
			a_instance = new ElementNumber();
		return a_instance;
	}

	public static ElementNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ElementNumber a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		// The instance is pushed for the duration of the reads and popped before returning, which
		// keeps the context's object stack balanced.
		ctx.pushTrackedObject(a_instance);
		// Each attribute is optional: the last argument is the default returned when the attribute
		// is absent, so a missing TattooNumber leaves the field null.
		a_instance.setTattooNumber(ctx.attributeText(null, "TattooNumber", null));
		a_instance.setTattooQualifier(ctx.attributeText(null, "TattooQualifier", null));
		a_instance.setRefType(ctx.attributeText(null, "RefType", null));
		ctx.popObject();
		return a_instance;
	}

	public static ElementNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ElementNumber a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		a_instance.setString(ctx.parseContentText());
		ctx.popObject();
		return a_instance;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException
	{
		IUnmarshaller m = ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber");
		m.unmarshal(this, ictx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ElementNumber a_instance,
		MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		// Null fields are skipped rather than written, so an attribute that was absent on input
		// stays absent on output after a round trip.
		if (a_instance.getTattooNumber() != null)
			ctx.attribute(0, "TattooNumber", a_instance.getTattooNumber());
		if (a_instance.getTattooQualifier() != null)
			ctx.attribute(0, "TattooQualifier", a_instance.getTattooQualifier());
		if (a_instance.getRefType() != null)
			ctx.attribute(0, "RefType", a_instance.getRefType());
		ctx.popObject();
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ElementNumber a_instance,
		MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		ctx.content(a_instance.getString());
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException
	{
		// The lookup key matches the string JiBX_getName returns, so the two must stay identical
		// for the handler to be found.
		IMarshaller m = ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber");
		m.marshal(this, ictx);
	}
}
