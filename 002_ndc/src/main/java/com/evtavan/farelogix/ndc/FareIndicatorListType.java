/*
 * Maps each fare indicator constant to and from its XML text for the JiBX serialize and
 * deserialize hooks. convert and the deserializers differ only in how they handle text that
 * matches no constant.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum FareIndicatorListType implements Serializable
{
	AL("AL"),
	AP("AP"),
	AT("AT"),
	CA("CA"),
	CT("CT"),
	EH("EH"),
	FE("FE"),
	IN("IN"),
	NA("NA"),
	PA("PA"),
	PN("PN"),
	PO("PO"),
	RU("RU"),
	RW("RW"),
	SA("SA"),
	SP("SP"),
	TB("TB"),
	TS("TS"),
	US("US"),
	WH("WH"),
	ZZ("ZZ"),
	/**
	 * This constant's XML text is "Other", not its name, so lookups must go through xmlValue and
	 * not valueOf.
	 */
	OTHER("Other");
	

	private final String value;
	FareIndicatorListType(String value)
	{
		this.value = value;
	}
	public String xmlValue()
	{
		return this.value;
	}
	/**
	 * Matching is exact and case-sensitive. Null or unknown text returns null instead of failing;
	 * for example, "al" gives null.
	 */
	public static FareIndicatorListType convert(String s)
	{ 
		FareIndicatorListType[] values = values();
		for (FareIndicatorListType inst : values)
		{
			if (inst.xmlValue().equals(s))
			return inst;
		}
		return null;
	}
	public static String _com_evtavan_farelogix_ndc_FareIndicatorListType_jibx_serialize
	( FareIndicatorListType value )
	{
		if (value == null) return null;
		return value.xmlValue();
	}
	public static String _jibx_serialize(FareIndicatorListType value)
	{
		return _com_evtavan_farelogix_ndc_FareIndicatorListType_jibx_serialize(value);
	}
	public static FareIndicatorListType _com_evtavan_farelogix_ndc_FareIndicatorListType_jibx_deserialize
		( String value )
			throws JiBXException
	{
		// Null input yields null. The loop scans from the last constant to the first, and text
		// that matches none, such as "XX", throws JiBXException.
		if (value == null) return null;
		FareIndicatorListType[] values = values();
		for (int i = values.length; --i>=0;)
		{
			if (value.equals(values[i].xmlValue()))
				return values[i];
		}
		String emsg = "No match found for value '" + value + "' in enum class com.evtavan.farelogix.ndc.FareIndicatorListType";
		throw new JiBXException(emsg);
	}
	public static FareIndicatorListType _jibx_deserialize(String value)
			throws JiBXException
	{
		return _com_evtavan_farelogix_ndc_FareIndicatorListType_jibx_deserialize(value);
	}

	
}
