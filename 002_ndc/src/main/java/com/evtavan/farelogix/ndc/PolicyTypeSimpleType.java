package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public enum PolicyTypeSimpleType
	implements Serializable
{

	PRIVACY_PII("Privacy_PII"),
	PAYMENT_PCI("Payment_PCI"),
	CREDENTIALING("Credentialing");
	
	/**
	 * The XML representation of the policy type.
	 */
	private final String value;
	

	/**
	 * The argument is the exact XML text of the constant, and xmlValue returns it unchanged.
	 */
	private PolicyTypeSimpleType(String reason) 
	{
		value = reason;
	}
	

	/**
	 * Provide the XML representation of this enumeration value.
	 */
	public String xmlValue() 
	{
		return value;
	}
	


	/**
	 * Convert to an enumeration instance.  Just searches the list of instances for
	 * one matching the XML value given.
	 *
	 * @param valIn 	The value (as present in XML)
	 */
	public static PolicyTypeSimpleType convert(String valIn) {
		for (PolicyTypeSimpleType inst : values()) {
			if (inst.xmlValue().equals(valIn)) {
				return inst;
			}
		}
		return null;
	}

// these methods are required by the JibX serializer 

public static String _com_evtavan_farelogix_ndc_PolicyTypeSimpleType_jibx_serialize(
        PolicyTypeSimpleType value) 
{
    // A null enum serializes to null, which lets an optional attribute be left out.
    return (value == null) ? null : value.xmlValue();
}

public static String _jibx_serialize(PolicyTypeSimpleType value) 
{
    return _com_evtavan_farelogix_ndc_PolicyTypeSimpleType_jibx_serialize(value);
}

public static PolicyTypeSimpleType _com_evtavan_farelogix_ndc_PolicyTypeSimpleType_jibx_deserialize(
        String text) throws org.jibx.runtime.JiBXException
{
    // Null text returns null, but non-null text with no matching constant throws a JiBXException
    // instead of returning null, unlike convert.
    if (text != null) 
    {
        for (PolicyTypeSimpleType inst : values()) 
        {
            if (text.equals(inst.xmlValue())) 
                return inst;
        }
    } 
    else 
        return null;
    throw new org.jibx.runtime.JiBXException("No match found for value '" + text +
        "' in enum class com.evtavan.farelogix.ndc.PolicyTypeSimpleType");
}

public static PolicyTypeSimpleType _jibx_deserialize
    (String value) throws org.jibx.runtime.JiBXException 
{
	return _com_evtavan_farelogix_ndc_PolicyTypeSimpleType_jibx_deserialize(value);
}
}
