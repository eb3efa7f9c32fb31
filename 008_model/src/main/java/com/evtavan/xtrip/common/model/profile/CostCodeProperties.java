/*
 * Describes one cost code an organization collects: its name, CostCodeType number, dictionary
 * category, Sabre names and values, input mask, validity dates, a set of boolean flags, remarks,
 * and an embedded CostCodeConstraintsSet. CostCode embeds one of these per value and lists others
 * as related properties. Serialization goes field by field through XHelper, pairing each write
 * helper with its matching read helper under the same key. The later string fields use writeString
 * and readString while the earlier ones use writeObject and readObject, so a new field must use a
 * matched pair.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Description of a cost code (UDID) an organization collects.
 */
public class CostCodeProperties extends BaseIdentity {

    private static final long serialVersionUID = -482392072418358012L;

    private String name;
    private CostCodeType type;
    /**
     * A dictionary reference, not the category object, typed to CostCodeCategory.
     */
    private DictionaryReference<CostCodeCategory> category;
    private String sabreValue;
    private String sabreName;
    private String sabreShortName;
    private String mask;
    /**
     * startDate and endDate are nullable Dates, serialized with writeObject and readObject like
     * the other early fields.
     */
    private Date startDate;
    private Date endDate;
    /**
     * The eight flags are primitive booleans, false by default on a new object, and never null.
     */
    private boolean common;
    private boolean dependant;
    private boolean dontSyncToSabre;
    private boolean passengerUdid;
    private boolean sabreDropList;
    private boolean includeToInvoice;
    private boolean passValueInSabreToOrder;
    private boolean shipmentCategory;
    /**
     * Embedded whole, not referenced. Its uid lists are serialized inside this object's element.
     */
    private CostCodeConstraintsSet constraintsSet;
    private String localSabreValue;
    private String remarks;
    private String sabreRemarks;
    /**
     * displayType, designatorType and fillingPoint have getters but no setters, so in the shown
     * code they get values only from fromXML.
     */
    private CostCodeDisplayType displayType;
    private String designatorType;
    private String fillingPoint;

    public CostCodeProperties() {
        super();
    }

