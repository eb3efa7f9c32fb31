/*
 * Request to issue tickets for a booked record. It names the record by locator, optionally narrows
 * issue to chosen travelers and their flights by element number, and supplies forms of payment.
 * The nested classes mirror the XML nesting: TravelerReq holds TktTraveler entries, each holding
 * TktFlight entries, and QualifierGroup holds FormOfPayment entries with other, traveler and card
 * children. All lists are created lazily and filled through their getters, since no setters exist.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;

import java.util.ArrayList;
import java.util.List;

public class TicketIssueRQ extends BaseFlxRequest {

    /**
     * Written as a ReValidate attribute on the request element, as Y when true and N when false.
     * Since the field is a primitive, it is always written, as N unless set.
     */
    @XStreamAsAttribute
    @XStreamAlias("ReValidate")
    @XStreamConverter(value = BooleanConverter.class, booleans = {false}, strings = {"Y", "N"})
    private boolean reValidate;
    /**
     * Optional wrapper; when left null, no TravelerReq element is written.
     */
    @XStreamAlias("TravelerReq")
    private TravelerReq travelerReq;
    @XStreamAlias("RecordLocator")
    private String recordLocator;
    /**
     * Optional wrapper for payment data; when null, no QualifierGroup element is written.
     */
    @XStreamAlias("QualifierGroup")
    private QualifierGroup qualifierGroup;

    public boolean isReValidate() {
        return reValidate;
    }

    public void setReValidate(boolean reValidate) {
        this.reValidate = reValidate;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public TravelerReq getTravelerReq() {
        return travelerReq;
    }

    public void setTravelerReq(TravelerReq travelerReq) {
        this.travelerReq = travelerReq;
    }

    public QualifierGroup getQualifierGroup() {
        return qualifierGroup;
    }

    public void setQualifierGroup(QualifierGroup qualifierGroup) {
        this.qualifierGroup = qualifierGroup;
    }

    /**
     * Groups the TktTraveler entries inside one TravelerReq element. An empty list writes an empty
     * wrapper as long as the wrapper itself is set.
     */
    public static class TravelerReq {
        @XStreamImplicit(itemFieldName = "TktTraveler")
        private List<TktTraveler> tktTravelers;

        public List<TktTraveler> getTktTravelers() {
            if (tktTravelers == null) {
                tktTravelers = new ArrayList<>();
            }
            return tktTravelers;
        }
    }

    /**
     * Picks one traveler by element number, carried in an Element attribute. Its TktFlight
     * children name the flights to ticket for that traveler, as in <TktTraveler
     * Element="1"><TktFlight Element="2"/></TktTraveler>.
     */
    public static class TktTraveler {
        @XStreamAsAttribute
        @XStreamAlias("Element")
        private String elementNumber;
        @XStreamImplicit(itemFieldName = "TktFlight")
        private List<TktFlight> tktFlights;

        public String getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(String elementNumber) {
            this.elementNumber = elementNumber;
        }

        public List<TktFlight> getTktFlights() {
            if (tktFlights == null) {
                tktFlights = new ArrayList<>();
            }
            return tktFlights;
        }
    }

    /**
     * A flight reference that holds only an Element attribute, so it is written as an element with
     * no content.
     */
    public static class TktFlight {
        @XStreamAsAttribute
        @XStreamAlias("Element")
        private String elementNumber;

        public String getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(String elementNumber) {
            this.elementNumber = elementNumber;
        }
    }

    /**
     * Each payment form becomes its own FormOfPayment element inside one QualifierGroup wrapper.
     */
    public static class QualifierGroup {
        @XStreamImplicit(itemFieldName = "FormOfPayment")
        private List<FormOfPayment> paymentForms;

        public List<FormOfPayment> getPaymentForms() {
            if (paymentForms == null) {
                paymentForms = new ArrayList<>();
            }
            return paymentForms;
        }
    }


    /**
     * A payment form may mix free-text Other entries, traveler references and card details. Each
     * list writes repeated children of its own name directly inside FormOfPayment, and an empty
     * list writes nothing.
     */
    public static class FormOfPayment {
        @XStreamImplicit(itemFieldName = "Other")
        private List<String> others;
        @XStreamImplicit(itemFieldName = "Traveler")
        private List<Traveler> travelers;
        @XStreamImplicit(itemFieldName = "CreditCard")
        private List<CreditCard> creditCards;

        public List<Traveler> getTravelers() {
            if (travelers == null) {
                travelers = new ArrayList<>();
            }
            return travelers;
        }

        public List<String> getOthers() {
            if (others == null) {
                others = new ArrayList<>();
            }
            return others;
        }

        public List<CreditCard> getCreditCards() {
            if (creditCards == null) {
                creditCards = new ArrayList<>();
            }
            return creditCards;
        }
    }

    /**
     * Links a payment form to one traveler through a single TravelerElementNumber child element.
     */
    public static class Traveler {
        @XStreamAlias("TravelerElementNumber")
        private String travelerElementNumber;

        public String getTravelerElementNumber() {
            return travelerElementNumber;
        }

        public void setTravelerElementNumber(String travelerElementNumber) {
            this.travelerElementNumber = travelerElementNumber;
        }
    }

    /**
     * Card details written as child elements. Every field is a string, so values are sent exactly
     * as set, and null fields are left out.
     */
    public static class CreditCard {
        @XStreamAlias("CCCode")
        private String ccCode;
        @XStreamAlias("CCNumber")
        private String ccNumber;
        @XStreamAlias("SecurityID")
        private String securityID;
        @XStreamAlias("CCExpiration")
        private CCExpiration ccExpiration;
        @XStreamAlias("CardholderLastName")
        private String cardholderLastName;
        @XStreamAlias("CardholderFirstName")
        private String cardholderFirstName;

        public String getCcCode() {
            return ccCode;
        }

        public void setCcCode(String ccCode) {
            this.ccCode = ccCode;
        }

        public String getCcNumber() {
            return ccNumber;
        }

        public void setCcNumber(String ccNumber) {
            this.ccNumber = ccNumber;
        }

        public String getSecurityID() {
            return securityID;
        }

        public void setSecurityID(String securityID) {
            this.securityID = securityID;
        }

        public CCExpiration getCcExpiration() {
            return ccExpiration;
        }

        public void setCcExpiration(CCExpiration ccExpiration) {
            this.ccExpiration = ccExpiration;
        }

        public String getCardholderLastName() {
            return cardholderLastName;
        }

        public void setCardholderLastName(String cardholderLastName) {
            this.cardholderLastName = cardholderLastName;
        }

        public String getCardholderFirstName() {
            return cardholderFirstName;
        }

        public void setCardholderFirstName(String cardholderFirstName) {
            this.cardholderFirstName = cardholderFirstName;
        }
    }

    /**
     * Month and Year are primitives, so an unset expiry is written as 0 rather than left out.
     * Callers must set both for a valid card.
     */
    public static class CCExpiration {
        @XStreamAlias("Month")
        private int month;
        @XStreamAlias("Year")
        private int year;

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
