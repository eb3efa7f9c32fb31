/*
 * Entity describing a relation between two contractor descriptions of a sales chain: a localized
 * name, an optional predefined type, and references to the supplier and customer sides. toXML and
 * fromXML carry the four fields under the same keys, "name", "predefinedType", "supplier" and
 * "customer", so renaming a key on one side only breaks round-tripping. Copying is handed entirely
 * to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Description of a contract relation between two contractors of a sales chain.
 */
public class ContractRelationDescription extends BaseEntity {

    private static final long serialVersionUID = 177433874196446221L;

    /**
     * Starts as an empty L10nString, so getName on a new object returns an object, not null.
     * setName can still store null.
     */
    private L10nString name = new L10nString();
    private PredefinedContractRelationType predefinedType;
    /**
     * Supplier and customer are references to ContractorDescription entities, not embedded
     * objects, so they are serialized as references.
     */
    private EntityReference<ContractorDescription> supplier;
    private EntityReference<ContractorDescription> customer;

    public ContractRelationDescription() {
        super();
    }

    public ContractRelationDescription(String uid) {
        super(uid);
    }

    public L10nString getName() {
        return name;
    }

    public void setName(L10nString value) {
        name = value;
    }

    public PredefinedContractRelationType getPredefinedType() {
        return predefinedType;
    }

    public void setPredefinedType(PredefinedContractRelationType value) {
        predefinedType = value;
    }

    public EntityReference<ContractorDescription> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<ContractorDescription> value) {
        supplier = value;
    }

    public EntityReference<ContractorDescription> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<ContractorDescription> value) {
        customer = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The superclass writes its own fields first. fromXML reads in the same order.
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "predefinedType", predefinedType);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "customer", customer);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        L10nString nameValue = XHelper.readObject(elm, "name");
        // If reading "name" yields null, an empty L10nString is put in its place. The field stays
        // non-null after loading even when the element lacks it.
        name = nameValue != null ? nameValue : new L10nString();
        predefinedType = XHelper.readObject(elm, "predefinedType");
        supplier = XHelper.readObject(elm, "supplier");
        customer = XHelper.readObject(elm, "customer");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // No field-by-field copy here. The newUids flag and the uids map go unchanged to
        // XCloneModelHelper, which fills this object from source.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
