/*
 * Maps a ticket-void response through XStream annotations: each Ticket element becomes one entry
 * in the tickets list, and each entry holds that ticket's Number attribute and its VoidSuccessful
 * flag.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;

import java.util.ArrayList;
import java.util.List;

public class TicketVoidRS extends BaseFlxResponse{

    /**
     * Ticket elements follow one another directly, with no wrapping element, and each one becomes
     * one list entry.
     */
    @XStreamImplicit(itemFieldName = "Ticket")
    private List<Ticket> tickets;

    /**
     * Never returns null: if no Ticket was read, an empty list is created here, and since there is
     * no setter, callers add tickets through this list.
     */
    public List<Ticket> getTickets() {
        if(tickets == null){
            tickets = new ArrayList<Ticket>();
        }
        return tickets;
    }

    public static class Ticket{

        @XStreamAlias("Number")
        @XStreamAsAttribute
        private String number;

        /**
         * Reads "Y" as true and anything else, "N" included, as false, ignoring case, so "y" is
         * also true; on output, true is written as "Y" and false as "N".
         */
        @XStreamAlias("VoidSuccessful")
        @XStreamConverter(value = BooleanConverter.class, booleans = {false}, strings = {"Y","N"})
        private boolean voidSuccessful;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public boolean isVoidSuccessful() {
            return voidSuccessful;
        }

        public void setVoidSuccessful(boolean voidSuccessful) {
            this.voidSuccessful = voidSuccessful;
        }
    }

}
