/*
 * Holds one air ticket product on top of BaseTicketProduct. It carries segment tariffs, fares and
 * taxes, traveller and carrier data, links to other Product objects, commission, VAT and contract
 * data, and many flags and codes. Almost all members are plain getters and setters; the
 * collections are final fields handed out live with no setter. toXML writes every field through
 * XHelper.writeObject under a key equal to the field name, after the base class state. fromXML
 * reads the same keys back in the same order, using readBoolean or readInt with defaults for
 * primitives and readObject for everything else, and it clears each list before refilling it.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.gds.model.OBFeesInfo;
import com.evtavan.xtrip.common.gds.model.OrganizationAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.FareOverlay;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AutoCheck;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LuggageUnits;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.TchDirectContract;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class Product extends BaseTicketProduct {

    /**
     * Fixed serialization version; changing it makes Java serialization reject product streams
     * written with the old value.
     */
    private static final long serialVersionUID = 1660078295873653638L;
    /**
     * getSegmentTariffs returns this very list, so code that builds a product adds tariffs through
     * the getter; a caller keeping the reference sees the contents that fromXML refills.
     */
    private final List<SegmentTariff> segmentTariffs = new ArrayList<>();
    /**
     * An identifier string kept beside the traveller object; this class does not check that the
     * two agree.
     */
    private String travellerGdsId;
    private String gdsCurrency;
    private Traveller traveller;
    /**
     * Stored as the ProductCategory value directly, unlike passengerType and carrier, which are
     * DictionaryReference wrappers.
     */
    private ProductCategory productCategory;
    private boolean eticket;
    /**
     * A DictionaryReference typed by PassengerType, held as a reference to a dictionary entry
     * rather than the entry itself.
     */
    private DictionaryReference<PassengerType> passengerType;
    private TariffType tariffType;
    private Date issueDate;
    /**
     * Fare lines of the product, kept in the same live, never-null list form as segmentTariffs.
     */
    private final List<ProductFare> fares = new ArrayList<>();
    private String gdsId;
    /**
     * Null until set or read; otherwise one of the three MCOReservationRequestStatus values.
     */
    private MCOReservationRequestStatus mcoReservationRequestStatus;
    private final List<Tax> taxes = new ArrayList<>();
    private DictionaryReference<Airline> carrier;
    private BigDecimal penalty;
    /**
     * Holds a whole Product object, not an id; it is written and read under the key
     * previousProduct like any scalar field, and nothing here keeps it consistent with the other
     * product's nextProduct.
     */
    private Product previousProduct;
    private boolean contractRulesApplied;
    private boolean checked;
    /**
     * The counterpart of previousProduct, likewise a full Product that the setter assigns without
     * touching the linked product.
     */
    private Product nextProduct;
    private String pcc;
    private String endorsement;
    private int conjCount;
    private MCOCategory mcoCategory;
    /**
     * Also holds full Product objects; getRelatedProducts returns this list itself, so anything
     * added through it is what toXML writes.
     */
    private final List<Product> relatedProducts = new ArrayList<>();
    private boolean mcoCancellationAllowed;
    private String rfic;
    private String rfisc;
    /**
     * Primitive double, so an unset weight is 0 rather than null; fromXML reproduces that when no
     * value is stored.
     */
    private double luggageWeight;
    private LuggageUnits luggageUnits;
    private String carrierNumber;
    private String fareCalculationData;
    private boolean completed;
    /**
     * Kept apart from obFeesInfo below, which is a single object of another type; each is written
     * under its own key.
     */
    private final List<OBFee> obFees = new ArrayList<>();
    /**
     * A separate string from mainProductCode at the end of the class; neither is derived from the
     * other here.
     */
    private String mainProductNumber;
    private DictionaryReference<BlankType> blankType;
    private String blankOwnerNumber;
    private final List<String> scns = new ArrayList<>();
    private String validatorCode;
    private EntityReference<Person> cashier;
    private String tourCode;
    private String comments;
    /**
     * Boxed Boolean, so null is a third state besides true and false.
     */
    private Boolean forcedRefund;
    private boolean duplicate;
    /**
     * These two BigDecimal values have no link to each other in this class; either may be null on
     * its own.
     */
    private BigDecimal addCollectEquivalent;
    private BigDecimal addCollectBase;
    /**
     * None of the vendor VAT fields is computed here; vendorVatCalculated is a plain flag, and its
     * setter changes neither this total nor vendorVatDetalization.
     */
    private BigDecimal totalVendorEquivalentVatAmount;
    /**
     * Boxed, so null can mean that no rate is stored; it sits apart from bspCommissionValue, and
     * nothing in this class derives one from the other.
     */
    private Double bspCommissionRate;
    private Money bspCommissionValue;
    private String discountDocumentCode;
    private String discountDocumentNumber;
    /**
     * Starts as an empty TripartiteContractDetails, so a new product never returns null here;
     * fromXML overwrites it with whatever readObject returns, and the setter accepts any value,
     * including null.
     */
    private TripartiteContractDetails tripartiteContractDetails = new TripartiteContractDetails();
    /**
     * ValidationMessage entries, final and live like the other lists and replaced wholesale on
     * each fromXML.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    private boolean sabreExcludeCommissionQualifier;
    /**
     * These two subsidized-tariff flags are independent; setting one does not change the other.
     */
    private boolean ignoreContractsForSubsidizedTariffFlag;
    private boolean subsidizedTariff;
    /**
     * A reference typed by two parameters, Contract and TchDirectContract, stored and serialized
     * as one field.
     */
    private NestedEntityReference<Contract,TchDirectContract> tchDirectContract;
    private StatisticalData statisticalData;
    /**
     * Typed by SalesPoint and Validator; the separate validatorCode string is stored independently
     * and is not kept in step with it here.
     */
    private NestedEntityReference<SalesPoint,Validator> validatorRef;
    private String telexNumber;
    private EntityReference<Branch> branch;
    /**
     * Null until set or read; otherwise ERROR or SET.
     */
    private CouponStatusState couponStatusState;
    /**
     * A plain code kept alongside the cashier reference; the class never derives one from the
     * other.
     */
    private String cashierCode;
    private ServiceLocationType serviceLocationType;
    /**
     * Boxed like forcedRefund, but its getter is named getCreatedInSmartTicketing; null is a valid
     * stored value.
     */
    private Boolean createdInSmartTicketing;
    private VatDetalization vendorVatDetalization;
    /**
     * Independent of previousProduct, so it can hold a status even when no previous product object
     * is attached.
     */
    private ProductStatus previousProductStatus;
    private String agencyCode;
    private String descIdentifier;
    private boolean vendorVatCalculated;
    /**
     * A plain identifier string, separate from the relatedProducts list of full objects; the class
     * does not tie the two together.
     */
    private String relatedProductUID;
    private SUBlockCharterQuotaBinding charterQuotaBinding;
    private DictionaryReference<AncillaryFeeDescription> ancillaryFeeDescription;
    private PenaltiesInfo penaltiesInfo;
    private boolean createdByParser;
    private OrganizationAirlineBonusCardsParameters organizationAirlineBonusCardsParameters;
    private boolean privateFare;
    private FareOverlay fareOverlay;
    private OBFeesInfo obFeesInfo;
    private String ersp;
    private String sirenaQrLink;
    private String sirenaEmdIdentifier;
    private final List<String> taNdcOrderItemIds = new ArrayList<>();
    private AutoCheck autoCheck;
    /**
     * AirProductContractRelationData entries, each with its own fops and commissions lists; this
     * outer list is final, live and refilled in place by fromXML.
     */
    private final List<AirProductContractRelationData> contractRelations = new ArrayList<>();
    private String mainProductCode;


    public List<SegmentTariff> getSegmentTariffs() {
        return segmentTariffs;
    }

    public String getTravellerGdsId() {
        return travellerGdsId;
    }

    public void setTravellerGdsId(String value) {
        travellerGdsId = value;
    }

    public String getGdsCurrency() {
        return gdsCurrency;
    }

    public void setGdsCurrency(String value) {
        gdsCurrency = value;
    }

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory value) {
        productCategory = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public TariffType getTariffType() {
        return tariffType;
    }

    public void setTariffType(TariffType value) {
        tariffType = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public List<ProductFare> getFares() {
        return fares;
    }

    public String getGdsId() {
        return gdsId;
    }

    public void setGdsId(String value) {
        gdsId = value;
    }

    public MCOReservationRequestStatus getMcoReservationRequestStatus() {
        return mcoReservationRequestStatus;
    }

    public void setMcoReservationRequestStatus(MCOReservationRequestStatus value) {
        mcoReservationRequestStatus = value;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public DictionaryReference<Airline> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Airline> value) {
        carrier = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public Product getPreviousProduct() {
        return previousProduct;
    }

    public void setPreviousProduct(Product value) {
        previousProduct = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public Product getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(Product value) {
        nextProduct = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        endorsement = value;
    }

    public int getConjCount() {
        return conjCount;
    }

    public void setConjCount(int value) {
        conjCount = value;
    }

    public MCOCategory getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(MCOCategory value) {
        mcoCategory = value;
    }

    public List<Product> getRelatedProducts() {
        return relatedProducts;
    }

    public boolean isMcoCancellationAllowed() {
        return mcoCancellationAllowed;
    }

    public void setMcoCancellationAllowed(boolean value) {
        mcoCancellationAllowed = value;
    }

    public String getRfic() {
        return rfic;
    }

    public void setRfic(String value) {
        rfic = value;
    }

    public String getRfisc() {
        return rfisc;
    }

    public void setRfisc(String value) {
        rfisc = value;
    }

    public double getLuggageWeight() {
        return luggageWeight;
    }

    public void setLuggageWeight(double value) {
        luggageWeight = value;
    }

    public LuggageUnits getLuggageUnits() {
        return luggageUnits;
    }

    public void setLuggageUnits(LuggageUnits value) {
        luggageUnits = value;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        carrierNumber = value;
    }

    public String getFareCalculationData() {
        return fareCalculationData;
    }

    public void setFareCalculationData(String value) {
        fareCalculationData = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public List<OBFee> getObFees() {
        return obFees;
    }

    public String getMainProductNumber() {
        return mainProductNumber;
    }

    public void setMainProductNumber(String value) {
        mainProductNumber = value;
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    public String getBlankOwnerNumber() {
        return blankOwnerNumber;
    }

    public void setBlankOwnerNumber(String value) {
        blankOwnerNumber = value;
    }

    public List<String> getScns() {
        return scns;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public EntityReference<Person> getCashier() {
        return cashier;
    }

    public void setCashier(EntityReference<Person> value) {
        cashier = value;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String value) {
        tourCode = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    /**
     * Named with the is prefix but returns the boxed Boolean, so a caller writing if
     * (p.isForcedRefund()) gets a NullPointerException when the value is null.
     */
    public Boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(Boolean value) {
        forcedRefund = value;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(boolean value) {
        duplicate = value;
    }

    public BigDecimal getAddCollectEquivalent() {
        return addCollectEquivalent;
    }

    public void setAddCollectEquivalent(BigDecimal value) {
        addCollectEquivalent = value;
    }

    public BigDecimal getAddCollectBase() {
        return addCollectBase;
    }

    public void setAddCollectBase(BigDecimal value) {
        addCollectBase = value;
    }

    public BigDecimal getTotalVendorEquivalentVatAmount() {
        return totalVendorEquivalentVatAmount;
    }

    public void setTotalVendorEquivalentVatAmount(BigDecimal value) {
        totalVendorEquivalentVatAmount = value;
    }

    public Double getBspCommissionRate() {
        return bspCommissionRate;
    }

    public void setBspCommissionRate(Double value) {
        bspCommissionRate = value;
    }

    public Money getBspCommissionValue() {
        return bspCommissionValue;
    }

    public void setBspCommissionValue(Money value) {
        bspCommissionValue = value;
    }

    public String getDiscountDocumentCode() {
        return discountDocumentCode;
    }

    public void setDiscountDocumentCode(String value) {
        discountDocumentCode = value;
    }

    public String getDiscountDocumentNumber() {
        return discountDocumentNumber;
    }

    public void setDiscountDocumentNumber(String value) {
        discountDocumentNumber = value;
    }

    public TripartiteContractDetails getTripartiteContractDetails() {
        return tripartiteContractDetails;
    }

    public void setTripartiteContractDetails(TripartiteContractDetails value) {
        tripartiteContractDetails = value;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public boolean isSabreExcludeCommissionQualifier() {
        return sabreExcludeCommissionQualifier;
    }

    public void setSabreExcludeCommissionQualifier(boolean value) {
        sabreExcludeCommissionQualifier = value;
    }

    public boolean isIgnoreContractsForSubsidizedTariffFlag() {
        return ignoreContractsForSubsidizedTariffFlag;
    }

    public void setIgnoreContractsForSubsidizedTariffFlag(boolean value) {
        ignoreContractsForSubsidizedTariffFlag = value;
    }

    public boolean isSubsidizedTariff() {
        return subsidizedTariff;
    }

    public void setSubsidizedTariff(boolean value) {
        subsidizedTariff = value;
    }

    public NestedEntityReference<Contract,TchDirectContract> getTchDirectContract() {
        return tchDirectContract;
    }

    public void setTchDirectContract(NestedEntityReference<Contract,TchDirectContract> value) {
        tchDirectContract = value;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public NestedEntityReference<SalesPoint,Validator> getValidatorRef() {
        return validatorRef;
    }

    public void setValidatorRef(NestedEntityReference<SalesPoint,Validator> value) {
        validatorRef = value;
    }

    public String getTelexNumber() {
        return telexNumber;
    }

    public void setTelexNumber(String value) {
        telexNumber = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public CouponStatusState getCouponStatusState() {
        return couponStatusState;
    }

    public void setCouponStatusState(CouponStatusState value) {
        couponStatusState = value;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public void setCashierCode(String value) {
        cashierCode = value;
    }

    public ServiceLocationType getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ServiceLocationType value) {
        serviceLocationType = value;
    }

    public Boolean getCreatedInSmartTicketing() {
        return createdInSmartTicketing;
    }

    public void setCreatedInSmartTicketing(Boolean value) {
        createdInSmartTicketing = value;
    }

    public VatDetalization getVendorVatDetalization() {
        return vendorVatDetalization;
    }

    public void setVendorVatDetalization(VatDetalization value) {
        vendorVatDetalization = value;
    }

    public ProductStatus getPreviousProductStatus() {
        return previousProductStatus;
    }

    public void setPreviousProductStatus(ProductStatus value) {
        previousProductStatus = value;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String value) {
        agencyCode = value;
    }

    public String getDescIdentifier() {
        return descIdentifier;
    }

    public void setDescIdentifier(String value) {
        descIdentifier = value;
    }

    public boolean isVendorVatCalculated() {
        return vendorVatCalculated;
    }

    public void setVendorVatCalculated(boolean value) {
        vendorVatCalculated = value;
    }

    public String getRelatedProductUID() {
        return relatedProductUID;
    }

    public void setRelatedProductUID(String value) {
        relatedProductUID = value;
    }

    public SUBlockCharterQuotaBinding getCharterQuotaBinding() {
        return charterQuotaBinding;
    }

    public void setCharterQuotaBinding(SUBlockCharterQuotaBinding value) {
        charterQuotaBinding = value;
    }

    public DictionaryReference<AncillaryFeeDescription> getAncillaryFeeDescription() {
        return ancillaryFeeDescription;
    }

    public void setAncillaryFeeDescription(DictionaryReference<AncillaryFeeDescription> value) {
        ancillaryFeeDescription = value;
    }

    public PenaltiesInfo getPenaltiesInfo() {
        return penaltiesInfo;
    }

    public void setPenaltiesInfo(PenaltiesInfo value) {
        penaltiesInfo = value;
    }

    public boolean isCreatedByParser() {
        return createdByParser;
    }

    public void setCreatedByParser(boolean value) {
        createdByParser = value;
    }

    public OrganizationAirlineBonusCardsParameters getOrganizationAirlineBonusCardsParameters() {
        return organizationAirlineBonusCardsParameters;
    }

    public void setOrganizationAirlineBonusCardsParameters(OrganizationAirlineBonusCardsParameters value) {
        organizationAirlineBonusCardsParameters = value;
    }

    public boolean isPrivateFare() {
        return privateFare;
    }

    public void setPrivateFare(boolean value) {
        privateFare = value;
    }

    public FareOverlay getFareOverlay() {
        return fareOverlay;
    }

    public void setFareOverlay(FareOverlay value) {
        fareOverlay = value;
    }

    public OBFeesInfo getObFeesInfo() {
        return obFeesInfo;
    }

    public void setObFeesInfo(OBFeesInfo value) {
        obFeesInfo = value;
    }

    public String getErsp() {
        return ersp;
    }

    public void setErsp(String value) {
        ersp = value;
    }

    public String getSirenaQrLink() {
        return sirenaQrLink;
    }

    public void setSirenaQrLink(String value) {
        sirenaQrLink = value;
    }

    public String getSirenaEmdIdentifier() {
        return sirenaEmdIdentifier;
    }

    public void setSirenaEmdIdentifier(String value) {
        sirenaEmdIdentifier = value;
    }

    public List<String> getTaNdcOrderItemIds() {
        return taNdcOrderItemIds;
    }

    public AutoCheck getAutoCheck() {
        return autoCheck;
    }

    public void setAutoCheck(AutoCheck value) {
        autoCheck = value;
    }

    public List<AirProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    public String getMainProductCode() {
        return mainProductCode;
    }

    public void setMainProductCode(String value) {
        mainProductCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base ticket product state is written first; every key below is the field name, and
        // the same string must appear in fromXML for the value to survive a round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "segmentTariffs", segmentTariffs);
        XHelper.writeObject(elm, "travellerGdsId", travellerGdsId);
        XHelper.writeObject(elm, "gdsCurrency", gdsCurrency);
        XHelper.writeObject(elm, "traveller", traveller);
        XHelper.writeObject(elm, "productCategory", productCategory);
        XHelper.writeObject(elm, "eticket", eticket);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "tariffType", tariffType);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "fares", fares);
        XHelper.writeObject(elm, "gdsId", gdsId);
        XHelper.writeObject(elm, "mcoReservationRequestStatus", mcoReservationRequestStatus);
        XHelper.writeObject(elm, "taxes", taxes);
        XHelper.writeObject(elm, "carrier", carrier);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "endorsement", endorsement);
        XHelper.writeObject(elm, "conjCount", conjCount);
        XHelper.writeObject(elm, "mcoCategory", mcoCategory);
        // Written as a list of full Product objects, each of which carries its own lists and
        // links.
        XHelper.writeObject(elm, "relatedProducts", relatedProducts);
        XHelper.writeObject(elm, "mcoCancellationAllowed", mcoCancellationAllowed);
        XHelper.writeObject(elm, "rfic", rfic);
        XHelper.writeObject(elm, "rfisc", rfisc);
        // Passed to writeObject even at 0, since a primitive double has no unset value.
        XHelper.writeObject(elm, "luggageWeight", luggageWeight);
        XHelper.writeObject(elm, "luggageUnits", luggageUnits);
        XHelper.writeObject(elm, "carrierNumber", carrierNumber);
        XHelper.writeObject(elm, "fareCalculationData", fareCalculationData);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "obFees", obFees);
        XHelper.writeObject(elm, "mainProductNumber", mainProductNumber);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "blankOwnerNumber", blankOwnerNumber);
        XHelper.writeObject(elm, "scns", scns);
        XHelper.writeObject(elm, "validatorCode", validatorCode);
        XHelper.writeObject(elm, "cashier", cashier);
        XHelper.writeObject(elm, "tourCode", tourCode);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "forcedRefund", forcedRefund);
        XHelper.writeObject(elm, "duplicate", duplicate);
        XHelper.writeObject(elm, "addCollectEquivalent", addCollectEquivalent);
        XHelper.writeObject(elm, "addCollectBase", addCollectBase);
        XHelper.writeObject(elm, "totalVendorEquivalentVatAmount", totalVendorEquivalentVatAmount);
        XHelper.writeObject(elm, "bspCommissionRate", bspCommissionRate);
        XHelper.writeObject(elm, "bspCommissionValue", bspCommissionValue);
        XHelper.writeObject(elm, "discountDocumentCode", discountDocumentCode);
        XHelper.writeObject(elm, "discountDocumentNumber", discountDocumentNumber);
        // Non-null on a fresh product because of its initializer, but it may be null after
        // setTripartiteContractDetails(null) or after a read.
        XHelper.writeObject(elm, "tripartiteContractDetails", tripartiteContractDetails);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "sabreExcludeCommissionQualifier", sabreExcludeCommissionQualifier);
        XHelper.writeObject(elm, "ignoreContractsForSubsidizedTariffFlag", ignoreContractsForSubsidizedTariffFlag);
        XHelper.writeObject(elm, "subsidizedTariff", subsidizedTariff);
        XHelper.writeObject(elm, "tchDirectContract", tchDirectContract);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "validatorRef", validatorRef);
        XHelper.writeObject(elm, "telexNumber", telexNumber);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "couponStatusState", couponStatusState);
        XHelper.writeObject(elm, "cashierCode", cashierCode);
        XHelper.writeObject(elm, "serviceLocationType", serviceLocationType);
        XHelper.writeObject(elm, "createdInSmartTicketing", createdInSmartTicketing);
        XHelper.writeObject(elm, "vendorVatDetalization", vendorVatDetalization);
        XHelper.writeObject(elm, "previousProductStatus", previousProductStatus);
        XHelper.writeObject(elm, "agencyCode", agencyCode);
        XHelper.writeObject(elm, "descIdentifier", descIdentifier);
        XHelper.writeObject(elm, "vendorVatCalculated", vendorVatCalculated);
        XHelper.writeObject(elm, "relatedProductUID", relatedProductUID);
        XHelper.writeObject(elm, "charterQuotaBinding", charterQuotaBinding);
        XHelper.writeObject(elm, "ancillaryFeeDescription", ancillaryFeeDescription);
        XHelper.writeObject(elm, "penaltiesInfo", penaltiesInfo);
        XHelper.writeObject(elm, "createdByParser", createdByParser);
        XHelper.writeObject(elm, "organizationAirlineBonusCardsParameters", organizationAirlineBonusCardsParameters);
        XHelper.writeObject(elm, "privateFare", privateFare);
        XHelper.writeObject(elm, "fareOverlay", fareOverlay);
        XHelper.writeObject(elm, "obFeesInfo", obFeesInfo);
        XHelper.writeObject(elm, "ersp", ersp);
        XHelper.writeObject(elm, "sirenaQrLink", sirenaQrLink);
        XHelper.writeObject(elm, "sirenaEmdIdentifier", sirenaEmdIdentifier);
        XHelper.writeObject(elm, "taNdcOrderItemIds", taNdcOrderItemIds);
        XHelper.writeObject(elm, "autoCheck", autoCheck);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
        XHelper.writeObject(elm, "mainProductCode", mainProductCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The base state is read first, then each field in the order toXML wrote it; scalar fields
        // are overwritten outright with what the XHelper call returns.
        super.fromXML(elm);
        // Clearing and then refilling keeps the final list object while dropping old entries;
        // without the clear, the read tariffs would be appended to those already present.
        segmentTariffs.clear();
        List<SegmentTariff> segmentTariffsValue = XHelper.readObject(elm, "segmentTariffs");
        // A null read leaves the list empty; passing null to ArrayList.addAll would throw
        // NullPointerException.
        if (segmentTariffsValue != null)
            segmentTariffs.addAll(segmentTariffsValue);
        travellerGdsId = XHelper.readObject(elm, "travellerGdsId");
        gdsCurrency = XHelper.readObject(elm, "gdsCurrency");
        traveller = XHelper.readObject(elm, "traveller");
        productCategory = XHelper.readObject(elm, "productCategory");
        // Primitive flags go through readBoolean with an explicit false default, equal to the
        // field's initial value; a null from readObject could not be unboxed into a boolean
        // without throwing.
        eticket = XHelper.readBoolean(elm, "eticket", false);
        passengerType = XHelper.readObject(elm, "passengerType");
        tariffType = XHelper.readObject(elm, "tariffType");
        issueDate = XHelper.readObject(elm, "issueDate");
        // fares, taxes and the other lists below follow the same clear, read, null-check and
        // addAll steps as segmentTariffs.
        fares.clear();
        List<ProductFare> faresValue = XHelper.readObject(elm, "fares");
        if (faresValue != null)
            fares.addAll(faresValue);
        gdsId = XHelper.readObject(elm, "gdsId");
        mcoReservationRequestStatus = XHelper.readObject(elm, "mcoReservationRequestStatus");
        taxes.clear();
        List<Tax> taxesValue = XHelper.readObject(elm, "taxes");
        if (taxesValue != null)
            taxes.addAll(taxesValue);
        carrier = XHelper.readObject(elm, "carrier");
        penalty = XHelper.readObject(elm, "penalty");
        previousProduct = XHelper.readObject(elm, "previousProduct");
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        checked = XHelper.readBoolean(elm, "checked", false);
        // Read independently of previousProduct; nothing here links either product back to this
        // object after reading.
        nextProduct = XHelper.readObject(elm, "nextProduct");
        pcc = XHelper.readObject(elm, "pcc");
        endorsement = XHelper.readObject(elm, "endorsement");
        // Uses readInt with 0 as the default, matching the int field's initial value.
        conjCount = XHelper.readInt(elm, "conjCount", 0);
        mcoCategory = XHelper.readObject(elm, "mcoCategory");
        relatedProducts.clear();
        List<Product> relatedProductsValue = XHelper.readObject(elm, "relatedProducts");
        if (relatedProductsValue != null)
            relatedProducts.addAll(relatedProductsValue);
        mcoCancellationAllowed = XHelper.readBoolean(elm, "mcoCancellationAllowed", false);
        rfic = XHelper.readObject(elm, "rfic");
        rfisc = XHelper.readObject(elm, "rfisc");
        // readDouble is called with no default, so the readString check supplies one: a null
        // string sets the weight to 0 without calling readDouble, and otherwise readDouble parses
        // the stored value.
        luggageWeight = XHelper.readString(elm, "luggageWeight") == null ? 0 : XHelper.readDouble(elm, "luggageWeight");
        luggageUnits = XHelper.readObject(elm, "luggageUnits");
        carrierNumber = XHelper.readObject(elm, "carrierNumber");
        fareCalculationData = XHelper.readObject(elm, "fareCalculationData");
        completed = XHelper.readBoolean(elm, "completed", false);
        obFees.clear();
        List<OBFee> obFeesValue = XHelper.readObject(elm, "obFees");
        if (obFeesValue != null)
            obFees.addAll(obFeesValue);
        mainProductNumber = XHelper.readObject(elm, "mainProductNumber");
        blankType = XHelper.readObject(elm, "blankType");
        blankOwnerNumber = XHelper.readObject(elm, "blankOwnerNumber");
        scns.clear();
        List<String> scnsValue = XHelper.readObject(elm, "scns");
        if (scnsValue != null)
            scns.addAll(scnsValue);
        validatorCode = XHelper.readObject(elm, "validatorCode");
        cashier = XHelper.readObject(elm, "cashier");
        tourCode = XHelper.readObject(elm, "tourCode");
        comments = XHelper.readObject(elm, "comments");
        // Boxed fields such as forcedRefund use readObject and keep whatever it returns, null
        // included, unlike the primitive flags above.
        forcedRefund = XHelper.readObject(elm, "forcedRefund");
        duplicate = XHelper.readBoolean(elm, "duplicate", false);
        addCollectEquivalent = XHelper.readObject(elm, "addCollectEquivalent");
        addCollectBase = XHelper.readObject(elm, "addCollectBase");
        totalVendorEquivalentVatAmount = XHelper.readObject(elm, "totalVendorEquivalentVatAmount");
        // A Double read with readObject rather than readDouble, so null survives the read, while a
        // missing luggageWeight becomes 0.
        bspCommissionRate = XHelper.readObject(elm, "bspCommissionRate");
        bspCommissionValue = XHelper.readObject(elm, "bspCommissionValue");
        discountDocumentCode = XHelper.readObject(elm, "discountDocumentCode");
        discountDocumentNumber = XHelper.readObject(elm, "discountDocumentNumber");
        // This replaces the instance created with the field, so after fromXML the field holds
        // exactly what readObject returned for this key.
        tripartiteContractDetails = XHelper.readObject(elm, "tripartiteContractDetails");
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        sabreExcludeCommissionQualifier = XHelper.readBoolean(elm, "sabreExcludeCommissionQualifier", false);
        ignoreContractsForSubsidizedTariffFlag = XHelper.readBoolean(elm, "ignoreContractsForSubsidizedTariffFlag", false);
        subsidizedTariff = XHelper.readBoolean(elm, "subsidizedTariff", false);
        tchDirectContract = XHelper.readObject(elm, "tchDirectContract");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        validatorRef = XHelper.readObject(elm, "validatorRef");
        telexNumber = XHelper.readObject(elm, "telexNumber");
        branch = XHelper.readObject(elm, "branch");
        couponStatusState = XHelper.readObject(elm, "couponStatusState");
        cashierCode = XHelper.readObject(elm, "cashierCode");
        serviceLocationType = XHelper.readObject(elm, "serviceLocationType");
        createdInSmartTicketing = XHelper.readObject(elm, "createdInSmartTicketing");
        vendorVatDetalization = XHelper.readObject(elm, "vendorVatDetalization");
        previousProductStatus = XHelper.readObject(elm, "previousProductStatus");
        agencyCode = XHelper.readObject(elm, "agencyCode");
        descIdentifier = XHelper.readObject(elm, "descIdentifier");
        vendorVatCalculated = XHelper.readBoolean(elm, "vendorVatCalculated", false);
        relatedProductUID = XHelper.readObject(elm, "relatedProductUID");
        charterQuotaBinding = XHelper.readObject(elm, "charterQuotaBinding");
        ancillaryFeeDescription = XHelper.readObject(elm, "ancillaryFeeDescription");
        penaltiesInfo = XHelper.readObject(elm, "penaltiesInfo");
        createdByParser = XHelper.readBoolean(elm, "createdByParser", false);
        organizationAirlineBonusCardsParameters = XHelper.readObject(elm, "organizationAirlineBonusCardsParameters");
        privateFare = XHelper.readBoolean(elm, "privateFare", false);
        fareOverlay = XHelper.readObject(elm, "fareOverlay");
        obFeesInfo = XHelper.readObject(elm, "obFeesInfo");
        ersp = XHelper.readObject(elm, "ersp");
        sirenaQrLink = XHelper.readObject(elm, "sirenaQrLink");
        sirenaEmdIdentifier = XHelper.readObject(elm, "sirenaEmdIdentifier");
        taNdcOrderItemIds.clear();
        List<String> taNdcOrderItemIdsValue = XHelper.readObject(elm, "taNdcOrderItemIds");
        if (taNdcOrderItemIdsValue != null)
            taNdcOrderItemIds.addAll(taNdcOrderItemIdsValue);
        autoCheck = XHelper.readObject(elm, "autoCheck");
        contractRelations.clear();
        List<AirProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
        // mainProductCode is the last key read; a field added to toXML must also be read here
        // under the same key, or it is dropped when the product is loaded back.
        mainProductCode = XHelper.readObject(elm, "mainProductCode");
    }
}
