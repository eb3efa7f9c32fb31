/*
 * Holds one string taken from the text content of a Name element and moves it between objects and
 * XML through JiBX. The static helpers read or write only the element text. The public unmarshal
 * and marshal methods pass this instance to the handler registered under the class name.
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

public class Name implements Serializable, IUnmarshallable, IMarshallable {

	private String name;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	public Name(){
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static Name JiBX_binding_CommonTicketingTypes_newinstance_1_0(Name a_obj, UnmarshallingContext ctx) throws  JiBXException{	
		
		// Creates an object only when none is supplied, so unmarshal(ctx) fills this instance.
		if (a_obj == null) a_obj = new Name();
		return a_obj; 
	} 

	public static Name JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Name a_obj, UnmarshallingContext ctx) throws JiBXException {
			
		// Balanced by popObject below so the context's object stack returns to its prior depth.
		ctx.pushTrackedObject(a_obj);
		
		// The text is kept untrimmed.
		a_obj.setName(ctx.parseContentText());
		
		ctx.popObject();
		return a_obj;
		
	}	

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException { ctx.getUnmarshaller( 
		"com.evtavan.farelogix.ws.CommonTicketingTypes." +
		"Name").unmarshal(this, ctx);}

	public String JiBX_getName() { return "com.evtavan.farelogix.ws.CommonTicketingTypes.Name"; }

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Name";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Name a_obj, MarshallingContext ctx) throws JiBXException {
			
		ctx.pushObject(a_obj);
		
		// Writes the stored string as the element's text content.
		ctx.content(a_obj.getName());
		
		ctx.popObject();
		
	}	

	public void marshal(IMarshallingContext ctx) throws JiBXException { ctx.getMarshaller(
		 "com.evtavan.farelogix.ws.CommonTicketingTypes.Name").marshal(
		this, ctx); }
 
}
