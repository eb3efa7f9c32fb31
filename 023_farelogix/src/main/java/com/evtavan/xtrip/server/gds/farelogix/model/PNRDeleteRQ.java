/*
 * An XStream-mapped request that names a PNR by its record locator, the elements to delete from
 * it, and an end-transaction element whose type is shared with PNRCreateRQ. One
 * DeleteOtherElements carries a single element type and the numbers of the elements of that type.
 * The numbers are written as repeated ElementNumber elements, and their list is created on first
 * access through its getter.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes elements of one type (e.g. FF, the frequent flyer cards) by their element numbers from
 * the PNR of the record locator; with the end transaction the answer is the PNRViewRS.
 */
public class PNRDeleteRQ extends BaseFlxRequest {

    /**
     * This reuses PNRCreateRQ's EndTransaction type. Left null, no EndTransaction element is
     * written.
     */
    @XStreamAlias("EndTransaction")
    private PNRCreateRQ.EndTransaction endTransaction;

    @XStreamAlias("RecordLocator")
    private String recordLocator;

    @XStreamAlias("DeleteOtherElements")
    private DeleteOtherElements deleteOtherElements;

    public PNRCreateRQ.EndTransaction getEndTransaction() {
        return endTransaction;
    }

    public void setEndTransaction(PNRCreateRQ.EndTransaction endTransaction) {
        this.endTransaction = endTransaction;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public DeleteOtherElements getDeleteOtherElements() {
        return deleteOtherElements;
    }

    public void setDeleteOtherElements(DeleteOtherElements deleteOtherElements) {
        this.deleteOtherElements = deleteOtherElements;
    }

    public static class DeleteOtherElements {
        @XStreamAlias("Type")
        private String type;

        /**
         * The numbers are kept as strings and written in list order. Because the request holds a
         * single DeleteOtherElements with one type, elements of different types need separate
         * requests.
         */
        @XStreamImplicit(itemFieldName = "ElementNumber")
        private List<String> elementNumbers;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * This getter is the only way to add numbers, since the field has no setter.
         */
        public List<String> getElementNumbers() {
            if (elementNumbers == null) {
                elementNumbers = new ArrayList<>();
            }
            return elementNumbers;
        }
    }
}
