/*
 * Holds one java.sql.Date parsed from the text of an NBDA element and converts it to and from XML
 * through JiBX. Reading trims the element text and parses it as a SQL date. Writing serializes the
 * stored date with the matching JiBX conversion. The public unmarshal and marshal methods look up
 * the handler registered under the class name and give it this instance.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.sql.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class NBDA implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Stored as java.sql.Date to match the JiBX SQL-date conversions used on read and write.
	 */
	private Date NBDA1;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	public NBDA(){
	}

	public Date getNBDA1() {
		return NBDA1;
	}

	public void setNBDA1(Date nBDA1) {
		NBDA1 = nBDA1;
	}

	public static NBDA JiBX_binding_CommonTicketingTypes_newinstance_1_0(NBDA a_obj, UnmarshallingContext ctx) throws  JiBXException{	
		
		// A non-null argument is returned as is, so the unmarshal path can fill an existing
		// object.
		if (a_obj == null) a_obj = new NBDA();
		return a_obj; 
	} 

	public static NBDA JiBX_binding_CommonTicketingTypes_unmarshal_1_0(NBDA a_obj, UnmarshallingContext ctx) throws JiBXException {
			
		String str;
		
		ctx.pushTrackedObject(a_obj);
		
		str = ctx.parseContentText();
		// Padding around the date text is removed before parsing.
		str = WhitespaceConversions.trim(str);
		// Null text leaves the date null; text that cannot be parsed as a date makes the parse
		// throw.
		a_obj.setNBDA1((str == null) ? null : org.jibx.runtime.Utility.deserializeSqlDate(str));
		
		ctx.popObject();
		return a_obj;
		
	}	

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException { ctx.getUnmarshaller( 
		"com.evtavan.farelogix.ws.CommonTicketingTypes." +
		"NBDA").unmarshal(this, ctx);}

	public String JiBX_getName() { return "com.evtavan.farelogix.ws.CommonTicketingTypes.NBDA"; }

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.NBDA";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(NBDA a_obj, MarshallingContext ctx) throws JiBXException {
			
		ctx.pushObject(a_obj);
		
		// The serializer pairs with the deserializer above so a written value can be read back
		// unchanged.
		ctx.content(org.jibx.runtime.Utility.serializeSqlDate(a_obj.getNBDA1()));
		
		ctx.popObject();
		
	}	

	public void marshal(IMarshallingContext ctx) throws JiBXException { ctx.getMarshaller(
		 "com.evtavan.farelogix.ws.CommonTicketingTypes.NBDA").marshal(
		this, ctx); }
 
}
