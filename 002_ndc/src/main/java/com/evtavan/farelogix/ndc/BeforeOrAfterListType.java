/*
 * Maps the texts "Before" and "After" to enum constants and back, matching them exactly and
 * case-sensitively. convert gives null for text that does not match, while _jibx_deserialize
 * throws a JiBXException.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

/**
 * Before or after anchor entity
 */


public enum BeforeOrAfterListType implements Serializable {
	BEFORE("Before"),
	AFTER("After");

	private final String value;

	BeforeOrAfterListType(final String v) {
		this.value = v;
	}

	public String xmlValue() {
		return this.value;
	}

	/**
	 * Compares with equals, so "before" returns null and only "Before" returns BEFORE.
	 */
	public static BeforeOrAfterListType convert(String v) {
		for (BeforeOrAfterListType c : BeforeOrAfterListType.values()) {
			if (c.xmlValue().equals(v)) {
				return c;
			}
		}
		return null;
	}

   public static String _com_evtavan_farelogix_ndc_BeforeOrAfterListType_jibx_serialize(BeforeOrAfterListType enum_value) {
      if(enum_value == null) { return null; }
      return enum_value.xmlValue();
   }

   public static String _jibx_serialize(BeforeOrAfterListType enum_value) {
      return _com_evtavan_farelogix_ndc_BeforeOrAfterListType_jibx_serialize(enum_value);
   }

   /**
    * A null input returns null; text that matches no constant, such as "after", throws a
    * JiBXException whose message holds the rejected value.
    */
   public static BeforeOrAfterListType _com_evtavan_farelogix_ndc_BeforeOrAfterListType_jibx_deserialize(String value) throws JiBXException {
      if(value == null) { return null; }
      for (BeforeOrAfterListType possible: BeforeOrAfterListType.values())
      {
         if(value.equals(possible.xmlValue()))
         {
            return possible;
         }
      }
      String message = new StringBuffer().append("No match found for value '")
         .append(value).append("' in enum class com.evtavan.farelogix.ndc.BeforeOrAfterListType")
         .toString();
      throw new JiBXException(message);
   }

   public static BeforeOrAfterListType _jibx_deserialize(String value) throws JiBXException {return _com_evtavan_farelogix_ndc_BeforeOrAfterListType_jibx_deserialize(value);}
}
