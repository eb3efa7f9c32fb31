/*
 * Holds one Crimea-route railway MCO as a flat data object. It carries ticket, fare, penalty and
 * VAT figures, and references to people, organizations, the sales point and a validator. It also
 * owns lists of segments, passengers, validation messages, related railway products and railway
 * contract relations. Callers fill scalars through setters and lists through the list getters,
 * which have no matching setters. toXML writes the BaseProduct fields and then each own field
 * under an element named after the field. fromXML reads them back in the same order, clearing
 * lists and defaulting missing flags to false.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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

/**
 * Railway MCO of the Crimea routes: a railway ticket of its own kind (not an MCO of a railway
 * product), with railway contract relations and forms of payment.
 */
public class RailwayCrimeaMco extends BaseProduct {

    private static final long serialVersionUID = 2230617112174666406L;
    /**
     * Final and created empty, so it is never null. Its content changes through the list
     * getSegments returns, or in fromXML, which clears and refills it. The other four final lists
     * follow the same rule.
     */
    private final List<RailwaySegment> segments = new ArrayList<>();
    private ProductStatus status;
    private String systemNumber;
    private Date issueDate;
    private TicketType ticketType;
    /**
     * Boolean flags start false in a new object. fromXML passes false as the default to
     * readBoolean, so a flag that reads as absent matches a fresh object.
     */
    private boolean contractRulesApplied;
    private boolean completed;
    private final List<Traveller> passengers = new ArrayList<>();
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * Links to neighbouring MCOs of this same type. Setting one side does not set the back link on
     * the other object, so the caller sets both to keep the chain consistent.
     */
    private RailwayCrimeaMco nextProduct;
    private RailwayCrimeaMco previousProduct;
    private EntityReference<Person> cashier;
    /**
     * Equivalent fare and VAT sit beside separate totalEquivalentFare and totalEquivalentVat
     * fields. Nothing in this class derives one pair from the other, so each is set and serialized
     * on its own.
     */
    private BigDecimal equivalentFare;
    private BigDecimal equivalentVat;
    /**
     * This is one of three penalty amounts, with penalty and penaltyVat further down. None is
     * computed from another here.
     */
    private BigDecimal penaltyFare;
    /**
     * The blank owner appears twice, here and as blankOwner below. The two are stored and written
     * independently, so setting one leaves the other unchanged.
     */
    private EntityReference<Organization> blankOwnerRef;
    private EntityReference<SalesPoint> salesPoint;
    private DictionaryReference<BlankType> blankType;
    private boolean checked;
    /**
     * Held directly as a RailwayMcoCategory value rather than through an EntityReference, unlike
     * the person and organization fields.
     */
    private RailwayMcoCategory mcoCategory;
    private EntityReference<Person> agent;
    private String providerSystemNumber;
    private boolean eticket;
    private EntityReference<Branch> branch;
    private EntityReference<Organization> provider;
    private StatisticalData statisticalData;
    private String comments;
    /**
     * Entries are RailwayProduct instances, not other MCOs. The list is owned and reloaded like
     * segments.
     */
    private final List<RailwayProduct> relatedProducts = new ArrayList<>();
    /**
     * The validator is kept both as this plain code and as the nested validator reference below.
     * Neither is updated from the other.
     */
    private String validatorCode;
    /**
     * Typed with the railway-specific relation data, where RailwayMcoProduct uses
     * GeneralProductContractRelationData.
     */
    private final List<RailwayProductContractRelationData> contractRelations = new ArrayList<>();
    private BigDecimal penalty;
    private String scn;
    /**
     * A Validator reached under a SalesPoint. It is stored apart from the salesPoint field, and no
     * code here checks that the two agree.
     */
    private NestedEntityReference<SalesPoint,Validator> validator;
    private EntityReference<Organization> blankOwner;
    private String pcc;
    private String carrierNumber;
    private ServiceLocationType serviceLocationType;
    private BigDecimal totalEquivalentVat;
    private BigDecimal totalEquivalentFare;
    private String endorsement;
    private String fareCalculationData;
    private BigDecimal penaltyVat;


