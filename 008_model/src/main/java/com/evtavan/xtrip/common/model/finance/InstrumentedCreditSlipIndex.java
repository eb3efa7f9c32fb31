/*
 * Overrides eleven getters of CreditSlipIndex so that each read calls
 * IndexUsageHandler.get().statRetrieving with the fully qualified CreditSlipIndex name and a
 * property name. It then returns the superclass value unchanged. Filing under the base class name
 * keys the usage counts to the index's own property names rather than to this subclass. Setters
 * keep the superclass behavior and report nothing.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * CreditSlipIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedCreditSlipIndex extends CreditSlipIndex {

    private static final long serialVersionUID = 8758582867553977920L;

    public InstrumentedCreditSlipIndex(String uid) {
        // Only forwards the uid; the class holds no fields besides its serialization id.
        super(uid);
    }

    @Override
    public CreditSlipType getType() {
        // IndexUsageHandler.get() is looked up on every read rather than stored in a field, so no
        // reference to the handler is kept in this object.
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "number");
        return super.getNumber();
    }

    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public EntityReference<? extends BaseProfile> getPayer() {
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "payer");
        return super.getPayer();
    }

    @Override
    public EntityReference<Organization> getOrganization() {
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "organization");
        return super.getOrganization();
    }

    @Override
    public EntityReference<Person> getPerson() {
        // person and cashier are both Person references but are reported under separate names, so
        // their usage is counted apart.
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "person");
        return super.getPerson();
    }

    @Override
    public EntityReference<Person> getCashier() {
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "cashier");
        return super.getCashier();
    }

    @Override
    public BigDecimal getAmount() {
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "amount");
        return super.getAmount();
    }

    @Override
    public ContentType getContentType() {
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "contentType");
        return super.getContentType();
    }

    @Override
    public List<EntityReference<? extends BaseEntity>> getOwners() {
        // The owners list is returned as the superclass holds it. The call is reported once
        // regardless of how many owners it contains.
        IndexUsageHandler.get().statRetrieving(CreditSlipIndex.class.getName(), "owners");
        return super.getOwners();
    }
}
