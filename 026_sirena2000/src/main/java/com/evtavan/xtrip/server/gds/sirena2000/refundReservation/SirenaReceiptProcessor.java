/*
 * Parses receipt text, given to the constructor, into McoPenaltyInfo using regular expressions. It
 * extracts the EMD code and ten-digit number, the related product number, the amount with its
 * currency, and an equivalent amount. Each part that is not found raises an exception, so the
 * result is returned only when all parts are present.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.xtrip.common.gds.model.McoPenaltyInfo;
import com.evtavan.xtrip.common.model.Xeption;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receipt parser.
 */
public class SirenaReceiptProcessor {

	public SirenaReceiptProcessor(String data) {
		this.data = data;
	}

	/**
	 * Group 1 is a three-character code and group 2 is a ten-digit number, separated by spaces.
	 */
	private static final Pattern P_EMD_NUMBER = Pattern.compile("НОМЕР EMD/EMD NUMBER" + "[^0-9A-ZА-Я]+([0-9A-ZА-Я]{3})[ ]+([0-9]{10})");
	/**
	 * The patterns are tried in HashSet iteration order. The first one that matches supplies the
	 * related number, so the code does not fix which wording takes precedence.
	 */
	private static final Set<Pattern> PS_ISSUED_IN_CONNECTION_WITH = new HashSet<Pattern>();

	static {
		PS_ISSUED_IN_CONNECTION_WITH.add(Pattern.compile("ВЫДАН ВМЕСТЕ С/ISSUED IN CONNECTION WITH" + "[^0-9A-ZА-Я]+([0-9A-ZА-Я]{3}[0-9]{10})"));
		PS_ISSUED_IN_CONNECTION_WITH.add(Pattern.compile("ВЫДАН ВМЕСТЕ С/НОМЕР КУП\\./ISSUED IN CONN\\. WITH/CPN NUMBER" + "[^0-9A-ZА-Я]+([0-9A-ZА-Я]{3}[0-9]{10})"));
	}

	/**
	 * Group 1 is a three-letter currency and group 2 is the amount, made of digits and dots.
	 */
	private static final Pattern P_AMOUNT_IN_FIGURES = Pattern.compile("СУММА ЦИФРАМИ" + "[^0-9]+([A-ZА-Я]{3})[^A-ZА-Я0-9]+([0-9\\.]+)");
	/**
	 * Сумма в валюте форма оплаты, например 500.00 USD
	 */
	
	private static final Pattern P_EQUIV_AMOUNT_PAID = Pattern.compile("ЭКВ.В ВАЛЮТЕ ПЛАТЕЖА" + "[^0-9]+([0-9\\.]+)");

	
	/** Чек как строка, переданная из шлюза, используем для парсинга */
	private final String data;

	/** Получение информации по ваучеру из его чека */
	public McoPenaltyInfo parseAsMcoPenalty() {
		McoPenaltyInfo result = new McoPenaltyInfo();

		// заполняем информацию по ваучеру
		Matcher m = P_EMD_NUMBER.matcher(data);
		if (!m.find())
			throw Xeption.forDeveloper("EMD_NUMBER not found in receipt");
		result.setCode(m.group(1));
		result.setNumber(m.group(2));

		boolean issuedInConnectionWithFound = false;
		for (Pattern P_ISSUED_IN_CONNECTION_WITH : PS_ISSUED_IN_CONNECTION_WITH) {
			Matcher m1 = P_ISSUED_IN_CONNECTION_WITH.matcher(data);
			if (m1.find()) {
				issuedInConnectionWithFound = true;
				result.setRelatedProductNumber(m1.group(1));
				break;
			}
		}

		if (!issuedInConnectionWithFound)
			throw Xeption.forDeveloper("ISSUED_IN_CONNECTION_WITH not found in receipt");

		// валюта и сумма
		Matcher m1 = P_AMOUNT_IN_FIGURES.matcher(data);
		if (!m1.find())
			throw Xeption.forDeveloper("AMOUNT_IN_FIGURES not found in receipt");
		// Because the pattern accepts several dots, a captured value such as "1.2.3" makes the
		// BigDecimal constructor throw NumberFormatException.
		result.setAmount(new BigDecimal(m1.group(2)));
		String currencyCode = m1.group(1);
		// "РУБ" is normalized to "RUB" so that the check below matches it. For example, "РУБ
		// 1500.00" gives currency RUB, amount 1500.00 and equivalent amount 1500.00.
		if ("РУБ".equals(currencyCode))
			currencyCode = "RUB";

		result.setCurrency(currencyCode);
		if ("RUB".equals(result.getCurrency()))
			result.setEquivAmount(result.getAmount());
		else {
			// The equivalent amount is read from the receipt only for non-RUB currencies.
			Matcher m2 = P_EQUIV_AMOUNT_PAID.matcher(data);
			if (!m2.find())
				throw Xeption.forDeveloper("EQUIV_AMOUNT_PAID not found in receipt");

			result.setEquivAmount(new BigDecimal(m2.group(1)));
		}
		return result;
	}

}
