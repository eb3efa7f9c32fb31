/*
 * Holds the ticket-issue details of a PNR create request and converts them to and from XML through
 * JiBX hooks. Unmarshalling reads elements in a fixed order: Airline, TicketNumber with its Type
 * attribute, optional CheckDigit, the coupon list, LastConjunctionDigits, LasConjuctionCheckDigit,
 * the conjunction coupon list, an optional city-code-or-IATA-code choice, and then DateOfIssue.
 * Marshalling writes them in that same order. The nested Choice remembers which of its two
 * alternatives was set and rejects a switch until it is cleared. Each unmarshal or marshal hook
 * pushes its instance on the context's object stack and pops it before returning.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.CityCode;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Used to specify details for the ticket being issued.
 */
public class DocumentIssueType implements Serializable {
    private String airline;
    private String ticketNumberString;
    /**
     * Written as the Type attribute of TicketNumber. When read, the attribute text is matched with
     * Type.valueOf, so any text other than exactly P or E makes valueOf throw
     * IllegalArgumentException.
     */
    private Type ticketNumberType;
    private String checkDigit;
    /**
     * Starts as an empty list, but unmarshalling replaces it with null when no coupon elements are
     * present, so code reading a parsed instance must handle null.
     */
    private List<Integer> couponList = new ArrayList<Integer>();
    private String lastConjunctionDigits;
    private String lasConjuctionCheckDigit;
    /**
     * Same lifecycle as couponList: after unmarshalling it is null unless the conjunction coupon
     * test matched.
     */
    private List<String> conjunctionCouponList = new ArrayList<String>();
    /**
     * Stays null after unmarshalling when neither a CityCode nor an IATACode element follows the
     * conjunction coupons.
     */
    private Choice choice;
    /**
     * Read and written as DateOfIssue element text through JiBX's SQL date conversions, and
     * treated as required in both directions.
     */
    private Date dateOfIssue;
    /**
     * The JiBX runtime reads this constant to find the binding factory that serves this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

    public DocumentIssueType() {
    }

    /**
     * The two accepted values of the TicketNumber Type attribute, matched and written by exact
     * constant name.
     */
    public static enum Type implements Serializable {
        P,
        E;
    }

    /**
     * @return Airline (value <em>Airline</em>).
     */
    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    /**
     * @return Ticket number (value <em>TicketNumber</em>).
     */
    public String getTicketNumberString() {
        return ticketNumberString;
    }

    public void setTicketNumberString(String ticketNumberString) {
        this.ticketNumberString = ticketNumberString;
    }

    /**
     * @return Ticket number type (attribute <em>Type</em> of <em>TicketNumber</em>).
     */
    public Type getTicketNumberType() {
        return ticketNumberType;
    }

    public void setTicketNumberType(Type ticketNumberType) {
        this.ticketNumberType = ticketNumberType;
    }

    /**
     * @return Check digit (value <em>CheckDigit</em>).
     */
    public String getCheckDigit() {
        return checkDigit;
    }

    public void setCheckDigit(String checkDigit) {
        this.checkDigit = checkDigit;
    }

    /**
     * @return Coupon numbers.
     */
    public List<Integer> getCouponList() {
        return couponList;
    }

    /**
     * Keeps the given list reference as is, so later changes made by the caller show through, and
     * null is accepted.
     */
    public void setCouponList(List<Integer> couponList) {
        this.couponList = couponList;
    }

    /**
     * @return Last conjunction digits (value <em>LastConjunctionDigits</em>).
     */
    public String getLastConjunctionDigits() {
        return lastConjunctionDigits;
    }

    public void setLastConjunctionDigits(String lastConjunctionDigits) {
        this.lastConjunctionDigits = lastConjunctionDigits;
    }

    /**
     * @return Last conjunction check digit (value <em>LasConjuctionCheckDigit</em>).
     */
    public String getLasConjuctionCheckDigit() {
        return lasConjuctionCheckDigit;
    }

    public void setLasConjuctionCheckDigit(String lasConjuctionCheckDigit) {
        this.lasConjuctionCheckDigit = lasConjuctionCheckDigit;
    }

