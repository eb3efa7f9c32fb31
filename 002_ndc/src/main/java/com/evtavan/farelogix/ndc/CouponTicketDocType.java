package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * Data holder for a ticket document and its coupons, read and written as XML by the static JiBX
 * methods below. The child elements are consumed in a fixed order, so a new field must take its
 * place in the unmarshal and marshal sequences as well as in the test method.
 */
public class CouponTicketDocType implements Serializable {

	private String ticketDocNbr;

	private String type;

	private String inConnectionDocNbr;

	private BigInteger numberofBooklets;

	private LocalDate dateOfIssue;

	private String timeOfIssue;

	private String ticketingLocation;

	private String routingDomIntCode;

	private AirlineIDType feeOwner;

	private AddlBaggageInfoType addlBaggageInfo;

	private String remark;

	/**
	 * Starts as an empty list, but setCouponInfoList may store null, and unmarshalling does so
	 * when no coupon element is present. Callers of getCouponInfoList must therefore handle null.
	 */
	private List<CouponInfoType> couponInfoList = new ArrayList<CouponInfoType>();

	private String penaltyReferences;

	private ReportingType reportingType;

	/**
	 * Creates a new instance of CouponTicketDocType.
	 */
	public CouponTicketDocType() {
		super();
	}

	/**
	 * Access method for the ticketDocNbr property.
	 * 
	 * @return the current value of the ticketDocNbr property
	 */
	public String getTicketDocNbr() {
		return ticketDocNbr;
	}

	/**
	 * Sets the value of the ticketDocNbr property.
	 * 
	 * @param ticketDocNbr
	 *            the new value of the ticketDocNbr property
	 */
	public void setTicketDocNbr(String ticketDocNbr) {
		this.ticketDocNbr = ticketDocNbr;
	}

	/**
	 * Access method for the type property.
	 * 
	 * @return the current value of the type property
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param type
	 *            the new value of the type property
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Access method for the inConnectionDocNbr property.
	 * 
	 * @return the current value of the inConnectionDocNbr property
	 */
	public String getInConnectionDocNbr() {
		return inConnectionDocNbr;
	}

	/**
	 * Sets the value of the inConnectionDocNbr property.
	 * 
	 * @param inConnectionDocNbr
	 *            the new value of the inConnectionDocNbr property
	 */
	public void setInConnectionDocNbr(String inConnectionDocNbr) {
		this.inConnectionDocNbr = inConnectionDocNbr;
	}

	/**
	 * Access method for the numberofBooklets property.
	 * 
	 * @return the current value of the numberofBooklets property
	 */
	public BigInteger getNumberofBooklets() {
		return numberofBooklets;
	}

	/**
	 * Sets the value of the numberofBooklets property.
	 * 
	 * @param numberofBooklets
	 *            the new value of the numberofBooklets property
	 */
	public void setNumberofBooklets(BigInteger numberofBooklets) {
		this.numberofBooklets = numberofBooklets;
	}

	/**
	 * Access method for the dateOfIssue property.
	 * 
	 * @return the current value of the dateOfIssue property
	 */
	public LocalDate getDateOfIssue() {
		return dateOfIssue;
	}

	/**
	 * Sets the value of the dateOfIssue property.
	 * 
	 * @param dateOfIssue
	 *            the new value of the dateOfIssue property
	 */
	public void setDateOfIssue(LocalDate dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}

	/**
	 * Access method for the timeOfIssue property.
	 * 
	 * @return the current value of the timeOfIssue property
	 */
	public String getTimeOfIssue() {
		return timeOfIssue;
	}

	/**
	 * Sets the value of the timeOfIssue property.
	 * 
	 * @param timeOfIssue
	 *            the new value of the timeOfIssue property
	 */
	public void setTimeOfIssue(String timeOfIssue) {
		this.timeOfIssue = timeOfIssue;
	}

	/**
	 * Access method for the ticketingLocation property.
	 * 
	 * @return the current value of the ticketingLocation property
	 */
	public String getTicketingLocation() {
		return ticketingLocation;
	}

