/*
 * Holds one transfer booking's values as a flat, mutable record, declared as an EntityIndex typed
 * on BookingFile. Each field has a plain getter and setter that store and return the value with no
 * checks, no conversion and no updates to other fields. Related fields (dates and date-times, the
 * single and list forms of the cost center, the several record locators) therefore agree only if
 * whoever fills the index sets each one. The nested Property enum names every field, and the list
 * fields start empty rather than null.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransferIndex extends EntityIndex<BookingFile> {

    /**
     * Fixed so that serialized instances still read back after compatible changes; changing it
     * makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -282557394597490563L;

    /**
     * Has one constant per field, spelled exactly as the field and listed in the same order, from
     * status down to costCenterList. A field that is added, removed or renamed needs the same
     * change here, or the names stop lining up.
     */
    public enum Property {
        status, issueDate, issueDateTime, systemNumber, iwayBookerNumber, carClass, supplier, provider, passengersCount, endDate, endDateTime, startDate, startDateTime, endAddress, endCountry, endCity, startAddress, startCountry, startCity, client, blankOwner, agency, subagency, agent, salesPoint, ticketType, bookingNumber, pnr, displayedRecordLocator, equivalentSum, equivalentFareCurrency, totalPrice, penalty, clientFee, supplierFee, subagencyFee, clientCommission, supplierCommission, comments, inFinanceDocuments, hasClientDebt, hasNotes, hasWarnings, hasErrors, hasOtherErrors, checked, completed, subagentFopAmount, clientFopAmount, costCenter, subAddresses, travellersNames, recordLocators, gdsNames, costCenterList
    }
    /**
     * Reference fields down to costCenter start null until set, the primitive flags start false,
     * and the list fields start as empty lists.
     */
    private ProductStatus status;
    /**
     * issueDate and issueDateTime are separate fields. Neither setter writes the other, so a value
     * set in only one leaves the other null.
     */
    private Date issueDate;
    private Date issueDateTime;
    private String systemNumber;
    private String iwayBookerNumber;
    private CarClassReference carClass;
    /**
     * supplier is an Organization reference, while provider below is a TransferProvider constant.
     * They are set independently, and nothing here checks that they agree.
     */
    private EntityReference<Organization> supplier;
    private TransferProvider provider;
    /**
     * Boxed Integer, so null means no count was set, which is distinct from zero; unboxing it
     * while it is null throws a NullPointerException.
     */
    private Integer passengersCount;
    /**
     * Like the issue dates, start and end each have a date and a date-time field, and each is
     * stored exactly as given, with no ordering between start and end enforced here.
     */
    private Date endDate;
    private Date endDateTime;
    private Date startDate;
    private Date startDateTime;
    /**
     * Each end of the trip is a free-text address plus country and city references, and the three
     * are stored without any cross-check.
     */
    private String endAddress;
    private CountryReference endCountry;
    private GeoLocationReference endCity;
    private String startAddress;
    private CountryReference startCountry;
    private GeoLocationReference startCity;
    /**
     * These four are all EntityReference of Organization, so passing a value to the wrong setter
     * among client, blankOwner, agency and subagency compiles without complaint.
     */
    private EntityReference<Organization> client;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    /**
     * agent references a Person and salesPoint a SalesPoint, unlike the Organization references
     * above.
     */
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private TicketType ticketType;
    /**
     * bookingNumber, pnr, displayedRecordLocator and the recordLocators list are separate fields;
     * setting one does not fill or update any of the others.
     */
    private String bookingNumber;
    private String pnr;
    private String displayedRecordLocator;
    /**
     * Amounts are BigDecimal values with no scale, rounding or currency attached, and null means
     * unset. equivalentFareCurrency is a separate plain string that nothing here requires to be
     * set alongside equivalentSum.
     */
    private BigDecimal equivalentSum;
    private String equivalentFareCurrency;
    /**
     * Price, penalty, fees and commissions are stored as given and none is computed from another
     * here, so totalPrice does not change when a fee is set.
     */
    private BigDecimal totalPrice;
    private BigDecimal penalty;
    private BigDecimal clientFee;
    private BigDecimal supplierFee;
    private BigDecimal subagencyFee;
    private BigDecimal clientCommission;
    private BigDecimal supplierCommission;
    private String comments;
    /**
     * These are primitive booleans, so they default to false and cannot express an unknown state;
     * an index built without setting them reports every flag as false.
     */
    private boolean inFinanceDocuments;
    private boolean hasClientDebt;
    private boolean hasNotes;
    private boolean hasWarnings;
    private boolean hasErrors;
    private boolean hasOtherErrors;
    private boolean checked;
    private boolean completed;
    /**
     * These two amounts are independent of totalPrice and the fees; nothing here sums or compares
     * them.
     */
    private BigDecimal subagentFopAmount;
    private BigDecimal clientFopAmount;
    /**
     * costCenter holds one string and costCenterList holds many; the setter of each leaves the
     * other untouched.
     */
    private String costCenter;
    /**
     * Initialised to empty lists so that a freshly built index never returns null from these
     * getters. A setter given null replaces the list, after which the getter returns null.
     */
    private List<String> subAddresses = new ArrayList<>();
    private List<String> travellersNames = new ArrayList<>();
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<String> costCenterList = new ArrayList<>();

    /**
     * Builds an index without passing a uid to the base class; every field keeps its default until
     * a setter runs.
     */
    public TransferIndex() {
    }

    /**
     * Passes uid to the EntityIndex constructor; all other fields keep their defaults.
     */
    public TransferIndex(String uid) {
        super(uid);
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getIssueDateTime() {
        return issueDateTime;
    }

    public void setIssueDateTime(Date value) {
        issueDateTime = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public String getIwayBookerNumber() {
        return iwayBookerNumber;
    }

    public void setIwayBookerNumber(String value) {
        iwayBookerNumber = value;
    }

    public CarClassReference getCarClass() {
        return carClass;
    }

    public void setCarClass(CarClassReference value) {
        carClass = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public TransferProvider getProvider() {
        return provider;
    }

    public void setProvider(TransferProvider value) {
        provider = value;
    }

    public Integer getPassengersCount() {
        return passengersCount;
    }

    public void setPassengersCount(Integer value) {
        passengersCount = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date value) {
        endDateTime = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date value) {
        startDateTime = value;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String value) {
        endAddress = value;
    }

    public CountryReference getEndCountry() {
        return endCountry;
    }

    public void setEndCountry(CountryReference value) {
        endCountry = value;
    }

    public GeoLocationReference getEndCity() {
        return endCity;
    }

    public void setEndCity(GeoLocationReference value) {
        endCity = value;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String value) {
        startAddress = value;
    }

    public CountryReference getStartCountry() {
        return startCountry;
    }

    public void setStartCountry(CountryReference value) {
        startCountry = value;
    }

    public GeoLocationReference getStartCity() {
        return startCity;
    }

    public void setStartCity(GeoLocationReference value) {
        startCity = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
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

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getDisplayedRecordLocator() {
        return displayedRecordLocator;
    }

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    public BigDecimal getEquivalentSum() {
        return equivalentSum;
    }

    public void setEquivalentSum(BigDecimal value) {
        equivalentSum = value;
    }

    public String getEquivalentFareCurrency() {
        return equivalentFareCurrency;
    }

    public void setEquivalentFareCurrency(String value) {
        equivalentFareCurrency = value;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal value) {
        totalPrice = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public BigDecimal getClientFee() {
        return clientFee;
    }

    public void setClientFee(BigDecimal value) {
        clientFee = value;
    }

    public BigDecimal getSupplierFee() {
        return supplierFee;
    }

    public void setSupplierFee(BigDecimal value) {
        supplierFee = value;
    }

    public BigDecimal getSubagencyFee() {
        return subagencyFee;
    }

    public void setSubagencyFee(BigDecimal value) {
        subagencyFee = value;
    }

    public BigDecimal getClientCommission() {
        return clientCommission;
    }

    public void setClientCommission(BigDecimal value) {
        clientCommission = value;
    }

    public BigDecimal getSupplierCommission() {
        return supplierCommission;
    }

    public void setSupplierCommission(BigDecimal value) {
        supplierCommission = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public boolean isInFinanceDocuments() {
        return inFinanceDocuments;
    }

    public void setInFinanceDocuments(boolean value) {
        inFinanceDocuments = value;
    }

    /**
     * Getters for the has flags use the is prefix for boolean properties, so bean introspection
     * reports the property as hasClientDebt, which matches the field and its Property constant.
     */
    public boolean isHasClientDebt() {
        return hasClientDebt;
    }

    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
    }

    public boolean isHasNotes() {
        return hasNotes;
    }

    public void setHasNotes(boolean value) {
        hasNotes = value;
    }

    public boolean isHasWarnings() {
        return hasWarnings;
    }

    public void setHasWarnings(boolean value) {
        hasWarnings = value;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
    }

    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public BigDecimal getSubagentFopAmount() {
        return subagentFopAmount;
    }

    public void setSubagentFopAmount(BigDecimal value) {
        subagentFopAmount = value;
    }

    public BigDecimal getClientFopAmount() {
        return clientFopAmount;
    }

    public void setClientFopAmount(BigDecimal value) {
        clientFopAmount = value;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String value) {
        costCenter = value;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * index; the same holds for the other list getters.
     */
    public List<String> getSubAddresses() {
        return subAddresses;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here; null is accepted.
     */
    public void setSubAddresses(List<String> value) {
        subAddresses = value;
    }

    public List<String> getTravellersNames() {
        return travellersNames;
    }

    public void setTravellersNames(List<String> value) {
        travellersNames = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    /**
     * Unlike the other list fields, this one holds GdsName values rather than strings, and it
     * behaves the same way: the getter returns the live list and the setter stores the list as
     * given.
     */
    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<String> getCostCenterList() {
        return costCenterList;
    }

    public void setCostCenterList(List<String> value) {
        costCenterList = value;
    }
}