    public CostCodeProperties(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public CostCodeType getType() {
        return type;
    }

    public void setType(CostCodeType value) {
        type = value;
    }

    public DictionaryReference<CostCodeCategory> getCategory() {
        return category;
    }

    public void setCategory(DictionaryReference<CostCodeCategory> value) {
        category = value;
    }

    public String getSabreValue() {
        return sabreValue;
    }

    public void setSabreValue(String value) {
        sabreValue = value;
    }

    public String getSabreName() {
        return sabreName;
    }

    public void setSabreName(String value) {
        sabreName = value;
    }

    public String getSabreShortName() {
        return sabreShortName;
    }

    public void setSabreShortName(String value) {
        sabreShortName = value;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String value) {
        mask = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public boolean isCommon() {
        return common;
    }

    public void setCommon(boolean value) {
        common = value;
    }

    public boolean isDependant() {
        return dependant;
    }

    public void setDependant(boolean value) {
        dependant = value;
    }

    public boolean isDontSyncToSabre() {
        return dontSyncToSabre;
    }

    public void setDontSyncToSabre(boolean value) {
        dontSyncToSabre = value;
    }

    public boolean isPassengerUdid() {
        return passengerUdid;
    }

    public void setPassengerUdid(boolean value) {
        passengerUdid = value;
    }

    public boolean isSabreDropList() {
        return sabreDropList;
    }

    public void setSabreDropList(boolean value) {
        sabreDropList = value;
    }

    public boolean isIncludeToInvoice() {
        return includeToInvoice;
    }

    public void setIncludeToInvoice(boolean value) {
        includeToInvoice = value;
    }

    public boolean isPassValueInSabreToOrder() {
        return passValueInSabreToOrder;
    }

    public void setPassValueInSabreToOrder(boolean value) {
        passValueInSabreToOrder = value;
    }

    public boolean isShipmentCategory() {
        return shipmentCategory;
    }

    public void setShipmentCategory(boolean value) {
        shipmentCategory = value;
    }

    public CostCodeConstraintsSet getConstraintsSet() {
        return constraintsSet;
    }

    public void setConstraintsSet(CostCodeConstraintsSet value) {
        constraintsSet = value;
    }

    public String getLocalSabreValue() {
        return localSabreValue;
    }

    public void setLocalSabreValue(String value) {
        localSabreValue = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    public String getSabreRemarks() {
        return sabreRemarks;
    }

    public void setSabreRemarks(String value) {
        sabreRemarks = value;
    }

    /**
     * Can return null when the stored element gave no enum value.
     */
    public CostCodeDisplayType getDisplayType() {
        return displayType;
    }

    public String getDesignatorType() {
        return designatorType;
    }

    public String getFillingPoint() {
        return fillingPoint;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The superclass fields are written first. fromXML reads them first, keeping the two
        // methods symmetric.
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "category", category);
        XHelper.writeObject(elm, "sabreValue", sabreValue);
        XHelper.writeObject(elm, "sabreName", sabreName);
        XHelper.writeObject(elm, "sabreShortName", sabreShortName);
        XHelper.writeObject(elm, "mask", mask);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        // Flags are stored through writeBoolean and read back through readBoolean with false
        // passed as the default.
        XHelper.writeBoolean(elm, "common", common);
        XHelper.writeBoolean(elm, "dependant", dependant);
        XHelper.writeBoolean(elm, "dontSyncToSabre", dontSyncToSabre);
        XHelper.writeBoolean(elm, "passengerUdid", passengerUdid);
        XHelper.writeBoolean(elm, "sabreDropList", sabreDropList);
        XHelper.writeBoolean(elm, "includeToInvoice", includeToInvoice);
        XHelper.writeBoolean(elm, "passValueInSabreToOrder", passValueInSabreToOrder);
        XHelper.writeBoolean(elm, "shipmentCategory", shipmentCategory);
        XHelper.writeObject(elm, "constraintsSet", constraintsSet);
        // From here on, strings go through writeString. fromXML reads these keys with readString,
        // and mixing the pair with readObject would break the round trip.
        XHelper.writeString(elm, "localSabreValue", localSabreValue);
        XHelper.writeString(elm, "remarks", remarks);
        XHelper.writeString(elm, "sabreRemarks", sabreRemarks);
        // displayType is written with writeEnum and read with readEnum and
        // CostCodeDisplayType.class, unlike type, which uses writeObject and readObject.
        XHelper.writeEnum(elm, "displayType", displayType);
        XHelper.writeString(elm, "designatorType", designatorType);
        XHelper.writeString(elm, "fillingPoint", fillingPoint);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        // type was written with writeObject, so it is read with readObject here, not readEnum.
        type = XHelper.readObject(elm, "type");
        category = XHelper.readObject(elm, "category");
        sabreValue = XHelper.readObject(elm, "sabreValue");
        sabreName = XHelper.readObject(elm, "sabreName");
        sabreShortName = XHelper.readObject(elm, "sabreShortName");
        mask = XHelper.readObject(elm, "mask");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        // Each flag passes false as the default to readBoolean, matching the default of a freshly
        // constructed object.
        common = XHelper.readBoolean(elm, "common", false);
        dependant = XHelper.readBoolean(elm, "dependant", false);
        dontSyncToSabre = XHelper.readBoolean(elm, "dontSyncToSabre", false);
        passengerUdid = XHelper.readBoolean(elm, "passengerUdid", false);
        sabreDropList = XHelper.readBoolean(elm, "sabreDropList", false);
        includeToInvoice = XHelper.readBoolean(elm, "includeToInvoice", false);
        passValueInSabreToOrder = XHelper.readBoolean(elm, "passValueInSabreToOrder", false);
        shipmentCategory = XHelper.readBoolean(elm, "shipmentCategory", false);
        constraintsSet = XHelper.readObject(elm, "constraintsSet");
        localSabreValue = XHelper.readString(elm, "localSabreValue");
        remarks = XHelper.readString(elm, "remarks");
        sabreRemarks = XHelper.readString(elm, "sabreRemarks");
        // Needs the enum class so the stored constant is rebuilt as a CostCodeDisplayType.
        displayType = XHelper.readEnum(elm, "displayType", CostCodeDisplayType.class);
        designatorType = XHelper.readString(elm, "designatorType");
        fillingPoint = XHelper.readString(elm, "fillingPoint");
    }
}
