package com.evtavan.xtrip.common.l10n.model;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * Локали: стандартные локали, текущая локаль, разбор кода локали, представление значений в локали
 */
public final class LocaleHelper {

	public static final Locale RU_LOCALE = new Locale("ru");

	public static final Locale EN_LOCALE = new Locale("en");

	/**
	 * Текущая локаль потока; локаль по умолчанию, если менеджер локалей не опубликован
	 */
	public static Locale getCurrentLocale() {
		// Without a published manager this is always RU_LOCALE, whatever default the manager would
		// have held.
		return Environment.isPublished(LocaleManager.class) ? LocaleManager.get().getCurrentLocale() : RU_LOCALE;
	}

	/**
	 * Локаль по коду без учёта регистра ("EN", "ru_RU", "ru-RU")
	 */
	public static Locale getLocale(String code) {
		return parse(code);
	}

	public static Locale parse(String value) {
		if (value == null || value.trim().isEmpty()) {
			return null;
		}
		// Underscore and hyphen both split; parts after the second are dropped, e.g. "en_US_POSIX"
		// gives en_US.
		String[] parts = value.trim().split("[_-]");
		// Language lower-cased and country upper-cased, so "RU-ru" and "ru_RU" give the same
		// Locale.
		return parts.length == 1 ? new Locale(parts[0].toLowerCase(Locale.ENGLISH))
				: new Locale(parts[0].toLowerCase(Locale.ENGLISH), parts[1].toUpperCase(Locale.ENGLISH));
	}

	/**
	 * Представление значения в локали: значение локализованной строки, отображаемое имя элемента
	 * перечисления из метаданных, иначе toString()
	 */
	public static String toString(Object value, Locale locale) {
		if (value == null) {
			return null;
		}
		if (value instanceof L10nString) {
			return ((L10nString) value).toString(locale);
		}
		// Enums take their display name only when the registry is published and knows the enum and
		// item; else toString() below.
		if (value instanceof Enum && Environment.isPublished(MetaRegistry.class)) {
			// The registry keys enums by declaring class name, which also covers constants with
			// their own class bodies.
			EnumType type = MetaRegistry.get().getEnums().get(((Enum<?>) value).getDeclaringClass().getName());
			EnumItem item = type == null ? null : type.getItems().get(((Enum<?>) value).name());
			if (item != null && item.getDisplayName() != null) {
				// The display name serves as a resource key; without a manager the key itself is
				// returned.
				return Environment.isPublished(LocaleManager.class)
						? LocaleManager.get().getL10nResourceManager().getString(item.getDisplayName(), locale)
						: item.getDisplayName();
			}
		}
		return value.toString();
	}

	private LocaleHelper() {
		super();
	}
}
