/*
 * Builds the report rows for a finance document: each merged billing item becomes one map of named
 * values, and the map is appended to the data source list taken from the message context. process
 * reads the document, locale and VAT flags from the context, returns early for cash orders,
 * collects the customer's named cost code properties and asks the finance helper for merged
 * billing items. fillData then resolves each item's shipment, product and payment components, and
 * writes product, booking file, cost code and amount fields. It divides amounts by a unit count
 * and flips their sign when the document asks for inverted signs. A counter passed into every call
 * numbers the rows in order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class FinanceDocumentsRenderFillDataSourceCommonProcessor extends BaseProcessor {

	/**
	 * Keys of the record map that fillData builds for each merged billing item. A key is written
	 * only when its value is computed, so some rows lack some keys.
	 */
	private static final String FIELD_BILLING_ITEM_NUMBER = "NUMBER";
	private static final String FIELD_BILLING_ITEM_NAME = "NAME";
	private static final String FIELD_BILLING_ITEM_COUNT = "COUNT";
    private static final String FIELD_BILLING_ITEM_QUANTITY = "QUANTITY";
	private static final String FIELD_BILLING_ITEM_VAT = "VAT";
	private static final String FIELD_BILLING_ITEM_VAT_AMOUNT = "VAT_AMOUNT";
	private static final String FIELD_BILLING_ITEM_VAT_WITHOUT_FEES = "VAT_WITHOUT_FEES";
    private static final String FIELD_BILLING_ITEM_FIRST_PRODUCT_VAT = "FIRST_PRODUCT_VAT";
    private static final String FIELD_BILLING_ITEM_FIRST_PRODUCT_MAX_VAT_PERCENT = "FIRST_PRODUCT_MAX_VAT_PERCENT";
	private static final String FIELD_BILLING_ITEM_VAT_PERCENT = "VAT_PERCENT";
	private static final String FIELD_BILLING_ITEM_MAX_VAT_PERCENT = "MAX_VAT_PERCENT";
	private static final String FIELD_BILLING_ITEM_TOTAL = "TOTAL";
	private static final String FIELD_BILLING_ITEM_TOTAL_AMOUNT = "TOTAL_AMOUNT";
	private static final String FIELD_BILLING_ITEM_TOTAL_WITHOUT_FEES = "TOTAL_WITHOUT_FEES";
    private static final String FIELD_BILLING_ITEM_FIRST_PRODUCT_TOTAL = "FIRST_PRODUCT_TOTAL";
	private static final String FIELD_BILLING_ITEM_FEE_TOTAL = "FEE_TOTAL";
	private static final String FIELD_BILLING_ITEM_FEE_VAT = "FEE_VAT";
	private static final String FIELD_BILLING_ITEM_IS_SERVICE = "IS_SERVICE";
	private static final String FIELD_IS_OWN_FEES = "IS_OWN_FEES";
	private static final String FIELD_BILLING_ITEM_IS_VAT = "IS_VAT";
	private static final String FIELD_BILLING_ITEM_IS_REFUND = "IS_REFUND";
	private static final String FIELD_BILLING_ITEM_IS_PENALTY = "IS_PENALTY";
	private static final String FIELD_BILLING_ITEM_ISSUE_DATE = "ISSUE_DATE";
	private static final String FIELD_SHIPMENT_NUMBER = "SHIPMENT_NUMBER";
	private static final String FIELD_SHIPMENT_DATE = "SHIPMENT_DATE";
	private static final String FIELD_COST_CODES = "COST_CODES";
	private static final String FIELD_PRODUCT_COST_CODES_MAP = "PRODUCT_COST_CODES_MAP";
    private static final String IS_HOTEL_PRODUCT = "IS_HOTEL_PRODUCT";

    /**
     * Further record keys for booking file, product date, penalty and equivalent fare values; they
     * are filled only when the billing item resolves to a product.
     */
    private static final String BOOKING_FILE_NUMBER = "BOOKING_FILE_NUMBER";
    private static final String BOOKING_FILE_CREATE_DATE = "BOOKING_FILE_CREATE_DATE";
    private static final String FIELD_PRODUCT_START_DATE = "PRODUCT_START_DATE";
    private static final String FIELD_PRODUCT_END_DATE = "PRODUCT_END_DATE";
	private static final String FIELD_PRODUCT_PENALTY = "PRODUCT_PENALTY";
	private static final String FIELD_PRODUCT_EQUIVALENT_FARE_AMOUNT = "PRODUCT_EQUIVALENT_FARE_AMOUNT";
	private static final String FIELD_PRODUCT_EQUIVALENT_TAXES_AMOUNT = "PRODUCT_EQUIVALENT_TAXES_AMOUNT";
	private static final String FIELD_FIRST_PRODUCT_EQUIVALENT_FARE_AMOUNT = "FIRST_PRODUCT_EQUIVALENT_FARE_AMOUNT";
	private static final String FIELD_FIRST_PRODUCT_EQUIVALENT_TAXES_AMOUNT = "FIRST_PRODUCT_EQUIVALENT_TAXES_AMOUNT";
	private static final String FIELD_FIRST_PRODUCT_HIDDEN_FEES_AMOUNT = "FIRST_PRODUCT_HIDDEN_FEES_AMOUNT";

    /**
     * Cash orders get no rows. Every other document gets exactly one record per merged billing
     * item, in the order the helper returns the items. All mandatory context objects are read
     * before the cash order check.
     */
    @Override
    public void process(MessageContext context) throws Exception {
		EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<FinanceDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
		FinanceDocument document = documentContainer.getEntity();
		List<Map<String, ?>> dataSource = context.getMandatoryObject(IBusFinanceContextKeys.DATA_SOURCE);
		Locale locale = context.getMandatoryObject(IBusFinanceContextKeys.LOCALE);
		Boolean hasColumnVatRate = context.getMandatoryObject(IBusFinanceContextKeys.HAS_COLUMN_VAT_RATE);
		Boolean noPenaltyVat = context.getMandatoryObject(IBusFinanceContextKeys.NO_PENALTY_VAT);
		if (document.getType() == FinanceDocumentType.CASH_ORDER) {
			return;
		}
		// Customer cost code properties are loaded once here and reused for every row's cost code
		// fields.
		List<CostCodeProperties> customerCostCodeProperties = getCustomerCostCodeProperties(document, storageContext);
		Collection<FinanceDocumentsIbusHelper.MergedBillingItem> mergedBillingItems = FinanceDocumentsIbusHelper.prepareBillingItems(document, hasColumnVatRate, noPenaltyVat, locale, storageContext);
		// The counter is shared across all fillData calls, so NUMBER runs 1, 2, 3 over the rows of
		// this document.
		AtomicInteger count = new AtomicInteger();
		for (FinanceDocumentsIbusHelper.MergedBillingItem mergedBillingItem : mergedBillingItems) {
			fillData(count, storageContext, document, dataSource, hasColumnVatRate, customerCostCodeProperties, mergedBillingItem);
		}
    }

	/**
	 * Builds one record. First it sets flags from the item's payment components. Then it adds
	 * product fields when a product resolves, derives the hotel quantity, and finally writes the
	 * amounts, scaled by size or quantity and by the sign coefficient.
	 */
	private void fillData(AtomicInteger count,
						  EntityStorageContext storageContext,
						  FinanceDocument document,
						  List<Map<String, ?>> dataSource,
						  Boolean hasColumnVatRate,
						  List<CostCodeProperties> customerCostCodeProperties,
						  FinanceDocumentsIbusHelper.MergedBillingItem mergedBillingItem) {
		Map<String, Object> record = new HashMap<>();
		BillingItem billingItem = mergedBillingItem.getMergedBillingItem();
		boolean isInvertSign = document.isInvertSign();
		// The shipment may be missing or unresolved; it is then null and the shipment number and
		// date keys are left out.
		Shipment shipment = Optional.ofNullable(EntityStorageHelper.resolve(billingItem.getShipment(), storageContext)).map(EntityContainer::getEntity).orElse(null);
		BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
		// Starts from the document-level VAT column flag. When a product exists, it is narrowed
		// further by the product handler's per-item decision.
		boolean vat = hasColumnVatRate;
		// size stays 1, so dividing by it only sets the scale to 4 places. For example, 1500
		// becomes 1500.0000.
		int size = 1;
        // Number of nights used as the quantity for hotel rows. It stays 1 unless a first room
        // yields a non-zero night count.
        int hotelSize = 1;
		boolean isProduct = false;
		boolean isOwnFees = false;
		// Component references are grouped by booking file uid so that each booking file is loaded
		// once and then searched for its nested components.
		Map<String, List<NestedEntityReference<BookingFile, FopComponent>>> groupedFopComponents = billingItem.getFopComponents().stream()
				.collect(Collectors.groupingBy(EntityReference::getUid));
		for (Map.Entry<String, List<NestedEntityReference<BookingFile, FopComponent>>> bfGroup : groupedFopComponents.entrySet()) {
			EntityContainer<BookingFile> bookingFile = EntityStorage.get().load(BookingFile.class, bfGroup.getKey());
			if (bookingFile != null) {
				for (NestedEntityReference<BookingFile, FopComponent> fopComponentRef : bfGroup.getValue()) {
					FopComponent fopComponent = EntityStorageHelper.findNestedEntity(bookingFile.getEntity(), fopComponentRef);
					if (fopComponent != null) {
						if (fopComponent.getType() == FopComponentType.PRODUCT) {
							isProduct = true;
						}
						if(fopComponent.getType() == FopComponentType.OWN_FEES) {
							isOwnFees = true;
						}
					}
					// Once both flags are set, the break leaves only the inner loop; later booking
					// file groups are still loaded but cannot change the flags.
					if (isProduct && isOwnFees) {
						break;
					}
				}
			}
		}

		record.put(FIELD_IS_OWN_FEES, isOwnFees);

		boolean isHotelProduct = false;
        if (product != null) {
			ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
			// Refund status controls IS_REFUND and whether the issue date is later replaced by the
			// first product's date.
			boolean refundProduct = ProductStatus.REFUND == productHandler.getStatus(product);
			record.put(FIELD_BILLING_ITEM_IS_REFUND, refundProduct);
			record.put(FIELD_BILLING_ITEM_ISSUE_DATE, productHandler.findIssueDate(product));
            vat = hasColumnVatRate
                    && productHandler.isVatIncludeBillingItem(
                            product,
                            document.getVatViewMode(),
                            billingItem);
            // A product with a predecessor is part of a chain, for example an exchange or refund.
            // The loop follows getPreviousProduct until it returns null, so the FIRST_PRODUCT
            // fields describe the chain's origin.
            BaseProduct firstProduct = productHandler.getPreviousProduct(product);
            if (firstProduct != null) {
                // walk back to the very first product of the chain
                while (productHandler.getPreviousProduct(firstProduct) != null) {
                    firstProduct = productHandler.getPreviousProduct(firstProduct);
                }
                // The origin's client-contract price supplies FIRST_PRODUCT_TOTAL and
                // FIRST_PRODUCT_VAT regardless of this item's own amount.
                VatAmount firstProductPrice = GeneralProductHelper.calculateProductPrice(firstProduct, ContractType.CLIENT);
                record.put(FIELD_BILLING_ITEM_FIRST_PRODUCT_TOTAL, firstProductPrice.getTotal());
                record.put(FIELD_BILLING_ITEM_FIRST_PRODUCT_VAT, firstProductPrice.getVatAmount());
				record.put(FIELD_BILLING_ITEM_FIRST_PRODUCT_MAX_VAT_PERCENT, getMaxVatPercent(firstProduct));
				// For a refund, the issue date shown is the origin product's issue date,
				// overwriting the value written above.
				if (refundProduct) {
					record.put(FIELD_BILLING_ITEM_ISSUE_DATE, productHandler.findIssueDate(firstProduct));
				}
				record.put(FIELD_FIRST_PRODUCT_EQUIVALENT_FARE_AMOUNT, productHandler.getEquivalentFare(firstProduct));
				if (firstProduct instanceof Product) {
					record.put(FIELD_FIRST_PRODUCT_EQUIVALENT_TAXES_AMOUNT,
							AirProductTaxHelper.getEquivalentTaxesAmount((Product) firstProduct));
				}
				ProductStatus productStatus = productHandler.getStatus(firstProduct);
				// Hidden fees are computed only when the origin is not in a void status. For a
				// refund or exchange origin the sum is negated; for example, commissions worth 200
				// give -200.
				if(!ProductStatusHandler.getAllVoidStatuses().contains(productStatus)) {
					Collection<GeneralProductCommission> commissions = GeneralProductHelper.filterCommissions(
							GeneralProductHelper.getClientCommissions(firstProduct),
							GeneralProductHelper.feePropertyTypes,
							null,
							GeneralProductHelper.hiddenCommissionCategories);
					boolean negate = productStatus == ProductStatus.REFUND || productStatus == ProductStatus.EXCHANGE;
					BigDecimal value = GeneralProductHelper.calculateCommissionsEquivalentValue(commissions);
					record.put(FIELD_FIRST_PRODUCT_HIDDEN_FEES_AMOUNT, negate ? value.negate() : value);
				}
            }
			record.put(FIELD_BILLING_ITEM_MAX_VAT_PERCENT, getMaxVatPercent(product));
			record.put(FIELD_PRODUCT_PENALTY, productHandler.getPenalty(product));
			record.put(FIELD_PRODUCT_EQUIVALENT_FARE_AMOUNT, productHandler.getEquivalentFare(product));
			if (product instanceof Product) {
				record.put(FIELD_PRODUCT_EQUIVALENT_TAXES_AMOUNT,
						AirProductTaxHelper.getEquivalentTaxesAmount((Product) product));
			}
            // A row counts as a hotel row only when one of its payment components has type
            // PRODUCT. The nights of the first room become the quantity; for example, if
            // calculateNights returns 3, quantity is 3.
            if (isProduct && product instanceof HotelProduct) {
                isHotelProduct = true;
                List<Room> rooms = ((HotelProduct) product).getRooms();
                if (CollectionUtil.isNotEmpty(rooms)) {
                    Room room = rooms.get(0);
                    int nights = HotelProductHelper.calculateNights(room.getCheckInDate(), room.getCheckOutDate());
                    if (nights != 0) {
                        hotelSize = nights;
                    }
                }
				DictionaryReference<CurrencyInfo> currency = null;
                EntityContainer<Shipment> shipmentCtr = EntityStorage.get().resolve(billingItem.getShipment());
                if (shipmentCtr != null) {
					currency = shipmentCtr.getEntity().getCurrency();
				}
				// The shipment's currency is preferred. Otherwise the equivalent-currency
				// preference is used, with "RUB" passed as its default.
				String currencyCode = currency != null ? currency.getCode() : DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB");
				// Sums the cancellation penalty amounts whose currency matches, or is unset; this
				// yields null when there are none.
				BigDecimal penaltyAmount = ((HotelProduct) product).getCancellationCharges().stream()
						.filter(item -> item.getPenalty() != null)
						.map(item -> item.getPenalty().getMoney())
						.filter(Objects::nonNull)
						.filter(item -> currencyCode.equals(item.getCurrency()) || item.getCurrency() == null)
						.map(Money::getValue)
						.reduce((left, right) -> MiscUtil.sum(left, right))
						.orElse(null);
                List<FopComponent> fopComponents = product.getFopDetalizations().values().stream()
                        .flatMap(item -> item.getComponents().stream()).collect(Collectors.toList());
                BigDecimal totalProductFopAmount = fopComponents.stream()
						.filter(item -> FopComponentType.PRODUCT.equals(item.getType()))
						.map(FopComponent::getAmount)
						.reduce((left, right) -> MiscUtil.sum(left, right))
						.orElse(null);
				// When no PENALTY component exists and the penalty sum equals the PRODUCT
				// component total, the row is treated as non-hotel again. Quantity then falls back
				// to size, so a charge consisting only of a penalty is not split per night.
				if (fopComponents.stream().noneMatch(item -> FopComponentType.PENALTY.equals(item.getType())) &&
						MiscUtil.compare(penaltyAmount, totalProductFopAmount) == 0) {
                    isHotelProduct = false;
                }
            }
			// Assumes the product's reservation and booking file are present; both are
			// dereferenced without a null check.
			record.put(BOOKING_FILE_NUMBER, product.getReservation().getBookingFile().getNumber());
			record.put(BOOKING_FILE_CREATE_DATE, product.getReservation().getBookingFile().getCreateDate());
			record.put(FIELD_PRODUCT_START_DATE, productHandler.getFirstStartDate(product));
			record.put(FIELD_PRODUCT_END_DATE, productHandler.getLastEndDate(product));
			record.put(FIELD_COST_CODES, getCostCodes(product, customerCostCodeProperties));
			record.put(FIELD_PRODUCT_COST_CODES_MAP, getProductCostCodes(product, customerCostCodeProperties));
        }
		// Collects the MCO category of every distinct product behind the merged item's parts;
		// unresolved product references are dropped.
		Set<MCOCategory> categories = mergedBillingItem.getBillingItems().stream()
				.map(BillingItem::getProduct)
				.filter(Objects::nonNull)
				.distinct()
				.map(item -> EntityStorageHelper.resolve(item, storageContext))
				.filter(Objects::nonNull)
				.map(bp -> ProductHandler.of(bp).getMCOCategory(bp))
				.collect(Collectors.toSet());
		// Penalty is true only when the set holds exactly one category and that category is
		// PENALTY. Mixed or empty sets give false.
		record.put(FIELD_BILLING_ITEM_IS_PENALTY, categories.size() == 1 && categories.contains(MCOCategory.PENALTY));
		// The coefficient is -1 for sign-inverting documents and 1 otherwise, and it multiplies
		// every amount written below.
		BigDecimal coefficient = BigDecimal.ONE;
		if (isInvertSign) {
			coefficient = coefficient.negate();
		}
		if (shipment != null) {
			record.put(FIELD_SHIPMENT_NUMBER, shipment.getNumber());
			record.put(FIELD_SHIPMENT_DATE, shipment.getDate());
		}
		// Incremented before it is stored, so the first row is numbered 1.
		record.put(FIELD_BILLING_ITEM_NUMBER, count.incrementAndGet());
		record.put(FIELD_BILLING_ITEM_COUNT, size);
		record.put(FIELD_BILLING_ITEM_NAME, billingItem.getName());
        // Quantity is the night count for hotel rows and size otherwise. The *_AMOUNT,
        // WITHOUT_FEES and FEE fields are divided by it, while TOTAL and VAT are divided by size.
        int quantity = isHotelProduct ? hotelSize : size;
        record.put(FIELD_BILLING_ITEM_QUANTITY, quantity);
		// With no amount, no VAT or total fields are written, although the fee fields below still
		// are.
		if (billingItem.getAmount() != null) {
			// Non-fee parts of the merged item feed the WITHOUT_FEES sums, so fees can be shown in
			// separate columns.
			Collection<BillingItem> billingItemsWithoutFees = mergedBillingItem.getBillingItems().stream()
					.filter(item -> ServiceType.FEE != item.getServiceType())
					.collect(Collectors.toList());
			if (vat) {
				if (billingItem.getAmount().getVatAmount() != null) {
					// Worked example: VAT 300, quantity 3, inverted sign. VAT becomes -300.0000,
					// while VAT_AMOUNT becomes -100.0000 per night.
					BigDecimal vatAmount = billingItem.getAmount().getVatAmount()
							.divide(BigDecimal.valueOf(size), 4, RoundingMode.HALF_UP)
							.multiply(coefficient);
					record.put(FIELD_BILLING_ITEM_VAT, vatAmount);
					record.put(FIELD_BILLING_ITEM_VAT_AMOUNT, billingItem.getAmount().getVatAmount()
							.divide(BigDecimal.valueOf(quantity), 4, RoundingMode.HALF_UP)
							.multiply(coefficient));
				}
				// Parts with no amount or no VAT are skipped. With no non-fee VAT at all, the
				// value is 0.0000 divided by quantity.
				record.put(FIELD_BILLING_ITEM_VAT_WITHOUT_FEES,
						billingItemsWithoutFees.stream()
								.map(BillingItem::getAmount)
								.filter(Objects::nonNull)
								.map(VatAmount::getVatAmount)
								.filter(Objects::nonNull)
								.reduce(BigDecimal::add)
								.orElse(BigDecimal.ZERO)
								.divide(BigDecimal.valueOf(quantity), 4, RoundingMode.HALF_UP)
								.multiply(coefficient));
				if (billingItem.getAmount().getVat() != null) {
					// The VAT rate is rounded to 4 decimal places and stored as a double; for
					// example, 20 stays 20.0.
					record.put(FIELD_BILLING_ITEM_VAT_PERCENT, BigDecimal.valueOf(billingItem.getAmount().getVat().doubleValue()).divide(BigDecimal.ONE, 4, RoundingMode.HALF_UP).doubleValue());
				}
			}
			if (billingItem.getAmount().getTotal() != null) {
				// Same scaling as VAT: a total of 4500 with quantity 3 and no inversion gives
				// TOTAL 4500.0000 and TOTAL_AMOUNT 1500.0000.
				BigDecimal total = billingItem.getAmount().getTotal()
						.divide(BigDecimal.valueOf(size), 4, RoundingMode.HALF_UP)
						.multiply(coefficient);
				record.put(FIELD_BILLING_ITEM_TOTAL, total);
				record.put(FIELD_BILLING_ITEM_TOTAL_AMOUNT,
						billingItem.getAmount().getTotal()
								.divide(BigDecimal.valueOf(quantity), 4, RoundingMode.HALF_UP)
								.multiply(coefficient));
				record.put(FIELD_BILLING_ITEM_TOTAL_WITHOUT_FEES,
						billingItemsWithoutFees.stream()
								.map(BillingItem::getAmount)
								.filter(Objects::nonNull)
								.map(VatAmount::getTotal)
								.filter(Objects::nonNull)
								.reduce(BigDecimal::add)
								.orElse(BigDecimal.ZERO)
								.divide(BigDecimal.valueOf(quantity), 4, RoundingMode.HALF_UP)
								.multiply(coefficient));
			}
		}
		// Fee fields are always written. They are zero when the merged item has no FEE parts, and
		// they are divided per unit by quantity like the other per-unit amounts.
		Collection<BillingItem> fees = mergedBillingItem.getBillingItems().stream()
				.filter(item -> ServiceType.FEE == item.getServiceType())
				.collect(Collectors.toList());
		record.put(FIELD_BILLING_ITEM_FEE_VAT,
				fees.stream()
						.map(BillingItem::getAmount)
						.filter(Objects::nonNull)
						.map(VatAmount::getVatAmount)
						.filter(Objects::nonNull)
						.reduce(BigDecimal::add)
						.orElse(BigDecimal.ZERO)
						.divide(BigDecimal.valueOf(quantity), 4, RoundingMode.HALF_UP)
						.multiply(coefficient));
		record.put(FIELD_BILLING_ITEM_FEE_TOTAL,
				fees.stream()
						.map(BillingItem::getAmount)
						.filter(Objects::nonNull)
						.map(VatAmount::getTotal)
						.filter(Objects::nonNull)
						.reduce(BigDecimal::add)
						.orElse(BigDecimal.ZERO)
						.divide(BigDecimal.valueOf(quantity), 4, RoundingMode.HALF_UP)
						.multiply(coefficient));
		// A row is a service row when none of its parts is a ticket; a merged item with no parts
		// is therefore a service.
		record.put(FIELD_BILLING_ITEM_IS_SERVICE, mergedBillingItem.getBillingItems().stream().noneMatch(bi -> bi.getServiceType() == ServiceType.TICKET));
		record.put(FIELD_BILLING_ITEM_IS_VAT, vat);
        record.put(IS_HOTEL_PRODUCT, isHotelProduct);
		// Appending to the shared list makes the record visible to whatever reads the data source
		// after this processor.
		dataSource.add(record);
	}

	/**
	 * Resolves every distinct product referenced by the document's billing items, loading each
	 * booking file once. It returns true at the first product that is refunded, voided or has the
	 * RETURN_FARE_DIFFERENCE category; products without a handler are skipped.
	 */
	private boolean isRefundFinanceDocument(FinanceDocument financeDocument, EntityStorageContext storageContext) {
		Map<String, List<NestedEntityReference<BookingFile, BaseProduct>>> productsMap =
				FinanceDocumentHelper.getBillingItems(financeDocument.getBillingItems(), storageContext).stream()
				.map(BillingItem::getProduct)
				.filter(Objects::nonNull)
				.distinct()
				.collect(Collectors.groupingBy(EntityReference::getUid));
		for (Map.Entry<String, List<NestedEntityReference<BookingFile, BaseProduct>>> bfGroup : productsMap.entrySet()) {
			EntityContainer<BookingFile> bookingFile = EntityStorage.get().load(BookingFile.class, bfGroup.getKey());
			if (bookingFile != null) {
				for (NestedEntityReference<BookingFile, BaseProduct> productRef : bfGroup.getValue()) {
					BaseProduct product = EntityStorageHelper.findNestedEntity(bookingFile.getEntity(), productRef);
					if (product != null) {
						ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
						if (handler != null) {
							ProductStatus productStatus = handler.getStatus(product);
							if (productStatus == ProductStatus.REFUND || ProductStatusHandler.getAllVoidStatuses().contains(productStatus)) {
								return true;
							}
							if (handler.getMCOCategory(product) != null && handler.getMCOCategory(product).equals(MCOCategory.RETURN_FARE_DIFFERENCE)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

    /**
     * Returns one single-entry map per customer property, in the customer's order, each starting
     * with a null value. A non-blank product cost code for a listed property fills the matching
     * map; when two codes share a property, the later one wins. A null product gives an empty
     * list.
     */
    private List<Map<CostCodeProperties, String>> getCostCodes(BaseProduct product, List<CostCodeProperties> costCodeProperties) {
        List<Map<CostCodeProperties, String>> result = new ArrayList<>();
        if (product == null) {
            return result;
        }
        costCodeProperties.forEach(item -> {
            Map<CostCodeProperties, String> map = new HashMap<>();
            map.put(item, null);
            result.add(map);
        });
		ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
		StatisticalData statisticalData = productHandler.getStatisticalData(product);
		if (statisticalData != null) {
			StatisticsHelper.getAllCostCodes(statisticalData).stream()
					.filter(costCode -> TextUtil.nonBlank(costCode.getValue()) && costCodeProperties.contains(costCode.getCostCodeProperties()))
					.forEach(costCode -> result
							.stream()
							.filter(item -> item.containsKey(costCode.getCostCodeProperties()))
							.forEach(item -> {
                                String s = item.put(costCode.getCostCodeProperties(), costCode.getValue());
                            }));
		}
        return result;
    }

	/**
	 * Maps the category short name to a product cost code, keeping only codes whose property
	 * belongs to the customer. Codes whose category does not resolve are skipped, and a later code
	 * with the same short name replaces an earlier one. The product must be non-null.
	 */
	private Map<String, CostCode> getProductCostCodes(BaseProduct product, List<CostCodeProperties> costCodeProperties) {
		Map<String, CostCode> result = new HashMap<>();
		ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
		StatisticalData statisticalData = productHandler.getStatisticalData(product);
		if (statisticalData != null) {
			List<CostCode> costCodes = StatisticsHelper.getAllCostCodes(statisticalData).stream()
					.filter(costCode -> costCodeProperties.contains(costCode.getCostCodeProperties()))
					.collect(Collectors.toList());
			for (CostCode costCode : costCodes) {
				CostCodeCategory costCodeCategory = DictionaryCache.get().resolveReference(costCode.getCostCodeProperties().getCategory());
				if (costCodeCategory == null) {
					continue;
				}
				result.put(costCodeCategory.getShortName(), costCode);
			}
		}
		return result;
	}

	/**
	 * No resolvable customer yields an empty list. Otherwise only properties with a non-blank name
	 * are kept, so unnamed properties get no cost code column.
	 */
	private List<CostCodeProperties> getCustomerCostCodeProperties(FinanceDocument document, EntityStorageContext storageContext) {
		Organization customer = Optional.ofNullable(EntityStorageHelper.resolve(document.getCustomer(), storageContext))
				.map(EntityContainer::getEntity)
				.orElse(null);
		if (customer == null) {
			return Collections.emptyList();
		}
		return customer.getCostCodeProperties().stream()
				.filter(item -> TextUtil.nonBlank(item.getName()))
				.collect(Collectors.toList());
	}

	/**
	 * Takes the highest VAT component rate across the product's client-contract relations, for
	 * example 20.0 from rates 0, 10 and 20. It returns null when no client relation has VAT
	 * components.
	 */
	private Double getMaxVatPercent(BaseProduct product) {
		ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
		OptionalDouble max = productHandler.getUnmodifiableContractRelations(product).stream()
				.filter(data -> GeneralProductHelper.getContractType(data.getDescription()) == ContractType.CLIENT)
				.map(GeneralProductHelper::getVatComponents)
				.filter(Objects::nonNull)
				.flatMap(Collection::stream)
				.mapToDouble(VatComponent::getRate)
				.max();
		if (max.isPresent()) {
			return max.getAsDouble();
		}
		return null;
	}

}
