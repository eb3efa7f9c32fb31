/*
 * Binds one passenger reference string to the text content of an XML element through the JiBX
 * runtime, with no attributes and no child elements. The static unmarshal hook reads the text into
 * the single field, and the marshal hook writes it back. The instance marshal and unmarshal
 * methods look up the registered handlers by this class's name.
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

public  class PassengerReference implements Serializable, IUnmarshallable,
	IMarshallable{

	private String passengerReference;

	public String getPassengerReference() {
		return this.passengerReference;
	}

	public void setPassengerReference(String passengerReference) {
		this.passengerReference = passengerReference;
	}

	/**
	 * Reuses a non-null instance passed by the caller; a new one is created only when the argument
	 * is null.
	 */
	public static PassengerReference JiBX_farelogix_ndc_newinstance_1_0
		(PassengerReference obj, 
		UnmarshallingContext ctx)		throws JiBXException 
	{
		if(obj == null)
			obj = new PassengerReference();
		return obj;
	}

		
	public static PassengerReference JiBX_farelogix_ndc_unmarshal_1_0
		(PassengerReference obj, 
		UnmarshallingContext ctx)
		throws JiBXException 
	{
		ctx.pushTrackedObject(obj);
		  
		// Reads character content only. The enclosing start and end tags are not parsed here, so
		// the context must already be inside the element.
		obj.setPassengerReference(ctx.parseContentText());
		
		ctx.popObject();
		return obj;
	}
			
	
	/**
	 * The class name is a literal here, so it must change along with the class and match
	 * JiBX_getName and JiBX_className.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException 
	{
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReference").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.PassengerReference";
	}
	public static void JiBX_farelogix_ndc_marshal_1_0
		(PassengerReference obj, 
		MarshallingContext ctx)
		throws JiBXException 
	{
		ctx.pushObject(obj);
	
		// Writes the field as character content only. Any enclosing tags are written outside this
		// method.
		ctx.content(obj.getPassengerReference());
		
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException 
	{
		ctx.getMarshaller(
			"com.evtavan.farelogix.ndc.PassengerReference").marshal(this, 
			ctx);
	}
	
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // package list with "|" delimiters
	
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PassengerReference";
	}
}
