package com.evtavan.xtrip.common.l10n.model;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Реестр конвертеров сумм в слова; конвертеры регистрируют настройщики
 * (точка расширения Number2WordsConverterRegistryConfigurator)
 */
public class Number2WordsConverterRegistry {

	/**
	 * Copy-on-write list: registration may happen while lookups iterate, and registration order is
	 * kept.
	 */
	private final List<Number2WordsConverter> converters = new CopyOnWriteArrayList<>();

	public void register(Number2WordsConverter converter) {
		converters.add(converter);
	}

	/**
	 * Первый зарегистрированный конвертер для локали и валюты; null, если его нет
	 */
	public Number2WordsConverter findConverter(Locale locale, String currency) {
		// The earliest registered matching converter wins, so a later one cannot override it for
		// the same locale and currency.
		for (Number2WordsConverter item : converters) {
			if (item.supports(locale, currency)) {
				return item;
			}
		}
		return null;
	}
}
