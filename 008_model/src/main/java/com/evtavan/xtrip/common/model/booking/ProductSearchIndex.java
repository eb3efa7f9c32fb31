/*
 * Carries a flat set of attributes that describe one product of a booking file, as an EntityIndex
 * typed over BookingFile, together with a Property enum naming each field. Every field sits behind
 * a plain getter and setter pair with no validation, conversion or link to any other field, so
 * setting one never changes another. Related sales points, organizations and people are held as
 * typed EntityReference values rather than the objects themselves. The three list fields start as
 * empty lists and are returned and replaced by reference, never copied.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductSearchIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = -1279842357376755789L;

    /**
     * Holds one constant per field of this class, with the same name and in the same order, thirty
     * in all; a field added to the class gets no constant unless one is added here by hand.
     */
    public enum Property {
        productUid, recordLocator, gdsName, blankOwnerNumber, conjunctionsCount, status, travellerName, issueDate, salesPoint, agency, agent, subagency, validatorCode, blankOwner, systemNumber, scn, eticket, relatedTicketNo, blankType, carrier, carrierNumber, passengerType, productCategory, tariffType, ticketType, mcoCategory, client, recordLocators, gdsNames, airlineLocators
    }
    private String productUid;
    /**
     * The single recordLocator and gdsName are kept apart from the recordLocators and gdsNames
     * lists; nothing in this class keeps the single values and the lists in step.
     */
    private String recordLocator;
    private GdsName gdsName;
    private String blankOwnerNumber;
    /**
     * Primitive, so an index whose count was never set reports 0 rather than null.
     */
    private int conjunctionsCount;
    private ProductStatus status;
    private String travellerName;
    private Date issueDate;
    /**
     * Typed references to the sales point, organizations and people, not the entity objects; the
     * type parameter shows which kind each one points at.
     */
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> agency;
    private EntityReference<Person> agent;
    private EntityReference<Organization> subagency;
    private String validatorCode;
    private EntityReference<Organization> blankOwner;
    private String systemNumber;
    private String scn;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean eticket;
    private String relatedTicketNo;
    private BlankTypeReference blankType;
    private AirlineReference carrier;
    private String carrierNumber;
    private PassengerTypeReference passengerType;
    private ProductCategory productCategory;
    private TariffType tariffType;
    private TicketType ticketType;
    private MCOCategory mcoCategory;
    private EntityReference<Organization> client;
    /**
     * Initialised at declaration, so both constructors produce an index whose list getters return
     * an empty list rather than null.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<String> airlineLocators = new ArrayList<>();

    public ProductSearchIndex() {
    }

    /**
     * Passes the uid to EntityIndex only; productUid is a separate field and stays null until
     * setProductUid is called.
     */
    public ProductSearchIndex(String uid) {
        super(uid);
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public String getBlankOwnerNumber() {
        return blankOwnerNumber;
    }

    public void setBlankOwnerNumber(String value) {
        blankOwnerNumber = value;
    }

    public int getConjunctionsCount() {
        return conjunctionsCount;
    }

    /**
     * No range check: zero and negative counts are stored as given.
     */
    public void setConjunctionsCount(int value) {
        conjunctionsCount = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public String getTravellerName() {
        return travellerName;
    }

    public void setTravellerName(String value) {
        travellerName = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Stores the caller's Date object itself, so changing that Date later also changes the issue
     * date held here.
     */
    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public String getRelatedTicketNo() {
        return relatedTicketNo;
    }

    public void setRelatedTicketNo(String value) {
        relatedTicketNo = value;
    }

    public BlankTypeReference getBlankType() {
        return blankType;
    }

    public void setBlankType(BlankTypeReference value) {
        blankType = value;
    }

    public AirlineReference getCarrier() {
        return carrier;
    }

    public void setCarrier(AirlineReference value) {
        carrier = value;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        carrierNumber = value;
    }

    public PassengerTypeReference getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerTypeReference value) {
        passengerType = value;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory value) {
        productCategory = value;
    }

    public TariffType getTariffType() {
        return tariffType;
    }

    public void setTariffType(TariffType value) {
        tariffType = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public MCOCategory getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(MCOCategory value) {
        mcoCategory = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    /**
     * Returns the live list, so adding to the result changes this index directly.
     */
    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Stores the caller's list, not a copy; passing null makes getRecordLocators return null from
     * then on.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    /**
     * Same sharing as setRecordLocators: the list passed in becomes the one getGdsNames returns.
     */
    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<String> getAirlineLocators() {
        return airlineLocators;
    }

    /**
     * Replaces the list reference, so later edits the caller makes to the passed list show up in
     * this index.
     */
    public void setAirlineLocators(List<String> value) {
        airlineLocators = value;
    }
}