	/**
	 * Sets the value of the ticketingLocation property.
	 * 
	 * @param ticketingLocation
	 *            the new value of the ticketingLocation property
	 */
	public void setTicketingLocation(String ticketingLocation) {
		this.ticketingLocation = ticketingLocation;
	}

	/**
	 * Access method for the routingDomIntCode property.
	 * 
	 * @return the current value of the routingDomIntCode property
	 */
	public String getRoutingDomIntCode() {
		return routingDomIntCode;
	}

	/**
	 * Sets the value of the routingDomIntCode property.
	 * 
	 * @param routingDomIntCode
	 *            the new value of the routingDomIntCode property
	 */
	public void setRoutingDomIntCode(String routingDomIntCode) {
		this.routingDomIntCode = routingDomIntCode;
	}

	/**
	 * Access method for the feeOwner property.
	 * 
	 * @return the current value of the feeOwner property
	 */
	public AirlineIDType getFeeOwner() {
		return feeOwner;
	}

	/**
	 * Sets the value of the feeOwner property.
	 * 
	 * @param feeOwner
	 *            the new value of the feeOwner property
	 */
	public void setFeeOwner(AirlineIDType feeOwner) {
		this.feeOwner = feeOwner;
	}

	/**
	 * Access method for the addlBaggageInfo property.
	 * 
	 * @return the current value of the addlBaggageInfo property
	 */
	public AddlBaggageInfoType getAddlBaggageInfo() {
		return addlBaggageInfo;
	}

	/**
	 * Sets the value of the addlBaggageInfo property.
	 * 
	 * @param addlBaggageInfo
	 *            the new value of the addlBaggageInfo property
	 */
	public void setAddlBaggageInfo(AddlBaggageInfoType addlBaggageInfo) {
		this.addlBaggageInfo = addlBaggageInfo;
	}

	/**
	 * Access method for the remark property.
	 * 
	 * @return the current value of the remark property
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * Sets the value of the remark property.
	 * 
	 * @param remark
	 *            the new value of the remark property
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Access method for the couponInfoList property.
	 * 
	 * @return the current value of the couponInfoList property
	 */
	public List<CouponInfoType> getCouponInfoList() {
		return couponInfoList;
	}

	/**
	 * Sets the value of the couponInfoList property.
	 * 
	 * @param couponInfoList
	 *            the new value of the couponInfoList property
	 */
	public void setCouponInfoList(List<CouponInfoType> couponInfoList) {
		this.couponInfoList = couponInfoList;
	}

	/**
	 * Access method for the penaltyReferences property.
	 * 
	 * @return the current value of the penaltyReferences property
	 */
	public String getPenaltyReferences() {
		return penaltyReferences;
	}

	/**
	 * Sets the value of the penaltyReferences property.
	 * 
	 * @param penaltyReferences
	 *            the new value of the penaltyReferences property
	 */
	public void setPenaltyReferences(String penaltyReferences) {
		this.penaltyReferences = penaltyReferences;
	}

	/**
	 * Access method for the reportingType property.
	 * 
	 * @return the current value of the reportingType property
	 */
	public ReportingType getReportingType() {
		return reportingType;
	}

