/*
 * Keeps the application's supported locales, one resource manager, a cache of LocaleData per
 * locale, a default locale and a per-thread current locale. The supported set is guarded by this
 * object's monitor, the cache is a ConcurrentHashMap, the default is volatile and the current
 * locale lives in a ThreadLocal. getCurrentLocale answers the thread's own locale, or the default
 * when the thread has set none. The instance is reached through Environment, where it must be
 * published.
 */
package com.evtavan.xtrip.common.l10n.model;

import com.evtavan.xtrip.common.Environment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Локали приложения: поддерживаемые локали, локаль по умолчанию, текущая локаль потока (по
 * умолчанию - локаль по умолчанию) и ресурсы локализованных строк
 */
public class LocaleManager {

	/**
	 * Registration order is kept, and getSupportedLocales returns the locales in that order.
	 */
	private final Set<Locale> supportedLocales = new LinkedHashSet<>();

	private final L10nResourcesManager resourcesManager = new L10nResourcesManager();

	/**
	 * Not limited to supported locales, so it gains an entry for every distinct locale asked for.
	 */
	private final Map<Locale, LocaleData> localeData = new ConcurrentHashMap<>();

	/**
	 * A value set here stays with the thread until setCurrentLocale(null) removes it, so pooled
	 * threads carry it into later tasks.
	 */
	private final ThreadLocal<Locale> currentLocale = new ThreadLocal<>();

	private volatile Locale defaultLocale = LocaleHelper.RU_LOCALE;

	public static LocaleManager get() {
		return Environment.getPublished(LocaleManager.class);
	}

	public L10nResourcesManager getL10nResourceManager() {
		return resourcesManager;
	}

	public synchronized void registerSupportedLocale(Locale locale) {
		supportedLocales.add(locale);
	}

	public synchronized boolean isSupportedLocale(Locale locale) {
		return supportedLocales.contains(locale);
	}

	/**
	 * Builds a fresh read-only list under the lock, so later registrations don't show in a list
	 * already returned.
	 */
	public synchronized Collection<LocaleData> getSupportedLocales() {
		List<LocaleData> result = new ArrayList<>();
		for (Locale locale : supportedLocales) {
			result.add(getLocaleData(locale));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Форматы локали; локаль может быть и неподдерживаемой
	 */
	public LocaleData getLocaleData(Locale locale) {
		// computeIfAbsent builds at most one LocaleData per locale; a null locale throws
		// NullPointerException, because ConcurrentHashMap rejects null keys.
		return localeData.computeIfAbsent(locale, LocaleData::new);
	}

	public LocaleData getCurrentLocaleData() {
		return getLocaleData(getCurrentLocale());
	}

	public Locale getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(Locale locale) {
		defaultLocale = locale;
	}

	public Locale getCurrentLocale() {
		Locale result = currentLocale.get();
		return result == null ? defaultLocale : result;
	}

	/**
	 * null возвращает потоку локаль по умолчанию
	 */
	public void setCurrentLocale(Locale locale) {
		if (locale == null) {
			currentLocale.remove();
		} else {
			currentLocale.set(locale);
		}
	}
}
