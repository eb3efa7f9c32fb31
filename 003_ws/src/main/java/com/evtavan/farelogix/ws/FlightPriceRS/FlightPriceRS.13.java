package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 *  Structure contains price information of given solution.
 *  
 */
@SuppressWarnings("all")
public class FlightPriceRS implements Serializable, IMarshallable, IUnmarshallable {

	/**
	 *  Contains one and only one of the following - a solution or a reason.
	 *  
	 */
	public static class Choice implements Serializable {

		/**
		 *  Flight price solution.
		 *  
		 */
		public static class FareGroup implements Serializable {
			/**
			 *  List of price groups. Each price group containing pricing information for one or more passengers.
			 *  
			 */
			public static class TravelerGroup implements Serializable {
				/**
				 * The three codes travel as the attribute text "0", "1" or "2". The leading
				 * underscore is only there because a Java constant cannot start with a digit.
				 */
				public static enum FCICode implements Serializable {
					_0("0"),
					_1("1"),
					_2("2");

					private final String value;

					FCICode(final String value) {
					        this.value = value;
					}

					public String xmlValue() { return value; }

					/**
					 * This lenient lookup returns null for null or unknown text. The JiBX
					 * deserializer below throws for unknown text instead, so pick the one whose
					 * failure behaviour the caller expects.
					 */
					public static FCICode convert(final String value) {
					    for (FCICode item : FCICode.values()) {
					        if (item.xmlValue().equals(value)) return item;
					    }
					    return null;
					}

					/**
					 * A null enum maps to null text, so the binding leaves out the attribute
					 * rather than writing an empty value.
					 */
					public static String _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode_jibx_serialize(FCICode value) {
						return value == null ? null
							: value.xmlValue();
					}

					public static String _jibx_serialize(FCICode value) {
						return _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode_jibx_serialize(value);
					}

					/**
					 * Null input yields null, which is how an absent attribute is represented.
					 * Non-null text that matches no constant aborts unmarshalling with a
					 * JiBXException naming the value. Matching is exact and case-sensitive, so "
					 * 1" does not match "1".
					 */
					public static FCICode _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode_jibx_deserialize(String name) throws JiBXException {
						if (name == null) return null;
						FCICode[] values = FCICode.values();
						// The loop scans from the last constant to the first. Because every
						// xmlValue is distinct, the scan direction does not change the result.
						for (int i = values.length; --i >= 0;) {
							if (name.equals(values[i].xmlValue())) {
								return values[i];
							}
						}
						throw new JiBXException(
							"No match found for value '" + name + "' in enum class com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode");
					}

					public static FCICode _jibx_deserialize(String name) throws JiBXException {
						return _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode_jibx_deserialize(name);
					}
				}

				/**
				 *  Collection of fees.
				 *  
				 */
				public static class FeeGroup implements Serializable {
					/**
					 * The list starts empty, but a setter can replace it with null. Code that
					 * reads fees should not assume a non-null list.
					 */
					private List<Fee> feeList = new ArrayList<Fee>();
					private BigInteger amount;

					public List<Fee> getFeeList() {
						return feeList;
					}

					public void setFeeList(List<Fee> value) {
						feeList = value;
					}

					public BigInteger getAmount() {
						return amount;
					}

					public void setAmount(BigInteger value) {
						amount = value;
					}

					/**
					 * Constructor for new instance of object
					 */
					public static FeeGroup JiBX_binding_FlightPriceRS_newinstance_1_0(FeeGroup object, UnmarshallingContext ictx) throws JiBXException {
						// If the binding passes an existing instance, it is reused and filled in
						// place. A new FeeGroup is created only when none is supplied.
						if (object == null) object = new FeeGroup();
						return object;
					}

					/**
					 * Unmarshal attributes of object
					 */
					public static FeeGroup JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FeeGroup object, UnmarshallingContext ictx) throws JiBXException {
						ictx.pushTrackedObject(object);
						// The Amount attribute is trimmed before parsing, so " 25 " becomes 25. If
						// the attribute is absent, amount is set to null. Text that is not an
						// integer, such as "25.00", makes the BigInteger constructor throw
						// NumberFormatException.
						String text = WhitespaceConversions.trim(ictx.attributeText(null,"Amount"));
						object.setAmount(text == null ? null : new BigInteger(text));
						ictx.popObject();
						return object;
					}

