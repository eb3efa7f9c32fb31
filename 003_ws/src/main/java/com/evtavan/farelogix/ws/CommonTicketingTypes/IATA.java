/*
 * Carries one text value, the content of its XML element, and reads and writes it through JiBX
 * binding methods. Unmarshalling reuses or creates an instance and takes the element's text into
 * IATA1; marshalling writes IATA1 back as text content. The instance marshal and unmarshal methods
 * look up the binding registered under the class name and delegate to it.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * @description
 * Contains IATA information.
 */
public class IATA implements Serializable, IUnmarshallable, IMarshallable
{
	private String IATA1;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	public String getIATA1() {
		return IATA1;
	}

	public void setIATA1(String IATA1) {
		this.IATA1 = IATA1;
	}

	/**
	 * Returns the given instance when non-null, so unmarshalling fills it in place.
	 */
	public static IATA JiBX_binding_CommonTicketingTypes_newinstance_1_0(IATA iata, UnmarshallingContext ctx) throws JiBXException {
		IATA result;
		if(iata == null) {
			result = new IATA();
		} else {
			result = iata;
		}
		return result;
	}

	public static IATA JiBX_binding_CommonTicketingTypes_unmarshal_1_0(IATA iata, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(iata);
		// Reads only the text content; the element's own tags are handled by whoever calls this
		// method.
		String tmpIATA1 = ctx.parseContentText();
		iata.setIATA1(tmpIATA1);
		ctx.popObject();
		return iata;
	}
	
	/**
	 * Delegates to the unmarshaller registered under this class's name, which fills this object.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
	      IUnmarshaller un = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.IATA");
	      un.unmarshal(this, ctx);
	}
	
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.IATA";
     }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.IATA";
    }
    
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(IATA iata, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(iata);
		String iata1 = iata.getIATA1();
		// Writes the value as bare text content inside a tag opened by the caller.
		ctx.content(iata1);
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller m = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.IATA");
        m.marshal(this, ctx);
    }
}
