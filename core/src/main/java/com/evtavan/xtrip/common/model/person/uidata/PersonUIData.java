/*
 * Gathers what is shown beside a person. It holds the cost codes left to fill in, a mask string
 * per cost code category, metadata rows, and a map from each sales point to its organization. The
 * two lists go through writeCollection and the two maps through writeObject. fromXML clears every
 * container first and refills it. Map values that come back null leave the map empty instead of
 * replacing it, because every container is final and is shared through its getter.
 */
package com.evtavan.xtrip.common.model.person.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.metadata.uidata.MetadataUIData;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * What the desktop client shows beside a person: the cost codes to fill in from the employers,
 * their masks of UDIDs by category, the metadata keys and the agencies of the person's sales
 * points.
 */
public class PersonUIData extends BaseIdentity {

    private static final long serialVersionUID = 269794456191145372L;

    private final List<PersonCostCode> costCodesToFill = new ArrayList<>();
    /**
     * LinkedHashMap keeps entries in insertion order, which is also the order they are serialized
     * in. Lookups depend on how DictionaryReference defines equals and hashCode.
     */
    private final Map<DictionaryReference<CostCodeCategory>, String> maskUdidsOrganizationMap = new LinkedHashMap<>();
    private final List<MetadataUIData> metadataUiData = new ArrayList<>();
    /**
     * Each sales point maps to one organization. A second put for the same sales point replaces
     * the earlier organization instead of adding another entry.
     */
    private final Map<EntityReference<SalesPoint>, EntityReference<Organization>> salesPointOrganizationMap = new LinkedHashMap<>();

    public List<PersonCostCode> getCostCodesToFill() {
        return costCodesToFill;
    }

    public Map<DictionaryReference<CostCodeCategory>, String> getMaskUdidsOrganizationMap() {
        return maskUdidsOrganizationMap;
    }

    public List<MetadataUIData> getMetadataUiData() {
        return metadataUiData;
    }

    public Map<EntityReference<SalesPoint>, EntityReference<Organization>> getSalesPointOrganizationMap() {
        return salesPointOrganizationMap;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "costCodesToFill", costCodesToFill);
        // The maps are written as single objects with writeObject, while the lists use
        // writeCollection; fromXML reads them back the same way.
        XHelper.writeObject(elm, "maskUdidsOrganizationMap", maskUdidsOrganizationMap);
        XHelper.writeCollection(elm, "metadataUiData", metadataUiData);
        XHelper.writeObject(elm, "salesPointOrganizationMap", salesPointOrganizationMap);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        costCodesToFill.clear();
        costCodesToFill.addAll(XHelper.<PersonCostCode>readCollection(elm, "costCodesToFill"));
        maskUdidsOrganizationMap.clear();
        // readObject returns the stored map or null. The entries are copied into the final field
        // rather than replacing it, so references already handed out by the getter stay valid.
        Map<DictionaryReference<CostCodeCategory>, String> maskUdidsOrganizationMapValue = XHelper.readObject(elm, "maskUdidsOrganizationMap");
        // When the element holds no map, this check skips putAll, because putAll(null) would throw
        // NullPointerException. The map then stays empty after the clear above.
        if (maskUdidsOrganizationMapValue != null)
            maskUdidsOrganizationMap.putAll(maskUdidsOrganizationMapValue);
        metadataUiData.clear();
        metadataUiData.addAll(XHelper.<MetadataUIData>readCollection(elm, "metadataUiData"));
        salesPointOrganizationMap.clear();
        // This follows the same null guard as the mask map: a missing "salesPointOrganizationMap"
        // leaves the map empty instead of failing.
        Map<EntityReference<SalesPoint>, EntityReference<Organization>> salesPointOrganizationMapValue = XHelper.readObject(elm, "salesPointOrganizationMap");
        if (salesPointOrganizationMapValue != null)
            salesPointOrganizationMap.putAll(salesPointOrganizationMapValue);
    }
}
