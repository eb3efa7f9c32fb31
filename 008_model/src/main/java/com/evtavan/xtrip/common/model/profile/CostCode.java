/*
 * Holds one value an organization gives to a cost code, in three string variants, together with
 * the CostCodeProperties that describe the code and a list of related cost code properties. toXML
 * writes the superclass fields, then each field under its own key. fromXML reads the same keys in
 * the same order.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Value of a cost code of an organization.
 */
public class CostCode extends BaseIdentity {

    private static final long serialVersionUID = 1071040899572983175L;

    /**
     * Embeds a whole CostCodeProperties object, not a reference. It is serialized with this value,
     * including its nested constraints set.
     */
    private CostCodeProperties costCodeProperties;
    /**
     * The three string variants match the three choices of CostCodeDisplayType: value, local value
     * and English value.
     */
    private String value;
    private String localValue;
    private String englishValue;
    /**
     * Final and created empty. There is no setter, so callers edit the list returned by the
     * getter.
     */
    private final List<CostCodeProperties> relatedCostCodeProperties = new ArrayList<>();

    public CostCode() {
        super();
    }

    public CostCode(String uid) {
        super(uid);
    }

    public CostCodeProperties getCostCodeProperties() {
        return costCodeProperties;
    }

    public void setCostCodeProperties(CostCodeProperties value) {
        costCodeProperties = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocalValue() {
        return localValue;
    }

    public void setLocalValue(String value) {
        localValue = value;
    }

    public String getEnglishValue() {
        return englishValue;
    }

    public void setEnglishValue(String value) {
        englishValue = value;
    }

    public List<CostCodeProperties> getRelatedCostCodeProperties() {
        return relatedCostCodeProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "costCodeProperties", costCodeProperties);
        XHelper.writeObject(elm, "value", value);
        XHelper.writeObject(elm, "localValue", localValue);
        XHelper.writeObject(elm, "englishValue", englishValue);
        XHelper.writeCollection(elm, "relatedCostCodeProperties", relatedCostCodeProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        costCodeProperties = XHelper.readObject(elm, "costCodeProperties");
        value = XHelper.readObject(elm, "value");
        localValue = XHelper.readObject(elm, "localValue");
        englishValue = XHelper.readObject(elm, "englishValue");
        // Cleared before adding, so calling fromXML again on the same object replaces the related
        // list instead of appending to the entries already loaded.
        relatedCostCodeProperties.clear();
        relatedCostCodeProperties.addAll(XHelper.<CostCodeProperties>readCollection(elm, "relatedCostCodeProperties"));
    }
}