    /**
     * @return The conjunction coupons.
     */
    public List<String> getConjunctionCouponList() {
        return conjunctionCouponList;
    }

    public void setConjunctionCouponList(List<String> conjunctionCouponList) {
        this.conjunctionCouponList = conjunctionCouponList;
    }

    public Choice getChoice() {
        return choice;
    }

    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    /**
     * @return Date of issue (value <em>DateOfIssue</em>).
     */
    public Date getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(Date dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    /**
     * Choice of either a city code or an IATA code.
     */
    public static class Choice implements Serializable {

        public Choice() {
        }

        /**
         * Holds -1 when no alternative is chosen, otherwise CITY_CODE_CHOICE or IATA_CODE_CHOICE.
         */
        private int choiceSelect = -1;
        private static final int CITY_CODE_CHOICE = 0;
        private static final int IATA_CODE_CHOICE = 1;

        /**
         * Records the first selection and allows the same selection to be repeated. For example,
         * setCityCode followed by setCityCode is accepted, but setCityCode followed by setIATACode
         * throws IllegalStateException.
         */
        private void setChoiceSelect(int select) {
            if ((choiceSelect == -1)) {
                choiceSelect = select;
            } else if ((choiceSelect != select)) {
                throw new IllegalStateException(
                                                       "Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector. Any cityCode or IATACode value already stored stays in its
         * field.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        /**
         * Reflects the selector, not whether cityCode is non-null.
         */
        public boolean ifCityCode() {
            return (choiceSelect == CITY_CODE_CHOICE);
        }

        private CityCode cityCode;

        public CityCode getCityCode() {
            return cityCode;
        }

        public void setCityCode(CityCode cityCode) {
            setChoiceSelect(CITY_CODE_CHOICE);
            this.cityCode = cityCode;
        }

        public boolean ifIATACode() {
            return (choiceSelect == IATA_CODE_CHOICE);
        }

        private String IATACode;

        public String getIATACode() {
            return IATACode;
        }

        public void setIATACode(String IATACode) {
            setChoiceSelect(IATA_CODE_CHOICE);
            this.IATACode = IATACode;
        }

        /** Unmarshalling hook for finding optional and repeating items. */
        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            // Returns true when either alternative starts at the current parse position. The
            // enclosing unmarshal and test hooks call it to decide whether a Choice is present at
            // all. CityCode presence is judged by that type's own unmarshaller, and IATACode
            // presence by element name.
            return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").
                    isPresent(ctx) ||
                    ctx.isAt((String) null, "IATACode");
        }

        /** Factory for initializing new instances prior to unmarshalling. */
        public static com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice instance,
                                                                                                                              UnmarshallingContext ctx) throws JiBXException {
            // Reuses an existing instance so that unmarshalling into an already populated object
            // updates it in place.
            return instance == null ? new com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice() : instance;
        }

        /** Unmarshalling hook for accessing attribute and text values. */
        public static com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice instance,
                                                                                                                             UnmarshallingContext ctx) throws JiBXException {
            // Tracked push, balanced by the popObject call before return.
            ctx.pushTrackedObject(instance);

            // unmarshal optional nested value component cityCode
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(ctx)) {
                CityCode tvalue;
                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(ctx)) {
                    tvalue = null;
                } else {
                    // Passes the current cityCode to the CityCode unmarshaller so that it can fill
                    // the object in place.
                    CityCode orig = instance.getCityCode();
                    tvalue = (CityCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode")
                            .unmarshal(orig, ctx);
                }
                // Goes through setCityCode, so a reused Choice whose selector already says IATA
                // makes this throw IllegalStateException.
                instance.setCityCode(tvalue);
            } else if (ctx.isAt(null, "IATACode")) {
                // Reads the text of the whole IATACode element and marks the IATA alternative as
                // selected.
                instance.setIATACode(ctx.parseElementText(null, "IATACode"));
            }

            ctx.popObject();
            return instance;
        }

        /** Marshalling hook for creating output document. */
        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice instance,
                                                                   MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);

            // output element and content from optional nested value component cityCode
            if (instance.getCityCode() != null) {
                CityCode value = instance.getCityCode();
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").marshal(value, ctx);
            }

