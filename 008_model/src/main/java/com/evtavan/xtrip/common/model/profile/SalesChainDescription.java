/*
 * Describes a sales chain entity by a localized name, an optional predefined type and references
 * to contract relations, with XML serialization and copying. The name is kept non-null on
 * construction and on read, and the relation list is final and refilled in place. copyFrom hands
 * all copying to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Description of a sales chain.
 */
public class SalesChainDescription extends BaseEntity {

    private static final long serialVersionUID = 229881258414427184L;

    /**
     * Starts as an empty L10nString; setName does not check its argument, so it can still store
     * null.
     */
    private L10nString name = new L10nString();
    private PredefinedSalesChainType predefinedType;
    /**
     * Holds references to the contract relation entities, not the entities themselves, and does
     * not prevent duplicates.
     */
    private final List<EntityReference<ContractRelationDescription>> contractRelations = new ArrayList<>();

    public SalesChainDescription() {
        super();
    }

    public SalesChainDescription(String uid) {
        super(uid);
    }

    public L10nString getName() {
        return name;
    }

    public void setName(L10nString value) {
        name = value;
    }

    public PredefinedSalesChainType getPredefinedType() {
        return predefinedType;
    }

    public void setPredefinedType(PredefinedSalesChainType value) {
        predefinedType = value;
    }

    public List<EntityReference<ContractRelationDescription>> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "predefinedType", predefinedType);
        XHelper.writeCollection(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        L10nString nameValue = XHelper.readObject(elm, "name");
        // An absent or null name becomes a new empty L10nString, so code calling getName after a
        // read does not need to check for null.
        name = nameValue != null ? nameValue : new L10nString();
        predefinedType = XHelper.readObject(elm, "predefinedType");
        contractRelations.clear();
        contractRelations.addAll(XHelper.<EntityReference<ContractRelationDescription>>readCollection(elm, "contractRelations"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Passes the source, this instance, the newUids flag and the uids map straight through, so
        // any uid renaming is left to the helper.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