					/**
					 * Unmarshal element content of object
					 */
					public static FeeGroup JiBX_binding_FlightPriceRS_unmarshal_1_0(FeeGroup object, UnmarshallingContext ictx) throws JiBXException {
						ictx.pushObject(object);
						// The current fee list is passed in for reuse, and the list that comes
						// back replaces the field. Unlike the optional lists elsewhere, this call
						// has no presence test and never sets the field to null.
						object.setFeeList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_16(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getFeeList(), ictx), ictx));
						ictx.popObject();
						return object;
					}

					/**
					 * Marshal attributes of object
					 */
					public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FeeGroup object, MarshallingContext ictx) throws JiBXException {
						ictx.pushObject(object);
						// Amount is written unconditionally. A FeeGroup with a null amount throws
						// NullPointerException here, so amount must be set before marshalling,
						// even though unmarshalling can leave it null.
						ictx.attribute(0,"Amount",object.getAmount().toString());
						ictx.popObject();
					}

					/**
					 * Marshal element contents of object
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(FeeGroup object, MarshallingContext ictx) throws JiBXException {
						ictx.pushObject(object);
						// Attributes are marshalled by the separate marshalAttr method, which must
						// run before this content step. The fee list has no null guard here.
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_58(object.getFeeList(), ictx);
						ictx.popObject();
					}

					/**
					 *  Fee is a cost charged to the passenger in addition to the FareAmount.
					 *  
					 */
					public static class Fee implements Serializable {
						/**
						 *  Includes the detailed description.
						 *  
						 */
						public static class DescriptionDetails implements Serializable {
							private List<String> textList = new ArrayList<String>();

							public List<String> getTextList() {
								return textList;
							}

							public void setTextList(List<String> value) {
								textList = value;
							}

							/**
							 * Construct new instance of object
							 */
							public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(DescriptionDetails object, UnmarshallingContext ictx) throws JiBXException {
								// An existing DescriptionDetails is reused when one is passed;
								// otherwise a fresh one with an empty text list is created.
								if (object == null) object = new DescriptionDetails();
								return object;
							}

