/*
 * Models a request that creates or ends a booking record as a tree of plain objects, with XStream
 * annotations setting the XML shape. Field aliases give element names. @XStreamAsAttribute turns a
 * field into an attribute of its parent. @XStreamImplicit writes each list item as a repeated
 * sibling element with no wrapping element. The root holds the end-of-transaction action, a record
 * locator, the traveler, phone and flight elements, the payment, e-mail, loyalty and
 * travel-document elements, and pricing data. Enums and flags pass through converters that write
 * them as short codes. Each APIS entry uses private state to refuse more than one kind of
 * document.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamAliasEnumToStringConverter;
import com.evtavan.xtrip.common.xml.xstream.converters.XStreamLocalDateConverter;
import com.evtavan.xtrip.server.gds.farelogix.model.common.EmailAddressType;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Flight;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FlightPriceClass;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Gender;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PhoneType;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PricingInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerName;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.annotations.XStreamOmitField;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * XStream skips null fields, so a null single child is left out of the output, and an empty
 * implicit list writes no elements at all. XStream writes fields in their declaration order, so
 * moving a field here moves its element in the request.
 */
public class PNRCreateRQ extends BaseFlxRequest{

    /**
     * Holds the action code and the warning flag, both written as attributes of one EndTransaction
     * element. If it is left null, the element is absent.
     */
    @XStreamAlias("EndTransaction")
    private EndTransaction endTransaction;

    @XStreamAlias("RecordLocator")
    private String recordLocator;

    @XStreamAlias("CompletePNRElements")
    private CompletePNRElements completePNRElements;

    @XStreamAlias("OtherPNRElements")
    private OtherPNRElements otherPNRElements;

    /**
     * Each PricingInfo is written as its own PricingInfo element directly under the root, not
     * inside a wrapper list element.
     */
    @XStreamImplicit(itemFieldName="PricingInfo")
    private List<PricingInfo> pricingInfoList;

    public EndTransaction getEndTransaction() {
        return endTransaction;
    }

