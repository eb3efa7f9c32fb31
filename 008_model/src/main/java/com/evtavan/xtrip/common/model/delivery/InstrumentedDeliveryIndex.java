/*
 * Wraps each DeliveryIndex getter listed here so that a read first reports itself to the handler
 * from IndexUsageHandler.get() and then returns the parent getter's value unchanged. The report
 * names the parent class, DeliveryIndex, not this subclass, together with the property name taken
 * without any get or is prefix and with its first letter lowered. Setters are not overridden, so
 * this class does not count writes. The report comes before the super call, so a read is counted
 * even when the parent getter throws.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentedDeliveryIndex extends DeliveryIndex {

    private static final long serialVersionUID = 1412218564946139963L;

    /**
     * Only a uid constructor exists, so each instance is created with an identity that
     * DeliveryIndex receives unchanged.
     */
    public InstrumentedDeliveryIndex(String uid) {
        super(uid);
    }

    /**
     * The property string must equal the DeliveryIndex property name, or reads are tallied under
     * the wrong key.
     */
    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "ticketType");
        return super.getTicketType();
    }

    /**
     * recordLocator, displayedRecordLocator and the recordLocators list are three separate keys. A
     * caller that uses one form does not raise the count of the others.
     */
    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "recordLocator");
        return super.getRecordLocator();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    /**
     * status under DeliveryIndex is counted apart from status under DeliveryItemIndex, even though
     * both return DeliveryStatus.
     */
    @Override
    public DeliveryStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "status");
        return super.getStatus();
    }

    /**
     * issueDate and issueDateTime both return Date, yet they are reported as two properties with
     * separate counts.
     */
    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "issueDate");
        return super.getIssueDate();
    }

    /**
     * The Date comes back exactly as the parent returns it. No copy is made here.
     */
    @Override
    public Date getDeliveryDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "deliveryDate");
        return super.getDeliveryDate();
    }

    /**
     * Returns a primitive double, so unlike the object getters this never yields null. The read is
     * still counted before the parent's getter runs.
     */
    @Override
    public double getStartTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "startTime");
        return super.getStartTime();
    }

    /**
     * Reported as endTime, the counterpart of startTime.
     */
    @Override
    public double getEndTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "endTime");
        return super.getEndTime();
    }

    /**
     * Only the call to this getter is counted. Later use of the returned EntityReference, such as
     * resolving it, is not reported by this class.
     */
    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "agency");
        return super.getAgency();
    }

    /**
     * agent, clientFopAgent, contactPerson and courier all return Person references, yet each is
     * reported under its own name and counted separately.
     */
    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "agent");
        return super.getAgent();
    }

    /**
     * Boolean getters drop the is prefix in the key, so isChecked is reported as checked.
     */
    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "completed");
        return super.isCompleted();
    }

    /**
     * Only the is prefix is dropped: isHasOtherErrors reports hasOtherErrors, keeping has as part
     * of the name.
     */
    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    /**
     * hasErrors is a separate key from hasOtherErrors above.
     */
    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "hasNotes");
        return super.isHasNotes();
    }

    /**
     * deliveryCost, totalDeliverySum, cashDeliverySum and clientFopAmount are all BigDecimal
     * amounts, but each read is attributed to its own property.
     */
    @Override
    public BigDecimal getDeliveryCost() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "deliveryCost");
        return super.getDeliveryCost();
    }

    @Override
    public Date getDateOfClientPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public EntityReference<Person> getClientFopAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    /**
     * hasClientDebt follows the boolean rule above, keeping has and dropping is.
     */
    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    /**
     * clientFopType returns the same PaymentType enum that DeliveryItemIndex uses for paymentType,
     * but it is counted under DeliveryIndex.
     */
    @Override
    public PaymentType getClientFopType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "clientFopType");
        return super.getClientFopType();
    }

    /**
     * This currency key belongs to DeliveryIndex. currency on a delivery item is reported under
     * DeliveryItemIndex, so the two are reported with different class names.
     */
    @Override
    public String getCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "currency");
        return super.getCurrency();
    }

    @Override
    public Date getIssueDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public BigDecimal getTotalDeliverySum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "totalDeliverySum");
        return super.getTotalDeliverySum();
    }

    @Override
    public BigDecimal getCashDeliverySum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "cashDeliverySum");
        return super.getCashDeliverySum();
    }

    @Override
    public boolean isUrgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "urgent");
        return super.isUrgent();
    }

    @Override
    public boolean isWithDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "withDocuments");
        return super.isWithDocuments();
    }

    /**
     * address is a free String, while the metro station, metro line and delivery region read next
     * are code-only dictionary references.
     */
    @Override
    public String getAddress() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "address");
        return super.getAddress();
    }

    /**
     * Counting covers the call that returns the MetroStationReference, not any lookup of the
     * station entry it points to.
     */
    @Override
    public MetroStationReference getMetroStation() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "metroStation");
        return super.getMetroStation();
    }

    @Override
    public MetroLineReference getMetroLine() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "metroLine");
        return super.getMetroLine();
    }

    @Override
    public DeliveryRegionReference getDeliveryRegion() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "deliveryRegion");
        return super.getDeliveryRegion();
    }

    /**
     * The contactPerson reference and the contactPersonName and contactPhone strings are three
     * properties, so each read form keeps its own count.
     */
    @Override
    public EntityReference<Person> getContactPerson() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "contactPerson");
        return super.getContactPerson();
    }

    @Override
    public String getContactPersonName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "contactPersonName");
        return super.getContactPersonName();
    }

    @Override
    public String getContactPhone() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "contactPhone");
        return super.getContactPhone();
    }

    /**
     * systemNumber here is distinct from deliverySystemNumber, which DeliveryItemIndex reports
     * under its own class name.
     */
    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public EntityReference<Person> getCourier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "courier");
        return super.getCourier();
    }

    @Override
    public Date getCancellationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    /**
     * addressee is typed by BaseProfile, a wider type than the Person and Organization references
     * elsewhere in this class.
     */
    @Override
    public EntityReference<BaseProfile> getAddressee() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "addressee");
        return super.getAddressee();
    }

    @Override
    public String getAddresseeName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "addresseeName");
        return super.getAddresseeName();
    }

    /**
     * addresseeName and addresseeAccountingCode are separate string properties, each counted on
     * its own.
     */
    @Override
    public String getAddresseeAccountingCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "addresseeAccountingCode");
        return super.getAddresseeAccountingCode();
    }

    /**
     * holding and branch return references to different profile types and are reported under
     * separate keys.
     */
    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "branch");
        return super.getBranch();
    }

    /**
     * isInFinanceDocuments reports inFinanceDocuments under the same prefix rule.
     */
    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    /**
     * The three agent penalty amounts, for product, commissions and fees, are reported separately
     * even when read together.
     */
    @Override
    public BigDecimal getAgentPenaltyForProduct() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "agentPenaltyForProduct");
        return super.getAgentPenaltyForProduct();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    /**
     * costCenter, costCenterLocalValue and costCenterEnglishValue each have a list form near the
     * end of the class whose key adds a List suffix.
     */
    @Override
    public String getCostCenter() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "comments");
        return super.getComments();
    }

    /**
     * customer and agency both return Organization references under different keys.
     */
    @Override
    public EntityReference<Organization> getCustomer() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "customer");
        return super.getCustomer();
    }

    /**
     * One report per call, not per element. Iterating the returned list adds no further counts,
     * and the list is whatever the parent returns.
     */
    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "recordLocators");
        return super.getRecordLocators();
    }

    /**
     * gdsNames follows the same per-call counting.
     */
    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "gdsNames");
        return super.getGdsNames();
    }

    /**
     * costCenterList is counted apart from the single costCenter value.
     */
    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    /**
     * Last of the list forms. It mirrors costCenterEnglishValue under its own key.
     */
    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }
}
