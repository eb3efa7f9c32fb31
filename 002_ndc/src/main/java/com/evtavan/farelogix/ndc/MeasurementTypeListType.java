/*
 * Lists two measurement systems, each paired with the exact text used for it in XML, and converts
 * between the constants and that text in both directions.
 */
package com.evtavan.farelogix.ndc;

/**
 * Class: MeasurementTypeListType
 */
public enum MeasurementTypeListType implements java.io.Serializable {
	
	/** Imperial */
	IMPERIAL("Imperial"),
	
	/** Metric */
	METRIC("Metric");

	private final String value;

	private MeasurementTypeListType(String value) {
		this.value = value;
	}

	public String xmlValue() {
		return value;
	}

	/**
	 * Matching is exact and case-sensitive: "Metric" gives METRIC, while "metric" or null gives
	 * null rather than an error.
	 */
	public static MeasurementTypeListType convert(String value) {
		for (MeasurementTypeListType inst : values()) {
			if (inst.xmlValue().equals(value)) {
				return inst;
			}
		}
		return null;
	}

	/**
	 * value given to String
	 *
	 * @param instance
	 * @return
	 */
	public static String _com_evtavan_farelogix_ndc_MeasurementTypeListType_jibx_serialize(MeasurementTypeListType instance) {
		// A null constant serializes to null, so an absent value stays absent.
		if (instance == null) {
			return null;
		}
		return instance.xmlValue();
	}

	/**
	 * value given to String
	 *
	 * @param instance
	 * @return
	 */
	public static String _jibx_serialize(MeasurementTypeListType instance) {
		// Delegates to the fully named serializer, so both names always give the same result.
		return _com_evtavan_farelogix_ndc_MeasurementTypeListType_jibx_serialize(instance);
	}

	/**
	 * Converts String to Enum.
	 *
	 * @param value
	 * @return
	 */
	public static MeasurementTypeListType _com_evtavan_farelogix_ndc_MeasurementTypeListType_jibx_deserialize(String value) throws org.jibx.runtime.JiBXException {
		if (value == null) {
			return null;
		}
		// Unlike convert, unknown text such as "metric" throws JiBXException here; only null input
		// yields null.
		for (MeasurementTypeListType test : values()) {
			if (value.equals(test.xmlValue())) {
				return test;
			}
		}
		throw new org.jibx.runtime.JiBXException(
			new StringBuffer("No match found for value '").append(value)
				.append("' in enum class com.evtavan.farelogix.ndc.MeasurementTypeListType").toString());
	}

	/**
	 * Converts String to Enum.
	 *
	 * @param value
	 * @return
	 */
	public static MeasurementTypeListType _jibx_deserialize(String value) throws org.jibx.runtime.JiBXException {
		return _com_evtavan_farelogix_ndc_MeasurementTypeListType_jibx_deserialize(value);
	}

}
