/*
 * Cost code category entry that adds a name, a short name, an external type reference and an
 * external system name to the base fields. toReference returns a CostCodeCategoryReference, and
 * toXML and fromXML handle the four extra fields after the base ones.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of cost code categories.
 */
public class CostCodeCategory extends BaseDictionary {

    private static final long serialVersionUID = -2178411965334697726L;

    private String name;
    private String shortName;
    /**
     * Points to a CostCodeExternalType by code; it is written as an object, not as a string.
     */
    private DictionaryReference<CostCodeExternalType> externalCategoryType;
    private String externalSystemName;

    /**
     * Narrows the base toReference, so callers get the typed CostCodeCategoryReference without
     * casting.
     */
    @Override
    public CostCodeCategoryReference toReference() {
        return new CostCodeCategoryReference(getCode());
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        shortName = value;
    }

    public DictionaryReference<CostCodeExternalType> getExternalCategoryType() {
        return externalCategoryType;
    }

    public void setExternalCategoryType(DictionaryReference<CostCodeExternalType> value) {
        externalCategoryType = value;
    }

    public String getExternalSystemName() {
        return externalSystemName;
    }

    public void setExternalSystemName(String value) {
        externalSystemName = value;
    }

    /**
     * Writes under the names name, shortName, externalCategoryType and externalSystemName; fromXML
     * reads them in the same order.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "shortName", shortName);
        XHelper.writeObject(elm, "externalCategoryType", externalCategoryType);
        XHelper.writeString(elm, "externalSystemName", externalSystemName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        shortName = XHelper.readString(elm, "shortName");
        externalCategoryType = XHelper.readObject(elm, "externalCategoryType");
        externalSystemName = XHelper.readString(elm, "externalSystemName");
    }
}
