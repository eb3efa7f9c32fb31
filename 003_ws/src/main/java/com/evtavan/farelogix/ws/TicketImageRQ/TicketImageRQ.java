/*
 * Holds a ticket image request and converts it to and from XML through JiBX hooks called by the
 * access class. For reading, the order is newinstance, then unmarshalAttr at the start tag, then
 * unmarshal for the children; writing mirrors this with marshalAttr and marshal. The body carries
 * sale info, a pseudo city code and an agency, followed by one of two alternatives: a ticket
 * number list or a traveler-and-flight group. The choiceSelect field records which alternative was
 * set. Setting a member of one alternative after the other has been chosen throws
 * IllegalStateException unless clearChoiceSelect is called first.
 */
package com.evtavan.farelogix.ws.TicketImageRQ;

import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Class TicketImageRQ.
 */
public class TicketImageRQ implements java.io.Serializable, IUnmarshallable, IMarshallable
{
// accessor methods for field: saleInfo
    private SaleInfo saleInfo;
    public SaleInfo getSaleInfo () {
        return saleInfo;
    }

    public void setSaleInfo (SaleInfo value) {
        this.saleInfo = value;
    }

// accessor methods for field: currentPseudoCityCode
    private String currentPseudoCityCode;
    public String getCurrentPseudoCityCode () {
        return currentPseudoCityCode;
    }

    public void setCurrentPseudoCityCode (String value) {
        this.currentPseudoCityCode = value;
    }

// accessor methods for field: agency
    private String agency;
    public String getAgency () {
        return agency;
    }

    public void setAgency (String value) {
        this.agency = value;
    }

//
// Management of choice selector
//

    private int choiceSelect = -1;

    /**
     * A value of -1 means nothing is chosen yet, so the first setter to run claims its
     * alternative. Repeating the same id is allowed, and a different id throws. Example:
     * setFlightNumber stores 1, then setTicketNumberList asks for 0 and fails until
     * clearChoiceSelect resets the value to -1.
     */
    private void setChoiceSelect (int id) {
        if (choiceSelect == -1) {
            choiceSelect = id;
        } else if (choiceSelect != id) {
            throw new IllegalStateException
                    ("Need to call clearChoiceSelect() before changing existing choice");
        }
    }
    /**
     * Only the selector is reset; values already stored by either alternative stay in their
     * fields.
     */
    public void clearChoiceSelect () {
        choiceSelect = -1;
    }

//
// Choice definitions
//

    private static final int TICKET_NUMBER_LIST_CHOICE = 0;
    /**
     * These ids are passed to setChoiceSelect: 0 marks the ticket number list and 1 the traveler
     * group, while -1 is kept for no choice.
     */
    private static final int TRAVELER_NAME_CHOICE = 1;

    /**
     * Starts as an empty list, so getTicketNumberList returns null only after null has been set
     * explicitly.
     */
    private List<TicketNumber> ticketNumberList = new ArrayList<>();

    /**
     * True only after setTicketNumberList has run since the last clear; adding entries through the
     * getter does not change the choice.
     */
    public boolean ifTicketNumberList () {
        return choiceSelect == TICKET_NUMBER_LIST_CHOICE;
    }

    public List<TicketNumber> getTicketNumberList () {
        return ticketNumberList;
    }

    /**
     * Stores the given list reference itself, without copying its entries, and claims choice 0.
     */
    public void setTicketNumberList (List<TicketNumber> ticketNumberList) {
        setChoiceSelect(TICKET_NUMBER_LIST_CHOICE);
        this.ticketNumberList = ticketNumberList;
    }

// accessor methods for field: travelerNameSurname
    private String travelerNameSurname;
    /**
     * Covers the whole traveler group, not just the name, because each of its six setters claims
     * choice 1.
     */
    public boolean ifTravelerName () {
        return choiceSelect == TRAVELER_NAME_CHOICE;
    }

    public String getTravelerNameSurname () {
        return travelerNameSurname;
    }

