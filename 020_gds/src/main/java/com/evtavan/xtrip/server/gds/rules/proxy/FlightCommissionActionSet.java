/*
 * Works out the commissions, fees, discounts and payment fees for one flight and one passenger
 * type as a set of rule actions, building on BaseCommissionActionSet. createCommissions records
 * the current contract relation and carries qualifying fees forward from earlier relations,
 * converting them when a rate is given. It then asks the base class for this relation's
 * commissions, splits off payment fees and prices them against fare, taxes and fees with minimum
 * and maximum limits, and can fold agency bonuses into technical fees. Each result is both added
 * to the relation and returned. The accept methods filter rule properties by product type, route
 * and SELL operation; the remaining methods supply bases or write SSRs, payment types and custom
 * properties onto the flight.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.gds.rules.FlightActionsProvider;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeCalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.booking.commission.RouteType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MulticurrencyHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TechnicalFeeActionsProvider;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.elements.RuleLogTracer;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.model.handlers.AirRulesProductHandler;
import com.evtavan.xtrip.server.model.handlers.BaseCommissionActionSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class FlightCommissionActionSet  extends BaseCommissionActionSet implements FlightActionsProvider, TechnicalFeeActionsProvider {

	private static final long serialVersionUID = 1931014852152742636L;
	/**
	 * Target of the flight-level side effects (SSRs, allowed payment types, custom properties);
	 * its uid keys the per-product flags read in createCommissions.
	 */
	private final Flight flight;
	private final DictionaryReference<PassengerType> passengerType;
	/**
	 * Set at the start of createCommissions and read by getBasis and getCommissions, so those
	 * depend on createCommissions having run for the relation in question.
	 */
	private GdsContractRelationData currentContractRelation;

	public FlightCommissionActionSet(RuleProxy<?,?> px, FlightPropertySet propSet, DictionaryReference<PassengerType> pt) {
		super(px, propSet);
		this.passengerType = pt;
		this.flight = propSet.getFlight();
	}

	@Override
	protected boolean accept(FeeProperties feeProp) {
		RuleLogTracer tracer = getProxy().getTracer();
		tracer.traceEnteringMethod(FlightCommissionActionSet.class, "accept()");
		try {
			// Any MCO category makes the product an MCO of that category; with no MCO category it
			// is plain AIR.
			ProductType productType = AirProductHelper.getProductType(flight.getMcoCategory() == null ? ProductCategory.AIR : ProductCategory.MCO, flight.getMcoCategory());
			// An empty product type list matches every product; otherwise the computed type must
			// be listed.
			if (!feeProp.getProductTypes().isEmpty() && !feeProp.getProductTypes().contains(productType)) {
				tracer.traceLogic(String.format("fee properites %s does not apply to %s productType, returning false", feeProp, productType));
				return false;
			}
			// An empty route type list matches any route; otherwise a one-way ticket needs ONE_WAY
			// and every other ticket needs ROUND_TRIP.
			if (!feeProp.getRouteTypes().isEmpty()) {
				if (getPropertySet().isOneWayTicket()) {
					if (!feeProp.getRouteTypes().contains(RouteType.ONE_WAY)) {
						tracer.traceLogic("ticket is a one way ticket, but route types does not contain ONE_WAY, returning false");
						return false;
					}
				}
				else {
					if (!feeProp.getRouteTypes().contains(RouteType.ROUND_TRIP)) {
						tracer.traceLogic("ticket is a round trip ticket, but route types does not contain ROUND_TRIP, returning false");
						return false;
					}
				}
			}
			// A null operation counts as SELL, so only explicitly non-SELL fees are rejected at
			// this point.
			return feeProp.getOperation()==null||feeProp.getOperation()== Operation.SELL;
		}
		finally {
			tracer.traceExitingMethod(FlightCommissionActionSet.class, "accept()");
		}
	}

	@Override
	protected boolean accept(DiscountProperties discountProp) {
		return discountProp.getOperation()==null||discountProp.getOperation()== Operation.SELL;
	}

	@Override
	protected boolean accept(CommissionProperties commProp) {
		RuleLogTracer tracer = getProxy().getTracer();
		// Same product-type rule as for fees, but commissions are not filtered by route type.
		ProductType productType = AirProductHelper.getProductType(flight.getMcoCategory() == null ? ProductCategory.AIR : ProductCategory.MCO, flight.getMcoCategory());
		if (!commProp.getProductTypes().isEmpty() && !commProp.getProductTypes().contains(productType)) {
			tracer.traceLogic(String.format("commission properties %s does not apply to %s productType, returning false", commProp, productType));
			return false;
		}
		return commProp.getOperation()==null||commProp.getOperation()== Operation.SELL;
	}


    /**
     * Left empty, along with the VAT, commission-rate and discount-rate hooks below, so flight
     * rules do not adjust rates or apply VAT here.
     */
    @Override
    protected void fixFeeRate(Commission commission, FeeProperties feeProp) {
    }

    @Override
    protected BigDecimal updateRuleValueWithVatRate(BigDecimal value, Commission commission, BaseCommissionProperties properties) {
    	return value;
    }

    @Override
    protected void updateAmountWithVatRate(Commission commission, BaseCommissionProperties properties) {

    }

    @Override
    protected BigDecimal getCurrencyRate(String currencyCode, boolean feeForRefund, Collection<ValidationMessage> messages) {
    	// Delegates with no base currency, so the rate is looked up against the EQUIVE_CURRENCY
    	// preference.
    	return getCurrencyRate(null, currencyCode, false, messages);
    }

    protected BigDecimal getCurrencyRate(String baseCurrencyCode, String currencyCode, boolean feeForRefund,
    		Collection<ValidationMessage> messages) {
        // Without an explicit base currency the EQUIVE_CURRENCY preference is used, with no
        // fallback value.
        String equivalentCurrencyCode = baseCurrencyCode==null?
        		DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null) : baseCurrencyCode;
        CurrencyRateType currencyRateType = FinanceHelper.getCurrencyRateType(equivalentCurrencyCode);
        TariffType tariffType = CollectionUtil.findEnumConstant(TariffType.class, getPropertySet().getTariffType());
        // Rates are looked up for the current moment, not for any ticket issue date.
        Date issueDate = new Date();
        // First tries a direct rate from the base currency to the target currency and uses it as
        // is.
        CurrencyRate currencyRate = BookingHelper.findCurrencyRate(equivalentCurrencyCode, currencyCode, issueDate, currencyRateType, tariffType, null, null);
        if (currencyRate != null) {
        	return BigDecimal.valueOf(currencyRate.getRate());
        }
        // Failing that, a rate in the reverse direction is inverted to 10 decimal places, e.g. a
        // stored rate of 80 gives 1/80 = 0.0125000000.
        currencyRate = BookingHelper.findCurrencyRate(currencyCode, equivalentCurrencyCode, issueDate, currencyRateType, tariffType, null, null);
        if (currencyRate != null) {
        	return BigDecimal.ONE.divide(BigDecimal.valueOf(currencyRate.getRate()), 10, RoundingMode.HALF_UP);
        }
        // With neither direction found, a warning is recorded and a rate of 1 is used, so amounts
        // pass through unconverted.
        messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FCAS_CURRENCY_RATE_IS_1));
        return BigDecimal.ONE;
	}

	@Override
	public List<GdsCommission> createCommissions(GdsContractRelationData contractRelation, List<GdsContractRelationData> allContractRelations, Set<PaymentType> paymentTypes, ExchangeRateData rateData, Collection<ValidationMessage> messages, boolean translateSupplierFees) throws Exception {
		this.currentContractRelation = contractRelation;
		List<GdsCommission> result = new ArrayList<>();
	    // Amounts are built in the relation's currency, or the EQUIVE_CURRENCY preference
	    // (defaulting to RUB) when the relation has none.
	    String currencyCode = contractRelation.getGeneralData().getCurrency() == null
					? DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")
					: contractRelation.getGeneralData().getCurrency().getCode();
		ContractType cType = GeneralProductHelper.getContractType(contractRelation.getDescription());
		List<Commission> hiddenFees = new ArrayList<>();
		// Only a relation that is present in the list and not first has earlier relations whose
		// fees can be carried; indexOf gives -1 for an absent one.
		int idx = allContractRelations.indexOf(contractRelation);
		if (idx > 0) {
			for (GdsContractRelationData previousRelation : getPreviousRelations(allContractRelations, contractRelation)) {
		    	for (GdsCommission comm : previousRelation.getCommissions()) {
					// Commissions whose properties cannot be resolved, or are not fee properties,
					// are never carried forward.
					EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(comm.getCommissionProperties());
					if (ctr == null || !(ctr.getEntity() instanceof FeeProperties)) {
						continue;
					}
					FeeProperties feeProperties = (FeeProperties)ctr.getEntity();
					// A fee is carried if it is hidden, or a technical fee whose product has not
					// explicitly disabled tech-fee transfer (a missing flag counts as transfer),
					// or a charge-to-client-for-all-contracts fee when supplier fees are being
					// translated.
					if (feeProperties.isHidden()
							|| ((feeProperties.isTechFee() && !Boolean.FALSE.equals(getProdUid2TransferTechFee().get(getProdUid())))
							|| feeProperties.isChargeToClientForAllContractTypes() && translateSupplierFees)) {
						GdsCommission newGdsComm = new GdsCommission();
						newGdsComm.setCommissionProperties(comm.getCommissionProperties());
						if (rateData != null) { //если передан курс конвертации запоминаем сумму и валюту до конвертции
							Money amount = new Money();
							amount.setCurrency(previousRelation.getGeneralData().getCurrency().getCode());
							amount.setValue(comm.getEquivalentAmount());
							newGdsComm.setAmount(amount);
							newGdsComm.setRate(null);
						} else {

							newGdsComm.setAmount(comm.getAmount());
							newGdsComm.setRate(comm.getRate());
						}
						// The copy takes the contract type of the current relation, and its source
						// points back to the original commission.
						newGdsComm.setContractType(cType);
						newGdsComm.setSource(comm);

						// Copied in the previous relation's equivalent, then converted with the
						// given rate when there is one.
						newGdsComm.setEquivalentAmount(comm.getEquivalentAmount());
						if (rateData != null) {
							newGdsComm.setEquivalentAmount(RulesHelper.convert(newGdsComm.getEquivalentAmount(), rateData));
						}

						// Each carried fee goes both into the relation and into the returned list.
						contractRelation.getCommissions().add(newGdsComm);
						result.add(newGdsComm);
						if (feeProperties.isHidden()) {
							// Hidden fees are also collected so the base class can pass them to
							// getBasis, which adds those with a hidden-fee tax code to TOTAL
							// bases.
							Commission hiddenFee = new Commission();
							hiddenFee.setEquivalentAmount(comm.getEquivalentAmount());
							// The equivalent amount here comes from the previous relation's
							// commission before conversion, so with a rate it is converted once.
							if (rateData != null) {
								hiddenFee.setEquivalentAmount(RulesHelper.convert(hiddenFee.getEquivalentAmount(), rateData));
							}
							hiddenFee.setCommissionProperties(newGdsComm.getCommissionProperties());
							hiddenFees.add(hiddenFee);
						}
					}
				}
			}
		}

		// The base class computes this relation's own commissions; the list is copied so entries
		// can be removed below.
		List<Commission> commissions = new ArrayList<>(super.createCommissions(contractRelation.getDescription(), currencyCode, hiddenFees, messages));

		List<Commission> paymentFees = new ArrayList<>();

		for(Iterator<Commission> it = commissions.iterator();it.hasNext();) {
			Commission comm = it.next();
			// Payment fees are always taken out of the main list; they are kept for pricing only
			// for a CLIENT contract with exactly one payment type that equals the fee's payment
			// type.
			if(comm.getCommissionProperties() != null && PaymentFeeProperties.class.equals(comm.getCommissionProperties().getType())){
				it.remove();

				if(ContractType.CLIENT.equals(cType) && paymentTypes != null && paymentTypes.size() == 1){
					PaymentType paymentType = paymentTypes.iterator().next();

					EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(comm.getCommissionProperties());

					if(ctr != null){
						PaymentFeeProperties prop = (PaymentFeeProperties)ctr.getEntity();
						if(paymentType != null && paymentType.equals(prop.getPaymentType())){
							paymentFees.add(comm);
						}
					}
				}
			}
		}

		for (Iterator<Commission> it = commissions.iterator(); it.hasNext(); ) {
			Commission comm = it.next();
			// Commissions without an equivalent amount are dropped with a warning instead of being
			// stored.
			if(comm.getEquivalentAmount() == null){
				getProxy().getTracer().traceWarn(String.format("commission %s has null equivalent amount",comm.getCommissionProperties()),null);
				it.remove();
				continue;
			}
			// The relation and the returned list each get the result of a separate
			// buildGdsCommission call.
			contractRelation.getCommissions().add(FlightHelper.buildGdsCommission(comm, passengerType));
			result.add(FlightHelper.buildGdsCommission(comm, passengerType));
		}

		// Payment fees are priced after all other commissions are on the relation, because a
		// FEES-based payment fee sums the fee commissions already stored there.
		result.addAll(getPaymentFees(paymentFees, contractRelation, messages));
		// Agency bonuses are folded into technical fees only when the product's include-bonus flag
		// is explicitly FALSE.
		if (Boolean.FALSE.equals(getProdUid2IncludeBonus().get(getProdUid()))) {
			handleAgencyBonus(result);
		}
		return result;
	}

	private List<GdsCommission> getPaymentFees(List<Commission> paymentFees, GdsContractRelationData contractRelation, Collection<ValidationMessage> messages){
		List<GdsCommission> result = new ArrayList<>();

		// Payment fees are grouped by payment type name ("" when absent) and by fee type; a later
		// fee of the same group replaces an earlier one in these maps.
		Map<String,Commission> minCommissions = new HashMap<>();
		Map<String,Commission> maxCommissions = new HashMap<>();
		Map<String,Commission> standardCommissions = new HashMap<>();

		for (Commission value : paymentFees) {
			String category = "";
			PaymentFeeType type = PaymentFeeType.STANDARD;

			EntityContainer<? extends BaseCommissionProperties> bp;
			PaymentFeeProperties pfp;

			bp = EntityStorage.get().resolve(value.getCommissionProperties());

			if (bp != null) {
				pfp = (PaymentFeeProperties)bp.getEntity();

				if(pfp.getPaymentType() != null){
					category = pfp.getPaymentType().name();
				}
				if(pfp.getType() != null){
					type = pfp.getType();
				}
			}

			// Recomputes the equivalent amount; a failed computation leaves it null and the fee is
			// then skipped, unless it is a MAXIMUM.
			updatePaymentFeeAmount(value, contractRelation, messages);

			// A MAXIMUM fee with no amount is kept as a zero limit.
			if(type == PaymentFeeType.MAXIMUM || value.getEquivalentAmount() != null){
				if(value.getEquivalentAmount() == null){
					value.setEquivalentAmount(BigDecimal.ZERO);
				}
				switch (type){
					case MINIMUM:
						minCommissions.put(category,value);
						break;
					case MAXIMUM:
						maxCommissions.put(category,value);
						break;
					default:
						standardCommissions.put(category,value);
						break;
				}

			}
		}

		List<Commission> resultList = new ArrayList<>();

		// Each standard fee is capped by its group's maximum and then raised to its minimum, with
		// 0.001 tolerance on absolute values. E.g. standard 150, maximum 100, minimum 120: capped
		// to 100, then 120 exceeds 100, so 120 is used.
		for (Map.Entry<String, Commission> entry : new HashMap<>(standardCommissions).entrySet()){
			Commission commission = entry.getValue();
			Commission max = maxCommissions.get(entry.getKey());

			if(max != null && Math.abs(commission.getEquivalentAmount().doubleValue()) - Math.abs(max.getEquivalentAmount().doubleValue()) > 0.001){
				commission = max;
			}

			Commission minCom = minCommissions.get(entry.getKey());

			if(minCom != null){
				// A used minimum is removed so it is not added a second time below.
				minCommissions.remove(entry.getKey());
				if(Math.abs(minCom.getEquivalentAmount().doubleValue()) - Math.abs(commission.getEquivalentAmount().doubleValue()) > 0.001){
					commission = minCom;
				}
			}
			resultList.add(commission);
		}

		// Minimums with no standard fee in their group are emitted on their own; maximums without
		// a standard fee are never emitted.
		resultList.addAll(minCommissions.values());

		for (Commission comm : resultList) {
			if(comm.getEquivalentAmount() != null){
				GdsCommission gdsComm = FlightHelper.buildGdsCommission(comm, passengerType);
				contractRelation.getCommissions().add(gdsComm);
				result.add(gdsComm);
			}
		}

		return result;
	}

	private void handleAgencyBonus(List<GdsCommission> commissions) {
		// Bonuses and technical fees are identified by isCommission and isTechnicalFee.
		List<GdsCommission> agencyBonuses = commissions.stream()
				.filter(this::isCommission)
				.collect(Collectors.toList());

		for (GdsCommission agencyBonus : agencyBonuses) {
			String currencyCode = Optional.ofNullable(agencyBonus.getAmount())
					.map(Money::getCurrency)
					.orElse(null);
			// Technical fees qualify when their amount currency matches the bonus's, compared
			// through MiscUtil.equals on possibly null currencies.
			List<GdsCommission> technicalFees = commissions.stream()
					.filter(this::isTechnicalFee)
					.filter(item -> MiscUtil.equals(Optional.ofNullable(item.getAmount())
									.map(Money::getCurrency)
									.orElse(null),
							currencyCode)).collect(Collectors.toList());
			if (!technicalFees.isEmpty()) {
				technicalFees.subList(0, 1).forEach(fee -> {
					// The bonus is taken from the first matching technical fee only.
					fee.getAmount().setValue(fee.getAmount().getValue().subtract(agencyBonus.getAmount().getValue()));
					fee.setEquivalentAmount(fee.getEquivalentAmount().subtract(agencyBonus.getEquivalentAmount()));
					fee.setContractEquivalentAmount(fee.getContractEquivalentAmount().subtract(agencyBonus.getContractEquivalentAmount()));
				});
				// The bonus is dropped from the returned list only when a fee absorbed it; with no
				// matching fee it stays.
				commissions.remove(agencyBonus);
			}
		}
	}

	public void updatePaymentFeeAmount(Commission comm, GdsContractRelationData contractRelation, Collection<ValidationMessage> messages) {
		// Cleared first so every early return below leaves the amount null.
		comm.setEquivalentAmount(null);
		// Without a rate the fee is a fixed amount, converted to the equivalent currency and
		// rounded.
		if(comm.getRate() == null){
			comm.setEquivalentAmount(calculateEquivalentAmount(comm.getAmount(),comm.getRoundingMode(),comm.getRoundingValue()));
			return;
		}
		EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(comm.getCommissionProperties());
		if (ctr == null) {
			messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.PCAS_LOADING_COMMISSION_PROPERTIES_FAILED, comm.getCommissionProperties()));
			return;
		}
		PaymentFeeProperties prop = (PaymentFeeProperties)ctr.getEntity();
		if(prop.getPaymentType() == null){
			messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.PCAS_COMMISSION_PAYMENT_TYPE_NOT_DEFINED, comm.getCommissionProperties()));
			return;
		}
		if(prop.getBasis() == null){
			messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.PCAS_COMMISSION_BASIS_NOT_DEFINED, comm.getCommissionProperties()));
			return;
		}
		BigDecimal basis = BigDecimal.ZERO;

		// PRICE takes fare plus taxes, FEES takes the fee commissions already on the relation, and
		// PRICE_AND_FEES and TRANSACTION take both.
		if(prop.getBasis().equals(PaymentFeeCalculationBasis.PRICE) || prop.getBasis().equals(PaymentFeeCalculationBasis.PRICE_AND_FEES) || prop.getBasis().equals(PaymentFeeCalculationBasis.TRANSACTION)){
			basis = basis.add(contractRelation.getServiceData().getDetalization().getFare());
			for (SimpleTax tax : contractRelation.getServiceData().getDetalization().getTaxes()) {
				basis = basis.add(tax.getAmount());
			}
		}

		if(prop.getBasis().equals(PaymentFeeCalculationBasis.FEES) || prop.getBasis().equals(PaymentFeeCalculationBasis.PRICE_AND_FEES) || prop.getBasis().equals(PaymentFeeCalculationBasis.TRANSACTION)){
			for (GdsCommission gdsCommission : contractRelation.getCommissions()) {
				if(gdsCommission.getCommissionProperties().getType().equals(FeeProperties.class)){
					basis = basis.add(gdsCommission.getEquivalentAmount());
				}
			}
		}

		// Percentage of the basis to 3 decimals, e.g. basis 10000 at rate 2 gives 200.000.
		BigDecimal value = (basis.multiply(BigDecimal.valueOf(comm.getRate().doubleValue()))).divide(BigDecimal.valueOf(100),3,RoundingMode.HALF_UP);

		if(prop.getBasis().equals(PaymentFeeCalculationBasis.TRANSACTION)){
			// TRANSACTION grosses the fee up so it also covers itself: 200.000 / (1 - 0.02) =
			// 204.082.
			value = value.divide(BigDecimal.valueOf(1-(comm.getRate().doubleValue()/100)),3, RoundingMode.HALF_UP);
		}
		comm.setEquivalentAmount(value);
	}

	private BigDecimal calculateEquivalentAmount(Money amount, com.evtavan.xtrip.common.model.booking.commission.RoundingMode rm, RoundingValue rv) {
		// Returns null when the amount, its currency or its value is missing.
		if (amount == null || amount.getCurrency() == null || amount.getValue() == null) {
			return null;
		}
		String eqvCode = getEquivalentCurrencyCode();
		BigDecimal value = amount.getValue();
		String currencyCode = amount.getCurrency();
		// Converts only when the currency differs from the equivalent currency, using the rate
		// against the EQUIVE_CURRENCY preference.
		if (!currencyCode.equals(eqvCode)) {
			value = value.multiply(getCurrencyRate(currencyCode, false, new ArrayList<>()));
		}
		return RulesHelper.roundDouble(value, rm, rv);
	}

	@Override
	protected BigDecimal getBasis(CalculationBasis basis, List<Commission> hiddenFees, boolean useDifference) {
		// An active AirRulesProductHandler that supplies a basis takes precedence over all the
		// logic below.
		AirRulesProductHandler h = AirRulesProductHandler.get();
		if (h != null) {
			ValueHolder<BigDecimal> amount = new ValueHolder<BigDecimal>();
			if (h.getBasis(null, contractRelationDescription, basis, hiddenFees, useDifference, amount)) {
				return MiscUtil.guarded(amount.getValue());
			}
		}
		// Payment to the supplier is zero for a VENDOR contract, or when there is no description
		// or no relations for this passenger type.
		if (basis == CalculationBasis.PAYMENT_SUM_TO_SUPPLIER) {
			if (contractRelationDescription != null &&
					GeneralProductHelper.getContractType(currentContractRelation.getDescription()) != ContractType.VENDOR &&
					flight.getContractRelations().get(passengerType) != null) {
				BigDecimal result = null;
				// Relations are walked in order: the first VENDOR relation supplies its total
				// price plus its fee commissions, and each later relation converts that running
				// sum with its own rate, stopping after the current relation.
				for (GdsContractRelationData relation : flight.getContractRelations().get(passengerType)) {
					if (result == null) {
						if (GeneralProductHelper.getContractType(relation.getDescription()) == ContractType.VENDOR) {
							result = MiscUtil.guarded(relation.getServiceData().getTotalPrice());
							for (GdsCommission comm : relation.getCommissions()) {
								if (FeeProperties.class.equals(comm.getCommissionProperties().getType())) {
									result = result.add(MiscUtil.guarded(comm.getEquivalentAmount()));
								}
							}
						}
					} else {
						ExchangeRateData exchangeRateData = relation.getGeneralData().getRate();
						if (exchangeRateData != null) {
							result = MulticurrencyHelper.convert(result, exchangeRateData);
						}
						if (currentContractRelation.getDescription().equals(relation.getDescription())) {
							break;
						}
					}
				}
				// Zero when no VENDOR relation exists for this passenger type.
				return result == null ? BigDecimal.ZERO : result;
			} else {
				return BigDecimal.ZERO;
			}
		}
		// Every other basis starts from the fare; only TOTAL and TOTAL_AND_PENALTY add taxes and
		// the hidden fees that carry a hidden-fee tax code.
		boolean withTaxes = Arrays.asList(CalculationBasis.TOTAL, CalculationBasis.TOTAL_AND_PENALTY)
				.contains(basis);
		BigDecimal result = MiscUtil.guarded(currentContractRelation.getServiceData().getDetalization().getFare());
		if (withTaxes) {
			for (SimpleTax tax : currentContractRelation.getServiceData().getDetalization().getTaxes()) {
				result = MiscUtil.sum(result, tax.getAmount());
			}
			for(Commission comm : hiddenFees) {
				FeeProperties feeProp = (FeeProperties) EntityStorage.get().resolve(comm.getCommissionProperties()).getEntity();
				if (!TextUtil.isBlank(feeProp.getHiddenFeeTaxCode())) {
					result = result.add(comm.getEquivalentAmount());
				}
			}
		}
		return result;
	}

	/**
	 * Accepts every payment fee property; filtering by payment type happens in createCommissions.
	 */
	protected boolean accept(PaymentFeeProperties feeProp) {
		return true;
	}

	public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

	@Override
	public void addAllowedPaymentType(String pt) {
		super.addAllowedPaymentType(pt);
		// A null type still reaches the base class but is not added to the flight; the name must
		// match a PaymentType constant, or valueOf throws IllegalArgumentException.
		if (pt != null) {
			flight.getAllowedPaymentTypes().add(PaymentType.valueOf(pt));
		}
	}

	@Override
	protected void fixCommissionRate(Commission result, CommissionProperties commProp) {
	}

	@Override
	protected void fixDiscountRate(Commission result, DiscountProperties discProp) {
	}

    @Override
    public void addSSR(String details) {
        flight.getSsrs().add(details);
    }

    @Override
    public void addNonGdsCustomProperty(NamedValue property) {
		if (property == null) {
			return;
		}

        // Matches on a non-null name, so a property with a null name is always appended rather
        // than merged.
        NamedValue sameProperty = flight.getNonGdsCustomProperties().stream().filter(Objects::nonNull).filter(prop -> prop.getName() != null && prop.getName().equals(property.getName())).findFirst().orElse(null);

        // An existing property of the same name keeps its object and only takes the new value.
        if (sameProperty != null) {
			sameProperty.setValue(property.getValue());
		} else {
			flight.getNonGdsCustomProperties().add(property);
		}
    }

	public List<GdsCommission> getCommissions() {
		// Returns the live list of the current relation, so changes made through it change that
		// relation.
		return currentContractRelation.getCommissions();
	}

	@Override
	public String getProdUid() {
		return flight.getUid();
	}
}
