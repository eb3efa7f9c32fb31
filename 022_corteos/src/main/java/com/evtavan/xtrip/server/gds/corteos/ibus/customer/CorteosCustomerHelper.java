/*
 * Turns a list of Customer API error strings into a developer exception.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

import com.evtavan.xtrip.common.model.Xeption;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CorteosCustomerHelper {

    /**
     * Joins the non-null strings with ", " and throws rather than returning.
     */
    public static Exception createException(List<String> errors) {
        String message = errors.stream().filter(Objects::nonNull)
                .collect(Collectors.joining(", "));
        throw Xeption.forDeveloper(message);
    }
}