    public void setTravelerNameSurname (String value) {
        setChoiceSelect(TRAVELER_NAME_CHOICE);
        this.travelerNameSurname = value;
    }

// accessor methods for field: travelerNameGivenName
    private String travelerNameGivenName;
    public String getTravelerNameGivenName () {
        return travelerNameGivenName;
    }

    public void setTravelerNameGivenName (String value) {
        setChoiceSelect(TRAVELER_NAME_CHOICE);
        this.travelerNameGivenName = value;
    }

// accessor methods for field: validatingCarrier
    private String validatingCarrier;
    public String getValidatingCarrier () {
        return validatingCarrier;
    }

    public void setValidatingCarrier (String value) {
        setChoiceSelect(TRAVELER_NAME_CHOICE);
        this.validatingCarrier = value;
    }

// accessor methods for field: flightNumber
    private BigInteger flightNumber;
    public BigInteger getFlightNumber () {
        return flightNumber;
    }

    /**
     * Held as a BigInteger because unmarshal builds it from the trimmed element text with new
     * BigInteger.
     */
    public void setFlightNumber (BigInteger value) {
        setChoiceSelect(TRAVELER_NAME_CHOICE);
        this.flightNumber = value;
    }

// accessor methods for field: departureDate
    private Date departureDate;
    public Date getDepartureDate () {
        return departureDate;
    }

    /**
     * Uses java.sql.Date to match Utility.deserializeSqlDate in unmarshal and serializeSqlDate in
     * marshal.
     */
    public void setDepartureDate (Date value) {
        setChoiceSelect(TRAVELER_NAME_CHOICE);
        this.departureDate = value;
    }

// accessor methods for field: departureCityCode
    private String departureCityCode;
    public String getDepartureCityCode () {
        return departureCityCode;
    }

    public void setDepartureCityCode (String value) {
        setChoiceSelect(TRAVELER_NAME_CHOICE);
        this.departureCityCode = value;
    }

// accessor methods for field: arrivalCityCode
    private String arrivalCityCode;
    public String getArrivalCityCode () {
        return arrivalCityCode;
    }

    public void setArrivalCityCode (String value) {
        setChoiceSelect(TRAVELER_NAME_CHOICE);
        this.arrivalCityCode = value;
    }

// accessor methods for field: payloadStdAttributes
    private PayloadStdAttributes payloadStdAttributes;
    public PayloadStdAttributes getPayloadStdAttributes () {
        return payloadStdAttributes;
    }

    /**
     * Not part of the choice; it is filled from the start tag's attributes rather than from child
     * elements.
     */
    public void setPayloadStdAttributes (PayloadStdAttributes value) {
        this.payloadStdAttributes = value;
    }

// accessor methods for field: retrieveOriginalImage
    private String retrieveOriginalImage;

    public String getRetrieveOriginalImage () {
        return retrieveOriginalImage;
    }

    public void setRetrieveOriginalImage (String value) {
        this.retrieveOriginalImage = value;
    }

//
// Static methods for image of element "TicketImageRQ"
//

    /**
     * Get final object into which an unmarshalling operation is being
     * directed.
     *
     * @param obj existing object instance
     * @param ictx unmarshalling context
     * @return object instance
     */

    public static TicketImageRQ JiBX_binding_TicketImageRQ_newinstance_1_0 (TicketImageRQ obj,
                                                                            UnmarshallingContext ictx)
            throws JiBXException {
        // Reusing a supplied object lets unmarshalling populate an existing request; only null
        // leads to a new instance.
        if (obj == null) {
            return new TicketImageRQ();
        } else {
            return obj;
        }
    }

    /**
     * Unmarshal attributes for object.
     *
     * @param obj object being unmarshalled
     * @param ictx unmarshalling context
     * @return object instance
     */

