/*
 * Holds one reservation's state: its products, remarks, time limits, GDS-related settings and
 * flags, and copies all of it to and from an XML element. The list fields are final, created empty
 * and reachable only through getters, so callers change them in place and fromXML refills them by
 * clearing and adding. toXML writes the superclass state and then each field under an element
 * named after it; fromXML reads the same names in the same order. After reading, each entry in
 * products points back to this reservation, and additionalInfo and corteosSettings fall back to
 * fresh objects when the read yields null.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettings;
import com.evtavan.xtrip.common.gds.model.MtdParameters;
import com.evtavan.xtrip.common.gds.model.GdsOperationProperties;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosReservationData;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Identity and base XML handling come from BaseIdentity; this class adds its own fields on top in
 * toXML and fromXML.
 */
public class Reservation extends BaseIdentity {

    private static final long serialVersionUID = -428262970279236718L;
    /**
     * The owning booking file; neither toXML nor fromXML touches it, so a reservation read from
     * XML keeps whatever value this field held before.
     */
    private BookingFile bookingFile;
    private Date pricingDate;
    private Date pqTimeLimit;
    /**
     * Final with no setter: the list object lasts as long as the reservation, and its contents
     * change only through getProducts or fromXML.
     */
    private final List<BaseProduct> products = new ArrayList<>();
    /**
     * Starts as a fresh instance; fromXML later replaces it with whatever readObject returns.
     */
    private ReservationGdsNameInfo gdsNameInfo = new ReservationGdsNameInfo();
    private Date gdsAsyncProcessStartDate;
    private ReservationStatus status;
    /**
     * bookingAgent, salesPoint and subagency are typed EntityReference values, not the Person,
     * SalesPoint or Organization objects.
     */
    private EntityReference<Person> bookingAgent;
    private Date resDate;
    private ReservationType type;
    private EntityReference<SalesPoint> salesPoint;
    private final List<ReservationRemark> reservationRemarks = new ArrayList<>();
    private EntityReference<Organization> subagency;
    private Date timeLimit;
    /**
     * Like every list field here, final and created empty, so its getter never returns null.
     */
    private final List<ExpiryWarningTime> timeLimitExpiryWarningTime = new ArrayList<>();
    private String bookingAgentInformation;
    private boolean manualTimeLimit;
    /**
     * Final list of GdsOperationProperties, refilled in place by fromXML like the other lists.
     */
    private final List<GdsOperationProperties> gdsOperationsProperties = new ArrayList<>();
    /**
     * Kept apart from products; entries here are not pointed back to this reservation by fromXML.
     */
    private final List<BaseProduct> futureProducts = new ArrayList<>();
    private String accountCode;
    private String corporateId;
    private final List<String> visaRequirements = new ArrayList<>();
    private Date refreshFromGdsDate;
    private boolean autoExchangePerformed;
    private MtdParameters mtdParameters;
    private EntityReference<BaseMtdFareSettings> mtdSettings;
    private EntityReference<SpecialTariff> specialTariff;
    private boolean sabreSmartPricePricing;
    /**
     * Created eagerly so getAdditionalInfo returns an object on a new reservation; corteosSettings
     * below follows the same rule.
     */
    private ReservationAdditionalInfo additionalInfo = new ReservationAdditionalInfo();
    private CorteosReservationData corteosSettings = new CorteosReservationData();
    private String sireanLeadPass;
    private String notes;
    private boolean immediateConfirmationFailed;
    /**
     * Boxed, so unlike the primitive flags it has a third state, null.
     */
    private Boolean excludedFromAutoSync;
    private String recordLocator;
    private String token;
    private boolean proposal;


    public BookingFile getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(BookingFile value) {
        bookingFile = value;
    }

    public Date getPricingDate() {
        return pricingDate;
    }

    public void setPricingDate(Date value) {
        pricingDate = value;
    }

    public Date getPqTimeLimit() {
        return pqTimeLimit;
    }

    public void setPqTimeLimit(Date value) {
        pqTimeLimit = value;
    }

    /**
     * Returns the live list; adding a product through it does not call setReservation, which only
     * fromXML does here.
     */
    public List<BaseProduct> getProducts() {
        return products;
    }

    public ReservationGdsNameInfo getGdsNameInfo() {
        return gdsNameInfo;
    }

