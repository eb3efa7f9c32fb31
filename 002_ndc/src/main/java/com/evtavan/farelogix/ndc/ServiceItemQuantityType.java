/*
 * Holds an optional minimum and maximum quantity as raw text, and reads or writes them as the
 * MinimumQuantity and MaximumQuantity child elements through the JiBX runtime. When reading, the
 * newinstance method supplies an object and the unmarshal method then fills both fields in that
 * fixed order. The test method reports whether the parser is at either element. When writing, the
 * marshal method emits only the non-null fields, so a null on either side leaves that element out.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ServiceItemQuantityType implements java.io.Serializable, IUnmarshallable, IMarshallable {
	
	private java.lang.String minimumQuantity;
	private java.lang.String maximumQuantity;
	
	/**
	 * Names the binding factory class, between bar separators, that the runtime uses to find the
	 * marshaller and unmarshaller for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Get the 'minimumQuantity' element value.
	 * 
	 * @return value
	 */
	public java.lang.String getMinimumQuantity() {
		return minimumQuantity;
	}
	
	/**
	 * Set the 'minimumQuantity' element value.
	 * 
	 * @param minimumQuantity
	 */
	public void setMinimumQuantity(java.lang.String minimumQuantity) {
		this.minimumQuantity = minimumQuantity;
	}
	
	/**
	 * Get the 'maximumQuantity' element value.
	 * 
	 * @return value
	 */
	public java.lang.String getMaximumQuantity() {
		return maximumQuantity;
	}
	
	/**
	 * Set the 'maximumQuantity' element value.
	 * 
	 * @param maximumQuantity
	 */
	public void setMaximumQuantity(java.lang.String maximumQuantity) {
		this.maximumQuantity = maximumQuantity;
	}
	
	public static ServiceItemQuantityType JiBX_farelogix_ndc_newinstance_1_0(ServiceItemQuantityType obj,
			UnmarshallingContext ictx) throws JiBXException {
		if (obj == null) {
			obj = new ServiceItemQuantityType();
		}
		return obj;
	}
	
	public static ServiceItemQuantityType JiBX_farelogix_ndc_unmarshal_1_0(ServiceItemQuantityType obj,
			UnmarshallingContext ictx) throws JiBXException {
		// Each element is optional: parseElementText with a null default returns null and consumes
		// nothing when the current element has another name. With input holding only
		// MaximumQuantity 5, the minimum becomes null and the maximum becomes 5.
		ictx.pushTrackedObject(obj);
		// unmarshal text content for minimumQuantity
		obj.setMinimumQuantity(ictx.parseElementText(null, "MinimumQuantity", null));
		// unmarshal text content for maximumQuantity
		obj.setMaximumQuantity(ictx.parseElementText(null, "MaximumQuantity", null));
		ictx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceItemQuantityType").unmarshal(this, ctx);
	}
	
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
		// Returns true when the current start tag is either quantity element. This lets a caller
		// tell whether this optional content is present before unmarshalling it.
		if (ictx.isAt(null, "MinimumQuantity")) {
			return true;
		} else if (ictx.isAt(null, "MaximumQuantity")) {
			return true;
		} else {
			return false;
		}
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ServiceItemQuantityType";
	}
	
	public static void JiBX_farelogix_ndc_marshal_1_0(ServiceItemQuantityType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext ictx = ctx;
		// marshal element text
		if (obj.getMinimumQuantity() != null) {
			ictx = ictx.element(0, "MinimumQuantity", obj.getMinimumQuantity());
		}
		// marshal element text
		if (obj.getMaximumQuantity() != null) {
			ictx.element(0, "MaximumQuantity", obj.getMaximumQuantity());
		}
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceItemQuantityType").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ServiceItemQuantityType";
	}
}
