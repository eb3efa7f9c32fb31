/*
 * Holds a decimal measurement with an optional UnitCode attribute and maps both to and from one
 * XML element through JiBX handlers. When reading, the factory supplies or reuses the object. The
 * attribute handler then fills unitCode from the start tag, and the content handler parses the
 * element text into a BigDecimal. Writing mirrors this with an attribute pass followed by a
 * content pass.
 */
package com.evtavan.farelogix.ndc;

/**
 * class: MeasureType
 * 
 */
public class MeasureType implements java.io.Serializable {

	/** field: decimal */
	private java.math.BigDecimal decimal;

	/** field: unitCode */
	private String unitCode;

	/** bindings list reference for factory lookup */
	public static final String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/** access: decimal */
	public java.math.BigDecimal getDecimal() {
		return decimal;
	}

	/**
	 * access: decimal
	 * @param decimal
	 */
	public void setDecimal(java.math.BigDecimal decimal) {
		this.decimal = decimal;
	}

	/** access: unitCode */
	public String getUnitCode() {
		return unitCode;
	}

	/**
	 * access: unitCode
	 * @param unitCode
	 */
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	/**
	 * JiBX factory method.
	 */
	public static MeasureType JiBX_farelogix_ndc_newinstance_1_0
		(MeasureType instance,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		if (instance == null) {
			// A passed instance is reused, so a caller can unmarshal into an existing object; a
			// new one is built only when none is given.
			instance = new MeasureType();
		}

		return instance;

	}

	/**
	 * JiBX unmarshalling handler for attributes.
	 */
	public static MeasureType JiBX_farelogix_ndc_unmarshalAttr_1_0
		(MeasureType instance,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushTrackedObject(instance);
		// UnitCode is optional: the last argument is the default, so an absent attribute leaves
		// unitCode null.
		instance.setUnitCode(ctx.attributeText(null, "UnitCode", null));
		ctx.popObject();

		return instance;

	}

	/**
	 * JiBX unmarshalling handler.
	 */
	public static MeasureType JiBX_farelogix_ndc_unmarshal_1_0
		(MeasureType instance,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushObject(instance);
		String text = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseContentText());
		// Text that is not a decimal number, such as "abc", makes the BigDecimal constructor throw
		// NumberFormatException, while "12.50" becomes 12.50 with scale 2.
		instance.setDecimal(text == null ? null : new java.math.BigDecimal(text));
		ctx.popObject();

		return instance;

	}

	/**
	 * JiBX marshalling handler for attributes.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0
		(MeasureType instance,
		org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException {

		mctx.pushObject(instance);

		// UnitCode is left out of the output when null, matching how reading treats an absent
		// attribute.
		if (instance.getUnitCode() != null) {
			mctx.attribute(0, "UnitCode", instance.getUnitCode());
		}
		mctx.popObject();

	} 

	/**
	 * JiBX marshalling handler.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
		(MeasureType instance,
		org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException {

		mctx.pushObject(instance);

		// The decimal is written with no null check here, unlike UnitCode.
		mctx.content(org.jibx.runtime.Java5DecimalConvert.serializeDecimal(instance.getDecimal()));
		mctx.popObject();

	} 

	/**
	 * JiBX unmarshalling handler attribute test.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0
		(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		return ctx.hasAttribute(null, "UnitCode");

	}

	/**
	 * JiBX unmarshalling test.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0
		(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		// Reports a match without looking at the parser position.
		return true;

	}

}
