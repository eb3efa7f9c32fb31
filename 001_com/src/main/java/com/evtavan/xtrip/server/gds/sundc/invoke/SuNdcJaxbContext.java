/*
 * Holds the JAXB contexts for reading and writing SU NDC messages, all built once when the class
 * is initialised. One shared context covers every response class so that an unmarshaller can
 * choose the type from the root element. Each request class gets its own context in a map keyed by
 * its Class object. Any failure while building the contexts is rethrown as a RuntimeException, so
 * class initialisation fails and none of the contexts is available.
 */
package com.evtavan.xtrip.server.gds.sundc.invoke;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.iata.iata._2015._00._2018_2.iata_airdocissuerq.IATAAirDocIssueRQ;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilerq.IATAAirlineProfileRQ;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilers.IATAAirlineProfileRS;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.IATAAirShoppingRQ;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.IATAAirShoppingRS;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.IATAOfferPriceRQ;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.IATAOfferPriceRS;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.IATAOrderCancelRQ;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.IATAOrderCancelRS;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAOrderChangeRQ;
import org.iata.iata._2015._00._2018_2.iata_ordercreaterq.IATAOrderCreateRQ;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprq.IATAOrderReshopRQ;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.IATAOrderReshopRS;
import org.iata.iata._2015._00._2018_2.iata_orderretrieverq.IATAOrderRetrieveRQ;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.IATASeatAvailRQ;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.IATASeatAvailRS;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.IATAServiceListRQ;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.IATAServiceListRS;

public class SuNdcJaxbContext {

    /**
     * Built once in the static block and returned by get for every unmarshal.
     */
    private static final JAXBContext JAXB_CONTEXT_RESPONSE;
    /**
     * Filled only inside the static block and only read afterwards; the keys are Class objects
     * even though the type says Object.
     */
    private static final Map<Object, JAXBContext> JAXB_CONTEXT_REQUEST_MAP = new HashMap<>();

    static {
        try {
            // Every response type accepted by SuNdcCheckErrors must be listed here, or its XML
            // cannot be unmarshalled.
            JAXB_CONTEXT_RESPONSE = JAXBContext.newInstance(
                    IATAAirShoppingRS.class,
                    IATAOfferPriceRS.class,
                    IATAOrderViewRS.class,
                    IATAOrderCancelRS.class,
                    IATAOfferPriceRS.class,
                    IATAAirlineProfileRS.class,
                    IATAOrderReshopRS.class,
                    IATASeatAvailRS.class,
                    IATAServiceListRS.class
            );
            // A separate context per request class keeps each marshaller bound to exactly one
            // request type.
            for (Class cls : Arrays.asList(
                    IATAAirShoppingRQ.class,
                    IATAOfferPriceRQ.class,
                    IATAOrderCreateRQ.class,
                    IATAOrderRetrieveRQ.class,
                    IATAOrderCancelRQ.class,
                    IATAAirDocIssueRQ.class,
                    IATAAirlineProfileRQ.class,
                    IATAOrderReshopRQ.class,
                    IATAOrderChangeRQ.class,
                    IATASeatAvailRQ.class,
                    IATAServiceListRQ.class)
            ) {
                JAXB_CONTEXT_REQUEST_MAP.put(cls, JAXBContext.newInstance(cls));
            }
        } catch (Exception ex) {
            // Wrapping as unchecked is required because a static initialiser cannot throw checked
            // exceptions.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Shared by all callers; each caller creates its own unmarshaller from it.
     */
    public static JAXBContext get() {
        return JAXB_CONTEXT_RESPONSE;
    }

    /**
     * Expects the request's Class object, as passed by SuNdcHttpRequestBuilder; a class that is
     * not registered gives null.
     */
    public static JAXBContext getJAXBContext(Object clazz) {
        return JAXB_CONTEXT_REQUEST_MAP.get(clazz);
    }
}