	/**
	 * Sets the value of the reportingType property.
	 * 
	 * @param reportingType
	 *            the new value of the reportingType property
	 */
	public void setReportingType(ReportingType reportingType) {
		this.reportingType = reportingType;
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
	public static CouponTicketDocType JiBX_farelogix_ndc_newinstance_1_0(CouponTicketDocType obj, UnmarshallingContext ixIn)
			throws JiBXException {

		// allow object creation if needed
		if (obj == null) {
			obj = new CouponTicketDocType();
		}
		return obj;
	}

	/**
	 * Test method for unmarshalling. Test for mapping defined by the current
	 * object class, not by subclasses.
	 * 
	 * @param ixIn
	 *            input unmarshalling context
	 * @return <code>true</code> if match found, <code>false</code> if not
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ixIn) throws JiBXException {

		// Reports a match if the reader stands at any of the child elements this mapping can begin
		// with. Because so many children are optional, each possible leading element has to be
		// tried, and the coupon list is tested through the adapter.
		return ixIn.isAt(null, "TicketDocNbr") || ixIn.isAt(null, "Type") || ixIn.isAt(null, "InConnectionDocNbr") || ixIn.isAt(null, "NumberofBooklets")
				|| ixIn.isAt(null, "DateOfIssue") || ixIn.isAt(null, "TimeOfIssue") || ixIn.isAt(null, "TicketingLocation")
				|| ixIn.isAt(null, "RoutingDomIntCode") || ixIn.isAt(null, "FeeOwner") || ixIn.isAt(null, "AddlBaggageInfo") || ixIn.isAt(null, "Remark")
				|| JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_397(ixIn) || ixIn.isAt(null, "PenaltyReferences")
				|| ixIn.isAt(null, "ReportingType");
	}

	/**
	 * Unmarshalling method to extract data from input XML document.
	 * 
	 * @param obj
	 *            existing instance if any
	 * @param ixIn
	 *            input unmarshalling context
	 * @return CouponTicketDocType unmarshalled object
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CouponTicketDocType JiBX_farelogix_ndc_unmarshal_1_0(CouponTicketDocType obj, UnmarshallingContext ixIn) throws JiBXException {

		// The object is pushed before any child is read, so nested unmarshallers can see it as
		// their parent. The matching popObject at the end must run on every normal path.
		ixIn.pushTrackedObject(obj);
		// TicketDocNbr and Type use the overload without a default, so they are required. An input
		// that lacks them fails here instead of leaving the fields null.
		obj.setTicketDocNbr(ixIn.parseElementText(null, "TicketDocNbr"));
		obj.setType(ixIn.parseElementText(null, "Type"));
		obj.setInConnectionDocNbr(ixIn.parseElementText(null, "InConnectionDocNbr", null));
		{
			// NumberofBooklets is required. Surrounding whitespace is trimmed before parsing, so "
			// 2 " becomes 2, while non-numeric text makes the BigInteger constructor throw
			// NumberFormatException.
			String value = WhitespaceConversions.trim(ixIn.parseElementText(null, "NumberofBooklets"));
			obj.setNumberofBooklets(value == null ? null : new BigInteger(value));
		}
		{
			// DateOfIssue is optional. A missing element gives null, and a null value is never
			// passed to the date converter.
			String value = WhitespaceConversions.trim(ixIn.parseElementText(null, "DateOfIssue", null));
			obj.setDateOfIssue(value == null ? null : JodaConvert.deserializeLocalDate(value));
		}
		obj.setTimeOfIssue(ixIn.parseElementText(null, "TimeOfIssue", null));
		obj.setTicketingLocation(ixIn.parseElementText(null, "TicketingLocation", null));
		obj.setRoutingDomIntCode(ixIn.parseElementText(null, "RoutingDomIntCode", null));
		// Complex children are read in three steps: attributes while positioned on the start tag,
		// then content after the start tag, then the end tag. Reordering these calls would read
		// the attributes from the wrong position.
		if (ixIn.isAt(null, "FeeOwner")) {
			ixIn.parseToStartTag(null, "FeeOwner");
			// The existing FeeOwner instance is handed to the factory, so a reused object keeps
			// its instance and only a null one is replaced.
			obj.setFeeOwner(AirlineIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(AirlineIDType.JiBX_farelogix_ndc_newinstance_1_0(obj.getFeeOwner(), ixIn),
					ixIn));
			ixIn.parsePastStartTag(null, "FeeOwner");
			obj.setFeeOwner(AirlineIDType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getFeeOwner(), ixIn));
			ixIn.parsePastCurrentEndTag(null, "FeeOwner");
		} else {
			// An absent element explicitly clears the field, so a reused object does not keep a
			// value from an earlier parse.
			obj.setFeeOwner((AirlineIDType) null);
		}
		if (ixIn.isAt(null, "AddlBaggageInfo")) {
			ixIn.parseToStartTag(null, "AddlBaggageInfo");
			obj.setAddlBaggageInfo(AddlBaggageInfoType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					AddlBaggageInfoType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAddlBaggageInfo(), ixIn), ixIn));
			ixIn.parsePastStartTag(null, "AddlBaggageInfo");
			obj.setAddlBaggageInfo(AddlBaggageInfoType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAddlBaggageInfo(), ixIn));
			ixIn.parsePastCurrentEndTag(null, "AddlBaggageInfo");
		} else {
			obj.setAddlBaggageInfo((AddlBaggageInfoType) null);
		}
		obj.setRemark(ixIn.parseElementText(null, "Remark", null));
		// When no coupon element is present, the list is set to null rather than emptied.
		obj.setCouponInfoList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_397(ixIn) ? null
				: JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_397(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCouponInfoList(), ixIn), ixIn));
		obj.setPenaltyReferences(ixIn.parseElementText(null, "PenaltyReferences", null));
		{
			// ReportingType is required. Text that matches none of BSP, ARC or Airline makes
			// _jibx_deserialize throw JiBXException.
			String value = WhitespaceConversions.trim(ixIn.parseElementText(null, "ReportingType"));
			obj.setReportingType(value == null ? null : ReportingType._jibx_deserialize(value));
		}
		ixIn.popObject();
		return obj;
	}

	/**
	 * Marshalling method to output XML data.
	 * 
	 * @param obj
	 *            instance to be marshalled
	 * @param ixOut
	 *            output marshalling context
	 * @throws JiBXException
	 *             on error in marshalling
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(CouponTicketDocType obj, MarshallingContext ixOut) throws JiBXException {

		ixOut.pushObject(obj);
		// TicketDocNbr and Type are always written, even when null.
		ixOut.element(0, "TicketDocNbr", obj.getTicketDocNbr()).element(0, "Type", obj.getType());
		if (obj.getInConnectionDocNbr() != null) {
			ixOut.element(0, "InConnectionDocNbr", obj.getInConnectionDocNbr());
		}
		// Throws NullPointerException if numberofBooklets is null, because toString is called
		// without a check.
		ixOut.element(0, "NumberofBooklets", obj.getNumberofBooklets().toString());
		if (obj.getDateOfIssue() != null) {
			ixOut.element(0, "DateOfIssue", JodaConvert.serializeLocalDate(obj.getDateOfIssue()));
		}
		if (obj.getTimeOfIssue() != null) {
			ixOut.element(0, "TimeOfIssue", obj.getTimeOfIssue());
		}
		if (obj.getTicketingLocation() != null) {
			ixOut.element(0, "TicketingLocation", obj.getTicketingLocation());
		}
		if (obj.getRoutingDomIntCode() != null) {
			ixOut.element(0, "RoutingDomIntCode", obj.getRoutingDomIntCode());
		}
		if (obj.getFeeOwner() != null) {
			AirlineIDType f = obj.getFeeOwner();
			ixOut.startTagAttributes(0, "FeeOwner");
			AirlineIDType.JiBX_farelogix_ndc_marshalAttr_1_0(f, ixOut);
			ixOut.closeStartContent();
			AirlineIDType.JiBX_farelogix_ndc_marshal_1_0(f, ixOut);
			ixOut.endTag(0, "FeeOwner");
		}
		if (obj.getAddlBaggageInfo() != null) {
			AddlBaggageInfoType f = obj.getAddlBaggageInfo();
			ixOut.startTagAttributes(0, "AddlBaggageInfo");
			AddlBaggageInfoType.JiBX_farelogix_ndc_marshalAttr_1_0(f, ixOut);
			ixOut.closeStartContent();
			AddlBaggageInfoType.JiBX_farelogix_ndc_marshal_1_0(f, ixOut);
			ixOut.endTag(0, "AddlBaggageInfo");
		}
		if (obj.getRemark() != null) {
			ixOut.element(0, "Remark", obj.getRemark());
		}
		{
			// A null coupon list writes no elements, and an empty list is handed to the adapter.
			List f = obj.getCouponInfoList();
			if (f != null) {
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_398(f, ixOut);
			}
		}
		if (obj.getPenaltyReferences() != null) {
			ixOut.element(0, "PenaltyReferences", obj.getPenaltyReferences());
		}
		// Always writes a ReportingType element, passing through the serializer's null result when
		// the field is null.
		ixOut.element(0, "ReportingType", ReportingType._jibx_serialize(obj.getReportingType()));
		ixOut.popObject();
	}

	/**
	 * Reporting Type.
	 * 
	 */

	public static enum ReportingType implements java.io.Serializable {

		// value declarations
		BSP("BSP"), ARC("ARC"), AIRLINE("Airline");

		/** Value used in XML representation of this enum constant. */
		private final String value;

		/**
		 * Private constructor.
		 * 
		 * @param value
		 *            string value used in XML representation of this enum
		 *            constant
		 */
		private ReportingType(String value) {
			this.value = value;
		}

		/**
		 * Get string value used in XML representation of this enum constant.
		 * 
		 * @return XML string value
		 */
		public String xmlValue() {
			return this.value;
		}

		/**
		 * Find standard enum constant from supplied string value.
		 * 
		 * @param value
		 *            string value used in XML representation of enum constant
		 * @return enum constant with specified value (<code>null</code> if
		 *         string value is undefined)
		 */
		public static ReportingType convert(String value) {

			// A linear scan over the three constants. Input that is unknown or null returns null
			// instead of throwing.
			for (ReportingType inst : values()) {
				if (inst.xmlValue().equals(value)) {
					return inst;
				}
			}
			return null;
		}

		/**
		 * Get string value used in XML representation of this enum constant.
		 * 
		 * @param obj
		 *            instance to be marshalled (may be <code>null</code>)
		 * @return XML string value
		 */
		public static String _com_evtavan_farelogix_ndc_CouponTicketDocType$ReportingType_jibx_serialize(ReportingType obj) {

			if (obj == null) {
				return null;
			}
			return obj.xmlValue();
		}

		/**
		 * Get string value used in XML representation of this enum constant.
		 * 
		 * @param obj
		 *            instance to be marshalled (may be <code>null</code>)
		 * @return XML string value
		 */
		public static String _jibx_serialize(ReportingType obj) {

			return ReportingType._com_evtavan_farelogix_ndc_CouponTicketDocType$ReportingType_jibx_serialize(obj);
		}

		/**
		 * Find standard enum constant from supplied string value.
		 * 
		 * @param value
		 *            string value used in XML representation of enum constant
		 * @return enum constant with specified value (<code>null</code> if
		 *         value is <code>null</code>)
		 * @throws JiBXException
		 *             if string not found
		 */
		public static ReportingType _com_evtavan_farelogix_ndc_CouponTicketDocType$ReportingType_jibx_deserialize(String value)
				throws JiBXException {

			if (value == null) {
				return null;
			}
			// Scans from the last constant to the first. Since the XML values are distinct, the
			// order does not change the result.
			for (int i = values().length; --i >= 0;) {
				if (value.equals(values()[i].xmlValue())) {
					return values()[i];
				}
			}
			// Unlike convert, an unknown value is an error here, so bad input stops unmarshalling.
			throw new JiBXException(
					"No match found for value '" + value + "' in enum class " + "com.evtavan.farelogix.ndc.CouponTicketDocType$ReportingType");
		}

		/**
		 * Find standard enum constant from supplied string value.
		 * 
		 * @param value
		 *            string value used in XML representation of enum constant
		 * @return enum constant with specified value (<code>null</code> if
		 *         value is <code>null</code>)
		 * @throws JiBXException
		 *             if string not found
		 */
		public static ReportingType _jibx_deserialize(String value) throws JiBXException {

			return ReportingType._com_evtavan_farelogix_ndc_CouponTicketDocType$ReportingType_jibx_deserialize(value);
		}
	}

// JiBX class references
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
