/*
 * Builds, once in the constructor, the short date and date-time patterns of one locale from the
 * JDK's localized ISO patterns. Every run of y in them is widened to yyyy and commas are dropped.
 * Each formatter getter then wraps these patterns, or a fixed price pattern, in a new object.
 */
package com.evtavan.xtrip.common.l10n.model;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;

/**
 * Форматы поддерживаемой локали: короткие шаблоны даты и даты со временем (год из четырёх цифр) и
 * формат цен; форматтеры создаются при каждом вызове, так как они не потокобезопасны
 */
public class LocaleData {

	private final Locale locale;

	private final String dateFormatPattern;

	private final String dateTimeFormatPattern;

	/**
	 * The patterns are computed eagerly here; LocaleManager keeps one instance per locale in its
	 * cache.
	 */
	public LocaleData(Locale locale) {
		this.locale = locale;
		this.dateFormatPattern = pattern(FormatStyle.SHORT, null);
		this.dateTimeFormatPattern = pattern(FormatStyle.SHORT, FormatStyle.SHORT);
	}

	public Locale getLocale() {
		return locale;
	}

	public String getDateFormatPattern() {
		return dateFormatPattern;
	}

	public String getDateTimeFormatPattern() {
		return dateTimeFormatPattern;
	}

	public DateFormat getDateFormat() {
		return new SimpleDateFormat(dateFormatPattern, locale);
	}

	public DateFormat getDateTimeFormat() {
		return new SimpleDateFormat(dateTimeFormatPattern, locale);
	}

	/**
	 * The grouping separator and exactly two fraction digits are always used; with English symbols
	 * 1234.5 gives "1,234.50".
	 */
	public DecimalFormat getPriceFormat() {
		return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(locale));
	}

	/**
	 * A null time style gives a date-only pattern. A short pattern such as "M/d/yy, h:mm a"
	 * becomes "M/d/yyyy h:mm a".
	 */
	private String pattern(FormatStyle date, FormatStyle time) {
		String result = DateTimeFormatterBuilder.getLocalizedDateTimePattern(date, time, IsoChronology.INSTANCE, locale);
		return result.replaceAll("y+", "yyyy").replace(",", "");
	}
}
