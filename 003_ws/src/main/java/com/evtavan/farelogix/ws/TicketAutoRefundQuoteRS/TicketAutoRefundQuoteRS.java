/*
 * Converts a ticket auto-refund quote response between XML and Java objects with JiBX.
 * TicketAutoRefundQuoteRS is the root: its attribute methods handle the payload attributes and the
 * Type attribute, and its content methods handle an optional InfoGroup, a list of source
 * attributes and the nested Sequence body. Nested types expose static binding methods that work
 * together: newinstance reuses or creates the target, unmarshalAttr reads the start tag's
 * attributes, unmarshal reads the content, and marshalAttr and marshal write them back. Each
 * reader follows a fixed element order, and each writer must produce the same order. Several
 * holders keep a choice selector that their setters set, so only one branch of a choice can be
 * filled until the selector is cleared.
 */
package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;
import com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.InfoGroup;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.jibx.runtime.Utility;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;
import com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin;
import com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing;
import com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Information;
import com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty;
import com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier;
import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Departure;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Name;
import com.evtavan.farelogix.ws.CommonTypes.Code;
import com.evtavan.farelogix.ws.CommonTypes.Terminal;
import lombok.Getter;
import lombok.Setter;

/**
 * Root object of the response. JiBX finds its binding through JiBX_bindingList and then calls the
 * static methods below. Those methods read and write the fields in this order: root attributes
 * first, then InfoGroup, then source attributes, then the Sequence body.
 */
