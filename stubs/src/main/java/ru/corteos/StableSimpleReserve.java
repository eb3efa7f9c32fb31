/*
 * Carries one simple reserve as private fields with getters. Only nine of the fourteen fields have
 * setters; agreement, client group, locator, creator and codes have none.
 */
package ru.corteos;

import java.math.BigDecimal;
import org.joda.time.DateTime;
import org.w3c.dom.Element;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a simple
 * reserve (one service of an order): its id, type, state, locator, price, dates, agreement, client
 * group, creator, payer, passengers, codes, the complex reserve it belongs to and the data of its
 * kind (an XML element).
 */
public class StableSimpleReserve {

    private int idReserve;
    private int idReserveType;
    private int idReserveState;
    private int idAgreement;
    private int idClientGroup;
    private String locator;
    private BigDecimal price;
    private DateTime dateCreate;
    private StableCreator creator;
    private StablePayer payer;
    private ArrayOfStablePassenger passengers;
    private ArrayOfStableCode codes;
    private StableComplexReserveReference complexReserveReference;
    private Element orderSpecificData;

    public int getIdReserve() {
        return idReserve;
    }

    public int getIdReserveType() {
        return idReserveType;
    }

    public int getIdReserveState() {
        return idReserveState;
    }

    public int getIdAgreement() {
        return idAgreement;
    }

    public int getIdClientGroup() {
        return idClientGroup;
    }

    public String getLocator() {
        return locator;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public DateTime getDateCreate() {
        return dateCreate;
    }

    public StableCreator getCreator() {
        return creator;
    }

    public StablePayer getPayer() {
        return payer;
    }

    public ArrayOfStablePassenger getPassengers() {
        return passengers;
    }

    public ArrayOfStableCode getCodes() {
        return codes;
    }

    public StableComplexReserveReference getComplexReserveReference() {
        return complexReserveReference;
    }

    public Element getOrderSpecificData() {
        return orderSpecificData;
    }

    public void setComplexReserveReference(StableComplexReserveReference value) {
        complexReserveReference = value;
    }

    public void setDateCreate(DateTime value) {
        dateCreate = value;
    }

    public void setIdReserve(int value) {
        idReserve = value;
    }

    public void setIdReserveState(int value) {
        idReserveState = value;
    }

    public void setIdReserveType(int value) {
        idReserveType = value;
    }

    public void setOrderSpecificData(Element value) {
        orderSpecificData = value;
    }

    public void setPassengers(ArrayOfStablePassenger value) {
        passengers = value;
    }

    public void setPayer(StablePayer value) {
        payer = value;
    }

    public void setPrice(BigDecimal value) {
        price = value;
    }
}
