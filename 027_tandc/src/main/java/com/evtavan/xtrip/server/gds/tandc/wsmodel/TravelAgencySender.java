/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * Sender agency of a request: its id, other ids and pseudo city, all write-only. The last two
 * reuse AgencyCoreRepType's nested classes.
 */
public class TravelAgencySender {
    private AgencyID agencyID;
    private AgencyCoreRepType.OtherIDs otherIDs;
    private AgencyCoreRepType.PseudoCity pseudoCity;

    public void setAgencyID(AgencyID agencyID) {
        this.agencyID = agencyID;
    }

    public void setOtherIDs(AgencyCoreRepType.OtherIDs otherIDs) {
        this.otherIDs = otherIDs;
    }

    public void setPseudoCity(AgencyCoreRepType.PseudoCity pseudoCity) {
        this.pseudoCity = pseudoCity;
    }
}
