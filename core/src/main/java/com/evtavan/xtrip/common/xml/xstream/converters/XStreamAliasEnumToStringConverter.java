/*
 * Converts enum constants to and from single text values for XStream, choosing per constant
 * between the XStreamAlias on its field and its name; the alias is looked up by reflection on each
 * call.
 */
package com.evtavan.xtrip.common.xml.xstream.converters;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.SingleValueConverter;

/**
 * Writes an enum constant as the value of its {@link XStreamAlias}, the name when it has none, and
 * reads either of them back.
 */
public class XStreamAliasEnumToStringConverter implements SingleValueConverter {

    private final Class<?> type;

    public XStreamAliasEnumToStringConverter(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean canConvert(Class type) {
        // Accepts only enum classes assignable to the type given at construction.
        return type != null && type.isEnum() && this.type.isAssignableFrom(type);
    }

    @Override
    public String toString(Object obj) {
        if (obj == null)
            return null;
        Enum<?> item = (Enum<?>) obj;
        String alias = getAlias(item);
        return alias != null ? alias : item.name();
    }

    @Override
    public Object fromString(String str) {
        if (str == null)
            return null;
        for (Object constant : type.getEnumConstants()) {
            Enum<?> item = (Enum<?>) constant;
            // Constants are tried in declaration order and alias and name both match: with
            // constant B aliased "b", either "B" or "b" reads B; the first match wins.
            if (str.equals(getAlias(item)) || str.equals(item.name()))
                return item;
        }
        throw new ConversionException(String.format("no constant of %s for '%s'", type.getName(), str));
    }

    private static String getAlias(Enum<?> item) {
        try {
            // getDeclaringClass rather than getClass, so constants with their own bodies still
            // find their field.
            XStreamAlias alias = item.getDeclaringClass().getField(item.name()).getAnnotation(XStreamAlias.class);
            return alias == null ? null : alias.value();
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
