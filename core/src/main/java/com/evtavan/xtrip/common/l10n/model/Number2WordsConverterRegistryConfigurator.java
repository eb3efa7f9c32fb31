package com.evtavan.xtrip.common.l10n.model;

/**
 * Настройщик реестра конвертеров сумм в слова
 */
public interface Number2WordsConverterRegistryConfigurator {

	/**
	 * Adds converters to the registry; the order of calls sets lookup priority.
	 */
	void configure(Number2WordsConverterRegistry registry);
}
