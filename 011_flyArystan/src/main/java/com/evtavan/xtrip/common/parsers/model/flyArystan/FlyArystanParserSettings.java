/*
 * Holds the FlyArystan parser's settings: the GDS account used for imports, and a list of
 * FlyArystanParserAgentsMapping entries linking registry agents to GDS accounts. toXML and fromXML
 * store the account under "importGdsAccount" and the list under "agentsMapping" after the base
 * fields, and copyFrom takes both from another settings object.
 */
package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The settings of the FlyArystan parser, stored once: the GDS account of the imports and the
 * accounts of the registry's agents.
 */
public class FlyArystanParserSettings extends BaseEntity {

    private static final long serialVersionUID = 7391462180533204569L;

    /**
     * The wildcard type lets the import account reference any BaseGdsAccount subclass, not only a
     * FlyArystan account as the mappings do.
     */
    private EntityReference<? extends BaseGdsAccount> importGdsAccount;
    private final List<FlyArystanParserAgentsMapping> agentsMapping = new ArrayList<>();

    public EntityReference<? extends BaseGdsAccount> getImportGdsAccount() {
        return importGdsAccount;
    }

    public void setImportGdsAccount(EntityReference<? extends BaseGdsAccount> value) {
        importGdsAccount = value;
    }

    public List<FlyArystanParserAgentsMapping> getAgentsMapping() {
        return agentsMapping;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "importGdsAccount", importGdsAccount);
        XHelper.writeCollection(elm, "agentsMapping", agentsMapping);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        importGdsAccount = XHelper.readObject(elm, "importGdsAccount");
        // Emptied before refilling, so a second fromXML on the same object leaves only the stored
        // mappings.
        agentsMapping.clear();
        agentsMapping.addAll(XHelper.<FlyArystanParserAgentsMapping>readCollection(elm, "agentsMapping"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        FlyArystanParserSettings src = (FlyArystanParserSettings) source;
        importGdsAccount = src.importGdsAccount;
        agentsMapping.clear();
        // The mapping objects are shared with source, not duplicated.
        agentsMapping.addAll(src.agentsMapping);
    }
}
