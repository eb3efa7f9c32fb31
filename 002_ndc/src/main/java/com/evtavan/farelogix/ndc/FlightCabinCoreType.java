package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This Class represents the most commonly used flight related Cabin information.
 */
public  class FlightCabinCoreType
	implements Serializable
{

    /**
	 * The cabin designator code used to depict the cabin that the marketing flight is being offered in, example F, C, Y etc. Business Logic applied will be that if a cabin designator is not present, that passengers will be on their own to find a suitable seat.
	 */
	private  String cabinDesignatorString;

	/**
	 * Value of the optional AllCabins attribute on CabinDesignator. Null means the attribute is
	 * absent.
	 */
	private  java.lang.Boolean cabinDesignatorAllCabins;

    /**
	 * Values indicating the appropriate codes and or literal for the Cabin. When combined with the Cabin Designator this name cabin name will be commonly used for marketing purposes. For example Sky Deck, Premium Plus, Business Class.
	 */
	private  String marketingName;

	private  String refs;

    /**
	 * Binding factories this class is bound with.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
	 * Default constructor.
	 */
	public FlightCabinCoreType(){}

	/**
	 * Get The cabin designator code used to depict the cabin that the marketing flight is being offered in, example F, C, Y etc. Business Logic applied will be that if a cabin designator is not present, that passengers will be on their own to find a suitable seat.
	 * The cabin designator code used to depict the cabin that the marketing flight is being offered in, example F, C, Y etc. Business Logic applied will be that if a cabin designator is not present, that passengers will be on their own to find a suitable seat.
	 * @return cabinDesignatorString.
	 */
	public  String getCabinDesignatorString()
	{
		return cabinDesignatorString;
	}

	/**
	 * Set The cabin designator code used to depict the cabin that the marketing flight is being offered in, example F, C, Y etc. Business Logic applied will be that if a cabin designator is not present, that passengers will be on their own to find a suitable seat.
	 * The cabin designator code used to depict the cabin that the marketing flight is being offered in, example F, C, Y etc. Business Logic applied will be that if a cabin designator is not present, that passengers will be on their own to find a suitable seat.
	 * @param cabinDesignatorString is a java.lang.String.
	 */
	public  void setCabinDesignatorString(java.lang.String cabinDesignatorString)
	{
		this.cabinDesignatorString = cabinDesignatorString;
	}


    /**
	 * Get the AllCabins attribute of CabinDesignator.
	 * @return cabinDesignatorAllCabins.
	 */
	public  java.lang.Boolean getCabinDesignatorAllCabins()
	{
		return cabinDesignatorAllCabins;
	}

	/**
	 * Set the AllCabins attribute of CabinDesignator.
	 * @param cabinDesignatorAllCabins is a java.lang.Boolean.
	 */
	public  void setCabinDesignatorAllCabins(java.lang.Boolean cabinDesignatorAllCabins)
	{
		this.cabinDesignatorAllCabins = cabinDesignatorAllCabins;
	}


    /**
	 * Get Values indicating the appropriate codes and or literal for the Cabin. When combined with the Cabin Designator this name cabin name will be commonly used for marketing purposes. For example Sky Deck, Premium Plus, Business Class.
	 * @return marketingName.
	 */
	public  String getMarketingName()
	{
		return marketingName;
	}

	/**
	 * Set Values indicating the appropriate codes and or literal for the Cabin. When combined with the Cabin Designator this name cabin name will be commonly used for marketing purposes. For example Sky Deck, Premium Plus, Business Class.
	 * @param marketingName is a java.lang.String.
	 */
	public  void setMarketingName(java.lang.String marketingName)
	{
		this.marketingName = marketingName;
	}


    /**
	 * Get refs.
	 * @return refs.
	 */
	public  String getRefs()
	{
		return refs;
	}

	/**
	 * Set refs.
	 * @param refs is a java.lang.String.
	 */
	public  void setRefs(java.lang.String refs)
	{
		this.refs = refs;
	}


    /**
	 * This method is used by the unmarshalling process.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCabinCoreType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightCabinCoreType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightCabinCoreType obj, UnmarshallingContext ctx) throws JiBXException
	{
		// Reuses a caller-supplied instance and only creates one when null is passed.
		if (obj == null) obj = new com.evtavan.farelogix.ndc.FlightCabinCoreType();

		return obj;
	}

	/**
	 * This method is used by the unmarshalling process.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCabinCoreType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightCabinCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightCabinCoreType obj, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(obj);
		// A missing refs attribute leaves refs null.
		obj.setRefs(ctx.attributeText(null, "refs", null));

		ctx.popObject();


		return obj;
	}

	/**
	 * This method is used by the unmarshalling process.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCabinCoreType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightCabinCoreType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FlightCabinCoreType obj, UnmarshallingContext ctx) throws JiBXException
	{
		// Must be matched by the popObject before return.
		ctx.pushObject(obj);

		//  ********** CabinDesignator **********
		ctx.parseToStartTag(null, "CabinDesignator");

		// AllCabins has to be read before parsePastStartTag, because it is an attribute of the
		// CabinDesignator start tag.
		String allCabinsText = WhitespaceConversions.trim(ctx.attributeText(null, "AllCabins", null));
		// The text is trimmed, so " true " is accepted. Absent gives null. The text is converted
		// by the JiBX boolean deserializer, which rejects values it does not recognise with an
		// exception.
		obj.setCabinDesignatorAllCabins((allCabinsText == null ? null :  Utility.deserializeBoolean(allCabinsText)));
		ctx.parsePastStartTag(null, "CabinDesignator");

		obj.setCabinDesignatorString(ctx.parseContentText());

		ctx.parsePastCurrentEndTag(null, "CabinDesignator");

		// MarketingName is optional and becomes null when absent.
		obj.setMarketingName(ctx.parseElementText(null, "MarketingName", null));

		ctx.popObject();
		return obj;
	}

	// Low level JiBX API methods.

	/**
	 * Marshal the attributes of this object.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCabinCoreType.
	 * @param ctx is a MarshallingContext.
	 * @throws JiBXException
	 */
	public static  void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FlightCabinCoreType obj, MarshallingContext ctx) throws JiBXException
	{
		// refs is the only attribute and is written only when set.
		ctx.pushObject(obj);

		if (obj.getRefs() != null)
		{
			ctx.attribute(0, "refs", obj.getRefs());
		}

		ctx.popObject();
		return;
	}

	/**
	 * Marshal the body of this object.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCabinCoreType.
	 * @param ctx is a MarshallingContext.
	 * @throws JiBXException
	 */
	public static  void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FlightCabinCoreType obj, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(obj);

		// Declares the single "ns1" prefix on the CabinDesignator start tag; the one-slot arrays
		// hold just that declaration.
		int namespaceCount = 0;
		int[] namespaceIndices = new int[1];
		String[] namespaces = new String[1];
		namespaceIndices[namespaceCount] = 3;
		namespaces[namespaceCount++] = "ns1";

		MarshallingContext namespaceHolder = ctx.startTagNamespaces(0, "CabinDesignator", namespaceIndices, namespaces);

		// AllCabins is written only when non-null, so null round-trips as an absent attribute.
		if (obj.getCabinDesignatorAllCabins() != null)
		{
			namespaceHolder.attribute(0, "AllCabins", Utility.serializeBoolean(obj.getCabinDesignatorAllCabins()));
		}

		// Any attribute has to be added before this call closes the start tag.
		namespaceHolder.closeStartContent();

		// CabinDesignator is always written, because unmarshal treats it as required.
		namespaceHolder.content(obj.getCabinDesignatorString());

		namespaceHolder.endTag(0, "CabinDesignator");

		// Written after CabinDesignator to match the order unmarshal reads the elements in.
		if (obj.getMarketingName() != null)
		{
			ctx.element(0, "MarketingName", obj.getMarketingName());
		}

		ctx.popObject();
		return;
	}



	/**
	 * Test for unmarshalling of attributes. 
	 *
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return true or false
	 */
	public static  boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		return ctx.hasAttribute(null, "refs");


	}


	/**
	 * Test for unmarshalling. 
	 *
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return true or false
	 */
	public static  boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		// Matches when the parser sits on either child element.
		return (((IUnmarshallingContext)ctx).isAt( null, "CabinDesignator") ||
				ctx.isAt(null, "MarketingName"));
	}




}
