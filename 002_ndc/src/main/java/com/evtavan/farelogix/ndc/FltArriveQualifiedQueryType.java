/*
 * Holds a flight-arrival query qualifier (location codes, a date, a time, optional lead pricing
 * and a refs attribute) and converts it to and from XML through JiBX static hooks. Unmarshalling
 * takes an instance from newinstance, fills the refs attribute in unmarshalAttr, then reads child
 * elements in unmarshal in the order location codes, Date, Time, LeadPricing. Marshalling writes
 * the same order and skips null values. The nested LocationCode and LeadPricing types follow the
 * same hook pattern. Each LeadPricingInner holds one of two period kinds, chosen by a selector
 * that refuses to switch kinds until it is cleared.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class FltArriveQualifiedQueryType implements Serializable , org.jibx.runtime.IUnmarshallable
,org.jibx.runtime.IMarshallable{

	/**
	 * Starts as an empty list, so marshal can hand it to the adapter without a null check. The
	 * setter replaces the reference outright, including with null.
	 */
	private java.util.List<LocationCode> locationCodeList = new java.util.ArrayList<LocationCode>();
	/**
	 * Parsed from trimmed Date text by JodaConvert. It becomes null when the element is absent and
	 * is then left out on marshal.
	 */
	private org.joda.time.LocalDate date;
	/**
	 * Kept as the raw Time element text, without the trimming the date gets.
	 */
	private java.lang.String time;
	private LeadPricing leadPricing;
	private java.lang.String refs;
	/**
	 * Names the binding factory class for this type, wrapped in bar delimiters.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public java.util.List<LocationCode> getLocationCodeList() {
		return locationCodeList;
	}

	public void setLocationCodeList(
			java.util.List<LocationCode> locationCodeList) {
		this.locationCodeList = locationCodeList;
	}

	public org.joda.time.LocalDate getDate() {
		return date;
	}

	public void setDate(org.joda.time.LocalDate date) {
		this.date = date;
	}

	public java.lang.String getTime() {
		return time;
	}

	public void setTime(java.lang.String time) {
		this.time = time;
	}

	public LeadPricing getLeadPricing() {
		return leadPricing;
	}

	public void setLeadPricing(LeadPricing leadPricing) {
		this.leadPricing = leadPricing;
	}

	public java.lang.String getRefs() {
		return refs;
	}

	public void setRefs(java.lang.String refs) {
		this.refs = refs;
	}

	/**
	 * Reuses the passed instance and creates one only when it is null, so unmarshalling into an
	 * existing object updates that object in place.
	 */
	public static FltArriveQualifiedQueryType JiBX_farelogix_ndc_newinstance_1_0
        (FltArriveQualifiedQueryType instance,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		if (instance == null) instance = new FltArriveQualifiedQueryType();
		return instance;
	}

	public static FltArriveQualifiedQueryType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (FltArriveQualifiedQueryType instance,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushTrackedObject(instance);
		// refs is optional: a missing attribute yields the null default, and marshalAttr then
		// writes no attribute.
		instance.setRefs(ctx.attributeText((String)null, "refs", (String)null));
		ctx.popObject();
		return instance;
	}

	public static FltArriveQualifiedQueryType JiBX_farelogix_ndc_unmarshal_1_0
        (FltArriveQualifiedQueryType instance,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushObject(instance);
		// The location-code list is read first, through the binding's adapter, starting from the
		// list the instance already holds.
		instance.setLocationCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_405(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0((java.util.List)instance.getLocationCodeList(), ctx), ctx));
		// Trimming happens before parsing, so whitespace around the Date text does not reach the
		// LocalDate conversion. A missing element gives null and clears the date.
		java.lang.String dateText = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText((String)null, "Date", (String)null));
		instance.setDate(dateText == null ? null : org.jibx.runtime.JodaConvert.deserializeLocalDate(dateText));
		instance.setTime(ctx.parseElementText((String)null, "Time", (String)null));
		// LeadPricing is optional. At its start tag, the content between the tags is read into the
		// existing or a new LeadPricing. Otherwise the field is set to null, discarding any
		// earlier value.
		if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt((String)null, "LeadPricing") == true) {
			ctx.parsePastStartTag((String)null, "LeadPricing");
			instance.setLeadPricing(LeadPricing.JiBX_farelogix_ndc_unmarshal_1_0(LeadPricing.JiBX_farelogix_ndc_newinstance_1_0(instance.getLeadPricing(), ctx), ctx));
			ctx.parsePastCurrentEndTag((String)null, "LeadPricing");
		} else {
			instance.setLeadPricing((LeadPricing)null);
		}
		ctx.popObject();
		return instance;
	}

	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		// Delegates to the unmarshaller the context has registered under this class's fully
		// qualified name.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FltArriveQualifiedQueryType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.FltArriveQualifiedQueryType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (FltArriveQualifiedQueryType instance,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushObject(instance);
		// Writes refs only when set, so an unmarshal followed by a marshal keeps an absent
		// attribute absent.
		if (instance.getRefs() != null) {
			ctx.attribute(0, "refs", instance.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(FltArriveQualifiedQueryType instance,
			org.jibx.runtime.impl.MarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {

		ctx.pushObject(instance);
		org.jibx.runtime.impl.MarshallingContext mctx = ctx;
		// Children are written in the same sequence unmarshal reads them. Reordering these steps
		// would produce XML that unmarshal cannot read back in order.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_406(instance.getLocationCodeList(), ctx);
		if (instance.getDate() != null) {
			// element returns a context, which is kept in mctx and used for the following Time
			// element.
			mctx = mctx.element(0, "Date", org.jibx.runtime.JodaConvert.serializeLocalDate(instance.getDate()));
		}
		if (instance.getTime() != null) {
			mctx.element(0, "Time", instance.getTime());
		}
		// The LeadPricing start and end tags are written here, because LeadPricing's own marshal
		// hook writes only its inner list.
		if (instance.getLeadPricing() != null) {
			LeadPricing target = instance.getLeadPricing();
			ctx.startTag(0, "LeadPricing");
			LeadPricing.JiBX_farelogix_ndc_marshal_1_0(target, ctx);
			ctx.endTag(0, "LeadPricing");
		}
		ctx.popObject();
	}

	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.getMarshaller("com.evtavan.farelogix.ndc.FltArriveQualifiedQueryType").marshal(this, ctx);
	}

	/**
	 * True only when the current element carries a refs attribute.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		return ctx.hasAttribute((String)null, "refs");
	}

	public static boolean JiBX_farelogix_ndc_test_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		// True when the reader sits at any child this type can begin with. The location-code check
		// comes first, then Date, Time and LeadPricing.
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_529(ctx) || ctx.isAt((String)null, "Date") || ctx.isAt((String)null, "Time") || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt((String)null, "LeadPricing");
	}

	/**
	 * One location code: the element's text content plus two optional attribute groups.
	 */
	public static class LocationCode implements Serializable
	{

		private java.lang.String string;
		private PreferenceAttrGroup preferenceAttrGroup;
		private RadiusAttrGroup radiusAttrGroup;

		public java.lang.String getString() {
			return string;
		}

		public void setString(java.lang.String string) {
			this.string = string;
		}

		public PreferenceAttrGroup getPreferenceAttrGroup() {
			return preferenceAttrGroup;
		}

		public void setPreferenceAttrGroup(
				PreferenceAttrGroup preferenceAttrGroup) {
			this.preferenceAttrGroup = preferenceAttrGroup;
		}

		public RadiusAttrGroup getRadiusAttrGroup() {
			return radiusAttrGroup;
		}

		public void setRadiusAttrGroup(RadiusAttrGroup radiusAttrGroup) {
			this.radiusAttrGroup = radiusAttrGroup;
		}

		public static LocationCode JiBX_farelogix_ndc_newinstance_1_0
	        (LocationCode instance,
	        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			if (instance == null) instance = new LocationCode();
			return instance;
		}

		public static LocationCode JiBX_farelogix_ndc_unmarshalAttr_1_0
	        (LocationCode instance,
	        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(instance);
			// Each attribute group is built only when its attrTest finds its attributes. Otherwise
			// the group is set to null, replacing any value from an earlier unmarshal.
			instance.setPreferenceAttrGroup(PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(), ctx), ctx) : (PreferenceAttrGroup)null);
			instance.setRadiusAttrGroup(RadiusAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? RadiusAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(RadiusAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getRadiusAttrGroup(), ctx), ctx) : (RadiusAttrGroup)null);
			ctx.popObject();
			return instance;
		}

		public static LocationCode JiBX_farelogix_ndc_unmarshal_1_0
	        (LocationCode instance,
	        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(instance);
			// The whole element body is taken as the code string.
			instance.setString(ctx.parseContentText());
			ctx.popObject();
			return instance;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0
	        (LocationCode instance,
	        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(instance);
			// A null group contributes no attributes; a non-null group writes its attributes
			// through its own hook.
			PreferenceAttrGroup compositeAttr = instance.getPreferenceAttrGroup();
			if (compositeAttr != null) {
				PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(compositeAttr, ctx);
			}
			RadiusAttrGroup compositeAttr_ = instance.getRadiusAttrGroup();
			if (compositeAttr_ != null) {
				RadiusAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(compositeAttr_, ctx);
			}
			ctx.popObject();
		}

		public static void JiBX_farelogix_ndc_marshal_1_0
	        (LocationCode instance,
	        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(instance);
			// Writes the string as element content, mirroring parseContentText in unmarshal.
			ctx.content(instance.getString());
			ctx.popObject();
		}

	}

	/**
	 * Wrapper around a list of LeadPricingInner entries, read and written through the binding's
	 * adapter.
	 */
	public static class LeadPricing implements Serializable {

		 private java.util.List<LeadPricingInner> leadPricingList = new java.util.ArrayList<LeadPricingInner>();

		public java.util.List<LeadPricingInner> getLeadPricingList() {
			return leadPricingList;
		}

		public void setLeadPricingList(
				java.util.List<LeadPricingInner> leadPricingList) {
			this.leadPricingList = leadPricingList;
		}

		public static LeadPricing JiBX_farelogix_ndc_newinstance_1_0
	        (LeadPricing instance,
	        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			if (instance == null) instance = new LeadPricing();
			return instance;
		}

		public static LeadPricing JiBX_farelogix_ndc_unmarshal_1_0
	        (LeadPricing instance,
	        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			// The list is filled through the adapter, starting from the list this instance already
			// holds.
			ctx.pushTrackedObject(instance);
			instance.setLeadPricingList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_406(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0((java.util.List)instance.getLeadPricingList(), ctx), ctx));
			ctx.popObject();
			return instance;
		}

		public static void JiBX_farelogix_ndc_marshal_1_0
	        (LeadPricing instance,
	        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(instance);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_407(instance.getLeadPricingList(), ctx);
			ctx.popObject();
		}

		public static class LeadPricingInner implements Serializable {

			/**
			 * -1 means no period has been chosen; 0 selects the date period and 1 selects the time
			 * period.
			 */
			private  int leadPricingListSelect = -1;
			private  static final int  LEAD_DATE_PERIOD_CHOICE = 0;
			private  static final int  LEAD_TIME_PERIOD_CHOICE = 1;
			private  LeadDatePeriodType leadDatePeriod;
			private  LeadTimePeriodType leadTimePeriod;

			/**
			 * The first setter call fixes the choice, and repeating the same setter is allowed.
			 * For example, setLeadDatePeriod sets the selector to 0, and a later setLeadTimePeriod
			 * then throws until clearLeadPricingListSelect resets it to -1.
			 */
			private  void setLeadPricingListSelect(int selector) {

				if (leadPricingListSelect == -1) {
					leadPricingListSelect = selector;
				} else if (leadPricingListSelect != selector) {
					throw new IllegalStateException("Need to call clearLeadPricingListSelect() before changing existing choice");
				}
			}

			/**
			 * Resets only the selector; any period already stored stays in its field but is not
			 * written on marshal unless selected again.
			 */
			public  void clearLeadPricingListSelect() {

				leadPricingListSelect = -1;
			}

			/**
			 * False while the selector is -1, even if a date period object is stored.
			 */
			public  boolean ifLeadDatePeriod()
			{
				return leadPricingListSelect == LEAD_DATE_PERIOD_CHOICE;
			}

			public  LeadDatePeriodType getLeadDatePeriod()
			{
				return leadDatePeriod;
			}

			public  void setLeadDatePeriod(LeadDatePeriodType leadDatePeriod)
			{
				// The selector is checked before the field is assigned, so a rejected switch
				// leaves the stored period unchanged.
				setLeadPricingListSelect(LEAD_DATE_PERIOD_CHOICE);
				this.leadDatePeriod = leadDatePeriod;
			}

			public  boolean ifLeadTimePeriod() {

				// True only when the time period is the current choice. A stored time period is
				// ignored by marshal while this is false.
				return leadPricingListSelect == LEAD_TIME_PERIOD_CHOICE;
			}

			public  LeadTimePeriodType getLeadTimePeriod() {

				return leadTimePeriod;
			}

			public  void setLeadTimePeriod(LeadTimePeriodType leadTimePeriod) {

				setLeadPricingListSelect(LEAD_TIME_PERIOD_CHOICE);
				this.leadTimePeriod = leadTimePeriod;
			}

			public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				// True when the reader is at the start of either period type, letting the adapter
				// decide whether another inner entry follows.
				return ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType").isPresent(ctx) || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType").isPresent(ctx);
			}

			public static LeadPricingInner JiBX_farelogix_ndc_newinstance_1_0
		        (LeadPricingInner instance,
		        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				// Reused instances keep their selector, which matters for the setter checks during
				// unmarshal.
				if (instance == null) instance = new LeadPricingInner();
				return instance;
			}

			public static LeadPricingInner JiBX_farelogix_ndc_unmarshal_1_0
		        (LeadPricingInner instance,
		        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				ctx.pushTrackedObject(instance);
				// The date period is tried first, and only one period is read per entry. If
				// neither is present, nothing is set and the selector stays -1. On a reused
				// instance whose selector already names the other kind, the setter throws
				// IllegalStateException.
				if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType").isPresent(ctx) == true) {
					instance.setLeadDatePeriod(((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType").isPresent(ctx) ? (LeadDatePeriodType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType").unmarshal(instance.getLeadDatePeriod(), ctx) : (LeadDatePeriodType)null);
				} else if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType").isPresent(ctx) == true) {
					instance.setLeadTimePeriod(((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType").isPresent(ctx) ? (LeadTimePeriodType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType").unmarshal(instance.getLeadTimePeriod(), ctx) : (LeadTimePeriodType)null);
				}
				ctx.popObject();
				return instance;
			}

			public static void JiBX_farelogix_ndc_marshal_1_0
		        (LeadPricingInner instance,
		        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				// Marshalling writes the period the selector names, when non-null, date period
				// first.
				ctx.pushObject(instance);
				// Both checks run, but with the selector limited to one value, at most one period
				// is written.
				if (instance.ifLeadDatePeriod() && instance.getLeadDatePeriod() != null) {
					LeadDatePeriodType target = instance.getLeadDatePeriod();
					((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType").marshal(target, ctx);
				}
				if (instance.ifLeadTimePeriod() && instance.getLeadTimePeriod() != null) {
					LeadTimePeriodType target_ = instance.getLeadTimePeriod();
					((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.LeadTimePeriodType").marshal(target_, ctx);
				}
				ctx.popObject();
			}

		}

	}

	/**
	 * Returns the same fully qualified name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FltArriveQualifiedQueryType";
	}
}
