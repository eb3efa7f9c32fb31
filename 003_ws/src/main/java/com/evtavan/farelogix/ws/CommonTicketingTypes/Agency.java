/*
 * Carries one agency string through JiBX, mapping it to and from the text content of an element.
 * The static methods do the reading and writing, and the instance methods unmarshal and marshal
 * reach them through the handler registered under this class's full name, passing this object.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class Agency implements java.io.Serializable, IUnmarshallable, IMarshallable {

	public Agency () {
		super();
	}

	private String agency;

	
	public String getAgency() {
		return agency; 
	}

	public void setAgency(String agency) {
		this.agency = agency;
	}

	/**
	 * Bar-separated list holding the binding factory class that JiBX looks up for Agency.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

/**
 * A non-null argument is handed back as is, so unmarshalling can fill an existing Agency; only a
 * null argument makes a new one.
 */
public static Agency JiBX_binding_CommonTicketingTypes_newinstance_1_0(Agency instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (instance==null) return new Agency();
	return instance;
	}


public static Agency JiBX_binding_CommonTicketingTypes_unmarshal_1_0

	(Agency instance, org.jibx.runtime.impl.UnmarshallingContext ictx)

	throws org.jibx.runtime.JiBXException

{

	// The instance is made the context's current object for the duration of the read and is popped
	// once the text has been taken.
	ictx.pushTrackedObject(instance);

// The element's text content replaces any agency value already set.
instance.setAgency(ictx.parseContentText());
		
	
	ictx.popObject();

	return instance;

}

 

public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException

{

	org.jibx.runtime.IUnmarshaller work;
	work = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency");
	work.unmarshal(this, ctx);
	
}

/**
 * Both name methods return the same fully qualified name that marshal and unmarshal use as their
 * lookup key.
 */
public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Agency";
        }

public String JiBX_className() {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Agency";
}

public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Agency instance, org.jibx.runtime.impl.MarshallingContext ictx)
            throws org.jibx.runtime.JiBXException
        {
            // Writes the agency value as text content between a matching push and pop.
            ictx.pushObject(instance);

            ictx.content(instance.getAgency());
            ictx.popObject();
        }
public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException
{
org.jibx.runtime.IMarshaller work;
work = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency");
work.marshal(this, ctx);
}



}
