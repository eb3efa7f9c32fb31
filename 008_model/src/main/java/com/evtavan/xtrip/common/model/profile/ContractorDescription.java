/*
 * Entity describing one contractor of a sales chain by a localized name and an optional predefined
 * type. ContractRelationDescription points to these entities as its supplier and customer.
 * Serialization goes through XHelper under the keys "name" and "predefinedType", and copying is
 * delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Description of a contractor of a sales chain.
 */
public class ContractorDescription extends BaseEntity {

    private static final long serialVersionUID = 558406593043758763L;

    /**
     * Initialized empty, so a freshly built description has a usable name.
     */
    private L10nString name = new L10nString();
    private PredefinedContractorType predefinedType;

    public ContractorDescription() {
        super();
    }

    public ContractorDescription(String uid) {
        super(uid);
    }

    public L10nString getName() {
        return name;
    }

    public void setName(L10nString value) {
        name = value;
    }

    public PredefinedContractorType getPredefinedType() {
        return predefinedType;
    }

    public void setPredefinedType(PredefinedContractorType value) {
        predefinedType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "predefinedType", predefinedType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        L10nString nameValue = XHelper.readObject(elm, "name");
        // A null read result is replaced by an empty L10nString, so the name is non-null after
        // fromXML.
        name = nameValue != null ? nameValue : new L10nString();
        predefinedType = XHelper.readObject(elm, "predefinedType");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Copying, including uid renewal through newUids and uids, is done entirely by
        // XCloneModelHelper.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
