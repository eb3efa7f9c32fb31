/*
 * Holds one string taken from the text content of an OSI element and converts it to and from XML
 * through JiBX. The static helpers read or write only that text. The public unmarshal and marshal
 * methods look up the handler registered under the class name and pass it this instance, so an
 * existing object is filled in place.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OSI implements Serializable, IUnmarshallable, IMarshallable {

	private String OSI1;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	public OSI(){
	}

	public String getOSI1() {
		return OSI1;
	}

	public void setOSI1(String oSI1) {
		OSI1 = oSI1;
	}

	public static OSI JiBX_binding_CommonTicketingTypes_newinstance_1_0(OSI a_obj, UnmarshallingContext ctx) throws  JiBXException{	
		
		// Creates an object only when the caller passes null.
		if (a_obj == null) a_obj = new OSI();
		return a_obj; 
	} 

	public static OSI JiBX_binding_CommonTicketingTypes_unmarshal_1_0(OSI a_obj, UnmarshallingContext ctx) throws JiBXException {
			
		// Paired with popObject below so the context's object stack is restored before returning.
		ctx.pushTrackedObject(a_obj);
		
		// The text is stored untrimmed.
		a_obj.setOSI1(ctx.parseContentText());
		
		ctx.popObject();
		return a_obj;
		
	}	

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException { ctx.getUnmarshaller( 
		"com.evtavan.farelogix.ws.CommonTicketingTypes." +
		"OSI").unmarshal(this, ctx);}

	public String JiBX_getName() { return "com.evtavan.farelogix.ws.CommonTicketingTypes.OSI"; }

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.OSI";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(OSI a_obj, MarshallingContext ctx) throws JiBXException {
			
		ctx.pushObject(a_obj);
		
		// Writes the stored string as the element's text content.
		ctx.content(a_obj.getOSI1());
		
		ctx.popObject();
		
	}	

	public void marshal(IMarshallingContext ctx) throws JiBXException { ctx.getMarshaller(
		 "com.evtavan.farelogix.ws.CommonTicketingTypes.OSI").marshal(
		this, ctx); }
 
}
