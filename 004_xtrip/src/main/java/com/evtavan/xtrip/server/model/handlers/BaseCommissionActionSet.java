/*
 * Gathers rule results for commission-type properties, keyed by the uid of the properties they
 * target. createCommissions turns each result into a Commission that holds either a rate or a
 * fixed amount, plus an equivalent amount in the contract's equivalent currency. createCommissions
 * stores the contract relation and currency first, because the later steps in the chain read them.
 * For each result the chain is: resolve the properties, filter them by type through the accept
 * hooks, set the rate or amount, then run the fix and VAT hooks and compute the equivalent via
 * getBasis and getCurrencyRate. In this base version every result is accepted, the basis is zero,
 * and a currency rate exists only for matching or absent currencies. The set also answers the
 * contract and payer provider interfaces with values that the rules set.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.rules.standard.ContractActionsProvider;
import com.evtavan.xtrip.common.model.rules.standard.PayerActionsProvider;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Набор действий правил комиссий авиа-объектов: собирает результаты правил (по одному на свойства
 * комиссии) и рассчитывает по ним комиссии в валюте эквивалента договора. Наследники задают
 * применимость свойств, базу расчёта, НДС и курсы валют
 */
public class BaseCommissionActionSet implements Serializable, ContractActionsProvider, PayerActionsProvider {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so it is not written when the set is serialized.
	 */
	private final transient RuleProxy<?, ?> proxy;

	private final BaseAirPropertySet propertySet;

	/**
	 * A LinkedHashMap, so commissions come out in the order the rules added them.
	 */
	private final Map<String, RuleResultValue> results = new LinkedHashMap<>();

	private final Set<PaymentType> allowedPaymentTypes = new LinkedHashSet<>();

	/**
	 * Keyed by getProdUid.
	 */
	private final Map<String, Boolean> prodUid2IncludeBonus = new HashMap<>();

	private final Map<String, Boolean> prodUid2TransferTechFee = new HashMap<>();

	protected EntityReference<ContractRelationDescription> contractRelationDescription;

	/**
	 * Set by createCommissions and read by the amount and rate steps; null before the first call.
	 */
	protected String equiveCurrencyCode;

	/**
	 * Stays null until setContract is called, then true.
	 */
	private Boolean contractSelected;

	private Boolean translateSupplierFee;

	private EntityReference<Organization> payer;

	private boolean sabreExcludeCommissionQualifier;

	public BaseCommissionActionSet(RuleProxy<?, ?> proxy, BaseAirPropertySet propertySet) {
		this.proxy = proxy;
		this.propertySet = propertySet;
	}

	public RuleProxy<?, ?> getProxy() {
		return proxy;
	}

	public BaseAirPropertySet getPropertySet() {
		return propertySet;
	}

	/**
	 * Результаты правил по идентификатору свойств комиссии
	 */
	public Map<String, RuleResultValue> getResults() {
		return results;
	}

	/**
	 * The argument is ignored. Any call, even with null, marks a contract as selected.
	 */
	public void setContract(Object value) {
		contractSelected = Boolean.TRUE;
	}

	@Override
	public Boolean isContractSelected() {
		return contractSelected;
	}

	public void setTranslateSupplierFee(Boolean value) {
		translateSupplierFee = value;
	}

	@Override
	public Boolean isTranslateSupplierFee() {
		return translateSupplierFee;
	}

	public void setPayer(EntityReference<Organization> value) {
		payer = value;
	}

	@Override
	public EntityReference<Organization> getPayer() {
		return payer;
	}

	public void setSabreExcludeCommissionQualifier(boolean value) {
		sabreExcludeCommissionQualifier = value;
	}

	public boolean isSabreExcludeCommissionQualifier() {
		return sabreExcludeCommissionQualifier;
	}

	public void setSimpleCommission(RuleResultValue value) {
		addResult(value);
	}

	public void setSimpleFee(RuleResultValue value) {
		addResult(value);
	}

