package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query get_itin_receipts_data: the data of the itinerary receipts (tickets and EMDs) of a PNR, as
 * fields (standard data) besides their texts.
 */
@XStreamAlias("get_itin_receipts_data")
public class GetItinReceiptsDataQuery extends AbstractRegnumSurnameQuery {

    /**
     * Boxed, so null leaves the element out of the query. true asks for the ticket_form data
     * besides the texts.
     */
    @XStreamAlias("standard_data")
    private Boolean standardData;

    public Boolean getStandardData() {
        return standardData;
    }

    public void setStandardData(Boolean value) {
        standardData = value;
    }
}
