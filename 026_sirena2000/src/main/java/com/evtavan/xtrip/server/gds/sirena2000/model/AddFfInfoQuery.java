/*
 * Models the add_ff_info query: XStream writes one passenger element per list entry directly
 * inside add_ff_info. Each passenger carries an id attribute, the segment elements the card
 * applies to and one freq_flier_id element with the card number as text and its issuer as an
 * attribute.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Query add_ff_info: frequent flyer cards added to passengers of a PNR, each on the segments named.
 */
@XStreamAlias("add_ff_info")
public class AddFfInfoQuery extends AbstractRegnumSurnameQuery {

    /**
     * Passenger has no class alias; its element name, passenger, comes from the itemFieldName of
     * the list that holds it.
     */
    public static class Passenger {

        /**
         * Written as a segment element with only an id attribute and no content.
         */
        public static class Segment {

            @XStreamAlias("id")
            @XStreamAsAttribute
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String value) {
                id = value;
            }
        }

        @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
        public static class FreqFlierId {

            private String value;
            @XStreamAlias("issued_by")
            private String issuedBy;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getIssuedBy() {
                return issuedBy;
            }

            public void setIssuedBy(String value) {
                issuedBy = value;
            }
        }

        @XStreamAlias("id")
        @XStreamAsAttribute
        private String id;
        /**
         * Implicit list: each segment element is written straight inside passenger with no
         * wrapper, and an empty list writes none.
         */
        @XStreamImplicit(itemFieldName = "segment")
        private List<Segment> segments = new ArrayList<>();
        /**
         * When left null, no freq_flier_id element is written for this passenger.
         */
        @XStreamAlias("freq_flier_id")
        private FreqFlierId freqFlierId;

        public String getId() {
            return id;
        }

        public void setId(String value) {
            id = value;
        }

        public List<Segment> getSegments() {
            return segments;
        }

        public void setSegments(List<Segment> value) {
            segments = value;
        }

        public FreqFlierId getFreqFlierId() {
            return freqFlierId;
        }

        public void setFreqFlierId(FreqFlierId value) {
            freqFlierId = value;
        }
    }

    /**
     * Returns and replaces the list object itself, so entries added through the getter are the
     * ones written.
     */
    @XStreamImplicit(itemFieldName = "passenger")
    private List<Passenger> passengers = new ArrayList<>();

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> value) {
        passengers = value;
    }
}
