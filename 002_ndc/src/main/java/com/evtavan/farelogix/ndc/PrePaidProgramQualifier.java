package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Data class for a prepaid program qualifier, bound to XML by JiBX. Its elements are nested inside
 * one PrepaidProgramDetail wrapper element. The refs attribute is written on the outer element
 * instead.
 */
public class PrePaidProgramQualifier
	implements Serializable, IUnmarshallable, IMarshallable
{

	/*
	 * Prepaid program detail: airline, certificates, program name and code,
	 * and the holder of the prepaid certificate (agency or partner).
	 */
	private AirlineIDType prepaidProgramDetailAirlineID;
	/**
	 * Starts as an empty list, so a new object marshals with no certificates rather than failing
	 * on null. The getter hands out this same list, so callers' changes to it are kept. The setter
	 * accepts any list and does not copy it.
	 */
	private List<Certificate> certificateList = new ArrayList<Certificate>();
	/**
	 * Required when unmarshalling: parseElementText is called without a default, so a missing
	 * ProgramName element makes unmarshalling fail.
	 */
	private String prepaidProgramDetailProgramName;
	/**
	 * Optional: left null when the ProgramCode element is absent, and not written while null.
	 */
	private String prepaidProgramDetailProgramCode;
	/**
	 * Stays null when the Holder wrapper element is absent from the input.
	 */
	private Holder holder;
	private String refs;
	
	/*
	 * Class Name: 		Certificate
	 */
	public static class Certificate
		implements Serializable
	{
		private String numberString;
		/**
		 * Holds the refs attribute of the Number child element. This is separate from refs, which
		 * sits on the certificate element itself.
		 */
		private String numberRefs;
		private String application;
		private EffectivePeriod effectivePeriod;
		private String refs;

		/**
		 * Gets the numberString.
		 * @return numberString
		 * 	The numberString.
		 */
		public String getNumberString() {
			return numberString;
		}

		/**
		 * Sets the value for numberString.
		 * @param numberString 
		 * 	The numberString to set.
		 */
		public void setNumberString(String numberString) {
			this.numberString = numberString;
		}

		/**
		 * Gets the numberRefs.
		 * @return numberRefs
		 * 	The numberRefs.
		 */
		public String getNumberRefs() {
			return numberRefs;
		}

		/**
		 * Sets the value for numberRefs.
		 * @param numberRefs 
		 * 	The numberRefs to set.
		 */
		public void setNumberRefs(String numberRefs) {
			this.numberRefs = numberRefs;
		}

		/**
		 * Gets the application.
		 * @return application
		 * 	The application.
		 */
		public String getApplication() {
			return application;
		}

		/**
		 * Sets the value for application.
		 * @param application 
		 * 	The application to set.
		 */
		public void setApplication(String application) {
			this.application = application;
		}

		/**
		 * Gets the effectivePeriod.
		 * @return effectivePeriod
		 * 	The effectivePeriod.
		 */
		public EffectivePeriod getEffectivePeriod() {
			return effectivePeriod;
		}

		/**
		 * Sets the value for effectivePeriod.
		 * @param effectivePeriod 
		 * 	The effectivePeriod to set.
		 */
		public void setEffectivePeriod(EffectivePeriod effectivePeriod) {
			this.effectivePeriod = effectivePeriod;
		}

		/**
		 * Gets the refs.
		 * @return refs
		 * 	The refs.
		 */
		public String getRefs() {
			return refs;
		}

		/**
		 * Sets the value for refs.
		 * @param refs 
		 * 	The refs to set.
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}

		/**
		 * Plain holder for the period variants. Each variant is read and written through its own
		 * registered JiBX mapping, always in the order the fields are declared.
		 */
		public static class EffectivePeriod
		implements Serializable
		{
			private YearPeriodRepType yearPeriod;
			private YearMonthPeriodRepType yearMonthPeriod;
			private TimePeriodRepType timePeriod;
			private QuarterPeriodRepType quarterPeriod;
			private MonthPeriodRepType monthPeriod;
			private DayPeriodRepType dayPeriod;
			private DateTimePeriodRepType dateTimePeriod;
			private DatePeriodRepType datePeriod;
			

			/**
			 * Gets the yearPeriod.
			 * @return yearPeriod
			 * 	The yearPeriod.
			 */
			public YearPeriodRepType getYearPeriod() {
				return yearPeriod;
			}

			/**
			 * Sets the value for yearPeriod.
			 * @param yearPeriod 
			 * 	The yearPeriod to set.
			 */
			public void setYearPeriod(final YearPeriodRepType yearPeriod) {
				this.yearPeriod = yearPeriod;
			}

			/**
			 * Gets the yearMonthPeriod.
			 * @return yearMonthPeriod
			 * 	The yearMonthPeriod.
			 */
			public YearMonthPeriodRepType getYearMonthPeriod() {
				return yearMonthPeriod;
			}

			/**
			 * Sets the value for yearMonthPeriod.
			 * @param yearMonthPeriod 
			 * 	The yearMonthPeriod to set.
			 */
			public void setYearMonthPeriod(YearMonthPeriodRepType yearMonthPeriod) {
				this.yearMonthPeriod = yearMonthPeriod;
			}
			

			/**
			 * Gets the timePeriod.
			 * @return timePeriod
			 * 	The timePeriod.
			 */
			public TimePeriodRepType getTimePeriod() {
				return timePeriod;
			}

			/**
			 * Sets the value for timePeriod.
			 * @param timePeriod 
			 * 	The timePeriod to set.
			 */
			public void setTimePeriod(TimePeriodRepType timePeriod) {
				this.timePeriod = timePeriod;
			}
			

			/**
			 * Gets the quarterPeriod.
			 * @return quarterPeriod
			 * 	The quarterPeriod.
			 */
			public QuarterPeriodRepType getQuarterPeriod() {
				return quarterPeriod;
			}

			/**
			 * Sets the value for quarterPeriod.
			 * @param quarterPeriod 
			 * 	The quarterPeriod to set.
			 */
			public void setQuarterPeriod(QuarterPeriodRepType quarterPeriod) {
				this.quarterPeriod = quarterPeriod;
			}

			/**
			 * Gets the monthPeriod.
			 * @return monthPeriod
			 * 	The monthPeriod.
			 */
			public MonthPeriodRepType getMonthPeriod() {
				return monthPeriod;
			}

			/**
			 * Sets the value for monthPeriod.
			 * @param monthPeriod 
			 * 	The monthPeriod to set.
			 */
			public void setMonthPeriod(MonthPeriodRepType monthPeriod) {
				this.monthPeriod = monthPeriod;
			}
			
			/**
			 * Gets the dayPeriod.
			 * @return dayPeriod
			 * 	The dayPeriod.
			 */
			public DayPeriodRepType getDayPeriod() {
				return dayPeriod;
			}

			/**
			 * Sets the value for dayPeriod.
			 * @param dayPeriod 
			 * 	The dayPeriod to set.
			 */
			public void setDayPeriod(DayPeriodRepType dayPeriod) {
				this.dayPeriod = dayPeriod;
			}

			/**
			 * Gets the dateTimePeriod.
			 * @return dateTimePeriod
			 * 	The dateTimePeriod.
			 */
			public DateTimePeriodRepType getDateTimePeriod() {
				return dateTimePeriod;
			}

			/**
			 * Sets the value for dateTimePeriod.
			 * @param dateTimePeriod 
			 * 	The dateTimePeriod to set.
			 */
			public void setDateTimePeriod(DateTimePeriodRepType dateTimePeriod) {
				this.dateTimePeriod = dateTimePeriod;
			}

			/**
			 * Gets the datePeriod.
			 * @return datePeriod
			 * 	The datePeriod.
			 */
			public DatePeriodRepType getDatePeriod() {
				return datePeriod;
			}

			/**
			 * Sets the value for datePeriod.
			 * @param datePeriod 
			 * 	The datePeriod to set.
			 */
			public void setDatePeriod(DatePeriodRepType datePeriod) {
				this.datePeriod = datePeriod;
			}

	/*
	 * =======================================
	 * =======  UnMarshalling  =======
	 * =========================================
	 */


	/**
	 * @param instance
	 *            EffectivePeriod object to be set, or
	 *            <code>null</code> to create a new one.
	 * @param ictx
	 *            unmarshalling context
	 * @return <code>EffectivePeriod</code> instance
	 * @throws JiBXException
	 *             on error
	 */
	public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate.EffectivePeriod JiBX_farelogix_ndc_newinstance_1_0
		(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate.EffectivePeriod instance,
		UnmarshallingContext ictx) throws JiBXException {
		// Reuses a caller-supplied instance when there is one. Fields that unmarshalling does not
		// overwrite keep their earlier values.
		if (instance == null) {
			instance = new com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate.EffectivePeriod();
		}
		return instance;
	}

	/**
	 * @param instance
	 *            <code>EffectivePeriod</code> element object to be unmashalled
	 * @param ictx
	 *            unmarshalling context
	 * @return unmarshalled <code>EffectivePeriod</code> instance
	 * @throws JiBXException
	 *             on error
	 */
	public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate.EffectivePeriod JiBX_farelogix_ndc_unmarshal_1_0
		(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate.EffectivePeriod instance,
		UnmarshallingContext ictx) throws JiBXException {
		// Every push must be matched by the popObject below so the context stack stays balanced.
		ictx.pushTrackedObject(instance);
		// The eight period reads below must stay in the same order as the writes in the marshal
		// method. If the two orders drift apart, round trips break.
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").isPresent(ictx)) {
			instance.setYearPeriod((YearPeriodRepType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType")
					.unmarshal(instance.getYearPeriod(), ictx));
		} else {
			instance.setYearPeriod(null);
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").isPresent(ictx)) {
			instance.setYearMonthPeriod((YearMonthPeriodRepType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType")
					.unmarshal(instance.getYearMonthPeriod(), ictx));
		} else {
			instance.setYearMonthPeriod(null);
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").isPresent(ictx)) {
			instance.setTimePeriod((TimePeriodRepType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType")
					.unmarshal(instance.getTimePeriod(), ictx));
		} else {
			instance.setTimePeriod(null);
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").isPresent(ictx)) {
			instance.setQuarterPeriod((QuarterPeriodRepType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType")
					.unmarshal(instance.getQuarterPeriod(), ictx));
		} else {
			instance.setQuarterPeriod(null);
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").isPresent(ictx)) {
			instance.setMonthPeriod((MonthPeriodRepType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType")
					.unmarshal(instance.getMonthPeriod(), ictx));
		} else {
			instance.setMonthPeriod(null);
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").isPresent(ictx)) {
			instance.setDayPeriod((DayPeriodRepType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType")
					.unmarshal(instance.getDayPeriod(), ictx));
		} else {
			instance.setDayPeriod(null);
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").isPresent(ictx)) {
			instance.setDateTimePeriod((DateTimePeriodRepType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType")
					.unmarshal(instance.getDateTimePeriod(), ictx));
		} else {
			instance.setDateTimePeriod(null);
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").isPresent(ictx)) {
			instance.setDatePeriod((DatePeriodRepType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType")
					.unmarshal(instance.getDatePeriod(), ictx));
		} else {
			instance.setDatePeriod(null);
		}
		ictx.popObject();
		return instance;
	}

	/**
	 * @param obj
	 *            <code>EffectivePeriod</code> object to be marshalled
	 * @param mctx
	 *            marshalling context
	 * @throws JiBXException
	 *             on error
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
		(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate.EffectivePeriod obj,
		MarshallingContext mctx) throws JiBXException {
		mctx.pushObject(obj);
		// The order here mirrors the unmarshal sequence. Each variant is written only when it is
		// non-null.
		if (obj.getYearPeriod() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").marshal(obj.getYearPeriod(), mctx);
		}
		if (obj.getYearMonthPeriod() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").marshal(obj.getYearMonthPeriod(), mctx);
		}
		if (obj.getTimePeriod() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").marshal(obj.getTimePeriod(), mctx);
		}
		if (obj.getQuarterPeriod() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").marshal(obj.getQuarterPeriod(), mctx);
		}
		if (obj.getMonthPeriod() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").marshal(obj.getMonthPeriod(), mctx);
		}
		if (obj.getDayPeriod() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").marshal(obj.getDayPeriod(), mctx);
		}
		if (obj.getDateTimePeriod() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").marshal(obj.getDateTimePeriod(), mctx);
		}
		if (obj.getDatePeriod() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").marshal(obj.getDatePeriod(), mctx);
		}
		mctx.popObject();
	}
	
	} //EffectivePeriod
		

			
	/*
	 * =======================================
	 * =======  UnMarshalling  =======
	 * =========================================
	 */
	/**
	 * @param instance
	 *            Certificate object to be set, or
	 *            <code>null</code> to create a new one.
	 * @param ictx
	 *            unmarshalling context
	 * @return <code>Certificate</code> instance
	 * @throws JiBXException
	 *             on error
	 */
	public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate JiBX_farelogix_ndc_newinstance_1_0
		(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate instance,
		UnmarshallingContext ictx) throws JiBXException {
		if (instance == null) {
			instance = new com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate();
		}
		return instance;
	}

	/**
	 * @param instance
	 *            <code>Certificate</code> object whose attributes are unmarshalled
	 * @param ictx
	 *            unmarshalling context
	 * @return <code>Certificate</code> instance
	 * @throws JiBXException
	 *             on error
	 */
	public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate JiBX_farelogix_ndc_unmarshalAttr_1_0
		(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate instance,
		UnmarshallingContext ictx) throws JiBXException {
		// Only the certificate's own refs attribute is read here. A missing attribute yields null
		// because the default passed is null.
		ictx.pushTrackedObject(instance);
		instance.setRefs(ictx.attributeText(null, "refs", null));
		ictx.popObject();
		return instance;
	}
	
	/**
	 * @param instance
	 *            <code>Certificate</code> element object to be unmashalled
	 * @param ictx
	 *            unmarshalling context
	 * @return unmarshalled <code>Certificate</code> instance
	 * @throws JiBXException
	 *             on error
	 */
	public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate JiBX_farelogix_ndc_unmarshal_1_0
		(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate instance,
		UnmarshallingContext ictx) throws JiBXException {
		ictx.pushObject(instance);
		// Number is required, and the parser must be positioned on its start tag. Its refs
		// attribute has to be read before parsePastStartTag moves past the tag, or the attribute
		// is no longer available.
		ictx.parseToStartTag(null, "Number");
		instance.setNumberRefs(ictx.attributeText(null, "refs", null));
		ictx.parsePastStartTag(null, "Number");
		instance.setNumberString(ictx.parseContentText());
		ictx.parsePastCurrentEndTag(null, "Number");
		// Application is optional, and null is the default when the element is missing.
		instance.setApplication(ictx.parseElementText(null, "Application", null));
		// EffectivePeriod is optional. Any existing period object is reused and filled in; when
		// the element is absent the field is reset to null.
		if (ictx.isAt(null, "EffectivePeriod")) {
			ictx.parsePastStartTag(null, "EffectivePeriod");
			instance.setEffectivePeriod(EffectivePeriod.JiBX_farelogix_ndc_unmarshal_1_0(
					EffectivePeriod.JiBX_farelogix_ndc_newinstance_1_0(instance.getEffectivePeriod(), ictx), ictx));
			ictx.parsePastCurrentEndTag(null, "EffectivePeriod");
		} else {
			instance.setEffectivePeriod((EffectivePeriod) null);
		}
		ictx.popObject();
		return instance;
	}

	/**
	 * @param obj
	 *            <code>Certificate</code> object whose attributes are marshalled
	 * @param mctx
	 *            marshalling context
	 * @throws JiBXException
	 *             on error
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0
		(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate obj,
		MarshallingContext mctx) throws JiBXException {
		mctx.pushObject(obj);
		// The attribute is omitted entirely when refs is null, which matches the null default used
		// on unmarshal.
		if (obj.getRefs() != null) {
			mctx.attribute(0, "refs", obj.getRefs());
		}
		mctx.popObject();
	}

	/**
	 * @param obj
	 *            <code>Certificate</code> object to be marshalled
	 * @param mctx
	 *            marshalling context
	 * @throws JiBXException
	 *             on error
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
		(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Certificate obj,
		MarshallingContext mctx) throws JiBXException {
		mctx.pushObject(obj);
		// Number is always written, and the ns1 prefix is declared on it. Its refs attribute must
		// be added before closeStartContent ends the start tag.
		MarshallingContext context = mctx.startTagNamespaces(0, "Number", new int[]{3}, new String[]{"ns1"});
		if (obj.getNumberRefs() != null) {
			context = context.attribute(0, "refs", obj.getNumberRefs());
		}
		context.closeStartContent().content(obj.getNumberString()).endTag(0, "Number");
		// Application and EffectivePeriod are written only when non-null. These null checks mirror
		// their optional handling on unmarshal.
		if (obj.getApplication() != null) {
			mctx.element(0, "Application", obj.getApplication());
		}
		if (obj.getEffectivePeriod() != null) {
			EffectivePeriod effectivePeriod = obj.getEffectivePeriod();
			mctx.startTag(0, "EffectivePeriod");
			EffectivePeriod.JiBX_farelogix_ndc_marshal_1_0(effectivePeriod, mctx);
			mctx.endTag(0, "EffectivePeriod");
		}
		mctx.popObject();
	}

	}//Certificate
		
	/*
	 * Class Name: 		Holder
	 */
	
	public static class Holder
		implements Serializable
	{
		/*
		 * ============================================
		 *  Currently selected choice, -1 when none.
		 * ============================================
		 */
		private int holderSelect = -1;
		/**
		 * These values are the same as the literals compared in ifAgencyID and ifPartnerID. Keep
		 * them in step if either changes.
		 */
		private static final int AGENCY_ID_CHOICE = 0;
		private static final int PARTNER_ID_CHOICE = 1;
		
		/*
		 * ==========================================
		 *  Single or multiple choice exclusion logic
		 * ==========================================
		 */
		private void setHolderSelect(int choice)
		{
			// The first setter call fixes the choice. Repeating the same choice is allowed.
			// Switching to the other choice throws IllegalStateException until clearHolderSelect
			// is called.
			if (holderSelect == -1)
			{
				holderSelect = choice;
			}
			else if (holderSelect != choice)
			{
				throw new java.lang.IllegalStateException(
					"Need to call clearHolderSelect() before changing existing choice");
			}
		}

		/**
		 * Clear current active choice.
		 */
		public void clearHolderSelect()
		{
			// Only the selector is reset. Both id fields keep their current values.
			holderSelect = -1;
		}
		
		

		public boolean ifAgencyID() { return holderSelect == 0; };
		private AgencyID agencyID;
		/**
		 * Gets the agencyID.
		 * @return agencyID
		 * 	The agencyID.
		 */
		public AgencyID getAgencyID() {
			return agencyID;
		}

		/**
		 * Sets the value for agencyID.
		 * @param agencyID 
		 * 	The agencyID to set.
		 */
		public void setAgencyID(AgencyID agencyID) {
			// Selection is recorded before assignment, so a rejected switch leaves the field
			// unchanged. Passing null still counts as making the choice.
			setHolderSelect(AGENCY_ID_CHOICE);
			this.agencyID = agencyID;
		}
		public boolean ifPartnerID() { return holderSelect == 1; };
		
		private PartnerCompanyIDType partnerID;
		/**
		 * Gets the partnerID.
		 * @return partnerID
		 * 	The partnerID.
		 */
		public PartnerCompanyIDType getPartnerID() {
			return partnerID;
		}

		/**
		 * Sets the value for partnerID.
		 * @param partnerID 
		 * 	The partnerID to set.
		 */
		public void setPartnerID(PartnerCompanyIDType partnerID) {
			// Throws if an agency id was already chosen on this instance and not cleared.
			setHolderSelect(PARTNER_ID_CHOICE);
			this.partnerID = partnerID;
		}
	

	/*
	 * =======================================
	 * =======  UnMarshalling  =======
	 * =========================================
	 */		
		
		/**
		 * @param instance
		 *            Holder object to be set, or
		 *            <code>null</code> to create a new one.
		 * @param ictx
		 *            unmarshalling context
		 * @return <code>Holder</code> instance
		 * @throws JiBXException
		 *             on error
		 */
		public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Holder JiBX_farelogix_ndc_newinstance_1_0
			(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Holder instance,
			UnmarshallingContext ictx) throws JiBXException {
			if (instance == null) {
				instance = new com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Holder();
			}
			return instance;
		}
		
		/**
		 * @param instance
		 *            <code>Holder</code> element object to be unmashalled
		 * @param ictx
		 *            unmarshalling context
		 * @return unmarshalled <code>Holder</code> instance
		 * @throws JiBXException
		 *             on error
		 */
		public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Holder JiBX_farelogix_ndc_unmarshal_1_0
			(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Holder instance,
			UnmarshallingContext ictx) throws JiBXException {
			// AgencyID is tested first, so when it is present PartnerCompanyIDType is not looked
			// at. When neither is present, nothing is set and the selector keeps its earlier
			// state.
			ictx.pushTrackedObject(instance);
			if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID").isPresent(ictx)) {
				AgencyID id;
				if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID").isPresent(ictx)) {
					id = null;
				} else {
					id = (AgencyID) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID")
							.unmarshal(instance.getAgencyID(), ictx);
				}
				instance.setAgencyID(id);
			} else if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").isPresent(ictx)) {
				PartnerCompanyIDType type;
				if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").isPresent(ictx)) {
					type = null;
				} else {
					type = (PartnerCompanyIDType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType")
							.unmarshal(instance.getPartnerID(), ictx);
				}
				// Reusing a Holder that already selected an agency id makes this call throw
				// IllegalStateException.
				instance.setPartnerID(type);
			}
			ictx.popObject();
			return instance;
		}

		/**
		 * @param obj
		 *            <code>Holder</code> object to be marshalled
		 * @param mctx
		 *            marshalling context
		 * @throws JiBXException
		 *             on error
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0
			(com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Holder obj,
			MarshallingContext mctx) throws JiBXException {
			mctx.pushObject(obj);
			// Each id is written only when it is selected and non-null.
			if (obj.ifAgencyID() && obj.getAgencyID() != null) {
				mctx.getMarshaller("com.evtavan.farelogix.ndc.AgencyID").marshal(obj.getAgencyID(), mctx);
			}
			if (obj.ifPartnerID() && obj.getPartnerID() != null) {
				mctx.getMarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").marshal(obj.getPartnerID(), mctx);
			}
			mctx.popObject();
		}

		
	}//Holder
	
	/**
	 * Gets the prepaidProgramDetailAirlineID.
	 * @return prepaidProgramDetailAirlineID
	 * 	The prepaidProgramDetailAirlineID.
	 */
	public AirlineIDType getPrepaidProgramDetailAirlineID() {
		return prepaidProgramDetailAirlineID;
	}

	/**
	 * Sets the value for prepaidProgramDetailAirlineID.
	 * @param prepaidProgramDetailAirlineID 
	 * 	The prepaidProgramDetailAirlineID to set.
	 */
	public void setPrepaidProgramDetailAirlineID(AirlineIDType prepaidProgramDetailAirlineID) {
		this.prepaidProgramDetailAirlineID = prepaidProgramDetailAirlineID;
	}

	

	/**
	 * Gets the certificates.
	 * @return certificates
	 * 	The certificates.
	 */
	public List<Certificate> getCertificateList() {
		return certificateList;
	}

	/**
	 * Sets the value for certificates.
	 * @param certificates 
	 * 	The certificates to set.
	 */
	public void setCertificateList(List<Certificate> certificates) {
		this.certificateList = certificates;
	}
	
	

	/**
	 * Gets the prepaidProgramDetailProgramName.
	 * @return prepaidProgramDetailProgramName
	 * 	The prepaidProgramDetailProgramName.
	 */
	public String getPrepaidProgramDetailProgramName() {
		return prepaidProgramDetailProgramName;
	}

	/**
	 * Sets the value for prepaidProgramDetailProgramName.
	 * @param prepaidProgramDetailProgramName 
	 * 	The prepaidProgramDetailProgramName to set.
	 */
	public void setPrepaidProgramDetailProgramName(
			String prepaidProgramDetailProgramName) {
		this.prepaidProgramDetailProgramName = prepaidProgramDetailProgramName;
	}

	/**
	 * Gets the prepaidProgramDetailProgramCode.
	 * @return prepaidProgramDetailProgramCode
	 * 	The prepaidProgramDetailProgramCode.
	 */
	public String getPrepaidProgramDetailProgramCode() {
		return prepaidProgramDetailProgramCode;
	}

	/**
	 * Sets the value for prepaidProgramDetailProgramCode.
	 * @param prepaidProgramDetailProgramCode 
	 * 	The prepaidProgramDetailProgramCode to set.
	 */
	public void setPrepaidProgramDetailProgramCode(
			String prepaidProgramDetailProgramCode) {
		this.prepaidProgramDetailProgramCode = prepaidProgramDetailProgramCode;
	}
	
	
	/**
	 * Gets the holder.
	 * @return holder
	 * 	The holder.
	 */
	public Holder getHolder() {
		return holder;
	}

	/**
	 * Sets the value for holder.
	 * @param holder 
	 * 	The holder to set.
	 */
	public void setHolder(Holder holder) {
		this.holder = holder;
	}
	
	/**
	 * Gets the refs.
	 * @return refs
	 * 	The refs.
	 */
	public String getRefs() {
		return refs;
	}

	/**
	 * Sets the value for refs.
	 * @param refs 
	 * 	The refs to set.
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	/*
	 * =======================================
	 * =======  UnMarshalling  =======
	 * =========================================
	 */
	
	
	public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier JiBX_farelogix_ndc_newinstance_1_0
			(com.evtavan.farelogix.ndc.PrePaidProgramQualifier instance,
					UnmarshallingContext ictx) throws JiBXException {
			// Creates a new instance only when none is supplied, so an existing object can be
			// filled in again.
			if (instance == null) {
				instance = new com.evtavan.farelogix.ndc.PrePaidProgramQualifier();
			}
			return instance;
		}

		/**
		 * @param instance
		 *            <code>PrePaidProgramQualifier</code> element object to be unmashalled
		 * @param ictx
		 *            unmarshalling context
		 * @return unmarshalled <code>PrePaidProgramQualifier</code> instance
		 * @throws JiBXException
		 *             on error
		 */
		public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier JiBX_farelogix_ndc_unmarshal_1_0
			(com.evtavan.farelogix.ndc.PrePaidProgramQualifier instance,
					UnmarshallingContext ictx) throws JiBXException {
			// All content lives inside the PrepaidProgramDetail wrapper. That wrapper's start tag
			// is consumed first, and its end tag is consumed only after the optional Holder.
			ictx.pushObject(instance);
			ictx.parsePastStartTag(null, "PrepaidProgramDetail");
			// The read order here must match the write order in marshal: airline id, certificates,
			// ProgramName, ProgramCode, then Holder.
			instance.setPrepaidProgramDetailAirlineID((AirlineIDType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType")
					.unmarshal(instance.getPrepaidProgramDetailAirlineID(), ictx));
			// Certificates are read through the shared munge adapter into the existing list, or
			// into a new one, and that list is stored back.
			instance.setCertificateList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_415(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getCertificateList(), ictx), ictx));
			instance.setPrepaidProgramDetailProgramName(ictx.parseElementText(null, "ProgramName"));
			instance.setPrepaidProgramDetailProgramCode(ictx.parseElementText(null, "ProgramCode", null));
			// Holder is optional. Its wrapper tag is consumed here, and the choice inside it is
			// parsed by Holder's own unmarshal.
			if (ictx.isAt(null, "Holder")) {
				ictx.parsePastStartTag(null, "Holder");
				instance.setHolder(Holder.JiBX_farelogix_ndc_unmarshal_1_0(
						Holder.JiBX_farelogix_ndc_newinstance_1_0(instance.getHolder(), ictx), ictx));
				ictx.parsePastCurrentEndTag(null, "Holder");
			} else {
				instance.setHolder((com.evtavan.farelogix.ndc.PrePaidProgramQualifier.Holder)null);
			}
			ictx.parsePastCurrentEndTag(null, "PrepaidProgramDetail");
			ictx.popObject();
			return instance;
		}

		/**
		 * @param instance
		 *            <code>PrePaidProgramQualifier</code> object whose attributes are unmarshalled
		 * @param ictx
		 *            unmarshalling context
		 * @return <code>PrePaidProgramQualifier</code> instance
		 * @throws JiBXException
		 *             on error
		 */
		public static  com.evtavan.farelogix.ndc.PrePaidProgramQualifier JiBX_farelogix_ndc_unmarshalAttr_1_0
			(com.evtavan.farelogix.ndc.PrePaidProgramQualifier instance,
					UnmarshallingContext ictx) throws JiBXException {
			ictx.pushTrackedObject(instance);
			// A missing refs attribute yields null, so a previous value is overwritten.
			instance.setRefs(ictx.attributeText(null, "refs", null));
			ictx.popObject();
			return instance;
		}

		/**
		 * @param obj
		 *            <code>PrePaidProgramQualifier</code> object whose attributes are marshalled
		 * @param mctx
		 *            marshalling context
		 * @throws JiBXException
		 *             on error
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0
			(com.evtavan.farelogix.ndc.PrePaidProgramQualifier obj,
					MarshallingContext mctx) throws JiBXException {
			mctx.pushObject(obj);
			if (obj.getRefs() != null) {
				mctx.attribute(0, "refs", obj.getRefs());
			}
			mctx.popObject();
		}

		/**
		 * @param obj
		 *            <code>PrePaidProgramQualifier</code> object to be marshalled
		 * @param mctx
		 *            marshalling context
		 * @throws JiBXException
		 *             on error
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0
			(com.evtavan.farelogix.ndc.PrePaidProgramQualifier obj,
					MarshallingContext mctx) throws JiBXException {
			mctx.pushObject(obj);
			// Opens the wrapper, declares the ns1 prefix and closes the start tag at once. Because
			// of this, no attribute can be added to PrepaidProgramDetail after this point.
			MarshallingContext context = mctx.startTagNamespaces(0, "PrepaidProgramDetail", new int[]{3},
					new String[]{"ns1"}).closeStartContent();
			mctx.getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(obj.getPrepaidProgramDetailAirlineID(), mctx);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_416(obj.getCertificateList(), mctx);
			// ProgramName is always written, because it is required on unmarshal.
			MarshallingContext context1 = context.element(0, "ProgramName", obj.getPrepaidProgramDetailProgramName());
			if (obj.getPrepaidProgramDetailProgramCode() != null) {
				context1 = context1.element(0, "ProgramCode", obj.getPrepaidProgramDetailProgramCode());
			}
			if (obj.getHolder() != null) {
				Holder holder = obj.getHolder();
				mctx.startTag(0, "Holder");
				Holder.JiBX_farelogix_ndc_marshal_1_0(holder, mctx);
				mctx.endTag(0, "Holder");
			}
			// Closes the wrapper only after every child element has been written.
			context1.endTag(0, "PrepaidProgramDetail");
			mctx.popObject();
		}

		/** JiBX generated list of binding factories for use with object marshaller. */
		public static final String JiBX_bindingList =
			"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

		/** JiBX generated unmarshaller.
		 * @param ictx unmarshalling context
		 * @throws JiBXException 
		 */
		public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
			// Delegates to the marshaller registered under the class's binding name. That name
			// must match the one returned by JiBX_getName.
			ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PrePaidProgramQualifier").unmarshal(this, ictx);
		}
	

		/** JiBX generated binding name: <i>com.evtavan.farelogix.ndc.PrePaidProgramQualifier</i>.
		 * @return java.lang.String JiBX binding name.
		 */
		public java.lang.String JiBX_getName() {
			// This name is the lookup key used by unmarshal and marshal in this class.
			return "com.evtavan.farelogix.ndc.PrePaidProgramQualifier";
		}
	
		/** JiBX generated marshaller.
		 * @param mctx marshalling context
		 * @throws JiBXException 
		 */
		public void marshal(IMarshallingContext mctx) throws JiBXException {
			// Marshals this object through the mapping registered under the same binding name.
			mctx.getMarshaller("com.evtavan.farelogix.ndc.PrePaidProgramQualifier").marshal(this, mctx);
		}


	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PrePaidProgramQualifier";
	}
}
