/*
 * Holds a flat set of values for one product entry (productUid, productType, status) together with
 * payment values (fopType, paymentType, amount, payer), as an EntityIndex entry typed on
 * BookingFile rather than on the product. Every value is a plain field with a getter and setter,
 * and the nested Property enum names each one. Several facts are kept in more than one form, such
 * as issueDate and issueDateTime, blankOwner and its code strings, or gds and gdsNames. Nothing
 * here keeps those forms in step, so callers filling the index must set each one.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommonProductFopIndex extends EntityIndex<BookingFile> {

    /**
     * Changing this value makes Java serialization reject instances written under the old one.
     */
    private static final long serialVersionUID = -1557626270123790566L;

    /**
     * Has one constant per field, 48 in all, named and ordered exactly as the fields below; keep
     * them matched when fields change.
     */
    public enum Property {
        productUid, bookingNumber, productType, client, blankOwnerCode, blankOwnerAirlineNumber, blankOwner, supplier, agency, subagency, salesPoint, agent, issueDate, issueDateTime, unholdDate, unholdDateTime, status, systemNumberPrefix, routeLine, contractType, fopType, paymentType, amount, cardVendor, cardNumber, cardSecurityCode, passengerStatus, relatedTicketNumber, fopAgent, fopDate, payer, refuse, gds, displayedGdsName, currency, mcoFeesSum, mcoFeesNumbers, branch, holding, hasComments, firstTravelDate, lastTravelDate, ticketType, fopUid, serviceLocationType, gdsNames, systemNumbers, travellersNames
    }
    /**
     * productUid, fopUid and the index uid passed to the constructor are three separate values,
     * and none is derived from another here.
     */
    private String productUid;
    private String bookingNumber;
    private ProductType productType;
    private EntityReference<Organization> client;
    /**
     * blankOwnerCode and blankOwnerAirlineNumber are strings kept beside the blankOwner reference,
     * and nothing keeps the three in agreement.
     */
    private String blankOwnerCode;
    private String blankOwnerAirlineNumber;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    /**
     * issueDate and issueDateTime, and unholdDate and unholdDateTime, form separate Date pairs.
     * Setting one member of a pair leaves the other as it was.
     */
    private Date issueDate;
    private Date issueDateTime;
    private Date unholdDate;
    private Date unholdDateTime;
    /**
     * Null until set, since no default status is assigned.
     */
    private ProductStatus status;
    /**
     * A single prefix string, independent of the systemNumbers list.
     */
    private String systemNumberPrefix;
    private String routeLine;
    /**
     * contractType, fopType and paymentType are separate enums, with no check between them.
     */
    private ContractType contractType;
    private FopType fopType;
    private PaymentType paymentType;
    /**
     * Null until set. The only currency attached is the separate currency string.
     */
    private BigDecimal amount;
    private CardVendor cardVendor;
    private String cardNumber;
    private String cardSecurityCode;
    private PassengerStatus passengerStatus;
    private String relatedTicketNumber;
    private EntityReference<Person> fopAgent;
    private Date fopDate;
    private EntityReference<Organization> payer;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean refuse;
    /**
     * gds, displayedGdsName and the gdsNames list are independent, so the displayed value can
     * differ from gds.
     */
    private GdsName gds;
    private GdsName displayedGdsName;
    private String currency;
    /**
     * mcoFeesSum is a BigDecimal, while mcoFeesNumbers is one String rather than a list like
     * systemNumbers.
     */
    private BigDecimal mcoFeesSum;
    private String mcoFeesNumbers;
    private EntityReference<Branch> branch;
    private EntityReference<Holding> holding;
    /**
     * Defaults to false when never set.
     */
    private boolean hasComments;
    /**
     * A travel date range with no check that the first date is not after the last.
     */
    private Date firstTravelDate;
    private Date lastTravelDate;
    private TicketType ticketType;
    private String fopUid;
    private ServiceLocationType serviceLocationType;
    /**
     * The three lists start empty, so their getters return non-null lists until a setter is passed
     * null.
     */
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<String> systemNumbers = new ArrayList<>();
    private List<String> travellersNames = new ArrayList<>();

    /**
     * Leaves every field at its declared default.
     */
    public CommonProductFopIndex() {
    }

    /**
     * Hands uid to EntityIndex, while the other fields stay at their defaults.
     */
    public CommonProductFopIndex(String uid) {
        super(uid);
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType value) {
        productType = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public String getBlankOwnerCode() {
        return blankOwnerCode;
    }

    public void setBlankOwnerCode(String value) {
        blankOwnerCode = value;
    }

    public String getBlankOwnerAirlineNumber() {
        return blankOwnerAirlineNumber;
    }

    public void setBlankOwnerAirlineNumber(String value) {
        blankOwnerAirlineNumber = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    /**
     * Returns the stored Date object, not a copy. Date is mutable, so edits to it change this
     * index.
     */
    public Date getIssueDateTime() {
        return issueDateTime;
    }

    /**
     * Keeps the caller's Date object as is, sharing it with the caller.
     */
    public void setIssueDateTime(Date value) {
        issueDateTime = value;
    }

    public Date getUnholdDate() {
        return unholdDate;
    }

    public void setUnholdDate(Date value) {
        unholdDate = value;
    }

    public Date getUnholdDateTime() {
        return unholdDateTime;
    }

    public void setUnholdDateTime(Date value) {
        unholdDateTime = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public String getSystemNumberPrefix() {
        return systemNumberPrefix;
    }

    public void setSystemNumberPrefix(String value) {
        systemNumberPrefix = value;
    }

    public String getRouteLine() {
        return routeLine;
    }

    public void setRouteLine(String value) {
        routeLine = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public FopType getFopType() {
        return fopType;
    }

    public void setFopType(FopType value) {
        fopType = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Makes no sign or scale check, so any BigDecimal, including a negative value or null, is
     * stored.
     */
    public void setAmount(BigDecimal value) {
        amount = value;
    }

    public CardVendor getCardVendor() {
        return cardVendor;
    }

    public void setCardVendor(CardVendor value) {
        cardVendor = value;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        cardNumber = value;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String value) {
        cardSecurityCode = value;
    }

    public PassengerStatus getPassengerStatus() {
        return passengerStatus;
    }

    public void setPassengerStatus(PassengerStatus value) {
        passengerStatus = value;
    }

    public String getRelatedTicketNumber() {
        return relatedTicketNumber;
    }

    public void setRelatedTicketNumber(String value) {
        relatedTicketNumber = value;
    }

    public EntityReference<Person> getFopAgent() {
        return fopAgent;
    }

    public void setFopAgent(EntityReference<Person> value) {
        fopAgent = value;
    }

    public Date getFopDate() {
        return fopDate;
    }

    public void setFopDate(Date value) {
        fopDate = value;
    }

    public EntityReference<Organization> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<Organization> value) {
        payer = value;
    }

    public boolean isRefuse() {
        return refuse;
    }

    public void setRefuse(boolean value) {
        refuse = value;
    }

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public GdsName getDisplayedGdsName() {
        return displayedGdsName;
    }

    public void setDisplayedGdsName(GdsName value) {
        displayedGdsName = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public BigDecimal getMcoFeesSum() {
        return mcoFeesSum;
    }

    public void setMcoFeesSum(BigDecimal value) {
        mcoFeesSum = value;
    }

    public String getMcoFeesNumbers() {
        return mcoFeesNumbers;
    }

    /**
     * Takes the whole text as one value, with no splitting or validation.
     */
    public void setMcoFeesNumbers(String value) {
        mcoFeesNumbers = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    public boolean isHasComments() {
        return hasComments;
    }

    public void setHasComments(boolean value) {
        hasComments = value;
    }

    public Date getFirstTravelDate() {
        return firstTravelDate;
    }

    public void setFirstTravelDate(Date value) {
        firstTravelDate = value;
    }

    public Date getLastTravelDate() {
        return lastTravelDate;
    }

    public void setLastTravelDate(Date value) {
        lastTravelDate = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public String getFopUid() {
        return fopUid;
    }

    public void setFopUid(String value) {
        fopUid = value;
    }

    public ServiceLocationType getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ServiceLocationType value) {
        serviceLocationType = value;
    }

    /**
     * Returns the live list, so edits to it change this index in place.
     */
    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    /**
     * Stores the passed list without copying. Null is accepted and is then returned by
     * getGdsNames.
     */
    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<String> getSystemNumbers() {
        return systemNumbers;
    }

    public void setSystemNumbers(List<String> value) {
        systemNumbers = value;
    }

    public List<String> getTravellersNames() {
        return travellersNames;
    }

    /**
     * Replaces only the list reference, leaving systemNumbers and every other field unchanged.
     */
    public void setTravellersNames(List<String> value) {
        travellersNames = value;
    }
}
