/*
 * Decides whether VAT is included in supplier prices and derives VAT amounts and rates. VAT is
 * only considered for prices in the local currency held in a static set. For any other currency
 * the isVatIncluded overloads report false. Otherwise an explicit VAT flag on the item or offer
 * wins over its VAT component. Amount and rate calculations are delegated to VatAmount.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.hotels.web.ws.HotelOffer;
import com.evtavan.hotels.web.ws.HotelsOption;
import com.evtavan.hotels.web.ws.HotelsVatComponent;
import com.evtavan.hotels.web.ws.PricedItem;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.VatAmount;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.BooleanUtils;

public class VatHelper {
	/**
	 * Holds lower-case codes and is filled once at class load. The two defaults are replaced
	 * entirely by the dictionary's equivalent currency when that is set and differs from them.
	 */
	private static final Set<String> localCurrency;

	static {
		localCurrency = new HashSet<String>();
		localCurrency.add("rub");
		localCurrency.add("rur");
		String c = DictHelper.getEquivCurrency();
		if (c != null && !localCurrency.contains(c.toLowerCase())) {
			localCurrency.clear();
			localCurrency.add(c.toLowerCase());
		}
	}

	public static Boolean isVatIncluded(PricedItem item) {
		if (ignoreVat(item))
			return false;
		Boolean result = item.isVat();
		if (result == null) {
			// A null flag falls back to the component, which can itself give null, so callers may
			// receive null.
			result = isVatIncluded(item.getVatComponent());
		}
		return result;
	}

	public static Boolean isVatIncluded(HotelOffer wsOffer) {
		Boolean result;
		if (ignoreVat(wsOffer)) {
			result = false;
		} else {
			result = wsOffer.isVat();
			result = result == null ? isVatIncluded(wsOffer.getVatComponent())
					: result;
		}
		return result;
	}

	public static Boolean isVatIncluded(HotelsOption wsOption) {
		if (wsOption.getPrice() != null
				&& !ignoreVat(wsOption.getPrice().getCurrency()))
			return isVatIncluded(wsOption.getVatComponent());
		return false;
	}

	private static boolean ignoreVat(PricedItem item) {
		return ignoreVat(HotelsReservationHelper.getCurrency(item));
	}

	private static boolean ignoreVat(String currencyCode) {
		return !isLocal(currencyCode);
	}

	private static String getCurrency(HotelOffer wsOffer) {
		String result = wsOffer.getBasePrice().getCurrencyCode();
		if (result == null)
			throw Xeption.forDeveloper("currency is undefined in the {0} object", wsOffer.getClass().getName());
		return result;
	}

	private static boolean ignoreVat(HotelOffer wsOffer) {
		// Price-by-request offers are never ignored and never reach getCurrency, which throws when
		// the currency code is null.
		if (wsOffer.isPriceByRequest())
			return false;
		return ignoreVat(getCurrency(wsOffer));
	}

	private static boolean isLocal(String currency) {
		return localCurrency.contains(currency.toLowerCase());
	}

	/**
	 * Returns null when the component is absent or marked unknown. Otherwise it returns the
	 * included flag, and only when that is unset, the applicable flag.
	 */
	private static Boolean isVatIncluded(HotelsVatComponent vatComponent) {
		if (vatComponent == null || BooleanUtils.isTrue(vatComponent.isUnknown()))
			return null;
		if (vatComponent.isIncluded() != null)
			return vatComponent.isIncluded();
		return vatComponent.isApplicable();
	}

	/**
	 * The order of preference is the explicit amount, then the amount from the percent, then
	 * oldVatAmount. Unlike getVatRate, a null component gives null even when oldVatAmount is set.
	 */
	public static BigDecimal getVatAmount(BigDecimal totalPrice,
			HotelsVatComponent vatComponent, BigDecimal oldVatAmount) {
		if (vatComponent == null)
			return null;
		if (vatComponent.getAmount() != null)
			return vatComponent.getAmount();
		if (vatComponent.getPercent() != null) {
			return calcVatAmount(totalPrice, vatComponent.getPercent()
					.doubleValue());
		}
		return oldVatAmount;
	}

	/**
	 * Mirrors getVatAmount: the percent comes first, then the rate implied by the amount, then the
	 * rate implied by oldVatAmount.
	 */
	public static Double getVatRate(BigDecimal totalPrice,
			HotelsVatComponent vatComponent, BigDecimal oldVatAmount) {
		if (vatComponent != null) {
			if (vatComponent.getPercent() != null)
				return vatComponent.getPercent().doubleValue();
			if (vatComponent.getAmount() != null)
				return calcVatRate(totalPrice, vatComponent.getAmount());
		}
		if (oldVatAmount == null)
			return null;
		return calcVatRate(totalPrice, oldVatAmount);
	}

	public static Double calcVatRate(BigDecimal totalPrice, BigDecimal vatAmount) {
		VatAmount va = VatAmount.of(totalPrice, vatAmount);
		return va.getVat();
	}

	public static BigDecimal calcVatAmount(BigDecimal totalPrice, Double vatRate) {
		if (vatRate == null)
			return null;
		VatAmount va = VatAmount.of(totalPrice, vatRate.doubleValue());
		return va.getVatAmount();
	}
}
