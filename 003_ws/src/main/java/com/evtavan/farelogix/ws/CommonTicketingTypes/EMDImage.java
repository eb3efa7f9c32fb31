/*
 * Maps one EMDImage XML element to and from a Java object, using JiBX. The outer class and each
 * nested class hold plain fields with getters and setters, plus static binding methods in three
 * kinds: newinstance reuses or creates the target, unmarshalAttr and marshalAttr handle the XML
 * attributes of the element's start tag, and unmarshal and marshal handle the child content. For
 * elements with attributes, a caller reads attributes while the parser sits on the start tag,
 * moves past the tag, and then reads the content; writing follows the same order. The private
 * choiceSelect field tracks whether GroupName or Traveler was chosen, and marshalling writes only
 * the chosen branch.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.FiledIn;
import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.math.BigInteger;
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

/**
 * Implements IMarshallable and IUnmarshallable so that JiBX can process an instance directly. The
 * instance marshal and unmarshal methods look up the marshaller or unmarshaller registered under
 * this class's name and hand it this object.
 */
public class EMDImage implements Serializable, IUnmarshallable, IMarshallable
{
    
    /**
     * Read and written on every pass through the registered EMDIdentification unmarshaller and
     * marshaller, with no presence test, so the XML always carries this element first.
     */
    private EMDIdentification EMDIdentification;
    
    /**
     * Set to null by unmarshalling when no SettlementAuthority element is present, and skipped by
     * marshalling when null.
     */
    private SettlementAuthority settlementAuthority;
    
    /**
     * Holds -1 while neither branch of the GroupName/Traveler choice is selected, or
     * GROUP_NAME_CHOICE or TRAVELER_CHOICE once setGroupName or setTraveler has been called. The
     * marshal method reads this value through ifGroupName and ifTraveler to decide which branch to
     * write.
     */
    private int choiceSelect = -1;
    private static final int GROUP_NAME_CHOICE = 0;
    private static final int TRAVELER_CHOICE = 1;
    
    /**
     * Written only while choiceSelect equals GROUP_NAME_CHOICE, so a value kept after
     * clearChoiceSelect is not marshalled.
     */
    private String groupName;
    
    /**
     * Written only while choiceSelect equals TRAVELER_CHOICE and the value is non-null.
     */
    private Traveler traveler;
    
    /**
     * Starts as an empty list. Unmarshalling replaces it with null when the adapter's test finds
     * no frequent-traveler content at the current position, and marshalling skips a null list.
     */
    private List<FrequentTravelerGroup> frequentTravelerGroupList = new ArrayList<FrequentTravelerGroup>();
    
    /**
     * Passed to the registered ReasonCode unmarshaller and marshaller with no presence test or
     * null check in this class.
     */
    private ReasonCode reasonCode;
    
    private FormOfPayment formOfPayment;
    
    /**
     * An optional child element. It is read with a null default and written only when non-null.
     */
    private String ESAC;
    
    private Services services;
    
    private FCICode FCICode;
    
    private Endorsement endorsement;
    
    /**
     * The currency child of the EMDTotal element, always read and written through the registered
     * CurrencyCode binding.
     */
    private CurrencyCode EMDTotalCurrencyCode;
    
    /**
     * An optional FiledIn child inside BaseTotal, which sits inside EMDTotal. It is null when the
     * FiledIn unmarshaller reports no such element.
     */
    private FiledIn EMDTotalBaseTotalFiledIn;
    
    /**
     * The required Amount attribute of BaseTotal. Marshalling calls toString on it with no null
     * check, so it must be set before marshalling.
     */
    private BigInteger EMDTotalBaseTotalAmount;
    
    private TaxTotal taxTotal;
    
    private Commission commission;
    
    private FeeGroup feeGroup;
    
    /**
     * The optional FeeCalculation child, which is read and written as the last child inside
     * EMDTotal.
     */
    private String EMDTotalFeeCalculation;
    
    /**
     * The optional Total attribute on the EMDTotal start tag. It is parsed as a BigInteger after
     * trimming.
     */
    private BigInteger EMDTotalTotal;
    
    private String ticketReference;
    
    private TravelStats travelStats;
    
    /**
     * This and the next four fields map to EMDImage attributes that are read without a default, so
     * each must be present on input. Marshalling writes all five with no null check.
     */
    private String monetaryType;
    
    private String validatingCarrier;
    
    private String documentNumber;
    
    private String docName;
    
    private String docType;
    
    /**
     * Filled by Status's own attribute helpers on every read and write, so Status attributes share
     * the EMDImage start tag.
     */
    private Status status;
    
    /**
     * Holds attributes on the EMDImage start tag. It is read only when Conjunctive's attribute
     * test passes, and written only when non-null.
     */
    private Conjunctive conjunctive;
    
    /**
     * This and the following five fields are optional attributes. They are read with a null
     * default and written only when non-null.
     */
    private String first;
    
    private String last;
    
    private String source;
    
    private String EMDSource;
    
    private String countryRef;
    
    private String internationalDomestic;

    /**
     * Names the JiBX binding factory class this class is bound through, enclosed in vertical bars.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public EMDIdentification getEMDIdentification()
    {
        return EMDIdentification;
    }

    public void setEMDIdentification(EMDIdentification EMDIdentification)
    {
        this.EMDIdentification = EMDIdentification;
    }

    public SettlementAuthority getSettlementAuthority()
    {
        return settlementAuthority;
    }

    public void setSettlementAuthority(SettlementAuthority settlementAuthority)
    {
        this.settlementAuthority = settlementAuthority;
    }

    /**
     * Enforces that only one branch of the choice is active. The first call records the branch, a
     * repeat call with the same branch is allowed, and a different branch throws
     * IllegalStateException. For example, setGroupName then setTraveler throws unless
     * clearChoiceSelect runs in between.
     */
    private void setChoiceSelect(int choice)
    {
        if (choiceSelect == -1)
            choiceSelect = choice;
        else if (choiceSelect != choice)
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
    }

    /**
     * Resets only the selector. The groupName and traveler fields keep their values, but
     * marshalling ignores them until a setter selects a branch again.
     */
    public void clearChoiceSelect()
    {
        choiceSelect = -1;
    }

    /**
     * True only after setGroupName has run since the last clear, even if it was given null.
     */
    public boolean ifGroupName()
    {
        return choiceSelect == GROUP_NAME_CHOICE;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        // The branch is recorded before assignment, so when setChoiceSelect throws, groupName
        // keeps its old value.
        setChoiceSelect(GROUP_NAME_CHOICE);
        this.groupName = groupName;
    }

