/*
 * Holds a flight number as element text plus an optional OperationalSuffix attribute, and maps
 * them to and from XML through the JiBX runtime. Attribute and content handling are split. The
 * unmarshalAttr and marshalAttr methods deal with the attribute on the start tag, while unmarshal
 * and marshal deal with the text. The attribute method therefore has to run while the start tag is
 * current, before the content is read or written.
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

public  class FlightNumber implements Serializable, IUnmarshallable, IMarshallable
{
	private String string;
	private String operationalSuffix;

	public String getString() { return string; }
	public void setString(String string) { this.string = string; }
	public String getOperationalSuffix() { return operationalSuffix; }
	public void setOperationalSuffix(String operationalSuffix) { this.operationalSuffix = operationalSuffix; }

	public static FlightNumber JiBX_farelogix_ndc_newinstance_1_0(FlightNumber obj, UnmarshallingContext ictx) throws JiBXException {
		return ((obj != null) ? obj : new FlightNumber());
	}

	/**
	 * The null default leaves operationalSuffix null when the attribute is absent, even on a
	 * reused object that held a suffix before.
	 */
	public static FlightNumber JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightNumber obj,
		UnmarshallingContext ictx) throws JiBXException {
		ictx.pushTrackedObject(obj);
		obj.setOperationalSuffix(ictx.attributeText(null,"OperationalSuffix",null));
		ictx.popObject();
		return obj;
	}


	/**
	 * Reads the text content as one string. For an element with text 123 and an OperationalSuffix
	 * attribute, only 123 is taken here, because unmarshalAttr has already read the attribute.
	 */
	public static FlightNumber JiBX_farelogix_ndc_unmarshal_1_0(FlightNumber obj,
		UnmarshallingContext ictx) throws JiBXException
	{
		ictx.pushObject(obj);
		obj.setString(ictx.parseContentText());
		ictx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").unmarshal(this, ictx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.FlightNumber";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightNumber obj,
		MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(obj);
		// A null suffix omits the attribute rather than writing an empty one.
		if (obj.getOperationalSuffix() != null) {
			ictx.attribute(0,"OperationalSuffix", obj.getOperationalSuffix());
		}
		ictx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(FlightNumber obj,
		MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(obj);
		ictx.content(obj.getString());
		ictx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightNumber").marshal(this, ictx);
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FlightNumber";
	}
}
