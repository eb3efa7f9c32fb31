/*
 * Holds a client reference to an Organization, an issue-date range, and an old and a new
 * CostCodeCategory reference for a task. toXML writes the base entity data and then each field,
 * with writeObject for the references and writeDate for the dates; fromXML reads the same keys
 * back in the same order. Copying is delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * MigrateCostCodeCategoryTaskConfiguration
 */
public class MigrateCostCodeCategoryTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -477519234008087436L;

    /**
     * Null on a new instance, as neither constructor assigns it.
     */
    private EntityReference<Organization> client;
    /**
     * The start and end dates are independent fields; nothing here checks that start precedes end
     * or that either is set.
     */
    private Date issueDateStart;
    private Date issueDateEnd;
    /**
     * oldCategory and newCategory share one type, and nothing here stops both from pointing at the
     * same category.
     */
    private DictionaryReference<CostCodeCategory> oldCategory;
    private DictionaryReference<CostCodeCategory> newCategory;

    public MigrateCostCodeCategoryTaskConfiguration() {
        super();
    }

    public MigrateCostCodeCategoryTaskConfiguration(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public Date getIssueDateStart() {
        return issueDateStart;
    }

    public void setIssueDateStart(Date value) {
        issueDateStart = value;
    }

    public Date getIssueDateEnd() {
        return issueDateEnd;
    }

    public void setIssueDateEnd(Date value) {
        issueDateEnd = value;
    }

    public DictionaryReference<CostCodeCategory> getOldCategory() {
        return oldCategory;
    }

    public void setOldCategory(DictionaryReference<CostCodeCategory> value) {
        oldCategory = value;
    }

    public DictionaryReference<CostCodeCategory> getNewCategory() {
        return newCategory;
    }

    public void setNewCategory(DictionaryReference<CostCodeCategory> value) {
        newCategory = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "client", client);
        XHelper.writeDate(elm, "issueDateStart", issueDateStart);
        XHelper.writeDate(elm, "issueDateEnd", issueDateEnd);
        XHelper.writeObject(elm, "oldCategory", oldCategory);
        XHelper.writeObject(elm, "newCategory", newCategory);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readObject's result is assigned straight into typed reference fields, so each stored
        // element must decode to the matching reference type.
        client = XHelper.readObject(elm, "client");
        issueDateStart = XHelper.readDate(elm, "issueDateStart");
        issueDateEnd = XHelper.readDate(elm, "issueDateEnd");
        oldCategory = XHelper.readObject(elm, "oldCategory");
        newCategory = XHelper.readObject(elm, "newCategory");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Passes source, newUids and uids to XCloneModelHelper without calling the base copyFrom.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
