/*
 * Maps a distance preference to XML with JiBX. It has an amount, an optional application and an
 * optional unit of measure as child elements, plus an optional preference attribute group and a
 * refs attribute. Reading calls newinstance, then the attribute pass, then the content pass, which
 * reads DistanceAmount, Application and UOM strictly in that order. Writing emits the attributes
 * first and then the elements in the same order. The attrTest and test helpers report whether any
 * of these attributes or elements are present, so an enclosing binding can treat the whole
 * preference as optional.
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
 * JiBX-bound distance preference: DistanceAmount, Application and UOM elements plus the preference and refs attributes.
 */
public class TravelDistancePreferencesType implements Serializable, IUnmarshallable, IMarshallable{

	/**
	 * The amount is held as a BigDecimal so text such as "12.50" parses with its exact digits and
	 * a scale of 2, not as a binary approximation.
	 */
	private BigDecimal distanceAmount; //element
	private String application; //element
	private String UOM; //element
	/**
	 * This field is null when none of the group's attributes appeared on the element that was
	 * read.
	 */
	private PreferenceAttrGroup preferenceAttrGroup; //attribute group
	/**
	 * The refs value is kept as raw attribute text, with no splitting or checking.
	 */
	private String refs; //attribute
	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public BigDecimal getDistanceAmount() {
		return this.distanceAmount;
	}

	public void setDistanceAmount(BigDecimal value) {
		this.distanceAmount = value;
	}

	public String getApplication() {
		return this.application;
	}

	public void setApplication(String value) {
		this.application = value;
	}

	public String getUOM() {
		return this.UOM;
	}

	public void setUOM(String value) {
		this.UOM = value;
	}

	public PreferenceAttrGroup getPreferenceAttrGroup() {
		return this.preferenceAttrGroup;
	}

	public void setPreferenceAttrGroup(PreferenceAttrGroup value) {
		this.preferenceAttrGroup = value;
	}

	public String getRefs() {
		return this.refs;
	}

	public void setRefs(String value) {
		this.refs = value;
	}

	public static TravelDistancePreferencesType JiBX_farelogix_ndc_newinstance_1_0(TravelDistancePreferencesType value, UnmarshallingContext ctx) throws JiBXException {
		if (value==null) {
			value = new TravelDistancePreferencesType();
		}
		return value;
	}

	public static TravelDistancePreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(TravelDistancePreferencesType value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(value);
		// The group is read only when its attrTest finds one of its attributes. In that case an
		// existing group object is reused and filled. Otherwise the field is set to null, which
		// discards any earlier group.
		value.setPreferenceAttrGroup((!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? null : PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(value.getPreferenceAttrGroup(), ctx), ctx));
		// Because the default is null, a missing refs attribute leaves the field null.
		value.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return value;
	}

	public static TravelDistancePreferencesType JiBX_farelogix_ndc_unmarshal_1_0(TravelDistancePreferencesType value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		// Unlike the Application and UOM reads, this read passes no default, so DistanceAmount is
		// treated as required. Its text is trimmed before parsing.
		String distanceText = WhitespaceConversions.trim(ctx.parseElementText(null, "DistanceAmount"));
		// Trimmed text such as " 15.5 " becomes "15.5" and parses to 15.5. Text that is not a
		// number makes the BigDecimal constructor throw NumberFormatException.
		value.setDistanceAmount((distanceText == null) ? null : new BigDecimal(distanceText));
		// The null default lets a missing Application element leave the field null. This read has
		// to follow DistanceAmount because the elements are consumed in document order.
		String application = ctx.parseElementText(null, "Application", null);
		value.setApplication(application);
		String uom = ctx.parseElementText(null, "UOM", null);
		value.setUOM(uom);
		ctx.popObject();
		return value;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelDistancePreferencesType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.TravelDistancePreferencesType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(TravelDistancePreferencesType value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		PreferenceAttrGroup preferenceAttrGroup = value.getPreferenceAttrGroup();
		// The group's attributes are written only when a group exists, which matches the reader
		// setting it to null when its attributes are missing.
		if ( preferenceAttrGroup != null) {
			PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup,ctx);
		}
		String refs = value.getRefs();
		if ( refs != null) {
			ctx.attribute(0,"refs",refs);
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(TravelDistancePreferencesType value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		BigDecimal distanceAmount = value.getDistanceAmount();
		// DistanceAmount is written every time, matching the reader, which reads it without a
		// default. Application and UOM below are skipped when they are null.
		String distanceText = Java5DecimalConvert.serializeDecimal(distanceAmount);
		ctx.element(0,"DistanceAmount",distanceText);
		String application = value.getApplication();
		if ( application != null) {
			ctx.element(0,"Application",application);
		}
		String uom = value.getUOM();
		if ( uom != null) {
			ctx.element(0,"UOM",uom);
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TravelDistancePreferencesType").marshal(this, ctx);
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		// This returns true as soon as a preference-group attribute or a refs attribute is found
		// on the current element.
		return PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ||
			ctx.hasAttribute(null, "refs");
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// One of the three elements at the current position is enough for the content to count as
		// present.
		return ctx.isAt(null, "DistanceAmount") ||
		ctx.isAt(null, "Application") ||
		ctx.isAt(null, "UOM");
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TravelDistancePreferencesType";
	}
}
