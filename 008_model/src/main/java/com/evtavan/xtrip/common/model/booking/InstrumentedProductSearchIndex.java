/*
 * Wraps a product search index so that each read of the listed properties is reported to
 * IndexUsageHandler before the inherited value is returned. Every override makes the same steps:
 * it fetches the handler with get(), calls statRetrieving with the parent class's fully qualified
 * name and the property name, and then delegates to super. Because the reported class name is
 * ProductSearchIndex and not this subclass, the counts are grouped under the parent type. No state
 * is kept here, and each call is counted, so reading the same property three times records three
 * retrievals.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.util.Date;
import java.util.List;

/**
 * Adds no fields to its parent. It only overrides getters, so the data an instance holds is
 * exactly what the parent stores.
 */
public class InstrumentedProductSearchIndex extends ProductSearchIndex {

    /**
     * Gives this subclass its own serial version identifier. Keeping it unchanged while the fields
     * stay the same lets previously serialized instances load again.
     */
    private static final long serialVersionUID = -1891617143071605697L;

    /**
     * Passes the uid straight to the parent constructor. No other constructor is declared, so
     * every instance is created from a uid.
     */
    public InstrumentedProductSearchIndex(String uid) {
        super(uid);
    }

    /**
     * Each override reports a property name in the bean form of its getter. A new override should
     * follow the same convention so that its counts line up with the others.
     */
    @Override
    public String getProductUid() {
        // The statistic is recorded before super is called, so a read is counted even if the
        // inherited getter then throws. The class name is written out as a literal, so it must be
        // edited by hand if ProductSearchIndex is renamed or moved.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "productUid");
        return super.getProductUid();
    }

    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "recordLocator");
        return super.getRecordLocator();
    }

    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "gdsName");
        return super.getGdsName();
    }

    @Override
    public String getBlankOwnerNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "blankOwnerNumber");
        return super.getBlankOwnerNumber();
    }

    @Override
    public int getConjunctionsCount() {
        // For this primitive property the count is reported and then the parent's int is returned
        // unchanged. No default or conversion is applied here.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "conjunctionsCount");
        return super.getConjunctionsCount();
    }

    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "status");
        return super.getStatus();
    }

    @Override
    public String getTravellerName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "travellerName");
        return super.getTravellerName();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        // The reference is returned exactly as the parent holds it. The record notes only that
        // salesPoint was asked for, not whether its value was null.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public String getValidatorCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "validatorCode");
        return super.getValidatorCode();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public String getScn() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "scn");
        return super.getScn();
    }

    @Override
    public boolean isEticket() {
        // The reported name is eticket, the bean name derived from isEticket, so boolean
        // properties follow the same naming as the getX ones.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "eticket");
        return super.isEticket();
    }

    @Override
    public String getRelatedTicketNo() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "relatedTicketNo");
        return super.getRelatedTicketNo();
    }

    @Override
    public BlankTypeReference getBlankType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "blankType");
        return super.getBlankType();
    }

    @Override
    public AirlineReference getCarrier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "carrier");
        return super.getCarrier();
    }

    @Override
    public String getCarrierNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "carrierNumber");
        return super.getCarrierNumber();
    }

    @Override
    public PassengerTypeReference getPassengerType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "passengerType");
        return super.getPassengerType();
    }

    @Override
    public ProductCategory getProductCategory() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "productCategory");
        return super.getProductCategory();
    }

    @Override
    public TariffType getTariffType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "tariffType");
        return super.getTariffType();
    }

    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public MCOCategory getMcoCategory() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "mcoCategory");
        return super.getMcoCategory();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "client");
        return super.getClient();
    }

    @Override
    public List<String> getRecordLocators() {
        // For list-valued properties only the getter call is recorded. The list itself comes from
        // the parent as is, so reads of its elements by the caller are not counted separately.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<String> getAirlineLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductSearchIndex", "airlineLocators");
        return super.getAirlineLocators();
    }
}
