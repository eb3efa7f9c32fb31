/*
 * Holds a single text value that forms the whole text content of its XML element; no attributes or
 * child elements are handled here. Unmarshalling reads the current element's text into the field,
 * and marshalling writes the field back as content. Each direction pushes this object on the JiBX
 * context first and pops it afterwards. The instance marshal and unmarshal methods dispatch
 * through the handlers registered under this class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FareBasisCityPair implements Serializable, IUnmarshallable, IMarshallable {
	private String fareBasisCityPair;

	public static final String JiBX_bindingList =
	    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public FareBasisCityPair() {
	}

	public String getFareBasisCityPair() {
		return fareBasisCityPair;
	}

	public void setFareBasisCityPair(
				 String fareBasisCityPair
				) {
		this.fareBasisCityPair = fareBasisCityPair;
	}

	public static FareBasisCityPair
	 JiBX_farelogix_ndc_newinstance_1_0
	            (FareBasisCityPair obj, UnmarshallingContext ctx) throws JiBXException {
	    if (obj == null) {
	        obj = new FareBasisCityPair();
	    }
	    return obj;
	}

	public static FareBasisCityPair
	 JiBX_farelogix_ndc_unmarshal_1_0
	            (FareBasisCityPair obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushTrackedObject(obj);

	    // Stores the element's text content as a plain string, with no conversion to another type.
	    obj.setFareBasisCityPair(ctx.parseContentText());

	    ctx.popObject();

	    return obj;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCityPair").unmarshal(this, ictx);
	}

	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ndc.FareBasisCityPair";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(FareBasisCityPair obj,
	 MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);

	    // Writes the field as text content only; no element tag is written by this call.
	    ctx.content(obj.getFareBasisCityPair());

	    ctx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ndc.FareBasisCityPair").marshal(this, ictx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FareBasisCityPair";
	}
}
