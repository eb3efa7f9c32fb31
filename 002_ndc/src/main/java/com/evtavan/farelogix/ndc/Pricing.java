package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Pricing implements the marshallable interfaces, so it can be marshalled and unmarshalled as an
 * element on its own.
 */
public class Pricing implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * Metadata for a specific discount
	 */
	private List<DiscountMetadatas> discountMetadataList;
	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * The list starts empty rather than null. The setter can still store null.
	 */
	public Pricing () {
		discountMetadataList = new ArrayList<DiscountMetadatas>();
	}
	
	/**
	 * Metadata for a specific discount
	 */
	public List<DiscountMetadatas> getDiscountMetadataList() {
		return discountMetadataList;
	}
	
	/**
	 * Metadata for a specific discount
	 */
	public void setDiscountMetadataList(List<DiscountMetadatas> discountMetadataList) {
		this.discountMetadataList = discountMetadataList;
	}
	
	public static Pricing JiBX_farelogix_ndc_newinstance_1_0
	(Pricing pricing,
	 UnmarshallingContext ctx) throws JiBXException {
		if (pricing == null) {
			pricing = new Pricing();
		}
		return pricing;
	}
	
	
	/**
	 * The adapter reuses the existing list or creates a new one, then fills it. The result
	 * replaces the field.
	 */
	public static Pricing JiBX_farelogix_ndc_unmarshal_1_0
	(Pricing pricing,
	 UnmarshallingContext ctx) throws JiBXException {
		// check for existing mapping for this object 
		ctx. pushTrackedObject(pricing); 
		// begin unmarshalling 
		pricing .setDiscountMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_330(
		  JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
		  pricing .getDiscountMetadataList(), ctx), ctx));
		// end of unmarshalling for this object 
		ctx.popObject(); 
		// return mapped object either unmarshalled new or updated existing 
		return pricing;
	}
	
	/**
	 * Looks up the unmarshaller by class name; that name must match the one returned by
	 * JiBX_getName.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Pricing").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.Pricing";
	}
	
	
	public static void JiBX_farelogix_ndc_marshal_1_0
	(Pricing pricing,
	 MarshallingContext ctx) throws JiBXException {
		// check for existing mapping for this object 
		ctx.pushObject(pricing); 
		// begin marshalling 
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_331(
		  pricing .getDiscountMetadataList(), ctx);
		// end of marshalling for this object 
		ctx.popObject(); 
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.Pricing").marshal(this, ctx);
	}
	
	
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Pricing";
	}
}