public class TicketAutoRefundQuoteRS
        implements Serializable, IUnmarshallable, IMarshallable{

    /**
     * Null after unmarshalling when the document has no InfoGroup element. In that case the
     * marshaller writes nothing for it.
     */
    private InfoGroup infoGroup;
    /**
     * Starts as an empty list. Unmarshalling replaces it with null when no source attribute
     * element comes next, so readers of a parsed object must allow for null here.
     */
    private List<SourceStdAttributes> sourceStdAttributeList;
    /**
     * Holds the whole quote body as a Sequence. Its own recordLocator field, not this one, carries
     * the locator string.
     */
    private Sequence recordLocator;
    /**
     * Filled from attributes on the root start tag, not from child elements. It is null when none
     * of those attributes is present.
     */
    private PayloadStdAttributes payloadStdAttributes;
    /**
     * Either FULL or PARTIAL. In XML it appears as the text Full or Partial of the root Type
     * attribute.
     */
    private Type type;
    /**
     * Names the binding factory class between bar delimiters. The text must match that factory's
     * fully qualified name, or JiBX cannot find the binding for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS" +
        ".JiBX_binding_TicketAutoRefundQuoteRSFactory|";

    /**
     * Default constructor.
     */
    public TicketAutoRefundQuoteRS() {
        super();
        // Starts the source attribute list empty so a new instance can be filled without a null
        // check. A later unmarshal can still set it to null.
        sourceStdAttributeList = new ArrayList<>();
    }

    public InfoGroup getInfoGroup() {
        return infoGroup;
    }

    public void setInfoGroup(InfoGroup infoGroup) {
        this.infoGroup = infoGroup;
    }

    public List<SourceStdAttributes> getSourceStdAttributeList() {
        return sourceStdAttributeList;
    }

    public void setSourceStdAttributeList(List<SourceStdAttributes> sourceStdAttributeList) {
        this.sourceStdAttributeList = sourceStdAttributeList;
    }

    public Sequence getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(Sequence recordLocator) {
        this.recordLocator = recordLocator;
    }

    public PayloadStdAttributes getPayloadStdAttributes() {
        return payloadStdAttributes;
    }

    public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
        this.payloadStdAttributes = payloadStdAttributes;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * JiBX binding methods; should not be called by user code.
     */
    public static TicketAutoRefundQuoteRS JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TicketAutoRefundQuoteRS instance, UnmarshallingContext ctx)
            throws JiBXException {
        // Keeps any instance it is given, so unmarshalling can refill an existing object. It
        // creates a new root only when passed null.
        if (instance == null)  {
            instance = new TicketAutoRefundQuoteRS();
        }
        return instance;
    }

    public static TicketAutoRefundQuoteRS JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TicketAutoRefundQuoteRS instance, UnmarshallingContext ctx)
            throws JiBXException {
        // Pushes the root as the current object while its start tag attributes are read. The
        // popObject at the end of this method must pair with it.
        ctx.pushTrackedObject(instance);
        // attrTest checks whether any payload attribute is on the current start tag. Only then is
        // a PayloadStdAttributes created, or the existing one reused, and filled.
        if (PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx)) {
            instance.setPayloadStdAttributes(
                PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.
                    JiBX_binding_CommonTypes_newinstance_1_0(instance.getPayloadStdAttributes(), ctx), ctx));
        } else {
            // Clears payload attributes left from an earlier parse, so a reused root does not keep
            // stale values.
            instance.setPayloadStdAttributes(null);
        }
        // The two-argument attributeText treats Type as required and raises a JiBXException when
        // it is missing. Trimming lets text such as ' Full ' still match.
        String string = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        // _jibx_deserialize accepts only the exact texts Full and Partial. Lower-case 'full', for
        // example, throws a JiBXException.
        instance.setType((string == null ? null : Type._jibx_deserialize(string)));
        ctx.popObject();
        return instance;
    }

    /**
     * Reads the root element's content in three steps: an optional InfoGroup, zero or more source
     * attribute elements, and the optional quote body. Each part is tested for presence first, and
     * an absent part is stored as null.
     */
    public static TicketAutoRefundQuoteRS JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(TicketAutoRefundQuoteRS instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ws.CommonTypes.InfoGroup infoGroupResult = null;
        // Looks up the InfoGroup unmarshaller by class name in the binding. isPresent inspects the
        // current element without consuming it.
        boolean infoGroupPresent = ((IUnmarshallingContext)ctx)
            .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").isPresent(ctx);
        if (!infoGroupPresent) {
            infoGroupResult = null;
        } else {
            // Passing the current value lets the InfoGroup unmarshaller fill an existing object
            // instead of allocating a new one.
            Object value = instance.getInfoGroup();
            value = ((IUnmarshallingContext)ctx)
                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").unmarshal(value, ctx);
            infoGroupResult = (com.evtavan.farelogix.ws.CommonTypes.InfoGroup)value;
        }
        // The setter runs even when InfoGroup is absent. This clears a value from an earlier parse
        // of the same object.
        instance.setInfoGroup(infoGroupResult);
        java.util.List sourceStdAttributeListResult = null;
        // The adapter's test decides, from the current element alone, whether the source attribute
        // list starts here.
        boolean sourceStdAttributeListPresent = JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx);
        if (!sourceStdAttributeListPresent) {
            sourceStdAttributeListResult = null;
        } else {
            Object value = instance.getSourceStdAttributeList();
            // The adapter's newinstance reuses the existing list or creates a new one. The
            // unmarshal call then appends each element it reads.
            value = JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0((java.util.List)value, ctx);
            value = JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0((java.util.List)value, ctx);
            sourceStdAttributeListResult = (java.util.List)value;
        }
        // A null result is stored as well, so after parsing, the list is either null or the
        // adapter's filled list.
        instance.setSourceStdAttributeList(sourceStdAttributeListResult);
        Sequence recordLocatorResult = null;
        // Sequence's test returns true when the parser stands at RecordLocator or at any later
        // body element such as Traveler, TicketData or RefundQuoteID.
        boolean recordLocatorPresent = Sequence.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx);
        if (!recordLocatorPresent) {
            recordLocatorResult = null;
        } else {
            Object value = instance.getRecordLocator();
            // The body is read into the existing Sequence when there is one. A new Sequence is
            // created only on the first parse.
            value = Sequence.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0((Sequence)value, ctx);
            value = Sequence.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0((Sequence)value, ctx);
            recordLocatorResult = (Sequence)value;
        }
        instance.setRecordLocator(recordLocatorResult);
        // Balances the pushObject at the start. Nested unmarshallers rely on the object stack
        // matching the element nesting.
        ctx.popObject();
        return instance;
    }

    /**
     * Context method for unmarshalling type information.
     * 
     * @param ctx
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Delegates to the unmarshaller registered in the binding under this class's full name.
        // That unmarshaller ends up in the static methods above.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS")
            .unmarshal(this, ctx);
    }

    /**
     * Context method to get name of bound type.
     * 
     * @return name
     */
    public String JiBX_getName() {
        // Must equal the name used in the marshal and unmarshal lookups below, or JiBX cannot
        // match this object to its binding.
        return "com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS";
    }

    /**
     * Writes the root start tag's attributes. It has to run while the start tag is still open,
     * before any content is written, because attributes cannot follow child elements.
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TicketAutoRefundQuoteRS instance,
            MarshallingContext ctx) throws JiBXException {
        // Namespace index 0 is passed for the Type attribute, the no-namespace entry of the
        // context's namespace table.
        int namespaceDefaultCount = 0;
        ctx.pushObject(instance);
        PayloadStdAttributes value = instance.getPayloadStdAttributes();
        // Payload attributes are optional. A null holder writes none of them.
        if (value != null) {
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(value, ctx);
        }
        // _jibx_serialize turns FULL into Full and PARTIAL into Partial through xmlValue.
        ctx.attribute(namespaceDefaultCount, "Type", Type._jibx_serialize(instance.getType()));
        ctx.popObject();
    }

    /**
     * Writes the root content in the same order the unmarshal method reads it. Each of the three
     * parts is skipped when it is null.
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(TicketAutoRefundQuoteRS instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ws.CommonTypes.InfoGroup infoGroup = instance.getInfoGroup();
        if (infoGroup != null) {
            Object value = instance.getInfoGroup();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").marshal(value, ctx);
        }
        java.util.List sourceStdAttributeList = instance.getSourceStdAttributeList();
        if (sourceStdAttributeList != null) {
            // The adapter writes one element per list entry. An empty list writes nothing.
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_16(sourceStdAttributeList, ctx);
        }
        Sequence recordLocator = instance.getRecordLocator();
        if (recordLocator != null) {
            // Sequence writes its elements directly into the current element, with no wrapper
            // element of its own.
            Sequence.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(recordLocator, ctx);
        }
        ctx.popObject();
    }

    /**
     * Context method for marshalling type information.
     * 
     * @param ctx
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under this class's full name. That marshaller
        // ends up in the static marshal methods.
        ctx.getMarshaller("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS")
            .marshal(this, ctx);
    }

    /**
     * Holds the record locator, traveler, ticket and refund data.
     */
    public static class Sequence implements Serializable {

        /**
         * Values of the form of payment choice.
         */
        private static final int SEQUENCE_CHOICE = 0;
        /**
         * The second selector value, for the free-text form of payment. The selector's starting
         * value, -1, means neither branch is chosen.
         */
        private static final int TICKET_DATA_NATIVE_ELEMENT_TEXT_CHOICE = 1;
        /**
         * Text of the required RecordLocator element that opens the body.
         */
        private String recordLocator;
        /**
         * Text of the required TravelerElementNumber inside Traveler.
         */
        private String travelerTravelerElementNumber;
        private Surname travelerSurname;
        private GivenName travelerGivenName;
        /**
         * List of NativeGivenName texts. It becomes null after unmarshalling when no such element
         * is present.
         */
        private List<String> travelerNativeGivenNameList;
        /**
         * List of NativeSurname texts. Unmarshalling always replaces it with a fresh list,
         * possibly empty, never null.
         */
        private List<String> travelerNativeSurnames;
        /**
         * One Ticket per Ticket element at the start of TicketData.
         */
        private List<Ticket> ticketList;
        /**
         * -1 means no form of payment branch is chosen. 0 and 1 select the card/other branch and
         * the free-text branch. The two setters set this value and
         * clearTicketDataFormOfPaymentSelect resets it.
         */
        private int ticketDataFormOfPaymentSelect = -1;
        /**
         * Card and other payments branch of FormOfPayment. It is filled only when that branch's
         * first element is present.
         */
        private SequenceInner sequence;
        /**
         * Free-text branch of FormOfPayment. It is read only when a NativeElementText element
         * comes next.
         */
        private String ticketDataNativeElementText;
        /**
         * Text of FareData's CurrencyCode element. NumberOfDecimals, in the next field, is kept as
         * unparsed attribute text.
         */
        private String ticketDataCurrencyCodeString;
        private String ticketDataCurrencyCodeNumberOfDecimals;
        /**
         * Optional Surcharges inside FareData's BaseFare. It is null when the element is absent.
         */
        private Surcharges surcharges;
        /**
         * Amount attribute of FareData's BaseFare, parsed as a whole number. Text with a fraction,
         * such as 10.50, makes the BigInteger constructor throw NumberFormatException.
         */
        private BigInteger ticketDataPriceBaseFareAmount;
        /**
         * Tax entries from FareData's Taxes element. Their total is held separately in the taxes
         * amount field.
         */
        private List<Tax> taxList;
        private BigInteger ticketDataPriceTaxesAmount;
        /**
         * Price Total is kept as raw text, unlike the base fare and taxes amounts, which are
         * parsed into BigInteger.
         */
        private String ticketDataPriceTotal;
        private FareRules fareRules;
        private Commission commission;
        /**
         * The fields suffixed 1 repeat the FareData group for the OriginalFareData element. They
         * use the Surcharges1, Tax1, FareRules1 and Commission1 types, and are read and written in
         * the same order as their FareData counterparts.
         */
        private String ticketDataCurrencyCodeString1;
        private String ticketDataCurrencyCodeNumberOfDecimals1;
        private Surcharges1 surcharges1;
        private BigInteger ticketDataPriceBaseFareAmount1;
        private List<Tax1> taxList1s;
        private BigInteger ticketDataPriceTaxesAmount1;
        private String ticketDataPriceTotal1;
        private FareRules1 fareRules1;
        private Commission1 commission1;
        /**
         * Remarks following OriginalFareData. The list becomes null when no remark element is
         * present.
         */
        private List<TicketRemark> ticketRemarkList;
        /**
         * Optional Origin and Destination attributes of the TicketData start tag. Each is null
         * when absent and omitted on output.
         */
        private String ticketDataOrigin;
        private String ticketDataDestination;
        /**
         * Currency code text and NumberOfDecimals attribute of RefundData's CurrencyCode element.
         * Both are required when reading.
         */
        private String refundDataCurrencyCodeString;
        private String refundDataCurrencyCodeNumberOfDecimals;
        /**
         * The four optional RefundData parts. Each is null when its element is absent and is
         * skipped on output.
         */
        private FeesAndPenalties feesAndPenalties;
        private TotalRefund totalRefund;
        private TotalCredit totalCredit;
        private RefundAuthNumber refundDataRefundAuthNumber;
        private WaiverCode refundDataWaiverCode;
        /**
         * Required date of the OriginalIssueData block. The time after it is optional.
         */
        private Date originalIssueDataTktIssueDate;
        private Time originalIssueDataTktIssueTime;
        private String originalIssueDataIATA;
        private String originalIssueDataPseudoCityCode;
        /**
         * Optional Commission inside OriginalIssueData. It is separate from the Commission
         * elements of FareData and OriginalFareData.
         */
        private Commission2 commission2;
        /**
         * One TicketNumber per entry read from the Itinerary's TicketNumbers element.
         */
        private List<TicketNumber> itineraryTicketNumberList;
        /**
         * Optional Source and SourceRef attributes of the Itinerary start tag.
         */
        private String itinerarySource;
        private String itinerarySourceRef;
        /**
         * Required text elements closing the body, read and written after Itinerary.
         */
        private String validatingCarrier;
        private String refundQuoteID;

        /**
         * Default constructor.
         */
        public Sequence() {
            super();
            // Every list starts empty so a hand-built body can be filled directly. Unmarshalling
            // may later replace some of these lists with null when their elements are absent.
            travelerNativeGivenNameList = new ArrayList<>();
            travelerNativeSurnames = new ArrayList<>();
            ticketList = new ArrayList<>();
            taxList = new ArrayList<>();
            taxList1s = new ArrayList<>();
            ticketRemarkList = new ArrayList<>();
            itineraryTicketNumberList = new ArrayList<>();
        }

        public String getRecordLocator() {
            return recordLocator;
        }

        public void setRecordLocator(String recordLocator) {
            this.recordLocator = recordLocator;
        }

        public String getTravelerTravelerElementNumber() {
            return travelerTravelerElementNumber;
        }

        public void setTravelerTravelerElementNumber(String travelerTravelerElementNumber) {
            this.travelerTravelerElementNumber = travelerTravelerElementNumber;
        }

        public Surname getTravelerSurname() {
            return travelerSurname;
        }

        public void setTravelerSurname(Surname travelerSurname) {
            this.travelerSurname = travelerSurname;
        }

        public GivenName getTravelerGivenName() {
            return travelerGivenName;
        }

        public void setTravelerGivenName(GivenName travelerGivenName) {
            this.travelerGivenName = travelerGivenName;
        }

        public List<String> getTravelerNativeGivenNameList() {
            return travelerNativeGivenNameList;
        }

        public void setTravelerNativeGivenNameList(List<String> travelerNativeGivenNameList) {
            this.travelerNativeGivenNameList = travelerNativeGivenNameList;
        }

        public List<String> getTravelerNativeSurnames() {
            return travelerNativeSurnames;
        }

        public void setTravelerNativeSurnames(List<String> travelerNativeSurnames) {
            this.travelerNativeSurnames = travelerNativeSurnames;
        }

        public List<Ticket> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<Ticket> ticketList) {
            this.ticketList = ticketList;
        }

        /**
         * Set the value of FormOfPayment instance choice.
         * 
         * @param choice
         */
        private void setTicketDataFormOfPaymentSelect(int choice) {
            // Accepts the first choice and any repeat of it. For example, setSequence stores 0; a
            // later setTicketDataNativeElementText finds 0, not 1, and throws
            // IllegalStateException; a second setSequence call passes.
            if (ticketDataFormOfPaymentSelect == -1) {
                ticketDataFormOfPaymentSelect = choice;
            } else if (ticketDataFormOfPaymentSelect != choice) {
                throw new IllegalStateException("Need to call clearTicketDataFormOfPaymentSelect() before changing existing choice");
            }
        }

        /**
         * Clear the value of FormOfPayment instance choice.
         */
        public void clearTicketDataFormOfPaymentSelect() {
            // Only the selector is reset. The values already held in sequence and
            // ticketDataNativeElementText stay, but the other branch can now be set.
            ticketDataFormOfPaymentSelect = -1;
        }

        /**
         * Check whether choice has selected Sequence.
         * 
         * @return true if chosen
         */
        public boolean ifSequence() {
            // Looks only at the selector, so it is false for a new object and after
            // clearTicketDataFormOfPaymentSelect, whatever sequence holds.
            return ticketDataFormOfPaymentSelect == SEQUENCE_CHOICE;
        }

        /**
         * Get Sequence value.
         * 
         * @return value
         */
        public SequenceInner getSequence() {
            // Returns the stored value whatever the selector says. It can therefore be non-null
            // after the selector was cleared.
            return sequence;
        }

        /**
         * Set Sequence value.
         * 
         * @param sequence
         */
        public void setSequence(SequenceInner sequence) {
            // The selector is set before the field. On a conflicting choice the exception is
            // thrown first, and the old value stays in place.
            setTicketDataFormOfPaymentSelect(SEQUENCE_CHOICE);
            this.sequence = sequence;
        }

        /**
         * Check whether choice has selected TicketDataNativeElementText.
         * 
         * @return true if chosen
         */
        public boolean ifTicketDataNativeElementText() {
            // The marshal method uses this test, not a null check, to decide whether to write
            // NativeElementText.
            return ticketDataFormOfPaymentSelect == TICKET_DATA_NATIVE_ELEMENT_TEXT_CHOICE;
        }

        /**
         * Get TicketDataNativeElementText value.
         * 
         * @return value
         */
        public String getTicketDataNativeElementText() {
            return ticketDataNativeElementText;
        }

        /**
         * Set TicketDataNativeElementText value.
         * 
         * @param ticketDataNativeElementText
         */
        public void setTicketDataNativeElementText(String ticketDataNativeElementText) {
            // As with setSequence, the selector check runs first. A conflict leaves
            // ticketDataNativeElementText unchanged.
            setTicketDataFormOfPaymentSelect(TICKET_DATA_NATIVE_ELEMENT_TEXT_CHOICE);
            this.ticketDataNativeElementText = ticketDataNativeElementText;
        }

        public String getTicketDataCurrencyCodeString() {
            return ticketDataCurrencyCodeString;
        }

        public void setTicketDataCurrencyCodeString(String ticketDataCurrencyCodeString) {
            this.ticketDataCurrencyCodeString = ticketDataCurrencyCodeString;
        }

        public String getTicketDataCurrencyCodeNumberOfDecimals() {
            return ticketDataCurrencyCodeNumberOfDecimals;
        }

        public void setTicketDataCurrencyCodeNumberOfDecimals(String ticketDataCurrencyCodeNumberOfDecimals) {
            this.ticketDataCurrencyCodeNumberOfDecimals = ticketDataCurrencyCodeNumberOfDecimals;
        }

        public Surcharges getSurcharges() {
            return surcharges;
        }

        public void setSurcharges(Surcharges surcharges) {
            this.surcharges = surcharges;
        }

        public BigInteger getTicketDataPriceBaseFareAmount() {
            return ticketDataPriceBaseFareAmount;
        }

        public void setTicketDataPriceBaseFareAmount(BigInteger ticketDataPriceBaseFareAmount) {
            this.ticketDataPriceBaseFareAmount = ticketDataPriceBaseFareAmount;
        }

        public List<Tax> getTaxList() {
            return taxList;
        }

        public void setTaxList(List<Tax> taxList) {
            this.taxList = taxList;
        }

        public BigInteger getTicketDataPriceTaxesAmount() {
            return ticketDataPriceTaxesAmount;
        }

        public void setTicketDataPriceTaxesAmount(BigInteger ticketDataPriceTaxesAmount) {
            this.ticketDataPriceTaxesAmount = ticketDataPriceTaxesAmount;
        }

        public String getTicketDataPriceTotal() {
            return ticketDataPriceTotal;
        }

        public void setTicketDataPriceTotal(String ticketDataPriceTotal) {
            this.ticketDataPriceTotal = ticketDataPriceTotal;
        }

        public FareRules getFareRules() {
            return fareRules;
        }

        public void setFareRules(FareRules fareRules) {
            this.fareRules = fareRules;
        }

        public Commission getCommission() {
            return commission;
        }

        public void setCommission(Commission commission) {
            this.commission = commission;
        }

        public String getTicketDataCurrencyCodeString1() {
            return ticketDataCurrencyCodeString1;
        }

        public void setTicketDataCurrencyCodeString1(String ticketDataCurrencyCodeString1) {
            this.ticketDataCurrencyCodeString1 = ticketDataCurrencyCodeString1;
        }

        public String getTicketDataCurrencyCodeNumberOfDecimals1() {
            return ticketDataCurrencyCodeNumberOfDecimals1;
        }

        public void setTicketDataCurrencyCodeNumberOfDecimals1(String ticketDataCurrencyCodeNumberOfDecimals1) {
            this.ticketDataCurrencyCodeNumberOfDecimals1 = ticketDataCurrencyCodeNumberOfDecimals1;
        }

        public Surcharges1 getSurcharges1() {
            return surcharges1;
        }

        public void setSurcharges1(Surcharges1 surcharges1) {
            this.surcharges1 = surcharges1;
        }

        public BigInteger getTicketDataPriceBaseFareAmount1() {
            return ticketDataPriceBaseFareAmount1;
        }

        public void setTicketDataPriceBaseFareAmount1(BigInteger ticketDataPriceBaseFareAmount1) {
            this.ticketDataPriceBaseFareAmount1 = ticketDataPriceBaseFareAmount1;
        }

        public List<Tax1> getTaxList1s() {
            return taxList1s;
        }

        public void setTaxList1s(List<Tax1> taxList1s) {
            this.taxList1s = taxList1s;
        }

        public BigInteger getTicketDataPriceTaxesAmount1() {
            return ticketDataPriceTaxesAmount1;
        }

        public void setTicketDataPriceTaxesAmount1(BigInteger ticketDataPriceTaxesAmount1) {
            this.ticketDataPriceTaxesAmount1 = ticketDataPriceTaxesAmount1;
        }

        public String getTicketDataPriceTotal1() {
            return ticketDataPriceTotal1;
        }

        public void setTicketDataPriceTotal1(String ticketDataPriceTotal1) {
            this.ticketDataPriceTotal1 = ticketDataPriceTotal1;
        }

        public FareRules1 getFareRules1() {
            return fareRules1;
        }

        public void setFareRules1(FareRules1 fareRules1) {
            this.fareRules1 = fareRules1;
        }

        public Commission1 getCommission1() {
            return commission1;
        }

        public void setCommission1(Commission1 commission1) {
            this.commission1 = commission1;
        }

        public List<TicketRemark> getTicketRemarkList() {
            return ticketRemarkList;
        }

        public void setTicketRemarkList(List<TicketRemark> ticketRemarkList) {
            this.ticketRemarkList = ticketRemarkList;
        }

        public String getTicketDataOrigin() {
            return ticketDataOrigin;
        }

        public void setTicketDataOrigin(String ticketDataOrigin) {
            this.ticketDataOrigin = ticketDataOrigin;
        }

        public String getTicketDataDestination() {
            return ticketDataDestination;
        }

        public void setTicketDataDestination(String ticketDataDestination) {
            this.ticketDataDestination = ticketDataDestination;
        }

        public String getRefundDataCurrencyCodeString() {
            return refundDataCurrencyCodeString;
        }

        public void setRefundDataCurrencyCodeString(String refundDataCurrencyCodeString) {
            this.refundDataCurrencyCodeString = refundDataCurrencyCodeString;
        }

        public String getRefundDataCurrencyCodeNumberOfDecimals() {
            return refundDataCurrencyCodeNumberOfDecimals;
        }

        public void setRefundDataCurrencyCodeNumberOfDecimals(String refundDataCurrencyCodeNumberOfDecimals) {
            this.refundDataCurrencyCodeNumberOfDecimals = refundDataCurrencyCodeNumberOfDecimals;
        }

        public FeesAndPenalties getFeesAndPenalties() {
            return feesAndPenalties;
        }

        public void setFeesAndPenalties(FeesAndPenalties feesAndPenalties) {
            this.feesAndPenalties = feesAndPenalties;
        }

        public TotalRefund getTotalRefund() {
            return totalRefund;
        }

        public void setTotalRefund(TotalRefund totalRefund) {
            this.totalRefund = totalRefund;
        }

        public TotalCredit getTotalCredit() {
            return totalCredit;
        }

        public void setTotalCredit(TotalCredit totalCredit) {
            this.totalCredit = totalCredit;
        }

        public RefundAuthNumber getRefundDataRefundAuthNumber() {
            return refundDataRefundAuthNumber;
        }

        public void setRefundDataRefundAuthNumber(RefundAuthNumber refundDataRefundAuthNumber) {
            this.refundDataRefundAuthNumber = refundDataRefundAuthNumber;
        }

        public WaiverCode getRefundDataWaiverCode() {
            return refundDataWaiverCode;
        }

        public void setRefundDataWaiverCode(WaiverCode refundDataWaiverCode) {
            this.refundDataWaiverCode = refundDataWaiverCode;
        }

        public Date getOriginalIssueDataTktIssueDate() {
            return originalIssueDataTktIssueDate;
        }

        public void setOriginalIssueDataTktIssueDate(Date originalIssueDataTktIssueDate) {
            this.originalIssueDataTktIssueDate = originalIssueDataTktIssueDate;
        }

        public Time getOriginalIssueDataTktIssueTime() {
            return originalIssueDataTktIssueTime;
        }

        public void setOriginalIssueDataTktIssueTime(Time originalIssueDataTktIssueTime) {
            this.originalIssueDataTktIssueTime = originalIssueDataTktIssueTime;
        }

        public String getOriginalIssueDataIATA() {
            return originalIssueDataIATA;
        }

        public void setOriginalIssueDataIATA(String originalIssueDataIATA) {
            this.originalIssueDataIATA = originalIssueDataIATA;
        }

        public String getOriginalIssueDataPseudoCityCode() {
            return originalIssueDataPseudoCityCode;
        }

        public void setOriginalIssueDataPseudoCityCode(String originalIssueDataPseudoCityCode) {
            this.originalIssueDataPseudoCityCode = originalIssueDataPseudoCityCode;
        }

        public Commission2 getCommission2() {
            return commission2;
        }

        public void setCommission2(Commission2 commission2) {
            this.commission2 = commission2;
        }

        public List<TicketNumber> getItineraryTicketNumberList() {
            return itineraryTicketNumberList;
        }

        public void setItineraryTicketNumberList(List<TicketNumber> itineraryTicketNumberList) {
            this.itineraryTicketNumberList = itineraryTicketNumberList;
        }

        public String getItinerarySource() {
            return itinerarySource;
        }

        public void setItinerarySource(String itinerarySource) {
            this.itinerarySource = itinerarySource;
        }

        public String getItinerarySourceRef() {
            return itinerarySourceRef;
        }
		
		public void setItinerarySourceRef(String itinerarySourceRef) {
			this.itinerarySourceRef = itinerarySourceRef;
		}
		public String getValidatingCarrier() {
			return validatingCarrier;
		}
		public void setValidatingCarrier(String validatingCarrier) {
			this.validatingCarrier = validatingCarrier;
		}
		public String getRefundQuoteID() {
			return refundQuoteID;
		}
		public void setRefundQuoteID(String refundQuoteID) {
			this.refundQuoteID = refundQuoteID;
		}
		public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(
			UnmarshallingContext ctx)
			throws JiBXException {
			// Returns true as soon as RecordLocator is the current element. The test does not
			// consume it.
			if (ctx.isAt(null, "RecordLocator")) {
				return true;
			}
			// Also accepts a body whose parser position is at any later top-level element. The
			// root then creates and reads a Sequence from there.
			if ((ctx.isAt(null, "Traveler"))||(ctx.isAt(null, "TicketData"))||(ctx.isAt(null, "RefundData"))||(ctx.isAt(null, "OriginalIssueData"))||(ctx.isAt(null, "Itinerary"))||(ctx.isAt(null, "ValidatingCarrier"))||(ctx.isAt(null, "RefundQuoteID"))) {
				return true;
			}
			return false;
		}
		public static TicketAutoRefundQuoteRS.Sequence 
			JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
				TicketAutoRefundQuoteRS.Sequence instance,
				UnmarshallingContext ctx)
			throws JiBXException {
			// Reuses the Sequence already on the root, if any. It creates a new one only when none
			// exists.
			if (instance == null) {
				instance = new TicketAutoRefundQuoteRS.Sequence();
			}
			return instance;
		}
		// Reads the refund quote body, element by element, into the given instance.
		public static TicketAutoRefundQuoteRS.Sequence 
			JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
				TicketAutoRefundQuoteRS.Sequence instance,
				UnmarshallingContext ctx)
			throws JiBXException {
			// Makes this Sequence the current object for the nested unmarshallers. Reading then
			// starts with the required RecordLocator text and steps into Traveler and
			// TravelerName, whose start tags carry nothing that is read here.
			ctx.pushTrackedObject(instance);
			
			// element content
			instance.setRecordLocator(
				ctx.parseElementText(null, "RecordLocator")
			);
			
			// start known-one Traveler
			// element implicit container Traveler
			ctx.parsePastStartTag(null, "Traveler");
			// element content
			instance.setTravelerTravelerElementNumber(
				ctx.parseElementText(null, "TravelerElementNumber")
			);
			
			// start known-one TravelerName
			// element implicit container TravelerName
			ctx.parsePastStartTag(null, "TravelerName");
			// start known-one Surname
			
			Surname surname_value;
			
			// Surname and GivenName are required. Their shared CommonTypes unmarshallers each
			// receive the value already on this instance so it can be refilled.
			surname_value = instance.getTravelerSurname();
			instance.setTravelerSurname(
				(Surname)((IUnmarshallingContext)ctx).getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTypes.Surname"
				).unmarshal(surname_value, ctx)
			);
			// end known-one Surname
			
			// start known-one GivenName
			
			GivenName givenName_value;
			
			givenName_value = instance.getTravelerGivenName();
			// The GivenName unmarshaller is looked up by class name, just as Surname's is, so both
			// follow their shared bindings.
			instance.setTravelerGivenName(
				(GivenName)((IUnmarshallingContext)ctx).getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTypes.GivenName"
				).unmarshal(givenName_value, ctx)
			);
			// end known-one GivenName
			
			// collection zero-or-more NativeGivenName in TravelerName
			instance.setTravelerNativeGivenNameList(
				!JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_test_1_1(ctx) ? null :
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_1(
						JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
							instance.getTravelerNativeGivenNameList(), ctx), ctx)
			);
			
			// collection zero-or-more NativeSurname in TravelerName
			List<String> nativeSurnames = new ArrayList<>();
			while (ctx.isAt(null, "NativeSurname")) nativeSurnames.add(ctx.parseElementText(null, "NativeSurname"));
			// Native surnames are collected by a plain loop. Each NativeSurname element is read in
			// turn until a different element appears. The list is replaced even when empty, so it
			// is never null, unlike the native given names, which become null when absent.
			instance.setTravelerNativeSurnames(nativeSurnames);
			
			// end known-one TravelerName
			ctx.parsePastCurrentEndTag(null, "TravelerName");
			
			
			// end known-one Traveler
			// element implicit container Traveler
			ctx.parsePastCurrentEndTag(null, "Traveler");
			
			// start known-one TicketData
			// element implicit container TicketData
			ctx.parseToStartTag(
				null, "TicketData"
			);
			// attribute content
			instance.setTicketDataOrigin(ctx.attributeText(null, "Origin", null));
			// attribute content
			instance.setTicketDataDestination(ctx.attributeText(null, "Destination", null));
			// Origin and Destination are read while the parser is still on the TicketData start
			// tag. They must be read before parsePastStartTag moves into the content, where
			// attributes are no longer reachable.
			ctx.parsePastStartTag(null, "TicketData");
			
			// collection zero-or-more Ticket in TicketData
			instance.setTicketList(
				JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_3(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
						instance.getTicketList(), ctx), ctx)
			);
			
			// start known-one FormOfPayment
			// element implicit container FormOfPayment
			ctx.parsePastStartTag(null, "FormOfPayment");
			
			// alternate content
			if (SequenceInner.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)){
				// start known-one 
				
				SequenceInner Sequence_value;
				
				// The card/other branch is taken when the adapter tests see a credit card or other
				// payment element. The SequenceInner already stored, if any, is reused.
				Sequence_value = instance.getSequence();
				instance.setSequence(
					!SequenceInner.
					JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)?null:
						SequenceInner.
							JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
								SequenceInner.
								JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Sequence_value, ctx), ctx)
				);
				// end known-one 
				
			} else {
				// The next setter runs only when NativeElementText is the current element, and it
				// selects the free-text branch. If neither branch's element is present,
				// FormOfPayment closes empty and the selector is left as it was.
				if (ctx.isAt(null, "NativeElementText"))
				
				// element content
				instance.setTicketDataNativeElementText(
					ctx.parseElementText(null, "NativeElementText")
				);
				
			}
			
			// end known-one FormOfPayment
			ctx.parsePastCurrentEndTag(null, "FormOfPayment");
			
			// start known-one FareData
			// element implicit container FareData
			ctx.parsePastStartTag(null, "FareData");
			
			// start known-one CurrencyCode
			// element implicit container CurrencyCode
			ctx.parseToStartTag(
				null, "CurrencyCode"
			);
			// attribute content
			instance.setTicketDataCurrencyCodeNumberOfDecimals(ctx.attributeText(null, "NumberOfDecimals"));
			// NumberOfDecimals is required here and kept as raw text. After the start tag, the
			// element's own text is read as the currency code.
			ctx.parsePastStartTag(null, "CurrencyCode");
			
			// content
			instance.setTicketDataCurrencyCodeString(
				ctx.parseContentText()
			);
			
			// end known-one CurrencyCode
			ctx.parsePastCurrentEndTag(null, "CurrencyCode");
			
			// start known-one Price
			// element implicit container Price
			ctx.parseToStartTag(
				null, "Price"
			);
			// attribute content
			instance.setTicketDataPriceTotal(ctx.attributeText(null, "Total"));
			// Total is a required Price attribute. It must be read before the parser moves into
			// Price's content.
			ctx.parsePastStartTag(null, "Price");
			
			// start known-one BaseFare
			// element implicit container BaseFare
			ctx.parseToStartTag(
				null, "BaseFare"
			);
			// attribute content
			String surchargesAmount_att;
			// Trims, then parses. An Amount of ' 1200 ' becomes 1200, while an empty or fractional
			// value makes the BigInteger constructor throw NumberFormatException.
			surchargesAmount_att = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			instance.setTicketDataPriceBaseFareAmount(
				surchargesAmount_att == null ? null : new BigInteger(surchargesAmount_att));
			// Surcharges is nested inside BaseFare. BaseFare's start tag is passed here, and its
			// end tag only after the optional Surcharges.
			ctx.parsePastStartTag(null, "BaseFare");
			
			// start known-zero/one Surcharges
			// element implicit container Surcharges
			if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
				// Surcharges is optional. isAt peeks at the next start tag without consuming it,
				// and when the element is absent the field is set to null so a reused body drops
				// old surcharges.
				ctx.parseToStartTag(
					null, "Surcharges"
				);
				
				// attribute container Surcharges
				Surcharges surcharges_value;
				
				// Attributes are read first, while the Surcharges start tag is current, which
				// fills the Amount. The same object is then handed to the content step.
				surcharges_value = instance.getSurcharges();
				instance.setSurcharges(
					Surcharges.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Surcharges.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(surcharges_value, ctx), 
						ctx)
				);
				// attribute container Surcharges
				ctx.parsePastStartTag(null, "Surcharges");
				
				// body container Surcharges
				
				Surcharges surcharges1_value;
				
				// Read back from the instance so the content step fills the object the attribute
				// step returned, adding the surcharge list to it.
				surcharges1_value = instance.getSurcharges();
				instance.setSurcharges(
					Surcharges.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(surcharges1_value, ctx)
				);
				// body container Surcharges
				ctx.parsePastCurrentEndTag(null, "Surcharges");
				
			} else {
				// Clears surcharges from an earlier parse when this document has none.
				instance.setSurcharges((Surcharges)null);
			}
			
			// end known-zero/one Surcharges
			ctx.parsePastCurrentEndTag(null, "BaseFare");
			
			// start known-one Taxes
			// element implicit container Taxes
			ctx.parseToStartTag(
				null, "Taxes"
			);
			// attribute content
			String taxesAmount_att;
			// Taxes carries a required Amount attribute. Like BaseFare's amount, it is trimmed and
			// must be whole-number text.
			taxesAmount_att = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			instance.setTicketDataPriceTaxesAmount(
				taxesAmount_att == null ? null : new BigInteger(taxesAmount_att));
			// The tax entries come next as Tax elements. The adapter returns the list it filled,
			// reusing the existing one when present.
			ctx.parsePastStartTag(null, "Taxes");
			
			// collection zero-or-more Tax in Taxes
			instance.setTaxList(
				JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_7(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
						instance.getTaxList(), ctx), ctx)
			);
			
			// end known-one Taxes
			ctx.parsePastCurrentEndTag(null, "Taxes");
			
			// end known-one Price
			ctx.parsePastCurrentEndTag(null, "Price");
			
			// start known-zero/one FareRules
			// element container FareRules
			if (((IUnmarshallingContext)ctx).isAt(null, "FareRules")) {
				// FareRules has no attributes. The parser moves straight past its start tag, and
				// the body method reads FareCalculation, remarks and the tour code.
				ctx.parsePastStartTag(null, "FareRules");
				
				// start known-one
				
				FareRules FareRules_value;
				
				FareRules_value = instance.getFareRules();
				// newinstance reuses the FareRules already held, so an earlier object is refilled
				// rather than replaced.
				instance.setFareRules(
					FareRules.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
						FareRules.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FareRules_value, ctx), ctx)
				);
				// end known-one
				ctx.parsePastCurrentEndTag(null, "FareRules");
				
			} else {
				// Clears fare rules from an earlier parse when this document has none.
				instance.setFareRules((FareRules)null);
			}
			
			// end known-zero/one FareRules
			
			// start known-zero/one Commission
			// element implicit container Commission
			if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
				// Commission needs both steps: its Type attribute is read on the start tag, then
				// its text content. Both steps work on the same object.
				ctx.parseToStartTag(
					null, "Commission"
				);
				
				// attribute container Commission
				Commission commission_value;
				
				commission_value = instance.getCommission();
				instance.setCommission(
					Commission.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Commission.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(commission_value, ctx), 
						ctx)
				);
				// attribute container Commission
				ctx.parsePastStartTag(null, "Commission");
				
				// body container Commission
				
				Commission commission1_value;
				
				commission1_value = instance.getCommission();
				// The content step stores the element text in the Commission that the attribute
				// step just filled.
				instance.setCommission(
					Commission.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(commission1_value, ctx)
				);
				// body container Commission
				ctx.parsePastCurrentEndTag(null, "Commission");
				
			} else {
				// Clears an earlier commission when none is present. Whether or not one was read,
				// FareData ends right after this.
				instance.setCommission((Commission)null);
			}
			
			// end known-zero/one Commission
			ctx.parsePastCurrentEndTag(null, "FareData");
			
			// start known-one OriginalFareData
			// element implicit container OriginalFareData
			ctx.parsePastStartTag(null, "OriginalFareData");
			
			// start known-one CurrencyCode
			// element implicit container CurrencyCode
			ctx.parseToStartTag(
				null, "CurrencyCode"
			);
			// attribute content
			instance.setTicketDataCurrencyCodeNumberOfDecimals1(ctx.attributeText(null, "NumberOfDecimals"));
			// OriginalFareData has the same layout as FareData, written into the fields suffixed
			// 1. A change to one block usually needs the same change to the other and to the
			// matching marshal code.
			ctx.parsePastStartTag(null, "CurrencyCode");
			
			// content
			instance.setTicketDataCurrencyCodeString1(
				ctx.parseContentText()
			);
			
			// end known-one CurrencyCode
			ctx.parsePastCurrentEndTag(null, "CurrencyCode");
			
			// start known-one Price
			// element implicit container Price
			ctx.parseToStartTag(
				null, "Price"
			);
			// attribute content
			instance.setTicketDataPriceTotal1(ctx.attributeText(null, "Total"));
			// Total of OriginalFareData's Price is required and kept as text, as in FareData.
			ctx.parsePastStartTag(null, "Price");
			
			// start known-one BaseFare
			// element implicit container BaseFare
			ctx.parseToStartTag(
				null, "BaseFare"
			);
			// attribute content
			String baseFareAmount_att;
			baseFareAmount_att = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			// An Amount such as ' 980 ' trims and parses to 980. Non-numeric text throws
			// NumberFormatException.
			instance.setTicketDataPriceBaseFareAmount1(
				baseFareAmount_att == null ? null : new BigInteger(baseFareAmount_att));
			ctx.parsePastStartTag(null, "BaseFare");
			
			// start known-zero/one Surcharges
			// element implicit container Surcharges
			if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
				// Optional Surcharges for the original fare. It is read in the same two steps as
				// FareData's Surcharges, but into a Surcharges1.
				ctx.parseToStartTag(
					null, "Surcharges"
				);
				
				// attribute container Surcharges
				Surcharges1 surcharges21_value;
				
				surcharges21_value = instance.getSurcharges1();
				instance.setSurcharges1(
					Surcharges1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Surcharges1.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(surcharges21_value, ctx), 
						ctx)
				);
				// attribute container Surcharges
				ctx.parsePastStartTag(null, "Surcharges");
				
				// body container Surcharges
				
				Surcharges1 surcharges31_value;
				
				// The content step continues on the Surcharges1 the attribute step returned.
				surcharges31_value = instance.getSurcharges1();
				instance.setSurcharges1(
					Surcharges1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(surcharges31_value, ctx)
				);
				// body container Surcharges
				ctx.parsePastCurrentEndTag(null, "Surcharges");
				
			} else {
				// Clears original-fare surcharges from an earlier parse when this document has
				// none.
				instance.setSurcharges1((Surcharges1)null);
			}
			
			// end known-zero/one Surcharges
			ctx.parsePastCurrentEndTag(null, "BaseFare");
			
			// start known-one Taxes
			// element implicit container Taxes
			ctx.parseToStartTag(
				null, "Taxes"
			);
			// attribute content
			String taxesAmount1_att;
			taxesAmount1_att = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			// Required taxes total for the original fare, trimmed and parsed as a whole number.
			instance.setTicketDataPriceTaxesAmount1(
				taxesAmount1_att == null ? null : new BigInteger(taxesAmount1_att));
			ctx.parsePastStartTag(null, "Taxes");
			
			// collection zero-or-more Tax in Taxes
			instance.setTaxList1s(
				JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_9(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
						instance.getTaxList1s(), ctx), ctx)
			);
			
			// end known-one Taxes
			ctx.parsePastCurrentEndTag(null, "Taxes");
			
			// end known-one Price
			ctx.parsePastCurrentEndTag(null, "Price");
			
			// start known-zero/one FareRules
			// element container FareRules
			if (((IUnmarshallingContext)ctx).isAt(null, "FareRules")) {
				// Optional FareRules for the original fare. It has no attributes, so only the body
				// method runs.
				ctx.parsePastStartTag(null, "FareRules");
				
				// start known-one
				
				FareRules1 FareRules1_value;
				
				FareRules1_value = instance.getFareRules1();
				instance.setFareRules1(
					FareRules1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
						FareRules1.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FareRules1_value, ctx), ctx)
				);
				// end known-one
				ctx.parsePastCurrentEndTag(null, "FareRules");
				
			} else {
				// Clears earlier original fare rules when none is present.
				instance.setFareRules1((FareRules1)null);
			}
			
			// end known-zero/one FareRules
			
			// start known-zero/one Commission
			// element implicit container Commission
			if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
				// Optional original-fare Commission. Commission1 also reads an optional
				// NumberOfDecimals attribute besides Type.
				ctx.parseToStartTag(
					null, "Commission"
				);
				
				// attribute container Commission
				Commission1 commission12_value;
				
				commission12_value = instance.getCommission1();
				instance.setCommission1(
					Commission1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Commission1.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(commission12_value, ctx), 
						ctx)
				);
				// attribute container Commission
				ctx.parsePastStartTag(null, "Commission");
				
				// body container Commission
				
				Commission1 commission13_value;
				
				commission13_value = instance.getCommission1();
				instance.setCommission1(
					Commission1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(commission13_value, ctx)
				);
				// body container Commission
				ctx.parsePastCurrentEndTag(null, "Commission");
				
			} else {
				// Clears an earlier original commission when none is present. OriginalFareData
				// closes right after this.
				instance.setCommission1((Commission1)null);
			}
			
			// end known-zero/one Commission
			ctx.parsePastCurrentEndTag(null, "OriginalFareData");
			
			// collection zero-or-more TicketRemark in TicketData
			
			if (!JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_test_1_10(ctx)) {
				
				// element not present, so no list
				instance.setTicketRemarkList(null);
				
			} else {
				
				// Reached only when the adapter test sees a remark element; otherwise the list was
				// set to null just above. Existing remarks are reused as the target list.
				instance.setTicketRemarkList(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_11(
						JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
							instance.getTicketRemarkList(), ctx), ctx)
				);
				
			}
			
			// end known-one TicketData
			ctx.parsePastCurrentEndTag(null, "TicketData");
			
			// start known-one RefundData
			// element implicit container RefundData
			ctx.parsePastStartTag(null, "RefundData");
			
			// start known-one CurrencyCode
			// element implicit container CurrencyCode
			ctx.parseToStartTag(
				null, "CurrencyCode"
			);
			// attribute content
			instance.setRefundDataCurrencyCodeNumberOfDecimals(ctx.attributeText(null, "NumberOfDecimals"));
			// RefundData opens with a required CurrencyCode whose decimals attribute and text are
			// read as in FareData.
			ctx.parsePastStartTag(null, "CurrencyCode");
			
			// content
			instance.setRefundDataCurrencyCodeString(
				ctx.parseContentText()
			);
			
			// end known-one CurrencyCode
			ctx.parsePastCurrentEndTag(null, "CurrencyCode");
			
			// start known-zero/one FeesAndPenalties
			// element implicit container FeesAndPenalties
			if (((IUnmarshallingContext)ctx).isAt(null, "FeesAndPenalties")) {
				// FeesAndPenalties is optional. Its Amount attribute is read first, then the body
				// with taxes and fee elements.
				ctx.parseToStartTag(
					null, "FeesAndPenalties"
				);
				
				// attribute container FeesAndPenalties
				FeesAndPenalties feesAndPenalties_value;
				
				feesAndPenalties_value = instance.getFeesAndPenalties();
				// The attribute step fills the required Amount on a new or reused
				// FeesAndPenalties.
				instance.setFeesAndPenalties(
					FeesAndPenalties.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						FeesAndPenalties.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(feesAndPenalties_value, ctx), 
						ctx)
				);
				// attribute container FeesAndPenalties
				ctx.parsePastStartTag(null, "FeesAndPenalties");
				
				// body container FeesAndPenalties
				
				FeesAndPenalties feesAndPenalties1_value;
				
				feesAndPenalties1_value = instance.getFeesAndPenalties();
				// The body step reads the tax list, the cancellation commission and the four fee
				// elements into the same object.
				instance.setFeesAndPenalties(
					FeesAndPenalties.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(feesAndPenalties1_value, ctx)
				);
				// body container FeesAndPenalties
				ctx.parsePastCurrentEndTag(null, "FeesAndPenalties");
				
			} else {
				// Clears fees from an earlier parse when this document has none.
				instance.setFeesAndPenalties((FeesAndPenalties)null);
			}
			
			// end known-zero/one FeesAndPenalties
			
			// start known-zero/one TotalRefund
			// element implicit container TotalRefund
			if (((IUnmarshallingContext)ctx).isAt(null, "TotalRefund")) {
				ctx.parseToStartTag(
					null, "TotalRefund"
				);
				
				// attribute container TotalRefund
				TotalRefund totalRefund_value;
				
				totalRefund_value = instance.getTotalRefund();
				// TotalRefund has attributes only: a required Amount and an optional Refund, both
				// parsed as whole numbers.
				instance.setTotalRefund(
					TotalRefund.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						TotalRefund.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(totalRefund_value, ctx), 
						ctx)
				);
				// With no content to read, the parser passes the start tag and then the end tag
				// directly.
				ctx.parsePastStartTag(null, "TotalRefund");
				ctx.parsePastCurrentEndTag(null, "TotalRefund");
				
			} else {
				// Clears an earlier total refund when none is present.
				instance.setTotalRefund((TotalRefund)null);
			}
			
			// end known-zero/one TotalRefund
			
			// start known-zero/one TotalCredit
			// element implicit container TotalCredit
			if (((IUnmarshallingContext)ctx).isAt(null, "TotalCredit")) {
				ctx.parseToStartTag(
					null, "TotalCredit"
				);
				
				// attribute container TotalCredit
				TotalCredit totalCredit_value;
				
				totalCredit_value = instance.getTotalCredit();
				// TotalCredit also has attributes only, but its Refund attribute is required and
				// kept as text.
				instance.setTotalCredit(
					TotalCredit.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						TotalCredit.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(totalCredit_value, ctx), 
						ctx)
				);
				// The same start-then-end handling as TotalRefund, since TotalCredit has no
				// content step.
				ctx.parsePastStartTag(null, "TotalCredit");
				ctx.parsePastCurrentEndTag(null, "TotalCredit");
				
			} else {
				// Clears an earlier total credit when none is present.
				instance.setTotalCredit((TotalCredit)null);
			}
			
			// end known-zero/one TotalCredit
			
			// start known-zero/one RefundAuthNumber
			RefundAuthNumber refundDataRefundAuthNumber_value = null;
			// RefundAuthNumber is optional and delegated to its shared unmarshaller. The local
			// starts as null, so when the element is absent the setter below clears the field.
			if (((IUnmarshallingContext)ctx).getUnmarshaller(
				"com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber"
				).isPresent(ctx)) {
				
				refundDataRefundAuthNumber_value = instance.getRefundDataRefundAuthNumber();
				// The shared unmarshaller receives the value already stored, so it can refill that
				// object.
				refundDataRefundAuthNumber_value = (RefundAuthNumber)((IUnmarshallingContext)ctx).getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber"
				).unmarshal(refundDataRefundAuthNumber_value, ctx);
				
			}
			instance.setRefundDataRefundAuthNumber(refundDataRefundAuthNumber_value);
			// end known-zero/one RefundAuthNumber
			
			// start known-zero/one WaiverCode
			WaiverCode refundDataWaiverCode_value = null;
			// WaiverCode is handled like RefundAuthNumber: presence is tested first, and the field
			// is null when the element is absent.
			if (((IUnmarshallingContext)ctx).getUnmarshaller(
				"com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode"
				).isPresent(ctx)) {
				
				refundDataWaiverCode_value = instance.getRefundDataWaiverCode();
				refundDataWaiverCode_value = (WaiverCode)((IUnmarshallingContext)ctx).getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode"
				).unmarshal(refundDataWaiverCode_value, ctx);
				
			}
			// Stored after the test either way, so a stale waiver code from an earlier parse does
			// not survive.
			instance.setRefundDataWaiverCode(refundDataWaiverCode_value);
			// end known-zero/one WaiverCode
			
			// end known-one RefundData
			ctx.parsePastCurrentEndTag(null, "RefundData");
			
			// start known-one OriginalIssueData
			// element implicit container OriginalIssueData
			ctx.parsePastStartTag(null, "OriginalIssueData");
			
			// element content
			String tktIssueDate_txt;
			// TktIssueDate is required. The text is trimmed and then parsed by
			// Utility.deserializeSqlDate into a java.sql.Date; text that is not a valid date makes
			// it raise an exception.
			tktIssueDate_txt = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueDate"));
			instance.setOriginalIssueDataTktIssueDate(
				tktIssueDate_txt==null ? null : Utility.deserializeSqlDate(tktIssueDate_txt));
			
			// element content
			String tktIssueTime_txt;
			// TktIssueTime is optional. The three-argument parseElementText returns its null
			// default when the element is absent, which leaves the time null.
			tktIssueTime_txt = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueTime", null));
			instance.setOriginalIssueDataTktIssueTime(
				tktIssueTime_txt==null ? null : Utility.deserializeSqlTime(tktIssueTime_txt));
			
			// element content
			instance.setOriginalIssueDataIATA(
				ctx.parseElementText(null, "IATA")
			);
			
			// element content
			instance.setOriginalIssueDataPseudoCityCode(
				ctx.parseElementText(null, "PseudoCityCode")
			);
			
			// start known-zero/one Commission
			// element implicit container Commission
			if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
				// The optional Commission of OriginalIssueData. It is read in the same two steps
				// as the fare commissions, into Commission2.
				ctx.parseToStartTag(
					null, "Commission"
				);
				
				// attribute container Commission
				Commission2 commission21_value;
				
				commission21_value = instance.getCommission2();
				instance.setCommission2(
					Commission2.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Commission2.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(commission21_value, ctx), 
						ctx)
				);
				// attribute container Commission
				ctx.parsePastStartTag(null, "Commission");
				
				// body container Commission
				
				Commission2 commission22_value;
				
				commission22_value = instance.getCommission2();
				// The content step fills the text of the Commission2 the attribute step returned.
				instance.setCommission2(
					Commission2.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
						commission22_value, ctx)
				);
				// body container Commission
				ctx.parsePastCurrentEndTag(null, "Commission");
				
			} else {
				// Clears an earlier original-issue commission when none is present.
				instance.setCommission2((Commission2)null);
			}
			
			// end known-zero/one Commission
			ctx.parsePastCurrentEndTag(null, "OriginalIssueData");
			
			// start known-one Itinerary
			// element implicit container Itinerary
			ctx.parseToStartTag(
				null, "Itinerary"
			);
			// attribute content
			instance.setItinerarySource(ctx.attributeText(null, "Source", null));
			// attribute content
			instance.setItinerarySourceRef(ctx.attributeText(null, "SourceRef", null));
			// Source and SourceRef are optional attributes and were read on the Itinerary start
			// tag before it is passed. The TicketNumbers wrapper comes next.
			ctx.parsePastStartTag(null, "Itinerary");
			
			// start known-one TicketNumbers
			// element implicit container TicketNumbers
			ctx.parsePastStartTag(null, "TicketNumbers");
			
			// collection zero-or-more Number in TicketNumbers
			instance.setItineraryTicketNumberList(
				JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_16(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
						instance.getItineraryTicketNumberList(), ctx), ctx)
			);
			
			// end known-one TicketNumbers
			ctx.parsePastCurrentEndTag(null, "TicketNumbers");
			
			// end known-one Itinerary
			ctx.parsePastCurrentEndTag(null, "Itinerary");
			
			// element content
			instance.setValidatingCarrier(
				ctx.parseElementText(null, "ValidatingCarrier")
			);
			
			// element content
			instance.setRefundQuoteID(
				ctx.parseElementText(null, "RefundQuoteID")
			);
			
			// Balances the pushTrackedObject at the start, once the last required element,
			// RefundQuoteID, has been read.
			ctx.popObject();
			return instance;
		}

        /**
         * Writes the whole refund quote content: record locator, traveler, ticket, refund,
         * original issue and itinerary data, followed by the validating carrier and quote id.
         */
        public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Sequence obj, MarshallingContext ctx)
            throws JiBXException
        {
            // Writes elements in exactly the order the unmarshal method reads them. The reader
            // checks element names in sequence, so a reordered output would fail to parse back.
            ctx.pushObject(obj);
            // element writes the complete RecordLocator element. The context it returns is used at
            // the end of this method to write ValidatingCarrier and RefundQuoteID.
            MarshallingContext recordLocatorCtx = ctx.element(0, "RecordLocator", obj.getRecordLocator());
            // Opens Traveler and writes its element number. TravelerName and its parts are written
            // inside it before both close.
            MarshallingContext travelerCtx = ctx.startTag(0, "Traveler")
                .element(0, "TravelerElementNumber", obj.getTravelerTravelerElementNumber());
            MarshallingContext travelerNameCtx = ctx.startTag(0, "TravelerName");
            // Surname and GivenName go to their marshallers without a null check, so both have to
            // be set before marshalling.
            Surname travelerSurname = obj.getTravelerSurname();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname")
                .marshal(travelerSurname, ctx);
            GivenName travelerGivenName = obj.getTravelerGivenName();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName")
                .marshal(travelerGivenName, ctx);
            List travelerNativeGivenNameList = obj.getTravelerNativeGivenNameList();
            // Native given names are optional. A null list, which unmarshalling leaves when there
            // were none, writes nothing.
            if (travelerNativeGivenNameList != null)
            {
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                    .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_17(travelerNativeGivenNameList, ctx);
            }
            if (obj.getTravelerNativeSurnames() != null)
            {
                // Each native surname becomes its own NativeSurname element, matching the loop
                // that reads them back.
                for (String nativeSurname : obj.getTravelerNativeSurnames())
                    ctx.element(0, "NativeSurname", nativeSurname);
            }
            // TravelerName closes before Traveler, the reverse of their opening order.
            travelerNameCtx.endTag(0, "TravelerName");
            travelerCtx.endTag(0, "Traveler");
            // startTagAttributes leaves the TicketData tag open so the optional Origin and
            // Destination can be added. closeStartContent then ends the tag before any child
            // element is written.
            MarshallingContext ticketDataCtx = ctx.startTagAttributes(0, "TicketData");
            if (obj.getTicketDataOrigin() != null)
            {
                ticketDataCtx = ticketDataCtx.attribute(0, "Origin", obj.getTicketDataOrigin());
            }
            if (obj.getTicketDataDestination() != null)
            {
                ticketDataCtx = ticketDataCtx.attribute(0, "Destination", obj.getTicketDataDestination());
            }
            MarshallingContext ticketDataContentCtx = ticketDataCtx.closeStartContent();
            // Tickets are written first inside TicketData, one element per entry, through the
            // adapter's marshal_1_19.
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_19(obj.getTicketList(), ctx);
            MarshallingContext formOfPaymentCtx = ctx.startTag(0, "FormOfPayment");
            // The card/other branch is written whenever a SequenceInner is stored.
            SequenceInner sequence = obj.getSequence();
            if (sequence != null)
            {
                SequenceInner.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(sequence, ctx);
            }
            // The free-text branch is written only when the selector chose it.
            if (obj.ifTicketDataNativeElementText())
            {
                formOfPaymentCtx =
                    formOfPaymentCtx.element(0, "NativeElementText", obj.getTicketDataNativeElementText());
            }
            formOfPaymentCtx.endTag(0, "FormOfPayment");
            MarshallingContext fareDataCtx = ctx.startTag(0, "FareData");
            // CurrencyCode is written in one chain: the required NumberOfDecimals attribute, then
            // the currency text as content, then the end tag.
            ctx.startTagAttributes(0, "CurrencyCode")
                .attribute(0, "NumberOfDecimals", obj.getTicketDataCurrencyCodeNumberOfDecimals())
                .closeStartContent().content(obj.getTicketDataCurrencyCodeString()).endTag(0, "CurrencyCode");
            // Price is opened with its Total attribute and stays open until the taxes are written.
            MarshallingContext priceCtx = ctx.startTagAttributes(0, "Price")
                .attribute(0, "Total", obj.getTicketDataPriceTotal()).closeStartContent();
            // The base fare amount is turned into text with toString, so it has to be set.
            // BaseFare stays open so the optional Surcharges can go inside it, as the reader
            // expects.
            MarshallingContext baseFareCtx = ctx.startTagAttributes(0, "BaseFare")
                .attribute(0, "Amount", obj.getTicketDataPriceBaseFareAmount().toString()).closeStartContent();
            // Surcharges are written in three steps: attributes between startTagAttributes and
            // closeStartContent, then the surcharge list as content, then the end tag.
            if (obj.getSurcharges() != null)
            {
                Surcharges surcharges = obj.getSurcharges();
                ctx.startTagAttributes(0, "Surcharges");
                Surcharges.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(surcharges, ctx);
                ctx.closeStartContent();
                Surcharges.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(surcharges, ctx);
                ctx.endTag(0, "Surcharges");
            }
            baseFareCtx.endTag(0, "BaseFare");
            // The taxes total is dereferenced the same way, so it must be set before marshalling.
            MarshallingContext taxesCtx = ctx.startTagAttributes(0, "Taxes")
                .attribute(0, "Amount", obj.getTicketDataPriceTaxesAmount().toString()).closeStartContent();
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_23(obj.getTaxList(), ctx);
            taxesCtx.endTag(0, "Taxes");
            // Price closes after Taxes. FareRules and Commission then follow as siblings inside
            // FareData.
            priceCtx.endTag(0, "Price");
            if (obj.getFareRules() != null)
            {
                FareRules fareRules = obj.getFareRules();
                // FareRules has no attributes, so a plain startTag is used. Its body writes
                // FareCalculation, remarks and tour code.
                ctx.startTag(0, "FareRules");
                FareRules.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(fareRules, ctx);
                ctx.endTag(0, "FareRules");
            }
            if (obj.getCommission() != null)
            {
                Commission commission = obj.getCommission();
                // Commission's Type attribute is written before closeStartContent, and its text
                // after it.
                ctx.startTagAttributes(0, "Commission");
                Commission.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(commission, ctx);
                ctx.closeStartContent();
                Commission.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(commission, ctx);
                ctx.endTag(0, "Commission");
            }
            fareDataCtx.endTag(0, "FareData");
            // OriginalFareData is written like FareData, from the fields suffixed 1, with the same
            // order and null checks.
            MarshallingContext originalFareDataCtx = ctx.startTag(0, "OriginalFareData");
            ctx.startTagAttributes(0, "CurrencyCode")
                .attribute(0, "NumberOfDecimals", obj.getTicketDataCurrencyCodeNumberOfDecimals1())
                .closeStartContent().content(obj.getTicketDataCurrencyCodeString1()).endTag(0, "CurrencyCode");
            MarshallingContext originalPriceCtx = ctx.startTagAttributes(0, "Price")
                .attribute(0, "Total", obj.getTicketDataPriceTotal1()).closeStartContent();
            // As in FareData, the original base fare amount must be set because toString is called
            // on it.
            MarshallingContext originalBaseFareCtx = ctx.startTagAttributes(0, "BaseFare")
                .attribute(0, "Amount", obj.getTicketDataPriceBaseFareAmount1().toString()).closeStartContent();
            if (obj.getSurcharges1() != null)
            {
                Surcharges1 surcharges1 = obj.getSurcharges1();
                ctx.startTagAttributes(0, "Surcharges");
                Surcharges1.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(surcharges1, ctx);
                ctx.closeStartContent();
                Surcharges1.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(surcharges1, ctx);
                ctx.endTag(0, "Surcharges");
            }
            originalBaseFareCtx.endTag(0, "BaseFare");
            // The original taxes total must also be set before marshalling.
            MarshallingContext originalTaxesCtx = ctx.startTagAttributes(0, "Taxes")
                .attribute(0, "Amount", obj.getTicketDataPriceTaxesAmount1().toString()).closeStartContent();
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_25(obj.getTaxList1s(), ctx);
            originalTaxesCtx.endTag(0, "Taxes");
            originalPriceCtx.endTag(0, "Price");
            if (obj.getFareRules1() != null)
            {
                FareRules1 fareRules1 = obj.getFareRules1();
                ctx.startTag(0, "FareRules");
                FareRules1.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(fareRules1, ctx);
                ctx.endTag(0, "FareRules");
            }
            if (obj.getCommission1() != null)
            {
                Commission1 commission1 = obj.getCommission1();
                ctx.startTagAttributes(0, "Commission");
                Commission1.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(commission1, ctx);
                ctx.closeStartContent();
                Commission1.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(commission1, ctx);
                ctx.endTag(0, "Commission");
            }
            originalFareDataCtx.endTag(0, "OriginalFareData");
            List ticketRemarkList = obj.getTicketRemarkList();
            // Remarks are optional. A null list, which unmarshalling leaves when there were none,
            // writes nothing.
            if (ticketRemarkList != null)
            {
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                    .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_27(ticketRemarkList, ctx);
            }
            // TicketData closes through the context saved when its start tag was closed.
            ticketDataContentCtx.endTag(0, "TicketData");
            MarshallingContext refundDataCtx = ctx.startTag(0, "RefundData");
            // RefundData opens with its required CurrencyCode, written like the fare currency
            // codes.
            ctx.startTagAttributes(0, "CurrencyCode")
                .attribute(0, "NumberOfDecimals", obj.getRefundDataCurrencyCodeNumberOfDecimals())
                .closeStartContent().content(obj.getRefundDataCurrencyCodeString()).endTag(0, "CurrencyCode");
            if (obj.getFeesAndPenalties() != null)
            {
                FeesAndPenalties feesAndPenalties = obj.getFeesAndPenalties();
                ctx.startTagAttributes(0, "FeesAndPenalties");
                FeesAndPenalties.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(feesAndPenalties, ctx);
                ctx.closeStartContent();
                FeesAndPenalties.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(feesAndPenalties, ctx);
                ctx.endTag(0, "FeesAndPenalties");
            }
            // TotalRefund is written as an empty element. closeStartEmpty ends the tag right after
            // its attributes, matching the reader that passes the start tag and then the end tag.
            if (obj.getTotalRefund() != null)
            {
                TotalRefund totalRefund = obj.getTotalRefund();
                ctx.startTagAttributes(0, "TotalRefund");
                TotalRefund.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(totalRefund, ctx);
                ctx.closeStartEmpty();
            }
            // TotalCredit is written the same empty way, with Amount and Refund as its only
            // output.
            if (obj.getTotalCredit() != null)
            {
                TotalCredit totalCredit = obj.getTotalCredit();
                ctx.startTagAttributes(0, "TotalCredit");
                TotalCredit.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(totalCredit, ctx);
                ctx.closeStartEmpty();
            }
            // RefundAuthNumber and WaiverCode are optional and skipped when null, mirroring the
            // reader's presence tests.
            if (obj.getRefundDataRefundAuthNumber() != null)
            {
                RefundAuthNumber refundDataRefundAuthNumber = obj.getRefundDataRefundAuthNumber();
                ((IMarshallingContext)ctx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber")
                    .marshal(refundDataRefundAuthNumber, ctx);
            }
            if (obj.getRefundDataWaiverCode() != null)
            {
                WaiverCode refundDataWaiverCode = obj.getRefundDataWaiverCode();
                ((IMarshallingContext)ctx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode")
                    .marshal(refundDataWaiverCode, ctx);
            }
            refundDataCtx.endTag(0, "RefundData");
            // TktIssueDate is always written, in the text form Utility.serializeSqlDate produces.
            // TktIssueTime is written only when set, matching its optional read.
            MarshallingContext originalIssueDataCtx = ctx.startTag(0, "OriginalIssueData")
                .element(0, "TktIssueDate", Utility.serializeSqlDate(obj.getOriginalIssueDataTktIssueDate()));
            if (obj.getOriginalIssueDataTktIssueTime() != null)
            {
                originalIssueDataCtx = originalIssueDataCtx.element(0, "TktIssueTime",
                    Utility.serializeSqlTime(obj.getOriginalIssueDataTktIssueTime()));
            }
            // IATA and PseudoCityCode are written unconditionally because the reader requires
            // them.
            MarshallingContext pseudoCityCodeCtx = originalIssueDataCtx.element(0, "IATA", obj.getOriginalIssueDataIATA())
                .element(0, "PseudoCityCode", obj.getOriginalIssueDataPseudoCityCode());
            // The optional original-issue Commission is written in the same three steps as the
            // fare commissions.
            if (obj.getCommission2() != null)
            {
                Commission2 commission2 = obj.getCommission2();
                ctx.startTagAttributes(0, "Commission");
                Commission2.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(commission2, ctx);
                ctx.closeStartContent();
                Commission2.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(commission2, ctx);
                ctx.endTag(0, "Commission");
            }
            pseudoCityCodeCtx.endTag(0, "OriginalIssueData");
            // The optional Source and SourceRef attributes are added only when set, before the
            // Itinerary start tag is closed.
            MarshallingContext itineraryCtx = ctx.startTagAttributes(0, "Itinerary");
            if (obj.getItinerarySource() != null)
            {
                itineraryCtx = itineraryCtx.attribute(0, "Source", obj.getItinerarySource());
            }
            if (obj.getItinerarySourceRef() != null)
            {
                itineraryCtx = itineraryCtx.attribute(0, "SourceRef", obj.getItinerarySourceRef());
            }
            MarshallingContext itineraryContentCtx = itineraryCtx.closeStartContent();
            MarshallingContext ticketNumbersCtx = ctx.startTag(0, "TicketNumbers");
            // Each TicketNumber is written as an element inside TicketNumbers through the
            // adapter's marshal_1_32.
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_32(obj.getItineraryTicketNumberList(), ctx);
            ticketNumbersCtx.endTag(0, "TicketNumbers");
            itineraryContentCtx.endTag(0, "Itinerary");
            // ValidatingCarrier and RefundQuoteID close the body. They are written after
            // Itinerary, in the order the reader expects.
            recordLocatorCtx.element(0, "ValidatingCarrier", obj.getValidatingCarrier())
                .element(0, "RefundQuoteID", obj.getRefundQuoteID());
            ctx.popObject();
        }

        /**
         * One Ticket element: a required Number attribute plus a list of coupon numbers read from
         * its content.
         */
        public static class Ticket implements Serializable
        {
            /**
             * Starts empty; the unmarshal step replaces it with the adapter's list.
             */
            private List<Integer> couponNumberList = new ArrayList<Integer>();
            private String number;

            public List<Integer> getCouponNumberList()
            {
                return couponNumberList;
            }

            public void setCouponNumberList(List<Integer> list)
            {
                couponNumberList = list;
            }

            public String getNumber()
            {
                return number;
            }

            public void setNumber(String number)
            {
                this.number = number;
            }

            public static Ticket JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Ticket obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                // Reuses an existing Ticket when given one, otherwise creates it.
                if (obj == null)
                {
                    obj = new Ticket();
                }
                return obj;
            }

            public static Ticket JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Ticket obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // Number is required, read with the two-argument attributeText form.
                obj.setNumber(ctx.attributeText(null, "Number"));
                ctx.popObject();
                return obj;
            }

            public static Ticket JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Ticket obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // Coupon numbers are read by the adapter into the existing list, which is reused
                // when present.
                obj.setCouponNumberList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                    .JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_2(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                        .JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getCouponNumberList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Ticket obj,
                MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // Number is written unconditionally, mirroring its required read.
                ctx.attribute(0, "Number", obj.getNumber());
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Ticket obj,
                MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // The adapter writes one element per coupon number, in list order.
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                    .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_18(obj.getCouponNumberList(), ctx);
                ctx.popObject();
            }

        }

        /**
         * The card/other form of payment branch: any number of credit card entries followed by any
         * number of other payment entries.
         */
        public static class SequenceInner implements Serializable {

            /**
             * Both lists start empty, but unmarshalling sets either to null when its first element
             * is missing.
             */
            private List<CreditCard> creditCardList = new ArrayList<>();

            private List<Other> otherList = new ArrayList<>();

            public List<CreditCard> getCreditCardList() {
                return creditCardList;
            }

            public void setCreditCardList(List<CreditCard> creditCardList) {
                this.creditCardList = creditCardList;
            }

            public List<Other> getOtherList() {
                return otherList;
            }

            public void setOtherList(List<Other> otherList) {
                this.otherList = otherList;
            }

            public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                // The first element of either list is enough to select this branch when reading
                // FormOfPayment.
                return (JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_3(ctx) || JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_4(ctx));
            }

            public static SequenceInner JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(SequenceInner obj, UnmarshallingContext ctx) throws JiBXException {

                if (obj == null)
                    obj = new SequenceInner();
                return obj;
            }

            public static SequenceInner JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(SequenceInner obj, UnmarshallingContext ctx) throws JiBXException {

                ctx.pushTrackedObject(obj);
                // Each list is read only when its first element comes next. For example, a branch
                // holding only Other entries ends up with a null creditCardList and a filled
                // otherList.
                obj.setCreditCardList(
                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_3(ctx)
                                ? JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                                .JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_4(
                                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
                                                obj.getCreditCardList(), ctx), ctx)
                                : null);
                // Other entries are read after the cards, so a card element appearing after an
                // Other entry is not part of this branch.
                obj.setOtherList(
                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_4(ctx)
                                ? JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                                .JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_5(
                                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
                                                obj.getOtherList(), ctx), ctx)
                                : null);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(SequenceInner obj, MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(obj);
                List<CreditCard> objCreditCardList = obj.getCreditCardList();
                // Null lists are skipped, so the output mirrors a branch that had no entries of
                // that kind.
                if (objCreditCardList != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_20(objCreditCardList, ctx);
                }
                List<Other> objOtherList = obj.getOtherList();
                if (objOtherList != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_21(objOtherList, ctx);
                }
                ctx.popObject();
            }

            /**
             * One credit card payment: code, number and expiry as elements, an optional cardholder
             * name choice, and two optional payment attributes.
             */
            public static class CreditCard implements Serializable {

                private String CCCode;

                private String CCNumber;

                /**
                 * Month and Year are whole numbers, so the original text formatting of the digits
                 * is not kept.
                 */
                private BigInteger CCExpirationMonth;

                private BigInteger CCExpirationYear;

                private Choice choice;

                /**
                 * Optional attributes read from the card element's start tag before its content.
                 */
                private String partialPayment;

                private BigInteger actualAmount;

                public String getCCCode() {
                    return CCCode;
                }

                public void setCCCode(String CCCode) {
                    this.CCCode = CCCode;
                }

                public String getCCNumber() {
                    return CCNumber;
                }

                public void setCCNumber(String CCNumber) {
                    this.CCNumber = CCNumber;
                }

                public BigInteger getCCExpirationMonth() {
                    return CCExpirationMonth;
                }

                public void setCCExpirationMonth(BigInteger CCExpirationMonth) {
                    this.CCExpirationMonth = CCExpirationMonth;
                }

                public BigInteger getCCExpirationYear() {
                    return CCExpirationYear;
                }

                public void setCCExpirationYear(BigInteger CCExpirationYear) {
                    this.CCExpirationYear = CCExpirationYear;
                }

                public Choice getChoice() {
                    return choice;
                }

                public void setChoice(Choice choice) {
                    this.choice = choice;
                }

                public String getPartialPayment() {
                    return partialPayment;
                }

                public void setPartialPayment(String partialPayment) {
                    this.partialPayment = partialPayment;
                }

                public BigInteger getActualAmount() {
                    return actualAmount;
                }

                public void setActualAmount(BigInteger actualAmount) {
                    this.actualAmount = actualAmount;
                }

                public static CreditCard JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(CreditCard obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    // Reuses an existing card entry when given one, otherwise creates it.
                    if (obj == null)
                        obj = new CreditCard();
                    return obj;
                }

                public static CreditCard JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(CreditCard obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushTrackedObject(obj);
                    // Both attributes are optional. An ActualAmount of ' 50 ' trims to 50, and
                    // text that is not a whole number throws NumberFormatException.
                    obj.setPartialPayment(ctx.attributeText(null, "PartialPayment", null));
                    String actualAmountText = WhitespaceConversions.trim(ctx.attributeText(null, "ActualAmount", null));
                    obj.setActualAmount(actualAmountText == null ? null : new BigInteger(actualAmountText));
                    ctx.popObject();
                    return obj;
                }

                public static CreditCard JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(CreditCard obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    // CCCode and CCNumber are required and read in this order. The CCExpiration
                    // wrapper with Month and Year follows.
                    obj.setCCCode(ctx.parseElementText(null, "CCCode"));
                    obj.setCCNumber(ctx.parseElementText(null, "CCNumber"));
                    ctx.parsePastStartTag(null, "CCExpiration");
                    // Month and Year are required and parsed as whole numbers. A Month of '07'
                    // becomes 7 and is written back as '7'.
                    String monthText = WhitespaceConversions.trim(ctx.parseElementText(null, "Month"));
                    obj.setCCExpirationMonth(monthText == null ? null : new BigInteger(monthText));
                    String yearText = WhitespaceConversions.trim(ctx.parseElementText(null, "Year"));
                    obj.setCCExpirationYear(yearText == null ? null : new BigInteger(yearText));
                    ctx.parsePastCurrentEndTag(null, "CCExpiration");
                    // The cardholder name choice is optional. It is read only when a first name,
                    // last name or full name element is next.
                    obj.setChoice(Choice.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)
                            ? Choice.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
                                    Choice.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getChoice(), ctx), ctx)
                            : null);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(CreditCard obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    // The local context is reused for the second attribute, so both go onto the
                    // same open start tag.
                    MarshallingContext ctx2 = ctx;
                    if (obj.getPartialPayment() != null) {
                        ctx2 = ctx2.attribute(0, "PartialPayment", obj.getPartialPayment());
                    }
                    if (obj.getActualAmount() != null) {
                        // ActualAmount is written as plain decimal text, for example 50.
                        ctx2.attribute(0, "ActualAmount", obj.getActualAmount().toString());
                    }
                    ctx.popObject();
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(CreditCard obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    // CCCode and CCNumber are written first, as the reader requires.
                    ctx.element(0, "CCCode", obj.getCCCode());
                    ctx.element(0, "CCNumber", obj.getCCNumber());
                    ctx.startTag(0, "CCExpiration");
                    // Month and Year are dereferenced with toString, so both must be set before
                    // marshalling.
                    ctx.element(0, "Month", obj.getCCExpirationMonth().toString());
                    ctx.element(0, "Year", obj.getCCExpirationYear().toString());
                    ctx.endTag(0, "CCExpiration");
                    Choice objChoice = obj.getChoice();
                    // A null choice writes no cardholder name at all.
                    if (objChoice != null) {
                        Choice.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(objChoice, ctx);
                    }
                    ctx.popObject();
                }

                /**
                 * Cardholder name, given either as first and last name parts or as one full name.
                 */
                public static class Choice implements Serializable {

                    /**
                     * -1 means no name branch is chosen; 0 and 1 are the constants below.
                     */
                    private int choiceSelect = -1;

                    private static final int CARDHOLDER_FIRST_NAME_CHOICE = 0;

                    private static final int CARDHOLDER_FULL_NAME_CHOICE = 1;

                    private SequenceInner1 cardholderFirstName;

                    private String cardholderFullName;

                    /**
                     * The same guard as the form of payment selector. Switching branches without
                     * clearChoiceSelect throws IllegalStateException; repeating the same branch is
                     * allowed.
                     */
                    private void setChoiceSelect(int val) {
                        if (choiceSelect == -1) {
                            choiceSelect = val;
                        } else if (choiceSelect != val) {
                            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                        }
                    }

                    public void clearChoiceSelect() {
                        // Only the selector is reset. The stored name values stay until they are
                        // overwritten.
                        choiceSelect = -1;
                    }

                    public boolean ifCardholderFirstName() {
                        return choiceSelect == CARDHOLDER_FIRST_NAME_CHOICE;
                    }

                    public SequenceInner1 getCardholderFirstName() {
                        return this.cardholderFirstName;
                    }

                    public void setCardholderFirstName(SequenceInner1 cardholderFirstName) {
                        // Selects the first-name branch before storing the value, so a conflicting
                        // call leaves the old value in place.
                        this.setChoiceSelect(CARDHOLDER_FIRST_NAME_CHOICE);
                        this.cardholderFirstName = cardholderFirstName;
                    }

                    public boolean ifCardholderFullName() {
                        return choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
                    }

                    public String getCardholderFullName() {
                        return this.cardholderFullName;
                    }

                    public void setCardholderFullName(String cardholderFullName) {
                        // Selects the full-name branch before storing the value, with the same
                        // conflict rule.
                        this.setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
                        this.cardholderFullName = cardholderFullName;
                    }

                    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        // The parts branch is recognised by either CardholderFirstName or
                        // CardholderLastName, because the first name is optional within it.
                        return (SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx) || ctx.isAt(null, "CardholderFullName"));
                    }

                    public static Choice JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Choice obj, UnmarshallingContext ctx)
                            throws JiBXException {

                        if (obj == null)
                            obj = new Choice();
                        return obj;
                    }

                    public static Choice JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Choice obj, UnmarshallingContext ctx)
                            throws JiBXException {

                        ctx.pushTrackedObject(obj);
                        // The parts branch is checked first. The full name is read only when its
                        // element is next; with neither present, no setter runs and the selector
                        // stays as it was.
                        if (SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)) {
                            obj.setCardholderFirstName(SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)
                                    ? SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
                                            SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
                                                    obj.getCardholderFirstName(), ctx),
                                            ctx)
                                    : null);
                        } else if (ctx.isAt(null, "CardholderFullName")) {
                            obj.setCardholderFullName(ctx.parseElementText(null, "CardholderFullName"));
                        }
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Choice obj, MarshallingContext ctx)
                            throws JiBXException {

                        ctx.pushObject(obj);
                        SequenceInner1 objCardholderFirstName = obj.getCardholderFirstName();
                        // The parts are written whenever they are non-null, while the full name is
                        // written only when the selector chose it.
                        if (objCardholderFirstName != null) {
                            SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(objCardholderFirstName, ctx);
                        }
                        if (obj.ifCardholderFullName()) {
                            ctx.element(0, "CardholderFullName", obj.getCardholderFullName());
                        }
                        ctx.popObject();
                    }

                    /**
                     * First and last name parts of a cardholder.
                     */
                    public static class SequenceInner1 implements Serializable {

                        private String cardholderFirstName;

                        private String cardholderLastName;

                        public String getCardholderFirstName() {
                            return cardholderFirstName;
                        }

                        public void setCardholderFirstName(String cardholderFirstName) {
                            this.cardholderFirstName = cardholderFirstName;
                        }

                        public String getCardholderLastName() {
                            return cardholderLastName;
                        }

                        public void setCardholderLastName(String cardholderLastName) {
                            this.cardholderLastName = cardholderLastName;
                        }

                        public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            // Either element starts this branch, since a lone last name is valid.
                            return (ctx.isAt(null, "CardholderFirstName") || ctx.isAt(null, "CardholderLastName"));
                        }

                        public static SequenceInner1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(SequenceInner1 obj,
                                UnmarshallingContext ctx) throws JiBXException {

                            // Reuses existing name parts when given them, otherwise creates them.
                            if (obj == null)
                                obj = new SequenceInner1();
                            return obj;
                        }

                        public static SequenceInner1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(SequenceInner1 obj,
                                UnmarshallingContext ctx) throws JiBXException {

                            ctx.pushTrackedObject(obj);
                            // The first name is optional, with a null default, and the last name
                            // is required. A CardholderLastName element on its own therefore
                            // parses.
                            obj.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName", null));
                            obj.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(SequenceInner1 obj, MarshallingContext ctx)
                                throws JiBXException {

                            ctx.pushObject(obj);
                            MarshallingContext ctx2 = ctx;
                            // The first name is written only when set. The last name is always
                            // written after it.
                            if (obj.getCardholderFirstName() != null) {
                                ctx2 = ctx2.element(0, "CardholderFirstName", obj.getCardholderFirstName());
                            }
                            ctx2.element(0, "CardholderLastName", obj.getCardholderLastName());
                            ctx.popObject();
                        }

                    }

                }

            }

            /**
             * An other payment entry: its text content plus the same optional PartialPayment and
             * ActualAmount attributes as a card.
             */
            public static class Other implements Serializable {

                private String string;

                private String partialPayment;

                private BigInteger actualAmount;

                public String getString() {
                    return string;
                }

                public void setString(String string) {
                    this.string = string;
                }

                public String getPartialPayment() {
                    return partialPayment;
                }

                public void setPartialPayment(String partialPayment) {
                    this.partialPayment = partialPayment;
                }

                public BigInteger getActualAmount() {
                    return actualAmount;
                }

                public void setActualAmount(BigInteger actualAmount) {
                    this.actualAmount = actualAmount;
                }

                public static Other JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Other obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    // Reuses an existing entry when given one, otherwise creates it.
                    if (obj == null)
                        obj = new Other();
                    return obj;
                }

                public static Other JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Other obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushTrackedObject(obj);
                    // Both attributes are optional. ActualAmount is trimmed and parsed as a whole
                    // number.
                    obj.setPartialPayment(ctx.attributeText(null, "PartialPayment", null));
                    String actualAmountText = WhitespaceConversions.trim(ctx.attributeText(null, "ActualAmount", null));
                    obj.setActualAmount(actualAmountText == null ? null : new BigInteger(actualAmountText));
                    ctx.popObject();
                    return obj;
                }

                public static Other JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Other obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    // The element's whole text content becomes the string field.
                    obj.setString(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Other obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    MarshallingContext ctx2 = ctx;
                    // Each optional attribute is written only when set, onto the same open start
                    // tag.
                    if (obj.getPartialPayment() != null) {
                        ctx2 = ctx2.attribute(0, "PartialPayment", obj.getPartialPayment());
                    }
                    if (obj.getActualAmount() != null) {
                        ctx2.attribute(0, "ActualAmount", obj.getActualAmount().toString());
                    }
                    ctx.popObject();
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Other obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    // Writes the stored text as the element's content.
                    ctx.content(obj.getString());
                    ctx.popObject();
                }

            }

        }

        /**
         * A list of surcharges with a required total Amount attribute.
         */
        public static class Surcharges implements Serializable {

            /**
             * Starts empty; the unmarshal step replaces it with the adapter's list.
             */
            private List<SurchargeTypeBasic> surchargeList = new ArrayList<>();

            private BigInteger amount;

            public List<SurchargeTypeBasic> getSurchargeList() {
                return surchargeList;
            }

            public void setSurchargeList(List<SurchargeTypeBasic> surchargeList) {
                this.surchargeList = surchargeList;
            }

            public BigInteger getAmount() {
                return amount;
            }

            public void setAmount(BigInteger amount) {
                this.amount = amount;
            }

            public static Surcharges JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Surcharges obj, UnmarshallingContext ctx)
                    throws JiBXException {

                // Reuses existing surcharges when given them, otherwise creates them.
                if (obj == null)
                    obj = new Surcharges();
                return obj;
            }

            public static Surcharges JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Surcharges obj, UnmarshallingContext ctx)
                    throws JiBXException {

                ctx.pushTrackedObject(obj);
                // Amount is required, trimmed and parsed as a whole number. A value of ' 35 '
                // becomes 35.
                String amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                obj.setAmount(amountText == null ? null : new BigInteger(amountText));
                ctx.popObject();
                return obj;
            }

            public static Surcharges JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Surcharges obj, UnmarshallingContext ctx)
                    throws JiBXException {

                ctx.pushObject(obj);
                // The adapter's unmarshal_1_6 reads the surcharge entries. Surcharges1 uses the
                // same adapter method, so both read identical entries.
                obj.setSurchargeList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_6(
                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getSurchargeList(), ctx),
                        ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Surcharges obj, MarshallingContext ctx)
                    throws JiBXException {

                ctx.pushObject(obj);
                // Amount is dereferenced with toString, so it must be set before marshalling.
                ctx.attribute(0, "Amount", obj.getAmount().toString());
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Surcharges obj, MarshallingContext ctx)
                    throws JiBXException {

                ctx.pushObject(obj);
                // The adapter's marshal_1_22 writes each SurchargeTypeBasic entry. It is shared
                // with Surcharges1.
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_22(obj.getSurchargeList(), ctx);
                ctx.popObject();
            }

        }

        /**
         * Extends the shared TaxType with a Refundable flag. Its binding methods run TaxType's own
         * methods before handling the extra attribute.
         */
        public static class Tax
                extends TaxType
                implements Serializable {

            private Refundable refundable;

            public Refundable getRefundable() {
                return refundable;
            }

            public void setRefundable(Refundable value) {
                this.refundable = value;
            }

            public static Tax JiBX_binding_TicketAutoRefundQuoteRS_newinstance_2_0(Tax a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // Reuses an existing Tax when given one, otherwise creates it.
                if (a_case == null) {
                    a_case = new Tax();
                }
                return a_case;
            }

            public static Tax JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_2_0(Tax a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // The base type's attributes are read first, while the same start tag is still
                // current.
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(a_case, ctx);
                String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
                // Refundable is optional and matched exactly by valueOf. 'Y' and 'N' are accepted,
                // while 'y' throws IllegalArgumentException.
                a_case.setRefundable(((attrValue == null) ? null : Refundable.valueOf(attrValue)));
                ctx.popObject();
                return a_case;
            }

            public static Tax JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_2_0(Tax a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // All of Tax's content comes from the base type; Refundable exists only as an
                // attribute.
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(a_case, ctx);
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_2_0(Tax a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(a_case, ctx);
                // Refundable is written only when set, as its enum name.
                if ((a_case.getRefundable()) != null) {
                    ctx.attribute(0, "Refundable", a_case.getRefundable().name());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_2_0(Tax a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(a_case, ctx);
                ctx.popObject();
            }

            /**
             * Constant names match the attribute text exactly, because reading uses valueOf and
             * writing uses name().
             */
            public enum Refundable
                    implements Serializable {

                Y,
                N;
            }

        }

        /**
         * Fare calculation text, optional remarks and an optional tour code.
         */
        public static class FareRules
                implements Serializable {

            private String fareCalculation;
            /**
             * Starts empty, but unmarshalling sets it to null when no remark element is present.
             */
            private List<String> remarkList = new ArrayList<>();
            private String tourCode;

            public String getFareCalculation() {
                return fareCalculation;
            }

            public void setFareCalculation(String value) {
                this.fareCalculation = value;
            }

            public List<String> getRemarkList() {
                return remarkList;
            }

            public void setRemarkList(List<String> value) {
                this.remarkList = value;
            }

            public String getTourCode() {
                return tourCode;
            }

            public void setTourCode(String value) {
                this.tourCode = value;
            }

            public static FareRules JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FareRules a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // Reuses existing fare rules when given them, otherwise creates them.
                if (a_case == null) {
                    a_case = new FareRules();
                }
                return a_case;
            }

            public static FareRules JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(FareRules a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // FareCalculation is required and always comes first.
                a_case.setFareCalculation(ctx.parseElementText(null, "FareCalculation"));
                // Remarks are read only when the adapter test sees one. Otherwise the list becomes
                // null.
                a_case.setRemarkList((JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_7(ctx)) ? JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_8(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_case.getRemarkList(), ctx), ctx) : null);
                // TourCode is optional and comes after the remarks. A missing TourCode leaves the
                // field null.
                a_case.setTourCode(ctx.parseElementText(null, "TourCode", null));
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(FareRules a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // FareCalculation is written first. The saved context then writes TourCode after
                // the remarks, keeping the order the reader expects.
                MarshallingContext ictx = ctx.element(0, "FareCalculation", a_case.getFareCalculation());
                if ((a_case.getRemarkList()) != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_24(a_case.getRemarkList(), ctx);
                }
                if ((a_case.getTourCode()) != null) {
                    ictx.element(0, "TourCode", a_case.getTourCode());
                }
                ctx.popObject();
            }

        }

        /**
         * A commission value as text content, with a required Type attribute.
         */
        public static class Commission
                implements Serializable {

            private String string;
            private String type;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                this.string = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                this.type = value;
            }

            public static Commission JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Commission a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // Reuses an existing commission when given one, otherwise creates it.
                if (a_case == null) {
                    a_case = new Commission();
                }
                return a_case;
            }

            public static Commission JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Commission a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // Type is required here and kept as raw text.
                a_case.setType(ctx.attributeText(null, "Type"));
                ctx.popObject();
                return a_case;
            }

            public static Commission JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Commission a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The element's whole text content becomes the commission value.
                a_case.setString(ctx.parseContentText());
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Commission a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // Type is written unconditionally, mirroring its required read.
                ctx.attribute(0, "Type", a_case.getType());
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Commission a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                ctx.content(a_case.getString());
                ctx.popObject();
            }

        }

        /**
         * The same shape and list handling as Surcharges, kept as a separate type for the
         * OriginalFareData block.
         */
        public static class Surcharges1
                implements Serializable {

            private BigInteger amount;
            private List<SurchargeTypeBasic> surchargeList = new ArrayList<>();

            public BigInteger getAmount() {
                return amount;
            }

            public void setAmount(BigInteger value) {
                this.amount = value;
            }

            public List<SurchargeTypeBasic> getSurchargeList() {
                return surchargeList;
            }

            public void setSurchargeList(List<SurchargeTypeBasic> value) {
                this.surchargeList = value;
            }

            public static Surcharges1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Surcharges1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // Reuses existing surcharges when given them, otherwise creates them.
                if (a_case == null) {
                    a_case = new Surcharges1();
                }
                return a_case;
            }

            public static Surcharges1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Surcharges1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // Amount is required, trimmed and parsed as a whole number.
                String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_case.setAmount(((attrValue == null) ? null : new BigInteger(attrValue)));
                ctx.popObject();
                return a_case;
            }

            public static Surcharges1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Surcharges1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // Shares adapter method unmarshal_1_6 with Surcharges, so both blocks read the
                // same entry format.
                a_case.setSurchargeList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_6(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_case.getSurchargeList(), ctx), ctx));
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Surcharges1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // Amount must be set before marshalling, since toString is called on it.
                ctx.attribute(0, "Amount", a_case.getAmount().toString());
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Surcharges1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_22(a_case.getSurchargeList(), ctx);
                ctx.popObject();
            }

        }


        /**
         * Tax entry type for OriginalFareData. It mirrors Tax, with its own Refundable enum.
         */
        public static class Tax1
                extends TaxType
                implements Serializable {

            private Refundable refundable;

            public Refundable getRefundable() {
                return refundable;
            }

            public void setRefundable(Refundable value) {
                this.refundable = value;
            }

            public static Tax1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_2_0(Tax1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // Reuses an existing tax entry when given one, otherwise creates it.
                if (a_case == null) {
                    a_case = new Tax1();
                }
                return a_case;
            }

            public static Tax1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_2_0(Tax1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // The base type's attributes are read before Refundable, on the same start tag.
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(a_case, ctx);
                String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
                // Exact valueOf matching. Only 'Y' or 'N', after trimming, are accepted.
                a_case.setRefundable(((attrValue == null) ? null : Refundable.valueOf(attrValue)));
                ctx.popObject();
                return a_case;
            }

            public static Tax1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_2_0(Tax1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(a_case, ctx);
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_2_0(Tax1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(a_case, ctx);
                // Refundable is written only when set.
                if ((a_case.getRefundable()) != null) {
                    ctx.attribute(0, "Refundable", a_case.getRefundable().name());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_2_0(Tax1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(a_case, ctx);
                ctx.popObject();
            }

            public enum Refundable
                    implements Serializable {

                Y,
                N;
            }

        }


        /**
         * Fare rules for the original fare, read and written exactly like FareRules.
         */
        public static class FareRules1
                implements Serializable {

            private String fareCalculation;
            private List<String> remarkList = new ArrayList<>();
            private String tourCode;

            public String getFareCalculation() {
                return fareCalculation;
            }

            public void setFareCalculation(String value) {
                this.fareCalculation = value;
            }

            public List<String> getRemarkList() {
                return remarkList;
            }

            public void setRemarkList(List<String> value) {
                this.remarkList = value;
            }

            public String getTourCode() {
                return tourCode;
            }

            public void setTourCode(String value) {
                this.tourCode = value;
            }

            public static FareRules1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FareRules1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // Reuses existing fare rules when given them, otherwise creates them.
                if (a_case == null) {
                    a_case = new FareRules1();
                }
                return a_case;
            }

            public static FareRules1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(FareRules1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                a_case.setFareCalculation(ctx.parseElementText(null, "FareCalculation"));
                // Uses the same adapter methods as FareRules for the remarks, with the same null
                // result when none are present.
                a_case.setRemarkList((JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_7(ctx)) ? JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_8(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_case.getRemarkList(), ctx), ctx) : null);
                a_case.setTourCode(ctx.parseElementText(null, "TourCode", null));
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(FareRules1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The context from FareCalculation writes TourCode after the remarks.
                MarshallingContext ictx = ctx.element(0, "FareCalculation", a_case.getFareCalculation());
                if ((a_case.getRemarkList()) != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_24(a_case.getRemarkList(), ctx);
                }
                if ((a_case.getTourCode()) != null) {
                    ictx.element(0, "TourCode", a_case.getTourCode());
                }
                ctx.popObject();
            }

        }


        /**
         * Like Commission, with an extra optional NumberOfDecimals attribute.
         */
        public static class Commission1
                implements Serializable {

            private String string;
            private String type;
            private Integer numberOfDecimals;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                this.string = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                this.type = value;
            }

            public Integer getNumberOfDecimals() {
                return numberOfDecimals;
            }

            public void setNumberOfDecimals(Integer value) {
                this.numberOfDecimals = value;
            }

            public static Commission1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Commission1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // Reuses an existing commission when given one, otherwise creates it.
                if (a_case == null) {
                    a_case = new Commission1();
                }
                return a_case;
            }

            public static Commission1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Commission1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // Type is required; NumberOfDecimals, read next, is optional.
                a_case.setType(ctx.attributeText(null, "Type"));
                String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
                // new Integer parses decimal text. '2' gives 2, while text such as 'two' throws
                // NumberFormatException.
                a_case.setNumberOfDecimals(((attrValue == null) ? null : new Integer(attrValue)));
                ctx.popObject();
                return a_case;
            }

            public static Commission1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Commission1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                a_case.setString(ctx.parseContentText());
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Commission1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // Type is always written; NumberOfDecimals is added only when set.
                MarshallingContext ictx = ctx.attribute(0, "Type", a_case.getType());
                if ((a_case.getNumberOfDecimals()) != null) {
                    ictx.attribute(0, "NumberOfDecimals", a_case.getNumberOfDecimals().toString());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Commission1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                ctx.content(a_case.getString());
                ctx.popObject();
            }

        }


        /**
         * A remark made of one or more text lines.
         */
        public static class TicketRemark
                implements Serializable {

            private List<String> textList = new ArrayList<>();

            public List<String> getTextList() {
                return textList;
            }

            public void setTextList(List<String> value) {
                this.textList = value;
            }

            public static TicketRemark JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TicketRemark a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // Reuses an existing remark when given one, otherwise creates it.
                if (a_case == null) {
                    a_case = new TicketRemark();
                }
                return a_case;
            }

            public static TicketRemark JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(TicketRemark a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // The text list is always replaced by the adapter's result. There is no presence
                // test at this level.
                a_case.setTextList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_10(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_case.getTextList(), ctx), ctx));
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(TicketRemark a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The adapter's marshal_1_26 writes each text line as its own element.
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_26(a_case.getTextList(), ctx);
                ctx.popObject();
            }

        }
        
        /**
         * Refund fees: an optional tax list, an optional cancellation commission, then four
         * optional amounts, plus a required Amount attribute.
         */
        public static class FeesAndPenalties implements java.io.Serializable
        {
            /**
             * Starts empty, but unmarshalling sets it to null when no tax element is present.
             */
            private java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType> taxList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType>();
            private CancellationCommission cancellationCommission;
            /**
             * Held as an Integer, unlike the BigInteger fees. A value such as 3000000000, past
             * Integer.MAX_VALUE, fails to parse.
             */
            private Integer cancellationPenalty;
            private java.math.BigInteger commFee;
            private java.math.BigInteger penaltyFee;
            private java.math.BigInteger adminFee;
            /**
             * Required Amount attribute of the FeesAndPenalties start tag.
             */
            private java.math.BigInteger amount;

            public java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType> getTaxList() {
                return taxList;
            }

            public void setTaxList(java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType> taxList) {
                this.taxList = taxList;
            }

            public CancellationCommission getCancellationCommission() {
                return cancellationCommission;
            }

            public void setCancellationCommission(CancellationCommission cancellationCommission) {
                this.cancellationCommission = cancellationCommission;
            }

            public Integer getCancellationPenalty() {
                return cancellationPenalty;
            }

            public void setCancellationPenalty(Integer cancellationPenalty) {
                this.cancellationPenalty = cancellationPenalty;
            }

            public java.math.BigInteger getCommFee() {
                return commFee;
            }

            public void setCommFee(java.math.BigInteger commFee) {
                this.commFee = commFee;
            }

            public java.math.BigInteger getPenaltyFee() {
                return penaltyFee;
            }

            public void setPenaltyFee(java.math.BigInteger penaltyFee) {
                this.penaltyFee = penaltyFee;
            }

            public java.math.BigInteger getAdminFee() {
                return adminFee;
            }

            public void setAdminFee(java.math.BigInteger adminFee) {
                this.adminFee = adminFee;
            }

            public java.math.BigInteger getAmount() {
                return amount;
            }

            public void setAmount(java.math.BigInteger amount) {
                this.amount = amount;
            }

            public static FeesAndPenalties JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FeesAndPenalties a_ , UnmarshallingContext ctx) throws JiBXException {
                // Reuses an existing fees object when given one, otherwise creates it.
                if (a_ == null) {
                    a_ = new FeesAndPenalties();
                }
                return a_;
            }

            public static FeesAndPenalties JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(FeesAndPenalties a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                // Amount is required, trimmed and parsed as a whole number.
                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_.setAmount(ts_ == null ? null : new java.math.BigInteger(ts_));
                ctx.popObject();
                return a_;
            }

            public static FeesAndPenalties JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(FeesAndPenalties a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Taxes come first and are read only when the adapter test sees one; otherwise the
                // list becomes null.
                if (JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_11(ctx)) {
                    a_.setTaxList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_12(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_.getTaxList(), ctx), ctx));
                } else {
                    a_.setTaxList(null);
                }

                // The cancellation commission needs two steps: its Type attribute on the start
                // tag, then its text content.
                if (((IUnmarshallingContext)ctx).isAt(null, "CancellationCommission")) {
                    ctx.parseToStartTag(null, "CancellationCommission");
                    a_.setCancellationCommission(CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_.getCancellationCommission(), ctx), ctx));

                    ctx.parsePastStartTag(null, "CancellationCommission");
                    // The content step fills the same CancellationCommission the attribute step
                    // returned.
                    a_.setCancellationCommission(CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(a_.getCancellationCommission(), ctx));
                    ctx.parsePastCurrentEndTag(null, "CancellationCommission");
                    
                } else {
                    // Clears an earlier cancellation commission when none is present.
                    a_.setCancellationCommission(null);
                }

                // The four trailing elements are optional and read in the fixed order
                // CancellationPenalty, CommFee, PenaltyFee, AdminFee. A missing one leaves its
                // field null, and one out of order is not picked up.
                java.lang.String ts = WhitespaceConversions.trim(ctx.parseElementText(null, "CancellationPenalty", null));
                a_.setCancellationPenalty(ts == null ? null : new Integer(ts));

                java.lang.String ts0 = WhitespaceConversions.trim(ctx.parseElementText(null, "CommFee", null));
                // CommFee, PenaltyFee and AdminFee are parsed as BigInteger, so '125' becomes 125
                // and fractions are rejected.
                a_.setCommFee(ts0 == null ? null : new java.math.BigInteger(ts0));

                java.lang.String ts1 = WhitespaceConversions.trim(ctx.parseElementText(null, "PenaltyFee", null));
                a_.setPenaltyFee(ts1 == null ? null : new java.math.BigInteger(ts1));

                java.lang.String ts2 = WhitespaceConversions.trim(ctx.parseElementText(null, "AdminFee", null));
                a_.setAdminFee(ts2 == null ? null : new java.math.BigInteger(ts2));
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(FeesAndPenalties a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Amount is dereferenced, so it must be set before marshalling.
                ctx.attribute(0,"Amount",a_.getAmount().toString());

                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(FeesAndPenalties a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);
                // The saved context writes the optional fee elements in sequence after the taxes
                // and the commission.
                MarshallingContext if1_ = ctx;

                java.util.List lis = a_.getTaxList();
                if (lis != null) {
                    // A null tax list writes no Tax elements, mirroring the reader's null result.
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_28(lis, ctx);
                }

                // The commission is written as a start tag with attributes, then content, then the
                // end tag.
                if (a_.getCancellationCommission() != null) {
                    CancellationCommission gen = a_.getCancellationCommission();
                    ctx.startTagAttributes(0,"CancellationCommission"); CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(gen,ctx);
                    ctx.closeStartContent();
                    CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(gen,ctx);
                    ctx.endTag(0,"CancellationCommission");
                }

                // Each optional element is written only when set, in the same order the reader
                // expects.
                if (a_.getCancellationPenalty() != null) {
                    if1_ = if1_.element(0,"CancellationPenalty",a_.getCancellationPenalty().toString());
                }

                if (a_.getCommFee() != null) {
                    if1_ = if1_.element(0,"CommFee",a_.getCommFee().toString());
                }

                if (a_.getPenaltyFee() != null) {
                    if1_ = if1_.element(0,"PenaltyFee",a_.getPenaltyFee().toString());
                }

                if (a_.getAdminFee() != null) {
                    if1_.element(0,"AdminFee",a_.getAdminFee().toString());
                }

                ctx.popObject();
            }
                    
        
            /**
             * Cancellation commission: text content with a required Type attribute limited to the
             * enum below.
             */
            public static class CancellationCommission implements java.io.Serializable
            {
                private java.lang.String string;
                private Type type;

                public java.lang.String getString() {
                    return string;
                }

                public void setString(java.lang.String string) {
                    this.string = string;
                }

                public Type getType() {
                    return type;
                }

                public void setType(Type type) {
                    this.type = type;
                }

                /**
                 * Constant names are the exact attribute texts, since reading uses valueOf and
                 * writing uses name().
                 */
                public enum Type implements java.io.Serializable
                {
                    A,
                    P,
                }

                public static CancellationCommission JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(CancellationCommission a_ , UnmarshallingContext ctx) throws JiBXException {
                    if (a_ == null) {
                        // Reuses an existing commission when given one, otherwise creates it.
                        a_ = new CancellationCommission();
                    }
                    return a_;
                }

                public static CancellationCommission JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(CancellationCommission a_ , UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(a_);
                    java.lang.String ts_;

                    // Type is required and trimmed. Any text other than A or P makes valueOf throw
                    // IllegalArgumentException.
                    ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
                    a_.setType(ts_ == null ? null : Type.valueOf(ts_));
                    ctx.popObject();
                    return a_;
                }

                public static CancellationCommission JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(CancellationCommission a_ , UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_);
                    // The element's whole text content becomes the commission value.
                    java.lang.String ts0 = ctx.parseContentText();
                    a_.setString(ts0);
                    ctx.popObject();
                    return a_;
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(CancellationCommission a_ , MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_);

                    // Type is dereferenced with name(), so it must be set before marshalling.
                    ctx.attribute(0,"Type",a_.getType().name());

                    ctx.popObject();
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(CancellationCommission a_ , MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_);
                    ctx.content(a_.getString());
                    ctx.popObject();
                }
            }
        }
    
        /**
         * An attribute-only element: a required Amount and an optional Refund number. It has no
         * content methods.
         */
        public static class TotalRefund implements java.io.Serializable
        {
            private java.math.BigInteger amount;
            private java.math.BigInteger refund;

            public java.math.BigInteger getAmount() {
                return amount;
            }

            public void setAmount(java.math.BigInteger amount) {
                this.amount = amount;
            }

            public java.math.BigInteger getRefund() {
                return refund;
            }

            public void setRefund(java.math.BigInteger refund) {
                this.refund = refund;
            }

            public static TotalRefund JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TotalRefund a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    // Reuses an existing total when given one, otherwise creates it.
                    a_ = new TotalRefund();
                }
                return a_;
            }

            public static TotalRefund JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TotalRefund a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                // Amount is required and trimmed. ' 400 ' becomes 400.
                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_.setAmount(ts_ == null ? null : new java.math.BigInteger(ts_));

                // Refund uses the null-default form, so when absent the field stays null.
                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Refund", null));
                a_.setRefund(ts_ == null ? null : new java.math.BigInteger(ts_));
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TotalRefund a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Amount is always written and must be set. Refund follows only when present.
                ctx.attribute(0,"Amount",a_.getAmount().toString());

                if (a_.getRefund() != null) {
                    ctx.attribute(0,"Refund",a_.getRefund().toString());
                }

                ctx.popObject();
            }
        }
    
        /**
         * Like TotalRefund, except that Refund is a required text attribute rather than an
         * optional number.
         */
        public static class TotalCredit implements java.io.Serializable
        {
            private java.math.BigInteger amount;
            private java.lang.String refund;

            public java.math.BigInteger getAmount() {
                return amount;
            }

            public void setAmount(java.math.BigInteger amount) {
                this.amount = amount;
            }

            public java.lang.String getRefund() {
                return refund;
            }

            public void setRefund(java.lang.String refund) {
                this.refund = refund;
            }

            public static TotalCredit JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TotalCredit a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    // Reuses an existing total when given one, otherwise creates it.
                    a_ = new TotalCredit();
                }
                return a_;
            }

            public static TotalCredit JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TotalCredit a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                // Amount is required, trimmed and parsed as a whole number.
                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_.setAmount(ts_ == null ? null : new java.math.BigInteger(ts_));

                // Refund is required here and kept as untrimmed text.
                ts_ = ctx.attributeText(null, "Refund");
                a_.setRefund(ts_);
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TotalCredit a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Both attributes are written unconditionally, and Amount must be set for its
                // toString.
                ctx.attribute(0,"Amount",a_.getAmount().toString())
                    .attribute(0,"Refund",a_.getRefund());

                ctx.popObject();
            }
        }
    
        /**
         * Commission of the original issue. Its attributes and content are handled as in
         * Commission1.
         */
        public static class Commission2 implements java.io.Serializable
        {
            private java.lang.String string;
            private java.lang.String type;
            private Integer numberOfDecimals;

            public java.lang.String getString() {
                return string;
            }

            public void setString(java.lang.String string) {
                this.string = string;
            }

            public java.lang.String getType() {
                return type;
            }

            public void setType(java.lang.String type) {
                this.type = type;
            }

            public Integer getNumberOfDecimals() {
                return numberOfDecimals;
            }

            public void setNumberOfDecimals(Integer numberOfDecimals) {
                this.numberOfDecimals = numberOfDecimals;
            }

            public static Commission2 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Commission2 a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    // Reuses an existing commission when given one, otherwise creates it.
                    a_ = new Commission2();
                }
                return a_;
            }

            public static Commission2 JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Commission2 a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                // Type is required and kept as raw text.
                ts_ = ctx.attributeText(null, "Type");
                a_.setType(ts_);

                // NumberOfDecimals is optional. '2' parses to 2, while non-numeric text throws
                // NumberFormatException.
                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
                a_.setNumberOfDecimals(ts_ == null ? null : new Integer(ts_));
                ctx.popObject();
                return a_;
            }

            public static Commission2 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Commission2 a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);
                // The element's whole text content becomes the commission value.
                java.lang.String ts0 = ctx.parseContentText();
                a_.setString(ts0);
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Commission2 a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                ctx.attribute(0,"Type",a_.getType());

                // NumberOfDecimals is written only when set, after Type.
                if (a_.getNumberOfDecimals() != null) {
                    ctx.attribute(0,"NumberOfDecimals",a_.getNumberOfDecimals().toString());
                }

                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Commission2 a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);
                ctx.content(a_.getString());
                ctx.popObject();
            }
        }
    
        /**
         * One Number element: ticket identifiers, status and issue details as attributes, with its
         * coupons as content.
         */
        public static class TicketNumber implements java.io.Serializable
        {
            /**
             * Starts empty; the unmarshal step replaces it with the adapter's coupon list.
             */
            private java.util.List<TicketCoupon> ticketCouponList = new java.util.ArrayList<TicketCoupon>();
            private java.lang.String ticketNumber;
            private java.lang.String conjTicketNumber;
            private java.lang.String status;
            /**
             * Date and Time are kept as raw text here, unlike the SQL date and time types used
             * elsewhere in the body.
             */
            private java.lang.String date;
            private java.lang.String time;
            private java.lang.String ticketingPCC;
            private java.lang.String ticketingIATA;
            private java.lang.String UTCDate;
            private java.lang.String UTCTime;

            public java.util.List<TicketCoupon> getTicketCouponList() {
                return ticketCouponList;
            }

            public void setTicketCouponList(java.util.List<TicketCoupon> ticketCouponList) {
                this.ticketCouponList = ticketCouponList;
            }

            public java.lang.String getTicketNumber() {
                return ticketNumber;
            }

            public void setTicketNumber(java.lang.String ticketNumber) {
                this.ticketNumber = ticketNumber;
            }

            public java.lang.String getConjTicketNumber() {
                return conjTicketNumber;
            }

            public void setConjTicketNumber(java.lang.String conjTicketNumber) {
                this.conjTicketNumber = conjTicketNumber;
            }

            public java.lang.String getStatus() {
                return status;
            }

            public void setStatus(java.lang.String status) {
                this.status = status;
            }

            public java.lang.String getDate() {
                return date;
            }

            public void setDate(java.lang.String date) {
                this.date = date;
            }

            public java.lang.String getTime() {
                return time;
            }

            public void setTime(java.lang.String time) {
                this.time = time;
            }

            public java.lang.String getTicketingPCC() {
                return ticketingPCC;
            }

            public void setTicketingPCC(java.lang.String ticketingPCC) {
                this.ticketingPCC = ticketingPCC;
            }

            public java.lang.String getTicketingIATA() {
                return ticketingIATA;
            }

            public void setTicketingIATA(java.lang.String ticketingIATA) {
                this.ticketingIATA = ticketingIATA;
            }

            public java.lang.String getUTCDate() {
                return UTCDate;
            }

            public void setUTCDate(java.lang.String UTCDate) {
                this.UTCDate = UTCDate;
            }

            public java.lang.String getUTCTime() {
                return UTCTime;
            }

            public void setUTCTime(java.lang.String UTCTime) {
                this.UTCTime = UTCTime;
            }

            public static TicketNumber JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TicketNumber a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    // Reuses an existing ticket number when given one, otherwise creates it.
                    a_ = new TicketNumber();
                }
                return a_;
            }

            public static TicketNumber JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TicketNumber a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                // Attributes read with a null default are optional: TicketNumber,
                // ConjTicketNumber, Time, UTCDate and UTCTime. Status, Date, TicketingPCC and
                // TicketingIATA use the two-argument form and are required.
                ts_ = ctx.attributeText(null, "TicketNumber", null);
                a_.setTicketNumber(ts_);

                ts_ = ctx.attributeText(null, "ConjTicketNumber", null);
                a_.setConjTicketNumber(ts_);

                ts_ = ctx.attributeText(null, "Status");
                a_.setStatus(ts_);

                ts_ = ctx.attributeText(null, "Date");
                a_.setDate(ts_);

                ts_ = ctx.attributeText(null, "Time", null);
                a_.setTime(ts_);

                ts_ = ctx.attributeText(null, "TicketingPCC");
                a_.setTicketingPCC(ts_);

                ts_ = ctx.attributeText(null, "TicketingIATA");
                a_.setTicketingIATA(ts_);

                ts_ = ctx.attributeText(null, "UTCDate", null);
                a_.setUTCDate(ts_);

                ts_ = ctx.attributeText(null, "UTCTime", null);
                a_.setUTCTime(ts_);
                ctx.popObject();
                return a_;
            }

            public static TicketNumber JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(TicketNumber a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Coupons are read by the adapter's unmarshal_1_15, reusing the existing list.
                a_.setTicketCouponList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_15(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_.getTicketCouponList(), ctx), ctx));
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TicketNumber a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);
                // Every attribute goes onto the same open start tag through this saved context.
                MarshallingContext if1_ = ctx;

                if (a_.getTicketNumber() != null) {
                    if1_ = if1_.attribute(0,"TicketNumber",a_.getTicketNumber());
                }

                if (a_.getConjTicketNumber() != null) {
                    if1_ = if1_.attribute(0,"ConjTicketNumber",a_.getConjTicketNumber());
                }

                // Attributes that are required when read are written without a null check.
                if1_ = if1_.attribute(0,"Status",a_.getStatus());

                if1_.attribute(0,"Date",a_.getDate());

                if (a_.getTime() != null) {
                    if1_.attribute(0,"Time",a_.getTime());
                }

                if1_.attribute(0,"TicketingPCC",a_.getTicketingPCC());

                if1_.attribute(0,"TicketingIATA",a_.getTicketingIATA());

                // Optional attributes are written only when set, so a parsed object round-trips
                // without adding empty attributes.
                if (a_.getUTCDate() != null) {
                    if1_.attribute(0,"UTCDate",a_.getUTCDate());
                }

                if (a_.getUTCTime() != null) {
                    if1_.attribute(0,"UTCTime",a_.getUTCTime());
                }

                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(TicketNumber a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // The adapter's marshal_1_31 writes each coupon, its attributes and its chosen
                // branch.
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_31(a_.getTicketCouponList(), ctx);
                ctx.popObject();
            }
        
        
            /**
             * One coupon holding exactly one of three element branches, ARNK, Flight or Open,
             * tracked by choiceSelect. It also carries coupon-level attributes that apply
             * whichever branch is used.
             */
            public static class TicketCoupon implements java.io.Serializable
            {
                /**
                 * -1 means no branch. The methods below compare against the literals 0, 1 and 2,
                 * which equal the three constants that follow.
                 */
                private int choiceSelect = -1;
                private static final int ARNK_CHOICE = 0;
                private static final int FLIGHT_CHOICE = 1;
                private static final int OPEN_CHOICE = 2;
                private java.lang.String ARNKString;
                private java.lang.String ARNKPreviousArrival;
                private java.lang.String ARNKNextDeparture;
                private com.evtavan.farelogix.ws.CommonTypes.Departure flightDeparture;
                private com.evtavan.farelogix.ws.CommonTypes.Arrival flightArrival;
                private com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType flightCarrier;
                private com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier flightOperatingCarrier;
                private com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType flightCheckIn;
                private Equipment equipment;

				/**
				 * The enum constant names are the exact texts accepted from XML. Reading uses
				 * valueOf and writing uses name(), so any other text is rejected.
				 */
				public enum Meals implements Serializable {
					B,K,V,L,D,S,O,H,M,R,C,F,P,Y,G,N
				}

				public enum StopOverIndicator implements Serializable {
					X,O
				}

				public enum MarriedSegment implements Serializable {
					B,E
				}

				public enum SecureFlight implements Serializable {
					Y,N
				}

				public enum CouponStatus implements Serializable {
					A,C,E,F,G,I,L,N,O,P,R,S,T,U,V,X,Z
				}

				/**
				 * Separate from StopOverIndicator. This one is the coupon-level attribute, while
				 * the other is the Flight's child element.
				 */
				public enum StopOverIndicator1 implements Serializable {
					X,O
				}
				/**
				 * The Flight branch's values. Every setter for them selects choice 1.
				 */
				private BigInteger flightNumberOfStops;
				private FlightDuration flightFlightDuration;
				private Meals flightMeals;
				private ClassOfService flightClassOfService;
				private Cabin flightCabin;
				/**
				 * Starts empty, but unmarshalling sets it to null when the Flight has no
				 * information entries.
				 */
				private List<Information> flightInformationList = new ArrayList<>();
				private ElementNumber flightElementNumber;
				private String flightActionCodeString;
				private String flightActionCodeStatus;
				private ElectronicTicketing flightElectronicTicketing;
				private StopInfo stopInfo;
				private NumberInParty flightNumberInParty;
				private StopOverIndicator flightStopOverIndicator;
				private String flightSource;
				private String flightSourceRef;
				private MarriedSegment flightMarriedSegment;
				private String flightVendorLocator;
				private SecureFlight flightSecureFlight;
				private Date flightBookingDate;
				private Time flightBookingTime;

				/**
				 * The Open branch's values. Every setter for them selects choice 2.
				 */
				private AirDepartureType openOpenDeparture;
				private AirArrivalType openOpenArrival;
				private CarrierType openCarrier;
				private OperatingCarrier openOperatingCarrier;
				private ClassOfService openClassOfService;
				private String openSource;
				private String openSourceRef;

				/**
				 * Coupon-level values. Their setters do not touch choiceSelect, so they can be set
				 * around any branch.
				 */
				private BigInteger couponNumber;
				private String segmentStatus;
				private CouponStatus couponStatus;
				private Date notValidBefore;
				private Date notValidAfter;
				private String fareBasisCode;
				private String ticketDesignator;
				private String baggageAllowance;
				private StopOverIndicator1 stopOverIndicator;

				/**
				 * Guards the branch choice. For example, after setARNKString selects 0, calling
				 * setFlightSource throws IllegalStateException unless clearChoiceSelect runs in
				 * between.
				 */
				private void setChoiceSelect(int choice) {
					if (choiceSelect == -1) {
						choiceSelect = choice;
					} else if (choiceSelect != choice) {
						throw new IllegalStateException(
								"Need to call clearChoiceSelect() before " + "changing existing choice"
						);
					}
				}

				/**
				 * Clear current choice selection. This is only necessary before setting a new value for a choice when the
				 * previous choice was within the same choice option group.
				 */
				public void clearChoiceSelect() {
					choiceSelect = -1;
				}

				public boolean ifARNK() {
					return choiceSelect == 0;
				}

				public String getARNKString() {
					return ARNKString;
				}

				public void setARNKString(String string) {
					// Each ARNK setter selects choice 0, so several ARNK fields can be set in any
					// order.
					setChoiceSelect(0);
					ARNKString = string;
				}

				public String getARNKPreviousArrival() {
					return ARNKPreviousArrival;
				}

				public void setARNKPreviousArrival(String string) {
					setChoiceSelect(0);
					ARNKPreviousArrival = string;
				}

				public String getARNKNextDeparture() {
					return ARNKNextDeparture;
				}

				public void setARNKNextDeparture(String string) {
					setChoiceSelect(0);
					ARNKNextDeparture = string;
				}

				public boolean ifFlight() {
					return choiceSelect == 1;
				}

				public Departure getFlightDeparture() {
					return flightDeparture;
				}

				public void setFlightDeparture(Departure value) {
					// Every Flight setter selects choice 1, even when given null. Unmarshalling
					// relies on this: storing null for an absent optional part still keeps the
					// Flight branch.
					setChoiceSelect(1);
					flightDeparture = value;
				}

				public Arrival getFlightArrival() {
					return flightArrival;
				}

				public void setFlightArrival(Arrival value) {
					setChoiceSelect(1);
					flightArrival = value;
				}

				public CarrierType getFlightCarrier() {
					return flightCarrier;
				}

				public void setFlightCarrier(CarrierType value) {
					setChoiceSelect(1);
					flightCarrier = value;
				}

				public OperatingCarrier getFlightOperatingCarrier() {
					return flightOperatingCarrier;
				}

				public void setFlightOperatingCarrier(OperatingCarrier value) {
					setChoiceSelect(1);
					flightOperatingCarrier = value;
				}

				public AirlineCodeType getFlightCheckIn() {
					return flightCheckIn;
				}

				public void setFlightCheckIn(AirlineCodeType value) {
					setChoiceSelect(1);
					flightCheckIn = value;
				}

				public Equipment getEquipment() {
					return equipment;
				}

				public void setEquipment(Equipment value) {
					setChoiceSelect(1);
					equipment = value;
				}

				public BigInteger getFlightNumberOfStops() {
					return flightNumberOfStops;
				}

				public void setFlightNumberOfStops(BigInteger value) {
					setChoiceSelect(1);
					flightNumberOfStops = value;
				}

				public FlightDuration getFlightFlightDuration() {
					return flightFlightDuration;
				}

				public void setFlightFlightDuration(FlightDuration value) {
					setChoiceSelect(1);
					flightFlightDuration = value;
				}

				public Meals getFlightMeals() {
					return flightMeals;
				}

				public void setFlightMeals(Meals value) {
					setChoiceSelect(1);
					flightMeals = value;
				}

				public ClassOfService getFlightClassOfService() {
					return flightClassOfService;
				}

				public void setFlightClassOfService(ClassOfService value) {
					setChoiceSelect(1);
					flightClassOfService = value;
				}

				public Cabin getFlightCabin() {
					return flightCabin;
				}

				public void setFlightCabin(Cabin value) {
					setChoiceSelect(1);
					flightCabin = value;
				}

				public List<Information> getFlightInformationList() {
					return flightInformationList;
				}

				public void setFlightInformationList(List<Information> value) {
					// Selects Flight even when the list is null, as happens when a parsed Flight
					// has no information entries.
					setChoiceSelect(1);
					flightInformationList = value;
				}

				public ElementNumber getFlightElementNumber() {
					return flightElementNumber;
				}

				public void setFlightElementNumber(ElementNumber value) {
					setChoiceSelect(1);
					flightElementNumber = value;
				}

				public String getFlightActionCodeString() {
					return flightActionCodeString;
				}

				public void setFlightActionCodeString(String value) {
					setChoiceSelect(1);
					flightActionCodeString = value;
				}

				public String getFlightActionCodeStatus() {
					return flightActionCodeStatus;
				}

				public void setFlightActionCodeStatus(String value) {
					setChoiceSelect(1);
					flightActionCodeStatus = value;
				}

				public ElectronicTicketing getFlightElectronicTicketing() {
					return flightElectronicTicketing;
				}

				public void setFlightElectronicTicketing(ElectronicTicketing value) {
					setChoiceSelect(1);
					flightElectronicTicketing = value;
				}

				public StopInfo getStopInfo() {
					return stopInfo;
				}

				public void setStopInfo(StopInfo value) {
					setChoiceSelect(1);
					stopInfo = value;
				}

				public NumberInParty getFlightNumberInParty() {
					return flightNumberInParty;
				}

				public void setFlightNumberInParty(NumberInParty value) {
					setChoiceSelect(1);
					flightNumberInParty = value;
				}

				public StopOverIndicator getFlightStopOverIndicator() {
					return flightStopOverIndicator;
				}

				public void setFlightStopOverIndicator(StopOverIndicator value) {
					setChoiceSelect(1);
					flightStopOverIndicator = value;
				}

				public String getFlightSource() {
					return flightSource;
				}

				public void setFlightSource(String value) {
					setChoiceSelect(1);
					flightSource = value;
				}

				public String getFlightSourceRef() {
					return flightSourceRef;
				}

				public void setFlightSourceRef(String value) {
					setChoiceSelect(1);
					flightSourceRef = value;
				}

				public MarriedSegment getFlightMarriedSegment() {
					return flightMarriedSegment;
				}

				public void setFlightMarriedSegment(MarriedSegment value) {
					setChoiceSelect(1);
					flightMarriedSegment = value;
				}

				public String getFlightVendorLocator() {
					return flightVendorLocator;
				}

				public void setFlightVendorLocator(String value) {
					setChoiceSelect(1);
					flightVendorLocator = value;
				}

				public SecureFlight getFlightSecureFlight() {
					return flightSecureFlight;
				}

				public void setFlightSecureFlight(SecureFlight value) {
					setChoiceSelect(1);
					flightSecureFlight = value;
				}

				public Date getFlightBookingDate() {
					return flightBookingDate;
				}

				public void setFlightBookingDate(Date value) {
					setChoiceSelect(1);
					flightBookingDate = value;
				}

				public Time getFlightBookingTime() {
					return flightBookingTime;
				}

				public void setFlightBookingTime(Time value) {
					setChoiceSelect(1);
					flightBookingTime = value;
				}

				public boolean ifOpen() {
					return choiceSelect == 2;
				}

				public AirDepartureType getOpenOpenDeparture() {
					return openOpenDeparture;
				}

				public void setOpenOpenDeparture(AirDepartureType value) {
					// Every Open setter selects choice 2.
					setChoiceSelect(2);
					openOpenDeparture = value;
				}

				public AirArrivalType getOpenOpenArrival() {
					return openOpenArrival;
				}

				public void setOpenOpenArrival(AirArrivalType value) {
					setChoiceSelect(2);
					openOpenArrival = value;
				}

				public CarrierType getOpenCarrier() {
					return openCarrier;
				}

				public void setOpenCarrier(CarrierType value) {
					setChoiceSelect(2);
					openCarrier = value;
				}

				public OperatingCarrier getOpenOperatingCarrier() {
					return openOperatingCarrier;
				}

				public void setOpenOperatingCarrier(OperatingCarrier value) {
					setChoiceSelect(2);
					openOperatingCarrier = value;
				}

				public ClassOfService getOpenClassOfService() {
					return openClassOfService;
				}

				public void setOpenClassOfService(ClassOfService value) {
					setChoiceSelect(2);
					openClassOfService = value;
				}

				public String getOpenSource() {
					return openSource;
				}

				public void setOpenSource(String value) {
					setChoiceSelect(2);
					openSource = value;
				}

				public String getOpenSourceRef() {
					return openSourceRef;
				}

				public void setOpenSourceRef(String value) {
					setChoiceSelect(2);
					openSourceRef = value;
				}

				public BigInteger getCouponNumber() {
					return couponNumber;
				}

				public void setCouponNumber(BigInteger value) {
					// Coupon-level setter; it leaves the branch selector unchanged.
					this.couponNumber = value;
				}

				public String getSegmentStatus() {
					return segmentStatus;
				}

				public void setSegmentStatus(String value) {
					this.segmentStatus = value;
				}

				public CouponStatus getCouponStatus() {
					return couponStatus;
				}

				public void setCouponStatus(CouponStatus value) {
					this.couponStatus = value;
				}

				public Date getNotValidBefore() {
					return notValidBefore;
				}

				public void setNotValidBefore(Date value) {
					this.notValidBefore = value;
				}

				public Date getNotValidAfter() {
					return notValidAfter;
				}

				public void setNotValidAfter(Date value) {
					this.notValidAfter = value;
				}

				public String getFareBasisCode() {
					return fareBasisCode;
				}

				public void setFareBasisCode(String value) {
					this.fareBasisCode = value;
				}

				public String getTicketDesignator() {
					return ticketDesignator;
				}

				public void setTicketDesignator(String value) {
					this.ticketDesignator = value;
				}

				public String getBaggageAllowance() {
					return baggageAllowance;
				}

				public void setBaggageAllowance(String value) {
					this.baggageAllowance = value;
				}

				public StopOverIndicator1 getStopOverIndicator() {
					return stopOverIndicator;
				}

				public void setStopOverIndicator(StopOverIndicator1 value) {
					this.stopOverIndicator = value;
				}

				public static TicketCoupon JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TicketCoupon instance, UnmarshallingContext ctx) throws JiBXException {
					// Reuses an existing coupon when given one, otherwise creates it.
					if (instance == null) {
						instance = new TicketCoupon();
					} return instance;
				}


				/**
				 * Unmarshal attribute information for an object.
				 *
				 * @param instance or new
				 * @param ctx unmarshalling context
				 * @return updated object instance
				 * @throws JiBXException on error
				 */
				public static TicketCoupon JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TicketCoupon instance, UnmarshallingContext ctx) throws JiBXException {


					ctx.pushTrackedObject(instance);

					// CouponNumber is required, then trimmed and parsed. A value of ' 2 ' becomes
					// 2.
					String attrText = ctx.attributeText(null, "CouponNumber");
					String attrText2 = attrText == null? null : WhitespaceConversions.trim(attrText);
					instance.setCouponNumber(attrText2 == null ? null : new BigInteger(attrText2));
					// SegmentStatus is optional and kept as raw text.
					instance.setSegmentStatus(ctx.attributeText(null, "SegmentStatus", null));
					String attrText7 = ctx.attributeText(null, "CouponStatus", null);
					String attrText2a = attrText7 == null? null : WhitespaceConversions.trim(attrText7);
					// CouponStatus is optional and matched exactly by valueOf after trimming.
					// Unknown letters throw IllegalArgumentException.
					instance.setCouponStatus(attrText2a == null ? null : CouponStatus.valueOf(attrText2a));
					String attrText8 = ctx.attributeText(null, "NotValidBefore", null);
					String attrText2b = attrText8 == null? null : WhitespaceConversions.trim(attrText8);
					// NotValidBefore and NotValidAfter are optional. Each is trimmed and parsed
					// into a java.sql.Date.
					instance.setNotValidBefore(attrText2b == null ? null : Utility.deserializeSqlDate(attrText2b));
					String attrText9 = ctx.attributeText(null, "NotValidAfter", null);
					String attrText2c = attrText9 == null? null : WhitespaceConversions.trim(attrText9);
					instance.setNotValidAfter(attrText2c == null ? null : Utility.deserializeSqlDate(attrText2c));
					// FareBasisCode, TicketDesignator and BaggageAllowance are optional raw text.
					instance.setFareBasisCode(ctx.attributeText(null, "FareBasisCode", null));
					instance.setTicketDesignator(ctx.attributeText(null, "TicketDesignator", null));
					instance.setBaggageAllowance(ctx.attributeText(null, "BaggageAllowance", null));
					String attrText14 = ctx.attributeText(null, "StopOverIndicator", null);
					String attrText14a = attrText14 == null? null : WhitespaceConversions.trim(attrText14);
					// The coupon-level StopOverIndicator is optional and uses its own enum,
					// StopOverIndicator1.
					instance.setStopOverIndicator(attrText14a == null ? null : StopOverIndicator1.valueOf(attrText14a));
					ctx.popObject();
					return instance;
				}

                // Reads whichever of the ARNK, Flight or Open elements the coupon holds.
                public static TicketCoupon JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(TicketCoupon obj,
                        UnmarshallingContext ctx) throws JiBXException {
                    // The outer test picks the branch. If none of ARNK, Flight or Open is next, no
                    // setter runs, and a new coupon keeps choiceSelect at -1.
                    ctx.pushObject(obj);
                    if(ctx.isAt(null, "ARNK")) {
                        if(ctx.isAt(null, "ARNK")) {
                            // The ARNK attributes are optional and read before passing the start
                            // tag. The element text then becomes the ARNK string.
                            ctx.parseToStartTag(null, "ARNK");
                            obj.setARNKPreviousArrival(ctx.attributeText(null, "PreviousArrival", null));
                            obj.setARNKNextDeparture(ctx.attributeText(null, "NextDeparture", null));
                            ctx.parsePastStartTag(null, "ARNK");
                            obj.setARNKString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "ARNK");
                        }
                    } else if(ctx.isAt(null, "Flight")) {
                        if(ctx.isAt(null, "Flight")) {
                            // All Flight attributes are optional. Each enum, date or time value is
                            // trimmed before conversion.
                            ctx.parseToStartTag(null, "Flight");
                            obj.setFlightSource(ctx.attributeText(null, "Source", null));
                            obj.setFlightSourceRef(ctx.attributeText(null, "SourceRef", null));
                            String att = WhitespaceConversions.trim(ctx.attributeText(null, "MarriedSegment", null));
                            // MarriedSegment uses exact valueOf matching, so only B or E is
                            // accepted.
                            obj.setFlightMarriedSegment(att == null?null:MarriedSegment.valueOf(att));
                            obj.setFlightVendorLocator(ctx.attributeText(null, "VendorLocator", null));
                            att = WhitespaceConversions.trim(ctx.attributeText(null, "SecureFlight", null));
                            obj.setFlightSecureFlight(att == null?null:SecureFlight.valueOf(att));
                            att = WhitespaceConversions.trim(ctx.attributeText(null, "BookingDate", null));
                            // BookingDate and BookingTime are parsed into java.sql.Date and
                            // java.sql.Time when present.
                            obj.setFlightBookingDate(att == null?null:Utility.deserializeSqlDate(att));
                            att = WhitespaceConversions.trim(ctx.attributeText(null, "BookingTime", null));
                            obj.setFlightBookingTime(att == null?null:Utility.deserializeSqlTime(att));
                            ctx.parsePastStartTag(null, "Flight");
                            // Departure, Arrival and Carrier are required and always read in this
                            // order. The optional parts after them are each tested for presence
                            // first.
                            Object curValue = obj.getFlightDeparture();
                            obj.setFlightDeparture((Departure)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").unmarshal(curValue, ctx));
                            curValue = obj.getFlightArrival();
                            obj.setFlightArrival((Arrival)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").unmarshal(curValue, ctx));
                            curValue = obj.getFlightCarrier();
                            obj.setFlightCarrier((CarrierType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").unmarshal(curValue, ctx));
                            // The local is reset to null before each optional part, so an absent
                            // part stores null and clears any earlier value.
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").isPresent(ctx)) {
                                curValue = obj.getFlightOperatingCarrier();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").unmarshal(curValue, ctx);
                            }
                            obj.setFlightOperatingCarrier((OperatingCarrier)curValue);
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").isPresent(ctx)) {
                                curValue = obj.getFlightCheckIn();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").unmarshal(curValue, ctx);
                            }
                            obj.setFlightCheckIn((AirlineCodeType)curValue);
                            // The optional Equipment wrapper holds Code and Name. It is reset to
                            // null when absent.
                            if(ctx.isAt(null, "Equipment")) {
                                ctx.parsePastStartTag(null, "Equipment");
                                obj.setEquipment(Equipment.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Equipment.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getEquipment(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "Equipment");
                            } else {
                                obj.setEquipment((Equipment)null);
                            }
                            // NumberOfStops is optional. '1' parses to 1, and a missing element
                            // leaves null.
                            att = WhitespaceConversions.trim(ctx.parseElementText(null, "NumberOfStops", null));
                            obj.setFlightNumberOfStops(att == null?null:new BigInteger(att));
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").isPresent(ctx)) {
                                curValue = obj.getFlightFlightDuration();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").unmarshal(curValue, ctx);
                            }
                            obj.setFlightFlightDuration((FlightDuration)curValue);
                            // Meals is optional and must match a constant exactly after trimming.
                            att = WhitespaceConversions.trim(ctx.parseElementText(null, "Meals", null));
                            obj.setFlightMeals(att == null?null:Meals.valueOf(att));
                            // ClassOfService is required and always read here.
                            curValue = obj.getFlightClassOfService();
                            obj.setFlightClassOfService((ClassOfService)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(curValue, ctx));
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").isPresent(ctx)) {
                                curValue = obj.getFlightCabin();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").unmarshal(curValue, ctx);
                            }
                            obj.setFlightCabin((Cabin)curValue);
                            curValue = null;
                            // The information list is read only when its first element is next.
                            // Otherwise null is stored, which still selects the Flight branch.
                            if(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_12(ctx)) {
                                curValue = obj.getFlightInformationList();
                                curValue = JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_13(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0((List)curValue, ctx), ctx);
                            }
                            obj.setFlightInformationList((List)curValue);
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").isPresent(ctx)) {
                                curValue = obj.getFlightElementNumber();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").unmarshal(curValue, ctx);
                            }
                            obj.setFlightElementNumber((ElementNumber)curValue);
                            // ActionCode is required. Its Status attribute is optional, and the
                            // element text is the action code itself.
                            ctx.parseToStartTag(null, "ActionCode");
                            obj.setFlightActionCodeStatus(ctx.attributeText(null, "Status", null));
                            ctx.parsePastStartTag(null, "ActionCode");
                            obj.setFlightActionCodeString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "ActionCode");
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing").isPresent(ctx)) {
                                curValue = obj.getFlightElectronicTicketing();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing").unmarshal(curValue, ctx);
                            }
                            obj.setFlightElectronicTicketing((ElectronicTicketing)curValue);
                            // The optional StopInfo wrapper holds the stop list. It is reset to
                            // null when absent.
                            if(ctx.isAt(null, "StopInfo")) {
                                ctx.parsePastStartTag(null, "StopInfo");
                                obj.setStopInfo(StopInfo.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(StopInfo.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getStopInfo(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "StopInfo");
                            } else {
                                obj.setStopInfo((StopInfo)null);
                            }
                            // NumberInParty is required and read unconditionally.
                            curValue = obj.getFlightNumberInParty();
                            obj.setFlightNumberInParty((NumberInParty)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty").unmarshal(curValue, ctx));
                            // The Flight's own StopOverIndicator element is optional, parsed into
                            // the StopOverIndicator enum.
                            att = WhitespaceConversions.trim(ctx.parseElementText(null, "StopOverIndicator", null));
                            obj.setFlightStopOverIndicator(att == null?null:StopOverIndicator.valueOf(att));
                            ctx.parsePastCurrentEndTag(null, "Flight");
                        }
                    } else if(ctx.isAt(null, "Open")) {
                        if(ctx.isAt(null, "Open")) {
                            // Open's Source and SourceRef attributes are optional. Its five child
                            // parts are all read unconditionally, including OperatingCarrier,
                            // which is optional under Flight.
                            ctx.parseToStartTag(null, "Open");
                            obj.setOpenSource(ctx.attributeText(null, "Source", null));
                            obj.setOpenSourceRef(ctx.attributeText(null, "SourceRef", null));
                            ctx.parsePastStartTag(null, "Open");
                            Object curValue = obj.getOpenOpenDeparture();
                            obj.setOpenOpenDeparture((AirDepartureType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType").unmarshal(curValue, ctx));
                            curValue = obj.getOpenOpenArrival();
                            obj.setOpenOpenArrival((AirArrivalType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType").unmarshal(curValue, ctx));
                            curValue = obj.getOpenCarrier();
                            obj.setOpenCarrier((CarrierType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").unmarshal(curValue, ctx));
                            curValue = obj.getOpenOperatingCarrier();
                            obj.setOpenOperatingCarrier((OperatingCarrier)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").unmarshal(curValue, ctx));
                            curValue = obj.getOpenClassOfService();
                            obj.setOpenClassOfService((ClassOfService)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(curValue, ctx));
                            ctx.parsePastCurrentEndTag(null, "Open");
                        }
                    }

                    // Returns the coupon with at most one branch filled, as chosen by the outer
                    // test.
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TicketCoupon obj,
                        MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    // CouponNumber is dereferenced without a check, so it must be set before
                    // marshalling.
                    MarshallingContext tmp = ctx.attribute(0, "CouponNumber", (obj.getCouponNumber().toString()));
                    // Each optional attribute is added only when set, matching the null-default
                    // reads.
                    if(obj.getSegmentStatus() != null) {
                        tmp = tmp.attribute(0, "SegmentStatus", obj.getSegmentStatus());
                    }

                    if(obj.getCouponStatus() != null) {
                        tmp = tmp.attribute(0, "CouponStatus", obj.getCouponStatus().name());
                    }

                    if(obj.getNotValidBefore() != null) {
                        tmp = tmp.attribute(0, "NotValidBefore", Utility.serializeSqlDate(obj.getNotValidBefore()));
                    }

                    if(obj.getNotValidAfter() != null) {
                        tmp = tmp.attribute(0, "NotValidAfter", Utility.serializeSqlDate(obj.getNotValidAfter()));
                    }

                    if(obj.getFareBasisCode() != null) {
                        tmp = tmp.attribute(0, "FareBasisCode", obj.getFareBasisCode());
                    }

                    if(obj.getTicketDesignator() != null) {
                        tmp = tmp.attribute(0, "TicketDesignator", obj.getTicketDesignator());
                    }

                    if(obj.getBaggageAllowance() != null) {
                        tmp = tmp.attribute(0, "BaggageAllowance", obj.getBaggageAllowance());
                    }

                    if(obj.getStopOverIndicator() != null) {
                        tmp = tmp.attribute(0, "StopOverIndicator", obj.getStopOverIndicator().name());
                    }

                    ctx.popObject();
                }

public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(TicketCoupon TicketCoupon, MarshallingContext ictx) throws JiBXException
{
ictx.pushObject(TicketCoupon);
// Branches are chosen by the selector, not by null checks. A coupon with choiceSelect -1 writes no
// branch element.
if (TicketCoupon.ifARNK()) {
{
// The ARNK attributes are added only when set. The string is then written as the element's text.
MarshallingContext ictx1 = ictx.startTagAttributes(0, "ARNK");
if (TicketCoupon.getARNKPreviousArrival() != null) {
ictx1 = ictx1.attribute(0, "PreviousArrival", TicketCoupon.getARNKPreviousArrival());
}
if (TicketCoupon.getARNKNextDeparture() != null) {
ictx1 = ictx1.attribute(0, "NextDeparture", TicketCoupon.getARNKNextDeparture());
}
ictx1.closeStartContent().content(TicketCoupon.getARNKString()).endTag(0, "ARNK");
}
}
if (TicketCoupon.ifFlight()) {
{
// The optional Flight attributes are added in the same order the reader reads them.
MarshallingContext ictx1 = ictx.startTagAttributes(0, "Flight");
if (TicketCoupon.getFlightSource() != null) {
ictx1 = ictx1.attribute(0, "Source", TicketCoupon.getFlightSource());
}
if (TicketCoupon.getFlightSourceRef() != null) {
ictx1 = ictx1.attribute(0, "SourceRef", TicketCoupon.getFlightSourceRef());
}
if (TicketCoupon.getFlightMarriedSegment() != null) {
ictx1 = ictx1.attribute(0, "MarriedSegment", TicketCoupon.getFlightMarriedSegment().name());
}
if (TicketCoupon.getFlightVendorLocator() != null) {
ictx1 = ictx1.attribute(0, "VendorLocator", TicketCoupon.getFlightVendorLocator());
}
if (TicketCoupon.getFlightSecureFlight() != null) {
ictx1 = ictx1.attribute(0, "SecureFlight", TicketCoupon.getFlightSecureFlight().name());
}
if (TicketCoupon.getFlightBookingDate() != null) {
ictx1 = ictx1.attribute(0, "BookingDate", Utility.serializeSqlDate(TicketCoupon.getFlightBookingDate()));
}
if (TicketCoupon.getFlightBookingTime() != null) {
ictx1 = ictx1.attribute(0, "BookingTime", Utility.serializeSqlTime(TicketCoupon.getFlightBookingTime()));
}
// ictx2 holds the context after the Flight start tag closes. The nested parts are written through
// ictx, and the Flight end tag is written through ictx2.
MarshallingContext ictx2 = ictx1.closeStartContent();
// Departure, Arrival and Carrier are passed to their marshallers without null checks, because the
// reader requires them.
Departure flightDeparture = TicketCoupon.getFlightDeparture();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").marshal(flightDeparture, ictx);
Arrival flightArrival = TicketCoupon.getFlightArrival();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").marshal(flightArrival, ictx);
CarrierType flightCarrier = TicketCoupon.getFlightCarrier();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").marshal(flightCarrier, ictx);
// Optional parts are written only when set. This mirrors the isPresent tests on the reading side.
if (TicketCoupon.getFlightOperatingCarrier() != null) {
OperatingCarrier flightOperatingCarrier = TicketCoupon.getFlightOperatingCarrier();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").marshal(flightOperatingCarrier, ictx);
}
if (TicketCoupon.getFlightCheckIn() != null) {
AirlineCodeType flightCheckIn = TicketCoupon.getFlightCheckIn();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").marshal(flightCheckIn, ictx);
}
// Equipment is wrapped in its own element, as the reader expects.
if (TicketCoupon.getEquipment() != null) {
Equipment equipment = TicketCoupon.getEquipment();
ictx.startTag(0, "Equipment");
Equipment.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(equipment, ictx);
ictx.endTag(0, "Equipment");
}
if (TicketCoupon.getFlightNumberOfStops() != null) {
ictx2 = ictx2.element(0, "NumberOfStops", TicketCoupon.getFlightNumberOfStops().toString());
}
if (TicketCoupon.getFlightFlightDuration() != null) {
FlightDuration flightFlightDuration = TicketCoupon.getFlightFlightDuration();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").marshal(flightFlightDuration, ictx);
}
if (TicketCoupon.getFlightMeals() != null) {
ictx2 = ictx2.element(0, "Meals", TicketCoupon.getFlightMeals().name());
}
// ClassOfService is written unconditionally because the reader requires it.
ClassOfService flightClassOfService = TicketCoupon.getFlightClassOfService();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(flightClassOfService, ictx);
if (TicketCoupon.getFlightCabin() != null) {
Cabin flightCabin = TicketCoupon.getFlightCabin();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").marshal(flightCabin, ictx);
}
List flightInformationList = TicketCoupon.getFlightInformationList();
// A null information list, which the reader stores when there were no entries, writes nothing.
if (flightInformationList != null) {
{
JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_29(flightInformationList, ictx);
}
}
if (TicketCoupon.getFlightElementNumber() != null) {
ElementNumber flightElementNumber = TicketCoupon.getFlightElementNumber();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").marshal(flightElementNumber, ictx);
}
{
// ActionCode is always written. Its Status attribute is added only when set.
MarshallingContext ictx3 = ictx.startTagAttributes(0, "ActionCode");
if (TicketCoupon.getFlightActionCodeStatus() != null) {
ictx3 = ictx3.attribute(0, "Status", TicketCoupon.getFlightActionCodeStatus());
}
ictx3.closeStartContent().content(TicketCoupon.getFlightActionCodeString()).endTag(0, "ActionCode");
}
if (TicketCoupon.getFlightElectronicTicketing() != null) {
ElectronicTicketing flightElectronicTicketing = TicketCoupon.getFlightElectronicTicketing();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing").marshal(flightElectronicTicketing, ictx);
}
// StopInfo is wrapped in its own element, as the reader expects.
if (TicketCoupon.getStopInfo() != null) {
StopInfo stopInfo = TicketCoupon.getStopInfo();
ictx.startTag(0, "StopInfo");
StopInfo.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(stopInfo, ictx);
ictx.endTag(0, "StopInfo");
}
// NumberInParty is written unconditionally because the reader requires it.
NumberInParty flightNumberInParty = TicketCoupon.getFlightNumberInParty();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty").marshal(flightNumberInParty, ictx);
if (TicketCoupon.getFlightStopOverIndicator() != null) {
ictx2 = ictx2.element(0, "StopOverIndicator", TicketCoupon.getFlightStopOverIndicator().name());
}
// The Flight end tag closes the branch after its optional trailing StopOverIndicator.
ictx2.endTag(0, "Flight");
}
}
if (TicketCoupon.ifOpen()) {
{
// The optional Open attributes are added before the start tag is closed.
MarshallingContext ictx4 = ictx.startTagAttributes(0, "Open");
if (TicketCoupon.getOpenSource() != null) {
ictx4 = ictx4.attribute(0, "Source", TicketCoupon.getOpenSource());
}
if (TicketCoupon.getOpenSourceRef() != null) {
ictx4 = ictx4.attribute(0, "SourceRef", TicketCoupon.getOpenSourceRef());
}
MarshallingContext ictx5 = ictx4.closeStartContent();
// All five Open parts are written without null checks, mirroring the reader that requires each of
// them.
AirDepartureType openOpenDeparture = TicketCoupon.getOpenOpenDeparture();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType").marshal(openOpenDeparture, ictx);
AirArrivalType openOpenArrival = TicketCoupon.getOpenOpenArrival();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType").marshal(openOpenArrival, ictx);
CarrierType openCarrier = TicketCoupon.getOpenCarrier();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").marshal(openCarrier, ictx);
OperatingCarrier openOperatingCarrier = TicketCoupon.getOpenOperatingCarrier();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").marshal(openOperatingCarrier, ictx);
ClassOfService openClassOfService = TicketCoupon.getOpenClassOfService();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(openClassOfService, ictx);
ictx5.endTag(0, "Open");
}
}
// Balances the pushObject at the start of the coupon.
ictx.popObject();
}

/**
 * The Flight's equipment: a required Code and a required Name.
 */
public static class Equipment implements Serializable {

  /**
   * Field code.
   */
private String code;

  /**
   * Field name.
   */
private String name;

  /**
   * Get method for property <code>code</code>.
   *
   * @return Returns the code.
   */
public String getCode() {
return code;
}

  /**
   * Set method for property <code>code</code>.
   *
   * @param code is set to code.
   */
public void setCode(String code) {
this.code = code;
}

  /**
   * Get method for property <code>name</code>.
   *
   * @return Returns the name.
   */
public String getName() {
return name;
}

  /**
   * Set method for property <code>name</code>.
   *
   * @param name is set to name.
   */
public void setName(String name) {
this.name = name;
}

public static Equipment JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Equipment a_value, UnmarshallingContext ictx) throws JiBXException
{
if (a_value == null) {
// Reuses existing equipment when given it, otherwise creates it.
a_value = new Equipment();
}
return a_value;
}

public static Equipment JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Equipment instance, UnmarshallingContext ictx) throws JiBXException
{
ictx.pushTrackedObject(instance);
// Reads Code and Name in either order. The loop runs until an element that is neither appears, and
// done_elements records which of the two have been seen.
boolean done = false;
boolean[] done_elements = new boolean[2];
while (!done) {
if (ictx.isAt(null, "Code")) {
{
if (done_elements[0]) {
// A second Code, as in Code, Name, Code, raises a name exception instead of overwriting the first
// value.
ictx.throwNameException("Duplicate element ", null, "Code");
}
done_elements[0] = true;
instance.setCode(ictx.parseElementText(null, "Code"));
}
} else {
if (ictx.isAt(null, "Name")) {
{
if (done_elements[1]) {
// A repeated Name is rejected in the same way.
ictx.throwNameException("Duplicate element ", null, "Name");
}
done_elements[1] = true;
instance.setName(ictx.parseElementText(null, "Name"));
}
} else {
done = true;
}
}
}
// Both elements must have been seen once the loop ends. Name alone, for example, fails with a
// missing Code error.
if (!done_elements[0]) {
ictx.throwNameException("Missing required element ", null, "Code");
}
if (!done_elements[1]) {
ictx.throwNameException("Missing required element ", null, "Name");
}
ictx.popObject();
return instance;
}

public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Equipment Equipment, MarshallingContext ictx) throws JiBXException
{
ictx.pushObject(Equipment);
// Written in the fixed order Code then Name, one of the two orders the reader accepts.
ictx.element(0, "Code", Equipment.getCode()).element(0, "Name", Equipment.getName());
ictx.popObject();
}
}

                /**
                 * Wrapper for the list of intermediate stops on a Flight.
                 */
                public static class StopInfo implements Serializable {
                    /**
                     * One stop, with arrival and departure details. The Lombok annotations supply
                     * the accessors that the binding methods call.
                     */
                    public static class Stop implements Serializable {
                        @Getter
                        @Setter
                        private String arrivingInfoStopAirportCode;

                        @Getter
                        @Setter
                        private Date arrivingInfoDate;

                        /**
                         * Times are kept as raw text, while dates are parsed into java.sql.Date.
                         */
                        @Getter
                        @Setter
                        private String arrivingInfoTime;

                        @Getter
                        @Setter
                        private Terminal arrivingInfoTerminal;

                        @Getter
                        @Setter
                        private String departingInfoDestinationAirportCode;

                        @Getter
                        @Setter
                        private Date departingInfoDate;

                        @Getter
                        @Setter
                        private String departingInfoTime;

                        @Getter
                        @Setter
                        private Terminal departingInfoTerminal;

                        @Getter
                        @Setter
                        private com.evtavan.farelogix.ws.CommonTicketingTypes.Meals departingInfoMeals;

                        @Getter
                        @Setter
                        private String departingInfoFlightDuration;

                        @Getter
                        @Setter
                        private NewEquipment newEquipment;

                        @Getter
                        @Setter
                        private String groundTime;

                        /**
                         * Optional attribute of the Stop start tag, kept as raw text.
                         */
                        @Getter
                        @Setter
                        private String changeOfGauge;

                        public static Stop JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Stop instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                // Reuses an existing stop when given one, otherwise creates it.
                                instance = new Stop();
                            }
                            return instance;
                        }

                        public static Stop JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Stop instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            // ChangeOfGauge is the only attribute and is optional.
                            instance.setChangeOfGauge(ctx.attributeText(null, "ChangeOfGauge", null));
                            ctx.popObject();
                            return instance;
                        }

                        public static Stop JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Stop instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // ArrivingInfo: StopAirportCode and Date are required, Time and
                            // Terminal optional, in that order.
                            ctx.parsePastStartTag(null, "ArrivingInfo");
                            instance.setArrivingInfoStopAirportCode(ctx.parseElementText(null, "StopAirportCode"));
                            // The date text is trimmed, then parsed into a java.sql.Date.
                            String s = WhitespaceConversions.trim(ctx.parseElementText(null, "Date"));
                            instance.setArrivingInfoDate(s == null ? null : Utility.deserializeSqlDate(s));
                            instance.setArrivingInfoTime(ctx.parseElementText(null, "Time", null));
                            Terminal terminal;
                            // Terminal is looked up by class name. Presence is tested first, and
                            // null is stored when it is absent.
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx)) {
                                terminal = null;
                            } else {
                                Terminal arrivingInfoTerminal = instance.getArrivingInfoTerminal();
                                terminal = (Terminal) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                                        .unmarshal(arrivingInfoTerminal, ctx);
                            }
                            instance.setArrivingInfoTerminal(terminal);
                            ctx.parsePastCurrentEndTag(null, "ArrivingInfo");
                            // DepartingInfo follows the same pattern, with optional Meals and
                            // FlightDuration after the terminal.
                            ctx.parsePastStartTag(null, "DepartingInfo");
                            instance.setDepartingInfoDestinationAirportCode(ctx.parseElementText(null,
                                    "DestinationAirportCode"));
                            String s1 = WhitespaceConversions.trim(ctx.parseElementText(null, "Date"));
                            instance.setDepartingInfoDate(s1 == null ? null : Utility.deserializeSqlDate(s1));
                            instance.setDepartingInfoTime(ctx.parseElementText(null, "Time", null));
                            Terminal terminal1;
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx)) {
                                terminal1 = null;
                            } else {
                                Terminal departingInfoTerminal = instance.getDepartingInfoTerminal();
                                terminal1 = (Terminal) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                                        .unmarshal(departingInfoTerminal, ctx);
                            }
                            instance.setDepartingInfoTerminal(terminal1);
                            com.evtavan.farelogix.ws.CommonTicketingTypes.Meals meals;
                            // Meals here is the shared CommonTicketingTypes type, not the coupon's
                            // Meals enum.
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Meals")
                                    .isPresent(ctx)) {
                                meals = null;
                            } else {
                                com.evtavan.farelogix.ws.CommonTicketingTypes.Meals departingInfoMeals = instance.getDepartingInfoMeals();
                                meals = (com.evtavan.farelogix.ws.CommonTicketingTypes.Meals) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Meals")
                                        .unmarshal(departingInfoMeals, ctx);
                            }
                            instance.setDepartingInfoMeals(meals);
                            instance.setDepartingInfoFlightDuration(ctx.parseElementText(null, "FlightDuration", null));
                            ctx.parsePastCurrentEndTag(null, "DepartingInfo");
                            // NewEquipment is optional. Its Code and Name are read inside the
                            // wrapper, and null is stored when it is absent.
                            if (ctx.isAt(null, "NewEquipment")) {
                                ctx.parsePastStartTag(null, "NewEquipment");
                                instance.setNewEquipment(NewEquipment.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(NewEquipment.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(instance.getNewEquipment(),
                                        ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "NewEquipment");
                            } else {
                                instance.setNewEquipment(null);
                            }
                            // GroundTime is optional text and the last part of a stop.
                            instance.setGroundTime(ctx.parseElementText(null, "GroundTime", null));
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Stop instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            if (instance.getChangeOfGauge() != null) {
                                ctx.attribute(0, "ChangeOfGauge", instance.getChangeOfGauge());
                            }
                            ctx.popObject();
                        }

                        public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Stop instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Opens ArrivingInfo and writes its required airport code and date.
                            // The saved context then adds the optional time.
                            MarshallingContext context = ctx.startTag(0, "ArrivingInfo")
                                    .element(0, "StopAirportCode", instance.getArrivingInfoStopAirportCode())
                                    .element(0, "Date", Utility.serializeSqlDate(instance.getArrivingInfoDate()));
                            if (instance.getArrivingInfoTime() != null) {
                                context = context.element(0, "Time", instance.getArrivingInfoTime());
                            }
                            // The optional terminal is written through ctx, which is the same
                            // output stream as the saved context.
                            if (instance.getArrivingInfoTerminal() != null) {
                                Terminal arrivingInfoTerminal = instance.getArrivingInfoTerminal();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                                        .marshal(arrivingInfoTerminal, ctx);
                            }
                            context.endTag(0, "ArrivingInfo");
                            // DepartingInfo is written in the reader's order: airport code, date,
                            // then optional time, terminal, meals and duration.
                            MarshallingContext context2 = ctx.startTag(0, "DepartingInfo")
                                    .element(0, "DestinationAirportCode", instance.getDepartingInfoDestinationAirportCode())
                                    .element(0, "Date", Utility.serializeSqlDate(instance.getDepartingInfoDate()));
                            if (instance.getDepartingInfoTime() != null) {
                                context2 = context2.element(0, "Time", instance.getDepartingInfoTime());
                            }
                            if (instance.getDepartingInfoTerminal() != null) {
                                Terminal departingInfoTerminal = instance.getDepartingInfoTerminal();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                                        .marshal(departingInfoTerminal, ctx);
                            }
                            if (instance.getDepartingInfoMeals() != null) {
                                com.evtavan.farelogix.ws.CommonTicketingTypes.Meals departingInfoMeals = instance.getDepartingInfoMeals();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Meals")
                                        .marshal(departingInfoMeals, ctx);
                            }
                            if (instance.getDepartingInfoFlightDuration() != null) {
                                context2 = context2.element(0, "FlightDuration", instance.getDepartingInfoFlightDuration());
                            }
                            context2.endTag(0, "DepartingInfo");
                            // NewEquipment is wrapped in its own element and written only when
                            // set.
                            if (instance.getNewEquipment() != null) {
                                NewEquipment newEquipment = instance.getNewEquipment();
                                ctx.startTag(0, "NewEquipment");
                                NewEquipment.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(newEquipment, ctx);
                                ctx.endTag(0, "NewEquipment");
                            }
                            if (instance.getGroundTime() != null) {
                                ctx.element(0, "GroundTime", instance.getGroundTime());
                            }
                            ctx.popObject();
                        }

                        /**
                         * Replacement equipment for a stop, made of a shared Code and a shared
                         * Name.
                         */
                        public static class NewEquipment implements Serializable {
                            @Getter
                            @Setter
                            private Code code;

                            @Getter
                            @Setter
                            private Name name;

                            public static NewEquipment JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(NewEquipment instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (instance == null) {
                                    // Reuses existing equipment when given it, otherwise creates
                                    // it.
                                    instance = new NewEquipment();
                                }
                                return instance;
                            }

                            public static NewEquipment JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(NewEquipment instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(instance);
                                // Code and Name are required and read in fixed order by their
                                // shared unmarshallers, each refilling any value already held.
                                Code code = instance.getCode();
                                instance.setCode((Code) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Code")
                                        .unmarshal(code, ctx));
                                Name name = instance.getName();
                                instance.setName((Name) ctx
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Name")
                                        .unmarshal(name, ctx));
                                ctx.popObject();
                                return instance;
                            }

                            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(NewEquipment instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                // Written in the same Code then Name order, without null checks.
                                Code code = instance.getCode();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Code")
                                        .marshal(code, ctx);
                                Name name = instance.getName();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Name")
                                        .marshal(name, ctx);
                                ctx.popObject();
                            }
                        }

                    }

                    /**
                     * Starts empty; the unmarshal step replaces it with the adapter's list.
                     */
                    @Getter
                    @Setter
                    private List<StopInfo.Stop> stopList = new ArrayList<>();

                    public static StopInfo JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(StopInfo instance,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (instance == null) {
                            // Reuses an existing StopInfo when given one, otherwise creates it.
                            instance = new StopInfo();
                        }
                        return instance;
                    }

                    public static StopInfo JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(StopInfo instance,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(instance);
                        // The adapter's unmarshal_1_14 reads each Stop, reusing the existing list.
                        instance.setStopList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_14(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(instance.getStopList(),
                                ctx), ctx));
                        ctx.popObject();
                        return instance;
                    }

                    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(StopInfo instance,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(instance);
                        // The adapter's marshal_1_30 writes each stop in list order.
                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_30(instance.getStopList(),
                                ctx);
                        ctx.popObject();
                    }
                }

            }
        }
    }

    /**
     * Values of the root Type attribute. The constructor ties each constant to its XML text.
     */
    public enum Type implements Serializable {
        FULL("Full"),
        PARTIAL("Partial");

        /**
         * The XML text for the constant, distinct from the Java constant name: FULL maps to Full.
         */
        private final String value;

        private Type(String value) {
            this.value = value;
        }

        public String xmlValue() {
            return this.value;
        }

        /**
         * Both _jibx methods forward to the long-named static methods that the binding calls.
         */
        public static String _jibx_serialize(Type target) {
            return _com_evtavan_farelogix_ws_TicketAutoRefundQuoteRS_TicketAutoRefundQuoteRS$Type_jibx_serialize(target);
        }

        public static Type _jibx_deserialize(String source) throws JiBXException {
            return _com_evtavan_farelogix_ws_TicketAutoRefundQuoteRS_TicketAutoRefundQuoteRS$Type_jibx_deserialize(source);
        }

        /**
         * Lenient lookup that never throws. It returns null for unknown text such as 'Other', and
         * for null input, where _jibx_deserialize throws or returns null.
         */
        public static Type convert(String value) {
            for (Type inst : values()) {
                if (inst.xmlValue().equals(value)) {
                    return inst;
                }
            }

            return null;
        }

        public static Type _com_evtavan_farelogix_ws_TicketAutoRefundQuoteRS_TicketAutoRefundQuoteRS$Type_jibx_deserialize(String source) throws JiBXException {
            // A null source gives a null Type, so an absent value maps to null rather than an
            // error.
            if (source == null) {
                return null;
            } else {
                Type[] values;
                // Worked case: for 'Partial', length is 2 and index drops to 1, where PARTIAL
                // matches. 'Full' needs one more step, to index 0. 'full' runs past 0 to -1 and
                // throws.
                int index = (values = values()).length;

                // Searches the constants from the last one down
                while(true) {
                    --index;
                    if (index < 0) {
                        // The message names the failing text and the enum class, so a mismatched
                        // Type attribute can be traced from the exception.
                        throw new JiBXException("No match found for value '" + source + "' in enum class com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS$Type");
                    }

                    if (source.equals(values[index].xmlValue())) {
                        return values[index];
                    }
                }
            }
        }

        public static String _com_evtavan_farelogix_ws_TicketAutoRefundQuoteRS_TicketAutoRefundQuoteRS$Type_jibx_serialize(Type target) {
            // Null maps to null; otherwise the XML text, such as Partial for PARTIAL, is returned.
            return target == null ? null : target.xmlValue();
        }
    }
}
