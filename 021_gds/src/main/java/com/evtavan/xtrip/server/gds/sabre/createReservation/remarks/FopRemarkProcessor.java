/*
 * Adds a form-of-payment remark to the passenger-details request, built from the FOP in the
 * corporate booking parameters and the flight's carrier. process reads the request, the parameters
 * and the flight from the context and delegates to buildFopRemarkV2, which returns a remark,
 * returns null, or throws. Invoice and cash give a typed remark. Credit cards are checked against
 * the carrier's accepted card list, and the card number and expiry are registered for masking in
 * the context before they go into the request. buildFopRemark is a parallel builder that reads
 * card data from a colon-separated named parameter instead of a card object.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCard;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;

public final class FopRemarkProcessor extends BaseProcessor {

	/**
	 * Set only by configure; when true, a credit-card FOP without card data is skipped instead of
	 * raising an error.
	 */
	private boolean optionalCreditCard;

	public void configure(Map<String, String> parameters) {
		super.configure(parameters);
		optionalCreditCard = Boolean.parseBoolean(parameters.get("optional_credit_card"));
	}

	@Override
	public void process(MessageContext ctx) throws Exception {
		PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
		CorporateBookingParameters params = (CorporateBookingParameters) ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
		Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		Fop fop = params.getFop();
		// A null FOP only logs a warning, and a null result from the builder adds nothing, so the
		// request can leave here without any FOP remark.
		if (fop != null) {
			PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark fopRemark = buildFopRemarkV2(ctx, fop, flight.getCarrier());
			if (fopRemark != null) {
				request.getSpecialReqDetails().getAddRemarkRQ().getFOPRemarkList().add(fopRemark);
			}
		} else {
			log.warn("FOP is null for " + flight);
		}
	}

	private PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark buildFopRemarkV2(MessageContext ctx, Fop fop, DictionaryReference<Airline> airlineRef) {
		// The flight is read again here because the invoice branch needs its tripartite contract
		// details, not just the carrier passed in.
		Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		PaymentType paymentType = fop.getType();
		PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark checkRemark;
		// A missing payment type is logged and yields null, so process adds no remark and the
		// booking goes on.
		if (paymentType == null) {
			log.error("No payment type provided for FOP: " + fop.toString() + ", please fix");
			return null;
		} else {
			switch (paymentType) {
				case INVOICE: {
					checkRemark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark();
					// The contract-code form is used only when the carrier's native code equals
					// "S7" and the contract code is non-blank, e.g. code ABC gives type
					// INVOICE*ABC; every other carrier gets CK.
					if ("S7".equals(SabreHelper.getNativeCode(flight.getCarrier())) && !StringUtils.isBlank(flight.getTripartiteContractDetails().getContractCode())) {
						checkRemark.setType("INVOICE*" + flight.getTripartiteContractDetails().getContractCode());
					} else {
						checkRemark.setType("CK");
					}
					return checkRemark;
				}
				case CASH: {
					checkRemark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark();
					checkRemark.setType("CASH");
					return checkRemark;
				}
				case CREDIT_CARD: {
					Card card = fop.getCard();
					// With no card data, the optional_credit_card flag decides between skipping
					// the remark and failing the whole process call.
					if (card == null) {
						if (optionalCreditCard) {
							return null;
						} else {
							throw Xeption.forDeveloper("FOP is CREDIT_CARD but no credit card data were provided");
						}
					} else {
						String cardNumber = card.getNumber();
						Date cardExpirationDate = card.getExpiration();
						Calendar cardExpiration = Calendar.getInstance();
						cardExpiration.setTime(cardExpirationDate);
						// Keeps the full year, so 2027 stays 2027, and converts Calendar's
						// 0-based month to 1 to 12.
						int cardExpirationYear = cardExpiration.get(Calendar.YEAR);
						int cardExpirationMonth = cardExpiration.get(Calendar.MONTH) + 1;

						// The carrier's dictionary entry supplies the card codes; an empty
						// accepted list is an admin error, not a pass-through as in
						// buildFopRemark.
						Airline airline = DictionaryCache.get().resolveReference(airlineRef);
						Set<AirlineCard> acceptableCards = airline.getAcceptableCards();
						if (acceptableCards.isEmpty()) {
							throw Xeption.forAdmin("Credit card type list is not filled for the airline", airline.getCode());
						}
						String cardTypeStr = null;
						// The first accepted card whose vendor is the same as the card's vendor
						// supplies the code, so if two entries share a vendor, iteration order
						// picks which code is used.
						for (AirlineCard acceptableCard : acceptableCards) {
							if (card.getVendor() == acceptableCard.getVendor()) {
								cardTypeStr = acceptableCard.getCode();
								break;
							}
						}
						// No vendor match means the carrier does not take this card type, and the
						// error is raised for the end user.
						if (cardTypeStr == null) {
							String errorMessage = "Payment card type " + card.getVendor() + " is not accepted by the airline " + airlineRef.getCode();
							throw Xeption.forEndUser(errorMessage);
						}
						XMLGregorianCalendar cardExpiryXml;
						try {
							// 0x80000000 is Integer.MIN_VALUE, the
							// DatatypeConstants.FIELD_UNDEFINED marker, so only year and month are
							// set. The year is the full year, so 2027 gives year 2027.
							cardExpiryXml = DatatypeFactory.newInstance().newXMLGregorianCalendar(cardExpirationYear, cardExpirationMonth, 0x80000000, 0x80000000, 0x80000000, 0x80000000, 0x80000000, 0x80000000);
						} catch (DatatypeConfigurationException e) {
							throw Xeption.forDeveloper("Can't add card expiry date", e);
						}
						// Masking is registered for the number, the year-month lexical form such
						// as 2027-03, and the MM/YY form before any of them is written into the
						// request.
						MaskSensitiveTraceDataHelper.addMaskedPaymentCardNumberValue(ctx, cardNumber);
						MaskSensitiveTraceDataHelper.addMaskedValue(ctx, cardExpiryXml.toString());
						StringBuilder sb = new StringBuilder(5);
						// Builds MM/YY with zero padding, e.g. March 2027 gives 03/27 and January
						// 2005 gives 01/05.
						if (cardExpirationMonth < 10) {
							sb.append('0');
						}
						sb.append(cardExpirationMonth).append('/');
						int lastTwoDigits = cardExpirationYear % 100;
						if (lastTwoDigits < 10) {
							sb.append('0');
						}
						sb.append(lastTwoDigits);
						MaskSensitiveTraceDataHelper.addMaskedValue(ctx, sb.toString(), "**/**");
						MaskSensitiveTraceDataHelper.addMaskedValue(ctx, cardExpiryXml.toString());
						// The remark carries only CCInfo1, with the carrier's card code, the raw
						// number, the year-month expiry string and approval-code suppression
						// switched on.
						PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark cardRemark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark();
						PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark.CCInfo ccInfo = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark.CCInfo();
						ccInfo.setPaymentCardCode(cardTypeStr);
						ccInfo.setPaymentCardNumber(cardNumber);
						ccInfo.setPaymentCardExpireDate(cardExpiryXml.toString());
						ccInfo.setPaymentCardSuppressApprovalCode(Boolean.TRUE);
						cardRemark.setCCInfo1(ccInfo);
						return cardRemark;
					}
				}
			}
			// Reached only by payment types without a case above, which are reported as
			// unsupported to the admin.
			throw Xeption.forAdmin("FOP {0} is not supported", paymentType);
		}
	}

	/*
	 * Builds the remark from a payment type name; card data are read from the "fop.card"
	 * parameter in the form type:number:month/year.
	 */
	private PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark buildFopRemark(MessageContext ctx, String fopStr, DictionaryReference<Airline> airlineRef, List<NamedValue> customParameters) {
		// The string must exactly match a PaymentType constant name.
		PaymentType paymentType = PaymentType.valueOf(fopStr);
		if (paymentType != null) {
			switch (paymentType) {
				case INVOICE: {
					PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark checkRemark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark();
					// Unlike buildFopRemarkV2, invoice always gives CK here, with no carrier or
					// contract check.
					checkRemark.setType("CK");
					return checkRemark;
				}
				case CASH: {
					PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark cashRemark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark();
					cashRemark.setType("CASH");
					return cashRemark;
				}
				case CREDIT_CARD: {
					// A missing fop.card value returns null directly, so the closing error log is
					// not written in that case.
					String cardInfoText = NamedValueHelper.getValueForName("fop.card", customParameters);
					if (cardInfoText != null) {
						// Expects at least type:number:MM/YY, e.g. VISA:n:03/27 gives type VISA,
						// month 3 and year 2027; fewer fields break out to the closing log and
						// return null.
						String[] ccData = cardInfoText.split(":");
						if (ccData.length < 3) {
							log.error("Invalid payment card data");
							break;
						}
						String cardReceivedType = ccData[0];
						String cardNumber = ccData[1];
						String[] cardValidityDate = ccData[2].split("/");
						if (cardValidityDate.length < 2) {
							log.error("Invalid payment card validity info");
							break;
						}
						int month;
						int year;
						try {
							month = Integer.parseInt(cardValidityDate[0]);
							year = Integer.parseInt(cardValidityDate[1]);
							// A two-digit year such as "27" stands for 2027.
							if (year < 100) {
								year += 2000;
							}
						} catch (NumberFormatException e) {
							// A non-numeric month or year also breaks out of the switch to the
							// closing log.
							break;
						}
						Airline airline = DictionaryCache.get().resolveReference(airlineRef);
						Set<AirlineCard> acceptableCards = airline.getAcceptableCards();
						String cardFinalType;
						// The received type must equal a vendor's enum name to pick up that
						// vendor's code; if the carrier lists no cards, the received type is sent
						// as given.
						if (!acceptableCards.isEmpty()) {
							cardFinalType = null;
							for (AirlineCard acceptableCard : acceptableCards) {
								CardVendor vendor = acceptableCard.getVendor();
								if (vendor.name().equals(cardReceivedType)) {
									cardFinalType = acceptableCard.getCode();
									break;
								}
							}
							if (cardFinalType == null) {
								log.error("Payment card type " + cardReceivedType + " is not accepted for the airline " + airlineRef.getCode() + ", or the dictionary is pre-filled incorrectly");
								break;
							}
						} else {
							cardFinalType = cardReceivedType;
						}
						PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark cardRemark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark();
						PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark.CCInfo ccInfo = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark.CCInfo();
						ccInfo.setPaymentCardCode(cardFinalType);
						ccInfo.setPaymentCardNumber(cardNumber);
						MaskSensitiveTraceDataHelper.addMaskedPaymentCardNumberValue(ctx, cardNumber);
						XMLGregorianCalendar cardExpiryXml;
						try {
							// The year is the full year, so "27" and "2027" both give 2027, as in
							// buildFopRemarkV2.
							cardExpiryXml = DatatypeFactory.newInstance().newXMLGregorianCalendar(year, month, 0x80000000, 0x80000000, 0x80000000, 0x80000000, 0x80000000, 0x80000000);
						} catch (DatatypeConfigurationException e) {
							log.error("Can't add expiry date: " + e.getMessage());
							break;
						}
						ccInfo.setPaymentCardExpireDate(cardExpiryXml.toString());
						MaskSensitiveTraceDataHelper.addMaskedValue(ctx, cardExpiryXml.toString());
						// The mask value is rebuilt from the input text as given, so 3/27
						// registers 3/27 and not 03/27.
						MaskSensitiveTraceDataHelper.addMaskedValue(ctx, cardValidityDate[0] + "/" + cardValidityDate[1], "**/**");
						ccInfo.setPaymentCardSuppressApprovalCode(Boolean.TRUE);
						cardRemark.setCCInfo1(ccInfo);
						return cardRemark;
					}
					return null;
				}
				// Payment types other than the three handled here are logged, then fall through to
				// the closing log.
				default:
					log.error("FOP is not supported: " + paymentType);
					break;
			}
		}
		// Every break above lands here, so each failure gives two log lines and a null result.
		log.error("Sabre FOP wasn't added for " + fopStr + ", please fix");
		return null;
	}

}
