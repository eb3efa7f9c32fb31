/*
 * Groups three optional child objects (sign-on, duty code and IATA) and binds them with JiBX as
 * child elements in a fixed order. Unmarshalling asks each child's registered unmarshaller whether
 * its element is present, reads it if so and otherwise sets the field to null. Marshalling writes
 * only the non-null children, in the same order. Every child handler is looked up by its fully
 * qualified class name, so those strings must match the names under which the binding registers
 * the child types.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class AgencyData implements java.io.Serializable, IUnmarshallable, IMarshallable {

	private SignOn signOn;
	private DutyCode dutyCode;
	private IATA IATA;
	
	public SignOn getSignOn() {
		return signOn;
	}

	public void setSignOn(SignOn signOn) {
		this.signOn = signOn;
	}

	public DutyCode getDutyCode() {
		return dutyCode;
	}

	public void setDutyCode(DutyCode dutyCode) {
		this.dutyCode = dutyCode;
	}

	public IATA getIATA() {
		return IATA;
	}

	/**
	 * The field has the same name as its type; here the bare name IATA resolves to the field,
	 * because Java prefers a variable to a type of the same name.
	 */
	public void setIATA(IATA iATA) {
		IATA = iATA;
	}

	public AgencyData() {
		super();
	}
		
	
	/**
	 * Bar-delimited list naming the JiBX binding factory for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	/**
	 * Returns the supplied object when it is not null, so a parent can refill an AgencyData it
	 * already holds; a null argument gives a new empty one.
	 */
	public static AgencyData JiBX_binding_CommonTicketingTypes_newinstance_1_0(AgencyData instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
       if (instance==null) return new AgencyData();
		return instance;
	}


	public static AgencyData JiBX_binding_CommonTicketingTypes_unmarshal_1_0
		(AgencyData instance, org.jibx.runtime.impl.UnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		// The same context object is used through its public interface, which provides the
		// getUnmarshaller lookups for the three children.
		org.jibx.runtime.IUnmarshallingContext ctx = (org.jibx.runtime.IUnmarshallingContext)ictx;
	
		ictx.pushTrackedObject(instance);
	
		// each optional child is unmarshalled only when present, otherwise cleared
		instance.setSignOn((!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn").isPresent(ictx) ? null :
		        (com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn").
		            unmarshal(instance.getSignOn(), ictx)));
		// isPresent looks only at the element at the current parse position, so the children are
		// matched strictly in the order SignOn, DutyCode, IATA. The current field value is passed
		// to the child unmarshaller, so an existing child object can be reused and filled instead
		// of replaced.
		instance.setDutyCode((!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode").isPresent(ictx) ? null :
        	        (com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode").
        	            unmarshal(instance.getDutyCode(), ictx)));
		instance.setIATA((!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.IATA").isPresent(ictx) ? null :
        	        (com.evtavan.farelogix.ws.CommonTicketingTypes.IATA)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.IATA").
        	            unmarshal(instance.getIATA(), ictx)));	
		// Popping after the last child restores the enclosing object as current; skipping it would
		// leave the context stack out of step.
		ictx.popObject();
	
		return instance;
	}
	 
	
	/**
	 * Delegates to the unmarshaller registered for AgencyData and passes this object, so its three
	 * fields are set in place.
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		org.jibx.runtime.IUnmarshaller work;
		work = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData");
		work.unmarshal(this, ctx);
		
	}
	
	public String JiBX_getName() {
	        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData";
	        }

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData instance, org.jibx.runtime.impl.MarshallingContext ictx)
	            throws org.jibx.runtime.JiBXException
	        {
	            ictx.pushObject(instance);
	            // A null child is skipped, not written, so the output holds only the children that
	            // are set. The order of these three checks fixes the element order and matches the
	            // order used when reading.
	            if (instance.getSignOn() != null) {
	                ((org.jibx.runtime.IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn").
	                marshal(instance.getSignOn(), ictx);
	            }
	            if (instance.getDutyCode() != null) {
	                ((org.jibx.runtime.IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode").
	                marshal(instance.getDutyCode(), ictx);
	            }
	            if (instance.getIATA() != null) {
	                ((org.jibx.runtime.IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.IATA").
	                marshal(instance.getIATA(), ictx);
	            }
	            ictx.popObject();
	        }
	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
	org.jibx.runtime.IMarshaller work;
	work = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData");
	work.marshal(this, ctx);
	}
		
	
}
