/*
 * Turns the error elements of a parsed SU NDC response into an exception. The public method
 * dispatches on the runtime type of the response to one of eight response classes and hands that
 * response's error list to the private overload. A type outside those eight raises a developer
 * error naming its class. The overload traces every error into one buffer, so a single exception
 * reports all errors at once.
 */
package com.evtavan.xtrip.server.gds.sundc.invoke;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.ObjectTrace;

import java.util.List;

import org.iata.iata._2015._00._2018_2.iata_airlineprofilers.IATAAirlineProfileRS;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.IATAAirShoppingRS;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.IATAOfferPriceRS;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.IATAOrderCancelRS;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.IATAOrderReshopRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.IATASeatAvailRS;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.IATAServiceListRS;

public class SuNdcCheckErrors {
    /**
     * Returns normally when the response reports no errors; callers rely on the absence of an
     * exception to mean the response can be used.
     */
    public static void checkErrors(Object response) throws Exception {
        if (response instanceof IATAAirShoppingRS) {
            checkErrors(((IATAAirShoppingRS) response).getError());
        } else if (response instanceof IATAOfferPriceRS) {
            checkErrors(((IATAOfferPriceRS) response).getError());
        } else if (response instanceof IATAOrderViewRS) {
            checkErrors(((IATAOrderViewRS) response).getError());
        } else if (response instanceof IATAOrderCancelRS) {
            checkErrors(((IATAOrderCancelRS) response).getError());
        } else if (response instanceof IATAAirlineProfileRS) {
            checkErrors(((IATAAirlineProfileRS) response).getError());
        } else if (response instanceof IATAOrderReshopRS) {
            checkErrors(((IATAOrderReshopRS) response).getError());
        } else if (response instanceof IATAServiceListRS) {
            checkErrors(((IATAServiceListRS) response).getError());
        } else if (response instanceof IATASeatAvailRS) {
            checkErrors(((IATASeatAvailRS) response).getError());
        } else {
            // Keeps new response types from passing unchecked; a type must be added both here and
            // in the response JAXB context.
            throw Xeption.forDeveloper("unexpected response type {0}", response.getClass().getName());
        }

    }
    /**
     * List<?> lets every generated error type share this one body, since tracing needs only
     * Object.
     */
    private static void checkErrors(List<?> errors) throws Exception {
        // An empty list returns without building anything.
        if (!CollectionUtil.isEmpty(errors)){
            StringBuilder sb = new StringBuilder();
            for (Object error : errors) {
                ObjectTrace.trace(sb, error);
            }
            // If every error traces to no text the buffer stays empty and nothing is thrown, even
            // though the list was non-empty.
            if (sb.length() > 0) {
                throw Xeption.forDeveloper(sb.toString());
            }
        }
    }
}
