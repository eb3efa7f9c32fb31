package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This Class represents the most commonly used data for flight related Class of Service.
 */
public  class FlightCOSCoreType
	implements Serializable, IUnmarshallable, IMarshallable
{

    /**
	 * The code representing Class of Service .
	 */
	private  String codeString;

    /**
	 * The number of seats available at this service class level. This value combined with the SeatAvailability for that cabin class will indicate the likelihood of seat assignment before and after purchase.
	 */
	private java.lang.Integer codeSeatsLeft;

    /**
	 * Descriptive Name used for marketing purposes for example Primium Economy, Business Economy.
	 */
	private  com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName marketingName;

    /**
	 * Used to communicate information about the Fare Basis code.
	 */
	private  String fareBasisCode;

	private  String refs;

    /**
	 * Binding factories this class is bound with.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
	 * Default constructor.
	 */
	public FlightCOSCoreType(){}

	/**
	 * Get The code representing Class of Service .
	 * The code representing Class of Service .
	 * @return codeString.
	 */
	public  String getCodeString()
	{
		return codeString;
	}

	/**
	 * Set The code representing Class of Service .
	 * The code representing Class of Service .
	 * @param codeString is a java.lang.String.
	 */
	public  void setCodeString(java.lang.String codeString)
	{
		this.codeString = codeString;
	}


    /**
	 * Get The number of seats available at this service class level. This value combined with the SeatAvailability for that cabin class will indicate the likelihood of seat assignment before and after purchase.
	 * @return codeSeatsLeft.
	 */
	public  java.lang.Integer getCodeSeatsLeft()
	{
		return codeSeatsLeft;
	}

	/**
	 * Set The number of seats available at this service class level. This value combined with the SeatAvailability for that cabin class will indicate the likelihood of seat assignment before and after purchase.
	 * @param codeSeatsLeft is a java.lang.Integer.
	 */
	public  void setCodeSeatsLeft(java.lang.Integer codeSeatsLeft)
	{
		this.codeSeatsLeft = codeSeatsLeft;
	}


    /**
	 * Get Descriptive Name used for marketing purposes for example Primium Economy, Business Economy.
	 * @return marketingName.
	 */
	public  com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName getMarketingName()
	{
		return marketingName;
	}

	/**
	 * Set Descriptive Name used for marketing purposes for example Primium Economy, Business Economy.
	 * @param marketingName is a com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName.
	 */
	public  void setMarketingName(com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName marketingName)
	{
		this.marketingName = marketingName;
	}


    /**
	 * Get Used to communicate information about the Fare Basis code.
	 * @return fareBasisCode.
	 */
	public  String getFareBasisCode()
	{
		return fareBasisCode;
	}

	/**
	 * Set Used to communicate information about the Fare Basis code.
	 * @param fareBasisCode is a java.lang.String.
	 */
	public  void setFareBasisCode(java.lang.String fareBasisCode)
	{
		this.fareBasisCode = fareBasisCode;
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
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightCOSCoreType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType obj, UnmarshallingContext ctx) throws JiBXException
	{
		// Reuses an instance the caller already holds and only creates one when none is passed, so
		// unmarshalling can fill an existing object.
		if (obj == null) obj = new com.evtavan.farelogix.ndc.FlightCOSCoreType();

		return obj;
	}

	/**
	 * This method is used by the unmarshalling process.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightCOSCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType obj, UnmarshallingContext ctx) throws JiBXException
	{
		// Only the refs attribute is read here; the child elements are read separately by the body
		// unmarshal method.
		ctx.pushTrackedObject(obj);
		// A missing refs attribute leaves refs null rather than failing.
		obj.setRefs(ctx.attributeText(null, "refs", null));

		ctx.popObject();


		return obj;
	}

	/**
	 * This method is used by the unmarshalling process.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightCOSCoreType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType obj, UnmarshallingContext ctx) throws JiBXException
	{
		// Each push must be matched by the popObject before return so the context's object stack
		// stays balanced for the enclosing element.
		ctx.pushObject(obj);

		//  ********** Code **********
		ctx.parseToStartTag(null, "Code");

		// The SeatsLeft attribute must be read while the parser still sits on the Code start tag;
		// once parsePastStartTag runs, the attributes of Code can no longer be read.
		String seatsLeftText = WhitespaceConversions.trim(ctx.attributeText(null, "SeatsLeft", null));
		// An absent attribute gives a null count. Text that is not a whole number, such as "many",
		// throws NumberFormatException out of the unmarshal. Surrounding spaces are trimmed first,
		// so " 4 " gives 4.
		obj.setCodeSeatsLeft((seatsLeftText == null ? null :  new java.lang.Integer(seatsLeftText)));
		// Code is required: parseToStartTag above fails with a JiBXException when the next element
		// is not Code.
		ctx.parsePastStartTag(null, "Code");

		obj.setCodeString(ctx.parseContentText());

		ctx.parsePastCurrentEndTag(null, "Code");

		//  ********** MarketingName **********
		if( ((IUnmarshallingContext)ctx).isAt( null, "MarketingName") )
		{ 
			ctx.parseToStartTag(null, "MarketingName");
			// The CabinDesignator attribute is read before stepping past the start tag, for the
			// same reason as SeatsLeft on Code.
			obj.setMarketingName(MarketingName.JiBX_farelogix_ndc_unmarshalAttr_1_0(MarketingName.JiBX_farelogix_ndc_newinstance_1_0(obj.getMarketingName(), ctx), ctx));
			ctx.parsePastStartTag(null, "MarketingName");

			// Reads the text content into the same MarketingName instance that the attribute step
			// just filled.
			obj.setMarketingName(MarketingName.JiBX_farelogix_ndc_unmarshal_1_0(obj.getMarketingName(), ctx));

			ctx.parsePastCurrentEndTag(null, "MarketingName");
		}
		else
		{
			obj.setMarketingName((com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName)null);
		}
		// FareBasisCode is optional; passing null as the default makes an absent element yield
		// null instead of an error.
		obj.setFareBasisCode(ctx.parseElementText(null, "FareBasisCode", null));

		ctx.popObject();
		return obj;
	}

	// Low level JiBX API methods.

	/*
		  * Unmarshal this object.
		  *
		  * @param ctx is a IUnmarshallingContext.
		  */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
	{
		// Delegates to the unmarshaller registered for this class name in the binding factory, so
		// the result follows the binding rather than these static helpers directly.
		IUnmarshaller bu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType");
		bu.unmarshal(this, ctx);
	}

	/*
		  * Get the binding name of this class.
		  */
	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.FlightCOSCoreType";
	}

	/**
	 * Marshal the attributes of this object.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.
	 * @param ctx is a MarshallingContext.
	 * @throws JiBXException
	 */
	public static  void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType obj, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(obj);

		// refs is written only when set, which matches unmarshalAttr turning an absent refs into
		// null.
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
	 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.
	 * @param ctx is a MarshallingContext.
	 * @throws JiBXException
	 */
	public static  void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType obj, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(obj);

		// Declares a single namespace, with prefix "ns1", on the Code start tag. The one-slot
		// arrays hold exactly this one declaration.
		int namespaceCount = 0;
		int[] namespaceIndices = new int[1];
		String[] namespaces = new String[1];
		namespaceIndices[namespaceCount] = 3;
		namespaces[namespaceCount++] = "ns1";

		MarshallingContext namespaceHolder = ctx.startTagNamespaces(0, "Code", namespaceIndices, namespaces);

		// SeatsLeft is left out when null. Integer.toString gives plain digits, for example 4
		// becomes "4", which the unmarshal side parses back.
		if (obj.getCodeSeatsLeft() != null)
		{
			namespaceHolder.attribute(0, "SeatsLeft", obj.getCodeSeatsLeft().toString());
		}

		// Attributes have to be written before the start tag is closed. After closeStartContent no
		// more attributes can be added to Code.
		namespaceHolder.closeStartContent();

		// Code is always written, even when the code string is null, because unmarshal requires
		// this element.
		namespaceHolder.content(obj.getCodeString());

		namespaceHolder.endTag(0, "Code");

		// The element order Code, MarketingName, FareBasisCode must match the order unmarshal
		// reads them in, or a round trip fails.
		if (obj.getMarketingName() != null)
		{
			com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName marketingName = obj.getMarketingName();
			// The start tag is left open so MarketingName's marshalAttr can add CabinDesignator
			// before closeStartContent.
			ctx.startTagAttributes(0, "MarketingName");
			MarketingName.JiBX_farelogix_ndc_marshalAttr_1_0(marketingName, ctx);
			ctx.closeStartContent();
			MarketingName.JiBX_farelogix_ndc_marshal_1_0(marketingName, ctx);
			ctx.endTag(0, "MarketingName");
		}

		if (obj.getFareBasisCode() != null)
		{
			ctx.element(0, "FareBasisCode", obj.getFareBasisCode());
		}

		ctx.popObject();
		return;
	}

	/**
	 * Marshal this object.
	 *
	 * @param ctx is a IMarshallingContext.
	 * @throws JiBXException
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
		IMarshaller bm = ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType"); 
		bm.marshal(this, ctx);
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
		// Reports true only when a refs attribute is present; it is the only attribute this type
		// binds.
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
		// Matches when the parser sits on any of the three child elements.
		return (((IUnmarshallingContext)ctx).isAt( null, "Code") ||
				((IUnmarshallingContext)ctx).isAt( null, "MarketingName") ||
				ctx.isAt(null, "FareBasisCode"));
	}

	/**
	 * Marketing name of the Class of Service with its cabin designator.
	 */
	public static  class MarketingName
		implements Serializable
	{

		/**
		 * The element content.
		 */
		private  String string;

		/**
		 * This attribute is used to indicate the cabin designator using the value or ALL. When value is indicated, Cabin Designator the appropriate Cabin Designator code is used; such as Y for economy.
		 */
		private  String cabinDesignator;

		/**
		 * Default constructor.
		 */
		public MarketingName(){}

		/**
		 * Get this element content.
		 * @return string.
		 */
		public  String getString()
		{
			return string;
		}

		/**
		 * Set this element content.
		 * @param string is a java.lang.String.
		 */
		public  void setString(java.lang.String string)
		{
			this.string = string;
		}


		/**
		 * Get This attribute is used to indicate the cabin designator using the value or ALL. When value is indicated, Cabin Designator the appropriate Cabin Designator code is used; such as Y for economy.
		 * @return cabinDesignator
		 */
		public  String getCabinDesignator()
		{
			return cabinDesignator;
		}

		/**
		 * Set This attribute is used to indicate the cabin designator using the value or ALL. When value is indicated, Cabin Designator the appropriate Cabin Designator code is used; such as Y for economy.
		 * @param cabinDesignator is a java.lang.String.
		 */
		public  void setCabinDesignator(java.lang.String cabinDesignator)
		{
			this.cabinDesignator = cabinDesignator;
		}



		/**
		 * This method is used by the unmarshalling process.
		 *
		 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName.
		 * @param ctx is a UnmarshallingContext.
		 * @throws JiBXException
		 * @return obj
		 */
		public static  com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName obj, UnmarshallingContext ctx) throws JiBXException
		{
			if (obj == null)obj = new com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName();

			return obj;
		}

		/**
		 * This method is used by the unmarshalling process.
		 *
		 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName.
		 * @param ctx is a UnmarshallingContext.
		 * @throws JiBXException
		 * @return obj
		 */
		public static  com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName obj, UnmarshallingContext ctx) throws JiBXException
		{
			ctx.pushTrackedObject(obj);
			// An absent CabinDesignator attribute gives null.
			obj.setCabinDesignator(ctx.attributeText(null, "CabinDesignator", null));

			ctx.popObject();


			return obj;
		}

		/**
		 * This method is used by the unmarshalling process.
		 *
		 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName.
		 * @param ctx is a UnmarshallingContext.
		 * @throws JiBXException
		 * @return obj
		 */
		public static  com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName obj, UnmarshallingContext ctx) throws JiBXException
		{
			ctx.pushObject(obj);

			// Reads only the text content. The caller has already stepped past the start tag and
			// steps past the end tag afterward.
			obj.setString(ctx.parseContentText());

			ctx.popObject();
			return obj;
		}


		/**
		 * This method marshals CabinDesignator as attribute.
		 *
		 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName.
		 * @param ctx is a MarshallingContext.
		 * @throws JiBXException
		 */
		public static  void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName obj, MarshallingContext ctx) throws JiBXException
		{
			ctx.pushObject(obj);

			// Omitted when null, which round-trips to null through unmarshalAttr.
			if (obj.getCabinDesignator() != null)
			{
				ctx.attribute(0, "CabinDesignator", obj.getCabinDesignator());
			}

			ctx.popObject();
			return;
		}

		/**
		 * This method marshals the element content.
		 *
		 * @param obj is a com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName.
		 * @param ctx is a MarshallingContext.
		 * @throws JiBXException
		 */
		public static  void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FlightCOSCoreType.MarketingName obj, MarshallingContext ctx) throws JiBXException
		{
			ctx.pushObject(obj);


			// Writes only the text content; the surrounding tags are written by the caller.
			ctx.content(obj.getString());

			ctx.popObject();
			return;
		}


	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FlightCOSCoreType";
	}
}
