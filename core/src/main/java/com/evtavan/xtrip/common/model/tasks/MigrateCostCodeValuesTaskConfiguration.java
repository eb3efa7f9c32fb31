/*
 * Holds a client reference, a cost code category reference, an issue-date range, and two triples
 * of text, an old and a new value each with a local and an English form, for a task. toXML writes
 * the base entity data followed by every field under its own key, choosing the object, date or
 * string helper by field type; fromXML reads the keys back in the same order. Copying is delegated
 * to XCloneModelHelper.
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
 * MigrateCostCodeValuesTaskConfiguration
 */
public class MigrateCostCodeValuesTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 547272789014228794L;

    /**
     * Both references start as null under either constructor and stay so until a setter or fromXML
     * fills them.
     */
    private EntityReference<Organization> client;
    private DictionaryReference<CostCodeCategory> category;
    /**
     * No ordering between the two dates is enforced here.
     */
    private Date issueDateStart;
    private Date issueDateEnd;
    /**
     * The old triple and the new triple are separate Strings; the class does not require all three
     * parts of a triple to be filled or old values to differ from new ones.
     */
    private String oldValue;
    private String oldLocalValue;
    private String oldEnglishValue;
    private String newValue;
    private String newLocalValue;
    private String newEnglishValue;

    public MigrateCostCodeValuesTaskConfiguration() {
        super();
    }

    public MigrateCostCodeValuesTaskConfiguration(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public DictionaryReference<CostCodeCategory> getCategory() {
        return category;
    }

    public void setCategory(DictionaryReference<CostCodeCategory> value) {
        category = value;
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

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String value) {
        oldValue = value;
    }

    public String getOldLocalValue() {
        return oldLocalValue;
    }

    public void setOldLocalValue(String value) {
        oldLocalValue = value;
    }

    public String getOldEnglishValue() {
        return oldEnglishValue;
    }

    public void setOldEnglishValue(String value) {
        oldEnglishValue = value;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String value) {
        newValue = value;
    }

    public String getNewLocalValue() {
        return newLocalValue;
    }

    public void setNewLocalValue(String value) {
        newLocalValue = value;
    }

    public String getNewEnglishValue() {
        return newEnglishValue;
    }

    public void setNewEnglishValue(String value) {
        newEnglishValue = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "client", client);
        XHelper.writeObject(elm, "category", category);
        XHelper.writeDate(elm, "issueDateStart", issueDateStart);
        XHelper.writeDate(elm, "issueDateEnd", issueDateEnd);
        // The six strings go out in old-then-new order, each as value, local and English, and
        // fromXML reads them in that order under the same keys.
        XHelper.writeString(elm, "oldValue", oldValue);
        XHelper.writeString(elm, "oldLocalValue", oldLocalValue);
        XHelper.writeString(elm, "oldEnglishValue", oldEnglishValue);
        XHelper.writeString(elm, "newValue", newValue);
        XHelper.writeString(elm, "newLocalValue", newLocalValue);
        XHelper.writeString(elm, "newEnglishValue", newEnglishValue);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Assigned straight into typed reference fields, so the elements under client and category
        // must decode to those reference types.
        client = XHelper.readObject(elm, "client");
        category = XHelper.readObject(elm, "category");
        issueDateStart = XHelper.readDate(elm, "issueDateStart");
        issueDateEnd = XHelper.readDate(elm, "issueDateEnd");
        oldValue = XHelper.readString(elm, "oldValue");
        oldLocalValue = XHelper.readString(elm, "oldLocalValue");
        oldEnglishValue = XHelper.readString(elm, "oldEnglishValue");
        newValue = XHelper.readString(elm, "newValue");
        newLocalValue = XHelper.readString(elm, "newLocalValue");
        newEnglishValue = XHelper.readString(elm, "newEnglishValue");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Hands source, newUids and uids to XCloneModelHelper without calling the base copyFrom.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
