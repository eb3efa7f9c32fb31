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

public class TicketAutoRefundQuoteRS
        implements Serializable, IUnmarshallable, IMarshallable{

    private InfoGroup infoGroup;
    private List<SourceStdAttributes> sourceStdAttributeList;
    private Sequence recordLocator;
    private PayloadStdAttributes payloadStdAttributes;
    private Type type;
    /**
     * The JiBX runtime reads this constant to locate the binding factory. The factory name has to
     * stay in step with the package and the generated factory class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS" +
        ".JiBX_binding_TicketAutoRefundQuoteRSFactory|";

    /**
     * Default constructor.
     */
    public TicketAutoRefundQuoteRS() {
        super();
        // A new instance starts with an empty list, not null. After unmarshalling, though, the
        // list is null whenever the element is absent, so callers must handle both.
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
        // The given list is stored by reference, and the marshal step writes nothing for this part
        // when the list is null.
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
        // A null instance means the caller has none to reuse, so a new one is made. A non-null
        // instance is returned as it is and filled in place.
        if (instance == null)  {
            instance = new TicketAutoRefundQuoteRS();
        }
        return instance;
    }

    public static TicketAutoRefundQuoteRS JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TicketAutoRefundQuoteRS instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(instance);
        // When none of the payload attributes are present, the field is cleared to null rather
        // than keeping an earlier value.
        if (PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx)) {
            instance.setPayloadStdAttributes((PayloadStdAttributes)
                PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.
                    JiBX_binding_CommonTypes_newinstance_1_0(instance.getPayloadStdAttributes(), ctx), ctx));
        } else {
            instance.setPayloadStdAttributes(null);
        }
        // The Type attribute text is trimmed of surrounding whitespace before it is converted.
        // When the attribute is missing, Type is set to null.
        String string = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        instance.setType((Type)(string == null ? null : Type._jibx_deserialize(string)));
        // This pop matches the pushTrackedObject call above. Every push must be paired with a pop,
        // or the context stack gets out of step for the elements that follow.
        ctx.popObject();
        return instance;
    }

    public static TicketAutoRefundQuoteRS JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(TicketAutoRefundQuoteRS instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Elements are read in a fixed order: InfoGroup, then the source attribute list, then the
        // record locator Sequence. The marshal method writes them in the same order, so reordering
        // one side alone breaks round-tripping.
        ctx.pushObject(instance);
        com.evtavan.farelogix.ws.CommonTypes.InfoGroup infoGroupResult = null;
        boolean infoGroupPresent = ((IUnmarshallingContext)ctx)
            .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").isPresent(ctx);
        // When the element is absent, the field is set to null, replacing any earlier value on a
        // reused instance.
        if (!infoGroupPresent) {
            infoGroupResult = null;
        } else {
            // If an InfoGroup already exists, it is passed in so the unmarshaller can fill that
            // object instead of creating a new one.
            Object value = instance.getInfoGroup();
            value = ((IUnmarshallingContext)ctx)
                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").unmarshal(value, ctx);
            infoGroupResult = (com.evtavan.farelogix.ws.CommonTypes.InfoGroup)value;
        }
        instance.setInfoGroup(infoGroupResult);
        // When the list elements are absent, null replaces the list built by the constructor.
        // Callers reading a parsed response must expect null here, not an empty list.
        java.util.List sourceStdAttributeListResult = null;
        boolean sourceStdAttributeListPresent = JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx);
        if (!sourceStdAttributeListPresent) {
            sourceStdAttributeListResult = null;
        } else {
            // Any existing list is passed to the adapter's newinstance method so it can be reused.
            // A missing list is created there.
            Object value = instance.getSourceStdAttributeList();
            value = JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0((java.util.List)value, ctx);
            value = JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0((java.util.List)value, ctx);
            sourceStdAttributeListResult = (java.util.List)value;
        }
        instance.setSourceStdAttributeList(sourceStdAttributeListResult);
        Sequence recordLocatorResult = null;
        boolean recordLocatorPresent = Sequence.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx);
        if (!recordLocatorPresent) {
            recordLocatorResult = null;
        } else {
            // An existing Sequence is reused when present. Otherwise newinstance creates one
            // before the content is read into it.
            Object value = instance.getRecordLocator();
            value = Sequence.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0((Sequence)value, ctx);
            value = Sequence.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0((Sequence)value, ctx);
            recordLocatorResult = (Sequence)value;
        }
        instance.setRecordLocator(recordLocatorResult);
        ctx.popObject();
        return instance;
    }

    /**
     * Context method for unmarshalling type information.
     * 
     * @param ctx
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The name passed here must match JiBX_getName() and the binding, or the lookup finds no
        // unmarshaller for this class.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS")
            .unmarshal(this, ctx);
    }

    /**
     * Context method to get name of bound type.
     * 
     * @return name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS";
    }

    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TicketAutoRefundQuoteRS instance,
            MarshallingContext ctx) throws JiBXException {
        int namespaceDefaultCount = 0;
        ctx.pushObject(instance);
        PayloadStdAttributes value = instance.getPayloadStdAttributes();
        // Payload attributes are written only when the object is set. A null value produces no
        // attributes rather than empty ones.
        if (value != null) {
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0((PayloadStdAttributes)value, ctx);
        }
        // The Type attribute is written on every call, unlike the payload attributes, which are
        // skipped when null.
        ctx.attribute(namespaceDefaultCount, "Type", Type._jibx_serialize(instance.getType()));
        ctx.popObject();
    }

    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(TicketAutoRefundQuoteRS instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ws.CommonTypes.InfoGroup infoGroup = instance.getInfoGroup();
        // Each child is written only when non-null, mirroring the presence checks in the unmarshal
        // method, so a null field round-trips as an absent element.
        if (infoGroup != null) {
            Object value = instance.getInfoGroup();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").marshal(value, ctx);
        }
        java.util.List sourceStdAttributeList = instance.getSourceStdAttributeList();
        if (sourceStdAttributeList != null) {
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_16((java.util.List)sourceStdAttributeList, ctx);
        }
        Sequence recordLocator = instance.getRecordLocator();
        if (recordLocator != null) {
            Sequence.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0((Sequence)recordLocator, ctx);
        }
        ctx.popObject();
    }

    /**
     * Context method for marshalling type information.
     * 
     * @param ctx
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // The name passed here must match JiBX_getName() and the binding, or the lookup finds no
        // marshaller for this class.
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
        private static final int TICKET_DATA_NATIVE_ELEMENT_TEXT_CHOICE = 1;
        private String recordLocator;
        private String travelerTravelerElementNumber;
        private Surname travelerSurname;
        private GivenName travelerGivenName;
        private List<String> travelerNativeGivenNameList;
        private List<String> travelerNativeSurnames;
        private List<Ticket> ticketList;
        /**
         * Only -1, SEQUENCE_CHOICE (0) and TICKET_DATA_NATIVE_ELEMENT_TEXT_CHOICE (1) are used. A
         * new instance starts with neither choice selected, so both if methods return false.
         */
        private int ticketDataFormOfPaymentSelect = -1;
        private SequenceInner sequence;
        private String ticketDataNativeElementText;
        private String ticketDataCurrencyCodeString;
        private String ticketDataCurrencyCodeNumberOfDecimals;
        private Surcharges surcharges;
        /**
         * Base fare and taxes amounts are held as BigInteger, while the totals are kept as String.
         * The number of decimals is also a String and is not applied to these values here.
         */
        private BigInteger ticketDataPriceBaseFareAmount;
        private List<Tax> taxList;
        private BigInteger ticketDataPriceTaxesAmount;
        private String ticketDataPriceTotal;
        private FareRules fareRules;
        private Commission commission;
        /**
         * The fields ending in 1 repeat the currency, surcharge, price, tax, fare rule and
         * commission group above as a second, separate set. Each set is read and written on its
         * own, and neither is derived from the other.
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
        private List<TicketRemark> ticketRemarkList;
        private String ticketDataOrigin;
        private String ticketDataDestination;
        private String refundDataCurrencyCodeString;
        private String refundDataCurrencyCodeNumberOfDecimals;
        private FeesAndPenalties feesAndPenalties;
        private TotalRefund totalRefund;
        private TotalCredit totalCredit;
        private RefundAuthNumber refundDataRefundAuthNumber;
        private WaiverCode refundDataWaiverCode;
        /**
         * The issue date and issue time are kept as separate java.sql.Date and java.sql.Time
         * values.
         */
        private Date originalIssueDataTktIssueDate;
        private Time originalIssueDataTktIssueTime;
        private String originalIssueDataIATA;
        private String originalIssueDataPseudoCityCode;
        private Commission2 commission2;
        private List<TicketNumber> itineraryTicketNumberList;
        private String itinerarySource;
        private String itinerarySourceRef;
        private String validatingCarrier;
        private String refundQuoteID;

        /**
         * Default constructor.
         */
        public Sequence() {
            super();
            // All list fields start empty rather than null, so a freshly built Sequence can be
            // filled with add() straight away.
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

        /**
         * Every list setter stores the given reference, so later changes to that list show up in
         * this object.
         */
        public void setTicketList(List<Ticket> ticketList) {
            this.ticketList = ticketList;
        }

        /**
         * Set the value of FormOfPayment instance choice.
         * 
         * @param choice
         */
        private void setTicketDataFormOfPaymentSelect(int choice) {
            // A value of -1 means no form of payment has been chosen yet, so the first setter call
            // fixes the choice. Calling a setter again for the same choice is allowed and leaves
            // the selector unchanged. Calling the setter for the other choice throws
            // IllegalStateException until clearTicketDataFormOfPaymentSelect() is called.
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
            // This resets only the selector. The values already stored in sequence and
            // ticketDataNativeElementText are kept, so a getter still returns the old value after
            // a clear. Use ifSequence() or ifTicketDataNativeElementText() to tell which value is
            // current.
            ticketDataFormOfPaymentSelect = -1;
        }

        /**
         * Check whether choice has selected Sequence.
         * 
         * @return true if chosen
         */
        public boolean ifSequence() {
            // This returns false both when nothing has been chosen yet and when the other choice
            // is set.
            return ticketDataFormOfPaymentSelect == SEQUENCE_CHOICE;
        }

        /**
         * Get Sequence value.
         * 
         * @return value
         */
        public SequenceInner getSequence() {
            return sequence;
        }

        /**
         * Set Sequence value.
         * 
         * @param sequence
         */
        public void setSequence(SequenceInner sequence) {
            // The choice is locked before the value is stored, so a conflicting call throws
            // without overwriting the field. Passing null still locks the choice to
            // SEQUENCE_CHOICE.
            setTicketDataFormOfPaymentSelect(SEQUENCE_CHOICE);
            this.sequence = sequence;
        }

        /**
         * Check whether choice has selected TicketDataNativeElementText.
         * 
         * @return true if chosen
         */
        public boolean ifTicketDataNativeElementText() {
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
            // The choice is locked before the value is stored, so a conflicting call throws
            // without overwriting the field. Passing null still locks the choice to
            // TICKET_DATA_NATIVE_ELEMENT_TEXT_CHOICE.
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
    }
}
