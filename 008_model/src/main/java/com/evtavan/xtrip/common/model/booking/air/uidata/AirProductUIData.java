/*
 * Extends the shared product UI data with air-specific values: subagency and provider references,
 * passenger type, per-segment UI data, bank and destination lists, airline numbers, tariff, tax
 * and total amounts, transportation type, and a charter appendix for each direction. Every value
 * is held as given and none is computed here, so totals must be kept consistent with the tariff
 * and tax fields by whoever sets them. toXML and fromXML map each field to a key equal to its
 * name, with the parent's fields first, and the three final lists are refilled in place when
 * reading.
 */
package com.evtavan.xtrip.common.model.booking.air.uidata;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SUBlockCharterAppendix;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AirProductUIData extends BaseProductUIData {

    private static final long serialVersionUID = 1392459951342778970L;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> technicalProvider;
    /**
     * The field name starts with capitals, and the XML key is the same "TCHTicket" string.
     * Renaming the field therefore still requires keeping that key, or stored XML will read back
     * as false.
     */
    private boolean TCHTicket;
    private String passengerType;
    /**
     * All three lists are final and returned live by their getters, which makes the getters the
     * only way to fill them.
     */
    private final List<SegmentUIData> segmentsUIDataList = new ArrayList<>();
    private final List<String> agencyBanks = new ArrayList<>();
    private final List<DictionaryReference<GeoLocation>> overallDestinations = new ArrayList<>();
    private String blankOwnerAirlineNumber;
    private String blankOwnerAirlineCode;
    private String validatingCarrierAirlineNumber;
    private EntityReference<Organization> supplier;
    /**
     * The base fare is a Money value, while the equivalent fare is a bare BigDecimal whose
     * currency code sits in tariffEquiveFareCurrency. Nothing links the fields, so setting
     * tariffFareRate to 2.0 leaves tariffEquivalentFare unchanged.
     */
    private Money tariffBaseFare;
    private BigDecimal tariffEquivalentFare;
    private Double tariffFareRate;
    /**
     * The tariff, tax and total VAT amounts are separate, independent fields. taxEquivalentVat and
     * penaltyVat are not summed into anything here.
     */
    private BigDecimal tariffEquivalentVat;
    private String tariffEquiveFareCurrency;
    private BigDecimal taxEquivalentAmount;
    private BigDecimal taxEquivalentAddCollect;
    private BigDecimal taxEquivalentVat;
    private BigDecimal totalEquivalentAmount;
    private BigDecimal totalAdditionalAmount;
    private TransportationType transportationType;
    private BigDecimal penaltyVat;
    /**
     * The forward and backward appendices are stored per direction independently, and either may
     * be null.
     */
    private SUBlockCharterAppendix forwardAppendix;
    private SUBlockCharterAppendix backwardAppendix;


    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getTechnicalProvider() {
        return technicalProvider;
    }

    public void setTechnicalProvider(EntityReference<Organization> value) {
        technicalProvider = value;
    }

    public boolean isTCHTicket() {
        return TCHTicket;
    }

    public void setTCHTicket(boolean value) {
        TCHTicket = value;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String value) {
        passengerType = value;
    }

    /**
     * Returns the live list, so entries added here are what toXML writes.
     */
    public List<SegmentUIData> getSegmentsUIDataList() {
        return segmentsUIDataList;
    }

    /**
     * Returns the live list of bank strings, and no setter exists for it.
     */
    public List<String> getAgencyBanks() {
        return agencyBanks;
    }

    /**
     * Returns the live list of destination references, which is filled only through this getter.
     */
    public List<DictionaryReference<GeoLocation>> getOverallDestinations() {
        return overallDestinations;
    }

    public String getBlankOwnerAirlineNumber() {
        return blankOwnerAirlineNumber;
    }

    public void setBlankOwnerAirlineNumber(String value) {
        blankOwnerAirlineNumber = value;
    }

    public String getBlankOwnerAirlineCode() {
        return blankOwnerAirlineCode;
    }

    public void setBlankOwnerAirlineCode(String value) {
        blankOwnerAirlineCode = value;
    }

    public String getValidatingCarrierAirlineNumber() {
        return validatingCarrierAirlineNumber;
    }

    public void setValidatingCarrierAirlineNumber(String value) {
        validatingCarrierAirlineNumber = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public Money getTariffBaseFare() {
        return tariffBaseFare;
    }

    public void setTariffBaseFare(Money value) {
        tariffBaseFare = value;
    }

    public BigDecimal getTariffEquivalentFare() {
        return tariffEquivalentFare;
    }

    public void setTariffEquivalentFare(BigDecimal value) {
        tariffEquivalentFare = value;
    }

    public Double getTariffFareRate() {
        return tariffFareRate;
    }

    public void setTariffFareRate(Double value) {
        tariffFareRate = value;
    }

    public BigDecimal getTariffEquivalentVat() {
        return tariffEquivalentVat;
    }

    public void setTariffEquivalentVat(BigDecimal value) {
        tariffEquivalentVat = value;
    }

    public String getTariffEquiveFareCurrency() {
        return tariffEquiveFareCurrency;
    }

    public void setTariffEquiveFareCurrency(String value) {
        tariffEquiveFareCurrency = value;
    }

    public BigDecimal getTaxEquivalentAmount() {
        return taxEquivalentAmount;
    }

    public void setTaxEquivalentAmount(BigDecimal value) {
        taxEquivalentAmount = value;
    }

    public BigDecimal getTaxEquivalentAddCollect() {
        return taxEquivalentAddCollect;
    }

    public void setTaxEquivalentAddCollect(BigDecimal value) {
        taxEquivalentAddCollect = value;
    }

    public BigDecimal getTaxEquivalentVat() {
        return taxEquivalentVat;
    }

    public void setTaxEquivalentVat(BigDecimal value) {
        taxEquivalentVat = value;
    }

    public BigDecimal getTotalEquivalentAmount() {
        return totalEquivalentAmount;
    }

    public void setTotalEquivalentAmount(BigDecimal value) {
        totalEquivalentAmount = value;
    }

    public BigDecimal getTotalAdditionalAmount() {
        return totalAdditionalAmount;
    }

    public void setTotalAdditionalAmount(BigDecimal value) {
        totalAdditionalAmount = value;
    }

    public TransportationType getTransportationType() {
        return transportationType;
    }

    public void setTransportationType(TransportationType value) {
        transportationType = value;
    }

    public BigDecimal getPenaltyVat() {
        return penaltyVat;
    }

    public void setPenaltyVat(BigDecimal value) {
        penaltyVat = value;
    }

    public SUBlockCharterAppendix getForwardAppendix() {
        return forwardAppendix;
    }

    public void setForwardAppendix(SUBlockCharterAppendix value) {
        forwardAppendix = value;
    }

    public SUBlockCharterAppendix getBackwardAppendix() {
        return backwardAppendix;
    }

    public void setBackwardAppendix(SUBlockCharterAppendix value) {
        backwardAppendix = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The parent's fields are written before the air-specific keys, and fromXML reads them in
        // the same order.
        super.toXML(elm);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "technicalProvider", technicalProvider);
        // This primitive is boxed when passed, so it is written even when it is false.
        XHelper.writeObject(elm, "TCHTicket", TCHTicket);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "segmentsUIDataList", segmentsUIDataList);
        XHelper.writeObject(elm, "agencyBanks", agencyBanks);
        XHelper.writeObject(elm, "overallDestinations", overallDestinations);
        XHelper.writeObject(elm, "blankOwnerAirlineNumber", blankOwnerAirlineNumber);
        XHelper.writeObject(elm, "blankOwnerAirlineCode", blankOwnerAirlineCode);
        XHelper.writeObject(elm, "validatingCarrierAirlineNumber", validatingCarrierAirlineNumber);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "tariffBaseFare", tariffBaseFare);
        XHelper.writeObject(elm, "tariffEquivalentFare", tariffEquivalentFare);
        XHelper.writeObject(elm, "tariffFareRate", tariffFareRate);
        XHelper.writeObject(elm, "tariffEquivalentVat", tariffEquivalentVat);
        XHelper.writeObject(elm, "tariffEquiveFareCurrency", tariffEquiveFareCurrency);
        XHelper.writeObject(elm, "taxEquivalentAmount", taxEquivalentAmount);
        XHelper.writeObject(elm, "taxEquivalentAddCollect", taxEquivalentAddCollect);
        XHelper.writeObject(elm, "taxEquivalentVat", taxEquivalentVat);
        XHelper.writeObject(elm, "totalEquivalentAmount", totalEquivalentAmount);
        XHelper.writeObject(elm, "totalAdditionalAmount", totalAdditionalAmount);
        XHelper.writeObject(elm, "transportationType", transportationType);
        XHelper.writeObject(elm, "penaltyVat", penaltyVat);
        XHelper.writeObject(elm, "forwardAppendix", forwardAppendix);
        XHelper.writeObject(elm, "backwardAppendix", backwardAppendix);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The parent's fields are restored first, mirroring toXML.
        super.fromXML(elm);
        subagency = XHelper.readObject(elm, "subagency");
        technicalProvider = XHelper.readObject(elm, "technicalProvider");
        // Read with false as the fallback, which matches the primitive's default.
        TCHTicket = XHelper.readBoolean(elm, "TCHTicket", false);
        passengerType = XHelper.readObject(elm, "passengerType");
        // The list is cleared before refilling so that a repeated read replaces rather than
        // accumulates. For example, two stored segment entries read into an object already holding
        // three leave two.
        segmentsUIDataList.clear();
        List<SegmentUIData> segmentsUIDataListValue = XHelper.readObject(elm, "segmentsUIDataList");
        if (segmentsUIDataListValue != null)
            segmentsUIDataList.addAll(segmentsUIDataListValue);
        // The same clear-then-refill rule applies here, and a null read leaves the list empty
        // instead of passing null to addAll.
        agencyBanks.clear();
        List<String> agencyBanksValue = XHelper.readObject(elm, "agencyBanks");
        if (agencyBanksValue != null)
            agencyBanks.addAll(agencyBanksValue);
        // Destinations are refilled the same way, so after a read the list holds exactly what the
        // XML supplied, or nothing at all.
        overallDestinations.clear();
        List<DictionaryReference<GeoLocation>> overallDestinationsValue = XHelper.readObject(elm, "overallDestinations");
        if (overallDestinationsValue != null)
            overallDestinations.addAll(overallDestinationsValue);
        blankOwnerAirlineNumber = XHelper.readObject(elm, "blankOwnerAirlineNumber");
        blankOwnerAirlineCode = XHelper.readObject(elm, "blankOwnerAirlineCode");
        validatingCarrierAirlineNumber = XHelper.readObject(elm, "validatingCarrierAirlineNumber");
        supplier = XHelper.readObject(elm, "supplier");
        tariffBaseFare = XHelper.readObject(elm, "tariffBaseFare");
        tariffEquivalentFare = XHelper.readObject(elm, "tariffEquivalentFare");
        tariffFareRate = XHelper.readObject(elm, "tariffFareRate");
        tariffEquivalentVat = XHelper.readObject(elm, "tariffEquivalentVat");
        tariffEquiveFareCurrency = XHelper.readObject(elm, "tariffEquiveFareCurrency");
        taxEquivalentAmount = XHelper.readObject(elm, "taxEquivalentAmount");
        taxEquivalentAddCollect = XHelper.readObject(elm, "taxEquivalentAddCollect");
        taxEquivalentVat = XHelper.readObject(elm, "taxEquivalentVat");
        totalEquivalentAmount = XHelper.readObject(elm, "totalEquivalentAmount");
        totalAdditionalAmount = XHelper.readObject(elm, "totalAdditionalAmount");
        transportationType = XHelper.readObject(elm, "transportationType");
        penaltyVat = XHelper.readObject(elm, "penaltyVat");
        forwardAppendix = XHelper.readObject(elm, "forwardAppendix");
        backwardAppendix = XHelper.readObject(elm, "backwardAppendix");
    }
}
