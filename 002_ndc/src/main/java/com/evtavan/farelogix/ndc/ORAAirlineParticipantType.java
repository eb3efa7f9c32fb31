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
 * Airline party type that adds a SequenceNumber attribute on top of AirlineMsgPartyCoreType.
 */
public class ORAAirlineParticipantType
	extends AirlineMsgPartyCoreType
	implements Serializable, IUnmarshallable, IMarshallable
{

	//==================================================================
	//ATTRS...
	private String sequenceNumber;

	//==================================================================
	//CHILDREN ACCESSOR METHODS...
	/**
	* Get the 'SequenceNumber' attribute value.
	* 
	* @return value
	*/
	public String getSequenceNumber(){
		return sequenceNumber;
	}
	/**
	* Set the 'SequenceNumber' attribute value.
	* 
	* @param SequenceNumber
	*/
	public void setSequenceNumber(String SequenceNumber){
		// Stored as text as read from the attribute; a null value means the attribute was absent.
		sequenceNumber = SequenceNumber;
	}
	//==================================================================
	//IBIND INTERFACE METHODS...
	public static final String JiBX_bindingList
		= "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/** Hook to create an instance of the class. */
	public static ORAAirlineParticipantType JiBX_farelogix_ndc_newinstance_6_0(ORAAirlineParticipantType instance, UnmarshallingContext ictx) throws JiBXException {
		if (instance == null) {
			instance = new ORAAirlineParticipantType();
		}
		return instance;
	}
	/** Unmarshalling method for attributes from only this mapping. */
	public static ORAAirlineParticipantType JiBX_farelogix_ndc_unmarshalAttr_6_0(ORAAirlineParticipantType instance, UnmarshallingContext ictx) throws JiBXException {
		// The parent's attributes are read first, then SequenceNumber, all under one tracked push
		// of this instance.
		ictx.pushTrackedObject(instance);
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(instance, ictx);
		// attributeText with a null namespace reads the attribute without a namespace.
		instance.setSequenceNumber(ictx.attributeText(null, "SequenceNumber", null));
		ictx.popObject();
		return instance;
	}
	/** Unmarshalling method for elements from only this mapping. */
	public static ORAAirlineParticipantType JiBX_farelogix_ndc_unmarshal_6_0(ORAAirlineParticipantType instance, UnmarshallingContext ictx) throws JiBXException {
		ictx.pushObject(instance);
		// This type adds no elements, so element reading is left wholly to the parent mapping.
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
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ORAAirlineParticipantType").unmarshal(this, ictx);
	}// end of unmarshal() method

	/**
	* Get the bound class name.
	*/
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ORAAirlineParticipantType";
	}

	/** Marshalling method for attributes from only this mapping. */
	public static void JiBX_farelogix_ndc_marshalAttr_6_0(ORAAirlineParticipantType instance, MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(instance);
		AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(instance, ictx);
		// Parent attributes are written first so the attribute order matches the reading side.
		if (instance.getSequenceNumber() != null) {
			ictx.attribute(0, "SequenceNumber", instance.getSequenceNumber());
		}
		ictx.popObject();
	}

	/** Marshalling method. */
	public static void JiBX_farelogix_ndc_marshal_6_0(ORAAirlineParticipantType instance, MarshallingContext ictx) throws JiBXException {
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
		octx.getMarshaller("com.evtavan.farelogix.ndc.ORAAirlineParticipantType").marshal(this, octx);
	}//end of marshal() method

	
	/** Attribute unmarshalling test method. */
	public static boolean JiBX_farelogix_ndc_attrTest_6_0(UnmarshallingContext ictx) throws JiBXException {
		// True if the parent finds any of its attributes or SequenceNumber is present, so this
		// mapping is chosen even when only SequenceNumber is given.
		return AirlineMsgPartyCoreType.JiBX_farelogix_ndc_attrTest_5_0(ictx)
		 || ictx.hasAttribute(null, "SequenceNumber");
	}

	/** Element unmarshalling test method. */
	public static boolean JiBX_farelogix_ndc_test_6_0(UnmarshallingContext ictx) throws JiBXException {
		// Element test is the parent's alone, as this type adds no elements of its own.
		return AirlineMsgPartyCoreType.JiBX_farelogix_ndc_test_5_0(ictx);
	}

	
	
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ORAAirlineParticipantType";
	}
}