            // Only the selector is checked here, so an IATA selection with a null code still
            // reaches ctx.element.
            if (instance.ifIATACode()) {

                // output element for value component IATACode
                ctx.element(0, "IATACode", instance.getIATACode());
            }

            // Balances the pushObject at the start of this method.
            ctx.popObject();
        }
    }

    /** Unmarshalling hook for finding optional and repeating items. */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Returns true if any element of this type can begin at the current position, checking
        // them in the same order that unmarshal reads them. The list and choice checks are
        // delegated to their own test hooks.
        return ctx.isAt((String) null, "Airline") ||
                ((IUnmarshallingContext) ctx).isAt((String) null, "TicketNumber") ||
                ctx.isAt((String) null, "CheckDigit") ||
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_78(ctx) ||
                ctx.isAt((String) null, "LastConjunctionDigits") ||
                ctx.isAt((String) null, "LasConjuctionCheckDigit") ||
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_79(ctx) ||
                com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ||
                ctx.isAt((String) null, "DateOfIssue");
    }

    /** Factory for initializing new instances prior to unmarshalling. */
    public static com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType instance,
                                                                                                                    UnmarshallingContext ctx) throws JiBXException {
        // Reuses the caller's instance when one is given, so its existing lists and choice can be
        // filled in place.
        return instance == null ? new com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType() : instance;
    }

    /** Unmarshalling hook for accessing attribute and text values. */
    public static com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType instance,
                                                                                                                   UnmarshallingContext ctx) throws JiBXException {
        // Tracked push, balanced by the popObject call before return.
        ctx.pushTrackedObject(instance);

        // unmarshal required nested value component airline
        String value = ctx.parseElementText(null, "Airline");
        // Airline is parsed without a default, so a missing Airline element has already failed
        // with JiBXException before this point.
        instance.setAirline(value);

        // unmarshal required nested value component ticketNumberType
        ctx.parseToStartTag(null, "TicketNumber");
        // The attribute must be read while the parser sits on the TicketNumber start tag, which is
        // why parseToStartTag precedes it and parsePastStartTag follows. A missing Type attribute
        // fails here, and padded text such as " E " is trimmed to "E".
        String value0 = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        // The null branch guards the trimmed value. Non-matching text makes valueOf throw.
        instance.setTicketNumberType(value0 == null ? null : Type.valueOf(value0));

        // unmarshal required nested value component ticketNumberString
        ctx.parsePastStartTag(null, "TicketNumber");
        // Reads the text content between the TicketNumber start and end tags.
        value = ctx.parseContentText();
        instance.setTicketNumberString(value);
        // Leaves the parser after </TicketNumber>, ready for CheckDigit.
        ctx.parsePastCurrentEndTag(null, "TicketNumber");

        // unmarshal optional nested value component checkDigit
        value = ctx.parseElementText(null, "CheckDigit", null);
        // The three-argument parseElementText returns the null default when CheckDigit is absent,
        // so the field is cleared rather than left unchanged.
        instance.setCheckDigit(value);

        // test optional nested value component couponList set present
        List tval = instance.getCouponList();
        // When coupon elements are present, they are unmarshalled into the instance's current
        // list. Otherwise the result is null, which replaces any list the instance held.
        tval = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_78(ctx) ?
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_78(
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(tval, ctx),
                        ctx) :
                null;
        instance.setCouponList((List<Integer>) tval);

        // unmarshal optional nested value component lastConjunctionDigits
        value = ctx.parseElementText(null, "LastConjunctionDigits", null);
        // Optional and defaults to null when absent, like CheckDigit.
        instance.setLastConjunctionDigits(value);

        // unmarshal optional nested value component lasConjuctionCheckDigit
        value = ctx.parseElementText(null, "LasConjuctionCheckDigit", null);
        // Optional and defaults to null when absent.
        instance.setLasConjuctionCheckDigit(value);

        // test optional nested value component conjunctionCouponList set present
        List tval1 = instance.getConjunctionCouponList();
        // Mirrors the coupon list: the current list is filled when the test matches, and null is
        // stored otherwise.
        tval1 =
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_79(ctx) ?
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_79(
                                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(tval1,
                                                                                                                 ctx),
                                ctx) :
                        null;
        instance.setConjunctionCouponList((List<String>) tval1);

        // test optional nested choice
        Object tval2 = instance.getChoice();
        // Builds or reuses a Choice only when the Choice test sees a CityCode or IATACode.
        // Otherwise null is stored.
        tval2 =
                com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice.JiBX_binding_PNRCreateRQ_test_1_0(
                                                                                                                    ctx) ?
                        com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(
                                                                                                                                 com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice.JiBX_binding_PNRCreateRQ_newinstance_1_0(
                                                                                                                                                                                                              (com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice) tval2,
                                                                                                                                                                                                              ctx),
                                                                                                                                 ctx) :
                        null;
        instance.setChoice((com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice) tval2);

        // unmarshal required nested value component dateOfIssue
        String value1 = WhitespaceConversions.trim(ctx.parseElementText(null, "DateOfIssue"));
        // DateOfIssue is required. Its text is trimmed and then parsed by JiBX's SQL date
        // conversion, which throws JiBXException on malformed text.
        instance.setDateOfIssue(value1 == null ? null : Utility.deserializeSqlDate(value1));

        // Balances the pushTrackedObject at the start of this method.
        ctx.popObject();
        return instance;
    }

    /** Marshalling hook for creating output document. */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType instance,
                                                               MarshallingContext ctx) throws JiBXException {
        // Paired with the popObject at the end of this method.
        ctx.pushObject(instance);

        // output element and content from required nested value component airline
        MarshallingContext ictx = ctx.element(0, "Airline", instance.getAirline());

        // output element and content from required nested value component ticketNumberString
        ctx.startTagAttributes(0, "TicketNumber").attribute(0, "Type",
                                                                instance.getTicketNumberType().name()).closeStartContent().content(
                                                                                                                                           instance.getTicketNumberString()).endTag(0,
                                                                                                                                                                                       "TicketNumber");

        // output element and content from optional nested value component checkDigit
        if (instance.getCheckDigit() != null) {
            // Optional elements are written only when non-null, which mirrors how unmarshal leaves
            // them null when absent.
            ictx = ictx.element(0, "CheckDigit", instance.getCheckDigit());
        }

        // output element and content from optional nested value component couponList
        List value = instance.getCouponList();
        // Only a null list is skipped. An empty list is still passed to the list marshal hook.
        if (value != null) {
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_194(value, ctx);
        }

        // output element and content from optional nested value component lastConjunctionDigits
        if (instance.getLastConjunctionDigits() != null) {
            // Skipped when null, matching the optional read.
            ictx = ictx.element(0, "LastConjunctionDigits", instance.getLastConjunctionDigits());
        }

        // output element and content from optional nested value component lasConjuctionCheckDigit
        if (instance.getLasConjuctionCheckDigit() != null) {
            // Skipped when null, matching the optional read.
            ictx = ictx.element(0, "LasConjuctionCheckDigit", instance.getLasConjuctionCheckDigit());
        }

        // output element and content from optional nested value component conjunctionCouponList
        List value1 = instance.getConjunctionCouponList();
        // Same null rule as couponList: an empty list is still handed to the hook.
        if (value1 != null) {
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_195(value1, ctx);
        }

        // output element and content from optional nested choice
        com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice ivalue = instance.getChoice();
        // A null choice writes nothing, so neither CityCode nor IATACode appears in the output.
        if (ivalue != null) {
            com.evtavan.farelogix.ws.PNRCreateRQ.DocumentIssueType.Choice.JiBX_binding_PNRCreateRQ_marshal_1_0(
                                                                                                                    ivalue,
                                                                                                                    ctx);
        }

        // output element and content from required nested value component dateOfIssue
        ictx.element(0, "DateOfIssue", Utility.serializeSqlDate(instance.getDateOfIssue()));

        // DateOfIssue, written just above, is handled as required, so dateOfIssue must be set
        // before marshalling.
        ctx.popObject();
    }
}
