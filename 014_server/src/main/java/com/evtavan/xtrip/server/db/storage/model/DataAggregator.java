/*
 * Collects words from values of several types into a set of distinct lowercase tokens and joins
 * them with spaces into one string. Each aggregate overload reduces its input to strings and
 * passes them to aggregate(Object), which splits on whitespace. The set keeps growing across
 * calls, so reset is needed before reusing an instance for other input.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;

public final class DataAggregator {
    /**
     * A HashSet drops repeated words, but its iteration order is not insertion order, so the word
     * order in toString is not the order in which words were added.
     */
    private final Set<String> data = new HashSet<>();
    /**
     * The pattern contains a space, so each formatted date splits into two words: the date part
     * and the time part.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DataAggregator() {
    }

    public void reset() {
        data.clear();
    }

    public void aggregate(Iterable<?> value) {
        if (Objects.isNull(value)) {
            return;
        }
        for (final Object v : value) {
            // The static type of v is Object, so every element goes to aggregate(Object) and uses
            // toString; a Date inside a list is not formatted with dateFormat, and enum elements
            // add only their toString.
            this.aggregate(v);
        }
    }

    public void aggregate(Date value) {
        if (Objects.isNull(value)) {
            return;
        }
        aggregate(this.dateFormat.format(value));
    }

    public void aggregate(Enum<?> value) {
        if (Objects.isNull(value)) {
            return;
        }
        aggregate(value.name());
        // name() and toString() differ only when the enum overrides toString; when they are equal,
        // the set keeps a single copy.
        aggregate(value.toString());
    }

    public void aggregate(L10nString value) {
        if (Objects.isNull(value)) {
            return;
        }
        // Only the localized texts are added, never the Locale keys.
        for (Map.Entry<Locale, String> entry : value.getValues().entrySet()) {
            aggregate(entry.getValue());
        }
    }

    public void aggregate(Object value) {
        if (Objects.isNull(value)) {
            return;
        }
        final String valueStr = value.toString();
        if (TextUtil.isBlank(valueStr)) {
            return;
        }
        // The regex matches one whitespace character, so "Foo  Bar" splits into "Foo", "" and
        // "Bar"; the blank check drops the empty piece, leaving foo and bar.
        for (final String str : valueStr.split("(?m)\\s")) {
            if (!TextUtil.isBlank(str)) {
                // Lowercasing with Locale.ENGLISH makes the result independent of the JVM's
                // default locale.
                data.add(str.trim().toLowerCase(Locale.ENGLISH));
            }
        }
    }

    @Override
    public String toString() {
        if (CollectionUtil.isEmpty(data)) {
            return "";
        }
        if (this.data.size() == 1) {
            final String s = CollectionUtil.head(data);
            return s == null ? "" : s;
        }
        final StringJoiner joiner = new StringJoiner(" ");
        for (final String string : this.data) {
            joiner.add(string);
        }
        return joiner.toString();
    }
}
