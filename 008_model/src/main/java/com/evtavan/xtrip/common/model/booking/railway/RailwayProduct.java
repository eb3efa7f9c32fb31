/*
 * Holds one railway ticket product as plain fields on top of BaseTicketProduct: identifiers, issue
 * data, BigDecimal amounts, flags, references to profile and dictionary entities, and owned lists
 * such as segments, passengers, seats, taxes and contract relations. Nothing is computed or
 * validated here; each value is only stored, handed out and carried through XML. toXML writes the
 * base class's part and then each field under an element named after it, and fromXML reads the
 * same names back in the same order. List fields are final and have no setters, so callers change
 * them through the live lists the getters return.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AuraParserMetaInfo;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class RailwayProduct extends BaseTicketProduct {

    /**
     * Fixes the Java serialization version of this class; changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1818935870951690106L;
    /**
     * Final and created once, so the same list instance lives as long as the product; fromXML
     * refills it in place instead of replacing it.
     */
    private final List<RailwaySegment> segments = new ArrayList<>();
    /**
     * The forward and backward links are set independently: setting nextProduct on one product
     * does not set previousProduct on the other, so a caller building a chain must set both sides.
     */
    private RailwayProduct nextProduct;
    private RailwayProduct previousProduct;
    /**
     * A free string with no format check in this class.
     */
    private String scn;
    /**
     * Date is mutable, and it is stored and returned as the same object, so changing a returned
     * date changes this product's issue date.
     */
    private Date issueDate;
    private boolean contractRulesApplied;
    /**
     * Like the other boolean fields, this starts false and is read back with false as the
     * readBoolean default.
     */
    private boolean completed;
    private VatDetalization vendorVatDetalization;
    /**
     * Passengers and their type references are two unrelated lists; nothing here pairs them by
     * position or checks that both have the same size.
     */
    private final List<Traveller> passengers = new ArrayList<>();
    private final List<PassengerTypeReference> passengerTypes = new ArrayList<>();
    /**
     * Messages are kept with the product and read back from XML like any other list, so they
     * survive a round trip unchanged.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    private EntityReference<Person> cashier;
    /**
     * Amount fields start as null and stay null until set; no arithmetic happens in this class, so
     * code that adds them must handle null itself.
     */
    private BigDecimal totalEquivalentFare;
    /**
     * penalty and penaltyVAT are separate amounts; the VAT is not derived from the penalty here.
     */
    private BigDecimal penalty;
    private BigDecimal penaltyVAT;
    private BigDecimal totalEquivalentVAT;
    private String endorsement;
    private String fareCalculationData;
    private boolean checked;
    /**
     * Only stored and serialized; no code in this class reads it or guards the VAT fields beside
     * it.
     */
    private boolean dontRecalculateVAT;
    private BigDecimal serviceVAT;
    private BigDecimal equivalentVAT;
    /**
     * A bare string kept apart from the amounts; BigDecimal values carry no currency, so pairing
     * them is up to callers.
     */
    private String gdsCurrency;
    private boolean eticket;
    private String pcc;
    /**
     * validatorCode and validatorRef are separate fields; setting one leaves the other as it was,
     * so a change of validator must update both where both are used.
     */
    private String validatorCode;
    private NestedEntityReference<SalesPoint,Validator> validatorRef;
    private DictionaryReference<Principal> carrier;
    private DictionaryReference<BlankType> blankType;
    private BigDecimal equivalentFare;
    private BigDecimal serviceFare;
    private EntityReference<Organization> provider;
    /**
     * Reserved seats and taxes are owned lists alongside segments; this class keeps no totals over
     * them.
     */
    private final List<ReservedSeat> reservedSeats = new ArrayList<>();
    private final List<RailwayTax> taxes = new ArrayList<>();
    private ServiceLocationType serviceLocationType;
    private String krsNumber;
    private EntityReference<Branch> branch;
    private String carrierNumber;
    /**
     * Holds whole RailwayProduct objects rather than identifiers, and that list of objects is what
     * toXML hands to XHelper.
     */
    private final List<RailwayProduct> relatedProducts = new ArrayList<>();
    private StatisticalData statisticalData;
    private String comments;
    private String providerSystemNumber;
    private String systemNumberPrefix;
    /**
     * A plain flag with no effect inside this class; it is stored, exposed and serialized like the
     * others.
     */
    private boolean forcedRefund;
    private final List<AuraParserMetaInfo> auraParserMetaInfos = new ArrayList<>();
    /**
     * Each entry is a RailwayProductContractRelationData, which carries its own form-of-payment
     * and commission lists in its own XML.
     */
    private final List<RailwayProductContractRelationData> contractRelations = new ArrayList<>();


    /**
     * Returns the field itself, not a copy; because there is no setter, adding or removing
     * segments through this list is the only way to change them.
     */
    public List<RailwaySegment> getSegments() {
        return segments;
    }

    public RailwayProduct getNextProduct() {
        return nextProduct;
    }

    /**
     * Only this reference changes; the given product's previousProduct is left as it was.
     */
    public void setNextProduct(RailwayProduct value) {
        nextProduct = value;
    }

    public RailwayProduct getPreviousProduct() {
        return previousProduct;
    }

    /**
     * Mirror of setNextProduct: the other product's nextProduct is not touched.
     */
    public void setPreviousProduct(RailwayProduct value) {
        previousProduct = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public VatDetalization getVendorVatDetalization() {
        return vendorVatDetalization;
    }

    public void setVendorVatDetalization(VatDetalization value) {
        vendorVatDetalization = value;
    }

    /**
     * A live list; changes made through it are what toXML later writes.
     */
    public List<Traveller> getPassengers() {
        return passengers;
    }

    public List<PassengerTypeReference> getPassengerTypes() {
        return passengerTypes;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public EntityReference<Person> getCashier() {
        return cashier;
    }

    public void setCashier(EntityReference<Person> value) {
        cashier = value;
    }

    public BigDecimal getTotalEquivalentFare() {
        return totalEquivalentFare;
    }

    public void setTotalEquivalentFare(BigDecimal value) {
        totalEquivalentFare = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public BigDecimal getPenaltyVAT() {
        return penaltyVAT;
    }

    public void setPenaltyVAT(BigDecimal value) {
        penaltyVAT = value;
    }

    public BigDecimal getTotalEquivalentVAT() {
        return totalEquivalentVAT;
    }

    public void setTotalEquivalentVAT(BigDecimal value) {
        totalEquivalentVAT = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        endorsement = value;
    }

    public String getFareCalculationData() {
        return fareCalculationData;
    }

    public void setFareCalculationData(String value) {
        fareCalculationData = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isDontRecalculateVAT() {
        return dontRecalculateVAT;
    }

    public void setDontRecalculateVAT(boolean value) {
        dontRecalculateVAT = value;
    }

    public BigDecimal getServiceVAT() {
        return serviceVAT;
    }

    public void setServiceVAT(BigDecimal value) {
        serviceVAT = value;
    }

    public BigDecimal getEquivalentVAT() {
        return equivalentVAT;
    }

    public void setEquivalentVAT(BigDecimal value) {
        equivalentVAT = value;
    }

    public String getGdsCurrency() {
        return gdsCurrency;
    }

    public void setGdsCurrency(String value) {
        gdsCurrency = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public NestedEntityReference<SalesPoint,Validator> getValidatorRef() {
        return validatorRef;
    }

    public void setValidatorRef(NestedEntityReference<SalesPoint,Validator> value) {
        validatorRef = value;
    }

    public DictionaryReference<Principal> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Principal> value) {
        carrier = value;
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public BigDecimal getServiceFare() {
        return serviceFare;
    }

    public void setServiceFare(BigDecimal value) {
        serviceFare = value;
    }

    public EntityReference<Organization> getProvider() {
        return provider;
    }

    public void setProvider(EntityReference<Organization> value) {
        provider = value;
    }

    public List<ReservedSeat> getReservedSeats() {
        return reservedSeats;
    }

    public List<RailwayTax> getTaxes() {
        return taxes;
    }

    public ServiceLocationType getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ServiceLocationType value) {
        serviceLocationType = value;
    }

    public String getKrsNumber() {
        return krsNumber;
    }

    public void setKrsNumber(String value) {
        krsNumber = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        carrierNumber = value;
    }

    /**
     * A live list of other products; the class does not stop a product from listing itself, or
     * from listing a product twice.
     */
    public List<RailwayProduct> getRelatedProducts() {
        return relatedProducts;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public String getProviderSystemNumber() {
        return providerSystemNumber;
    }

    public void setProviderSystemNumber(String value) {
        providerSystemNumber = value;
    }

    public String getSystemNumberPrefix() {
        return systemNumberPrefix;
    }

    public void setSystemNumberPrefix(String value) {
        systemNumberPrefix = value;
    }

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(boolean value) {
        forcedRefund = value;
    }

    public List<AuraParserMetaInfo> getAuraParserMetaInfos() {
        return auraParserMetaInfos;
    }

    public List<RailwayProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    /**
     * Runs the base class first so inherited fields are written before this class's own, then
     * writes one element per field. A field added to this class must be written here and read in
     * fromXML under the same name, or its value is lost on a round trip.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "segments", segments);
        // Both links are passed as the product objects themselves, not as uids.
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "vendorVatDetalization", vendorVatDetalization);
        // Owned lists are passed whole to writeObject, with one call per list.
        XHelper.writeObject(elm, "passengers", passengers);
        XHelper.writeObject(elm, "passengerTypes", passengerTypes);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "cashier", cashier);
        XHelper.writeObject(elm, "totalEquivalentFare", totalEquivalentFare);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "penaltyVAT", penaltyVAT);
        XHelper.writeObject(elm, "totalEquivalentVAT", totalEquivalentVAT);
        XHelper.writeObject(elm, "endorsement", endorsement);
        XHelper.writeObject(elm, "fareCalculationData", fareCalculationData);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "dontRecalculateVAT", dontRecalculateVAT);
        XHelper.writeObject(elm, "serviceVAT", serviceVAT);
        XHelper.writeObject(elm, "equivalentVAT", equivalentVAT);
        XHelper.writeObject(elm, "gdsCurrency", gdsCurrency);
        XHelper.writeObject(elm, "eticket", eticket);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "validatorCode", validatorCode);
        XHelper.writeObject(elm, "validatorRef", validatorRef);
        XHelper.writeObject(elm, "carrier", carrier);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "serviceFare", serviceFare);
        XHelper.writeObject(elm, "provider", provider);
        XHelper.writeObject(elm, "reservedSeats", reservedSeats);
        XHelper.writeObject(elm, "taxes", taxes);
        XHelper.writeObject(elm, "serviceLocationType", serviceLocationType);
        XHelper.writeObject(elm, "krsNumber", krsNumber);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "carrierNumber", carrierNumber);
        XHelper.writeObject(elm, "relatedProducts", relatedProducts);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "providerSystemNumber", providerSystemNumber);
        XHelper.writeObject(elm, "systemNumberPrefix", systemNumberPrefix);
        XHelper.writeObject(elm, "forcedRefund", forcedRefund);
        XHelper.writeObject(elm, "auraParserMetaInfos", auraParserMetaInfos);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    /**
     * Mirrors toXML: the base class reads its part first, then each element is read under the name
     * toXML gave it. Every scalar field is assigned the read result unconditionally, so no earlier
     * value of this instance survives a call.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing is needed because the list is final and cannot be swapped; without it, a second
        // fromXML on the same instance would append a second copy of every segment.
        segments.clear();
        List<RailwaySegment> segmentsValue = XHelper.readObject(elm, "segments");
        // A null result leaves the list empty rather than null, so list getters never return null.
        if (segmentsValue != null)
            segments.addAll(segmentsValue);
        // Scalars take the read value directly, including null.
        nextProduct = XHelper.readObject(elm, "nextProduct");
        previousProduct = XHelper.readObject(elm, "previousProduct");
        scn = XHelper.readObject(elm, "scn");
        issueDate = XHelper.readObject(elm, "issueDate");
        // Booleans go through readBoolean with a false default because assigning a null Boolean
        // from readObject to a primitive would throw a NullPointerException on unboxing.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        completed = XHelper.readBoolean(elm, "completed", false);
        vendorVatDetalization = XHelper.readObject(elm, "vendorVatDetalization");
        passengers.clear();
        List<Traveller> passengersValue = XHelper.readObject(elm, "passengers");
        if (passengersValue != null)
            passengers.addAll(passengersValue);
        passengerTypes.clear();
        List<PassengerTypeReference> passengerTypesValue = XHelper.readObject(elm, "passengerTypes");
        if (passengerTypesValue != null)
            passengerTypes.addAll(passengerTypesValue);
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        // References such as cashier are restored as whatever object readObject builds; nothing
        // here resolves them against stored entities.
        cashier = XHelper.readObject(elm, "cashier");
        totalEquivalentFare = XHelper.readObject(elm, "totalEquivalentFare");
        penalty = XHelper.readObject(elm, "penalty");
        penaltyVAT = XHelper.readObject(elm, "penaltyVAT");
        totalEquivalentVAT = XHelper.readObject(elm, "totalEquivalentVAT");
        endorsement = XHelper.readObject(elm, "endorsement");
        fareCalculationData = XHelper.readObject(elm, "fareCalculationData");
        // checked, dontRecalculateVAT, eticket and forcedRefund all follow the same readBoolean
        // rule.
        checked = XHelper.readBoolean(elm, "checked", false);
        dontRecalculateVAT = XHelper.readBoolean(elm, "dontRecalculateVAT", false);
        serviceVAT = XHelper.readObject(elm, "serviceVAT");
        equivalentVAT = XHelper.readObject(elm, "equivalentVAT");
        gdsCurrency = XHelper.readObject(elm, "gdsCurrency");
        eticket = XHelper.readBoolean(elm, "eticket", false);
        pcc = XHelper.readObject(elm, "pcc");
        validatorCode = XHelper.readObject(elm, "validatorCode");
        validatorRef = XHelper.readObject(elm, "validatorRef");
        carrier = XHelper.readObject(elm, "carrier");
        blankType = XHelper.readObject(elm, "blankType");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        serviceFare = XHelper.readObject(elm, "serviceFare");
        provider = XHelper.readObject(elm, "provider");
        // The same clear-then-fill pattern as segments, for seats and, below, for taxes.
        reservedSeats.clear();
        List<ReservedSeat> reservedSeatsValue = XHelper.readObject(elm, "reservedSeats");
        if (reservedSeatsValue != null)
            reservedSeats.addAll(reservedSeatsValue);
        taxes.clear();
        List<RailwayTax> taxesValue = XHelper.readObject(elm, "taxes");
        if (taxesValue != null)
            taxes.addAll(taxesValue);
        serviceLocationType = XHelper.readObject(elm, "serviceLocationType");
        krsNumber = XHelper.readObject(elm, "krsNumber");
        branch = XHelper.readObject(elm, "branch");
        carrierNumber = XHelper.readObject(elm, "carrierNumber");
        // Related products are read back as whole objects, matching how toXML wrote them.
        relatedProducts.clear();
        List<RailwayProduct> relatedProductsValue = XHelper.readObject(elm, "relatedProducts");
        if (relatedProductsValue != null)
            relatedProducts.addAll(relatedProductsValue);
        statisticalData = XHelper.readObject(elm, "statisticalData");
        comments = XHelper.readObject(elm, "comments");
        providerSystemNumber = XHelper.readObject(elm, "providerSystemNumber");
        systemNumberPrefix = XHelper.readObject(elm, "systemNumberPrefix");
        forcedRefund = XHelper.readBoolean(elm, "forcedRefund", false);
        // The metadata list is cleared and refilled like the others.
        auraParserMetaInfos.clear();
        List<AuraParserMetaInfo> auraParserMetaInfosValue = XHelper.readObject(elm, "auraParserMetaInfos");
        if (auraParserMetaInfosValue != null)
            auraParserMetaInfos.addAll(auraParserMetaInfosValue);
        // The last element read, matching the last one written in toXML.
        contractRelations.clear();
        List<RailwayProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
