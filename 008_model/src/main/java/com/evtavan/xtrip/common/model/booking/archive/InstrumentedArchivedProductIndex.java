/*
 * Subclass of ArchivedProductIndex that reports each property read to IndexUsageHandler before
 * returning the inherited value. Each of the twenty getters is overridden with the same two steps:
 * statRetrieving receives the parent class's full name and the property name, and then super
 * returns the field. Setters and fields come from the parent unchanged, so writes are not counted
 * and the stored values match those of a plain index.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.util.Date;
import java.util.List;

public class InstrumentedArchivedProductIndex extends ArchivedProductIndex {

    private static final long serialVersionUID = 1138494869346193091L;

    /**
     * Only a uid constructor is declared, so unlike the parent this class cannot be built without
     * a uid.
     */
    public InstrumentedArchivedProductIndex(String uid) {
        super(uid);
    }

    @Override
    public String getBookingContainerUid() {
        // The class name passed here is the parent's, so reads are tallied under
        // ArchivedProductIndex; moving or renaming that class would leave these strings naming the
        // old one.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "bookingContainerUid");
        return super.getBookingContainerUid();
    }

    @Override
    public String getProductNumber() {
        // Each property string equals the matching Property constant and field name; a typo would
        // report a name the parent does not have.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "productNumber");
        return super.getProductNumber();
    }

    @Override
    public String getRecordLocator() {
        // The report comes before the value is fetched, so every call counts as one retrieval
        // whatever the field holds, including null.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "recordLocator");
        return super.getRecordLocator();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "client");
        // Any caller whose object is of this class goes through the override, so reads made inside
        // model code are counted too.
        return super.getClient();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "blankOwner");
        // Reference getters return the same EntityReference the parent holds; the wrapper adds
        // only the report.
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "agent");
        return super.getAgent();
    }

    @Override
    public String getTravellerName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "travellerName");
        return super.getTravellerName();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "issueDate");
        // IndexUsageHandler.get() is called anew on every read; no handler is cached on the
        // instance.
        return super.getIssueDate();
    }

    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "status");
        return super.getStatus();
    }

    @Override
    public String getProviderCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "providerCode");
        return super.getProviderCode();
    }

    @Override
    public ProductType getProductType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "productType");
        return super.getProductType();
    }

    @Override
    public TravelSubject getTravelSubject() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "travelSubject");
        return super.getTravelSubject();
    }

    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "recordLocators");
        // Only fetching the list reference is counted; reading or changing its elements afterwards
        // sends no further reports.
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", "gdsNames");
        // Same for gdsNames; a list set to null still reports the read before null is returned.
        return super.getGdsNames();
    }
}
