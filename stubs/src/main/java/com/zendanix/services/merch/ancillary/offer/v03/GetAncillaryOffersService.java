package com.zendanix.services.merch.ancillary.offer.v03;

/**
 * Stand-in for the Sabre web service message part class GetAncillaryOffersService, with only the
 * members this project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class GetAncillaryOffersService {

    /**
     * The port of the service. The bus's JAX-WS invoker sends the request itself: it finds here the
     * operation that takes the request and the type of its answer, and calls no port.
     */
    public Port getGetAncillaryOffersPort() {
        // The generated JAX-WS service returns a port proxy here; this stub throws instead.
        throw new UnsupportedOperationException("the request is sent by the bus's JAX-WS invoker");
    }

    public interface Port {

        GetAncillaryOffersRS getAncillaryOffers(GetAncillaryOffersRQ request);
    }
}
