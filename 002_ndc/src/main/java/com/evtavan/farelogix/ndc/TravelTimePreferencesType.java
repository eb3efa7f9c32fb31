/*
 * Maps a time preference to XML with JiBX. It has an amount and an optional application as child
 * elements, and an optional preference attribute group plus UOM and refs attributes. Reading calls
 * newinstance, then the attribute pass, then the content pass, which reads TimeAmount before
 * Application. Writing emits the attributes first and then the elements in that same order. The
 * attrTest and test helpers report whether any of the attributes or elements are present, so an
 * enclosing binding can decide whether to read this preference at all.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/*
 * JiBX-bound time preference: TimeAmount and Application elements plus the preference, UOM and refs attributes.
 */
public class TravelTimePreferencesType implements Serializable, IUnmarshallable, IMarshallable{

	/**
	 * The amount is held as a BigDecimal so decimal text such as "1.25" keeps its exact digits and
	 * scale.
	 */
	private BigDecimal timeAmount; //element
	private String application; //element
	/**
	 * This field is null when none of the group's attributes appeared on the element that was
	 * read.
	 */
	private PreferenceAttrGroup preferenceAttrGroup; //attribute group
	/**
	 * Here UOM is an attribute, not a child element as it is in the distance preference type, so
	 * the attribute passes read and write it.
	 */
	private String UOM; //attribute
	private String refs; //attribute
	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public BigDecimal getTimeAmount() {
		return this.timeAmount;
	}

	public void setTimeAmount(BigDecimal value) {
		this.timeAmount = value;
	}

	public String getApplication() {
		return this.application;
	}

	public void setApplication(String value) {
		this.application = value;
	}

	public PreferenceAttrGroup getPreferenceAttrGroup() {
		return this.preferenceAttrGroup;
	}

	public void setPreferenceAttrGroup(PreferenceAttrGroup value) {
		this.preferenceAttrGroup = value;
	}

	public String getUOM() {
		return this.UOM;
	}

	public void setUOM(String value) {
		this.UOM = value;
	}

	public String getRefs() {
		return this.refs;
	}

	public void setRefs(String value) {
		this.refs = value;
	}

	public static TravelTimePreferencesType JiBX_farelogix_ndc_newinstance_1_0(TravelTimePreferencesType value, UnmarshallingContext ctx) throws JiBXException {
		if (value==null) {
			value = new TravelTimePreferencesType();
		}
		return value;
	}

	public static TravelTimePreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(TravelTimePreferencesType value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(value);
		// The group is read only when its attrTest finds one of its attributes, and an existing
		// group object is reused and filled. Otherwise the field is set to null, which discards
		// any earlier group.
		value.setPreferenceAttrGroup((!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? null : PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(value.getPreferenceAttrGroup(), ctx), ctx));
		// UOM and refs use null defaults, so a missing attribute leaves its field null.
		value.setUOM(ctx.attributeText(null, "UOM", null));
		value.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return value;
	}

	public static TravelTimePreferencesType JiBX_farelogix_ndc_unmarshal_1_0(TravelTimePreferencesType value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		// TimeAmount is read with no default, so it is treated as required, and its text is
		// trimmed before parsing.
		String timeText = WhitespaceConversions.trim(ctx.parseElementText(null, "TimeAmount"));
		// Trimmed text such as " 90 " becomes "90" and parses to 90. Text that is not a number
		// makes the BigDecimal constructor throw NumberFormatException.
		value.setTimeAmount((timeText == null) ? null : new BigDecimal(timeText));
		// The null default lets a missing Application element leave the field null. This read has
		// to come after TimeAmount because the elements are consumed in document order.
		String application = ctx.parseElementText(null, "Application", null);
		value.setApplication(application);
		ctx.popObject();
		return value;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelTimePreferencesType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.TravelTimePreferencesType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(TravelTimePreferencesType value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		PreferenceAttrGroup preferenceAttrGroup = value.getPreferenceAttrGroup();
		// The group's attributes are written only when a group exists. UOM and refs are likewise
		// skipped when they are null.
		if ( preferenceAttrGroup != null) {
			PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup,ctx);
		}
		String uom = value.getUOM();
		if ( uom != null) {
			ctx.attribute(0,"UOM",uom);
		}
		String refs = value.getRefs();
		if ( refs != null) {
			ctx.attribute(0,"refs",refs);
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(TravelTimePreferencesType value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		BigDecimal timeAmount = value.getTimeAmount();
		// TimeAmount is written every time, matching the reader, which reads it without a default.
		// Application is written only when it is set.
		String timeText = Java5DecimalConvert.serializeDecimal(timeAmount);
		ctx.element(0,"TimeAmount",timeText);
		String application = value.getApplication();
		if ( application != null) {
			ctx.element(0,"Application",application);
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TravelTimePreferencesType").marshal(this, ctx);
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		// This returns true as soon as a preference-group attribute, a UOM attribute or a refs
		// attribute is found on the current element.
		return PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ||
			ctx.hasAttribute(null, "UOM") ||
				ctx.hasAttribute(null, "refs");
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Either element at the current position is enough for the content to count as present.
		return ctx.isAt(null, "TimeAmount") ||
		ctx.isAt(null, "Application");
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TravelTimePreferencesType";
	}
}
