/*
 * Maps a single XML element whose whole text content is a city code to and from a CityCode object
 * through JiBX. The static binding methods read or write that text between pushing and popping the
 * instance. The instance marshal and unmarshal methods find the registered marshaller or
 * unmarshaller by this class's fully qualified name and delegate to it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CityCode implements Serializable, IUnmarshallable, IMarshallable {
	
	/** Код города */
	private String cityCode;
	
	
	public String getCityCode() {
		return cityCode;
	}

	
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	
	//
	// JiBX code follows:
	//
	
	public static CityCode JiBX_binding_CommonTypes_newinstance_1_0(CityCode a_instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		if (a_instance == null) {
			a_instance = new CityCode();
		}
		return a_instance;
	}
	
	public static CityCode JiBX_binding_CommonTypes_unmarshal_1_0(CityCode instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		// No element name is checked here: the text comes from whichever element the context is
		// currently inside, so the caller must already have entered the city code element.
		jibx_ctx.pushTrackedObject(instance);
		instance.setCityCode(
		    jibx_ctx.parseContentText()
		);
		jibx_ctx.popObject();
		return instance;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		
		// The name string must equal this class's fully qualified name, the same value that
		// JiBX_getName and JiBX_className return.
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		
		return "com.evtavan.farelogix.ws.CommonTypes.CityCode";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.CityCode";
	}
	
	public static void JiBX_binding_CommonTypes_marshal_1_0(CityCode instance, MarshallingContext jibx_ctx) throws JiBXException {
		
		jibx_ctx.pushObject(instance);
		// Writes only the text; the enclosing start and end tags are left to the caller.
		jibx_ctx.content(instance.getCityCode());
		jibx_ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").marshal(this, ctx);
	}
	
}
