package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 *   Carrier information. 
 */
public class Carrier implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	// airlineCode field.
	private com.evtavan.farelogix.ws.CommonTypes.AirlineCode airlineCode;
	// airlineName field.
	private java.lang.String airlineName;
	// flightNumber field.
	private com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightNumber;
	// JiBX binding factories for this class
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
	 * Get airlineCode field. 
	 *
	 * @return airlineCode
	 */
	public com.evtavan.farelogix.ws.CommonTypes.AirlineCode getAirlineCode() {
		return airlineCode;
	}
	
	/**
	 * Set airlineCode field. 
	 *
	 * @param airlineCode
	 */
	public void setAirlineCode(com.evtavan.farelogix.ws.CommonTypes.AirlineCode airlineCode) {
		this.airlineCode = airlineCode;

	}
	
	/**
	 * Get airlineName field. 
	 *
	 * @return airlineName
	 */
	public java.lang.String getAirlineName() {
		return airlineName;
	}
	
	/**
	 * Set airlineName field. 
	 *
	 * @param airlineName
	 */
	public void setAirlineName(java.lang.String airlineName) {
		this.airlineName = airlineName;

	}
	
	/**
	 * Get flightNumber field. 
	 *
	 * @return flightNumber
	 */
	public com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType getFlightNumber() {
		return flightNumber;
	}
	
	/**
	 * Set flightNumber field. 
	 *
	 * @param flightNumber
	 */
	public void setFlightNumber(com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightNumber) {
		this.flightNumber = flightNumber;

	}
	
	/**
	 * JiBX method to construct object instance for binding.
	 *
	 * @param existing - existing instance value for object
	 * @param ictx - JiBX unmarshalling context
	 * @return constructed or existing instance
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ws.PNRViewRS.Carrier JiBX_binding_PNRViewRS_newinstance_1_0(com.evtavan.farelogix.ws.PNRViewRS.Carrier existing, org.jibx.runtime.impl.UnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		if (existing == null) {
			return new com.evtavan.farelogix.ws.PNRViewRS.Carrier();
		} else {
			return existing;
		}
	}
	
	/**
	 * JiBX method to unmarshal XML element data for the binding.
	 *
	 * @param obj - binding object being unmarshalled
	 * @param ictx - JiBX unmarshalling context
	 * @return binding object being unmarshalled
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ws.PNRViewRS.Carrier JiBX_binding_PNRViewRS_unmarshal_1_0(com.evtavan.farelogix.ws.PNRViewRS.Carrier obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
	
		// The object is tracked during the element pass, and the popObject below must balance this
		// push.
		ictx.pushTrackedObject(obj);
		
		// direct mapping of <AirlineCode>
		obj.setAirlineCode((com.evtavan.farelogix.ws.CommonTypes.AirlineCode)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getAirlineCode(), ictx));
		
		// direct mapping of <AirlineName>
		obj.setAirlineName(ictx.parseElementText(null, "AirlineName"));
		
		// direct mapping of optional 0..1 <FlightNumber>
		obj.setFlightNumber(!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").isPresent(ictx) ? null : (com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(obj.getFlightNumber(), ictx));
		ictx.popObject();
		return obj;
	}
	
	/**
	 * JiBX method to unmarshal XML attribute and element data for the binding.
	 *
	 * @param ictx - JiBX unmarshalling context
	 * @throws JiBXException on error
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		// The mapping name used for this lookup must match JiBX_getName.
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Carrier").unmarshal(this, ictx);
	}
	
	/**
	 * JiBX method to get the defined mapping name.
	 *
	 * @return mapping name
	 */
	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.PNRViewRS.Carrier";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.Carrier";
	}
	
	/**
	 * JiBX method to marshal XML element data for the binding.
	 *
	 * @param obj - binding object to be marshalled
	 * @param mctx - JiBX marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(com.evtavan.farelogix.ws.PNRViewRS.Carrier obj, org.jibx.runtime.impl.MarshallingContext mctx)
		throws org.jibx.runtime.JiBXException
	{
	
		mctx.pushObject(obj);
		
		// direct mapping of <AirlineCode>
		((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(obj.getAirlineCode(), mctx);
		
		// direct mapping of <AirlineName>
		mctx.element(0, "AirlineName", obj.getAirlineName());
		
		// direct mapping of optional 0..1 <FlightNumber>
		if (obj.getFlightNumber() != null) {
			((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(obj.getFlightNumber(), mctx);
		}
		mctx.popObject();
	}
	
	/**
	 * JiBX method to marshal XML attribute and element data for the binding.
	 *
	 * @param mctx - JiBX marshalling context
	 * @throws JiBXException on error
	 */
	public void marshal(org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException
	{
		mctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Carrier").marshal(this, mctx);
	}
}
