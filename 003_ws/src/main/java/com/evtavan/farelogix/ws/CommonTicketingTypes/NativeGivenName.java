/*
 * Holds one string taken from the text content of a NativeGivenName element and converts it to and
 * from XML through JiBX. The static newinstance and unmarshal helpers create or reuse an object
 * and fill it from the element text. The marshal helper writes that text back. The public
 * unmarshal and marshal methods find the handler registered under the class name and pass it this
 * instance, so an existing object is filled in place.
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

public class NativeGivenName   implements  Serializable, IUnmarshallable, IMarshallable {

	private String nativeGivenName;
	public  static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes"
		+ ".JiBX_binding_CommonTicketingTypesFactory|";

	public NativeGivenName(){
	}

	public String getNativeGivenName() {
		return nativeGivenName;
	}

	public void setNativeGivenName(String nativeGivenName) {
		this.nativeGivenName = nativeGivenName;
	}

	public  static  NativeGivenName JiBX_binding_CommonTicketingTypes_newinstance_1_0(NativeGivenName a_obj, UnmarshallingContext ctx)  throws  JiBXException{

		// Returns the caller's object when given one, so the instance unmarshal path fills it
		// rather than creating another.
		if (a_obj == null) a_obj = new  NativeGivenName();
		return a_obj;

	}

	public  static  NativeGivenName JiBX_binding_CommonTicketingTypes_unmarshal_1_0(NativeGivenName a_obj, UnmarshallingContext ctx)  throws  JiBXException{

		// The push here and popObject below must stay paired so the context's object stack stays
		// balanced.
		ctx.pushTrackedObject(a_obj);
		// The text is stored exactly as parsed, with no trimming.
		a_obj.setNativeGivenName(ctx.parseContentText());
		ctx.popObject();
		return a_obj;
	}


	public void unmarshal(IUnmarshallingContext ctx)  throws JiBXException {
		ctx.getUnmarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.NativeGivenName").unmarshal(this, ctx);

	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.NativeGivenName";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.NativeGivenName";
	}


	public  static  void JiBX_binding_CommonTicketingTypes_marshal_1_0(NativeGivenName  a_obj, MarshallingContext ctx)  throws JiBXException{

		ctx.pushObject(a_obj);
		// Writes the stored name back as the element's text.
		ctx.content(a_obj.getNativeGivenName());
		ctx.popObject();
	}


	public void marshal(IMarshallingContext ctx)  throws JiBXException {
		ctx.getMarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.NativeGivenName").marshal(this, ctx);

	}

}
