/*
 * Maps an extended-payment element, made of its text body plus an optional NumberOfMonths
 * attribute, between XML and this object through JiBX. The static hooks create or reuse the
 * instance, read or write the attribute, and read or write the body text. The instance methods
 * marshal and unmarshal delegate to the handler registered under the class name.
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

/**
* Specific information about extended payment forms of payment
*/
public class ExtendedPayment implements Serializable, IUnmarshallable, IMarshallable
{

	private String string;

	/**
	 * Kept as text rather than a number, so no numeric check or conversion is applied on input or
	 * output.
	 */
	private String numberOfMonths;

	public String getString()
	{
		return string;
	}

	public void setString(String string)
	{
		this.string = string;
	}

	public String getNumberOfMonths()
	{
		return numberOfMonths;
	}

	public void setNumberOfMonths(String numberOfMonths)
	{
		this.numberOfMonths = numberOfMonths;
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	public static ExtendedPayment JiBX_binding_CommonTicketingTypes_newinstance_1_0(ExtendedPayment a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		// An instance passed in by the caller is filled in place; a new one is created only when
		// the argument is null.
		if (a_instance == null)
			a_instance = new ExtendedPayment();
		return a_instance;
	}

	public static ExtendedPayment JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ExtendedPayment a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(a_instance);
		// The null default means a missing attribute leaves numberOfMonths null.
		a_instance.setNumberOfMonths(ctx.attributeText(null, "NumberOfMonths", null));
		ctx.popObject();
		return a_instance;
	}

	public static ExtendedPayment JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ExtendedPayment a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		// The element's whole text content becomes the string field, with no trimming applied
		// here.
		a_instance.setString(ctx.parseContentText());
		ctx.popObject();
		return a_instance;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException
	{
		IUnmarshaller m = ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ExtendedPayment");
		m.unmarshal(this, ictx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.ExtendedPayment";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.ExtendedPayment";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ExtendedPayment a_instance,
		MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		// The attribute is written only when set, so a null count is omitted rather than emitted
		// as an empty attribute.
		if (a_instance.getNumberOfMonths() != null)
			ctx.attribute(0, "NumberOfMonths", a_instance.getNumberOfMonths());
		ctx.popObject();
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ExtendedPayment a_instance,
		MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		ctx.content(a_instance.getString());
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException
	{
		IMarshaller m = ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ExtendedPayment");
		m.marshal(this, ictx);
	}
}
