/*
 * Holds a mileage value with an optional application qualifier, and maps the pair to and from
 * child elements named Value and Application through the JiBX runtime. Unmarshalling and
 * marshalling both handle Value first and then Application, so the two methods must keep that
 * order to read back what they write.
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

public  class FlightMileageType implements Serializable, IUnmarshallable, IMarshallable
{
	private String value;
	private String application;

	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public String getApplication() { return application; }
	public void setApplication(String application) { this.application = application; }

	public static FlightMileageType JiBX_farelogix_ndc_newinstance_1_0(FlightMileageType obj, UnmarshallingContext ictx) throws JiBXException {
		return ((obj != null) ? obj : new FlightMileageType());
	}


	/**
	 * Value uses the two-argument form, which has no default, so a missing Value element fails the
	 * parse. Application passes null as its default and may be absent.
	 */
	public static FlightMileageType JiBX_farelogix_ndc_unmarshal_1_0(FlightMileageType obj,
		UnmarshallingContext ictx) throws JiBXException
	{
		ictx.pushTrackedObject(obj);
		obj.setValue(ictx.parseElementText(null,"Value"));
		obj.setApplication(ictx.parseElementText(null,"Application",null));
		ictx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightMileageType").unmarshal(this, ictx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.FlightMileageType";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(FlightMileageType obj,
		MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(obj);
		// Value is written unconditionally, matching its required status on input, and the
		// returned context goes on to write Application.
		MarshallingContext ouctx = ictx.element(0,"Value", obj.getValue());
		// A null application leaves the element out entirely, and the reader turns that absence
		// back into null.
		if (obj.getApplication() != null) {
			ouctx.element(0,"Application", obj.getApplication());
		}
		ictx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightMileageType").marshal(this, ictx);
	}

	/**
	 * True when the reader is on either child, so content that starts with Application alone still
	 * counts as present even though unmarshalling would then stop on the missing Value.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException
	{
		return ictx.isAt(null,"Value") || ictx.isAt(null,"Application");
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FlightMileageType";
	}
}
