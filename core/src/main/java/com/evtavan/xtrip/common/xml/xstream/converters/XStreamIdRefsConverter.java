/*
 * Converts a list of ids to and from one space-separated text value for XStream.
 */
package com.evtavan.xtrip.common.xml.xstream.converters;

import com.thoughtworks.xstream.converters.SingleValueConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A list of ids as the space separated text of an IDREFS value.
 */
public class XStreamIdRefsConverter implements SingleValueConverter {

    @Override
    public boolean canConvert(Class type) {
        return type != null && List.class.isAssignableFrom(type);
    }

    @Override
    public String toString(Object obj) {
        // Ids are joined with single spaces.
        return obj == null ? null : String.join(" ", (Collection<String>) obj);
    }

    @Override
    public Object fromString(String str) {
        List<String> result = new ArrayList<>();
        if (str != null && !str.trim().isEmpty())
            result.addAll(Arrays.asList(str.trim().split("\\s+")));
        return result;
    }
}
