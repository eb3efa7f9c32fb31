/*
 * Stores one text per locale in insertion order and chooses one for display through a fallback
 * chain: the exact locale, then its language alone, then Russian, then the first non-blank value.
 * The DOM form writes the entries as a map keyed by locale codes through XHelper. The StAX form
 * writes one "value" element per locale with a "locale" attribute. Both readers clear the existing
 * values first and parse codes with LocaleHelper.parse.
 */
package com.evtavan.xtrip.common.l10n.model;

import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Локализованная строка: значения по локалям. Строковое значение (getStringValue) - значение в
 * текущей локали, иначе в русской, иначе первое; setStringValue заменяет все значения значением в
 * текущей локали.
 */
public class L10nString implements XSerializable, XSSerializable, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The insertion order decides which value the last fallback step of toString(Locale) returns
	 * and the order of written elements.
	 */
	private final Map<Locale, String> values = new LinkedHashMap<>();

	/**
	 * Returns the backing map itself, so L10nStringHelper and other callers change this object
	 * through it.
	 */
	public Map<Locale, String> getValues() {
		return values;
	}

	/**
	 * A value of only spaces counts as content here, unlike the isBlank test used when choosing a
	 * value to show.
	 */
	public boolean isEmpty() {
		for (String item : values.values()) {
			if (item != null && !item.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	public String getStringValue() {
		return toString(LocaleHelper.getCurrentLocale());
	}

	/**
	 * A null leaves no values at all; any other value, even "", becomes the only entry, stored
	 * under the current locale.
	 */
	public void setStringValue(String value) {
		values.clear();
		if (value != null) {
			values.put(LocaleHelper.getCurrentLocale(), value);
		}
	}

	/**
	 * With {ru:"Москва", en:"Moscow"}, en_US has no exact entry but has a country, so "en" gives
	 * "Moscow"; de has neither, so Russian gives "Москва". When every value is blank, the Russian
	 * lookup is returned, which is null or blank.
	 */
	public String toString(Locale locale) {
		String result = locale == null ? null : values.get(locale);
		// The language-only lookup is skipped for a null locale or one without a country, where it
		// would only repeat the first lookup.
		if (isBlank(result) && locale != null && !locale.getCountry().isEmpty()) {
			result = values.get(new Locale(locale.getLanguage()));
		}
		if (isBlank(result)) {
			result = values.get(LocaleHelper.RU_LOCALE);
		}
		if (isBlank(result)) {
			for (String item : values.values()) {
				if (!isBlank(item)) {
					return item;
				}
			}
		}
		return result;
	}

	/**
	 * Whitespace-only text counts as blank, so it never wins over a real value in another locale.
	 */
	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}

	@Override
	public void toXML(Element elm) throws Exception {
		// Locale.toString gives codes such as "ru" or "en_US", which fromXML turns back into
		// locales through LocaleHelper.parse.
		Map<String, String> map = new LinkedHashMap<>();
		for (Map.Entry<Locale, String> entry : values.entrySet()) {
			map.put(entry.getKey().toString(), entry.getValue());
		}
		XHelper.writeMap(elm, "value", map);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// Clearing first makes reading replace the content rather than merge into it.
		values.clear();
		for (Map.Entry<String, String> entry : XHelper.<String, String>readMap(elm, "value").entrySet()) {
			values.put(LocaleHelper.parse(entry.getKey()), entry.getValue());
		}
	}

	@Override
	public void toXML(XMLStreamWriter writer) throws Exception {
		for (Map.Entry<Locale, String> entry : values.entrySet()) {
			XSHelper.writeString(writer, "value", entry.getValue(), Collections.singletonMap("locale", entry.getKey().toString()));
		}
	}

	@Override
	public void fromXML(XMLStreamReader reader) throws Exception {
		// Each start element met here becomes one entry keyed by its parsed "locale" attribute, so
		// a missing or blank attribute gives a null key; reading stops at the first end element
		// this loop sees.
		values.clear();
		while (reader.hasNext()) {
			int event = reader.next();
			if (event == XMLStreamConstants.END_ELEMENT) {
				return;
			}
			if (event == XMLStreamConstants.START_ELEMENT) {
				String locale = reader.getAttributeValue(null, "locale");
				values.put(LocaleHelper.parse(locale), XSHelper.readString(reader));
			}
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Map equality ignores order, so two strings holding the same pairs in different order are
		// equal, even though their first-value fallback can differ.
		return obj instanceof L10nString && values.equals(((L10nString) obj).values);
	}

	@Override
	public int hashCode() {
		return Objects.hash(values);
	}

	@Override
	public String toString() {
		return getStringValue();
	}
}