    public boolean ifTraveler()
    {
        return choiceSelect == TRAVELER_CHOICE;
    }

    public Traveler getTraveler()
    {
        return traveler;
    }

    public void setTraveler(Traveler traveler)
    {
        // As with setGroupName, a conflicting choice throws before traveler changes.
        setChoiceSelect(TRAVELER_CHOICE);
        this.traveler = traveler;
    }

    /**
     * Returns the field itself, so callers adding to it change what marshal writes. It may be null
     * after unmarshalling.
     */
    public List<FrequentTravelerGroup> getFrequentTravelerGroupList()
    {
        return frequentTravelerGroupList;
    }

    /**
     * A null list is accepted, and marshal then writes no frequent-traveler content.
     */
    public void setFrequentTravelerGroupList(List<FrequentTravelerGroup> frequentTravelerGroupList)
    {
        this.frequentTravelerGroupList = frequentTravelerGroupList;
    }

    public ReasonCode getReasonCode()
    {
        return reasonCode;
    }

    public void setReasonCode(ReasonCode reasonCode)
    {
        this.reasonCode = reasonCode;
    }

    public FormOfPayment getFormOfPayment()
    {
        return formOfPayment;
    }

    public void setFormOfPayment(FormOfPayment formOfPayment)
    {
        this.formOfPayment = formOfPayment;
    }

    public String getESAC()
    {
        return ESAC;
    }

    public void setESAC(String ESAC)
    {
        this.ESAC = ESAC;
    }

    public Services getServices()
    {
        return services;
    }

    public void setServices(Services services)
    {
        this.services = services;
    }

    public FCICode getFCICode()
    {
        return FCICode;
    }

    public void setFCICode(FCICode FCICode)
    {
        this.FCICode = FCICode;
    }

    public Endorsement getEndorsement()
    {
        return endorsement;
    }

    public void setEndorsement(Endorsement endorsement)
    {
        this.endorsement = endorsement;
    }

    public CurrencyCode getEMDTotalCurrencyCode()
    {
        return EMDTotalCurrencyCode;
    }

    public void setEMDTotalCurrencyCode(CurrencyCode EMDTotalCurrencyCode)
    {
        this.EMDTotalCurrencyCode = EMDTotalCurrencyCode;
    }

    public FiledIn getEMDTotalBaseTotalFiledIn()
    {
        return EMDTotalBaseTotalFiledIn;
    }

    public void setEMDTotalBaseTotalFiledIn(FiledIn EMDTotalBaseTotalFiledIn)
    {
        this.EMDTotalBaseTotalFiledIn = EMDTotalBaseTotalFiledIn;
    }

    public BigInteger getEMDTotalBaseTotalAmount()
    {
        return EMDTotalBaseTotalAmount;
    }

    public void setEMDTotalBaseTotalAmount(BigInteger EMDTotalBaseTotalAmount)
    {
        this.EMDTotalBaseTotalAmount = EMDTotalBaseTotalAmount;
    }

    public TaxTotal getTaxTotal()
    {
        return taxTotal;
    }

    public void setTaxTotal(TaxTotal taxTotal)
    {
        this.taxTotal = taxTotal;
    }

    public Commission getCommission()
    {
        return commission;
    }

    public void setCommission(Commission commission)
    {
        this.commission = commission;
    }

    public FeeGroup getFeeGroup()
    {
        return feeGroup;
    }

    public void setFeeGroup(FeeGroup feeGroup)
    {
        this.feeGroup = feeGroup;
    }

    public String getEMDTotalFeeCalculation()
    {
        return EMDTotalFeeCalculation;
    }

    public void setEMDTotalFeeCalculation(String EMDTotalFeeCalculation)
    {
        this.EMDTotalFeeCalculation = EMDTotalFeeCalculation;
    }

    public BigInteger getEMDTotalTotal()
    {
        return EMDTotalTotal;
    }

    public void setEMDTotalTotal(BigInteger EMDTotalTotal)
    {
        this.EMDTotalTotal = EMDTotalTotal;
    }

    public String getTicketReference()
    {
        return ticketReference;
    }

    public void setTicketReference(String ticketReference)
    {
        this.ticketReference = ticketReference;
    }

    public TravelStats getTravelStats()
    {
        return travelStats;
    }

    public void setTravelStats(TravelStats travelStats)
    {
        this.travelStats = travelStats;
    }

    public String getMonetaryType()
    {
        return monetaryType;
    }

    public void setMonetaryType(String monetaryType)
    {
        this.monetaryType = monetaryType;
    }

    public String getValidatingCarrier()
    {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrier)
    {
        this.validatingCarrier = validatingCarrier;
    }

    public String getDocumentNumber()
    {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber)
    {
        this.documentNumber = documentNumber;
    }

    public String getDocName()
    {
        return docName;
    }

    public void setDocName(String docName)
    {
        this.docName = docName;
    }

    public String getDocType()
    {
        return docType;
    }

    public void setDocType(String docType)
    {
        this.docType = docType;
    }

    public Status getStatus()
    {
        return status;
    }

    public void setStatus(Status status)
    {
        this.status = status;
    }

    public Conjunctive getConjunctive()
    {
        return conjunctive;
    }

    public void setConjunctive(Conjunctive conjunctive)
    {
        this.conjunctive = conjunctive;
    }

    public String getFirst()
    {
        return first;
    }

    public void setFirst(String first)
    {
        this.first = first;
    }

    public String getLast()
    {
        return last;
    }

