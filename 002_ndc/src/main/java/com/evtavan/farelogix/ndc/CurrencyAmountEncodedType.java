package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Decimal amount held as element text, with a required Code attribute and an optional refs
 * attribute.
 */
public class CurrencyAmountEncodedType implements Serializable {

	private BigDecimal decimal;

	private String refs;

	private String code;

	/**
	 * Creates a new instance of CurrencyAmountEncodedType.
	 */
	public CurrencyAmountEncodedType() {
		super();
	}

	/**
	 * Access method for the decimal property.
	 * 
	 * @return the current value of the decimal property
	 */
	public BigDecimal getDecimal() {
		return decimal;
	}

	/**
	 * Sets the value of the decimal property.
	 * 
	 * @param decimal
	 *            the new value of the decimal property
	 */
	public void setDecimal(BigDecimal decimal) {
		this.decimal = decimal;
	}

	/**
	 * Access method for the refs property.
	 * 
	 * @return the current value of the refs property
	 */
	public String getRefs() {
		return refs;
	}

	/**
	 * Sets the value of the refs property.
	 * 
	 * @param refs
	 *            the new value of the refs property
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Access method for the code property.
	 * 
	 * @return the current value of the code property
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Sets the value of the code property.
	 * 
	 * @param code
	 *            the new value of the code property
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Factory method for creating new instances.
	 * 
	 * @param obj
	 *            existing instance, if any, to be reused
	 * @param ixIn
	 *            input unmarshalling context
	 * @return instance of class
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CurrencyAmountEncodedType JiBX_farelogix_ndc_newinstance_1_0(CurrencyAmountEncodedType obj, UnmarshallingContext ixIn)
			throws JiBXException {

		// allow object creation if needed
		if (obj == null) {
			obj = new CurrencyAmountEncodedType();
		}
		return obj;
	}

	/**
	 * Unmarshalling method to extract attribute values from current element.
	 * 
	 * @param obj
	 *            existing instance
	 * @param ixIn
	 *            input unmarshalling context
	 * @return CurrencyAmountEncodedType unmarshalled object
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CurrencyAmountEncodedType JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountEncodedType obj, UnmarshallingContext ixIn)
			throws JiBXException {

		ixIn.pushTrackedObject(obj);
		obj.setRefs(ixIn.attributeText(null, "refs", null));
		// Code is required. The overload without a default makes a missing attribute a parse
		// error.
		obj.setCode(ixIn.attributeText(null, "Code"));
		ixIn.popObject();
		return obj;
	}

	/**
	 * Unmarshalling method to extract data from input XML document.
	 * 
	 * @param obj
	 *            existing instance if any
	 * @param ixIn
	 *            input unmarshalling context
	 * @return CurrencyAmountEncodedType unmarshalled object
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CurrencyAmountEncodedType JiBX_farelogix_ndc_unmarshal_1_0(CurrencyAmountEncodedType obj, UnmarshallingContext ixIn)
			throws JiBXException {

		ixIn.pushObject(obj);
		{
			// The content is trimmed before parsing, so " 12.50 " becomes 12.50. Text that is not
			// a decimal number throws NumberFormatException.
			String value = WhitespaceConversions.trim(ixIn.parseContentText());
			obj.setDecimal(value == null ? null : new BigDecimal(value));
		}
		ixIn.popObject();
		return obj;
	}

	/**
	 * Marshalling method to output the attributes of the current element.
	 * 
	 * @param obj
	 *            instance to be marshalled (not null)
	 * @param ixOut
	 *            output marshalling context
	 * @throws JiBXException
	 *             on error in marshalling
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(CurrencyAmountEncodedType obj, MarshallingContext ixOut) throws JiBXException {

		ixOut.pushObject(obj);
		MarshallingContext ixOutx = ixOut;
		if (obj.getRefs() != null) {
			ixOutx = ixOutx.attribute(0, "refs", obj.getRefs());
		}
		// Code is written without a null check, unlike refs.
		ixOutx.attribute(0, "Code", obj.getCode());
		ixOut.popObject();
	}

	/**
	 * Marshalling method to output the content of the current element.
	 * 
	 * @param obj
	 *            instance to be marshalled (not null)
	 * @param ixOut
	 *            output marshalling context
	 * @throws JiBXException
	 *             on error in marshalling
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(CurrencyAmountEncodedType obj, MarshallingContext ixOut) throws JiBXException {

		ixOut.pushObject(obj);
		ixOut.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
		ixOut.popObject();
	}

	/**
	 * Test method for unmarshalling. Test for presence of any of the
	 * attributes of this mapping on the current element.
	 * 
	 * @param ixIn
	 *            input unmarshalling context
	 * @return <code>true</code> if an attribute is present, <code>false</code> if not
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ixIn) throws JiBXException {

		// True if either attribute is present, so an element carrying only refs still counts as a
		// match.
		return ixIn.hasAttribute(null, "refs") || ixIn.hasAttribute(null, "Code");
	}

	/**
	 * Test method for unmarshalling. Always matches, as the content is plain
	 * text.
	 * 
	 * @param ixIn
	 *            input unmarshalling context
	 * @return always <code>true</code>
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ixIn) throws JiBXException {

		// Plain text content can always be read, so this test never rejects, and the attribute
		// test is what tells this mapping apart.
		return true;
	}

// JiBX class references
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
