package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * This Class represents the Air Location(location means airport)
 */
public  class FlightDepartureType
	implements Serializable, IUnmarshallable, IMarshallable
{

    /**
	 * A codeAirportCodeList List Member representing the airport.  This value is use to represent a departure airport.
	 */
	private  String airportCodeString;

	/**
	 * Optional radius attributes carried on the AirportCode element. Null means none were present.
	 */
	private  com.evtavan.farelogix.ndc.RadiusAttrGroup airportCodeRadiusAttrGroup;

    /**
	 * The date of the Departure in local airport time. Format is CCYY-MM-DD representing ISO 8601 format.
	 */
	private LocalDate date;

    /**
	 * The time of the Departure in local airport time. Format is HH-MM representing ISO-8601 time format.
	 */
	private  String time;

    /**
	 * This is the name of the airport where the departure or arrival from is located.
	 */
	private  String airportName;

	/**
	 * Optional Terminal child. Null means the element is absent.
	 */
	private  com.evtavan.farelogix.ndc.FlightDepartureType.Terminal terminal;

	private  String refs;

    /**
	 * Binding factories this class is bound with.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
	 * Default constructor.
	 */
	public FlightDepartureType(){}

	/**
	 * Get A codeAirportCodeList List Member representing the airport.  This value is use to represent a departure airport.
	 * A codeAirportCodeList List Member representing the airport.  This value is use to represent a departure airport.
	 * @return airportCodeString.
	 */
	public  String getAirportCodeString()
	{
		return airportCodeString;
	}

	/**
	 * Set A codeAirportCodeList List Member representing the airport.  This value is use to represent a departure airport.
	 * A codeAirportCodeList List Member representing the airport.  This value is use to represent a departure airport.
	 * @param airportCodeString is a java.lang.String.
	 */
	public  void setAirportCodeString(java.lang.String airportCodeString)
	{
		this.airportCodeString = airportCodeString;
	}


    /**
	 * Get the radius attributes of AirportCode.
	 * @return airportCodeRadiusAttrGroup.
	 */
	public  com.evtavan.farelogix.ndc.RadiusAttrGroup getAirportCodeRadiusAttrGroup()
	{
		return airportCodeRadiusAttrGroup;
	}

	/**
	 * Set the radius attributes of AirportCode.
	 * @param airportCodeRadiusAttrGroup is a com.evtavan.farelogix.ndc.RadiusAttrGroup.
	 */
	public  void setAirportCodeRadiusAttrGroup(com.evtavan.farelogix.ndc.RadiusAttrGroup airportCodeRadiusAttrGroup)
	{
		this.airportCodeRadiusAttrGroup = airportCodeRadiusAttrGroup;
	}


    /**
	 * Get The date of the Departure in local airport time. Format is CCYY-MM-DD representing ISO 8601 format.
	 * @return date.
	 */
	public  LocalDate getDate()
	{
		return date;
	}

	/**
	 * Set The date of the Departure in local airport time. Format is CCYY-MM-DD representing ISO 8601 format.
	 * @param date is a org.joda.time.LocalDate.
	 */
	public  void setDate(LocalDate date)
	{
		this.date = date;
	}


    /**
	 * Get The time of the Departure in local airport time. Format is HH-MM representing ISO-8601 time format.
	 * @return time.
	 */
	public  String getTime()
	{
		return time;
	}

	/**
	 * Set The time of the Departure in local airport time. Format is HH-MM representing ISO-8601 time format.
	 * @param time is a java.lang.String.
	 */
	public  void setTime(java.lang.String time)
	{
		this.time = time;
	}


    /**
	 * Get This is the name of the airport where the departure or arrival from is located.
	 * @return airportName.
	 */
	public  String getAirportName()
	{
		return airportName;
	}

	/**
	 * Set This is the name of the airport where the departure or arrival from is located.
	 * @param airportName is a java.lang.String.
	 */
	public  void setAirportName(java.lang.String airportName)
	{
		this.airportName = airportName;
	}


    /**
	 * Get terminal.
	 * @return terminal.
	 */
	public  com.evtavan.farelogix.ndc.FlightDepartureType.Terminal getTerminal()
	{
		return terminal;
	}

	/**
	 * Set terminal.
	 * @param terminal is a com.evtavan.farelogix.ndc.FlightDepartureType.Terminal.
	 */
	public  void setTerminal(com.evtavan.farelogix.ndc.FlightDepartureType.Terminal terminal)
	{
		this.terminal = terminal;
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
	 * @param obj is a com.evtavan.farelogix.ndc.FlightDepartureType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightDepartureType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightDepartureType obj, UnmarshallingContext ctx) throws JiBXException
	{
		// Reuses a caller-supplied instance and only creates one when null is passed.
		if (obj == null) obj = new com.evtavan.farelogix.ndc.FlightDepartureType();

		return obj;
	}

	/**
	 * This method is used by the unmarshalling process.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightDepartureType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightDepartureType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightDepartureType obj, UnmarshallingContext ctx) throws JiBXException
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
	 * @param obj is a com.evtavan.farelogix.ndc.FlightDepartureType.
	 * @param ctx is a UnmarshallingContext.
	 * @throws JiBXException
	 * @return obj
	 */
	public static  com.evtavan.farelogix.ndc.FlightDepartureType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FlightDepartureType obj, UnmarshallingContext ctx) throws JiBXException
	{
		// Must be matched by the popObject before return.
		ctx.pushObject(obj);

		//  ********** AirportCode **********
		ctx.parseToStartTag(null, "AirportCode");

		// The radius attributes are read while still on the AirportCode start tag. The group is
		// only built when its attribute test finds one of its attributes; otherwise the field is
		// set to null.
		obj.setAirportCodeRadiusAttrGroup((RadiusAttrGroup.JiBX_farelogix_ndc_attrTest_1_0( ctx) ?RadiusAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(RadiusAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getAirportCodeRadiusAttrGroup(), ctx), ctx) : null));
		// AirportCode is required: the parseToStartTag above throws when it is not the next
		// element.
		ctx.parsePastStartTag(null, "AirportCode");

		obj.setAirportCodeString(ctx.parseContentText());

		ctx.parsePastCurrentEndTag(null, "AirportCode");

		// Date has no default value, so it is required and a missing Date element fails the
		// unmarshal. Its text is trimmed before conversion.
		String dateText = WhitespaceConversions.trim(ctx.parseElementText(null, "Date"));
		// The text is converted with the Joda LocalDate deserializer, for example "2015-03-01".
		obj.setDate((dateText == null ? null :  JodaConvert.deserializeLocalDate(dateText)));

		// Time stays the raw string; no time parsing is done.
		obj.setTime(ctx.parseElementText(null, "Time", null));

		obj.setAirportName(ctx.parseElementText(null, "AirportName", null));

		//  ********** Terminal **********
		if( ((IUnmarshallingContext)ctx).isAt( null, "Terminal") )
		{ 
			// Terminal has no attributes, so the parser steps straight past its start tag.
			ctx.parsePastStartTag(null, "Terminal");

			obj.setTerminal(Terminal.JiBX_farelogix_ndc_unmarshal_1_0(Terminal.JiBX_farelogix_ndc_newinstance_1_0(obj.getTerminal(), ctx), ctx));

			ctx.parsePastCurrentEndTag(null, "Terminal");
		}
		else
		{
			obj.setTerminal((com.evtavan.farelogix.ndc.FlightDepartureType.Terminal)null);
		}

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
		// Delegates to the unmarshaller registered for this class name in the binding factory.
		IUnmarshaller bu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType");
		bu.unmarshal(this, ctx);
	}

	/*
		  * Get the binding name of this class.
		  */
	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.FlightDepartureType";
	}

	/**
	 * Marshal the attributes of this object.
	 *
	 * @param obj is a com.evtavan.farelogix.ndc.FlightDepartureType.
	 * @param ctx is a MarshallingContext.
	 * @throws JiBXException
	 */
	public static  void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FlightDepartureType obj, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(obj);

		// refs is written only when set.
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
	 * @param obj is a com.evtavan.farelogix.ndc.FlightDepartureType.
	 * @param ctx is a MarshallingContext.
	 * @throws JiBXException
	 */
	public static  void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FlightDepartureType obj, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(obj);

		// Declares the single "ns1" prefix on the AirportCode start tag.
		int namespaceCount = 0;
		int[] namespaceIndices = new int[1];
		String[] namespaces = new String[1];
		namespaceIndices[namespaceCount] = 3;
		namespaces[namespaceCount++] = "ns1";

		MarshallingContext namespaceHolder = ctx.startTagNamespaces(0, "AirportCode", namespaceIndices, namespaces);

		// The radius attributes go onto the still-open AirportCode start tag, so this has to run
		// before closeStartContent.
		com.evtavan.farelogix.ndc.RadiusAttrGroup radiusAttrGroup = obj.getAirportCodeRadiusAttrGroup();
		if( radiusAttrGroup != null )
		{
			RadiusAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(radiusAttrGroup, ctx);
		}

		namespaceHolder.closeStartContent();

		// AirportCode is always written, because unmarshal requires it.
		namespaceHolder.content(obj.getAirportCodeString());

		namespaceHolder.endTag(0, "AirportCode");

		// Date is written every time, without a null check. The returned context is then used to
		// chain the optional Time and AirportName elements.
		MarshallingContext elementContext = ctx.element(0, "Date", JodaConvert.serializeLocalDate(obj.getDate()));
		// The element order AirportCode, Date, Time, AirportName, Terminal must match the order
		// unmarshal reads them in.
		if (obj.getTime() != null)
		{
			elementContext = elementContext.element(0, "Time", obj.getTime());
		}

		if (obj.getAirportName() != null)
		{
			elementContext.element(0, "AirportName", obj.getAirportName());
		}

		if (obj.getTerminal() != null)
		{
			com.evtavan.farelogix.ndc.FlightDepartureType.Terminal terminal = obj.getTerminal();
			// Terminal is written with no attributes, matching unmarshal stepping straight past
			// its start tag.
			ctx.startTag(0, "Terminal");

			Terminal.JiBX_farelogix_ndc_marshal_1_0(terminal, ctx);
			ctx.endTag(0, "Terminal");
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
		IMarshaller bm = ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightDepartureType"); 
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
		// Matches when the parser sits on any of the five child elements.
		return (((IUnmarshallingContext)ctx).isAt( null, "AirportCode") ||
				ctx.isAt(null, "Date") ||
				ctx.isAt(null, "Time") ||
				ctx.isAt(null, "AirportName") ||
				((IUnmarshallingContext)ctx).isAt( null, "Terminal"));
	}

	/**
	 * Terminal and gate of the departure.
	 */
	public static  class Terminal
		implements Serializable
	{

		/**
		 * This is the code representing the terminal of the airport where the departure or arrival originates from.
		 */
		private  String name;

		/**
		 * Used to communicate the departure gate, for example D1010.
		 */
		private  String gate;

		/**
		 * Default constructor.
		 */
		public Terminal(){}

		/**
		 * Get This is the code representing the terminal of the airport where the departure or arrival originates from.
		 * @return name.
		 */
		public  String getName()
		{
			return name;
		}

		/**
		 * Set This is the code representing the terminal of the airport where the departure or arrival originates from.
		 * @param name is a java.lang.String.
		 */
		public  void setName(java.lang.String name)
		{
			this.name = name;
		}


		/**
		 * Get Used to communicate the departure gate, for example D1010.
		 * @return gate
		 */
		public  String getGate()
		{
			return gate;
		}

		/**
		 * Set Used to communicate the departure gate, for example D1010.
		 * @param gate is a java.lang.String.
		 */
		public  void setGate(java.lang.String gate)
		{
			this.gate = gate;
		}



		/**
		 * This method is used by the unmarshalling process.
		 *
		 * @param obj is a com.evtavan.farelogix.ndc.FlightDepartureType.Terminal.
		 * @param ctx is a UnmarshallingContext.
		 * @throws JiBXException
		 * @return obj
		 */
		public static  com.evtavan.farelogix.ndc.FlightDepartureType.Terminal JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightDepartureType.Terminal obj, UnmarshallingContext ctx) throws JiBXException
		{
			// Reuses a caller-supplied instance and only creates one when null is passed.
			if (obj == null)obj = new com.evtavan.farelogix.ndc.FlightDepartureType.Terminal();

			return obj;
		}

		/**
		 * This method is used by the unmarshalling process.
		 *
		 * @param obj is a com.evtavan.farelogix.ndc.FlightDepartureType.Terminal.
		 * @param ctx is a UnmarshallingContext.
		 * @throws JiBXException
		 * @return obj
		 */
		public static  com.evtavan.farelogix.ndc.FlightDepartureType.Terminal JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FlightDepartureType.Terminal obj, UnmarshallingContext ctx) throws JiBXException
		{
			ctx.pushTrackedObject(obj);

			// Both children are optional and become null when absent. Name has to come before
			// Gate.
			obj.setName(ctx.parseElementText(null, "Name", null));

			obj.setGate(ctx.parseElementText(null, "Gate", null));

			ctx.popObject();
			return obj;
		}

		/**
		 * Marshal this object.
		 *
		 * @param obj is a com.evtavan.farelogix.ndc.FlightDepartureType.Terminal.
		 * @param ctx is a MarshallingContext.
		 * @throws JiBXException
		 */
		public static  void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FlightDepartureType.Terminal obj, MarshallingContext ctx) throws JiBXException
		{
			ctx.pushObject(obj);

			// The returned context is chained so that Gate is written after Name. Each element is
			// skipped when its value is null.
			MarshallingContext elementContext = ctx;
			if (obj.getName() != null)
			{
				elementContext = elementContext.element(0, "Name", obj.getName());
			}

			if (obj.getGate() != null)
			{
				elementContext.element(0, "Gate", obj.getGate());
			}

			ctx.popObject();
			return;
		}




	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FlightDepartureType";
	}
}
