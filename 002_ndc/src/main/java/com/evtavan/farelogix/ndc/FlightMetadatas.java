/*
 * Wraps a list of FlightMetadataType entries and maps it to and from XML through the JiBX runtime.
 * Reading and writing the list itself are handed to methods of JiBX_farelogix_ndcMungeAdapter.
 * This class only holds the list and pushes itself on the context stack around those calls. The
 * public marshal and unmarshal methods look up the handler registered for this class name and
 * apply it to this instance.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public  class FlightMetadatas implements Serializable, IUnmarshallable, IMarshallable
{
	/**
	 * Initialised to an empty list so the getter returns a list rather than null until a caller
	 * sets null.
	 */
	private List<FlightMetadataType> flightMetadataList = new ArrayList<FlightMetadataType>();

	public List<FlightMetadataType> getFlightMetadataList() { return flightMetadataList; }
	public void setFlightMetadataList(List<FlightMetadataType> flightMetadataList) { this.flightMetadataList = flightMetadataList; }

	public static FlightMetadatas JiBX_farelogix_ndc_newinstance_1_0(FlightMetadatas obj, UnmarshallingContext ictx) throws JiBXException {
		return ((obj != null) ? obj : new FlightMetadatas());
	}

	/**
	 * The existing list is handed to the adapter, and whatever list the adapter returns becomes
	 * the field's value.
	 */
	public static FlightMetadatas JiBX_farelogix_ndc_unmarshal_1_0(FlightMetadatas obj,
		UnmarshallingContext ictx) throws JiBXException {
		ictx.pushTrackedObject(obj);
		obj.setFlightMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_336(
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightMetadataList(),ictx),ictx));
		ictx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").unmarshal(this, ictx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.FlightMetadatas";
	}

	/**
	 * Writes only the list's items through the adapter; this class adds no attributes or elements
	 * of its own.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(FlightMetadatas obj,
		MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(obj);
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_336(obj.getFlightMetadataList(), ictx);
		ictx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").marshal(this, ictx);
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FlightMetadatas";
	}
}