    public void setLast(String last)
    {
        this.last = last;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public String getEMDSource()
    {
        return EMDSource;
    }

    public void setEMDSource(String EMDSource)
    {
        this.EMDSource = EMDSource;
    }

    public String getCountryRef()
    {
        return countryRef;
    }

    public void setCountryRef(String countryRef)
    {
        this.countryRef = countryRef;
    }

    public String getInternationalDomestic()
    {
        return internationalDomestic;
    }

    public void setInternationalDomestic(String internationalDomestic)
    {
        this.internationalDomestic = internationalDomestic;
    }

    /**
     * Wrapper content of the SettlementAuthority element: a required Entity text child followed by
     * an optional AirlineCode element. The enclosing EMDImage methods handle the
     * SettlementAuthority start and end tags themselves.
     */
    public static class SettlementAuthority implements Serializable
    {
        
        private String entity;
        
        private AirlineCode airlineCode;

        public String getEntity()
        {
            return entity;
        }

        public void setEntity(String entity)
        {
            this.entity = entity;
        }

        public AirlineCode getAirlineCode()
        {
            return airlineCode;
        }

        public void setAirlineCode(AirlineCode airlineCode)
        {
            this.airlineCode = airlineCode;
        }

        /**
         * Reuses obj when the caller already has one, so repeated unmarshalling fills the same
         * object, and creates a new one only when obj is null.
         */
        public static SettlementAuthority JiBX_binding_CommonTicketingTypes_newinstance_1_0(SettlementAuthority obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null)
                obj = new SettlementAuthority();
            return obj;
        }

        public static SettlementAuthority JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SettlementAuthority obj, UnmarshallingContext ctx) throws JiBXException
        {
            // The object is pushed on the context's object stack for the nested unmarshallers and
            // popped before returning. The push and pop must stay paired.
            ctx.pushTrackedObject(obj);
            // The two-argument parseElementText has no default, so JiBX raises a JiBXException
            // when Entity is missing.
            obj.setEntity(ctx.parseElementText(null, "Entity"));
            // The registered AirlineCode unmarshaller first checks for its element. When that
            // element is absent, airlineCode becomes null. Otherwise the existing value is passed
            // in to be filled or replaced.
            obj.setAirlineCode(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx) ? null : (com.evtavan.farelogix.ws.CommonTypes.AirlineCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getAirlineCode(), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(SettlementAuthority obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            MarshallingContext context = ctx;
            context.element(0, "Entity", obj.getEntity());
            // AirlineCode is optional on output and is written only when set.
            if (obj.getAirlineCode() != null)
            {
                com.evtavan.farelogix.ws.CommonTypes.AirlineCode value = obj.getAirlineCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(value, ctx);
            }
            ctx.popObject();
        }

        
    }



    /**
     * Content of one frequent-traveler group: required FFCompanyCode and FFNumber text children
     * and an optional FFFlyingCompany child. Outer lists of these are read and written through the
     * binding adapter's list helpers.
     */
    public static class FrequentTravelerGroup implements Serializable
    {
        
        private String FFCompanyCode;
        
        private String FFNumber;
        
        private String FFFlyingCompany;

        public String getFFCompanyCode()
        {
            return FFCompanyCode;
        }

        public void setFFCompanyCode(String FFCompanyCode)
        {
            this.FFCompanyCode = FFCompanyCode;
        }

        public String getFFNumber()
        {
            return FFNumber;
        }

        public void setFFNumber(String FFNumber)
        {
            this.FFNumber = FFNumber;
        }

        public String getFFFlyingCompany()
        {
            return FFFlyingCompany;
        }

        public void setFFFlyingCompany(String FFFlyingCompany)
        {
            this.FFFlyingCompany = FFFlyingCompany;
        }

        public static FrequentTravelerGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null)
                obj = new FrequentTravelerGroup();
            return obj;
        }

