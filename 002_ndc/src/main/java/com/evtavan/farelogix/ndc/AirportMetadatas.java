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
 * List of airport metadata entries.
 *
 * @see com.evtavan.farelogix.ndc.AirportMetadatas
 */
public class AirportMetadatas implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * Starts as an empty list so marshal never gets a null list unless the setter is given one.
	 */
	private List<AirportMetadataType> airportMetadataList/* item */=new ArrayList<>();
	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Access method for airportMetadataList.
	 *
	 * @return the current value of airportMetadataList
	 */
	public List<AirportMetadataType> getAirportMetadataList() {
		return airportMetadataList;
	}

	/**
	 * Setting method for airportMetadataList.
	 *
	 * @param airportMetadataList the new value for airportMetadataList
	 */
	public void setAirportMetadataList(List<AirportMetadataType> airportMetadataList) {
		// The given list is stored as is, not copied; later changes by the caller show in this
		// object.
		this.airportMetadataList = airportMetadataList;
	}

	/**
	 * Factory method for instances of class com.evtavan.farelogix.ndc.AirportMetadatas.
	 *
	 * @param obj the instance into which values should be inserted (may be null)
	 * @param ctx the unmarshalling context
	 * @return instance having values inserted into fields
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirportMetadatas JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.AirportMetadatas obj,
		UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AirportMetadatas();
		}
		return obj;
	}

	/**
	 * Unmarshal content for class com.evtavan.farelogix.ndc.AirportMetadatas.
	 *
	 * @param obj the instance into which values should be inserted
	 * @param ctx the unmarshalling context
	 * @return instance having values from content inserted
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirportMetadatas JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.AirportMetadatas obj,
		UnmarshallingContext ctx) throws JiBXException {
		// This type has no attributes, so unmarshalling is content only, handled by the adapter
		// for the entry list.
		ctx.pushTrackedObject(obj);
		// The current list is reused and filled by the adapter, and the result replaces the field.
		obj.setAirportMetadataList(JiBX_farelogix_ndcMungeAdapter.
			JiBX_farelogix_ndc_unmarshal_1_303(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAirportMetadataList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}

	/**
	 * Direct unmarshal method to unmarshal this instance from a context.
	 *
	 * @param ctx the unmarshalling context
	 * @throws JiBXException on error
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportMetadatas").unmarshal(this, ctx);
	}

	/**
	 * Get mapped class name.
	 *
	 * @return class name
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AirportMetadatas";
	}

	/**
	 * Marshal content for class com.evtavan.farelogix.ndc.AirportMetadatas.
	 *
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.AirportMetadatas obj, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(obj);
		// All entries are written by the adapter; an empty list produces no entry elements.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_304(obj.getAirportMetadataList(), ctx);
		ctx.popObject();
	}

	/**
	 * Direct marshal method to marshal this instance to a context.
	 *
	 * @param ctx the marshalling context
	 * @throws JiBXException on error
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportMetadatas").marshal(this, ctx);
	}


	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AirportMetadatas";
	}
}
