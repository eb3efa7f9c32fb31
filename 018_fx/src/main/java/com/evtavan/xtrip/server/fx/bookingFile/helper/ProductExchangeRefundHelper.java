/*
 * Builds the products that record an air ticket exchange or refund inside a booking, along with
 * the EMD/MCO products tied to them. createExchangeProduct and createRefundProduct copy the
 * original product and chain it to the copy through next/previous links. They then trim segment
 * tariffs to the chosen segments, reduce fares by the used amounts, swap in the supplied taxes and
 * rebuild forms of payment. createNewSellProduct copies the exchange product onward and adds fare
 * and tax collections. The MCO builders copy agency, cashier, carrier and reservation data from
 * the parent and add the new product to the parent's reservation. All methods are static and
 * change the passed products in place.
 */
package com.evtavan.xtrip.server.fx.bookingFile.helper;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless holder of static steps. Callers pass the products and a
 * ProductExchangeRefundProperties object that carries the operation date, agent, chosen segments,
 * used fares, additions, taxes and EMDs.
 */
public class ProductExchangeRefundHelper {


	/**
	 * updates segmentTariffs of exchange product
	 * 
	 */
	public static void updateSegmentTariffs(Product exchangeProduct, ProductExchangeRefundProperties exchangeProperties) {
		// An empty description set means every segment is kept, so nothing is removed.
		if (exchangeProperties.getSegmentDescriptions().isEmpty()) {
			return;
		}
		// Explicit iterators are used so segments, taxes, fares and tariffs can be removed while
		// looping without a ConcurrentModificationException.
		Iterator<SegmentTariff> stIterator = exchangeProduct.getSegmentTariffs().iterator();
		while (stIterator.hasNext()) {
			SegmentTariff st = stIterator.next();
			Iterator<Segment> segIter = st.getSegments().iterator();

			while (segIter.hasNext()) {
				Segment segment = segIter.next();

				// The key is record number followed by departure and arrival city codes, with null
				// codes passed through TextUtil.nonNullStr. For example, 1, MOW, LED gives
				// "1MOWLED". It must match the format of the strings in getSegmentDescriptions.
				String segmentDescription = String.valueOf(segment.getRecordNumber()) + TextUtil.nonNullStr(segment.getDepartCityCode())
						+ TextUtil.nonNullStr(segment.getArriveCityCode());

				if (!exchangeProperties.getSegmentDescriptions().contains(segmentDescription)) {
					segIter.remove();
				}
			}
			// A tariff left with no segments is dropped. Its taxes and fares are dropped first, so
			// nothing on the product still points to a removed tariff.
			if (st.getSegments().isEmpty()) {
				Iterator<Tax> taxIterator = exchangeProduct.getTaxes().iterator();
				while (taxIterator.hasNext()) {
					Tax tax = taxIterator.next();
					if (tax.getSegmentTariff() != null && tax.getSegmentTariff().equals(st)) {
						taxIterator.remove();
					}
				}
				Iterator<ProductFare> fareIter = exchangeProduct.getFares().iterator();
				while (fareIter.hasNext()) {
					ProductFare fare = fareIter.next();
					if (fare.getSegmentTariff() != null && fare.getSegmentTariff().equals(st)) {
						fareIter.remove();
					}
				}
				stIterator.remove();
			}
		}
	}

