/*
 * Wraps one InstantPurchaseInner enum value that travels as the text content of an XML element.
 * Unmarshalling reads and trims that text and maps it to the constant of the same name.
 * Marshalling writes the constant's name back as text. Both static methods push this object on the
 * context's stack first and pop it last.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class InstantPurchase implements Serializable, IUnmarshallable, IMarshallable
{
	
	private InstantPurchaseInner instantPurchase;
	
	public InstantPurchase() {
		super();
	}
	
	public InstantPurchaseInner getInstantPurchase() {
		return instantPurchase;
	}
	
	public void setInstantPurchase(InstantPurchaseInner instantPurchase) {
		this.instantPurchase = instantPurchase;
	}
	
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	public static InstantPurchase JiBX_binding_CommonTicketingTypes_newinstance_1_0
		(InstantPurchase purchase, UnmarshallingContext ctx) throws JiBXException {
		// Returns the given object when it is non-null and creates a new InstantPurchase only for
		// null.
		if (purchase == null) purchase = new InstantPurchase(); return purchase;
	}
	
	public static InstantPurchase JiBX_binding_CommonTicketingTypes_unmarshal_1_0
		(InstantPurchase purchase, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(purchase);
		String tempString;
		// Reads the element's text, and the trim removes surrounding whitespace, so " AP " becomes
		// AP.
		tempString = ctx.parseContentText();
		tempString = WhitespaceConversions.trim(tempString);
		// The trimmed text must match a constant name exactly, including case. Text such as "ap"
		// makes valueOf throw IllegalArgumentException, while a null text leaves the field null.
		purchase.setInstantPurchase(tempString == null ? null :
			InstantPurchaseInner.valueOf(tempString));
		ctx.popObject();
		return purchase;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase";
	}
	
	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(InstantPurchase purchase, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(purchase);
		// Writes the constant's name as content, so PP is written as the text PP. name() is called
		// directly on the field, so the field must be set before marshalling.
		ctx.content(purchase.getInstantPurchase().name());
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase").marshal(this, ctx);
	}
	
    /**
     * The allowed values. Their names are the exact text expected in, and produced for, the XML
     * element.
     */
    public enum InstantPurchaseInner implements Serializable
    {
        CC, AP, PP, N;
                
    }
    
}