    public void setGdsNameInfo(ReservationGdsNameInfo value) {
        gdsNameInfo = value;
    }

    public Date getGdsAsyncProcessStartDate() {
        return gdsAsyncProcessStartDate;
    }

    public void setGdsAsyncProcessStartDate(Date value) {
        gdsAsyncProcessStartDate = value;
    }

    public ReservationStatus getStatus() {
        return status;
    }

    public void setStatus(ReservationStatus value) {
        status = value;
    }

    public EntityReference<Person> getBookingAgent() {
        return bookingAgent;
    }

    public void setBookingAgent(EntityReference<Person> value) {
        bookingAgent = value;
    }

    public Date getResDate() {
        return resDate;
    }

    public void setResDate(Date value) {
        resDate = value;
    }

    public ReservationType getType() {
        return type;
    }

    public void setType(ReservationType value) {
        type = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    /**
     * Returns the live list; there is no setter, so replace contents with clear and addAll, as
     * fromXML does.
     */
    public List<ReservationRemark> getReservationRemarks() {
        return reservationRemarks;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public Date getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(Date value) {
        timeLimit = value;
    }

    /**
     * Returns the live list; the field is final, so it cannot be swapped for another.
     */
    public List<ExpiryWarningTime> getTimeLimitExpiryWarningTime() {
        return timeLimitExpiryWarningTime;
    }

    public String getBookingAgentInformation() {
        return bookingAgentInformation;
    }

    public void setBookingAgentInformation(String value) {
        bookingAgentInformation = value;
    }

    public boolean isManualTimeLimit() {
        return manualTimeLimit;
    }

    public void setManualTimeLimit(boolean value) {
        manualTimeLimit = value;
    }

    /**
     * Returns the live list; changes made through it are written out by the next toXML call.
     */
    public List<GdsOperationProperties> getGdsOperationsProperties() {
        return gdsOperationsProperties;
    }

    /**
     * Returns the live list of future products, separate from getProducts; the two lists are
     * written under different elements.
     */
    public List<BaseProduct> getFutureProducts() {
        return futureProducts;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String value) {
        accountCode = value;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String value) {
        corporateId = value;
    }

    /**
     * Returns the live list of strings; fromXML clears it before refilling, so entries added
     * before a read are lost.
     */
    public List<String> getVisaRequirements() {
        return visaRequirements;
    }

    public Date getRefreshFromGdsDate() {
        return refreshFromGdsDate;
    }

    public void setRefreshFromGdsDate(Date value) {
        refreshFromGdsDate = value;
    }

    public boolean isAutoExchangePerformed() {
        return autoExchangePerformed;
    }

    public void setAutoExchangePerformed(boolean value) {
        autoExchangePerformed = value;
    }

    public MtdParameters getMtdParameters() {
        return mtdParameters;
    }

    public void setMtdParameters(MtdParameters value) {
        mtdParameters = value;
    }

    public EntityReference<BaseMtdFareSettings> getMtdSettings() {
        return mtdSettings;
    }

    public void setMtdSettings(EntityReference<BaseMtdFareSettings> value) {
        mtdSettings = value;
    }

    public EntityReference<SpecialTariff> getSpecialTariff() {
        return specialTariff;
    }

    public void setSpecialTariff(EntityReference<SpecialTariff> value) {
        specialTariff = value;
    }

    public boolean isSabreSmartPricePricing() {
        return sabreSmartPricePricing;
    }

    public void setSabreSmartPricePricing(boolean value) {
        sabreSmartPricePricing = value;
    }

    public ReservationAdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Stores the value as given; passing null here makes getAdditionalInfo return null until
     * fromXML sets it again.
     */
    public void setAdditionalInfo(ReservationAdditionalInfo value) {
        additionalInfo = value;
    }

    public CorteosReservationData getCorteosSettings() {
        return corteosSettings;
    }

    /**
     * Stores the value as given, including null; fromXML later resets a null read to a fresh
     * CorteosReservationData.
     */
    public void setCorteosSettings(CorteosReservationData value) {
        corteosSettings = value;
    }

    public String getSireanLeadPass() {
        return sireanLeadPass;
    }

    public void setSireanLeadPass(String value) {
        sireanLeadPass = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public boolean isImmediateConfirmationFailed() {
        return immediateConfirmationFailed;
    }

    public void setImmediateConfirmationFailed(boolean value) {
        immediateConfirmationFailed = value;
    }

    /**
     * Returns null when no value was set, so unboxing it straight into a boolean throws a
     * NullPointerException.
     */
    public Boolean getExcludedFromAutoSync() {
        return excludedFromAutoSync;
    }

    public void setExcludedFromAutoSync(Boolean value) {
        excludedFromAutoSync = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        token = value;
    }

    public boolean isProposal() {
        return proposal;
    }

    public void setProposal(boolean value) {
        proposal = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Superclass state goes first, matching fromXML, which calls super.fromXML before reading
        // any field.
        super.toXML(elm);
        // Each element is named after its field, and fromXML reads exactly these names; changing
        // one side alone drops that value on read back.
        XHelper.writeObject(elm, "pricingDate", pricingDate);
        XHelper.writeObject(elm, "pqTimeLimit", pqTimeLimit);
        // The whole list goes out under one element, and fromXML reads it back as one List.
        XHelper.writeObject(elm, "products", products);
        XHelper.writeObject(elm, "gdsNameInfo", gdsNameInfo);
        XHelper.writeObject(elm, "gdsAsyncProcessStartDate", gdsAsyncProcessStartDate);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "bookingAgent", bookingAgent);
        XHelper.writeObject(elm, "resDate", resDate);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "reservationRemarks", reservationRemarks);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "timeLimit", timeLimit);
        XHelper.writeObject(elm, "timeLimitExpiryWarningTime", timeLimitExpiryWarningTime);
        XHelper.writeObject(elm, "bookingAgentInformation", bookingAgentInformation);
        XHelper.writeObject(elm, "manualTimeLimit", manualTimeLimit);
        XHelper.writeObject(elm, "gdsOperationsProperties", gdsOperationsProperties);
        XHelper.writeObject(elm, "futureProducts", futureProducts);
        XHelper.writeObject(elm, "accountCode", accountCode);
        XHelper.writeObject(elm, "corporateId", corporateId);
        XHelper.writeObject(elm, "visaRequirements", visaRequirements);
        XHelper.writeObject(elm, "refreshFromGdsDate", refreshFromGdsDate);
        XHelper.writeObject(elm, "autoExchangePerformed", autoExchangePerformed);
        XHelper.writeObject(elm, "mtdParameters", mtdParameters);
        XHelper.writeObject(elm, "mtdSettings", mtdSettings);
        XHelper.writeObject(elm, "specialTariff", specialTariff);
        XHelper.writeObject(elm, "sabreSmartPricePricing", sabreSmartPricePricing);
        XHelper.writeObject(elm, "additionalInfo", additionalInfo);
        XHelper.writeObject(elm, "corteosSettings", corteosSettings);
        XHelper.writeObject(elm, "sireanLeadPass", sireanLeadPass);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "immediateConfirmationFailed", immediateConfirmationFailed);
        XHelper.writeObject(elm, "excludedFromAutoSync", excludedFromAutoSync);
        XHelper.writeObject(elm, "recordLocator", recordLocator);
        XHelper.writeObject(elm, "token", token);
        XHelper.writeBoolean(elm, "proposal", proposal);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Runs first so inherited state is in place before any field of this class is read.
        super.fromXML(elm);
        pricingDate = XHelper.readObject(elm, "pricingDate");
        pqTimeLimit = XHelper.readObject(elm, "pqTimeLimit");
        // Clearing first makes a read replace the contents rather than append: a reservation
        // holding 2 products that reads an element with 3 ends with 3, not 5.
        products.clear();
        List<BaseProduct> productsValue = XHelper.readObject(elm, "products");
        // A null read leaves the list empty instead of failing, since the final field cannot
        // itself be set to null.
        if (productsValue != null)
            products.addAll(productsValue);
        // the product's reservation is its parent, not written with it
        for (BaseProduct product : products)
            product.setReservation(this);
        gdsNameInfo = XHelper.readObject(elm, "gdsNameInfo");
        gdsAsyncProcessStartDate = XHelper.readObject(elm, "gdsAsyncProcessStartDate");
        status = XHelper.readObject(elm, "status");
        bookingAgent = XHelper.readObject(elm, "bookingAgent");
        resDate = XHelper.readObject(elm, "resDate");
        type = XHelper.readObject(elm, "type");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        // Same clear-then-add pattern as products; remarks are not given any back link to this
        // reservation.
        reservationRemarks.clear();
        List<ReservationRemark> reservationRemarksValue = XHelper.readObject(elm, "reservationRemarks");
        if (reservationRemarksValue != null)
            reservationRemarks.addAll(reservationRemarksValue);
        subagency = XHelper.readObject(elm, "subagency");
        timeLimit = XHelper.readObject(elm, "timeLimit");
        // Clear first again, so warning times from an earlier state never mix with those read now.
        timeLimitExpiryWarningTime.clear();
        List<ExpiryWarningTime> timeLimitExpiryWarningTimeValue = XHelper.readObject(elm, "timeLimitExpiryWarningTime");
        if (timeLimitExpiryWarningTimeValue != null)
            timeLimitExpiryWarningTime.addAll(timeLimitExpiryWarningTimeValue);
        bookingAgentInformation = XHelper.readObject(elm, "bookingAgentInformation");
        // Primitive flags are read with readBoolean and false, the value they hold on a new
        // instance.
        manualTimeLimit = XHelper.readBoolean(elm, "manualTimeLimit", false);
        gdsOperationsProperties.clear();
        List<GdsOperationProperties> gdsOperationsPropertiesValue = XHelper.readObject(elm, "gdsOperationsProperties");
        if (gdsOperationsPropertiesValue != null)
            gdsOperationsProperties.addAll(gdsOperationsPropertiesValue);
        // Refilled like products, but with no setReservation loop for its entries.
        futureProducts.clear();
        List<BaseProduct> futureProductsValue = XHelper.readObject(elm, "futureProducts");
        if (futureProductsValue != null)
            futureProducts.addAll(futureProductsValue);
        accountCode = XHelper.readObject(elm, "accountCode");
        corporateId = XHelper.readObject(elm, "corporateId");
        // Refilled in place; a null read leaves no visa entries at all.
        visaRequirements.clear();
        List<String> visaRequirementsValue = XHelper.readObject(elm, "visaRequirements");
        if (visaRequirementsValue != null)
            visaRequirements.addAll(visaRequirementsValue);
        refreshFromGdsDate = XHelper.readObject(elm, "refreshFromGdsDate");
        autoExchangePerformed = XHelper.readBoolean(elm, "autoExchangePerformed", false);
        // mtdParameters, mtdSettings and specialTariff have no fallback and take the read value as
        // is.
        mtdParameters = XHelper.readObject(elm, "mtdParameters");
        mtdSettings = XHelper.readObject(elm, "mtdSettings");
        specialTariff = XHelper.readObject(elm, "specialTariff");
        sabreSmartPricePricing = XHelper.readBoolean(elm, "sabreSmartPricePricing", false);
        ReservationAdditionalInfo additionalInfoValue = XHelper.readObject(elm, "additionalInfo");
        // When readObject returns null the field becomes a new ReservationAdditionalInfo, so
        // getAdditionalInfo still returns an object after the read.
        additionalInfo = additionalInfoValue != null ? additionalInfoValue : new ReservationAdditionalInfo();
        CorteosReservationData corteosSettingsValue = XHelper.readObject(elm, "corteosSettings");
        // Same fallback for corteosSettings, keeping the non-null state the field has on a new
        // reservation.
        corteosSettings = corteosSettingsValue != null ? corteosSettingsValue : new CorteosReservationData();
        sireanLeadPass = XHelper.readObject(elm, "sireanLeadPass");
        notes = XHelper.readObject(elm, "notes");
        immediateConfirmationFailed = XHelper.readBoolean(elm, "immediateConfirmationFailed", false);
        // Read with readObject, not readBoolean, so the result can stay null, the third state of
        // this boxed flag.
        excludedFromAutoSync = XHelper.readObject(elm, "excludedFromAutoSync");
        recordLocator = XHelper.readObject(elm, "recordLocator");
        token = XHelper.readObject(elm, "token");
        // Last read, matching its place as the last element written.
        proposal = XHelper.readBoolean(elm, "proposal", false);
    }
}
