/*
 * Plain holder with no XStream annotations for a PNR's history: a list of Entry objects, one per
 * history entry, kept in the order they are added.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a PNR's history read from its text: number, who made it (reference), when, and the
 * entry's whole text.
 */
public class PnrHistory {

    public static class Entry {

        /**
         * A primitive int, so an Entry whose number was never set reads as 0 rather than null.
         */
        private int number;
        private String reference;
        private LocalDateTime datetime;
        /**
         * Keeps the entry's full text as given, alongside the parsed number, reference and
         * datetime.
         */
        private String rawData;

        public int getNumber() {
            return number;
        }

        public void setNumber(int value) {
            number = value;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String value) {
            reference = value;
        }

        public LocalDateTime getDatetime() {
            return datetime;
        }

        public void setDatetime(LocalDateTime value) {
            datetime = value;
        }

        public String getRawData() {
            return rawData;
        }

        public void setRawData(String value) {
            rawData = value;
        }
    }

    private List<Entry> entries = new ArrayList<>();

    public List<Entry> getEntries() {
        return entries;
    }

    public void setEntries(List<Entry> value) {
        entries = value;
    }
}
