/*
 * Turns the values that commission rules produce for a non-air product into commission lines of
 * one contract relation. Rule actions call the setters, which append to the shared results list
 * and also gather allowed payment types and receipt templates. createCommissions then resolves
 * each result's target to fee, commission or discount properties and keeps those that accept
 * admits for the product's type, route and status. For each kept result, updateCommissionAmount
 * computes the amount, sign, VAT and equivalent, and updateFops finally rebuilds the relation's
 * fee and discount forms of payment. currentRelation is set by createCommissions and read by
 * getCurrency while amounts are computed.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceData;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceDataDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.booking.commission.RouteType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Набор действий правил комиссий для неавиационных продуктов: собирает результаты правил
 * (комиссии, сборы, скидки) и по ним рассчитывает комиссии отношения договора
 */
public class GeneralProductCommissionActionSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Представление продукта для правил комиссий
	 */
	public interface CommissionActionProxy {

		/**
		 * Picks ONE_WAY or ROUND_TRIP when accept checks a fee's route types.
		 */
		boolean isOneWayTicket();

		/**
		 * Lets accept also admit SELL entries while the product status is REFUND.
		 */
		boolean isForcedRefund();

		List<ValidationMessage> getValidationMessages();

		TicketType getTicketType();

		/**
		 * Column key used by setFopCommission to read both FOP matrices.
		 */
		String getTargetType();

		ProductStatus getStatus();

		/**
		 * Multiplier for fixed amounts of calculation type SEGMENT.
		 */
		int getSegmentsCount();

		ProductType getProductType();

		/**
		 * accept admits EXCHANGE entries for a sold product only when this product exists and has
		 * status EXCHANGE.
		 */
		CommissionActionProxy getPreviousProduct();

		CommissionActionProxy getNextProduct();

		BigDecimal getAdditionalFare();

		/**
		 * Row keys of the FOP matrices, tried in iteration order; null makes setFopCommission add
		 * nothing.
		 */
		Set<String> getPaymentTypes();

		Date getIssueDate();

		EntityReference<SalesPoint> getSalesPoint();

		/**
		 * Multiplier for fixed amounts of calculation type SEGMENT_TARIFF.
		 */
		int getSegmentTariffsCount();

		/**
		 * Multiplier for HOTEL_TRAVELLER amounts; implementations that don't override it count one
		 * traveller.
		 */
		default int getTravellersCount() {
			return 1;
		}
	}

	protected final RuleProxy<?, ?> proxy;

	private final BaseProduct product;

	private final CommissionActionProxy cProxy;

	/**
	 * Rule values in the order the actions set them; createCommissions walks them in this order,
	 * so a hidden fee computed earlier is part of the TOTAL basis of a percentage entry that comes
	 * later.
	 */
	private final List<RuleResultValue> results = new ArrayList<>();

	/**
	 * Insertion-ordered set: repeated payment types are kept once, in the order first added.
	 */
	private final Set<PaymentType> allowedPaymentTypes = new LinkedHashSet<>();

	/**
	 * Not serialized, so it is null after deserialization until createCommissions runs again;
	 * getCurrency then returns null for blank codes.
	 */
	private transient GeneralProductContractRelationData currentRelation;

	private final List<EntityReference<TemplateDocument>> receiptTemplates = new ArrayList<>();

	public GeneralProductCommissionActionSet(RuleProxy<?, ?> proxy, BaseProduct product, CommissionActionProxy cProxy) {
		this.proxy = proxy;
		this.product = product;
		this.cProxy = cProxy;
	}

	public BaseProduct getBaseProduct() {
		return product;
	}

	public CommissionActionProxy getCommissionActionProxy() {
		return cProxy;
	}

	/**
	 * Both simple setters append the value unchanged; whether it becomes a fee, commission or
	 * discount is decided later by resolving its target.
	 */
	public void setSimpleCommission(RuleResultValue value) {
		results.add(value);
	}

	public void setSimpleFee(RuleResultValue value) {
		results.add(value);
	}

	/**
	 * Комиссия по формам оплаты: значения матрицы (тип оплаты x тип цели) для первого типа оплаты
	 * продукта, для которого задано значение
	 */
	public void setFopCommission(RuleResultValue value) {
		// Expects at least two matrices: index 0 holds amounts and index 1 holds currency codes,
		// each keyed by payment type and then target type.
		if (value.getFopValues() == null || value.getFopValues().length < 2 || cProxy.getPaymentTypes() == null)
			return;
		Object[] values = value.getFopValues();
		for (String paymentType : cProxy.getPaymentTypes()) {
			// Example: payment types CARD then CASH, target TICKET; if the CARD row has no number
			// for TICKET but the CASH row has 5, one result of 5 is added with the currency from
			// the CASH/TICKET cell, and the loop ends.
			Object amount = cell(values[0], paymentType, cProxy.getTargetType());
			if (amount instanceof Number) {
				RuleResultValue res = new RuleResultValue();
				res.setTarget(value.getTarget());
				res.setValue(((Number) amount).doubleValue());
				Object currency = cell(values[1], paymentType, cProxy.getTargetType());
				// A missing currency cell leaves the code null rather than the text "null".
				res.setCurrencyCode(currency == null ? null : currency.toString());
				results.add(res);
				return;
			}
		}
	}

	/**
	 * Reads matrix[row][column]; returns null unless the matrix and the selected row are both
	 * Maps, so malformed rule data yields no value instead of an exception.
	 */
	@SuppressWarnings("rawtypes")
	private static Object cell(Object matrix, String row, String column) {
		if (!(matrix instanceof java.util.Map))
			return null;
		Object line = ((java.util.Map) matrix).get(row);
		return line instanceof java.util.Map ? ((java.util.Map) line).get(column) : null;
	}

	public void setAllowedPaymentTypes(Collection<?> value) {
		// Accepts enum constants or their names; nulls and blank strings are skipped, and a name
		// that is not a PaymentType constant makes Enum.valueOf throw IllegalArgumentException.
		// Calls add to the set without clearing it.
		for (Object item : value) {
			if (item instanceof PaymentType)
				allowedPaymentTypes.add((PaymentType) item);
			else if (item != null && !TextUtil.isBlank(item.toString()))
				allowedPaymentTypes.add(PaymentType.valueOf(item.toString()));
		}
	}

	public Set<PaymentType> getAllowedPaymentTypes() {
		return allowedPaymentTypes;
	}

	/**
	 * The templates of the receipts of the product that the rules name.
	 */
	public List<EntityReference<TemplateDocument>> getReceiptTemplates() {
		return receiptTemplates;
	}

	/**
	 * Replaces the contents but keeps the same list object, so a list obtained earlier from
	 * getReceiptTemplates sees the new templates.
	 */
	public void setReceiptTemplates(Collection<EntityReference<TemplateDocument>> value) {
		receiptTemplates.clear();
		receiptTemplates.addAll(value);
	}

	/**
	 * Live list: changes made by the caller affect what createCommissions processes.
	 */
	public List<RuleResultValue> getResults() {
		return results;
	}

	/**
	 * Есть ли среди результатов правил комиссии для операции возврата
	 */
	public boolean hasRefundCommissions() {
		// Targets that don't resolve are skipped; the product type, route and status filters of
		// accept are not applied here.
		for (RuleResultValue value : results) {
			EntityContainer<? extends BaseCommissionProperties> ctr = resolve(value);
			if (ctr != null && getOperation(ctr.getEntity()) == Operation.REFUND)
				return true;
		}
		return false;
	}

	public List<GeneralProductCommission> createCommissions(GeneralProductContractRelationData contractRelation,
			List<GeneralProductContractRelationData> allContractRelations,
			List<GeneralProductContractRelationData> previousProductContractRelations, boolean separateSupplierFees,
			ExchangeRateData rateData, Collection<ValidationMessage> messages) throws Exception {
		// Same as the full overload with translateSupplierFees false.
		return createCommissions(contractRelation, allContractRelations, previousProductContractRelations, false, separateSupplierFees, rateData, messages);
	}

	public List<GeneralProductCommission> createCommissions(GeneralProductContractRelationData contractRelation,
			List<GeneralProductContractRelationData> allContractRelations,
			List<GeneralProductContractRelationData> previousProductContractRelations, boolean translateSupplierFees,
			boolean separateSupplierFees, ExchangeRateData rateData, Collection<ValidationMessage> messages) throws Exception {
		// Set first because getCurrency, reached from updateCommissionAmount, resolves blank or
		// "%" currency codes to this relation's currency.
		currentRelation = contractRelation;
		List<GeneralProductCommission> result = new ArrayList<>();
		// Grows during the loop and is passed to each later entry, so hidden fees feed the basis
		// of percentages computed after them.
		List<GeneralProductCommission> hiddenFees = new ArrayList<>();
		boolean refunded = cProxy.getStatus() == ProductStatus.REFUND;
		for (RuleResultValue value : results) {
			EntityContainer<? extends BaseCommissionProperties> ctr = resolve(value);
			// Unresolvable targets and entries rejected by accept produce no commission.
			if (ctr == null || !accept(ctr.getEntity()))
				continue;
			GeneralProductCommission commission = new GeneralProductCommission();
			if (!updateCommissionAmount(commission, value, contractRelation, previousProductContractRelations, hiddenFees, refunded, messages))
				continue;
			result.add(commission);
			if (GeneralProductHelper.isHiddenFee(commission.getCommissionProperties()))
				hiddenFees.add(commission);
		}
		// The new commissions must be on the relation before updateFops, which keeps old forms of
		// payment only if the relation still holds all their commissions.
		contractRelation.getCommissions().addAll(result);
		updateFops(contractRelation, result);
		return result;
	}

	/**
	 * Формы оплаты сборов и скидок отношения взамен рассчитанных ранее: одна на сборы (кроме скрытых),
	 * одна на скидки (с обратным знаком), тем же типом оплаты и плательщиком, что и первая сервисная
	 */
	private void updateFops(GeneralProductContractRelationData relation, List<GeneralProductCommission> commissions) {
		// Drops each non-service form of payment that refers to a commission the relation no
		// longer holds; service forms and forms with an empty commission list stay.
		relation.getFops().removeIf(fop -> !GeneralProductHelper.isServiceFop(fop) && !relation.getCommissions().containsAll(fop.getCommissions()));
		// The first service form of payment supplies type, payer and operation date for the new
		// forms.
		GeneralProductFop service = relation.getFops().stream().filter(GeneralProductHelper::isServiceFop).findFirst().orElse(null);
		List<GeneralProductCommission> fees = new ArrayList<>();
		List<GeneralProductCommission> discounts = new ArrayList<>();
		for (GeneralProductCommission item : commissions) {
			Class<?> type = item.getCommissionProperties() == null ? null : item.getCommissionProperties().getType();
			// Only entries with an equivalent amount are summed; hidden fees and entries of
			// CommissionProperties type join neither list.
			if (item.getEquivalentAmount() != null && FeeProperties.class.equals(type) && !GeneralProductHelper.isHiddenFee(item.getCommissionProperties()))
				fees.add(item);
			else if (item.getEquivalentAmount() != null && DiscountProperties.class.equals(type))
				discounts.add(item);
		}
		// Fees are handled before discounts; a list whose total is zero, for example fees of 100
		// and -100, creates no form of payment.
		for (List<GeneralProductCommission> list : List.of(fees, discounts)) {
			BigDecimal total = list.stream().map(GeneralProductCommission::getEquivalentAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			if (total.signum() == 0)
				continue;
			GeneralProductFop fop = new GeneralProductFop();
			// Falls back to CASH when there is no service form of payment or its type is null.
			fop.setType(service == null || service.getType() == null ? PaymentType.CASH : service.getType());
			fop.setPayer(service == null ? null : service.getPayer());
			fop.setOperationDate(service == null ? null : service.getOperationDate());
			// The identity check selects the discount list, whose total is stored negated:
			// discounts of 30 give a form of payment of -30.
			fop.setEquivalentAmount(list == discounts ? total.negate() : total);
			fop.getCommissions().addAll(list);
			relation.getFops().add(fop);
		}
	}

	/**
	 * Рассчитывает сумму комиссии по значению правила; false - комиссия не начисляется
	 */
	protected boolean updateCommissionAmount(GeneralProductCommission result, RuleResultValue value, GeneralProductContractRelationData relation,
			List<GeneralProductContractRelationData> previousProductContractRelations, List<GeneralProductCommission> hiddenFees,
			boolean refunded, Collection<ValidationMessage> messages) throws Exception {
		EntityContainer<? extends BaseCommissionProperties> ctr = resolve(value);
		if (ctr == null)
			return false;
		BaseCommissionProperties prop = ctr.getEntity();
		ContractType contractType = GeneralProductHelper.getContractType(relation.getDescription());
		result.setCommissionProperties(ctr.toReference());
		result.setContractType(contractType);
		Money money = new Money();
		BigDecimal basis = null;
		// A percentage applies when the properties say so or the rule currency is "%". Example:
		// basis 1000 and value 5 give 1000 × 5 / 100 = 50, then rounded by the properties; the
		// rate 5 is stored as well.
		if (prop.isRate() || "%".equals(value.getCurrencyCode())) {
			basis = getBasis(getCalculationBasis(prop), relation, previousProductContractRelations, product, hiddenFees);
			result.setRate(value.getValue());
			// Dividing by 100 always terminates, so the exact BigDecimal.divide cannot throw here;
			// the scale is set only by round.
			money.setValue(round(basis.multiply(BigDecimal.valueOf(value.getValue())).divide(BigDecimal.valueOf(100)), prop));
			money.setCurrency(GeneralProductHelper.getCurrency(relation));
		} else {
			// Fixed amounts are multiplied by the count the calculation type selects and are not
			// rounded. Example: 200 per segment on 3 segments gives 600.
			money.setValue(BigDecimal.valueOf(value.getValue()).multiply(BigDecimal.valueOf(getMultiplier(getCalculationType(prop)))));
			money.setCurrency(getCurrency(value.getCurrencyCode(), messages));
		}
		result.setAmount(money);
		// Sign handling depends on the kind of properties; properties of any other type keep their
		// sign.
		if (prop instanceof FeeProperties)
			fixFeeRate(result, (FeeProperties) prop);
		else if (prop instanceof CommissionProperties)
			fixCommissionRate(result, (CommissionProperties) prop);
		else if (prop instanceof DiscountProperties)
			fixDiscountRate(result, (DiscountProperties) prop);
		// VAT is added after the sign flip, so a refund fee of -100 with a 20% rate not included
		// becomes -120.
		updateAmountWithVatRate(result, prop);
		updateEquivalentAmount(result, hiddenFees, basis, relation, previousProductContractRelations, refunded, messages);
		return true;
	}

	/**
	 * A list of product types applies only to fees and commissions, and an empty or null list
	 * admits any product type.
	 */
	protected boolean accept(BaseCommissionProperties prop) {
		List<ProductType> productTypes = prop instanceof FeeProperties ? ((FeeProperties) prop).getProductTypes()
				: prop instanceof CommissionProperties ? ((CommissionProperties) prop).getProductTypes() : null;
		if (productTypes != null && !productTypes.isEmpty() && !productTypes.contains(cProxy.getProductType()))
			return false;
		// A fee with route types admits only the route type matching the product's one-way flag.
		if (prop instanceof FeeProperties && !((FeeProperties) prop).getRouteTypes().isEmpty()
				&& !((FeeProperties) prop).getRouteTypes().contains(cProxy.isOneWayTicket() ? RouteType.ONE_WAY : RouteType.ROUND_TRIP))
			return false;
		Operation operation = getOperation(prop);
		ProductStatus status = cProxy.getStatus();
		// Properties without an operation are accepted whatever the status; a product without a
		// status accepts none that have one.
		if (operation == null || status == null)
			return operation == null;
		switch (status) {
		case BOOKING:
			return operation == Operation.SELL;
		case SELL:
			// && binds tighter than ||, so EXCHANGE entries need a previous product in EXCHANGE
			// status while SELL entries always pass.
			return operation == Operation.SELL || operation == Operation.EXCHANGE && cProxy.getPreviousProduct() != null
					&& cProxy.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE;
		case REFUND:
			// Forced refunds also admit SELL entries, which keep their sign because negateRefund
			// only flips REFUND entries.
			return operation == Operation.REFUND || cProxy.isForcedRefund() && operation == Operation.SELL;
		case VOID:
			return operation == Operation.VOID;
		case VOID_BOOKING:
			return operation == Operation.VOID_BOOKING;
		default:
			return false;
		}
	}

	/**
	 * The three per-kind hooks are protected so subclasses can adjust the result; here each only
	 * flips refund signs.
	 */
	protected void fixFeeRate(GeneralProductCommission commission, FeeProperties feeProp) {
		negateRefund(commission, feeProp.getOperation());
	}

	protected void fixCommissionRate(GeneralProductCommission commission, CommissionProperties commProp) {
		negateRefund(commission, commProp.getOperation());
	}

	protected void fixDiscountRate(GeneralProductCommission commission, DiscountProperties discProp) {
		negateRefund(commission, discProp.getOperation());
	}

	/**
	 * Суммы возвратных позиций возврата хранятся с обратным знаком
	 */
	private void negateRefund(GeneralProductCommission commission, Operation operation) {
		// Flips only when both the product status and the entry's operation are REFUND. Example:
		// rate 5 and amount 50 become -5 and -50.
		if (cProxy.getStatus() != ProductStatus.REFUND || operation != Operation.REFUND)
			return;
		if (commission.getRate() != null)
			commission.setRate(-commission.getRate());
		if (commission.getAmount() != null && commission.getAmount().getValue() != null)
			commission.getAmount().setValue(commission.getAmount().getValue().negate());
	}

	/**
	 * Ставка НДС внешнего сбора; сумма сбора без НДС увеличивается на НДС
	 */
	protected void updateAmountWithVatRate(GeneralProductCommission commission, BaseCommissionProperties properties) {
		if (!(properties instanceof FeeProperties) || commission.getAmount() == null || commission.getAmount().getValue() == null)
			return;
		FeeProperties feeProperties = (FeeProperties) properties;
		// External fees take the rate from their properties; other fees keep whatever rate the
		// commission already carries.
		Double vatRate = feeProperties.isExternalFee() ? feeProperties.getExternalFeeVatRate() : commission.getVatRate();
		commission.setVatRate(vatRate);
		// Gross-up to include VAT: 100 at rate 20 becomes 100 + 20.00 = 120.00; only the added
		// part is scaled to two decimals with HALF_UP.
		if (feeProperties.isVatNotIncluded() && vatRate != null) {
			BigDecimal value = commission.getAmount().getValue();
			commission.getAmount().setValue(value.add(value.multiply(BigDecimal.valueOf(vatRate)).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP)));
		}
	}

	/**
	 * Эквивалент суммы в валюте договора; сумма в другой валюте эквивалента не получает
	 */
	protected void updateEquivalentAmount(GeneralProductCommission commission, List<GeneralProductCommission> hiddenFees, BigDecimal basis,
			GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> previousProductContractRelations,
			boolean refunded, Collection<ValidationMessage> messages) {
		Money amount = commission.getAmount();
		if (amount == null || amount.getValue() == null)
			return;
		String contractCurrency = GeneralProductHelper.getCurrency(relation);
		// The equivalent is the amount itself when either currency is unknown or both match;
		// otherwise it is null, and updateFops and the hidden-fee sum in getBasis then leave this
		// entry out.
		BigDecimal value = amount.getCurrency() == null || contractCurrency == null || amount.getCurrency().equals(contractCurrency) ? amount.getValue() : null;
		commission.setEquivalentAmount(value);
		commission.setContractEquivalentAmount(value);
	}

	/**
	 * Код валюты значения правила; пустой - валюта текущего отношения договора
	 */
	protected String getCurrency(String currencyCode, Collection<ValidationMessage> messages) {
		// Returns null for blank or "%" codes when no relation has been set yet.
		if (TextUtil.isBlank(currencyCode) || "%".equals(currencyCode))
			return currentRelation == null ? null : GeneralProductHelper.getCurrency(currentRelation);
		return currencyCode;
	}

	/**
	 * База расчёта процентной комиссии по данным отношения договора
	 */
	public static BigDecimal getBasis(CalculationBasis basis, GeneralProductContractRelationData contractRelation,
			List<GeneralProductContractRelationData> previousProductContractRelations, BaseProduct product,
			Collection<GeneralProductCommission> hiddenFees) {
		// PAYMENT_SUM_TO_SUPPLIER uses the service payment price and needs no detalization; every
		// other basis is zero without a detalization.
		ContractRelationServiceData serviceData = contractRelation == null ? null : contractRelation.getServiceData();
		ContractRelationServiceDataDetalization detalization = serviceData == null ? null : serviceData.getDetalization();
		if (basis == CalculationBasis.PAYMENT_SUM_TO_SUPPLIER)
			return serviceData == null || serviceData.getPaymentPrice() == null ? BigDecimal.ZERO : serviceData.getPaymentPrice();
		if (detalization == null)
			return BigDecimal.ZERO;
		BigDecimal fare = nz(detalization.getFare());
		BigDecimal taxes = BigDecimal.ZERO;
		// Taxes and hidden fees with missing amounts count as zero.
		for (SimpleTax tax : detalization.getTaxes())
			taxes = taxes.add(nz(tax.getAmount()));
		BigDecimal hidden = BigDecimal.ZERO;
		if (hiddenFees != null)
			for (GeneralProductCommission fee : hiddenFees)
				hidden = hidden.add(nz(fee.getEquivalentAmount()));
		BigDecimal penalty = nz(detalization.getPenalty());
		// A null basis is treated as TOTAL, and the default branch also covers TOTAL. Example:
		// fare 1000, taxes 200 + 50, hidden fee 30, penalty 100 give TOTAL 1280, TOTAL_AND_PENALTY
		// 1380, FARE_AND_PENALTY 1100.
		switch (basis == null ? CalculationBasis.TOTAL : basis) {
		case FARE:
			return fare;
		case FARE_AND_PENALTY:
			return fare.add(penalty);
		case PENALTY:
			return penalty;
		case TAXES:
			return taxes;
		case TOTAL_AND_PENALTY:
			return fare.add(taxes).add(hidden).add(penalty);
		default:
			return fare.add(taxes).add(hidden);
		}
	}

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * Any other or null calculation type multiplies by 1.
	 */
	private int getMultiplier(CalculationType type) {
		if (type == CalculationType.SEGMENT)
			return cProxy.getSegmentsCount();
		if (type == CalculationType.SEGMENT_TARIFF)
			return cProxy.getSegmentTariffsCount();
		if (type == CalculationType.HOTEL_TRAVELLER)
			return cProxy.getTravellersCount();
		return 1;
	}

	/**
	 * Scale is 0 for V_1, 1 for V_0_1 and 2 otherwise, including null. NONE leaves the value as it
	 * is; UP rounds away from zero, and any other mode, including null, uses HALF_UP. Example:
	 * 12.345 at V_0_1 gives 12.3 with HALF_UP and 12.4 with UP.
	 */
	private static BigDecimal round(BigDecimal value, BaseCommissionProperties prop) {
		RoundingValue rv = prop.getRoundingValue();
		int scale = rv == RoundingValue.V_1 ? 0 : rv == RoundingValue.V_0_1 ? 1 : 2;
		RoundingMode mode = prop.getRoundingMode();
		if (mode == RoundingMode.NONE)
			return value;
		return value.setScale(scale, mode == RoundingMode.UP ? java.math.RoundingMode.UP : java.math.RoundingMode.HALF_UP);
	}

	private static CalculationBasis getCalculationBasis(BaseCommissionProperties prop) {
		return prop instanceof FeeProperties ? ((FeeProperties) prop).getCalculationBasis()
				: prop instanceof CommissionProperties ? ((CommissionProperties) prop).getCalculationBasis()
				: prop instanceof DiscountProperties ? ((DiscountProperties) prop).getCalculationBasis() : null;
	}

	private static CalculationType getCalculationType(BaseCommissionProperties prop) {
		return prop instanceof FeeProperties ? ((FeeProperties) prop).getCalculationType()
				: prop instanceof CommissionProperties ? ((CommissionProperties) prop).getCalculationType()
				: prop instanceof DiscountProperties ? ((DiscountProperties) prop).getCalculationType() : null;
	}

	/**
	 * Returns null for properties of any other type, which accept then treats as having no
	 * operation.
	 */
	private static Operation getOperation(BaseCommissionProperties prop) {
		return prop instanceof FeeProperties ? ((FeeProperties) prop).getOperation()
				: prop instanceof CommissionProperties ? ((CommissionProperties) prop).getOperation()
				: prop instanceof DiscountProperties ? ((DiscountProperties) prop).getOperation() : null;
	}

	/**
	 * Only EntityReference targets are resolved, through the shared EntityStorage; anything else
	 * yields null, and every caller skips null.
	 */
	@SuppressWarnings("unchecked")
	private static EntityContainer<? extends BaseCommissionProperties> resolve(RuleResultValue value) {
		Object target = value.getTarget();
		if (!(target instanceof EntityReference))
			return null;
		return EntityStorage.get().resolve((EntityReference<? extends BaseCommissionProperties>) target);
	}
}
