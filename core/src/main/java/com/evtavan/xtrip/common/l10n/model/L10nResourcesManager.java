/*
 * Resolves localized strings from properties files addressed by URL. registerResource stores one
 * base URL per resource, and getString runs the locale suffixes in the outer loop and the
 * resources in the inner loop. So a more specific locale wins across resources, and within one
 * suffix the resource registered first wins. Loaded files are cached by URL, and format runs
 * MessageFormat only when parameters are given.
 */
package com.evtavan.xtrip.common.l10n.model;

import com.evtavan.xtrip.common.Environment;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Локализованные строки ресурсов. Ресурс - папка (location) с файлами
 * &lt;baseFileName&gt;_&lt;локаль&gt;.properties (UTF-8; baseFileName по умолчанию "messages");
 * строка ищется от самой точной локали к общей (ru_RU, ru, без локали) в порядке регистрации
 * ресурсов. Ключ без строки служит текстом сам; параметры подставляются как {0}, {1}, ...
 */
public class L10nResourcesManager {

	private static final Logger log = LoggerFactory.getLogger(L10nResourcesManager.class);

	private static final String DEFAULT_BASE_FILE_NAME = "messages";

	private final List<String> resources = new CopyOnWriteArrayList<>();

	/**
	 * Cache of loaded files keyed by full URL; a file that fails to load is cached as empty and
	 * never retried.
	 */
	private final Map<String, Properties> files = new ConcurrentHashMap<>();

	public void registerResource(URL location) {
		registerResource(location, null);
	}

	public void registerResource(URL location, String baseFileName) {
		if (location == null) {
			log.warn("l10n resource location is not found");
			return;
		}
		String base = location.toExternalForm();
		// Example: location file:/res/l10n with no base name gives file:/res/l10n/messages; the
		// slash is added only when the location does not already end with one.
		resources.add((base.endsWith("/") ? base : base + "/") + (baseFileName == null ? DEFAULT_BASE_FILE_NAME : baseFileName));
	}

	public String getMessage(L10nMessage message) {
		return getMessage(message, LocaleHelper.getCurrentLocale());
	}

	public String getMessage(String key, Object[] parameters) {
		Locale locale = LocaleHelper.getCurrentLocale();
		return format(getString(key, locale), locale, parameters);
	}

	public String getMessage(L10nMessage message, Locale locale) {
		if (message == null) {
			return null;
		}
		return format(getString(message.getKey(), locale), locale, message.getParameters().toArray());
	}

	/**
	 * Строка ресурса для локали; ключ, если строки нет
	 */
	/**
	 * Строка ресурса в локали с подставленными параметрами
	 */
	public String getMessage(Locale locale, String key, Object... parameters) {
		return format(getString(key, locale), locale, parameters);
	}

	public String getString(String key, Locale locale) {
		if (key == null) {
			return null;
		}
		for (String suffix : getSuffixes(locale)) {
			for (String resource : resources) {
				// Example for locale ru_RU with resources A then B: A_ru_RU, B_ru_RU, A_ru, B_ru,
				// A, B, each with .properties appended; the first file that holds the key supplies
				// the string.
				String result = getFile(resource + suffix + ".properties").getProperty(key);
				if (result != null) {
					return result;
				}
			}
		}
		return key;
	}

	private static List<String> getSuffixes(Locale locale) {
		List<String> result = new ArrayList<>();
		// A null locale, or one with no language, checks only the files without a suffix.
		if (locale != null && !locale.getLanguage().isEmpty()) {
			if (!locale.getCountry().isEmpty()) {
				result.add("_" + locale.getLanguage() + "_" + locale.getCountry());
			}
			result.add("_" + locale.getLanguage());
		}
		result.add("");
		return result;
	}

	private Properties getFile(String url) {
		return files.computeIfAbsent(url, key -> {
			Properties result = new Properties();
			try (InputStream is = new URL(key).openStream()) {
				result.load(new InputStreamReader(is, StandardCharsets.UTF_8));
			} catch (Exception e) {
				log.debug("l10n resource is not loaded: " + key);
			}
			return result;
		});
	}

	private static String format(String pattern, Locale locale, Object... parameters) {
		// Without parameters the pattern is returned as is, so quotes and braces in it are never
		// processed; with parameters, a pattern that MessageFormat rejects is also returned
		// unformatted.
		if (pattern == null || parameters == null || parameters.length == 0) {
			return pattern;
		}
		try {
			// A null locale falls back to the JVM default for formatting numbers and dates in the
			// parameters.
			return new MessageFormat(pattern, locale == null ? Locale.getDefault() : locale).format(parameters);
		} catch (IllegalArgumentException e) {
			return pattern;
		}
	}

	/**
	 * Строка ресурса в текущей локали с подставленными параметрами
	 */
	public static String getStr(String key, Object... parameters) {
		Locale locale = LocaleHelper.getCurrentLocale();
		// This static path uses the published LocaleManager's resource manager; when none is
		// published, the key itself becomes the pattern.
		String pattern = Environment.isPublished(LocaleManager.class)
				? LocaleManager.get().getL10nResourceManager().getString(key, locale)
				: key;
		return format(pattern, locale, parameters);
	}

	public static String replace(String key, Object... parameters) {
		return getStr(key, parameters);
	}

	public static L10nMessage createL10nMessage(String key, Object... parameters) {
		return new L10nMessage(key, parameters);
	}
}
