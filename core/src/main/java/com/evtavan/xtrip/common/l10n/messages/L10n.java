package com.evtavan.xtrip.common.l10n.messages;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;

import java.util.Locale;

/**
 * Localized strings of the resources by key: in the current locale or in the given one, with the
 * parameters put in place of {0}, {1}, ...; a key without a string stands for itself.
 */
public final class L10n {

	private L10n() {
	}

	public static String get(String key) {
		// Resolves to the overload that takes a Locale, so the locale is not taken as a message
		// parameter.
		return getWithParams(key, LocaleHelper.getCurrentLocale());
	}

	public static String get(String key, Locale locale) {
		return getWithParams(key, locale);
	}

	public static String getWithParams(String key, Object... params) {
		return getWithParams(key, LocaleHelper.getCurrentLocale(), params);
	}

	public static String getWithParams(String key, Locale locale, Object... params) {
		// Without a published LocaleManager, a fresh manager has no resources, so the key itself
		// is formatted. For example, "Total {0}" with 5 gives "Total 5".
		L10nResourcesManager manager = Environment.isPublished(LocaleManager.class) ? LocaleManager.get().getL10nResourceManager() : new L10nResourcesManager();
		return manager.getMessage(locale, key, params);
	}
}
