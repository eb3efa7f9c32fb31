package com.evtavan.xtrip.common.l10n.model;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Запись денежной суммы прописью для локали и валют, которые поддерживает конвертер
 */
public interface Number2WordsConverter {

	/**
	 * The registry calls this before use; only converters answering true are asked for words.
	 */
	boolean supports(Locale locale, String currency);

	String toCurrencyWords(BigDecimal amount, String currency, boolean skipFraction, boolean fractionInWords, boolean upperCase)
			throws Exception;

	String toCurrencyWords(BigDecimal amount, String currency, boolean skipFraction, boolean fractionInWords, boolean upperCase,
			boolean shortName) throws Exception;
}
