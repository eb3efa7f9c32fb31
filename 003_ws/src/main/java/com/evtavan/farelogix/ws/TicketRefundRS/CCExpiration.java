/*
 * Carries a card expiry month and year as BigInteger values and maps them to and from the XML
 * child elements Month and Year through JiBX. The static methods read and write only those
 * children. The enclosing CCExpiration tag is handled by the marshaller and unmarshaller that the
 * instance methods look up by class name.
 */
package com.evtavan.farelogix.ws.TicketRefundRS;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class CCExpiration implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Names the binding factory that JiBX uses to find this class's marshalling code.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketRefundRS.JiBX_binding_TicketRefundRSFactory|";
	
	private BigInteger month;
	private BigInteger year;
	public BigInteger getMonth() {
		return month;
	}
	public void setMonth(BigInteger month) {
		this.month = month;
	}
	public BigInteger getYear() {
		return year;
	}
	public void setYear(BigInteger year) {
		this.year = year;
	}
	/**
	 * Fills a supplied instance as it is; a new one is created only when null is passed.
	 */
	public static CCExpiration JiBX_binding_TicketRefundRS_newinstance_1_0(CCExpiration expiration,
            org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException
{
 if (expiration == null) {
     expiration = new CCExpiration();
 }
 return expiration;
}
public static CCExpiration JiBX_binding_TicketRefundRS_unmarshal_1_0(CCExpiration expiration,
          org.jibx.runtime.impl.UnmarshallingContext ctx)
   throws org.jibx.runtime.JiBXException
{
 String tx;
 // The object stays on the context stack while both child elements are read, and is popped only
 // after Year.
 ctx.pushTrackedObject(expiration);
 // Month must come before Year. Surrounding whitespace is trimmed, so " 07 " becomes BigInteger 7,
 // while text that is not an integer makes the BigInteger constructor throw NumberFormatException.
 tx = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "Month"));
 expiration.setMonth(tx == null ? null : new java.math.BigInteger(tx));
 tx = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "Year"));
 expiration.setYear(tx == null ? null : new java.math.BigInteger(tx));
 ctx.popObject();
 return expiration;
}
public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
ctx.getUnmarshaller("com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration").unmarshal(this, ctx);
}

public String JiBX_getName() {
    return "com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration";
}

public String JiBX_className() {
    return "com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration";
}

public static void JiBX_binding_TicketRefundRS_marshal_1_0(CCExpiration expiration,
            org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException
{
 ctx.pushObject(expiration);
 // Both fields must be non-null here, since toString is called on each of them directly.
 ctx.element(0, "Month", expiration.getMonth().toString())
     .element(0, "Year", expiration.getYear().toString());
 ctx.popObject();
}
public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
ctx.getMarshaller("com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration").marshal(this, ctx);
}



}
