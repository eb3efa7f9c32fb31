/*
 * Collects the results of common airline rules for one flight: whether to exclude it; the branded
 * fare with luggage, services, and segment and ticket refund and exchange terms; pricing and bonus
 * card parameters; the FOID type; forbidden exchange or refund; a void time limit; and visa
 * document requirements. Rule actions target the setters by name: EXCLUDE_FROM_RESULT in Actions
 * and every action in BrandedFaresActions name a setter here. Most fields are boxed or object
 * types that stay null until set, so readers have to tell "not given" apart from false or zero.
 * The few primitive fields default to false or 0.
 */
package com.evtavan.xtrip.common.gds.rules.airline;

import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.FormalIdentificationType;
import com.evtavan.xtrip.common.gds.model.OrganizationAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.system.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Набор действий правил общих настроек авиакомпаний: исключение перелёта, брендированный тариф
 * (бренд, багаж, услуги, штрафы сегмента и билета), требования DOCO/DOCA, FOID, аннулирование,
 * обмен и возврат
 */
public class CommonAirlineActionSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This field is primitive, so it is false until set. EXCLUDE_FROM_RESULT writes it through
	 * setExcludeFromResult.
	 */
	private boolean excludeFromResult;

	private L10nString messageOnFlightCard;

	/**
	 * Either setDisplayName overload replaces it as a whole.
	 */
	private L10nString displayName;

	/**
	 * Free and paid luggage for the hold and the cabin are four separate ExtendedLuggageInfo
	 * fields, with a Money price for each paid kind. None of them depends on another.
	 */
	private ExtendedLuggageInfo luggageInfo;

	private ExtendedLuggageInfo paidLuggageInfo;

	/**
	 * Prices are Money objects held by reference and may be null. A price is accepted even without
	 * the matching paid luggage info.
	 */
	private Money paidLuggagePrice;

	private ExtendedLuggageInfo cabinLuggageInfo;

	private ExtendedLuggageInfo paidCabinLuggageInfo;

	private Money paidCabinLuggagePrice;

	/**
	 * The service flags are Boolean, so null stays distinct from an explicit false. Unboxing a
	 * null flag into boolean throws NullPointerException.
	 */
	private Boolean mealService;

	private Boolean businessLoungeAccess;

	private Boolean classUpgradeAvailable;

	private Boolean extraMileageBonus;

	private Boolean priorityBoarding;

	private Boolean seatChoice;

	private Boolean transferIncluded;

	/**
	 * The pricing parameters and the bonus card parameters are single objects that their setters
	 * replace whole. Both are null until set.
	 */
	private FarePricingParameters pricingParameters;

	/**
	 * Segment-level terms: Boolean flags for whether refund or exchange is allowed before and
	 * after departure, plus a Money amount for each, written by the matching BrandedFaresActions.
	 */
	private Boolean refundableBeforeDepartureSegment;

	private Boolean refundableAfterDepartureSegment;

	private Boolean exchangableBeforeDepartureSegment;

	private Boolean exchangableAfterDepartureSegment;

	private Money refundBeforeDepartureSegment;

	private Money refundAfterDepartureSegment;

	private Money exchangeBeforeDepartureSegment;

	private Money exchangeAfterDepartureSegment;

	/**
	 * Ticket-level terms mirror the segment ones in separate fields. Nothing here derives one
	 * level from the other, so each must be set on its own.
	 */
	private Boolean refundableBeforeDepartureTicket;

	private Boolean refundableAfterDepartureTicket;

	private Boolean exchangableBeforeDepartureTicket;

	private Boolean exchangableAfterDepartureTicket;

	private Money refundBeforeDepartureTicket;

	private Money refundAfterDepartureTicket;

	private Money exchangeBeforeDepartureTicket;

	private Money exchangeAfterDepartureTicket;

	/**
	 * These are Integer counterparts of the four ticket Money amounts, stored independently, so a
	 * ticket term can carry both a Money value and a percent at once.
	 */
	private Integer refundBeforeDepartureTicketFarePercent;

	private Integer refundAfterDepartureTicketFarePercent;

	private Integer exchangeBeforeDepartureTicketFarePercent;

	private Integer exchangeAfterDepartureTicketFarePercent;

	/**
	 * A boxed Boolean behind an is-prefixed getter, so it may be null.
	 */
	private Boolean partialAncillaryCancelAllowed;

	private OrganizationAirlineBonusCardsParameters organizationAirlineBonusCardsParameters;

	/**
	 * May stay null, and then this set gives no FOID type to send.
	 */
	private FormalIdentificationType foidTypeToSend;

	/**
	 * Primitive flags that are false until set. Unlike the Boolean fields, they cannot express
	 * "not given".
	 */
	private boolean exchangeForbidden;

	private boolean refundForbidden;

	/**
	 * A primitive int that reads as 0 until set, which cannot be told apart from an explicit 0.
	 */
	private int voidTimelimit;

	/**
	 * The final list is created once. getVisaRequirements hands out this live list, and since
	 * there is no setter, callers add or remove entries on it directly.
	 */
	private final List<String> visaRequirements = new ArrayList<>();

	public boolean isExcludeFromResult() {
		return excludeFromResult;
	}

	public void setExcludeFromResult(boolean value) {
		excludeFromResult = value;
	}

	public L10nString getMessageOnFlightCard() {
		return messageOnFlightCard;
	}

	public void setMessageOnFlightCard(L10nString value) {
		messageOnFlightCard = value;
	}

	public L10nString getDisplayName() {
		return displayName;
	}

	/**
	 * Название бренда из правила: одно значение для всех языков
	 */
	public void setDisplayName(String value) {
		// Builds a new L10nString on every call, so a display name obtained earlier through
		// getDisplayName keeps its old value.
		displayName = new L10nString();
		displayName.setStringValue(value);
	}

	/**
	 * Stores the given object as is, so later changes to it show through getDisplayName.
	 */
	public void setDisplayName(L10nString value) {
		displayName = value;
	}

	public ExtendedLuggageInfo getLuggageInfo() {
		return luggageInfo;
	}

	public void setLuggageInfo(ExtendedLuggageInfo value) {
		luggageInfo = value;
	}

	public ExtendedLuggageInfo getPaidLuggageInfo() {
		return paidLuggageInfo;
	}

	public void setPaidLuggageInfo(ExtendedLuggageInfo value) {
		paidLuggageInfo = value;
	}

	public Money getPaidLuggagePrice() {
		return paidLuggagePrice;
	}

	public void setPaidLuggagePrice(Money value) {
		paidLuggagePrice = value;
	}

	public ExtendedLuggageInfo getCabinLuggageInfo() {
		return cabinLuggageInfo;
	}

	public void setCabinLuggageInfo(ExtendedLuggageInfo value) {
		cabinLuggageInfo = value;
	}

	public ExtendedLuggageInfo getPaidCabinLuggageInfo() {
		return paidCabinLuggageInfo;
	}

	public void setPaidCabinLuggageInfo(ExtendedLuggageInfo value) {
		paidCabinLuggageInfo = value;
	}

	public Money getPaidCabinLuggagePrice() {
		return paidCabinLuggagePrice;
	}

	public void setPaidCabinLuggagePrice(Money value) {
		paidCabinLuggagePrice = value;
	}

	public Boolean getMealService() {
		return mealService;
	}

	public void setMealService(Boolean value) {
		mealService = value;
	}

	public Boolean getBusinessLoungeAccess() {
		return businessLoungeAccess;
	}

	public void setBusinessLoungeAccess(Boolean value) {
		businessLoungeAccess = value;
	}

	public Boolean getClassUpgradeAvailable() {
		return classUpgradeAvailable;
	}

	public void setClassUpgradeAvailable(Boolean value) {
		classUpgradeAvailable = value;
	}

	public Boolean getExtraMileageBonus() {
		return extraMileageBonus;
	}

	public void setExtraMileageBonus(Boolean value) {
		extraMileageBonus = value;
	}

	public Boolean getPriorityBoarding() {
		return priorityBoarding;
	}

	public void setPriorityBoarding(Boolean value) {
		priorityBoarding = value;
	}

	public Boolean getSeatChoice() {
		return seatChoice;
	}

	public void setSeatChoice(Boolean value) {
		seatChoice = value;
	}

	public Boolean getTransferIncluded() {
		return transferIncluded;
	}

	public void setTransferIncluded(Boolean value) {
		transferIncluded = value;
	}

	public FarePricingParameters getPricingParameters() {
		return pricingParameters;
	}

	public void setPricingParameters(FarePricingParameters value) {
		pricingParameters = value;
	}

	public Boolean getRefundableBeforeDepartureSegment() {
		return refundableBeforeDepartureSegment;
	}

	public void setRefundableBeforeDepartureSegment(Boolean value) {
		refundableBeforeDepartureSegment = value;
	}

	public Boolean getRefundableAfterDepartureSegment() {
		return refundableAfterDepartureSegment;
	}

	public void setRefundableAfterDepartureSegment(Boolean value) {
		refundableAfterDepartureSegment = value;
	}

	public Boolean getExchangableBeforeDepartureSegment() {
		return exchangableBeforeDepartureSegment;
	}

	/**
	 * The "Exchangable" spelling must stay exactly as it is, because the BrandedFaresActions
	 * strings name these setters with it.
	 */
	public void setExchangableBeforeDepartureSegment(Boolean value) {
		exchangableBeforeDepartureSegment = value;
	}

	public Boolean getExchangableAfterDepartureSegment() {
		return exchangableAfterDepartureSegment;
	}

	public void setExchangableAfterDepartureSegment(Boolean value) {
		exchangableAfterDepartureSegment = value;
	}

	/**
	 * This Money amount may be null even when the matching refundable flag is true.
	 */
	public Money getRefundBeforeDepartureSegment() {
		return refundBeforeDepartureSegment;
	}

	public void setRefundBeforeDepartureSegment(Money value) {
		refundBeforeDepartureSegment = value;
	}

	public Money getRefundAfterDepartureSegment() {
		return refundAfterDepartureSegment;
	}

	public void setRefundAfterDepartureSegment(Money value) {
		refundAfterDepartureSegment = value;
	}

	public Money getExchangeBeforeDepartureSegment() {
		return exchangeBeforeDepartureSegment;
	}

	public void setExchangeBeforeDepartureSegment(Money value) {
		exchangeBeforeDepartureSegment = value;
	}

	public Money getExchangeAfterDepartureSegment() {
		return exchangeAfterDepartureSegment;
	}

	public void setExchangeAfterDepartureSegment(Money value) {
		exchangeAfterDepartureSegment = value;
	}

	public Boolean getRefundableBeforeDepartureTicket() {
		return refundableBeforeDepartureTicket;
	}

	public void setRefundableBeforeDepartureTicket(Boolean value) {
		refundableBeforeDepartureTicket = value;
	}

	public Boolean getRefundableAfterDepartureTicket() {
		return refundableAfterDepartureTicket;
	}

	public void setRefundableAfterDepartureTicket(Boolean value) {
		refundableAfterDepartureTicket = value;
	}

	public Boolean getExchangableBeforeDepartureTicket() {
		return exchangableBeforeDepartureTicket;
	}

	public void setExchangableBeforeDepartureTicket(Boolean value) {
		exchangableBeforeDepartureTicket = value;
	}

	public Boolean getExchangableAfterDepartureTicket() {
		return exchangableAfterDepartureTicket;
	}

	public void setExchangableAfterDepartureTicket(Boolean value) {
		exchangableAfterDepartureTicket = value;
	}

	public Money getRefundBeforeDepartureTicket() {
		return refundBeforeDepartureTicket;
	}

	public void setRefundBeforeDepartureTicket(Money value) {
		refundBeforeDepartureTicket = value;
	}

	public Money getRefundAfterDepartureTicket() {
		return refundAfterDepartureTicket;
	}

	public void setRefundAfterDepartureTicket(Money value) {
		refundAfterDepartureTicket = value;
	}

	public Money getExchangeBeforeDepartureTicket() {
		return exchangeBeforeDepartureTicket;
	}

	public void setExchangeBeforeDepartureTicket(Money value) {
		exchangeBeforeDepartureTicket = value;
	}

	public Money getExchangeAfterDepartureTicket() {
		return exchangeAfterDepartureTicket;
	}

	public void setExchangeAfterDepartureTicket(Money value) {
		exchangeAfterDepartureTicket = value;
	}

	/**
	 * The value is an Integer that may be null, and nothing here bounds it to a range such as 0 to
	 * 100.
	 */
	public Integer getRefundBeforeDepartureTicketFarePercent() {
		return refundBeforeDepartureTicketFarePercent;
	}

	public void setRefundBeforeDepartureTicketFarePercent(Integer value) {
		refundBeforeDepartureTicketFarePercent = value;
	}

	public Integer getRefundAfterDepartureTicketFarePercent() {
		return refundAfterDepartureTicketFarePercent;
	}

	public void setRefundAfterDepartureTicketFarePercent(Integer value) {
		refundAfterDepartureTicketFarePercent = value;
	}

	public Integer getExchangeBeforeDepartureTicketFarePercent() {
		return exchangeBeforeDepartureTicketFarePercent;
	}

	public void setExchangeBeforeDepartureTicketFarePercent(Integer value) {
		exchangeBeforeDepartureTicketFarePercent = value;
	}

	public Integer getExchangeAfterDepartureTicketFarePercent() {
		return exchangeAfterDepartureTicketFarePercent;
	}

	public void setExchangeAfterDepartureTicketFarePercent(Integer value) {
		exchangeAfterDepartureTicketFarePercent = value;
	}

	public Boolean isPartialAncillaryCancelAllowed() {
		return partialAncillaryCancelAllowed;
	}

	public void setPartialAncillaryCancelAllowed(Boolean value) {
		partialAncillaryCancelAllowed = value;
	}

	public OrganizationAirlineBonusCardsParameters getOrganizationAirlineBonusCardsParameters() {
		return organizationAirlineBonusCardsParameters;
	}

	public void setOrganizationAirlineBonusCardsParameters(OrganizationAirlineBonusCardsParameters value) {
		organizationAirlineBonusCardsParameters = value;
	}

	public FormalIdentificationType getFoidTypeToSend() {
		return foidTypeToSend;
	}

	public void setFoidTypeToSend(FormalIdentificationType value) {
		foidTypeToSend = value;
	}

	/**
	 * Reports only this flag and does not consult the exchangable flags at segment or ticket
	 * level.
	 */
	public boolean isExchangeForbidden() {
		return exchangeForbidden;
	}

	public void setExchangeForbidden(boolean value) {
		exchangeForbidden = value;
	}

	/**
	 * Likewise independent of the refundable flags at segment and ticket level.
	 */
	public boolean isRefundForbidden() {
		return refundForbidden;
	}

	public void setRefundForbidden(boolean value) {
		refundForbidden = value;
	}

	public int getVoidTimelimit() {
		return voidTimelimit;
	}

	public void setVoidTimelimit(int value) {
		voidTimelimit = value;
	}

	/**
	 * Требования к документам (DOCO/DOCA) для визы
	 */
	public List<String> getVisaRequirements() {
		return visaRequirements;
	}
}