	private void addResult(RuleResultValue value) {
		EntityReference<?> target = getTarget(value);
		// The key is the target uid, or the current map size when the target is not a reference.
		// Example: on an empty map such a value gets key "0". A later result for the same uid
		// replaces the earlier one.
		results.put(target == null ? String.valueOf(results.size()) : target.getUid(), value);
	}

	public void setAllowedPaymentTypes(Collection<?> value) {
		// Null and blank items are skipped; the others go in by their toString form.
		for (Object item : value)
			if (item != null && !TextUtil.isBlank(item.toString()))
				addAllowedPaymentType(item.toString());
	}

	public void addAllowedPaymentType(String pt) {
		// Duplicates collapse in the set.
		allowedPaymentTypes.add(PaymentType.valueOf(pt));
	}

	public Set<PaymentType> getAllowedPaymentTypes() {
		return allowedPaymentTypes;
	}

	public Map<String, Boolean> getProdUid2IncludeBonus() {
		return prodUid2IncludeBonus;
	}

	public Map<String, Boolean> getProdUid2TransferTechFee() {
		return prodUid2TransferTechFee;
	}

	/**
	 * Ключ объекта в картах признаков
	 */
	public String getProdUid() {
		// Returns null here, so lookups in the two flag maps by this key find only entries stored
		// under null.
		return null;
	}

	public String getEquivalentCurrencyCode() {
		return equiveCurrencyCode;
	}

	/**
	 * Комиссии по результатам правил, применимым к объекту
	 */
	public List<Commission> createCommissions(EntityReference<ContractRelationDescription> description, String currencyCode,
			List<Commission> hiddenFees, Collection<ValidationMessage> messages) throws Exception {
		// These fields must be set before the loop, because the amount, rate and rounding steps
		// read them.
		contractRelationDescription = description;
		equiveCurrencyCode = currencyCode;
		List<Commission> result = new ArrayList<>();
		for (RuleResultValue value : results.values()) {
			EntityContainer<? extends BaseCommissionProperties> ctr = resolve(value);
			// Results whose target does not resolve, or whose properties a subclass rejects,
			// produce no commission.
			if (ctr == null || !accept(ctr.getEntity()))
				continue;
			Commission commission = new Commission();
			if (updateCommissionAmount(commission, value, hiddenFees, messages))
				result.add(commission);
		}
		return result;
	}

	private boolean accept(BaseCommissionProperties prop) {
		// The first matching type wins, so the order of these checks matters if one properties
		// type extends another. Types not listed are accepted.
		if (prop instanceof FeeProperties)
			return accept((FeeProperties) prop);
		if (prop instanceof PaymentFeeProperties)
			return accept((PaymentFeeProperties) prop);
		if (prop instanceof DiscountProperties)
			return accept((DiscountProperties) prop);
		if (prop instanceof CommissionProperties)
			return accept((CommissionProperties) prop);
		return true;
	}

	protected boolean accept(FeeProperties feeProp) {
		return true;
	}

	protected boolean accept(PaymentFeeProperties feeProp) {
		return true;
	}

	protected boolean accept(DiscountProperties discountProp) {
		return true;
	}

	protected boolean accept(CommissionProperties commissionProp) {
		return true;
	}