	/**
	 * updates baseFare, equivFare of exchange product
	 * 
	 */
	public static void updateFare(Product refProduct, ProductExchangeRefundProperties exchangeProperties) {
		// Runs only when at least one used amount is given. The base and equivalent branches below
		// each cover the case where the other amount is the only one present.
		if (exchangeProperties.getUsedEquivFare() != null || exchangeProperties.getUsedBaseFare() != null) {
			
			// All three values are read before anything is written, so the rate reflects the fares
			// as they were before the reduction.
			Money baseFare = AirProductHelper.getBaseFare(refProduct);
			BigDecimal equivFare = AirProductHelper.getEquivalentFare(refProduct);
			BigDecimal rate = AirProductHelper.calculateFareRate(refProduct);

			if (exchangeProperties.getUsedEquivFare() != null) {
				// Example: equivalent fare 10000 with a used equivalent of 2000 becomes 8000. If
				// the product has no equivalent fare, it is left unset.
				if (equivFare != null) {
					equivFare = equivFare.subtract(exchangeProperties.getUsedEquivFare());
					AirProductHelper.setEquivalentFare(refProduct, equivFare);
				}
			} else {
				if (rate != null && equivFare != null) {
					// With no used equivalent fare, the equivalent fare is reduced by used base
					// fare times rate, e.g. used base 50 at rate 60 reduces it by 3000.
					BigDecimal fare = exchangeProperties.getUsedBaseFare().multiply(rate);
					AirProductHelper.setEquivalentFare(refProduct, equivFare.subtract(fare));
				}
			}

			if (exchangeProperties.getUsedBaseFare() != null) {
				if (baseFare != null) {
					BigDecimal baseFareValue = baseFare.getValue();
					if (baseFareValue != null) {
						baseFareValue = baseFareValue.subtract(exchangeProperties.getUsedBaseFare());
						baseFare.setValue(baseFareValue);

						AirProductHelper.setBaseFare(refProduct, baseFare);
						updateNuc(refProduct);
					}
				}
			} else {
				if (baseFare != null) {
					// A blank preference counts as absent. With no preferred equivalent currency,
					// or no currency on the base fare, the base fare is left unchanged.
					String defaultCurrCode = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
					String defaultCurrency = TextUtil.isBlank(defaultCurrCode) ? null : defaultCurrCode;

					if (baseFare.getCurrency() != null && defaultCurrency != null) {
						// When the base fare is already in the equivalent currency, the used
						// equivalent amount is subtracted as is, with no conversion.
						if (baseFare.getCurrency().equals(defaultCurrency)) {
							BigDecimal baseFareValue = baseFare.getValue();
							if (baseFareValue != null) {
								baseFareValue = baseFareValue.subtract(exchangeProperties.getUsedEquivFare());
								baseFare.setValue(baseFareValue);
								AirProductHelper.setBaseFare(refProduct, baseFare);
								updateNuc(refProduct);
							}
						} else {
							BigDecimal baseFareValue = baseFare.getValue();
							if (baseFareValue != null) {
								if (rate != null) {
									// Converts the used equivalent amount back to base currency at
									// the fare rate. The result keeps the scale of the dividend,
									// rounding half up. For example, 3000 at rate 60 takes 50 off
									// the base fare.
									BigDecimal equivFareValue = exchangeProperties.getUsedEquivFare().divide(rate, RoundingMode.HALF_UP);
									baseFareValue = baseFareValue.subtract(equivFareValue);
									baseFare.setValue(baseFareValue);
									AirProductHelper.setBaseFare(refProduct, baseFare);
									updateNuc(refProduct);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * recalculation of nuc from baseFare, if needed
	 */
	public static void updateNuc(Product product) {
		BigDecimal roe = AirProductHelper.getNucRoe(product);
		Money baseFare = AirProductHelper.getBaseFare(product);

		if (roe != null)
			if (baseFare != null)
				if (baseFare.getValue() != null) {
					// The result keeps the base fare's scale. For example, base 1000.00 with ROE
					// 0.5 gives NUC 2000.00.
					BigDecimal nuc = baseFare.getValue().divide(roe, RoundingMode.HALF_UP);
					AirProductHelper.setNucFare(product, nuc);
				}
	}

	/**
	 * updates fops for exchange/refund product
	 * 
	 * @throws Exception
	 */
	public static void updateFops(Product refProduct, ProductExchangeRefundProperties exchangeProperties) throws Exception {
		AirProductHelper.recalcFops(refProduct);
		AirProductHelper.updateFopsByDate(refProduct, exchangeProperties.getOperationDate());
		AirProductHelper.updateClientFop(refProduct, exchangeProperties.getOperationDate(), exchangeProperties.getAgent());
	}

	/**
	 * function for creating EMD product from the passed EMD element, linked to the exchange/refund product and added to
	 * its reservation.
	 * 
	 * @throws Exception
	 */
	public static Product createMCO(Product exchangeOrRefundProduct, ProductExchangeRefundProperties.ExchangeRefundEMD element,
			Date operationDate) throws Exception {
		Product mcoProduct = new Product();
		mcoProduct.setProductCategory(ProductCategory.MCO);

		if (element == null) {
			return mcoProduct;
		}

		mcoProduct.setMcoCategory(element.getCategory());
		BigDecimal fopValue = null;

		mcoProduct.setSystemNumber(element.getSystemNumber());
		mcoProduct.getScns().add(element.getSystemNumber());
		Money baseFare = new Money();
		// When no base amount is given, the equivalent amount becomes the base value. The currency
		// comes from the base amount if it has one. Otherwise the local currency is used, but only
		// when some amount exists. For example, base null and equivalent 1500 gives base 1500 in
		// local currency.
		baseFare.setValue(element.getBaseAmount() == null ? element.getEquivAmount() : element.getBaseAmount().getValue());
		if (element.getBaseAmount() != null && element.getBaseAmount().getCurrency() != null)
			baseFare.setCurrency(element.getBaseAmount().getCurrency());
		else if (element.getBaseAmount() != null || element.getEquivAmount() != null)
			baseFare.setCurrency(DictHelper.getLocalCurrency());
		AirProductHelper.setBaseFare(mcoProduct, baseFare);

		// This mirrors the base rule. The base value stands in for a missing equivalent amount, so
		// either amount alone fills both fares.
		AirProductHelper.setEquivalentFare(mcoProduct,
				element.getEquivAmount() == null && element.getBaseAmount() != null ? element.getBaseAmount().getValue()
						: element.getEquivAmount());

		fopValue = AirProductHelper.getEquivalentFare(mcoProduct);

		// The vendor FOP covers the full equivalent fare in local currency. It is added before
		// copyProductData so that call can overwrite its CASH type with the type of the parent's
		// first vendor FOP.
		ProductFop fop = new ProductFop();
		Money money = new Money();
		money.setCurrency(DictHelper.getLocalCurrency());
		money.setValue(fopValue);
		fop.setAmount(money);

		fop.setType(PaymentType.CASH);
		AirProductHelper.getVendorContractRelation(mcoProduct).getFops().add(fop);

		mcoProduct.setStatus(ProductStatus.SELL);
		copyProductData(exchangeOrRefundProduct, mcoProduct);
		// The MCO's own cashier is passed here. copyProductData set it from the parent just before
		// this call, which is why the order matters.
		AirProductHelper.updateClientFop(mcoProduct, operationDate, mcoProduct.getCashier());

		AirProductHelper.recalcFops(mcoProduct);
		// The contains check stops the same product from being added to the reservation twice if
		// the method is called again with an equal product.
		if (exchangeOrRefundProduct.getReservation() != null)
			if (!exchangeOrRefundProduct.getReservation().getProducts().contains(mcoProduct))
				exchangeOrRefundProduct.getReservation().getProducts().add(mcoProduct);

		return mcoProduct;
	}

	/**
	 * Builds a voucher-type MCO that follows the exchange product in the next/previous chain,
	 * unlike createMCO, which records the parent as a related product. The penalty is set on the
	 * MCO. Element must be non-null because its fields are read directly.
	 */
	public static Product createVoucherMCO(Product exchangeProduct, ProductExchangeRefundProperties.ExchangeRefundEMD element,
			Date operationDate, BigDecimal penalty) throws Exception {

		Product mcoProduct = new Product();
		mcoProduct.setProductCategory(ProductCategory.MCO);
		mcoProduct.setStatus(ProductStatus.SELL);
		mcoProduct.setMcoCategory(element.getCategory());

		exchangeProduct.setNextProduct(mcoProduct);
		mcoProduct.setPreviousProduct(exchangeProduct);

		mcoProduct.setPenalty(penalty);

		mcoProduct.setSystemNumber(element.getSystemNumber());
		mcoProduct.getScns().add(element.getSystemNumber());

		Money baseFare = new Money();
		baseFare.setValue(element.getBaseAmount() == null ? element.getEquivAmount() : element.getBaseAmount().getValue());
		if (element.getBaseAmount() != null && element.getBaseAmount().getCurrency() != null) {
			baseFare.setCurrency(element.getBaseAmount().getCurrency());
		} else if (element.getBaseAmount() != null || element.getEquivAmount() != null) {
			baseFare.setCurrency(DictHelper.getLocalCurrency());
		}
		AirProductHelper.setBaseFare(mcoProduct, baseFare);
		AirProductHelper.setEquivalentFare(mcoProduct,
				element.getEquivAmount() == null && element.getBaseAmount() != null ? element.getBaseAmount().getValue()
						: element.getEquivAmount());
		AirProductHelper.setAgency(mcoProduct, AirProductHelper.getAgency(exchangeProduct));
		AirProductHelper.setSubagency(mcoProduct, AirProductHelper.getSubagency(exchangeProduct));
		AirProductHelper.setSupplier(mcoProduct, AirProductHelper.getSupplier(exchangeProduct));
		mcoProduct.setTariffType(exchangeProduct.getTariffType());
		mcoProduct.setAgencyCode(exchangeProduct.getAgencyCode());
		mcoProduct.setPcc(exchangeProduct.getPcc());
		mcoProduct.setSalesPoint(exchangeProduct.getSalesPoint());
		mcoProduct.setCashier(exchangeProduct.getCashier());
		mcoProduct.setCashierCode(exchangeProduct.getCashierCode());
		mcoProduct.setDescIdentifier(exchangeProduct.getDescIdentifier());
		mcoProduct.setValidatorCode(exchangeProduct.getValidatorCode());
		mcoProduct.setValidatorRef(exchangeProduct.getValidatorRef());

		mcoProduct.setBlankOwnerRef(exchangeProduct.getBlankOwnerRef());
		mcoProduct.setBlankOwnerNumber(exchangeProduct.getBlankOwnerNumber());
		mcoProduct.setCarrier(exchangeProduct.getCarrier());
		mcoProduct.setCarrierNumber(exchangeProduct.getCarrierNumber());
		mcoProduct.setTraveller(exchangeProduct.getTraveller());
		mcoProduct.setIssueDate(exchangeProduct.getIssueDate());
		mcoProduct.setReservation(exchangeProduct.getReservation());
		mcoProduct.setTicketType(exchangeProduct.getTicketType());
		// addAll puts the exchange product's own tariff and tax objects into the MCO's lists, so
		// the two products share those elements.
		mcoProduct.getSegmentTariffs().addAll(exchangeProduct.getSegmentTariffs());
		mcoProduct.getTaxes().addAll(exchangeProduct.getTaxes());
		// The blank type is looked up in the dictionary for an MCO e-ticket of the exchange
		// product's blank owner, instead of going through copyProductData's BookingHelper lookup.
		mcoProduct.setBlankType(DictHelper.getBlankType(exchangeProduct.getBlankOwnerRef(), null, ProductCategory.MCO,
				BlankCategory.ETICKET));

		ProductFop fop = new ProductFop();
		Money money = new Money();
		money.setCurrency(DictHelper.getLocalCurrency());
		money.setValue(AirProductHelper.getEquivalentFare(mcoProduct));
		fop.setAmount(money);

		// The whole equivalent fare is booked as one VOUCHER form of payment in local currency.
		// Refreshing then uses AirProductHelper.updateFops, not the recalcFops used in createMCO.
		fop.setType(PaymentType.VOUCHER);
		AirProductHelper.getVendorContractRelation(mcoProduct).getFops().add(fop);
		AirProductHelper.updateClientFop(mcoProduct, operationDate, mcoProduct.getCashier());

		AirProductHelper.updateFops(mcoProduct);
		if (exchangeProduct.getReservation() != null)
			if (!exchangeProduct.getReservation().getProducts().contains(mcoProduct))
				exchangeProduct.getReservation().getProducts().add(mcoProduct);

		return mcoProduct;
	}

	/**
	 * copy from one product data to another. used for copying from exchange/refund product to exchange/refund emd
	 * 
	 */
	public static void copyProductData(Product srcProduct, Product destProduct) {

		if (srcProduct == null || destProduct == null) {
			return;
		}
		destProduct.getRelatedProducts().add(srcProduct);
		destProduct.setTariffType(srcProduct.getTariffType());
		destProduct.setAgencyCode(srcProduct.getAgencyCode());
		AirProductHelper.setSubagency(destProduct, AirProductHelper.getSubagency(srcProduct));
		destProduct.setPcc(srcProduct.getPcc());
		destProduct.setSalesPoint(srcProduct.getSalesPoint());
		destProduct.setCashier(srcProduct.getCashier());
		destProduct.setCashierCode(srcProduct.getCashierCode());
		destProduct.setDescIdentifier(srcProduct.getDescIdentifier());
		destProduct.setValidatorCode(srcProduct.getValidatorCode());
		destProduct.setValidatorRef(srcProduct.getValidatorRef());

		AirProductHelper.setAgency(destProduct, AirProductHelper.getAgency(srcProduct));
		AirProductHelper.setSupplier(destProduct, AirProductHelper.getSupplier(srcProduct));

		// The blank type is looked up from the destination's system number and the source's blank
		// owner. The lookup runs before the blank owner reference is copied onto the destination.
		// If no type is found, the destination keeps its current blank type.
		BlankType type = BookingHelper.getBlankType(destProduct.getSystemNumber(), srcProduct.getBlankOwnerRef(), null, false);
		if (type != null)
			destProduct.setBlankType((DictionaryReference) type.toReference());

		destProduct.setBlankOwnerRef(srcProduct.getBlankOwnerRef());
		destProduct.setBlankOwnerNumber(srcProduct.getBlankOwnerNumber());
		destProduct.setCarrier(srcProduct.getCarrier());
		destProduct.setCarrierNumber(srcProduct.getCarrierNumber());
		destProduct.setTraveller(srcProduct.getTraveller());
		destProduct.setIssueDate(srcProduct.getIssueDate());
		destProduct.setReservation(srcProduct.getReservation());

		// This applies only when both products already have vendor FOPs. The destination's first
		// FOP takes the source's first FOP type and is dated at the source's issue date. Any other
		// FOPs are left alone.
		if (!AirProductHelper.getVendorContractRelation(srcProduct).getFops().isEmpty()
				&& !AirProductHelper.getVendorContractRelation(destProduct).getFops().isEmpty()) {
			ProductFop destFop = AirProductHelper.getVendorContractRelation(destProduct).getFops().get(0);
			destFop.setType(AirProductHelper.getVendorContractRelation(srcProduct).getFops().get(0).getType());
			destFop.setOperationDate(srcProduct.getIssueDate());
		}
	}

	/**
	 * creates exchange product. copies the existing product in booking and updates some his properties
	 * 
	 * @throws Exception
	 */
	public static Product createExchangeProduct(Product product, ProductExchangeRefundProperties exchangeProperties,
			String agentCode) throws Exception {
		Product exchangeProduct = new Product();
		// Commissions, penalty, endorsement, fare calculation, shipments, prepayments and FOP
		// detailing are cleared on the copy. None of them carry over to the exchange document.
		AirProductHelper.copy(product, exchangeProduct, true);
		AirProductHelper.clearCommissions(exchangeProduct);

		exchangeProduct.setPenalty(null);

		product.setNextProduct(exchangeProduct);
		exchangeProduct.setPreviousProduct(product);

		exchangeProduct.setIssueDate(exchangeProperties.getOperationDate());
		exchangeProduct.setCashier(exchangeProperties.getAgent());
		exchangeProduct.setCashierCode(agentCode);
		exchangeProduct.setStatus(ProductStatus.EXCHANGE);
		exchangeProduct.setEndorsement(null);
		exchangeProduct.setFareCalculationData(null);
		exchangeProduct.setChecked(false);

		exchangeProduct.setContractRulesApplied(false);
		exchangeProduct.setVendorVatCalculated(false);
		exchangeProduct.setTotalVendorEquivalentVatAmount(null);

		exchangeProduct.getShipments().clear();
		exchangeProduct.getPrepaymentDocuments().clear();
		exchangeProduct.getFopDetalizations().clear();
		exchangeProduct.setForcedRefund(exchangeProperties.isForced());

		// Segment trimming may remove taxes tied to dropped tariffs. The tax list is then fully
		// replaced by the supplied taxes, so the caller's taxes are what remain.
		updateSegmentTariffs(exchangeProduct, exchangeProperties);

		exchangeProduct.getTaxes().clear();
		exchangeProduct.getTaxes().addAll(exchangeProperties.getTaxes());
		exchangeProduct.getObFees().clear();

		updateFare(exchangeProduct, exchangeProperties);

		updateFops(exchangeProduct, exchangeProperties);

		return exchangeProduct;

	}

	/**
	 * creates new selling product. copies the exchange product and updates some his properties
	 * 
	 * @throws Exception
	 */
	public static Product createNewSellProduct(Product product, Product exchangeProduct,
			ProductExchangeRefundProperties exchangeProperties, String agentCode) throws Exception {
		Product sellProduct = new Product();
		AirProductHelper.copy(exchangeProduct, sellProduct, true);

		exchangeProduct.setNextProduct(sellProduct);
		sellProduct.setPreviousProduct(exchangeProduct);

		sellProduct.setIssueDate(exchangeProperties.getOperationDate());
		sellProduct.setCashier(exchangeProperties.getAgent());
		sellProduct.setCashierCode(agentCode);
		sellProduct.setStatus(ProductStatus.SELL);
		sellProduct.setChecked(false);

		sellProduct.setContractRulesApplied(false);
		sellProduct.setVendorVatCalculated(false);
		// The system number and SCNs are cleared so the new sale does not reuse the exchange
		// document's number.
		sellProduct.setSystemNumber(null);
		sellProduct.getScns().clear();

		sellProduct.getShipments().clear();
		sellProduct.getPrepaymentDocuments().clear();
		sellProduct.getFopDetalizations().clear();

		AirProductHelper.clearFops(sellProduct);

		// An MCO category in the properties turns the sale into an MCO. Otherwise, if the
		// exchanged product was a voucher MCO, the sale becomes an AIR ticket. In both cases the
		// blank type is looked up again for the new category, and left null when there is no blank
		// owner.
		if (exchangeProperties.getMcoCategory() != null) {
			sellProduct.setProductCategory(ProductCategory.MCO);
			sellProduct.setMcoCategory(exchangeProperties.getMcoCategory());
			sellProduct.setBlankType(null);
			if (exchangeProduct.getBlankOwnerRef() != null) {
				sellProduct.setBlankType(DictHelper.getBlankType(exchangeProduct.getBlankOwnerRef(), null,
						ProductCategory.MCO, BlankCategory.ETICKET));
			}
		} else if (exchangeProduct.getMcoCategory() == MCOCategory.VOUCHER) {
			sellProduct.setProductCategory(ProductCategory.AIR);
			sellProduct.setMcoCategory(null);
			sellProduct.setBlankType(null);
			if (exchangeProduct.getBlankOwnerRef() != null) {
				sellProduct.setBlankType(DictHelper.getBlankType(exchangeProduct.getBlankOwnerRef(), null,
						ProductCategory.AIR, BlankCategory.ETICKET));
			}
		}

		// The penalty goes on the sell product only when no EMDs are supplied.
		if (exchangeProperties.getEmds().isEmpty()) {
			sellProduct.setPenalty(exchangeProperties.getPenalty());
		}

		updateNewSellFare(sellProduct, exchangeProperties);
		updateNewSellTaxes(sellProduct, exchangeProperties);

		// Adds two zero-amount vendor FOPs in the preferred equivalent currency, falling back to
		// RUB. The first takes the type of the original product's first vendor FOP, defaulting to
		// CASH. The second is a TICKET FOP pointing at the exchange product's system number.
		ProductFop fop = new ProductFop();
		PaymentType fopType = PaymentType.CASH;
		if (!AirProductHelper.getVendorContractRelation(product).getFops().isEmpty()) {
			fopType = AirProductHelper.getVendorContractRelation(product).getFops().get(0).getType();
		}
		fop.setType(fopType);
		fop.setAmount(new Money());
		fop.getAmount().setValue(BigDecimal.ZERO);
		fop.getAmount().setCurrency(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
		List<ProductFop> vendorFops = AirProductHelper.getVendorContractRelation(sellProduct).getFops();
		vendorFops.add(fop);
		fop = new ProductFop();
		fopType = PaymentType.TICKET;

		fop.setType(fopType);
		fop.setAmount(new Money());
		fop.getAmount().setValue(BigDecimal.ZERO);
		fop.getAmount().setCurrency(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
		fop.setRelatedTicketNumber(exchangeProduct.getSystemNumber());
		vendorFops.add(fop);

		// The FOPs are updated only after both zero FOPs and the fare additions are in place.
		AirProductHelper.updateFopsByDate(sellProduct, exchangeProperties.getOperationDate());
		AirProductHelper.updateClientFop(sellProduct, exchangeProperties.getOperationDate(), exchangeProperties.getAgent());
		AirProductHelper.recalcFops(sellProduct);

		return sellProduct;
	}

	/**
	 * updates base and equivalent fare of new sell product by the fare additions
	 * 
	 */
	public static void updateNewSellFare(Product newSellProduct, ProductExchangeRefundProperties exchangeProperties) {
		if (!(MiscUtil.isZero(exchangeProperties.getBaseFareAddition(), true)
				&& MiscUtil.isZero(exchangeProperties.getEquivFareAddition(), true))) {
			Money baseFare = AirProductHelper.getBaseFare(newSellProduct);
			BigDecimal equivFare = AirProductHelper.getEquivalentFare(newSellProduct);
			BigDecimal rate = AirProductHelper.calculateFareRate(newSellProduct);

			if (!MiscUtil.isZero(exchangeProperties.getEquivFareAddition(), true)) {
				AirProductHelper.setEquivalentFare(newSellProduct,
						MiscUtil.sum(equivFare, exchangeProperties.getEquivFareAddition()));
				newSellProduct.setAddCollectEquivalent(exchangeProperties.getEquivFareAddition());
			} else {
				// With no equivalent addition, the equivalent fare grows by the base addition
				// times the rate. For example, 20 at rate 75 adds 1500. Without a rate, the
				// equivalent fare and its add-collect stay unchanged.
				if (rate != null) {
					BigDecimal addition = exchangeProperties.getBaseFareAddition().multiply(rate);
					AirProductHelper.setEquivalentFare(newSellProduct, MiscUtil.sum(equivFare, addition));
					newSellProduct.setAddCollectEquivalent(addition);
				}
			}

			if (exchangeProperties.getBaseFareAddition() != null) {
				if (baseFare != null) {
					BigDecimal baseFareValue = baseFare.getValue();
					if (baseFareValue != null) {
						baseFareValue = MiscUtil.sum(baseFareValue, exchangeProperties.getBaseFareAddition());
						baseFare.setValue(baseFareValue);
						newSellProduct.setAddCollectBase(exchangeProperties.getBaseFareAddition());
						AirProductHelper.setBaseFare(newSellProduct, baseFare);
						updateNuc(newSellProduct);
					}
				}
			} else {
				if (baseFare != null) {
					String defaultCurrCode = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
					String defaultCurrency = TextUtil.isBlank(defaultCurrCode) ? null : defaultCurrCode;

					if (baseFare.getCurrency() != null && defaultCurrency != null) {
						if (baseFare.getCurrency().equals(defaultCurrency)) {
							BigDecimal baseFareValue = baseFare.getValue();
							if (baseFareValue != null) {
								baseFareValue = MiscUtil.sum(baseFareValue, exchangeProperties.getEquivFareAddition());
								baseFare.setValue(baseFareValue);
								newSellProduct.setAddCollectBase(exchangeProperties.getEquivFareAddition());
								AirProductHelper.setBaseFare(newSellProduct, baseFare);
								updateNuc(newSellProduct);
							}
						} else {
							BigDecimal baseFareValue = baseFare.getValue();
							if (baseFareValue != null) {
								if (rate != null) {
									// Keeps the scale of the equivalent addition, rounding half
									// up. For example, 1500 at rate 75 gives 20. That converted
									// amount is stored as the base add-collect.
									BigDecimal equivAddition = exchangeProperties.getEquivFareAddition().divide(rate, RoundingMode.HALF_UP);
									baseFareValue = MiscUtil.sum(baseFareValue, equivAddition);
									newSellProduct.setAddCollectBase(equivAddition);
									baseFare.setValue(baseFareValue);
									AirProductHelper.setBaseFare(newSellProduct, baseFare);
									updateNuc(newSellProduct);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * adds the additional taxes to new sell product, summing them with matching existing taxes
	 * 
	 */
	public static void updateNewSellTaxes(Product newSellProduct, ProductExchangeRefundProperties exchangeProperties) {
		for (Tax addTax : exchangeProperties.getTaxesAddition()) {
			Tax productTax = newSellProduct.getTaxes().stream().filter(t -> isSameTax(addTax, t)).findFirst().orElse(null);
			if (productTax == null) {
				addTax.setAddCollect(addTax.getEquivalentAmount());
				// The addition object itself is added, so the sell product shares it with the
				// properties list.
				newSellProduct.getTaxes().add(addTax);
			} else {
				productTax.setEquivalentAmount(MiscUtil.sum(productTax.getEquivalentAmount(),
						addTax.getEquivalentAmount()));
				productTax.setAddCollect(addTax.getEquivalentAmount());
				Money productAmount = productTax.getAmount();
				if (productAmount != null) {
					// isSameTax only matches taxes whose amounts are both null or both present.
					// Since productAmount is present here, addTax.getAmount() is also non-null.
					productAmount.setValue(MiscUtil.sum(productAmount.getValue(), addTax.getAmount().getValue()));
				}
			}
		}
	}

	/**
	 * Two taxes match when code and segment tariff are equal and both have an amount or both lack
	 * one. When amounts exist, their currencies must be equal. Nominal values are not compared.
	 */
	private static boolean isSameTax(Tax tax1, Tax tax2) {
		if (!MiscUtil.equals(tax1.getCode(), tax2.getCode())) {
			return false;
		}
		if (!MiscUtil.equals(tax1.getSegmentTariff(), tax2.getSegmentTariff())) {
			return false;
		}
		if ((tax1.getAmount() == null) != (tax2.getAmount() == null)) {
			return false;
		}
		// The earlier null-pairing check ensures tax2's amount is present whenever tax1's is.
		if ((tax1.getAmount() != null) && !MiscUtil.equals(tax1.getAmount().getCurrency(), tax2.getAmount().getCurrency())) {
			return false;
		}
		return true;
	}

	/**
	 * creates new refund product. copies the existing product and updates some his properties
	 * 
	 * @throws Exception
	 */
	public static Product createRefundProduct(Product product, ProductExchangeRefundProperties refundProperties,
			String agentCode) throws Exception {
		Product refundProduct = new Product();
		AirProductHelper.copy(product, refundProduct, true);

		// TICKET-type FOPs are stripped from every contract relation of the copy, so the refund
		// carries only the remaining payment forms.
		for (AirProductContractRelationData relation : AirProductHelper.getContractRelations(refundProduct)) {
			Iterator<ProductFop> iterator = relation.getFops().iterator();
			while (iterator.hasNext()) {
				ProductFop fop = iterator.next();
				if (fop.getType() == PaymentType.TICKET) {
					iterator.remove();
				}
			}
		}

		product.setNextProduct(refundProduct);
		refundProduct.setPreviousProduct(product);

		refundProduct.setIssueDate(refundProperties.getOperationDate());
		refundProduct.setCashier(refundProperties.getAgent());
		refundProduct.setCashierCode(agentCode);
		refundProduct.setStatus(ProductStatus.REFUND);
		refundProduct.setEndorsement(null);

		refundProduct.setFareCalculationData(null);
		refundProduct.setChecked(false);

		refundProduct.setContractRulesApplied(false);
		refundProduct.setVendorVatCalculated(false);
		refundProduct.setTotalVendorEquivalentVatAmount(null);

		refundProduct.getShipments().clear();
		refundProduct.getPrepaymentDocuments().clear();
		refundProduct.getFopDetalizations().clear();

		if (refundProperties.getEmds().isEmpty()) {
			refundProduct.setPenalty(refundProperties.getPenalty());
		}
		refundProduct.setForcedRefund(refundProperties.isForced());

		updateSegmentTariffs(refundProduct, refundProperties);

		// The fare is reduced before the BSP commission is computed, so the commission is based on
		// the reduced equivalent fare.
		updateFare(refundProduct, refundProperties);

		BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(refundProduct);
		if ((equivalentFare != null) && (refundProduct.getBspCommissionRate() != null)) {
			Money money = new Money();
			// Commission equals the equivalent fare times the rate over 100, scaled to 2 decimals
			// half up. For example, 10000 at rate 5 gives 500.00. Dividing by 100 always ends, so
			// the unrounded divide cannot throw.
			money.setValue(
					MiscUtil.scale(equivalentFare
							.multiply(BigDecimal.valueOf(refundProduct.getBspCommissionRate().doubleValue())).divide(
									BigDecimal.valueOf(100L)),
							2, RoundingMode.HALF_UP));
			money.setCurrency(DictHelper.getLocalCurrency2());
			refundProduct.setBspCommissionValue(money);

		}
		// The supplied refund taxes replace whatever taxes survived segment trimming.
		refundProduct.getTaxes().clear();
		refundProduct.getTaxes().addAll(refundProperties.getTaxes());

		updateFops(refundProduct, refundProperties);

		// The refund starts as not completed and with no OB fees.
		refundProduct.setCompleted(false);
		refundProduct.getObFees().clear();

		return refundProduct;
	}

	/**
	 * function for creating information EMD product. Copies refund product data and sets the given reference number as
	 * system number.
	 * 
	 */
	public static Product createReferenceMCO(Product refundProduct, String emdReferenceNumber, Date operationDate) {
		Product mcoProduct = new Product();
		mcoProduct.setProductCategory(ProductCategory.MCO);
		mcoProduct.setMcoCategory(MCOCategory.INFORMATION);

		mcoProduct.setSystemNumber(emdReferenceNumber);
		mcoProduct.getScns().add(emdReferenceNumber);
		mcoProduct.setStatus(ProductStatus.SELL);
		copyProductData(refundProduct, mcoProduct);
		if (refundProduct.getReservation() != null)
			if (!refundProduct.getReservation().getProducts().contains(mcoProduct))
				refundProduct.getReservation().getProducts().add(mcoProduct);
		return mcoProduct;
	}

	/**
	 * Writes an entity-modification audit entry for the booking file and appends a user
	 * notification. Both name the product by its short generated name.
	 */
	public static void addSummaryMessages(Product product, EntityReference<BookingFile> bfRef, List<Message> messages) {
		SysLogHelper.audit(bfRef, "entity-modification",
				Messages.getNotificationProductAddedInOrder(BookingHelper.generateShortProductName(product)));
		messages.add(Messages.getNotificationProductAddedInOrderN(BookingHelper.generateShortProductName(product), bfRef));
	}

	/**
	 * Same as the single-product version, except both the audit entry and the notification also
	 * name the product the new one is connected with.
	 */
	public static void addSummaryMessages(Product newProduct, Product connectedWithProduct, EntityReference<BookingFile> bfRef,
			List<Message> messages) {
		SysLogHelper.audit(bfRef, "entity-modification", Messages.getNotificationReleatedAddedInOrder(
				BookingHelper.generateShortProductName(newProduct), BookingHelper.generateShortProductName(connectedWithProduct)));
		messages.add(Messages.getNotificationReleatedAddedInOrderN(BookingHelper.generateShortProductName(newProduct),
				BookingHelper.generateShortProductName(connectedWithProduct), bfRef));
	}

}
