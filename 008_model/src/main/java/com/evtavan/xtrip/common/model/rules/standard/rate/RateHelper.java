package com.evtavan.xtrip.common.model.rules.standard.rate;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * Курсы валют для пересчёта сумм правил авиабилета в валюту эквивалента по курсам IATA
 */
public final class RateHelper {

	private RateHelper() {
	}

	/**
	 * Курс валюты к базовой (по умолчанию - валюта GDS билета или валюта эквивалента) на дату
	 * билета; сбор, взимаемый не за возврат, при возврате пересчитывается по курсу на дату
	 * продажи. Без курса - 1 и сообщение
	 */
	public static BigDecimal getCurrencyRate(String baseCurrencyCode, String currencyCode, Product product, boolean feeForRefund,
			Collection<ValidationMessage> messages) {
		// Base currency is chosen in this order: the one passed in, then the ticket's GDS
		// currency, then the equivalent currency.
		String base = baseCurrencyCode != null ? baseCurrencyCode
				: product.getGdsCurrency() != null ? product.getGdsCurrency() : DictHelper.getEquivCurrency();
		// A null currency, or one equal to the base, needs no lookup and adds no message.
		if (currencyCode == null || currencyCode.equals(base)) {
			return BigDecimal.ONE;
		}
		Date date = product.getIssueDate();
		// A refund ticket normally uses its own issue date. A fee not charged for the refund
		// instead takes the previous product's issue date, so it converts at the rate of the sale.
		// If that date is null, the refund's own date stays.
		if (!feeForRefund && product.getStatus() == ProductStatus.REFUND && product.getPreviousProduct() != null
				&& product.getPreviousProduct().getIssueDate() != null) {
			date = product.getPreviousProduct().getIssueDate();
		}
		// With no date, the rate on the current date is looked up.
		CurrencyRate rate = BookingHelper.findCurrencyRateWithIndirectChecking(currencyCode, base, date != null ? date : new Date(),
				CurrencyRateType.IATA, product.getTariffType(), product.getBlankOwnerRef(), GeneralProductHelper.getSupplier(product));
		// A zero rate counts as no rate found.
		if (rate != null && rate.getRate() != 0) {
			return BigDecimal.valueOf(rate.getRate());
		}
		// The fallback of 1 leaves amounts unconverted, and the message lets callers report it.
		messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FCAS_CURRENCY_RATE_IS_1));
		return BigDecimal.ONE;
	}

	/**
	 * Курс валюты к валюте эквивалента на дату (без даты - на сегодня); без курса - 1 и сообщение
	 */
	public static BigDecimal getCurrencyRate(String currencyCode, Date date, Collection<ValidationMessage> messages) {
		String base = DictHelper.getEquivCurrency();
		if (currencyCode == null || currencyCode.equals(base)) {
			return BigDecimal.ONE;
		}
		// Same lookup, but with no tariff type, blank owner or supplier to narrow it.
		CurrencyRate rate = BookingHelper.findCurrencyRateWithIndirectChecking(currencyCode, base, date != null ? date : new Date(),
				CurrencyRateType.IATA, null, null, null);
		if (rate != null && rate.getRate() != 0) {
			return BigDecimal.valueOf(rate.getRate());
		}
		messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FCAS_CURRENCY_RATE_IS_1));
		return BigDecimal.ONE;
	}
}