	/**
	 * Сумма комиссии по значению правила: процент от базы расчёта свойств либо фиксированная
	 * сумма в валюте правила; false - комиссия не начисляется
	 */
	protected boolean updateCommissionAmount(Commission commission, RuleResultValue value, List<Commission> hiddenFees,
			Collection<ValidationMessage> messages) throws Exception {
		EntityContainer<? extends BaseCommissionProperties> ctr = resolve(value);
		// This repeats the resolution done in createCommissions, so direct callers also get false
		// for an unresolved target.
		if (ctr == null)
			return false;
		BaseCommissionProperties prop = ctr.getEntity();
		commission.setCommissionProperties(ctr.toReference());
		commission.setContractType(contractRelationDescription == null ? null : GeneralProductHelper.getContractType(contractRelationDescription));
		// A percent is used if the properties say rate or the rule's currency is "%". Otherwise
		// the value becomes money, after the VAT hook, in the rule's currency or the equivalent
		// currency when that is blank.
		if (prop.isRate() || "%".equals(value.getCurrencyCode())) {
			commission.setRate(value.getValue());
		} else {
			Money money = new Money();
			money.setValue(updateRuleValueWithVatRate(BigDecimal.valueOf(value.getValue()), commission, prop));
			money.setCurrency(TextUtil.isBlank(value.getCurrencyCode()) ? equiveCurrencyCode : value.getCurrencyCode());
			commission.setAmount(money);
		}
		if (prop instanceof FeeProperties)
			fixFeeRate(commission, (FeeProperties) prop);
		else if (prop instanceof CommissionProperties)
			fixCommissionRate(commission, (CommissionProperties) prop);
		else if (prop instanceof DiscountProperties)
			fixDiscountRate(commission, (DiscountProperties) prop);
		// The fix hooks run before the VAT adjustment and the equivalent, so any rate or amount
		// they change is what gets converted.
		updateAmountWithVatRate(commission, prop);
		updateEquivalentAmount(commission, prop, getCalculationBasis(prop), hiddenFees, false, messages);
		return true;
	}

	protected void fixFeeRate(Commission commission, FeeProperties feeProp) {
	}

	protected void fixCommissionRate(Commission commission, CommissionProperties commProp) {
	}

	protected void fixDiscountRate(Commission commission, DiscountProperties discProp) {
	}

	protected BigDecimal updateRuleValueWithVatRate(BigDecimal value, Commission commission, BaseCommissionProperties properties) {
		return value;
	}

	protected void updateAmountWithVatRate(Commission commission, BaseCommissionProperties properties) {
	}

	/**
	 * База расчёта процентных комиссий в валюте эквивалента
	 */
	protected BigDecimal getBasis(CalculationBasis basis, List<Commission> hiddenFees, boolean useDifference) {
		return BigDecimal.ZERO;
	}

	/**
	 * Эквивалент: процент от базы (он же сумма в валюте эквивалента) либо сумма по курсу её валюты
	 */
	protected void updateEquivalentAmount(Commission commission, BaseCommissionProperties properties, CalculationBasis basis,
			List<Commission> hiddenFees, boolean useDifference, Collection<ValidationMessage> messages) {
		// The percent path applies when a rate is set and either there is no amount or the
		// properties are rate-based. Example: basis 12000 and rate 2.5 give 300.0, and rounding to
		// whole units makes it 300. The amount is replaced by this value in the equivalent
		// currency, and the equivalent equals it. The base basis is zero, so the base result is 0.
		if (commission.getRate() != null && (commission.getAmount() == null || properties.isRate())) {
			BigDecimal value = round(getBasis(basis, hiddenFees, useDifference).multiply(BigDecimal.valueOf(commission.getRate()))
					.divide(BigDecimal.valueOf(100)), properties);
			Money money = new Money();
			money.setValue(value);
			money.setCurrency(equiveCurrencyCode);
			commission.setAmount(money);
			commission.setEquivalentAmount(value);
			return;
		}
		Money amount = commission.getAmount();
		if (amount == null || amount.getValue() == null)
			return;
		// A fixed amount is converted by its currency's rate. Example: 50 in the equivalent
		// currency gets rate 1, so the equivalent is 50 after rounding. In a different currency
		// the base rate is null, so the equivalent becomes null.
		BigDecimal rate = getCurrencyRate(amount.getCurrency(), false, messages);
		commission.setEquivalentAmount(rate == null ? null : round(amount.getValue().multiply(rate), properties));
	}

	protected BigDecimal getCurrencyRate(String currencyCode, boolean feeForRefund, Collection<ValidationMessage> messages) {
		return getCurrencyRate(equiveCurrencyCode, currencyCode, feeForRefund, messages);
	}

