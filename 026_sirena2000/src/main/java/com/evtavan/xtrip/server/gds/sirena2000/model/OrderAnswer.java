/*
 * Maps the order answer: under the root sit one pnr element, one special_services wrapper and any
 * number of tickinfo elements with no wrapper. Each special service is an ssr element whose data
 * are all attributes, read as strings. Pnr and Tickinfo are mapped by their own classes in this
 * package.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the order query: the PNR, its special services and the tickets issued (tickinfo).
 */
@XStreamAlias("order")
public class OrderAnswer extends AbstractSirenaAnswer {

    /**
     * The special services of the PNR, each an ssr element with its attributes.
     */
    public static class SpecialServices {

        /**
         * All seven fields are attributes, so an ssr carries its data in its tag. The ids,
         * confirmed and status stay text, with no number or boolean conversion.
         */
        public static class Ssr {

            @XStreamAlias("seg_id")
            @XStreamAsAttribute
            private String segId;
            @XStreamAlias("pass_id")
            @XStreamAsAttribute
            private String passId;
            @XStreamAlias("type")
            @XStreamAsAttribute
            private String type;
            /**
             * text is read from an attribute, not from the element's content, so an ssr that holds
             * its text in its body would leave this field null.
             */
            @XStreamAlias("text")
            @XStreamAsAttribute
            private String text;
            @XStreamAlias("confirmed")
            @XStreamAsAttribute
            private String confirmed;
            @XStreamAlias("key")
            @XStreamAsAttribute
            private String key;
            @XStreamAlias("status")
            @XStreamAsAttribute
            private String status;

            public String getSegId() {
                return segId;
            }

            public void setSegId(String value) {
                segId = value;
            }

            public String getPassId() {
                return passId;
            }

            public void setPassId(String value) {
                passId = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                type = value;
            }

            public String getText() {
                return text;
            }

            public void setText(String value) {
                text = value;
            }

            public String getConfirmed() {
                return confirmed;
            }

            public void setConfirmed(String value) {
                confirmed = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String value) {
                key = value;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String value) {
                status = value;
            }
        }

        /**
         * Implicit list of ssr elements, kept in document order. An empty special_services wrapper
         * gives a SpecialServices with no entries, while a missing wrapper leaves specialServices
         * null.
         */
        @XStreamImplicit(itemFieldName = "ssr")
        private List<Ssr> ssrs = new ArrayList<>();

        public List<Ssr> getSsrs() {
            return ssrs;
        }

        public void setSsrs(List<Ssr> value) {
            ssrs = value;
        }
    }

    @XStreamAlias("pnr")
    private Pnr pnr;

    @XStreamAlias("special_services")
    private SpecialServices specialServices;

    /**
     * The list is implicit, so tickinfo elements repeat directly under order. Each becomes one
     * entry in document order, and if there are no tickinfo elements, nothing is added.
     */
    @XStreamImplicit(itemFieldName = "tickinfo")
    private List<Tickinfo> tickinfos = new ArrayList<>();

    public Pnr getPnr() {
        return pnr;
    }

    public void setPnr(Pnr value) {
        pnr = value;
    }

    public SpecialServices getSpecialServices() {
        return specialServices;
    }

    public void setSpecialServices(SpecialServices value) {
        specialServices = value;
    }

    public List<Tickinfo> getTickinfos() {
        return tickinfos;
    }

    /**
     * This stores the given list itself, not a copy, so later changes by the caller show in this
     * answer.
     */
    public void setTickinfos(List<Tickinfo> value) {
        tickinfos = value;
    }
}
