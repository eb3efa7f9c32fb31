/*
 * Holds a party count parsed as a BigInteger from the text of a NumberInParty element and converts
 * it to and from XML through JiBX. On read the text is trimmed and parsed as a whole number. On
 * write the number is written back as decimal text. The public unmarshal and marshal methods pass
 * this instance to the handler registered under the class name.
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

public class NumberInParty   implements  Serializable, IUnmarshallable, IMarshallable {

	private BigInteger numberInParty;
	public  static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes"
		+ ".JiBX_binding_CommonTicketingTypesFactory|";

	public NumberInParty(){
	}

	public BigInteger getNumberInParty() {
		return numberInParty;
	}

	public void setNumberInParty(BigInteger numberInParty) {
		this.numberInParty = numberInParty;
	}

	public  static  NumberInParty JiBX_binding_CommonTicketingTypes_newinstance_1_0(NumberInParty a_obj, UnmarshallingContext ctx)  throws  JiBXException{

		// Returns a supplied instance so the object-level unmarshal fills it in place.
		if (a_obj == null) a_obj = new  NumberInParty();
		return a_obj;

	}

	public  static  NumberInParty JiBX_binding_CommonTicketingTypes_unmarshal_1_0(NumberInParty a_obj, UnmarshallingContext ctx)  throws  JiBXException{
		String str;

		ctx.pushTrackedObject(a_obj);
		str = ctx.parseContentText();
		// Trimming lets padded text such as " 3 " parse.
		str = WhitespaceConversions.trim(str);
		// Example: "3" becomes BigInteger 3; null text leaves the count null, and non-numeric text
		// throws NumberFormatException.
		a_obj.setNumberInParty((str == null) ? null : new BigInteger(str));
		ctx.popObject();
		return a_obj;

	}


	public void unmarshal(IUnmarshallingContext ctx)  throws JiBXException {
		ctx.getUnmarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty").unmarshal(this, ctx);

	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty";
	}


	public  static  void JiBX_binding_CommonTicketingTypes_marshal_1_0(NumberInParty  a_obj, MarshallingContext ctx)  throws JiBXException{

		ctx.pushObject(a_obj);
		// The count must be set, because toString is called on it directly; for example, 3 is
		// written as "3".
		ctx.content(a_obj.getNumberInParty().toString());
		ctx.popObject();
	}


	public void marshal(IMarshallingContext ctx)  throws JiBXException {
		ctx.getMarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty").marshal(this, ctx);

	}

}