    /**
     * Returns the list itself, not a copy. Adding to or removing from it changes this object and
     * what toXML later writes.
     */
    public List<RailwaySegment> getSegments() {
        return segments;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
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

    public List<Traveller> getPassengers() {
        return passengers;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public RailwayCrimeaMco getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(RailwayCrimeaMco value) {
        nextProduct = value;
    }

    public RailwayCrimeaMco getPreviousProduct() {
        return previousProduct;
    }

    public void setPreviousProduct(RailwayCrimeaMco value) {
        previousProduct = value;
    }

    public EntityReference<Person> getCashier() {
        return cashier;
    }

    public void setCashier(EntityReference<Person> value) {
        cashier = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public BigDecimal getEquivalentVat() {
        return equivalentVat;
    }

    public void setEquivalentVat(BigDecimal value) {
        equivalentVat = value;
    }

    public BigDecimal getPenaltyFare() {
        return penaltyFare;
    }

    public void setPenaltyFare(BigDecimal value) {
        penaltyFare = value;
    }

    public EntityReference<Organization> getBlankOwnerRef() {
        return blankOwnerRef;
    }

    public void setBlankOwnerRef(EntityReference<Organization> value) {
        blankOwnerRef = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public RailwayMcoCategory getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(RailwayMcoCategory value) {
        mcoCategory = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public String getProviderSystemNumber() {
        return providerSystemNumber;
    }

    public void setProviderSystemNumber(String value) {
        providerSystemNumber = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public EntityReference<Organization> getProvider() {
        return provider;
    }

    public void setProvider(EntityReference<Organization> value) {
        provider = value;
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

    public List<RailwayProduct> getRelatedProducts() {
        return relatedProducts;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public List<RailwayProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public NestedEntityReference<SalesPoint,Validator> getValidator() {
        return validator;
    }

    public void setValidator(NestedEntityReference<SalesPoint,Validator> value) {
        validator = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        carrierNumber = value;
    }

    public ServiceLocationType getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ServiceLocationType value) {
        serviceLocationType = value;
    }

    public BigDecimal getTotalEquivalentVat() {
        return totalEquivalentVat;
    }

    public void setTotalEquivalentVat(BigDecimal value) {
        totalEquivalentVat = value;
    }

    public BigDecimal getTotalEquivalentFare() {
        return totalEquivalentFare;
    }

    public void setTotalEquivalentFare(BigDecimal value) {
        totalEquivalentFare = value;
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

    public BigDecimal getPenaltyVat() {
        return penaltyVat;
    }

    public void setPenaltyVat(BigDecimal value) {
        penaltyVat = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base product part is written first, then every own field in declaration order. Each
        // call pairs a value with the element name fromXML reads back, so changing a name on one
        // side only loses that field on reload.
        super.toXML(elm);
        // Lists are handed to writeObject as they are, including when empty.
        XHelper.writeObject(elm, "segments", segments);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "ticketType", ticketType);
        // Primitive booleans are boxed here. On the way back in, fromXML reads them with
        // readBoolean rather than readObject.
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "passengers", passengers);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "cashier", cashier);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "equivalentVat", equivalentVat);
        XHelper.writeObject(elm, "penaltyFare", penaltyFare);
        XHelper.writeObject(elm, "blankOwnerRef", blankOwnerRef);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "mcoCategory", mcoCategory);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "providerSystemNumber", providerSystemNumber);
        XHelper.writeObject(elm, "eticket", eticket);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "provider", provider);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "relatedProducts", relatedProducts);
        XHelper.writeObject(elm, "validatorCode", validatorCode);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "validator", validator);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "carrierNumber", carrierNumber);
        XHelper.writeObject(elm, "serviceLocationType", serviceLocationType);
        XHelper.writeObject(elm, "totalEquivalentVat", totalEquivalentVat);
        XHelper.writeObject(elm, "totalEquivalentFare", totalEquivalentFare);
        XHelper.writeObject(elm, "endorsement", endorsement);
        XHelper.writeObject(elm, "fareCalculationData", fareCalculationData);
        XHelper.writeObject(elm, "penaltyVat", penaltyVat);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reading mirrors toXML field for field. Each scalar field is replaced by the readObject
        // result rather than merged with its old value.
        super.fromXML(elm);
        // The list is final, so it is cleared and refilled instead of reassigned. For example, an
        // object holding two segments that reads a null segments value ends with none, not the old
        // two.
        segments.clear();
        List<RailwaySegment> segmentsValue = XHelper.readObject(elm, "segments");
        // readObject may return null for a list, so addAll is guarded; ArrayList.addAll(null)
        // would throw NullPointerException.
        if (segmentsValue != null)
            segments.addAll(segmentsValue);
        status = XHelper.readObject(elm, "status");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        issueDate = XHelper.readObject(elm, "issueDate");
        ticketType = XHelper.readObject(elm, "ticketType");
        // false is passed as the default, matching the field's initial value.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        completed = XHelper.readBoolean(elm, "completed", false);
        passengers.clear();
        List<Traveller> passengersValue = XHelper.readObject(elm, "passengers");
        if (passengersValue != null)
            passengers.addAll(passengersValue);
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        // The neighbour products read here are not linked back to this object; any back links come
        // only from what was read.
        nextProduct = XHelper.readObject(elm, "nextProduct");
        previousProduct = XHelper.readObject(elm, "previousProduct");
        cashier = XHelper.readObject(elm, "cashier");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        equivalentVat = XHelper.readObject(elm, "equivalentVat");
        penaltyFare = XHelper.readObject(elm, "penaltyFare");
        blankOwnerRef = XHelper.readObject(elm, "blankOwnerRef");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        blankType = XHelper.readObject(elm, "blankType");
        checked = XHelper.readBoolean(elm, "checked", false);
        mcoCategory = XHelper.readObject(elm, "mcoCategory");
        agent = XHelper.readObject(elm, "agent");
        providerSystemNumber = XHelper.readObject(elm, "providerSystemNumber");
        eticket = XHelper.readBoolean(elm, "eticket", false);
        branch = XHelper.readObject(elm, "branch");
        provider = XHelper.readObject(elm, "provider");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        comments = XHelper.readObject(elm, "comments");
        // Related products use the same clear-then-refill pattern as segments.
        relatedProducts.clear();
        List<RailwayProduct> relatedProductsValue = XHelper.readObject(elm, "relatedProducts");
        if (relatedProductsValue != null)
            relatedProducts.addAll(relatedProductsValue);
        validatorCode = XHelper.readObject(elm, "validatorCode");
        // Contract relations use the same pattern and come back as the railway-specific type that
        // toXML wrote.
        contractRelations.clear();
        List<RailwayProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
        // The fields from penalty onward have no counterpart in RailwayMcoProduct, so its XML
        // carries none of these element names.
        penalty = XHelper.readObject(elm, "penalty");
        scn = XHelper.readObject(elm, "scn");
        validator = XHelper.readObject(elm, "validator");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        pcc = XHelper.readObject(elm, "pcc");
        carrierNumber = XHelper.readObject(elm, "carrierNumber");
        serviceLocationType = XHelper.readObject(elm, "serviceLocationType");
        totalEquivalentVat = XHelper.readObject(elm, "totalEquivalentVat");
        totalEquivalentFare = XHelper.readObject(elm, "totalEquivalentFare");
        endorsement = XHelper.readObject(elm, "endorsement");
        fareCalculationData = XHelper.readObject(elm, "fareCalculationData");
        penaltyVat = XHelper.readObject(elm, "penaltyVat");
    }
}