    public void setEndTransaction(EndTransaction endTransaction) {
        this.endTransaction = endTransaction;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public CompletePNRElements getCompletePNRElements() {
        return completePNRElements;
    }

    public void setCompletePNRElements(CompletePNRElements completePNRElements) {
        this.completePNRElements = completePNRElements;
    }

    public OtherPNRElements getOtherPNRElements() {
        return otherPNRElements;
    }

    public void setOtherPNRElements(OtherPNRElements otherPNRElements) {
        this.otherPNRElements = otherPNRElements;
    }

    /**
     * Creates the list on the first call and returns that same live instance afterwards, so
     * callers add items to the returned list; there is no setter. When a request read from XML had
     * no PricingInfo elements, the field is still null, and this getter replaces it with an empty
     * list instead of returning null.
     */
    public List<PricingInfo> getPricingInfoList() {
        if (pricingInfoList==null)
            pricingInfoList = new ArrayList<>();
        return pricingInfoList;
    }

    /**
     * Both fields are written as attributes of the EndTransaction element rather than as child
     * elements.
     */
    public static class EndTransaction {

        @XStreamAsAttribute
        @XStreamAlias("TransactionType")
        TransactionType TransactionType;

        /**
         * The converter arguments build a BooleanConverter that writes true as Y and false as N,
         * and with case sensitivity off it also reads y or n. Because the field is a primitive it
         * is never null, so the attribute always appears, as N unless it was set to true.
         */
        @XStreamAsAttribute
        @XStreamAlias("IgnoreWarnings")
        @XStreamConverter(value=BooleanConverter.class, booleans={false}, strings={"Y", "N"})
        private boolean ignoreWarnings;

        public TransactionType getTransactionType() {
            return TransactionType;
        }

        public void setTransactionType(TransactionType transactionType) {
            TransactionType = transactionType;
        }

        public boolean isIgnoreWarnings() {
            return ignoreWarnings;
        }

        public void setIgnoreWarnings(boolean ignoreWarnings) {
            this.ignoreWarnings = ignoreWarnings;
        }
    }

    @XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
    public enum TransactionType{
        @XStreamAlias("ET")
        END_TRANSACTION,
        @XStreamAlias("ER")
        END_TRANSACTION_RETRIEVE_PNR,
        @XStreamAlias("IG")
        IGNORE_TRANSACTION,
        @XStreamAlias("IR")
        IGNORE_TRANSACTION_RETRIEVE_PNR,
        @XStreamAlias("RD")
        REDISPLAY,
        @XStreamAlias("QT")
        END_TRANSACTION_QUEUE,
        @XStreamAlias("QR")
        END_TRANSACTION_QUEUE_RETRIEVE_PNR,
        @XStreamAlias("EK")
        CONFIRM_CHANGES_END_TRANSACTION,
    }

    /**
     * Traveler and Telephone items are written as repeated siblings directly in this element,
     * while the single Itinerary child wraps its own repeated Flight elements.
     */
    public static class CompletePNRElements{

        @XStreamImplicit(itemFieldName="Traveler")
        private List<Traveler> travelers;

        @XStreamImplicit(itemFieldName="Telephone")
        private List<Telephone> telephones;

        @XStreamAlias("Itinerary")
        private Itinerary itinerary;

        public Itinerary getItinerary() {
            return itinerary;
        }

        public void setItinerary(Itinerary itinerary) {
            this.itinerary = itinerary;
        }

        /**
         * Lazily creates the list and then keeps returning the same instance. Travelers are added
         * to the returned list because there is no setter.
         */
        public List<Traveler> getTravelers() {
            if (travelers == null)
                travelers = new ArrayList<>();
            return travelers;
        }

        /**
         * Follows the same lazy pattern as getTravelers; an empty list produces no Telephone
         * elements.
         */
        public List<Telephone> getTelephones() {
            if (telephones == null)
                telephones = new ArrayList<>();
            return telephones;
        }
    }

    /**
     * Type and AssociationID are written as attributes, while the name and the optional Infant are
     * child elements.
     */
    public static class Traveler{
        @XStreamAsAttribute
        @XStreamAlias("Type")
        private String type;

        @XStreamAsAttribute
        @XStreamAlias("AssociationID")
        private String associationID;

        @XStreamAlias("TravelerName")
        private TravelerName travelerName;

        /**
         * When null, no Infant element is written inside this Traveler.
         */
        @XStreamAlias("Infant")
        private Infant infant;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAssociationID() {
            return associationID;
        }

        public void setAssociationID(String associationID) {
            this.associationID = associationID;
        }

        public TravelerName getTravelerName() {
            return travelerName;
        }

        public void setTravelerName(TravelerName travelerName) {
            this.travelerName = travelerName;
        }

        public Infant getInfant() {
            return infant;
        }

        public void setInfant(Infant infant) {
            this.infant = infant;
        }
    }

    /**
     * Also implements TravelerInfo: the overridden accessors cover surname, given name, date of
     * birth and gender, while type, title and AssociationID belong to this class alone.
     */
    public static class Infant implements TravelerInfo {
        @XStreamAsAttribute
        @XStreamAlias("AssociationID")
        private String associationID;

        @XStreamAsAttribute
        @XStreamAlias("Type")
        private String type;

        @XStreamAlias("Surname")
        private String surname;

        @XStreamAlias("GivenName")
        private String givenName;

        @XStreamAlias("Title")
        private String title;

        /**
         * The converter receives the pattern yyyy-MM-dd: a four-digit year, a two-digit month and
         * a two-digit day joined by hyphens.
         */
        @XStreamAlias("DateOfBirth")
        @XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
        private LocalDate dateOfBirth;

        @XStreamAlias("Gender")
        private Gender gender;

        public String getAssociationID() {
            return associationID;
        }

        public void setAssociationID(String associationID) {
            this.associationID = associationID;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String getSurname() {
            return surname;
        }

        @Override
        public void setSurname(String surname) {
            this.surname = surname;
        }

        @Override
        public String getGivenName() {
            return givenName;
        }

        @Override
        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public LocalDate getDateOfBirth() {
            return dateOfBirth;
        }

        @Override
        public void setDateOfBirth(LocalDate dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        @Override
        public Gender getGender() {
            return gender;
        }

        @Override
        public void setGender(Gender gender) {
            this.gender = gender;
        }
    }

    /**
     * Type and OperationalContact are attributes. The TravelerIDRef values are written as repeated
     * child elements, followed by the number parts and the remark as single elements.
     */
    public static class Telephone{
        @XStreamAsAttribute
        @XStreamAlias("Type")
        private PhoneType type;

        /**
         * Unlike the primitive flag in EndTransaction, this wrapper may be null, and then the
         * attribute is omitted. When set, it is written as Y or N.
         */
        @XStreamAsAttribute
        @XStreamAlias("OperationalContact")
        @XStreamConverter(value=BooleanConverter.class, booleans={false}, strings={"Y", "N"})
        private Boolean operationalContact;

        /**
         * Each string becomes one TravelerIDRef element holding that text; an empty list writes
         * none.
         */
        @XStreamImplicit(itemFieldName="TravelerIDRef")
        private List<String> travelerIDRefs;

        @XStreamAlias("TelephoneNumber")
        private String telephoneNumber;

        @XStreamAlias("CountryCode")
        private String countryCode;

        @XStreamAlias("CityCode")
        private String cityCode;

        @XStreamAlias("StateCode")
        private String stateCode;

        @XStreamAlias("Remark")
        private String remark;

        public PhoneType getType() {
            return type;
        }

        public void setType(PhoneType type) {
            this.type = type;
        }

        public Boolean getOperationalContact() {
            return operationalContact;
        }

        public void setOperationalContact(Boolean operationalContact) {
            this.operationalContact = operationalContact;
        }

        /**
         * Created on first use, so references are added to the returned list rather than set.
         */
        public List<String> getTravelerIDRefs() {
            if (travelerIDRefs == null)
                travelerIDRefs = new ArrayList<>();
            return travelerIDRefs;
        }

        public String getTelephoneNumber() {
            return telephoneNumber;
        }

        public void setTelephoneNumber(String telephoneNumber) {
            this.telephoneNumber = telephoneNumber;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Wraps the flights so they appear as repeated Flight elements inside a single Itinerary
     * element.
     */
    public static class Itinerary {

        /**
         * The items are FlightRQ, so each serialized flight carries the request-only fields on top
         * of those inherited from Flight, while the element name stays Flight.
         */
        @XStreamImplicit(itemFieldName="Flight")
        private List<FlightRQ> flights;

        public List<FlightRQ> getFlights() {
            if (flights == null)
                flights = new ArrayList<>();
            return flights;
        }
    }

    /**
     * Adds AssociationID as an attribute, and FareRefKey and PriceClass as child elements, to
     * whatever the Flight base class already maps.
     */
    public static class FlightRQ extends Flight{

        @XStreamAsAttribute
        @XStreamAlias("AssociationID")
        private String associationID;

        @XStreamAlias("FareRefKey")
        private String fareRefKey;

        @XStreamAlias("PriceClass")
        private FlightPriceClass priceClass;

        public String getAssociationID() {
            return associationID;
        }

        public void setAssociationID(String associationID) {
            this.associationID = associationID;
        }

        public String getFareRefKey() {
            return fareRefKey;
        }

        public void setFareRefKey(String fareRefKey) {
            this.fareRefKey = fareRefKey;
        }

        public FlightPriceClass getPriceClass() {
            return priceClass;
        }

        public void setPriceClass(FlightPriceClass priceClass) {
            this.priceClass = priceClass;
        }
    }

    /**
     * Each list writes its items as repeated siblings named by itemFieldName.
     * BillingAndDeliveryData is a single wrapper element around the forms of payment.
     */
    public static class OtherPNRElements{

        @XStreamAlias("BillingAndDeliveryData")
        private BillingAndDeliveryData billingAndDeliveryData;

        @XStreamImplicit(itemFieldName="EmailAddress")
        private List<EmailAddress> emailAddresses;

        @XStreamImplicit(itemFieldName="FrequentTravelerGroup")
        private List<FrequentTravelerGroup> frequentTravelerGroups;

        @XStreamImplicit(itemFieldName="SpecialServiceRequest")
        private List<SpecialServiceRequest> specialServiceRequests;

        /**
         * The Java name is apisList, but each item is written as an APIS element.
         */
        @XStreamImplicit(itemFieldName="APIS")
        private List<Apis> apisList;

        public BillingAndDeliveryData getBillingAndDeliveryData() {
            return billingAndDeliveryData;
        }

        public void setBillingAndDeliveryData(BillingAndDeliveryData billingAndDeliveryData) {
            this.billingAndDeliveryData = billingAndDeliveryData;
        }

        /**
         * This getter and the three below follow one pattern: create the list on the first call,
         * then return the same instance, so items are added through it.
         */
        public List<EmailAddress> getEmailAddresses() {
            if (emailAddresses == null)
                emailAddresses = new ArrayList<>();
            return emailAddresses;
        }

        public List<FrequentTravelerGroup> getFrequentTravelerGroups() {
            if (frequentTravelerGroups==null)
                frequentTravelerGroups = new ArrayList<>();
            return frequentTravelerGroups;
        }

        public List<SpecialServiceRequest> getSpecialServiceRequests() {
            if (specialServiceRequests==null)
                specialServiceRequests = new ArrayList<>();
            return specialServiceRequests;
        }

        public List<Apis> getApisList() {
            if (apisList==null)
                apisList = new ArrayList<>();
            return apisList;
        }
    }

    /**
     * Uses the same attribute and TravelerIDRef layout as Telephone, with a single Email element
     * holding the address text.
     */
    public static class EmailAddress {
        @XStreamAsAttribute
        @XStreamAlias("Type")
        private EmailAddressType type;

        /**
         * A null value leaves the attribute out; true and false become Y and N.
         */
        @XStreamAsAttribute
        @XStreamAlias("OperationalContact")
        @XStreamConverter(value=BooleanConverter.class, booleans={false}, strings={"Y", "N"})
        private Boolean operationalContact;

        @XStreamImplicit(itemFieldName="TravelerIDRef")
        private List<String> travelerIDRefs;

        @XStreamAlias("Email")
        private String email;

        public EmailAddressType getType() {
            return type;
        }

        public void setType(EmailAddressType type) {
            this.type = type;
        }

        public Boolean getOperationalContact() {
            return operationalContact;
        }

        public void setOperationalContact(Boolean operationalContact) {
            this.operationalContact = operationalContact;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public List<String> getTravelerIDRefs() {
            if (travelerIDRefs==null)
                travelerIDRefs = new ArrayList<>();
            return travelerIDRefs;
        }
    }

    /**
     * Only wraps the repeated FormOfPayment elements inside one BillingAndDeliveryData element.
     */
    public static class BillingAndDeliveryData{
        @XStreamImplicit(itemFieldName="FormOfPayment")
        private List<FormOfPayment> formsOfPayment;

        public List<FormOfPayment> getFormsOfPayment() {
            if (formsOfPayment == null)
                formsOfPayment = new ArrayList<>();
            return formsOfPayment;
        }
    }

    /**
     * The three reference lists each write repeated elements holding plain string identifiers, and
     * the CreditCard child carries the card data.
     */
    public static class FormOfPayment{

        @XStreamImplicit(itemFieldName="TravelerIDRef")
        private List<String> travelerIDRefs;

        @XStreamImplicit(itemFieldName="SegmentIDRef")
        private List<String> segmentIDRefs;

        @XStreamImplicit(itemFieldName="ServiceIDRef")
        private List<String> serviceIDRefs;

        @XStreamAlias("CreditCard")
        private CreditCard creditCard;

        public CreditCard getCreditCard() {
            return creditCard;
        }

        public void setCreditCard(CreditCard creditCard) {
            this.creditCard = creditCard;
        }

        public List<String> getTravelerIDRefs() {
            if (travelerIDRefs == null)
                travelerIDRefs = new ArrayList<>();
            return travelerIDRefs;
        }

        public List<String> getSegmentIDRefs() {
            if (segmentIDRefs == null)
                segmentIDRefs = new ArrayList<>();
            return segmentIDRefs;
        }

        public List<String> getServiceIDRefs() {
            if (serviceIDRefs == null)
                serviceIDRefs = new ArrayList<>();
            return serviceIDRefs;
        }
    }

    /**
     * Each field is written as a child element under its CC-prefixed or cardholder name. The code,
     * the number and the names are plain strings that this class stores exactly as given.
     */
    public static class CreditCard{

        @XStreamAlias("CCCode")
        private String code;

        @XStreamAlias("CCNumber")
        private String number;

        @XStreamAlias("CardholderFirstName")
        private String cardholderFirstName;

        @XStreamAlias("CardholderLastName")
        private String cardholderLastName;

        /**
         * Serialized as a CCExpiration element with Month and Year children.
         */
        @XStreamAlias("CCExpiration")
        private CCExpiration expiration;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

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

        public CCExpiration getExpiration() {
            return expiration;
        }

        public void setExpiration(CCExpiration expiration) {
            this.expiration = expiration;
        }
    }

    /**
     * Integer wrappers let either part stay unset, and then its element is omitted. Values are
     * written exactly as stored, with no range check in this class.
     */
    public static class CCExpiration{
        @XStreamAlias("Month")
        private Integer month;

        @XStreamAlias("Year")
        private Integer year;

        public Integer getMonth() {
            return month;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }

        public Integer getYear() {
            return year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }
    }

    public static class SpecialServiceRequest{
    }

    /**
     * Unlike the other groups, this holds a single TravelerIDRef rather than a list, so every
     * reference needs its own FrequentTravelerGroup item in the parent list.
     */
    public static class FrequentTravelerGroup{

        @XStreamAlias("TravelerIDRef")
        private String travelerIDRef;

        @XStreamAlias("FFCompanyCode")
        private String ffCompanyCode;

        @XStreamAlias("FFNumber")
        private String ffNumber;

        public String getTravelerIDRef() {
            return travelerIDRef;
        }

        public void setTravelerIDRef(String travelerIDRef) {
            this.travelerIDRef = travelerIDRef;
        }

        public String getFfCompanyCode() {
            return ffCompanyCode;
        }

        public void setFfCompanyCode(String ffCompanyCode) {
            this.ffCompanyCode = ffCompanyCode;
        }

        public String getFfNumber() {
            return ffNumber;
        }

        public void setFfNumber(String ffNumber) {
            this.ffNumber = ffNumber;
        }
    }

    /**
     * The traveler reference is a single element while segment references repeat. Among the three
     * document children, the setters allow only one kind to be filled on a given entry.
     */
    public static class Apis{

        @XStreamAlias("TravelerIDRef")
        private String travelerIDRef;

        @XStreamImplicit(itemFieldName="SegmentIDRef")
        private List<String> segmentIDRefs;

        @XStreamAlias("PictureID")
        private PictureID pictureID;

        @XStreamAlias("VISA")
        private Visa visa;

        @XStreamAlias("StayingAt")
        private StayingAt stayingAt;

        /**
         * Records which document child has been set. The constants are only compared with each
         * other and are never written out.
         */
        enum Mode {PictureID, VISA, StayingAt};

        @XStreamOmitField
        private Mode mode=null;

        // one APIS element may carry only one kind of data
        private void setMode(Mode value){
            // The first call fixes the mode, and repeating the same mode is allowed, so calling
            // setVisa twice just replaces the visa. For example, setPictureID followed by setVisa
            // throws on the second call, because VISA differs from the stored PictureID.
            if (mode==null){
                mode = value;
            } else {
                if (mode != value){
                    throw new RuntimeException("other Mode");
                }
            }
        }

        public PictureID getPictureID() {
            return pictureID;
        }

        public void setPictureID(PictureID pictureID) {
            this.pictureID = pictureID;
            // This runs even when the argument is null, so passing null still locks the entry to
            // PictureID.
            setMode(Mode.PictureID);
        }

        public Visa getVisa() {
            return visa;
        }

        public void setVisa(Visa visa) {
            this.visa = visa;
            // The visa is stored first and the mode is checked second, so when the check throws,
            // the visa field has already been assigned.
            setMode(Mode.VISA);
        }

        public StayingAt getStayingAt() {
            return stayingAt;
        }

        public void setStayingAt(StayingAt stayingAt) {
            this.stayingAt = stayingAt;
            // Locks the entry to StayingAt; after this, only setStayingAt may be called again
            // among the three document setters.
            setMode(Mode.StayingAt);
        }

        public String getTravelerIDRef() {
            return travelerIDRef;
        }

        public void setTravelerIDRef(String travelerIDRef) {
            this.travelerIDRef = travelerIDRef;
        }

        public List<String> getSegmentIDRefs() {
            if (segmentIDRefs==null)
                segmentIDRefs = new ArrayList<>();
            return segmentIDRefs;
        }
    }

    /**
     * Holds identity and document fields as child elements, and both date fields use the
     * yyyy-MM-dd pattern through the date converter.
     */
    public static class PictureID{
        @XStreamAlias("Surname")
        private String surname;

        @XStreamAlias("GivenName")
        private String givenName;

        @XStreamAlias("DateOfBirth")
        @XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
        private LocalDate dateOfBirth;

        @XStreamAlias("Gender")
        private Gender gender;

        /**
         * Written through DocType's converter as the code on the matching constant's alias.
         */
        @XStreamAlias("DocType")
        private DocType docType;

        @XStreamAlias("DocNumber")
        private String docNumber;

        @XStreamAlias("DocExpirationDate")
        @XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
        private LocalDate docExpirationDate;

        @XStreamAlias("NationalityCountry")
        private String nationalityCountry;

        @XStreamAlias("IssueCountry")
        private String issueCountry;

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getGivenName() {
            return givenName;
        }

        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        public LocalDate getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(LocalDate dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public Gender getGender() {
            return gender;
        }

        public void setGender(Gender gender) {
            this.gender = gender;
        }

        public DocType getDocType() {
            return docType;
        }

        public void setDocType(DocType docType) {
            this.docType = docType;
        }

        public String getDocNumber() {
            return docNumber;
        }

        public void setDocNumber(String docNumber) {
            this.docNumber = docNumber;
        }

        public LocalDate getDocExpirationDate() {
            return docExpirationDate;
        }

        public void setDocExpirationDate(LocalDate docExpirationDate) {
            this.docExpirationDate = docExpirationDate;
        }

        public String getNationalityCountry() {
            return nationalityCountry;
        }

        public void setNationalityCountry(String nationalityCountry) {
            this.nationalityCountry = nationalityCountry;
        }

        public String getIssueCountry() {
            return issueCountry;
        }

        public void setIssueCountry(String issueCountry) {
            this.issueCountry = issueCountry;
        }
    }

    /**
     * Registered with the same priority 1 converter. Every code is one letter except
     * SECURE_FLIGHT_DATA, whose alias has two.
     */
    @XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
    public enum DocType {
        @XStreamAlias("A")
        ALIEN_RESIDENT_CARD,
        @XStreamAlias("C")
        PERMANENT_RESIDENT_CARD,
        @XStreamAlias("P")
        PASSPORT,
        @XStreamAlias("T")
        TRAVEL_DOCUMENT,
        @XStreamAlias("F")
        FACILITATION_DOCUMENT,
        @XStreamAlias("M")
        MILITARY,
        @XStreamAlias("N")
        NATURALIZATION_CERTIFICATE,
        @XStreamAlias("V")
        BORDER_CROSSING_CARD,
        @XStreamAlias("DB")
        SECURE_FLIGHT_DATA
    }

    /**
     * Uses the same document-number layout as PictureID, but it is typed by VisaDocType and adds
     * place, issue date and country details.
     */
    public static class Visa {
        @XStreamAlias("DocType")
        private VisaDocType docType;

        @XStreamAlias("DocNumber")
        private String docNumber;

        @XStreamAlias("PlaceOfBirth")
        private String placeOfBirth;

        @XStreamAlias("PlaceOfIssue")
        private String placeOfIssue;

        @XStreamAlias("IssueDate")
        @XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
        private LocalDate issueDate;

        @XStreamAlias("IssuedForCountry")
        private String issuedForCountry;

        /**
         * Being a primitive, this flag means the InfantOnLap element is always written, and it is
         * N unless it was set to true.
         */
        @XStreamAlias("InfantOnLap")
        @XStreamConverter(value=BooleanConverter.class, booleans={false}, strings={"Y", "N"})
        private boolean infantOnLap;

        public VisaDocType getDocType() {
            return docType;
        }

        public void setDocType(VisaDocType docType) {
            this.docType = docType;
        }

        public String getDocNumber() {
            return docNumber;
        }

        public void setDocNumber(String docNumber) {
            this.docNumber = docNumber;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public void setPlaceOfBirth(String placeOfBirth) {
            this.placeOfBirth = placeOfBirth;
        }

        public String getPlaceOfIssue() {
            return placeOfIssue;
        }

        public void setPlaceOfIssue(String placeOfIssue) {
            this.placeOfIssue = placeOfIssue;
        }

        public LocalDate getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(LocalDate issueDate) {
            this.issueDate = issueDate;
        }

        public String getIssuedForCountry() {
            return issuedForCountry;
        }

        public void setIssuedForCountry(String issuedForCountry) {
            this.issuedForCountry = issuedForCountry;
        }

        public boolean isInfantOnLap() {
            return infantOnLap;
        }

        public void setInfantOnLap(boolean infantOnLap) {
            this.infantOnLap = infantOnLap;
        }
    }

    /**
     * This code set is separate from DocType, and both use V, so which element holds the code
     * decides what V means.
     */
    @XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
    public enum VisaDocType {
        @XStreamAlias("V")
        VISA,
        @XStreamAlias("K")
        KNOWN_TRAVELER,
        @XStreamAlias("R")
        REDRESS_NUMBER
    }

    /**
     * AddressType is the only attribute. The address parts are child elements, and InfantOnLap, as
     * in Visa, is always written.
     */
    public static class StayingAt {

        @XStreamAsAttribute
        @XStreamAlias("AddressType")
        private AddressType addressType;

        @XStreamAlias("Address")
        private String address;

        @XStreamAlias("City")
        private String city;

        @XStreamAlias("StateCode")
        private String stateCode;

        @XStreamAlias("CountryCode")
        private String countryCode;

        @XStreamAlias("PostalCode")
        private String postalCode;

        /**
         * Primitive flag with the Y and N converter, so a StayingAt element always contains
         * InfantOnLap, as N by default.
         */
        @XStreamAlias("InfantOnLap")
        @XStreamConverter(value=BooleanConverter.class, booleans={false}, strings={"Y", "N"})
        private boolean infantOnLap;

        public AddressType getAddressType() {
            return addressType;
        }

        public void setAddressType(AddressType addressType) {
            this.addressType = addressType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public boolean isInfantOnLap() {
            return infantOnLap;
        }

        public void setInfantOnLap(boolean infantOnLap) {
            this.infantOnLap = infantOnLap;
        }
    }

    /**
     * The codes R and D are written as the AddressType attribute of a StayingAt element.
     */
    @XStreamConverter(value = XStreamAliasEnumToStringConverter.class, priority = 1)
    public enum AddressType{
        @XStreamAlias("R")
        RESIDENCE_ADDRESS,
        @XStreamAlias("D")
        DESTINATION_ADDRESS
    }

}
