/*
 * Holds a Y/N indicator read from an NRIndicator attribute, plus two whole numbers from optional
 * APBC and AEBA child elements, and converts them to and from XML through JiBX. The attribute and
 * the child elements each have their own pair of static read and write helpers. Child numbers are
 * trimmed and parsed as BigInteger on read. Null numbers are skipped on write, so an absent
 * element and a null field correspond. The public unmarshal and marshal methods pass this instance
 * to the handler registered under the class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class NetRemit implements Serializable, IUnmarshallable, IMarshallable {

	private NRIndicator NRIndicator1;

	private BigInteger APBC;

	private BigInteger AEBA;

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";


	/**
	 * Only the constants Y and N exist, so any other attribute text fails in valueOf.
	 */
	public enum NRIndicator implements Serializable {

		Y,N

	}

	public NetRemit(){
	}

	public BigInteger getAPBC() {
		return APBC;
	}

	public void setAPBC(BigInteger APBC) {
		this.APBC = APBC;
	}

	public BigInteger getAEBA() {
		return AEBA;
	}

	public void setAEBA(BigInteger AEBA) {
		this.AEBA = AEBA;
	}

	public NRIndicator getNRIndicator1() {
		return NRIndicator1;
	}

	public void setNRIndicator1(NRIndicator nrIndicator) {
		NRIndicator1 = nrIndicator;
	}

	public static NetRemit JiBX_binding_CommonTicketingTypes_newinstance_1_0(NetRemit a_obj, UnmarshallingContext ctx) throws  JiBXException{	
		
		if (a_obj == null) a_obj = new NetRemit();
		return a_obj; 
	} 

	public static NetRemit JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(NetRemit a_obj, UnmarshallingContext ctx) throws JiBXException {
			
		String str;
		
		ctx.pushTrackedObject(a_obj);
		// Reads the attribute from the current start tag with no namespace, so this runs while the
		// element's start tag is current.
		str = ctx.attributeText(null, "NRIndicator");
		str = WhitespaceConversions.trim(str);
		// Example: " Y " trims to "Y" and becomes NRIndicator.Y; "y" matches no constant, and
		// valueOf throws IllegalArgumentException.
		a_obj.setNRIndicator1((str == null) ? null : NRIndicator.valueOf(str));
		
		ctx.popObject();
		return a_obj;
		
	}	

	public static NetRemit JiBX_binding_CommonTicketingTypes_unmarshal_1_0(NetRemit a_obj, UnmarshallingContext ctx) throws JiBXException {
			
		String str;
		
		ctx.pushObject(a_obj);
		
		// With a null default an absent APBC gives null text, which leaves the field null;
		// elements are read in sequence, so APBC must precede AEBA.
		str = ctx.parseElementText(null, "APBC", null);
		str = WhitespaceConversions.trim(str);
		// Example: text " 150 " trims to "150" and becomes BigInteger 150; non-numeric text makes
		// the constructor throw NumberFormatException.
		a_obj.setAPBC((str == null) ? null : new BigInteger(str));
		str = ctx.parseElementText(null, "AEBA", null);
		str = WhitespaceConversions.trim(str);
		a_obj.setAEBA((str == null) ? null : new BigInteger(str));
		
		ctx.popObject();
		return a_obj;
		
	}	

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException { ctx.getUnmarshaller( 
		"com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit").unmarshal(this, ctx);}

	public String JiBX_getName() { return "com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit"; }

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(NetRemit a_obj, MarshallingContext ctx) throws JiBXException {
			
		ctx.pushObject(a_obj);
		
		// Writes the constant's name, the same text valueOf accepts on read; the indicator must be
		// set, because name() is called on it directly.
		ctx.attribute(0, "NRIndicator", a_obj.getNRIndicator1().name());
		
		ctx.popObject();
		
	}	

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(NetRemit a_obj, MarshallingContext ctx) throws JiBXException {
			
		ctx.pushObject(a_obj);
		
		// Null amounts are omitted, which matches the optional reads in the unmarshal helper.
		if (a_obj.getAPBC() != null) {
			ctx.element(0, "APBC", a_obj.getAPBC().toString());
		}
		if (a_obj.getAEBA() != null) {
			ctx.element(0, "AEBA", a_obj.getAEBA().toString());
		}
		
		ctx.popObject();
		
	}	

	public void marshal(IMarshallingContext ctx) throws JiBXException { ctx.getMarshaller(
		 "com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit").marshal(
		this, ctx); }
 
}
