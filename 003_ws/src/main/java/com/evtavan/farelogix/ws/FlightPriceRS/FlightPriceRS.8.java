package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.FiledAmount;
import com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {
	public static class Choice implements Serializable {
		public static class FareGroup implements Serializable {
			public static class TravelerGroup implements Serializable {
				public static class FareInfo implements Serializable {
					public static class FareComponent implements Serializable {
						public static class Surcharges implements Serializable {
							private List<Surcharge> surchargeList = new ArrayList<Surcharge>();
							private BigInteger amount;

							public List<Surcharge> getSurchargeList() {
								return surchargeList;
							}

							public void setSurchargeList(List<Surcharge> array) {
								surchargeList = array;
							}

							public BigInteger getAmount() {
								return amount;
							}

							public void setAmount(BigInteger value) {
								amount = value;
							}

							public static Surcharges JiBX_binding_FlightPriceRS_newinstance_1_0(
									Surcharges instance, UnmarshallingContext ctx)
									throws JiBXException {
								// A passed-in instance is reused as is, so unmarshalling into an
								// existing object overwrites its fields rather than starting from
								// a fresh one.
								if (instance == null) {
									instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges();
								}
								return instance;
							}

							public static Surcharges JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									Surcharges instance, UnmarshallingContext ctx)
									throws JiBXException {
								// The tracked push registers this instance with the context during
								// attribute parsing; the pop below must stay paired with it, or
								// the object stack gets out of step for the enclosing element.
								ctx.pushTrackedObject(instance);
								java.lang.String attrval;
								attrval = WhitespaceConversions.trim(ctx
										.attributeText(null, "Amount", null));
								// A present but non-numeric Amount, such as "12.50", makes the
								// BigInteger constructor throw NumberFormatException; only whole
								// numbers like "1250" are accepted, after surrounding whitespace
								// is trimmed.
								instance
										.setAmount(attrval == null ? null
												: new BigInteger(attrval));
								ctx.popObject();
								return instance;
							}

							public static Surcharges JiBX_binding_FlightPriceRS_unmarshal_1_0(
									Surcharges instance, UnmarshallingContext ctx)
									throws JiBXException {
								// The existing list is handed to the adapter's newinstance call,
								// so a reused instance can keep its list; the result replaces the
								// field either way.
								ctx.pushObject(instance);
								// unmarshal ordered collection field from child element(s)
								instance.setSurchargeList(JiBX_binding_FlightPriceRSMungeAdapter
										.JiBX_binding_FlightPriceRS_unmarshal_1_4(
												JiBX_binding_FlightPriceRSMungeAdapter
														.JiBX_binding_FlightPriceRS_newinstance_1_0(
																instance.getSurchargeList(), ctx),
												ctx));
								ctx.popObject();
								return instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									Surcharges instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								if (instance.getAmount() != null) {
									ctx.attribute(0, "Amount", instance.getAmount()
											.toString());
								}
								ctx.popObject();
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									Surcharges instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								// marshal ordered collection field 'surchargeList'
								JiBX_binding_FlightPriceRSMungeAdapter
										.JiBX_binding_FlightPriceRS_marshal_1_46(
												instance.getSurchargeList(), ctx);
								ctx.popObject();
							}

							/**
							 * A single surcharge entry with a required Amount and designator, plus
							 * an optional segment number and filed currency and amount.
							 */
							public static class Surcharge implements Serializable {
								private String designator;
								private String description;
								private FiledCurrencyCode filedCurrencyCode;
								private FiledAmount filedAmount;
								private BigInteger amount;
								private BigInteger segment;

								public String getDesignator() {
									return designator;
								}

								public void setDesignator(String value) {
									designator = value;
								}

								public String getDescription() {
									return description;
								}

								public void setDescription(String value) {
									description = value;
								}

								public FiledCurrencyCode getFiledCurrencyCode() {
									return filedCurrencyCode;
								}

								public void setFiledCurrencyCode(
										FiledCurrencyCode value) {
									filedCurrencyCode = value;
								}

								public FiledAmount getFiledAmount() {
									return filedAmount;
								}

								public void setFiledAmount(FiledAmount value) {
									filedAmount = value;
								}

								public BigInteger getAmount() {
									return amount;
								}

								public void setAmount(BigInteger value) {
									amount = value;
								}

								public BigInteger getSegment() {
									return segment;
								}

								public void setSegment(BigInteger value) {
									segment = value;
								}

								public static Surcharge JiBX_binding_FlightPriceRS_newinstance_1_0(
										Surcharge instance, UnmarshallingContext ctx)
										throws JiBXException {
									if (instance == null) {
										instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge();
									}
									return instance;
								}

								public static Surcharge JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
										Surcharge instance, UnmarshallingContext ctx)
										throws JiBXException {
									ctx.pushTrackedObject(instance);
									java.lang.String attrval;
									// This two-argument attributeText form has no default, so
									// Amount is required here, unlike Segment below, which falls
									// back to null when absent.
									attrval = WhitespaceConversions.trim(ctx
											.attributeText(null, "Amount"));
									instance
											.setAmount(attrval == null ? null
													: new BigInteger(attrval));
									attrval = WhitespaceConversions.trim(ctx
											.attributeText(null, "Segment", null));
									instance
											.setSegment(attrval == null ? null
													: new BigInteger(attrval));
									ctx.popObject();
									return instance;
								}

								public static Surcharge JiBX_binding_FlightPriceRS_unmarshal_1_0(
										Surcharge instance, UnmarshallingContext ctx)
										throws JiBXException {
									ctx.pushObject(instance);
									// Designator has no default and is therefore required, while
									// Description, filed currency code and filed amount are
									// optional and stay null when absent.
									instance.setDesignator(ctx.parseElementText(null,
											"Designator"));
									instance.setDescription(ctx.parseElementText(null,
											"Description", null));
									// The filed currency code is only unmarshalled when its
									// registered unmarshaller reports the element is present at
									// the current position, so element order in the input must
									// match this sequence.
									instance
											.setFiledCurrencyCode(!((IUnmarshallingContext) ctx)
													.getUnmarshaller(
															"com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
													.isPresent(ctx) ? null
													: (FiledCurrencyCode) ((IUnmarshallingContext) ctx)
															.getUnmarshaller(
																	"com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
															.unmarshal(
																	instance
																			.getFiledCurrencyCode(),
																	ctx));
									// Filed amount follows the currency code in the required
									// element order; when absent the field is set to null,
									// replacing any earlier value on a reused instance.
									instance
											.setFiledAmount(!((IUnmarshallingContext) ctx)
													.getUnmarshaller(
															"com.evtavan.farelogix.ws.CommonTypes.FiledAmount")
													.isPresent(ctx) ? null
													: (FiledAmount) ((IUnmarshallingContext) ctx)
															.getUnmarshaller(
																	"com.evtavan.farelogix.ws.CommonTypes.FiledAmount")
															.unmarshal(
																	instance.getFiledAmount(),
																	ctx));
									ctx.popObject();
									return instance;
								}

								/**
								 * Amount is written without a null check, so it must be set before
								 * marshalling; Segment is optional and omitted when null.
								 */
								public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
										Surcharge instance, MarshallingContext ctx)
										throws JiBXException {
									ctx.pushObject(instance);
									ctx.attribute(0, "Amount", instance.getAmount()
											.toString());
									if (instance.getSegment() != null) {
										ctx.attribute(0, "Segment", instance
												.getSegment().toString());
									}
									ctx.popObject();
								}

								public static void JiBX_binding_FlightPriceRS_marshal_1_0(
										Surcharge instance, MarshallingContext ctx)
										throws JiBXException {
									ctx.pushObject(instance);
									// Designator is always written, so a null designator must not
									// reach marshalling; the optional children are skipped when
									// null, keeping output in the same order the unmarshaller
									// expects.
									ctx.element(0, "Designator", instance
											.getDesignator());
									if (instance.getDescription() != null) {
										ctx.element(0, "Description", instance
												.getDescription());
									}
									if (instance.getFiledCurrencyCode() != null) {
										((IMarshallingContext) ctx)
												.getMarshaller(
														"com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
												.marshal(
														instance
																.getFiledCurrencyCode(),
														ctx);
									}
									if (instance.getFiledAmount() != null) {
										((IMarshallingContext) ctx)
												.getMarshaller(
														"com.evtavan.farelogix.ws.CommonTypes.FiledAmount")
												.marshal(instance.getFiledAmount(),
														ctx);
									}
									ctx.popObject();
								}

							}

						}

						/**
						 * A discount whose element text is a whole number; Type distinguishes A
						 * from P, and CodeID and Reason are optional attributes.
						 */
						public static class Discount implements Serializable {
							public static enum Type implements Serializable {
								A, P
							}

							private BigInteger integer;
							private Type type;
							private String codeID;
							private String reason;

							public BigInteger getInteger() {
								return integer;
							}

							public void setInteger(BigInteger value) {
								integer = value;
							}

							public Type getType() {
								return type;
							}

							public void setType(Type value) {
								type = value;
							}

							public String getCodeID() {
								return codeID;
							}

							public void setCodeID(String value) {
								codeID = value;
							}

							public String getReason() {
								return reason;
							}

							public void setReason(String value) {
								reason = value;
							}

							public static Discount JiBX_binding_FlightPriceRS_newinstance_1_0(
									Discount instance, UnmarshallingContext ctx)
									throws JiBXException {
								if (instance == null) {
									instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount();
								}
								return instance;
							}

							public static Discount JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									Discount instance, UnmarshallingContext ctx)
									throws JiBXException {
								ctx.pushTrackedObject(instance);
								java.lang.String attrval;
								attrval = WhitespaceConversions.trim(ctx
										.attributeText(null, "Type", null));
								// Type.valueOf is case-sensitive and only accepts exactly "A" or
								// "P" after trimming; any other value throws
								// IllegalArgumentException rather than being stored as null.
								instance
										.setType(attrval == null ? null
												: Type.valueOf(attrval));
								instance.setCodeID(ctx.attributeText(null,
										"CodeID", null));
								instance
										.setReason(ctx.attributeText(null, "Reason", null));
								ctx.popObject();
								return instance;
							}

							public static Discount JiBX_binding_FlightPriceRS_unmarshal_1_0(
									Discount instance, UnmarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								// unmarshal simple content field
								java.lang.String text = WhitespaceConversions
										.trim(ctx.parseContentText());
								instance
										.setInteger(text == null ? null
												: new BigInteger(text));
								ctx.popObject();
								return instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									Discount instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								if (instance.getType() != null) {
									ctx.attribute(0, "Type",
											instance.getType().name());
								}
								if (instance.getCodeID() != null) {
									ctx.attribute(0, "CodeID", instance.getCodeID());
								}
								if (instance.getReason() != null) {
									ctx.attribute(0, "Reason", instance.getReason());
								}
								ctx.popObject();
							}

							/**
							 * The element text comes from getInteger(), so integer must be
							 * non-null before marshalling even though the attributes are all
							 * optional.
							 */
							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									Discount instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								ctx
										.writeContent(instance.getInteger().toString());
								ctx.popObject();
							}

						}

						/**
						 * Has the same structure and parsing rules as Discount, applied to a
						 * markup.
						 */
						public static class Markup implements Serializable {
							public static enum Type implements Serializable {
								A, P
							}

							private BigInteger integer;
							private Type type;
							private String codeID;
							private String reason;

							public BigInteger getInteger() {
								return integer;
							}

							public void setInteger(BigInteger value) {
								integer = value;
							}

							public Type getType() {
								return type;
							}

							public void setType(Type value) {
								type = value;
							}

							public String getCodeID() {
								return codeID;
							}

							public void setCodeID(String value) {
								codeID = value;
							}

							public String getReason() {
								return reason;
							}

							public void setReason(String value) {
								reason = value;
							}

							public static Markup JiBX_binding_FlightPriceRS_newinstance_1_0(
									Markup instance, UnmarshallingContext ctx)
									throws JiBXException {
								if (instance == null) {
									instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup();
								}
								return instance;
							}

							public static Markup JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									Markup instance, UnmarshallingContext ctx)
									throws JiBXException {
								ctx.pushTrackedObject(instance);
								java.lang.String attrval;
								attrval = WhitespaceConversions.trim(ctx
										.attributeText(null, "Type", null));
								// Same rule as the Discount type: only "A" or "P" are accepted,
								// anything else throws IllegalArgumentException.
								instance
										.setType(attrval == null ? null
												: Type.valueOf(attrval));
								instance.setCodeID(ctx.attributeText(null,
										"CodeID", null));
								instance
										.setReason(ctx.attributeText(null, "Reason", null));
								ctx.popObject();
								return instance;
							}

							public static Markup JiBX_binding_FlightPriceRS_unmarshal_1_0(
									Markup instance, UnmarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								// unmarshal simple content field
								java.lang.String text = WhitespaceConversions
										.trim(ctx.parseContentText());
								instance
										.setInteger(text == null ? null
												: new BigInteger(text));
								ctx.popObject();
								return instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									Markup instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								if (instance.getType() != null) {
									ctx.attribute(0, "Type",
											instance.getType().name());
								}
								if (instance.getCodeID() != null) {
									ctx.attribute(0, "CodeID", instance.getCodeID());
								}
								if (instance.getReason() != null) {
									ctx.attribute(0, "Reason", instance.getReason());
								}
								ctx.popObject();
							}

							/**
							 * As with Discount, integer must be set before marshalling, or
							 * toString() throws a NullPointerException.
							 */
							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									Markup instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								ctx
										.writeContent(instance.getInteger().toString());
								ctx.popObject();
							}

						}

					}

					/**
					 * Free-text fare rule lines with an optional Category attribute; textList
					 * keeps element order.
					 */
					public static class FareRulesRemarks implements Serializable {
						private List<String> textList = new ArrayList<String>();
						private String category;

						public List<String> getTextList() {
							return textList;
						}

						public void setTextList(List<String> array) {
							textList = array;
						}

						public String getCategory() {
							return category;
						}

						public void setCategory(String value) {
							category = value;
						}

						public static FareRulesRemarks JiBX_binding_FlightPriceRS_newinstance_1_0(
								FareRulesRemarks instance,
								UnmarshallingContext ctx) throws JiBXException {
							if (instance == null) {
								instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareRulesRemarks();
							}
							return instance;
						}

						public static FareRulesRemarks JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
								FareRulesRemarks instance,
								UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(instance);
							// Category has a null default, so it is optional and stays null when
							// the attribute is missing.
							instance.setCategory(ctx.attributeText(null,
									"Category", null));
							ctx.popObject();
							return instance;
						}

						public static FareRulesRemarks JiBX_binding_FlightPriceRS_unmarshal_1_0(
								FareRulesRemarks instance,
								UnmarshallingContext ctx) throws JiBXException {
							ctx.pushObject(instance);
							// unmarshal ordered collection field from child element(s)
							instance.setTextList(JiBX_binding_FlightPriceRSMungeAdapter
									.JiBX_binding_FlightPriceRS_unmarshal_1_7(
											JiBX_binding_FlightPriceRSMungeAdapter
													.JiBX_binding_FlightPriceRS_newinstance_1_0(
															instance.getTextList(), ctx),
											ctx));
							ctx.popObject();
							return instance;
						}

						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
								FareRulesRemarks instance, MarshallingContext ctx)
								throws JiBXException {
							ctx.pushObject(instance);
							if (instance.getCategory() != null) {
								ctx.attribute(0, "Category", instance.getCategory());
							}
							ctx.popObject();
						}

						public static void JiBX_binding_FlightPriceRS_marshal_1_0(
								FareRulesRemarks instance, MarshallingContext ctx)
								throws JiBXException {
							ctx.pushObject(instance);
							// marshal ordered collection field 'textList'
							JiBX_binding_FlightPriceRSMungeAdapter
									.JiBX_binding_FlightPriceRS_marshal_1_49(
											instance.getTextList(), ctx);
							ctx.popObject();
						}

					}

				}

				/**
				 * Advance purchase value kept as raw element text, with a unit from H, D or M and
				 * a permitted mode from L, E or O.
				 */
				public static class AdvancePurchase implements Serializable {
					public static enum Unit implements Serializable {
						H, D, M
					}

					public static enum Permitted implements Serializable {
						L, E, O
					}

					private String advancePurchaseString;
					private Unit advancePurchaseUnit;
					private Permitted advancePurchasePermitted;

					public String getAdvancePurchaseString() {
						return advancePurchaseString;
					}

					public void setAdvancePurchaseString(String value) {
						advancePurchaseString = value;
					}

					public Unit getAdvancePurchaseUnit() {
						return advancePurchaseUnit;
					}

					public void setAdvancePurchaseUnit(Unit value) {
						advancePurchaseUnit = value;
					}

					public Permitted getAdvancePurchasePermitted() {
						return advancePurchasePermitted;
					}

					public void setAdvancePurchasePermitted(Permitted value) {
						advancePurchasePermitted = value;
					}

					/**
					 * Reports whether the parser is positioned at an AdvancePurchase start tag, so
					 * the caller can treat the element as optional.
					 */
					public static boolean JiBX_binding_FlightPriceRS_test_1_0(
							UnmarshallingContext ctx) throws JiBXException {
						return ((IUnmarshallingContext) ctx).isAt(null, "AdvancePurchase");
					}

					public static AdvancePurchase JiBX_binding_FlightPriceRS_newinstance_1_0(
							AdvancePurchase instance, UnmarshallingContext ctx)
							throws JiBXException {
						if (instance == null) {
							instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.AdvancePurchase();
						}
						return instance;
					}

					public static AdvancePurchase JiBX_binding_FlightPriceRS_unmarshal_1_0(
							AdvancePurchase instance, UnmarshallingContext ctx)
							throws JiBXException {
						ctx.pushTrackedObject(instance);
						// The Unit and Permitted attributes are read before moving past the start
						// tag because attributes are only available while positioned on it; the
						// two-argument attributeText form makes both attributes required, so a
						// missing one fails the parse instead of yielding null.
						ctx.parseToStartTag(null, "AdvancePurchase");
						java.lang.String attrval;
						attrval = WhitespaceConversions.trim(ctx.attributeText(
								null, "Unit"));
						instance
								.setAdvancePurchaseUnit(attrval == null ? null
										: Unit.valueOf(attrval));
						attrval = WhitespaceConversions.trim(ctx.attributeText(
								null, "Permitted"));
						instance
								.setAdvancePurchasePermitted(attrval == null ? null
										: Permitted.valueOf(attrval));
						ctx.parsePastStartTag(null, "AdvancePurchase");
						// The content text is stored exactly as read, without trimming or numeric
						// conversion.
						instance.setAdvancePurchaseString(ctx.parseContentText());
						ctx.parsePastCurrentEndTag(null, "AdvancePurchase");
						ctx.popObject();
						return instance;
					}

					public static void JiBX_binding_FlightPriceRS_marshal_1_0(
							AdvancePurchase instance, MarshallingContext ctx)
							throws JiBXException {
						ctx.pushObject(instance);
						// Unit and Permitted are written unconditionally, so both must be set
						// before marshalling or name() throws a NullPointerException; this mirrors
						// the unmarshal side, where both attributes are required.
						ctx.startTagAttributes(0, "AdvancePurchase").attribute(
								0,
								"Unit",
								instance.getAdvancePurchaseUnit()
										.name()).attribute(
								0,
								"Permitted",
								instance.getAdvancePurchasePermitted()
										.name()).closeStartContent().writeContent(
								instance.getAdvancePurchaseString()).endTag(0,
								"AdvancePurchase");
						ctx.popObject();
					}

				}

			}

		}

	}

}
