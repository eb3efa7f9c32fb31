/*
 * Describes one offer found for one supplier account, with its identity taken from BaseIdentity.
 * SearchResponse pairs two of these for the way there and back. The test service compares this uid
 * with the booked reservation's uid, and it hands the offer to the booking route through
 * TripDetails and the context map. The two lists are final and created empty, to be filled in
 * place; every other field starts as null, false or 0.
 */
package com.evtavan.xtrip.server.transfers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.transfers.RentParams;
import com.evtavan.xtrip.common.transfers.GdsPlaceInfo;
import com.evtavan.xtrip.common.transfers.model.BaseTransferGdsAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A transfer offer of a supplier account: the car, the places, the price (in the supplier's
 * currency) and its stops and additional services, the terms of cancelling, and the contract
 * relations the rules gave it. Its uid is the uid of the reservation booked from it.
 */
public class SearchGdsResponse extends BaseIdentity {

    private static final long serialVersionUID = -4052937302096104262L;

    /**
     * Filled through getAvailableAdditionalServices; because the list object never changes, any
     * code holding it sees later additions.
     */
    private final List<AdditionalService> availableAdditionalServices = new ArrayList<>();
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();
    /**
     * The wildcard lets a reference to any BaseTransferGdsAccount subtype, such as an
     * IwayGdsAccount, be stored; the booking parameters copy the account from here.
     */
    private EntityReference<? extends BaseTransferGdsAccount> gdsAccount;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> blankOwner;
    private GdsCarClass carClass;
    private GdsPlaceInfo startPlace;
    private GdsPlaceInfo endPlace;
    /**
     * An amount in the currency named by gdsCurrency, not converted here. The test service picks
     * the cheapest offer with compareTo on this value and expects it in its log line next to
     * gdsCurrency.
     */
    private BigDecimal price;
    private String gdsCurrency;
    private Integer gdsTripId;
    private SubaddressInfo subaddressInfo;
    /**
     * A primitive, so an offer that never set it reports 0 hours; the test service copies the
     * value into TripDetails when it builds the booking.
     */
    private int cancellationNoPenaltyHours;
    private RentParams rentParams;
    /**
     * Both tariff flags are primitives that read false until set.
     */
    private boolean flexibleTariff;
    private boolean flexibleTariffAgreement;

    public EntityReference<? extends BaseTransferGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseTransferGdsAccount> value) {
        gdsAccount = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public GdsCarClass getCarClass() {
        return carClass;
    }

    public void setCarClass(GdsCarClass value) {
        carClass = value;
    }

    public GdsPlaceInfo getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(GdsPlaceInfo value) {
        startPlace = value;
    }

    public GdsPlaceInfo getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(GdsPlaceInfo value) {
        endPlace = value;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        price = value;
    }

    public String getGdsCurrency() {
        return gdsCurrency;
    }

    public void setGdsCurrency(String value) {
        gdsCurrency = value;
    }

    public Integer getGdsTripId() {
        return gdsTripId;
    }

    public void setGdsTripId(Integer value) {
        gdsTripId = value;
    }

    public SubaddressInfo getSubaddressInfo() {
        return subaddressInfo;
    }

    public void setSubaddressInfo(SubaddressInfo value) {
        subaddressInfo = value;
    }

    public int getCancellationNoPenaltyHours() {
        return cancellationNoPenaltyHours;
    }

    public void setCancellationNoPenaltyHours(int value) {
        cancellationNoPenaltyHours = value;
    }

    public RentParams getRentParams() {
        return rentParams;
    }

    public void setRentParams(RentParams value) {
        rentParams = value;
    }

    public boolean isFlexibleTariff() {
        return flexibleTariff;
    }

    public void setFlexibleTariff(boolean value) {
        flexibleTariff = value;
    }

    public boolean isFlexibleTariffAgreement() {
        return flexibleTariffAgreement;
    }

    public void setFlexibleTariffAgreement(boolean value) {
        flexibleTariffAgreement = value;
    }

    public List<AdditionalService> getAvailableAdditionalServices() {
        return availableAdditionalServices;
    }

    /**
     * The relations are added in place through this getter, like the services list, and are never
     * replaced.
     */
    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }
}
