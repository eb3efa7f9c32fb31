/*
 * Response holding the ticket images sent back for an image request. Each TicketImage child lands
 * in ticketImages, and the getter yields an empty list when none came back.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.server.gds.farelogix.model.common.TicketImage;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class TicketImageRS extends BaseFlxResponse {

    @XStreamImplicit(itemFieldName = "TicketImage")
    private List<TicketImage> ticketImages;

    public List<TicketImage> getTicketImages() {
        if (ticketImages == null) {
            ticketImages = new ArrayList<>();
        }
        return ticketImages;
    }
}
