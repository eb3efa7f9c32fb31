/*
 * Represents an element whose text must be one of the codes 0, 1 or 2, stored as a constant of the
 * nested enum and converted by JiBX. Unmarshalling trims the text and turns it into a constant
 * through the enum's strict deserializer. Marshalling writes the constant's xmlValue back as
 * content. There are no attributes, so only body hooks exist, and marshal and unmarshal delegate
 * to the handler registered under the class name.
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
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FCICode implements Serializable, IUnmarshallable, IMarshallable
{
public enum FCICodeInner implements Serializable {

	/**
	 * The constant names carry a leading underscore because Java identifiers cannot start with a
	 * digit; xmlValue holds the text actually used in XML.
	 */
	_0("0"), _1("1"), _2("2");

	private final String value;
	private FCICodeInner(String value) { this.value = value; }
	public String xmlValue() { return this.value; }
	/**
	 * Lenient lookup: it returns null instead of throwing when no constant matches. For example,
	 * convert("3") and convert(null) both give null.
	 */
	public static FCICodeInner convert(String value)
	{
	for (FCICodeInner inst : FCICodeInner.values()) {
		if (inst.xmlValue().equals(value)) { return inst; } }
		return null; 
	}
	public static String _com_evtavan_farelogix_ws_CommonTicketingTypes_FCICode$FCICodeInner_jibx_serialize(FCICodeInner instance)
{
 // Null maps to null, so an unset code passes through unchanged.
 if (instance == null) { return null; }
return instance.xmlValue();
}
public static String _jibx_serialize(FCICodeInner instance)
{
return _com_evtavan_farelogix_ws_CommonTicketingTypes_FCICode$FCICodeInner_jibx_serialize(instance);
}
/**
 * Strict lookup used during unmarshalling: null gives null, an exact match such as "1" gives _1,
 * and anything else, such as "3", raises a JiBXException whose message quotes the bad value.
 */
public static FCICodeInner _com_evtavan_farelogix_ws_CommonTicketingTypes_FCICode$FCICodeInner_jibx_deserialize(String value) throws JiBXException
{
if (value == null){ return null; }
for (FCICodeInner instance : FCICodeInner.values()) {
if (value.equals(instance.xmlValue())) { return instance;} }
String JiBX_exception_message = new StringBuffer("No match found for value '").append(value).append("' in enum class com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode$FCICodeInner").toString();
throw new JiBXException(JiBX_exception_message);
}
/**
 * Short alias that delegates to the full-name deserializer, in the same way the short serialize
 * method delegates to its full-name form.
 */
public static FCICodeInner _jibx_deserialize(String value) throws JiBXException
{
return _com_evtavan_farelogix_ws_CommonTicketingTypes_FCICode$FCICodeInner_jibx_deserialize(value);
}
}
	private FCICodeInner FCICode1;

	public FCICodeInner getFCICode1()
	{
		return FCICode1;
	}

	public void setFCICode1(FCICodeInner FCICode1)
	{
		this.FCICode1 = FCICode1;
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	public static FCICode JiBX_binding_CommonTicketingTypes_newinstance_1_0(FCICode a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		if (a_instance == null)
			a_instance = new FCICode();
		return a_instance;
	}

	public static FCICode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FCICode a_instance, UnmarshallingContext ctx)
			throws JiBXException
	{
		ctx.pushTrackedObject(a_instance);
		// Trimming first lets whitespace-padded text such as " 2 " match _2; untrimmed, it would
		// fail the exact comparison in the deserializer and throw.
		String a_text = WhitespaceConversions.trim(ctx.parseContentText());
		a_instance
			.setFCICode1(a_text == null ? null : FCICode.FCICodeInner._jibx_deserialize(a_text));
		ctx.popObject();
		return a_instance;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException
	{
		IUnmarshaller m = ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode");
		m.unmarshal(this, ictx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FCICode a_instance, MarshallingContext ctx)
			throws JiBXException
	{
		ctx.pushObject(a_instance);
		// The serializer returns null when FCICode1 is unset, so content receives null in that
		// case rather than a code.
		ctx.content(FCICodeInner._jibx_serialize(a_instance.getFCICode1()));
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException
	{
		IMarshaller m = ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode");
		m.marshal(this, ictx);
	}
}
