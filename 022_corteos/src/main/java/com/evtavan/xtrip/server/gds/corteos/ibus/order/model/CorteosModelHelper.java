/*
 * Turns parts of a parsed DOM tree into the values the order model classes keep: text, localized
 * text, decimals, dates and nested objects. Each reader returns null when its element or value is
 * absent, so model fields stay null rather than failing. Date readers go through readDate, which
 * tries its patterns in order, and readObject pairs a constructor with a fromXML method so that
 * model classes can build their children.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.function.Supplier;

import org.w3c.dom.Element;

public class CorteosModelHelper {
    /**
     * Passes XHelper's text on only when TextUtil.nonBlank accepts it, so blank text comes back as
     * null, the same as a missing node.
     */
    public static String readString(Element elm, String path) {
        String str =  XHelper.readString(elm, path);
        return TextUtil.nonBlank(str) ? str : null;
    }

    public static L10nString readL10nString(Element elm, String path) {
        Element subelm = XmlUtil.getElement(elm, path);
        if (subelm == null) {
            return null;
        }
        // Built even when neither attribute is present, in which case nothing is put into its
        // values.
        L10nString l10nString = new L10nString();
        String str = readString(subelm, "@Rus");
        if (str != null) {
            l10nString.getValues().put(LocaleHelper.RU_LOCALE, str);
        }
        str = readString(subelm, "@En");
        if (str != null) {
            l10nString.getValues().put(LocaleHelper.EN_LOCALE, str);
        }
        return l10nString;
    }

    public static BigDecimal readBigDecimal(Element elm, String path) {
        String s = readString(elm, path);
        if (s == null) {
            return null;
        }
        // Accepts a comma as the decimal separator, so "12,50" becomes "12.50" and reads as 12.50.
        // Text that BigDecimal still rejects throws NumberFormatException.
        s = s.replace(',', '.');
        return new BigDecimal(s);
    }

    public static Date readDateTime(Element elm, String path) throws ParseException {
        // An ISO value with an offset, such as 2020-03-10T12:30:45.1234567+03:00, is read with its
        // offset and its fraction of a second.
        String str = readString(elm, path);
        if (str != null) {
            try {
                return Date.from(OffsetDateTime.parse(str).toInstant());
            } catch (DateTimeParseException e) {
                // not such a value: the formats below are tried
            }
        }
        // New SimpleDateFormat instances are made on each call, so no instance is shared between
        // calls or threads. The first pattern that parses wins; for example, "10.03.2020 9:05:00"
        // matches the first one.
        return readDate(elm, path, new SimpleDateFormat("dd.MM.yyyy H:mm:ss"),
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX"),
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.XXX"),
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
    }

    public static Date readOnlyDate(Element elm, String path) throws ParseException {
        return readDate(elm, path, new SimpleDateFormat("dd.MM.yyyy"));
    }

    /**
     * Only hours and minutes are parsed, so the Date falls on 1 January 1970 in the default time
     * zone. For example, "12:30" gives 12:30 on that day.
     */
    public static Date readTime(Element elm, String path) throws ParseException {
        return readDate(elm, path, new SimpleDateFormat("HH:mm"));
    }

    private static Date readDate(Element elm, String path, DateFormat... formats) throws ParseException {
        String str = readString(elm, path);
        if (TextUtil.isBlank(str)) {
            return null;
        }
        for (int i=0; i<formats.length; i++) {
            DateFormat format = formats[i];
            try {
               return format.parse(str);
            } catch (ParseException e) {
                // Earlier failures move on to the next pattern, and only the last pattern's
                // ParseException escapes. The return below is reached only when no patterns are
                // passed.
                if (i == formats.length - 1) {
                    throw e;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when path finds no element. Otherwise it creates the object, lets fromXml fill
     * it and passes any exception on.
     */
    public static <T> T readObject(Element elm, String path, Supplier<T> constructor, BiConsumer<T, Element> fromXml) throws Exception {
        Element subelm = XmlUtil.getElement(elm, path);
        if (subelm == null) {
            return null;
        }
        T obj = constructor.get();
        fromXml.accept(obj, subelm);
        return obj;
    }

    /**
     * Like java.util.function.BiConsumer, but accept may throw checked exceptions, so fromXML
     * methods declaring throws Exception can be passed as method references.
     */
    public interface BiConsumer<T, U> {
        void accept(T t, U u) throws Exception;
    }
}