    public static TicketImageRQ JiBX_binding_TicketImageRQ_unmarshalAttr_1_0 (TicketImageRQ obj,
                                                                              UnmarshallingContext ictx)
            throws JiBXException {
        // The push here and the popObject below keep the context's object stack balanced while the
        // attributes are read.
        ictx.pushTrackedObject(obj);

        // attrTest checks whether the common attributes are present on the current tag. If they
        // are not, the field is set to null, replacing any earlier value; otherwise the existing
        // object is reused, or a new one is created, and then filled.
        obj.setPayloadStdAttributes(!PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ictx) ? null
                : PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(obj.getPayloadStdAttributes(),
                        ictx), ictx));
        // The null default makes a missing RetrieveOriginalImage attribute yield null.
        obj.setRetrieveOriginalImage(ictx.attributeText(null, "RetrieveOriginalImage", null));
        ictx.popObject();
        return obj;
    }

    /**
     * Unmarshal element content for object.
     *
     * @param obj object being unmarshalled
     * @param ictx unmarshalling context
     * @return object instance
     */

    public static TicketImageRQ JiBX_binding_TicketImageRQ_unmarshal_1_0 (TicketImageRQ obj,
                                                                          UnmarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);

        // SaleInfo is optional and is read through the unmarshaller registered for its class name.
        // When it is absent the field becomes null; when present, any existing SaleInfo is passed
        // in to be filled.
        obj.setSaleInfo(!((IUnmarshallingContext)ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").isPresent(ictx) ? null
                : (SaleInfo)((IUnmarshallingContext)ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").unmarshal(obj.getSaleInfo(), ictx));
        // Children are parsed in document order. Unlike FlightNumber below, these two calls pass
        // no default, so the elements are expected at this point.
        obj.setCurrentPseudoCityCode(ictx.parseElementText(null, "CurrentPseudoCityCode"));
        obj.setAgency(ictx.parseElementText(null, "Agency"));
        // The adapter test decides whether the list alternative starts here. The traveler-group
        // names are checked only if that test fails, so at most one alternative is read.
        if (JiBX_binding_TicketImageRQMungeAdapter.JiBX_binding_TicketImageRQ_test_1_0(ictx)) {
            obj.setTicketNumberList(!JiBX_binding_TicketImageRQMungeAdapter.JiBX_binding_TicketImageRQ_test_1_0(ictx) ? null
                    : JiBX_binding_TicketImageRQMungeAdapter.JiBX_binding_TicketImageRQ_unmarshal_1_0
                    (JiBX_binding_TicketImageRQMungeAdapter.JiBX_binding_TicketImageRQ_newinstance_1_0(obj.getTicketNumberList(),
                            ictx), ictx));
        } else if (((IUnmarshallingContext)ictx).isAt(null, "TravelerName")
                || ictx.isAt(null, "ValidatingCarrier") || ictx.isAt(null, "FlightNumber")
                || ictx.isAt(null, "DepartureDate") || ictx.isAt(null, "DepartureCityCode")
                || ictx.isAt(null, "ArrivalCityCode")) {
            // The group is read as a fixed sequence: TravelerName wrapping Surname and GivenName,
            // then ValidatingCarrier, FlightNumber, DepartureDate, DepartureCityCode and
            // ArrivalCityCode. Each setter called here claims choice 1.
            ictx.parsePastStartTag(null, "TravelerName");
            obj.setTravelerNameSurname(ictx.parseElementText(null, "Surname"));
            obj.setTravelerNameGivenName(ictx.parseElementText(null, "GivenName"));
            ictx.parsePastCurrentEndTag(null, "TravelerName");
            obj.setValidatingCarrier(ictx.parseElementText(null, "ValidatingCarrier"));
            // FlightNumber passes a null default, so it may be absent. The text is trimmed before
            // parsing, so " 123 " becomes 123, and non-numeric text makes the BigInteger
            // constructor throw NumberFormatException.
            String flightNumberText = WhitespaceConversions.trim
                    (ictx.parseElementText(null, "FlightNumber", null));
            obj.setFlightNumber(flightNumberText == null ? null : new BigInteger(flightNumberText));
            // DepartureDate passes no default; its trimmed text is converted by
            // deserializeSqlDate.
            String departureDateText = WhitespaceConversions.trim
                    (ictx.parseElementText(null, "DepartureDate"));
            obj.setDepartureDate(departureDateText == null ? null
                    : Utility.deserializeSqlDate(departureDateText));
            obj.setDepartureCityCode(ictx.parseElementText(null, "DepartureCityCode"));
            obj.setArrivalCityCode(ictx.parseElementText(null, "ArrivalCityCode"));
        }
        // If neither alternative matched, no setter claimed a choice, so choiceSelect keeps the
        // value it had on entry.
        ictx.popObject();
        return obj;
    }

    /**
     * Marshal attributes for object.
     *
     * @param obj object for attributes
     * @param ictx marshalling context
     */

    public static void JiBX_binding_TicketImageRQ_marshalAttr_1_0 (TicketImageRQ obj,
                                                                   MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        // Each attribute is written only when its field is non-null, matching the null results
        // used when reading.
        PayloadStdAttributes trav0 = obj.getPayloadStdAttributes();
        if (trav0 != null) {
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(trav0, ictx);
        }
        String trav1 = obj.getRetrieveOriginalImage();
        if (trav1 != null) {
            ictx.attribute(0, "RetrieveOriginalImage", trav1);
        }
        ictx.popObject();
    }

    /**
     * Marshal element content for object.
     *
     * @param obj object for element content
     * @param ictx marshalling context
     */
    public static void JiBX_binding_TicketImageRQ_marshal_1_0 (TicketImageRQ obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        SaleInfo trav0 = obj.getSaleInfo();
        if (trav0 != null) {
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").marshal(trav0, ictx);
        }

        // Sale info, pseudo city code and agency are written in the same order that unmarshal
        // reads them.
        ictx.element(0, "CurrentPseudoCityCode", obj.getCurrentPseudoCityCode()).element(0, "Agency", obj.getAgency());
        // The list goes to the adapter whenever it is non-null, whatever choiceSelect holds; with
        // the default value the adapter receives an empty list.
        List trav1 = obj.getTicketNumberList();
        if (trav1 != null) {
            JiBX_binding_TicketImageRQMungeAdapter.JiBX_binding_TicketImageRQ_marshal_1_0(trav1, ictx);
        }
        // The traveler group is written only while choice 1 is active, that is, after one of its
        // setters has run.
        if (obj.ifTravelerName()) {
            ictx.startTag(0, "TravelerName").element(0, "Surname", obj.getTravelerNameSurname()).element(0, "GivenName", obj.getTravelerNameGivenName()).endTag(0, "TravelerName");
            MarshallingContext trav2 = ictx.element(0, "ValidatingCarrier", obj.getValidatingCarrier());
            // FlightNumber is left out when null, mirroring its optional read, while the group's
            // other elements are written in every case.
            java.math.BigInteger trav2a = obj.getFlightNumber();
            if (trav2a != null) {
                trav2 = trav2.element(0, "FlightNumber", trav2a.toString());
            }
            // serializeSqlDate is the counterpart of the deserializeSqlDate call used when
            // reading.
            java.sql.Date trav2b = obj.getDepartureDate();
            trav2.element(0, "DepartureDate", Utility.serializeSqlDate(trav2b)).element(0, "DepartureCityCode", obj.getDepartureCityCode()).element(0, "ArrivalCityCode", obj.getArrivalCityCode());
        }
        ictx.popObject();
    }

//
// Methods for unmarshalling
//

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshallable#JiBX_getName()
     */
    public String JiBX_getName () {
        // Both name methods return the bound class name, the same key that unmarshal and marshal
        // below use to look up the access class.
        return "com.evtavan.farelogix.ws.TicketImageRQ.TicketImageRQ";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.TicketImageRQ.TicketImageRQ";
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal (IUnmarshallingContext ictx) throws JiBXException {
        // Passes this to the registered unmarshaller, so the current instance is filled in place.
        ictx.getUnmarshaller
                ("com.evtavan.farelogix.ws.TicketImageRQ.TicketImageRQ").unmarshal(this, ictx);
    }

//
// Methods for marshalling
//

    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal (IMarshallingContext ictx) throws JiBXException {
        // The registered marshaller writes the whole element, including its start and end tags,
        // around this object's data.
        ictx.getMarshaller
                ("com.evtavan.farelogix.ws.TicketImageRQ.TicketImageRQ").marshal(this, ictx);
    }

    /**
     * Nested class TicketNumber - ticket number text with an optional history attribute.
     */
    public static class TicketNumber implements java.io.Serializable
    {
// accessor methods for field: string
        private String string;
        /**
         * Holds the text content of a TicketNumber element.
         */
        public String getString () {
            return string;
        }

        public void setString (String value) {
            this.string = value;
        }

// accessor methods for field: history
        private String history;

        /**
         * Holds the value of the optional History attribute, or null when the attribute is absent.
         */
        public String getHistory () {
            return history;
        }

        public void setHistory (String value) {
            this.history = value;
        }

//
// Static methods for image of element "TicketNumber"
//

        /**
         * Get final object into which an unmarshalling operation is being
         * directed.
         *
         * @param obj      existing object instance
         * @param ictx
         *            unmarshalling context
         * @return object instance
         */

        public static TicketNumber JiBX_binding_TicketImageRQ_newinstance_1_0 (TicketNumber obj, UnmarshallingContext ictx)
                throws JiBXException {
            // Follows the same reuse rule as the outer class: only null yields a new TicketNumber.
            if (obj == null) {
                return new TicketNumber();
            } else {
                return obj;
            }
        }

        /**
         * Unmarshal attributes for object.
         *
         * @param obj object being unmarshalled
         * @param ictx unmarshalling context
         * @return object instance
         */

        public static TicketNumber JiBX_binding_TicketImageRQ_unmarshalAttr_1_0 (TicketNumber obj,
                                                                                 UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);

            // The null default makes History optional when reading.
            obj.setHistory(ictx.attributeText(null, "History", null));
            ictx.popObject();
            return obj;
        }

        /**
         * Unmarshal element content for object.
         *
         * @param obj object being unmarshalled
         * @param ictx unmarshalling context
         * @return object instance
         */

        public static TicketNumber JiBX_binding_TicketImageRQ_unmarshal_1_0 (TicketNumber obj, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushObject(obj);

            // The element's entire text content becomes the ticket number.
            obj.setString(ictx.parseContentText());
            ictx.popObject();
            return obj;
        }

        /**
         * Marshal attributes for object.
         *
         * @param obj object for attributes
         * @param ictx marshalling context
         */

        public static void JiBX_binding_TicketImageRQ_marshalAttr_1_0 (TicketNumber obj,
                                                                       MarshallingContext ictx) throws JiBXException {
            ictx.pushObject(obj);
            String trav0 = obj.getHistory();
            // History is written only when non-null, mirroring its optional read.
            if (trav0 != null) {
                ictx.attribute(0, "History", trav0);
            }
            ictx.popObject();
        }

        /**
         * Marshal element content for object.
         *
         * @param obj object for element content
         * @param ictx marshalling context
         */

        public static void JiBX_binding_TicketImageRQ_marshal_1_0 (TicketNumber obj,
                                                                   MarshallingContext ictx) throws JiBXException {
            ictx.pushObject(obj);
            String trav0 = obj.getString();
            // Writes the stored text as element content; this is the counterpart of
            // parseContentText in unmarshal.
            ictx.content(trav0);
            ictx.popObject();
        }

    }
    /**
     * Lists binding factory names between pipe delimiters; the factory named here is the same one
     * used in the access class's namespace push.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketImageRQ.JiBX_binding_TicketImageRQFactory|";
}