	/**
	 * Курс валюты к базовой; без курса (разные валюты) - null
	 */
	protected BigDecimal getCurrencyRate(String baseCurrencyCode, String currencyCode, boolean feeForRefund, Collection<ValidationMessage> messages) {
		// A null on either side counts as a match, so an amount without a currency converts at
		// rate 1.
		return currencyCode == null || baseCurrencyCode == null || currencyCode.equals(baseCurrencyCode) ? BigDecimal.ONE : null;
	}

	/**
	 * Скрытые сборы среди комиссий
	 */
	protected List<Commission> getHiddenFees(List<Commission> commissions) {
		List<Commission> result = new ArrayList<>();
		// Keeps the input order.
		for (Commission commission : commissions)
			if (GeneralProductHelper.isHiddenFee(commission.getCommissionProperties()))
				result.add(commission);
		return result;
	}

	/**
	 * Комиссия агентства (бонус): свойства комиссии - CommissionProperties
	 */
	protected boolean isCommission(BaseCommission commission) {
		return resolve(commission) instanceof CommissionProperties;
	}

	/**
	 * Технический сбор: свойства комиссии - сбор с признаком технического
	 */
	protected boolean isTechnicalFee(BaseCommission commission) {
		BaseCommissionProperties prop = resolve(commission);
		return prop instanceof FeeProperties && ((FeeProperties) prop).isTechFee();
	}

	private static BaseCommissionProperties resolve(BaseCommission commission) {
		// Null when the commission has no properties reference or it does not resolve.
		EntityContainer<? extends BaseCommissionProperties> ctr = commission.getCommissionProperties() == null ? null
				: EntityStorage.get().resolve(commission.getCommissionProperties());
		return ctr == null ? null : ctr.getEntity();
	}

	/**
	 * Отношения договоров, предшествующие данному
	 */
	protected <T> List<T> getPreviousRelations(List<T> allContractRelations, T contractRelation) {
		// indexOf uses equals. A relation that is not found or is first gives an empty list.
		// Example: [a, b, c] with c gives a new list [a, b], detached from the input.
		int idx = allContractRelations.indexOf(contractRelation);
		return idx <= 0 ? new ArrayList<>() : new ArrayList<>(allContractRelations.subList(0, idx));
	}

	private static BigDecimal round(BigDecimal value, BaseCommissionProperties prop) {
		// NONE returns the value unscaled.
		if (prop.getRoundingMode() == RoundingMode.NONE)
			return value;
		RoundingValue rv = prop.getRoundingValue();
		// V_1 rounds to whole units, V_0_1 to one decimal place, and any other value, null
		// included, to two.
		int scale = rv == RoundingValue.V_1 ? 0 : rv == RoundingValue.V_0_1 ? 1 : 2;
		// UP rounds away from zero; every other mode, null included, rounds half up. Example:
		// 12.345 at one decimal place is 12.3 half up but 12.4 with UP.
		return value.setScale(scale, prop.getRoundingMode() == RoundingMode.UP ? java.math.RoundingMode.UP : java.math.RoundingMode.HALF_UP);
	}

	private static CalculationBasis getCalculationBasis(BaseCommissionProperties prop) {
		// Payment fee properties and any other type have no basis here, so null is passed to
		// getBasis.
		return prop instanceof FeeProperties ? ((FeeProperties) prop).getCalculationBasis()
				: prop instanceof CommissionProperties ? ((CommissionProperties) prop).getCalculationBasis()
				: prop instanceof DiscountProperties ? ((DiscountProperties) prop).getCalculationBasis() : null;
	}

	private static EntityReference<?> getTarget(RuleResultValue value) {
		Object target = value.getTarget();
		// Targets that are not entity references, null included, give null.
		return target instanceof EntityReference ? (EntityReference<?>) target : null;
	}

	@SuppressWarnings("unchecked")
	private static EntityContainer<? extends BaseCommissionProperties> resolve(RuleResultValue value) {
		EntityReference<?> target = getTarget(value);
		// The cast is unchecked. A reference to some other entity type is not caught at this
		// point, only when the resolved entity is used.
		return target == null ? null : EntityStorage.get().resolve((EntityReference<? extends BaseCommissionProperties>) target);
	}
}
