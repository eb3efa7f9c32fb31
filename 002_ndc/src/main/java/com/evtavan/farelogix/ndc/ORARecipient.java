package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Recipient party that adds no fields of its own; every attribute and element comes from
 * AirlineMsgPartyCoreType, and only the bound name differs.
 */
public class ORARecipient
	extends AirlineMsgPartyCoreType
	implements Serializable, IUnmarshallable, IMarshallable
{

	//==================================================================
	//IBIND INTERFACE METHODS...
	public static final String JiBX_bindingList
		= "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/** Hook to create an instance of the class. */
	public static ORARecipient JiBX_farelogix_ndc_newinstance_6_0(ORARecipient instance, UnmarshallingContext ictx) throws JiBXException {
		// Creates a new recipient only when the context passes none to fill.
		if (instance == null) {
			instance = new ORARecipient();
		}
		return instance;
	}
	/** Unmarshalling method for attributes from only this mapping. */
	public static ORARecipient JiBX_farelogix_ndc_unmarshalAttr_6_0(ORARecipient instance, UnmarshallingContext ictx) throws JiBXException {
		// Tracked push keeps this instance as the current object while the parent reads
		// attributes; the pop must pair with it.
		ictx.pushTrackedObject(instance);
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(instance, ictx);
		ictx.popObject();
		return instance;
	}
	/** Unmarshalling method for elements from only this mapping. */
	public static ORARecipient JiBX_farelogix_ndc_unmarshal_6_0(ORARecipient instance, UnmarshallingContext ictx) throws JiBXException {
		ictx.pushObject(instance);
		// All elements come from the parent mapping under this instance.
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(instance, ictx);
		ictx.popObject();
		return instance;
	}

	/**
	* Unmarshal the class
	* 
	* @param ictx
	*/
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		// The lookup key must equal the string JiBX_getName returns.
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ORARecipient").unmarshal(this, ictx);
	}// end of unmarshal() method

	/**
	* Get the bound class name.
	*/
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ORARecipient";
	}

	/** Marshalling method for attributes from only this mapping. */
	public static void JiBX_farelogix_ndc_marshalAttr_6_0(ORARecipient instance, MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(instance);
		// Only the parent's attributes are written, as this type has none.
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(instance, ictx);
		ictx.popObject();
	}

	/** Marshalling method. */
	public static void JiBX_farelogix_ndc_marshal_6_0(ORARecipient instance, MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(instance);
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(instance, ictx);
		ictx.popObject();
	}

	/**
	* Marshal the class
	* 
	* @param octx
	*/
	public void marshal(IMarshallingContext octx) throws JiBXException {
		octx.getMarshaller("com.evtavan.farelogix.ndc.ORARecipient").marshal(this, octx);
	}//end of marshal() method

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ORARecipient";
	}
}
