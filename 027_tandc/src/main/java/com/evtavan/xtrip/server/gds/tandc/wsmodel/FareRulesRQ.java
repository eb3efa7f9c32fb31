/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * Builds a fare rules request that names the fare to look up by departure, arrival, fare basis
 * code, airline and fare reference key, alongside the payload attributes, message document and
 * sending party. The class has only setters, so a caller fills each part and then hands the object
 * on to be written out as XML.
 */
public class FareRulesRQ {
    /**
     * Each query field stays null until its setter is called, and no setter checks the others, so
     * any combination can be sent.
     */
    private FlightDepartureType queryDeparture;
    private FlightArrivalType queryArrival;
    private FareBasisCodeType queryFareBasisCode;
    private AirlineIDType queryAirlineID;
    private FareReferenceKey queryFareReferenceKey;
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;

    public void setQueryDeparture(FlightDepartureType queryDeparture) {
        this.queryDeparture = queryDeparture;
    }

    public void setQueryArrival(FlightArrivalType queryArrival) {
        this.queryArrival = queryArrival;
    }

    public void setQueryFareBasisCode(FareBasisCodeType queryFareBasisCode) {
        this.queryFareBasisCode = queryFareBasisCode;
    }

    public void setQueryAirlineID(AirlineIDType queryAirlineID) {
        this.queryAirlineID = queryAirlineID;
    }

    public void setQueryFareReferenceKey(FareReferenceKey queryFareReferenceKey) {
        this.queryFareReferenceKey = queryFareReferenceKey;
    }

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iATAPayloadStdAttributes) {
        this.iATAPayloadStdAttributes = iATAPayloadStdAttributes;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }
}
