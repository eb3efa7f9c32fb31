/*
 * Binds a passenger references string to the text content of an XML element through the JiBX
 * runtime, in the same way as PassengerReference. The single field holds the whole text as read,
 * and nothing here splits it into separate references. The static hooks push the object onto the
 * context's stack, read or write the text, then pop it.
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

public  class PassengerReferences implements Serializable, IUnmarshallable,
	IMarshallable{

	private String passengerReferences;

	public String getPassengerReferences() {
		return this.passengerReferences;
	}

	public void setPassengerReferences(String passengerReferences) {
		this.passengerReferences = passengerReferences;
	}

	/**
	 * Returns the given instance when it is non-null, so existing objects are refilled. A new one
	 * is created only for null.
	 */
	public static PassengerReferences JiBX_farelogix_ndc_newinstance_1_0
		(PassengerReferences obj, 
		UnmarshallingContext ctx)		throws JiBXException 
	{
		if(obj == null)
			obj = new PassengerReferences();
		return obj;
	}

		
	public static PassengerReferences JiBX_farelogix_ndc_unmarshal_1_0
		(PassengerReferences obj, 
		UnmarshallingContext ctx)
		throws JiBXException 
	{
		ctx.pushTrackedObject(obj);
		  
		// Reads only the character content of the current element, and stores the whole string
		// unchanged in the field.
		obj.setPassengerReferences(ctx.parseContentText());
		
		ctx.popObject();
		return obj;
	}
			
	public static void JiBX_farelogix_ndc_marshal_1_0
		(PassengerReferences obj, 
		MarshallingContext ctx)
		throws JiBXException 
	{
		ctx.pushObject(obj);
	
		// Writes the stored string back as content with no tags of its own, mirroring the read
		// above.
		ctx.content(obj.getPassengerReferences());
		
		ctx.popObject();
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException 
	{
		// Looks up the unmarshaller by a class-name literal, which must match JiBX_getName,
		// JiBX_className and the marshal lookup.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.PassengerReferences";
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException 
	{
		ctx.getMarshaller(
			"com.evtavan.farelogix.ndc.PassengerReferences").marshal(this, 
			ctx);
	}
	
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // package list with "|" delimiters
	
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PassengerReferences";
	}
}
