/*
 * Maps the seatmap answer that XStream reads from a seatmap element into a tree: decks hold
 * cabines, cabines hold rows, and each row holds its chairs and aisles in the order they stand.
 * Beside the tree sit two sets of strings, the denied seats and the seat characteristics of the
 * filter. The lists of the tree have no setters, so XStream fills them by reflection, and code
 * that edits the map must add to the lists the getters return.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Answer of seatmap: the decks of the aircraft, each of cabins of rows of chairs and aisles, the
 * seats denied to the agent (row number and letter) and the seat characteristics the answer was
 * filtered by.
 */
@XStreamAlias("seatmap")
public class SeatMapAnswer extends AbstractSirenaAnswer {

    public static class Deck {

        public static class Cabine {

            /**
             * One row element whose number attribute is read as an int, so a non-numeric value
             * fails the read and a missing one gives 0.
             */
            public static class Row {

                /**
                 * A place of a row: a chair or an aisle, written in the order they stand.
                 */
                public abstract static class RowItem {
                }

                /**
                 * A chair: its letter, its properties (comma separated, the ones Sirena gave before
                 * any change in originalProps) and the RFISC of its paid service, if any.
                 */
                @XStreamAlias("chair")
                @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
                public static class Chair extends RowItem {

                    // The chair's letter, taken from the element's text; props, original_props and
                    // rfisc are its attributes, each null when absent.
                    private String value;
                    @XStreamAlias("props")
                    private String props;
                    @XStreamAlias("original_props")
                    private String originalProps;
                    @XStreamAlias("rfisc")
                    private String rfisc;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getProps() {
                        return props;
                    }

                    public void setProps(String value) {
                        props = value;
                    }

                    public String getOriginalProps() {
                        return originalProps;
                    }

                    public void setOriginalProps(String value) {
                        originalProps = value;
                    }

                    public String getRfisc() {
                        return rfisc;
                    }

                    public void setRfisc(String value) {
                        rfisc = value;
                    }
                }

                /**
                 * An aisle carries no data; only its position among the row's items matters.
                 */
                @XStreamAlias("aisle")
                public static class Aisle extends RowItem {
                }

                @XStreamAlias("number")
                @XStreamAsAttribute
                private int number;

                /**
                 * Implicit with no item name, so each child is written and read under its own
                 * class alias, chair or aisle, and both kinds share one list in document order;
                 * for reading, XStream must know those aliases.
                 */
                @XStreamImplicit
                private List<RowItem> rowItems = new ArrayList<>();

                public int getNumber() {
                    return number;
                }

                public void setNumber(int value) {
                    number = value;
                }

                public List<RowItem> getRowItems() {
                    return rowItems;
                }
            }

            @XStreamAlias("code")
            @XStreamAsAttribute
            private String code;

            /**
             * Repeated row elements directly under a cabine, kept in document order.
             */
            @XStreamImplicit(itemFieldName = "row")
            private List<Row> rows = new ArrayList<>();

            public String getCode() {
                return code;
            }

            public void setCode(String value) {
                code = value;
            }

            public List<Row> getRows() {
                return rows;
            }
        }

        /**
         * Deck and cabine codes are attributes, kept as raw strings.
         */
        @XStreamAlias("code")
        @XStreamAsAttribute
        private String code;

        @XStreamImplicit(itemFieldName = "cabine")
        private List<Cabine> cabines = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            code = value;
        }

        public List<Cabine> getCabines() {
            return cabines;
        }
    }

    public static class Denied {

        /**
         * A set, so a seat listed twice is held once, and the order of the answer is lost.
         */
        @XStreamImplicit(itemFieldName = "seat")
        private Set<String> seats = new HashSet<>();

        public Set<String> getSeats() {
            return seats;
        }
    }

    public static class SbpresFilter {

        /**
         * The seat characteristics are held in a set the same way: duplicates collapse and order
         * is not kept.
         */
        @XStreamImplicit(itemFieldName = "seat_characteristic")
        private Set<String> seatCharacteristics = new HashSet<>();

        public Set<String> getSeatCharacteristics() {
            return seatCharacteristics;
        }
    }

    @XStreamImplicit(itemFieldName = "deck")
    private List<Deck> decks = new ArrayList<>();

    /**
     * Null when the answer has no denied element, so check for null before reading its seats.
     */
    @XStreamAlias("denied")
    private Denied denied;

    @XStreamAlias("sbpres_filter")
    private SbpresFilter sbpresFilter;

    public List<Deck> getDecks() {
        return decks;
    }

    public Denied getDenied() {
        return denied;
    }

    public void setDenied(Denied value) {
        denied = value;
    }

    public SbpresFilter getSbpresFilter() {
        return sbpresFilter;
    }

    public void setSbpresFilter(SbpresFilter value) {
        sbpresFilter = value;
    }
}
