/*
 * Holds one boolean preference and reads or writes it as the required ServicePricingOnlyInd
 * element through the JiBX runtime. The newinstance method supplies an object, the unmarshal
 * method parses the element text into the field, and the marshal method writes the field back as
 * text. The instance marshal and unmarshal methods look up the registered handlers by class name.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ServicePricingOnlyPreference implements java.io.Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * This is a primitive, so an object whose value was never set marshals as false, and there is
	 * no absent state.
	 */
	private boolean servicePricingOnlyInd;
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Get the 'ServicePricingOnlyInd' element value.
	 * 
	 * @return value
	 */
	public boolean isServicePricingOnlyInd() {
		return servicePricingOnlyInd;
	}
	
	/**
	 * Set the 'ServicePricingOnlyInd' element value.
	 * 
	 * @param servicePricingOnlyInd
	 */
	public void setServicePricingOnlyInd(boolean servicePricingOnlyInd) {
		this.servicePricingOnlyInd = servicePricingOnlyInd;
	}
	
	public static ServicePricingOnlyPreference JiBX_farelogix_ndc_newinstance_1_0(ServicePricingOnlyPreference obj,
			UnmarshallingContext ictx) throws JiBXException {
		if (obj == null) {
			obj = new ServicePricingOnlyPreference();
		}
		return obj;
	}
	
	public static ServicePricingOnlyPreference JiBX_farelogix_ndc_unmarshal_1_0(ServicePricingOnlyPreference obj,
			UnmarshallingContext ictx) throws JiBXException {
		// The element has no default, so its absence throws JiBXException. The text is trimmed
		// first, so " 1 " becomes "1", which Utility.parseBoolean reads as true just like "true";
		// text it does not accept also throws.
		ictx.pushTrackedObject(obj);
		// unmarshal text content for servicePricingOnlyInd
		obj.setServicePricingOnlyInd(
		 Utility.parseBoolean(WhitespaceConversions.trim(ictx.parseElementText(null, "ServicePricingOnlyInd"))));
		ictx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ServicePricingOnlyPreference";
	}
	
	public static void JiBX_farelogix_ndc_marshal_1_0(ServicePricingOnlyPreference obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// The element is always written, with Utility.serializeBoolean turning the field into true
		// or false text.
		MarshallingContext ictx = ctx;
		// marshal element text
		ictx.element(0, "ServicePricingOnlyInd", (Utility.serializeBoolean(obj.isServicePricingOnlyInd())));
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ServicePricingOnlyPreference";
	}
}
