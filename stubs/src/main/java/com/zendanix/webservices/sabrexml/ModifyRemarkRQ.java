package com.zendanix.webservices.sabrexml;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class ModifyRemarkRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class ModifyRemarkRQ {

    private List<ModifyRemarkRQ.Remark> remarkList = new ArrayList<>();
    private Boolean returnHostCommand;
    private Date timeStamp;
    private String version;

    public List<ModifyRemarkRQ.Remark> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<ModifyRemarkRQ.Remark> value) {
        remarkList = value;
    }

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date value) {
        timeStamp = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class Remark {

        private String code;
        private BigInteger number;
        private String text;
        private ModifyRemarkRQ.Remark.Type type;

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            code = value;
        }

        public BigInteger getNumber() {
            return number;
        }

        public void setNumber(BigInteger value) {
            number = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String value) {
            text = value;
        }

        public ModifyRemarkRQ.Remark.Type getType() {
            return type;
        }

        public void setType(ModifyRemarkRQ.Remark.Type value) {
            type = value;
        }

        public enum Type {

            GENERAL("General"),
            INVOICE("Invoice"),
            ITINERARY("Itinerary"),
            ITINERARY_SEG_ASSOC("ItinerarySegAssoc"),
            INVOICE_SEG_ASSOC("InvoiceSegAssoc"),
            ALPHA_CODED("AlphaCoded"),
            FOP("Fop"),
            HISTORICAL("Historical"),
            HIDDEN("Hidden"),
            QUEUE_PLACE("QueuePlace"),
            CLIENT_ADDRESS("ClientAddress"),
            DELIVERY_ADDRESS("DeliveryAddress"),
            INTERFACE("Interface"),
            FILLER("Filler"),
            PRINT_ON_TICKET("PrintOnTicket"),
            CORPORATE("Corporate");

            private final String value;

            Type(String value) {
                this.value = value;
            }

            public String xmlValue() {
                return value;
            }

            /**
             * The constant of the value, or null for a value that none has.
             */
            public static Type convert(String value) {
                for (Type item : values()) {
                    if (item.value.equals(value)) {
                        return item;
                    }
                }
                return null;
            }
        }
    }
}
