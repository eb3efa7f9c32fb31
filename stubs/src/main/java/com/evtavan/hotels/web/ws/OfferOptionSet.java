package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * options an offer allows, and which of them are guaranteed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OfferOptionSet {

    private Guarantee guarantee;
    private Options options;

    public Guarantee getGuarantee() {
        return guarantee;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * Whether each option is guaranteed.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Guarantee {

        private List<Entry> entry = new ArrayList<>();

        public List<Entry> getEntry() {
            return entry;
        }

        /**
         * Whether an option is guaranteed.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Entry {

            private OfferOptionType key;
            private Boolean value;

            public OfferOptionType getKey() {
                return key;
            }

            public Boolean isValue() {
                return value;
            }
        }
    }

    /**
     * The options.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Options {

        private List<OfferOption> options = new ArrayList<>();

        public List<OfferOption> getOptions() {
            return options;
        }
    }
}