							/**
							 * Unmarshal attributes and content of object
							 */
							public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails object, UnmarshallingContext ictx) throws JiBXException {
								ictx.pushTrackedObject(object);
								object.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getTextList(), ictx), ictx));
								ictx.popObject();
								return object;
							}

							/**
							 * Marshal attributes and content of object
							 */
							public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails object, MarshallingContext ictx) throws JiBXException {
								ictx.pushObject(object);
								JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(object.getTextList(), ictx);
								ictx.popObject();
							}

						}
						/**
						 *  The payment than can be made with the service.
						 *  
						 */
						private BigInteger amount;
						/**
						 *  Colloquial description of the service.
						 *  
						 */
						private String description;
						/**
						 *  Extended description of the service.
						 *  
						 */
						private DescriptionDetails descriptionDetails;
						/**
						 *  List of travelers to which service is applicable.
						 *  
						 */
						private List<TravelerIDRef> travelerIDRefList = new ArrayList<TravelerIDRef>();
						/**
						 *  Service code
						 *  
						 */
						private String serviceCode;
						/**
						 *  Service subcode
						 *  
						 */
						private String subCode;
						/**
						 *  Designates whether a service is refundable or non-refundable
						 *  
						 */
						private String refundable;

						public BigInteger getAmount() {
							return amount;
						}

						public void setAmount(BigInteger value) {
							amount = value;
						}

						public String getDescription() {
							return description;
						}

						public void setDescription(String value) {
							description = value;
						}

						public DescriptionDetails getDescriptionDetails() {
							return descriptionDetails;
						}

						public void setDescriptionDetails(DescriptionDetails value) {
							descriptionDetails = value;
						}

						public List<TravelerIDRef> getTravelerIDRefList() {
							return travelerIDRefList;
						}

						public void setTravelerIDRefList(List<TravelerIDRef> value) {
							travelerIDRefList = value;
						}

						public String getServiceCode() {
							return serviceCode;
						}

						public void setServiceCode(String value) {
							serviceCode = value;
						}

						public String getSubCode() {
							return subCode;
						}

						public void setSubCode(String value) {
							subCode = value;
						}

						public String getRefundable() {
							return refundable;
						}

						public void setRefundable(String value) {
							refundable = value;
						}

						/**
						 * Constructor for new instance of object
						 */
						public static Fee JiBX_binding_FlightPriceRS_newinstance_1_0(Fee object, UnmarshallingContext ictx) throws JiBXException {
							// A passed-in Fee is reused as is; new Fee() is used only when the
							// argument is null.
							if (object == null) object = new Fee();
							return object;
						}

						/**
						 * Unmarshal attributes of object
						 */
						public static Fee JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Fee object, UnmarshallingContext ictx) throws JiBXException {
							ictx.pushTrackedObject(object);
							// Each of the three attributes is optional and defaults to null when
							// absent. The values are stored as raw strings with no trimming or
							// validation. Refundable in particular is kept as text, not converted
							// to a boolean.
							object.setServiceCode(ictx.attributeText(null,"ServiceCode", null));
							object.setSubCode(ictx.attributeText(null,"SubCode", null));
							object.setRefundable(ictx.attributeText(null,"Refundable", null));
							ictx.popObject();
							return object;
						}

						/**
						 * Unmarshal element content of object
						 */
						public static Fee JiBX_binding_FlightPriceRS_unmarshal_1_0(Fee object, UnmarshallingContext ictx) throws JiBXException {
							ictx.pushObject(object);
							// The child elements are read in a fixed order: Amount, Description,
							// DescriptionDetails, then traveler references. Input has to follow
							// that sequence, and reordering these steps changes which documents
							// parse. Amount is trimmed, and non-integer text throws
							// NumberFormatException.
							String text = WhitespaceConversions.trim(ictx.parseElementText(null,"Amount"));
							object.setAmount(text == null ? null : new BigInteger(text));
							// Description is optional and becomes null when its element is
							// missing.
							object.setDescription(ictx.parseElementText(null,"Description", null));
							if (ictx.isAt(null,"DescriptionDetails")) {
								ictx.parsePastStartTag(null,"DescriptionDetails");
								object.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getDescriptionDetails(), ictx), ictx));
								ictx.parsePastCurrentEndTag(null,"DescriptionDetails");
							} else object.setDescriptionDetails(null);
							// When no traveler reference elements are present, the list becomes
							// null rather than empty. A parsed Fee can therefore return null from
							// getTravelerIDRefList, even though a new Fee starts with an empty
							// list.
							if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_15(ictx)) object.setTravelerIDRefList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getTravelerIDRefList(), ictx), ictx)); else object.setTravelerIDRefList(null);
							ictx.popObject();
							return object;
						}

						/**
						 * Marshal attributes of object
						 */
						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Fee object, MarshallingContext ictx) throws JiBXException {
							ictx.pushObject(object);
							// Null attributes are left out of the output, which mirrors the null
							// defaults used when reading.
							if (object.getServiceCode() != null) ictx.attribute(0,"ServiceCode",object.getServiceCode());
							if (object.getSubCode() != null) ictx.attribute(0,"SubCode",object.getSubCode());
							if (object.getRefundable() != null) ictx.attribute(0,"Refundable",object.getRefundable());
							ictx.popObject();
						}

						/**
						 * Marshal element contents of object
						 */
						public static void JiBX_binding_FlightPriceRS_marshal_1_0(Fee object, MarshallingContext ictx) throws JiBXException {
							ictx.pushObject(object);
							// Amount has no null guard, unlike the other children, so marshalling
							// a Fee whose amount is null throws NullPointerException.
							ictx.element(0,"Amount",object.getAmount().toString());
							if (object.getDescription() != null) ictx.element(0,"Description",object.getDescription());
							if (object.getDescriptionDetails() != null) {
								DescriptionDetails value = object.getDescriptionDetails();
								ictx.startTag(0,"DescriptionDetails");
								DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(value, ictx);
								ictx.endTag(0,"DescriptionDetails");
							}
							// A null traveler list writes nothing, and an empty list also produces
							// no elements. Both round-trip back as null.
							List<TravelerIDRef> list = (List<TravelerIDRef>)object.getTravelerIDRefList();
							if (list != null) JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(list, ictx);
							ictx.popObject();
						}

					}
				}

			}

			/**
			 *  Optional services that are available for purchase.
			 *  
			 */
			public static class OptionalServices implements Serializable {
				/**
				 * After parsing, this list is null when the element holds no services. Check for
				 * null before iterating.
				 */
				private List<Service> serviceList = new ArrayList<Service>();

				public List<Service> getServiceList() {
					return serviceList;
				}

				public void setServiceList(List<Service> value) {
					serviceList = value;
				}

				/**
				 * Constructor for new instance of object
				 */
				public static OptionalServices JiBX_binding_FlightPriceRS_newinstance_1_0(OptionalServices object, UnmarshallingContext ictx) throws JiBXException {
					if (object == null) object = new OptionalServices();
					return object;
				}

				/**
				 * Unmarshal element content of object
				 */
				public static OptionalServices JiBX_binding_FlightPriceRS_unmarshal_1_0(OptionalServices object, UnmarshallingContext ictx) throws JiBXException {
					ictx.pushTrackedObject(object);
					// Included and optional services share the same test, unmarshal and marshal
					// helpers, so both groups hold the same Service element layout. A change to
					// one mapping affects both.
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_17(ictx)) object.setServiceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_18(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getServiceList(), ictx), ictx)); else object.setServiceList(null);
					ictx.popObject();
					return object;
				}

				/**
				 * Marshal element contents of object
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(OptionalServices object, MarshallingContext ictx) throws JiBXException {
					ictx.pushObject(object);
					List<Service> list = (List<Service>)object.getServiceList();
					if (list != null) JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_60(list, ictx);
					ictx.popObject();
				}

			}

			/**
			 *  Group contains description of included i.e. without payment services.
			 *  
			 */
			public static class IncludedServices implements Serializable {
				/**
				 * This behaves the same as OptionalServices: the list is null, not empty, when no
				 * Service elements are present.
				 */
				private List<Service> serviceList = new ArrayList<Service>();

				public List<Service> getServiceList() {
					return serviceList;
				}

				public void setServiceList(List<Service> value) {
					serviceList = value;
				}

				/**
				 * Constructor for new instance of object
				 */
				public static IncludedServices JiBX_binding_FlightPriceRS_newinstance_1_0(IncludedServices object, UnmarshallingContext ictx) throws JiBXException {
					if (object == null) object = new IncludedServices();
					return object;
				}

				/**
				 * Unmarshal element content of object
				 */
				public static IncludedServices JiBX_binding_FlightPriceRS_unmarshal_1_0(IncludedServices object, UnmarshallingContext ictx) throws JiBXException {
					ictx.pushTrackedObject(object);
					// If no Service element follows, the list is set to null, and that also clears
					// a list on a reused instance.
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_17(ictx)) object.setServiceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_18(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getServiceList(), ictx), ictx)); else object.setServiceList(null);
					ictx.popObject();
					return object;
				}

				/**
				 * Marshal element contents of object
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(IncludedServices object, MarshallingContext ictx) throws JiBXException {
					ictx.pushObject(object);
					List<Service> list = (List<Service>)object.getServiceList();
					if (list != null) JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_60(list, ictx);
					ictx.popObject();
				}

			}

			/**
			 *  Contains baggage allowance information and baggage optional services pricing information.
			 *  
			 */
			public static class BaggageData implements Serializable {
				private List<TravelerIDRef> travelerIDRefList = new ArrayList<TravelerIDRef>();
				/**
				 * The class holds fully qualified SegmentIDRef references alongside the imported
				 * TravelerIDRef ones.
				 */
				private List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef>();
				/**
				 *  Contains information how many checked bags included to fare in the US, how much each of them weight, their dimensions i.e. any USDOT extended information.
				 *  
				 */
				private USDOT USDOT1;
				/**
				 *  Piece and weight baggage allowances for any of the segments of the journey, any of the travelers.
				 *  
				 */
				private List<Allowance> allowanceList = new ArrayList<Allowance>();
				/**
				 *  Contains brief description of Carry On Allowance.
				 *  
				 */
				private CarryOnAllowance carryOnAllowance;
				/**
				 *  Optional baggage services i.e. services that could be purchased.
				 *  
				 */
				private Bags bags;

				public List<TravelerIDRef> getTravelerIDRefList() {
					return travelerIDRefList;
				}

				public void setTravelerIDRefList(List<TravelerIDRef> value) {
					travelerIDRefList = value;
				}

				public List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> getSegmentIDRefList() {
					return segmentIDRefList;
				}

				public void setSegmentIDRefList(List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> value) {
					segmentIDRefList = value;
				}

				public USDOT getUSDOT1() {
					return USDOT1;
				}

				public void setUSDOT1(USDOT value) {
					USDOT1 = value;
				}

				public List<Allowance> getAllowanceList() {
					return allowanceList;
				}

				public void setAllowanceList(List<Allowance> value) {
					allowanceList = value;
				}

				public CarryOnAllowance getCarryOnAllowance() {
					return carryOnAllowance;
				}

				public void setCarryOnAllowance(CarryOnAllowance value) {
					carryOnAllowance = value;
				}

				public Bags getBags() {
					return bags;
				}

				public void setBags(Bags value) {
					bags = value;
				}

				/**
				 * Constructor for new instance of object
				 */
				public static BaggageData JiBX_binding_FlightPriceRS_newinstance_1_0(BaggageData object, UnmarshallingContext ictx) throws JiBXException {
					if (object == null) object = new BaggageData();
					return object;
				}

				/**
				 * Unmarshal element content of object
				 */
				public static BaggageData JiBX_binding_FlightPriceRS_unmarshal_1_0(BaggageData object, UnmarshallingContext ictx) throws JiBXException {
					// The sections are tried in a fixed order: traveler refs, segment refs, USDOT,
					// allowances, carry-on allowance, then Bags. Each one is read only when its
					// element is next, and any section that is missing is set to null. So after
					// parsing, any of these lists can be null rather than empty.
					ictx.pushTrackedObject(object);
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_15(ictx)) object.setTravelerIDRefList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getTravelerIDRefList(), ictx), ictx)); else object.setTravelerIDRefList(null);
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_20(ictx)) object.setSegmentIDRefList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_20(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getSegmentIDRefList(), ictx), ictx)); else object.setSegmentIDRefList(null);
					if (USDOT.JiBX_binding_FlightPriceRS_test_1_0(ictx)) object.setUSDOT1(USDOT.JiBX_binding_FlightPriceRS_unmarshal_1_0(USDOT.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getUSDOT1(), ictx), ictx)); else object.setUSDOT1(null);
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_21(ictx)) object.setAllowanceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_27(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getAllowanceList(), ictx), ictx)); else object.setAllowanceList(null);
					if (CarryOnAllowance.JiBX_binding_FlightPriceRS_test_1_0(ictx)) object.setCarryOnAllowance(CarryOnAllowance.JiBX_binding_FlightPriceRS_unmarshal_1_0(CarryOnAllowance.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getCarryOnAllowance(), ictx), ictx)); else object.setCarryOnAllowance(null);
					// Bags has no separate presence helper. The start tag is checked directly, and
					// the content is parsed between the start and end tags.
					if (ictx.isAt(null,"Bags")) {
						ictx.parsePastStartTag(null,"Bags");
						object.setBags(Bags.JiBX_binding_FlightPriceRS_unmarshal_1_0(Bags.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getBags(), ictx), ictx));
						ictx.parsePastCurrentEndTag(null,"Bags");
					} else object.setBags(null);
					ictx.popObject();
					return object;
				}

			}

		}

	}

}