        public static FrequentTravelerGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // Both company code and number use the no-default form, so a missing element raises a
            // JiBXException.
            obj.setFFCompanyCode(ctx.parseElementText(null, "FFCompanyCode"));
            obj.setFFNumber(ctx.parseElementText(null, "FFNumber"));
            // The null default makes FFFlyingCompany optional, leaving the field null when the
            // element is absent.
            obj.setFFFlyingCompany(ctx.parseElementText(null, "FFFlyingCompany", null));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FrequentTravelerGroup obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            MarshallingContext context = ctx;
            context.element(0, "FFCompanyCode", obj.getFFCompanyCode());
            context.element(0, "FFNumber", obj.getFFNumber());
            // Written only when set, matching the optional read above.
            if (obj.getFFFlyingCompany() != null)
            {
                context.element(0, "FFFlyingCompany", obj.getFFFlyingCompany());
            }
            ctx.popObject();
        }

        
    }



    /**
     * Content of the Endorsement element, which is a list of Text items. The EMDImage methods wrap
     * it in Endorsement tags, and the list itself is handled by the binding adapter's helper pair
     * with index 1_8.
     */
    public static class Endorsement implements Serializable
    {
        
        private List<Text> textList = new ArrayList<Text>();

        public List<Text> getTextList()
        {
            return textList;
        }

        public void setTextList(List<Text> textList)
        {
            this.textList = textList;
        }

        public static Endorsement JiBX_binding_CommonTicketingTypes_newinstance_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null)
                obj = new Endorsement();
            return obj;
        }

        public static Endorsement JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // The adapter's newinstance is given the current list so it can reuse it. The list
            // filled by unmarshal_1_8 is then stored back through the setter.
            obj.setTextList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_8(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_8(obj.getTextList(), ctx);
            ctx.popObject();
        }

        
    }



    /**
     * Content of the TaxTotal element: a required Amount attribute and an optional list of Tax
     * children. The attribute methods run while the parser or writer is on the TaxTotal start tag,
     * and the content methods run after it.
     */
    public static class TaxTotal implements Serializable
    {
        
        private List<Tax> taxList = new ArrayList<Tax>();
        
        private BigInteger amount;

        public List<Tax> getTaxList()
        {
            return taxList;
        }

        public void setTaxList(List<Tax> taxList)
        {
            this.taxList = taxList;
        }

        public BigInteger getAmount()
        {
            return amount;
        }

        public void setAmount(BigInteger amount)
        {
            this.amount = amount;
        }

        public static TaxTotal JiBX_binding_CommonTicketingTypes_newinstance_1_0(TaxTotal obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null)
                obj = new TaxTotal();
            return obj;
        }

        /**
         * Reads Amount, trims surrounding whitespace, and parses it as a BigInteger. For example,
         * " 1250 " becomes 1250. The attribute uses the no-default form, so it is required. A
         * fractional value such as "12.50" makes the BigInteger constructor throw
         * NumberFormatException.
         */
        public static TaxTotal JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TaxTotal obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            String value;
            value = ctx.attributeText(null, "Amount");
            value = WhitespaceConversions.trim(value);
            obj.setAmount(value == null ? null : new BigInteger(value));
            ctx.popObject();
            return obj;
        }

        public static TaxTotal JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TaxTotal obj, UnmarshallingContext ctx) throws JiBXException
        {
            // Uses pushObject rather than pushTrackedObject, because unmarshalAttr has already
            // pushed this object in tracked form when it read the attributes.
            ctx.pushObject(obj);
            // The adapter's test_1_16 decides whether any tax content follows. When it does not,
            // taxList is set to null, replacing the initial empty list.
            obj.setTaxList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_16(ctx) ? null : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_29(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TaxTotal obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // Amount is written with toString and no null check, so it must be set before
            // marshalling.
            ctx.attribute(0, "Amount", obj.getAmount().toString());
            ctx.popObject();
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TaxTotal obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            List listValue;
            listValue = obj.getTaxList();
            // A null list, which is what unmarshalling leaves when there are no taxes, writes no
            // tax elements.
            if (listValue != null)
            {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_31(listValue, ctx);
            }
            ctx.popObject();
        }

        
        /**
         * One tax entry: a required Amount attribute, an optional Refundable attribute limited to
         * the enum constants, and an optional Sequence of designator and description children.
         */
        public static class Tax implements Serializable
        {
            
            /**
             * Attribute text maps to a constant by exact name through valueOf and back through
             * name(). Only "Y" and "N" are accepted.
             */
            public enum Refundable implements Serializable
            {
                Y, N;
            }
            
            private Sequence designator;
            
            private BigInteger amount;
            
            private Refundable refundable;

            public Sequence getDesignator()
            {
                return designator;
            }

            public void setDesignator(Sequence designator)
            {
                this.designator = designator;
            }

            public BigInteger getAmount()
            {
                return amount;
            }

            public void setAmount(BigInteger amount)
            {
                this.amount = amount;
            }

            public Refundable getRefundable()
            {
                return refundable;
            }

            public void setRefundable(Refundable refundable)
            {
                this.refundable = refundable;
            }

            public static Tax JiBX_binding_CommonTicketingTypes_newinstance_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null)
                    obj = new Tax();
                return obj;
            }

            /**
             * Amount is required and parsed as a BigInteger after trimming. Refundable has a null
             * default, so it stays null when absent.
             */
            public static Tax JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                String value;
                value = ctx.attributeText(null, "Amount");
                value = WhitespaceConversions.trim(value);
                obj.setAmount(value == null ? null : new BigInteger(value));
                value = ctx.attributeText(null, "Refundable", null);
                value = WhitespaceConversions.trim(value);
                // After trimming, the text must match a constant exactly. For example, "y" makes
                // valueOf throw IllegalArgumentException.
                obj.setRefundable(value == null ? null : Refundable.valueOf(value));
                ctx.popObject();
                return obj;
            }

            public static Tax JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // Sequence's test looks for a Designator or Description element at the current
                // position. When neither is there, designator becomes null and no child is read.
                obj.setDesignator(!Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? null : Sequence.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDesignator(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Tax obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                MarshallingContext context = ctx;
                // Amount must be non-null, since toString is called unconditionally.
                context.attribute(0, "Amount", obj.getAmount().toString());
                // Refundable is written by constant name, the same form valueOf reads back.
                if (obj.getRefundable() != null)
                {
                    context.attribute(0, "Refundable", obj.getRefundable().name());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Tax obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                if (obj.getDesignator() != null)
                {
                    Sequence value = obj.getDesignator();
                    Sequence.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
                }
                ctx.popObject();
            }

            
            /**
             * Holds the Designator and Description children of one tax. These are unwrapped
             * children directly inside the Tax element, with no wrapper element of their own.
             */
            public static class Sequence implements Serializable
            {
                
                private String designator;
                
                private String description;

                public String getDesignator()
                {
                    return designator;
                }

                public void setDesignator(String designator)
                {
                    this.designator = designator;
                }

                public String getDescription()
                {
                    return description;
                }

                public void setDescription(String description)
                {
                    this.description = description;
                }

                public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException
                {
                    // Returns true if the parser is at either child's start tag, so Tax can tell
                    // whether to read a Sequence.
                    return ((((ctx.isAt(null, "Designator"))||(ctx.isAt(null, "Description")))));
                }

                public static Sequence JiBX_binding_CommonTicketingTypes_newinstance_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException
                {
                    if (obj == null)
                        obj = new Sequence();
                    return obj;
                }

                public static Sequence JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    // Designator has no default and is required once a Sequence is being read.
                    // Description has a null default and is optional.
                    obj.setDesignator(ctx.parseElementText(null, "Designator"));
                    obj.setDescription(ctx.parseElementText(null, "Description", null));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Sequence obj, MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(obj);
                    MarshallingContext context = ctx;
                    context.element(0, "Designator", obj.getDesignator());
                    if (obj.getDescription() != null)
                    {
                        context.element(0, "Description", obj.getDescription());
                    }
                    ctx.popObject();
                }

                
            }


            
        }



    }



    /**
     * Content of the Commission element: a required Type attribute, optional NumberOfDecimals and
     * Amount attributes, and the element's own text, which is kept in the string field.
     */
    public static class Commission implements Serializable
    {
        
        private String string;
        
        private String type;
        
        private Integer numberOfDecimals;
        
        private BigInteger amount;

        public String getString()
        {
            return string;
        }

        public void setString(String string)
        {
            this.string = string;
        }

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public Integer getNumberOfDecimals()
        {
            return numberOfDecimals;
        }

        public void setNumberOfDecimals(Integer numberOfDecimals)
        {
            this.numberOfDecimals = numberOfDecimals;
        }

        public BigInteger getAmount()
        {
            return amount;
        }

        public void setAmount(BigInteger amount)
        {
            this.amount = amount;
        }

        public static Commission JiBX_binding_CommonTicketingTypes_newinstance_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null)
                obj = new Commission();
            return obj;
        }

        public static Commission JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // Type is read in the no-default form, so a Commission element without it raises a
            // JiBXException.
            obj.setType(ctx.attributeText(null, "Type"));
            String value;
            value = ctx.attributeText(null, "NumberOfDecimals", null);
            value = WhitespaceConversions.trim(value);
            // Trimmed text is parsed as an Integer. For example, " 2 " becomes 2, and non-numeric
            // text throws NumberFormatException.
            obj.setNumberOfDecimals(value == null ? null : new Integer(value));
            value = ctx.attributeText(null, "Amount", null);
            value = WhitespaceConversions.trim(value);
            obj.setAmount(value == null ? null : new BigInteger(value));
            ctx.popObject();
            return obj;
        }

        public static Commission JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // Reads the text content of the Commission element into string. It runs after the
            // caller has moved past the start tag.
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Commission obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            MarshallingContext context = ctx;
            // Type is written on every call, matching its required status on input.
            context.attribute(0, "Type", obj.getType());
            if (obj.getNumberOfDecimals() != null)
            {
                // Attribute calls return the context, which is reassigned here so that the calls
                // chain.
                context = context.attribute(0, "NumberOfDecimals", obj.getNumberOfDecimals().toString());
            }
            if (obj.getAmount() != null)
            {
                context.attribute(0, "Amount", obj.getAmount().toString());
            }
            ctx.popObject();
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Commission obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // Writes the text content between the start and end tags. The caller must have closed
            // the start tag with closeStartContent first.
            ctx.content(obj.getString());
            ctx.popObject();
        }

        
    }



    /**
     * Content of the FeeGroup element: a required Amount attribute and a list of Fee children,
     * which are handled by the adapter's 1_30 and 1_32 list helpers.
     */
    public static class FeeGroup implements Serializable
    {
        
        private List<Fee> feeList = new ArrayList<Fee>();
        
        private BigInteger amount;

        public List<Fee> getFeeList()
        {
            return feeList;
        }

        public void setFeeList(List<Fee> feeList)
        {
            this.feeList = feeList;
        }

        public BigInteger getAmount()
        {
            return amount;
        }

        public void setAmount(BigInteger amount)
        {
            this.amount = amount;
        }

        public static FeeGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(FeeGroup obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null)
                obj = new FeeGroup();
            return obj;
        }

        public static FeeGroup JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FeeGroup obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            String value;
            // Amount is required, trimmed and parsed as a BigInteger, in the same way as
            // TaxTotal's attribute.
            value = ctx.attributeText(null, "Amount");
            value = WhitespaceConversions.trim(value);
            obj.setAmount(value == null ? null : new BigInteger(value));
            ctx.popObject();
            return obj;
        }

        public static FeeGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FeeGroup obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // Unlike TaxTotal, there is no presence test, so the adapter's 1_30 helper is always
            // called on the reused list.
            obj.setFeeList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_30(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFeeList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FeeGroup obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // Amount must be non-null before marshalling, since toString is called directly.
            ctx.attribute(0, "Amount", obj.getAmount().toString());
            ctx.popObject();
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FeeGroup obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // The fee list goes to the adapter as is. Unlike TaxTotal, there is no null check
            // before the call.
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_32(obj.getFeeList(), ctx);
            ctx.popObject();
        }

        
        /**
         * One fee: optional ServiceCode, SubCode and Refundable attributes, all kept as plain
         * strings, plus a required Amount child, an optional Description child and an optional
         * DescriptionDetails wrapper.
         */
        public static class Fee implements Serializable
        {
            
            private BigInteger amount;
            
            private String description;
            
            private DescriptionDetails descriptionDetails;
            
            private String serviceCode;
            
            private String subCode;
            
            /**
             * Unlike Tax.refundable, this is free text and is not checked against Y or N.
             */
            private String refundable;

            public BigInteger getAmount()
            {
                return amount;
            }

            public void setAmount(BigInteger amount)
            {
                this.amount = amount;
            }

            public String getDescription()
            {
                return description;
            }

            public void setDescription(String description)
            {
                this.description = description;
            }

            public DescriptionDetails getDescriptionDetails()
            {
                return descriptionDetails;
            }

            public void setDescriptionDetails(DescriptionDetails descriptionDetails)
            {
                this.descriptionDetails = descriptionDetails;
            }

            public String getServiceCode()
            {
                return serviceCode;
            }

            public void setServiceCode(String serviceCode)
            {
                this.serviceCode = serviceCode;
            }

            public String getSubCode()
            {
                return subCode;
            }

            public void setSubCode(String subCode)
            {
                this.subCode = subCode;
            }

            public String getRefundable()
            {
                return refundable;
            }

            public void setRefundable(String refundable)
            {
                this.refundable = refundable;
            }

            public static Fee JiBX_binding_CommonTicketingTypes_newinstance_1_0(Fee obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null)
                    obj = new Fee();
                return obj;
            }

            public static Fee JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Fee obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // All three attributes use a null default, so each one is optional and stays null
                // when absent.
                obj.setServiceCode(ctx.attributeText(null, "ServiceCode", null));
                obj.setSubCode(ctx.attributeText(null, "SubCode", null));
                obj.setRefundable(ctx.attributeText(null, "Refundable", null));
                ctx.popObject();
                return obj;
            }

            public static Fee JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Fee obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // Amount is a child element here, not an attribute. Its text is required, then
                // trimmed and parsed as a BigInteger, so "  40 " becomes 40.
                String text = ctx.parseElementText(null, "Amount");
                text = WhitespaceConversions.trim(text);
                obj.setAmount(text == null ? null : new BigInteger(text));
                obj.setDescription(ctx.parseElementText(null, "Description", null));
                // When the wrapper is present, its start tag is consumed, the inner list is read,
                // and its end tag is consumed, in that order.
                if (ctx.isAt(null, "DescriptionDetails"))
                {
                    ctx.parsePastStartTag(null, "DescriptionDetails");
                    obj.setDescriptionDetails(DescriptionDetails.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DescriptionDetails.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDescriptionDetails(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
                }
                else
                {
                    // An explicit null makes sure a reused Fee does not keep an older
                    // DescriptionDetails when the element is missing.
                    obj.setDescriptionDetails((DescriptionDetails)null);
                }
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Fee obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                MarshallingContext context = ctx;
                if (obj.getServiceCode() != null)
                {
                    // Attributes are written only when non-null, in the same order they are read.
                    context = context.attribute(0, "ServiceCode", obj.getServiceCode());
                }
                if (obj.getSubCode() != null)
                {
                    context = context.attribute(0, "SubCode", obj.getSubCode());
                }
                if (obj.getRefundable() != null)
                {
                    context.attribute(0, "Refundable", obj.getRefundable());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Fee obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                MarshallingContext context = ctx;
                // Amount must be set, because its toString is called with no null check.
                context.element(0, "Amount", obj.getAmount().toString());
                if (obj.getDescription() != null)
                {
                    context.element(0, "Description", obj.getDescription());
                }
                if (obj.getDescriptionDetails() != null)
                {
                    DescriptionDetails value = obj.getDescriptionDetails();
                    // The wrapper tags are written here around the text list, mirroring how
                    // unmarshalling consumes them.
                    ctx.startTag(0, "DescriptionDetails");
                    DescriptionDetails.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
                    ctx.endTag(0, "DescriptionDetails");
                }
                ctx.popObject();
            }

            
            /**
             * Holds the list of plain text lines inside a DescriptionDetails wrapper. The adapter
             * reads the list with its 1_11 helper and writes it with its 1_13 helper.
             */
            public static class DescriptionDetails implements Serializable
            {
                
                private List<String> textList = new ArrayList<String>();

                public List<String> getTextList()
                {
                    return textList;
                }

                public void setTextList(List<String> textList)
                {
                    this.textList = textList;
                }

                public static DescriptionDetails JiBX_binding_CommonTicketingTypes_newinstance_1_0(DescriptionDetails obj, UnmarshallingContext ctx) throws JiBXException
                {
                    if (obj == null)
                        obj = new DescriptionDetails();
                    return obj;
                }

                public static DescriptionDetails JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DescriptionDetails obj, UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    obj.setTextList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_11(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(DescriptionDetails obj, MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(obj);
                    JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_13(obj.getTextList(), ctx);
                    ctx.popObject();
                }

                
            }


            
        }



    }



    /**
     * Content of the TravelStats element. Both children are optional text elements, read with null
     * defaults and written only when non-null.
     */
    public static class TravelStats implements Serializable
    {
        
        private String purposeCode;
        
        private String destinationCode;

        public String getPurposeCode()
        {
            return purposeCode;
        }

        public void setPurposeCode(String purposeCode)
        {
            this.purposeCode = purposeCode;
        }

        public String getDestinationCode()
        {
            return destinationCode;
        }

        public void setDestinationCode(String destinationCode)
        {
            this.destinationCode = destinationCode;
        }

        public static TravelStats JiBX_binding_CommonTicketingTypes_newinstance_1_0(TravelStats obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null)
                obj = new TravelStats();
            return obj;
        }

        public static TravelStats JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TravelStats obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            obj.setPurposeCode(ctx.parseElementText(null, "PurposeCode", null));
            obj.setDestinationCode(ctx.parseElementText(null, "DestinationCode", null));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TravelStats obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            MarshallingContext context = ctx;
            if (obj.getPurposeCode() != null)
            {
                // Reassigning context keeps the chained form the binding uses. The value returned
                // is the same context used on the next line.
                context = context.element(0, "PurposeCode", obj.getPurposeCode());
            }
            if (obj.getDestinationCode() != null)
            {
                context.element(0, "DestinationCode", obj.getDestinationCode());
            }
            ctx.popObject();
        }

        
    }



    /**
     * Reuses an existing EMDImage when one is supplied. This is how instance unmarshal fills this
     * object instead of a new one.
     */
    public static EMDImage JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDImage obj, UnmarshallingContext ctx) throws JiBXException
    {
        if (obj == null)
            obj = new EMDImage();
        return obj;
    }

    /**
     * Must run while the parser is still on the EMDImage start tag, before the caller moves past
     * it. MonetaryType through DocType are required, because the no-default form raises a
     * JiBXException when one is missing. The later string attributes default to null.
     */
    public static EMDImage JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDImage obj, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        obj.setMonetaryType(ctx.attributeText(null, "MonetaryType"));
        obj.setValidatingCarrier(ctx.attributeText(null, "ValidatingCarrier"));
        obj.setDocumentNumber(ctx.attributeText(null, "DocumentNumber"));
        obj.setDocName(ctx.attributeText(null, "DocName"));
        obj.setDocType(ctx.attributeText(null, "DocType"));
        // Status attributes are always read from the same start tag, into the existing Status or a
        // new one.
        obj.setStatus(Status.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Status.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getStatus(), ctx), ctx));
        // Conjunctive is built only when its attribute test finds its attributes. Otherwise the
        // field is set to null.
        obj.setConjunctive(!Conjunctive.JiBX_binding_CommonTicketingTypes_attrTest_1_0(ctx) ? null : Conjunctive.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Conjunctive.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getConjunctive(), ctx), ctx));
        obj.setFirst(ctx.attributeText(null, "First", null));
        obj.setLast(ctx.attributeText(null, "Last", null));
        obj.setSource(ctx.attributeText(null, "Source", null));
        obj.setEMDSource(ctx.attributeText(null, "EMDSource", null));
        obj.setCountryRef(ctx.attributeText(null, "CountryRef", null));
        obj.setInternationalDomestic(ctx.attributeText(null, "InternationalDomestic", null));
        ctx.popObject();
        return obj;
    }

    /**
     * Reads the child content in a fixed order that must match marshal: EMDIdentification, the
     * optional SettlementAuthority, the GroupName or Traveler choice, the frequent-traveler list,
     * ReasonCode, FormOfPayment, ESAC, Services, FCICode, Endorsement, the EMDTotal block,
     * TicketReference, and TravelStats. Reordering these steps breaks both reading and writing.
     */
    public static EMDImage JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDImage obj, UnmarshallingContext ctx) throws JiBXException
    {
        // Uses the untracked push because unmarshalAttr has already pushed this object in tracked
        // form.
        ctx.pushObject(obj);
        Object objValue;
        objValue = obj.getEMDIdentification();
        // The existing value is handed to the unmarshaller so it can be filled in place. There is
        // no presence test, so the element is expected here.
        obj.setEMDIdentification((EMDIdentification)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDIdentification").unmarshal(objValue, ctx));
        // For wrapped nested classes, this method consumes the wrapper start and end tags, and the
        // nested class reads only the content between them.
        if (ctx.isAt(null, "SettlementAuthority"))
        {
            ctx.parsePastStartTag(null, "SettlementAuthority");
            obj.setSettlementAuthority(SettlementAuthority.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SettlementAuthority.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSettlementAuthority(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "SettlementAuthority");
        }
        else
        {
            // Clearing to null keeps a reused object from keeping an older SettlementAuthority
            // when the element is missing.
            obj.setSettlementAuthority((SettlementAuthority)null);
        }
        // Picks the GroupName branch only if the parser is at that element. If obj is reused with
        // Traveler already selected, setGroupName throws IllegalStateException, so a reused object
        // needs clearChoiceSelect first.
        if (ctx.isAt(null, "GroupName"))
        {
            obj.setGroupName(ctx.parseElementText(null, "GroupName"));
        }
        else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler").isPresent(ctx))
        {
            // The outer else-if has already confirmed the Traveler element, so the inner test
            // always takes the unmarshal branch here. When neither branch matches, no setter runs
            // and choiceSelect stays as it was.
            obj.setTraveler(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler").isPresent(ctx) ? null : (com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler").unmarshal(obj.getTraveler(), ctx));
        }
        // The adapter's test_1_28 looks for frequent-traveler content. When none is found, the
        // list becomes null instead of empty.
        obj.setFrequentTravelerGroupList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_28(ctx) ? null : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_28(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFrequentTravelerGroupList(), ctx), ctx));
        objValue = obj.getReasonCode();
        obj.setReasonCode((ReasonCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ReasonCode").unmarshal(objValue, ctx));
        // FormOfPayment is optional: the registered unmarshaller's isPresent check decides between
        // reading it and storing null.
        obj.setFormOfPayment(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").isPresent(ctx) ? null : (com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").unmarshal(obj.getFormOfPayment(), ctx));
        obj.setESAC(ctx.parseElementText(null, "ESAC", null));
        objValue = obj.getServices();
        obj.setServices((Services)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Services").unmarshal(objValue, ctx));
        objValue = obj.getFCICode();
        obj.setFCICode((FCICode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode").unmarshal(objValue, ctx));
        // Same wrapper pattern as SettlementAuthority, with null stored when Endorsement is
        // absent.
        if (ctx.isAt(null, "Endorsement"))
        {
            ctx.parsePastStartTag(null, "Endorsement");
            obj.setEndorsement(Endorsement.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Endorsement.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getEndorsement(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Endorsement");
        }
        else
        {
            obj.setEndorsement((Endorsement)null);
        }
        // parseToStartTag stops on the EMDTotal start tag without consuming it, so its Total
        // attribute can be read first. EMDTotal has no null branch and must be present.
        ctx.parseToStartTag(null, "EMDTotal");
        String text = ctx.attributeText(null, "Total", null);
        text = WhitespaceConversions.trim(text);
        // Total is optional. For example, " 980 " is trimmed and stored as 980, and an absent
        // attribute stores null.
        obj.setEMDTotalTotal(text == null ? null : new BigInteger(text));
        // Moves into EMDTotal's content once its attributes have been read.
        ctx.parsePastStartTag(null, "EMDTotal");
        objValue = obj.getEMDTotalCurrencyCode();
        obj.setEMDTotalCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(objValue, ctx));
        // BaseTotal is required inside EMDTotal, and its Amount attribute uses the no-default
        // form.
        ctx.parseToStartTag(null, "BaseTotal");
        text = ctx.attributeText(null, "Amount");
        text = WhitespaceConversions.trim(text);
        obj.setEMDTotalBaseTotalAmount(text == null ? null : new BigInteger(text));
        ctx.parsePastStartTag(null, "BaseTotal");
        // FiledIn is the only optional child of BaseTotal.
        obj.setEMDTotalBaseTotalFiledIn(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").isPresent(ctx) ? null : (com.evtavan.farelogix.ws.CommonTypes.FiledIn)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").unmarshal(obj.getEMDTotalBaseTotalFiledIn(), ctx));
        // Consumes BaseTotal's end tag so the parser is positioned for the optional TaxTotal.
        ctx.parsePastCurrentEndTag(null, "BaseTotal");
        if (ctx.isAt(null, "TaxTotal"))
        {
            // The attributes are read while the parser is on the start tag, then content is read
            // into the same object after moving past it. TaxTotal, Commission and FeeGroup each
            // use this two-phase pattern.
            ctx.parseToStartTag(null, "TaxTotal");
            obj.setTaxTotal(TaxTotal.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TaxTotal.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxTotal(), ctx), ctx));
            ctx.parsePastStartTag(null, "TaxTotal");
            // The object returned by unmarshalAttr is passed back in, so the attribute values and
            // the content end up on one TaxTotal.
            obj.setTaxTotal(TaxTotal.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getTaxTotal(), ctx));
            ctx.parsePastCurrentEndTag(null, "TaxTotal");
        }
        else
        {
            obj.setTaxTotal((TaxTotal)null);
        }
        if (ctx.isAt(null, "Commission"))
        {
            // Commission follows the same attribute-then-content sequence. Its text content comes
            // from Commission's unmarshal.
            ctx.parseToStartTag(null, "Commission");
            obj.setCommission(Commission.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCommission(), ctx), ctx));
            ctx.parsePastStartTag(null, "Commission");
            obj.setCommission(Commission.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getCommission(), ctx));
            ctx.parsePastCurrentEndTag(null, "Commission");
        }
        else
        {
            obj.setCommission((Commission)null);
        }
        if (ctx.isAt(null, "FeeGroup"))
        {
            // FeeGroup is read with the same two phases, and its Amount attribute is required.
            ctx.parseToStartTag(null, "FeeGroup");
            obj.setFeeGroup(FeeGroup.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FeeGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFeeGroup(), ctx), ctx));
            ctx.parsePastStartTag(null, "FeeGroup");
            obj.setFeeGroup(FeeGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getFeeGroup(), ctx));
            ctx.parsePastCurrentEndTag(null, "FeeGroup");
        }
        else
        {
            obj.setFeeGroup((FeeGroup)null);
        }
        // FeeCalculation is optional and is the last child inside EMDTotal.
        obj.setEMDTotalFeeCalculation(ctx.parseElementText(null, "FeeCalculation", null));
        // Consumes the EMDTotal end tag, so the remaining reads are back at the EMDImage level.
        ctx.parsePastCurrentEndTag(null, "EMDTotal");
        // TicketReference is optional and sits after the EMDTotal block.
        obj.setTicketReference(ctx.parseElementText(null, "TicketReference", null));
        if (ctx.isAt(null, "TravelStats"))
        {
            ctx.parsePastStartTag(null, "TravelStats");
            obj.setTravelStats(TravelStats.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TravelStats.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelStats(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "TravelStats");
        }
        else
        {
            obj.setTravelStats((TravelStats)null);
        }
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        // Dispatches through the unmarshaller registered under this class's name and passes this,
        // so the fields of the current object are filled.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDImage").unmarshal(this, ctx);
    }

    public String JiBX_getName()
    {
        // Returns the same class name that the instance marshal and unmarshal methods use as their
        // lookup key.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDImage";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDImage";
    }

    /**
     * Must run between the caller's startTagAttributes and closeStartContent, because it only adds
     * attributes to the open EMDImage start tag. The five required attributes and Status are
     * always written. Conjunctive and the six optional strings are written only when non-null.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDImage obj, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(obj);
        MarshallingContext context = ctx;
        context.attribute(0, "MonetaryType", obj.getMonetaryType());
        context.attribute(0, "ValidatingCarrier", obj.getValidatingCarrier());
        context.attribute(0, "DocumentNumber", obj.getDocumentNumber());
        context.attribute(0, "DocName", obj.getDocName());
        context.attribute(0, "DocType", obj.getDocType());
        // Status is passed with no null check, so a Status object must be set before marshalling.
        Status.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(obj.getStatus(), ctx);
        if (obj.getConjunctive() != null)
        {
            Conjunctive value = obj.getConjunctive();
            Conjunctive.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, ctx);
        }
        if (obj.getFirst() != null)
        {
            // Reassigning keeps the chained attribute calls on one context.
            context = context.attribute(0, "First", obj.getFirst());
        }
        if (obj.getLast() != null)
        {
            context = context.attribute(0, "Last", obj.getLast());
        }
        if (obj.getSource() != null)
        {
            context = context.attribute(0, "Source", obj.getSource());
        }
        if (obj.getEMDSource() != null)
        {
            context = context.attribute(0, "EMDSource", obj.getEMDSource());
        }
        if (obj.getCountryRef() != null)
        {
            context = context.attribute(0, "CountryRef", obj.getCountryRef());
        }
        if (obj.getInternationalDomestic() != null)
        {
            context.attribute(0, "InternationalDomestic", obj.getInternationalDomestic());
        }
        ctx.popObject();
    }

    /**
     * Writes child content in the same order that unmarshal reads it. Wrapped nested classes get
     * their start and end tags here, and elements with attributes get open-tag, attributes,
     * close-start, content and end-tag steps in that sequence.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDImage obj, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(obj);
        MarshallingContext context = ctx;
        Object objValue;
        objValue = obj.getEMDIdentification();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDIdentification").marshal(objValue, ctx);
        if (obj.getSettlementAuthority() != null)
        {
            SettlementAuthority value = obj.getSettlementAuthority();
            ctx.startTag(0, "SettlementAuthority");
            SettlementAuthority.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
            ctx.endTag(0, "SettlementAuthority");
        }
        // The GroupName branch is written whenever it was selected, whatever value it holds.
        if (obj.ifGroupName())
        {
            context = context.element(0, "GroupName", obj.getGroupName());
        }
        // Traveler needs both the selection and a non-null value. With neither branch selected,
        // nothing is written for the choice.
        if (obj.ifTraveler() && obj.getTraveler() != null)
        {
            com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler value = obj.getTraveler();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler").marshal(value, ctx);
        }
        List listValue;
        listValue = obj.getFrequentTravelerGroupList();
        // A null list is skipped. An empty list is still handed to the adapter's 1_30 helper.
        if (listValue != null)
        {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_30(listValue, ctx);
        }
        objValue = obj.getReasonCode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ReasonCode").marshal(objValue, ctx);
        if (obj.getFormOfPayment() != null)
        {
            com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment value = obj.getFormOfPayment();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").marshal(value, ctx);
        }
        if (obj.getESAC() != null)
        {
            context = context.element(0, "ESAC", obj.getESAC());
        }
        objValue = obj.getServices();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Services").marshal(objValue, ctx);
        objValue = obj.getFCICode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode").marshal(objValue, ctx);
        if (obj.getEndorsement() != null)
        {
            Endorsement value = obj.getEndorsement();
            ctx.startTag(0, "Endorsement");
            Endorsement.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
            ctx.endTag(0, "Endorsement");
        }
        // Opens the EMDTotal start tag in a form that accepts attributes. stoEndTag is the same
        // context, so the later endTag calls close tags on the shared output.
        MarshallingContext stoEndTag = ctx.startTagAttributes(0, "EMDTotal");
        if (obj.getEMDTotalTotal() != null)
        {
            stoEndTag = stoEndTag.attribute(0, "Total", obj.getEMDTotalTotal().toString());
        }
        // Finishes the EMDTotal start tag. After this point, attributes can no longer be added to
        // it.
        stoEndTag = stoEndTag.closeStartContent();
        objValue = obj.getEMDTotalCurrencyCode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(objValue, ctx);
        stoEndTag = ctx.startTagAttributes(0, "BaseTotal");
        // Amount is written with no null check, so the base total amount must be set.
        stoEndTag = stoEndTag.attribute(0, "Amount", obj.getEMDTotalBaseTotalAmount().toString());
        stoEndTag = stoEndTag.closeStartContent();
        if (obj.getEMDTotalBaseTotalFiledIn() != null)
        {
            com.evtavan.farelogix.ws.CommonTypes.FiledIn value = obj.getEMDTotalBaseTotalFiledIn();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").marshal(value, ctx);
        }
        // Closes BaseTotal before the optional TaxTotal, matching the read order.
        stoEndTag.endTag(0, "BaseTotal");
        if (obj.getTaxTotal() != null)
        {
            TaxTotal value = obj.getTaxTotal();
            // Attributes must be added before closeStartContent ends the start tag, and then the
            // content follows. Swapping these two calls would put the attributes after the tag was
            // closed.
            ctx.startTagAttributes(0, "TaxTotal");
            TaxTotal.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            TaxTotal.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
            ctx.endTag(0, "TaxTotal");
        }
        if (obj.getCommission() != null)
        {
            Commission value = obj.getCommission();
            // Commission uses the same open, attributes, close-start, content and end-tag
            // sequence. Its content is the element text.
            ctx.startTagAttributes(0, "Commission");
            Commission.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            Commission.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
            ctx.endTag(0, "Commission");
        }
        if (obj.getFeeGroup() != null)
        {
            FeeGroup value = obj.getFeeGroup();
            // FeeGroup follows the same sequence. Its Amount attribute must be non-null.
            ctx.startTagAttributes(0, "FeeGroup");
            FeeGroup.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            FeeGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
            ctx.endTag(0, "FeeGroup");
        }
        if (obj.getEMDTotalFeeCalculation() != null)
        {
            // FeeCalculation is written before EMDTotal closes, so it stays inside EMDTotal.
            stoEndTag.element(0, "FeeCalculation", obj.getEMDTotalFeeCalculation());
        }
        // Closes EMDTotal. The remaining elements are siblings at the EMDImage level.
        stoEndTag.endTag(0, "EMDTotal");
        if (obj.getTicketReference() != null)
        {
            // TicketReference is written only when set, after EMDTotal.
            context.element(0, "TicketReference", obj.getTicketReference());
        }
        if (obj.getTravelStats() != null)
        {
            TravelStats value = obj.getTravelStats();
            ctx.startTag(0, "TravelStats");
            TravelStats.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
            ctx.endTag(0, "TravelStats");
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        // Dispatches through the marshaller registered under this class's name. The registered
        // marshaller writes the EMDImage element's tags and calls the static attribute and content
        // methods.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDImage").marshal(this, ctx);
    }

    
}
