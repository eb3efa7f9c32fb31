/*
 * Postal address of a profile. It holds an address type; dictionary references for country, city,
 * delivery region and metro station; localized text parts from region down to flat; plain strings
 * for zip, PO box and notes; and a validity period. toXML writes every field after the
 * BaseIdentity data, and fromXML reads them back under the same keys, replacing any missing
 * localized part with an empty L10nString. The setters store the value given without checks.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.delivery.DeliveryRegion;
import com.evtavan.xtrip.common.model.delivery.MetroStation;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * Address of a profile.
 */
public class Address extends BaseIdentity {

    private static final long serialVersionUID = -605620560755523624L;

    private AddressType addressType;
    /**
     * Country and city refer to dictionary entries, while region, district and town are free
     * localized text.
     */
    private DictionaryReference<Country> country;
    /**
     * Localized parts start as empty L10nString objects, so a new Address never returns null for
     * them; a setter given null does store null, which lasts until the next fromXML.
     */
    private L10nString region = new L10nString();
    private L10nString district = new L10nString();
    /**
     * town is free localized text next to the dictionary-based city, so an address can carry both.
     */
    private L10nString town = new L10nString();
    private DictionaryReference<GeoLocation> city;
    /**
     * zip, poBox and notes are single strings, not localized.
     */
    private String zip;
    private L10nString address = new L10nString();
    private L10nString house = new L10nString();
    private L10nString housing = new L10nString();
    private L10nString building = new L10nString();
    private L10nString office = new L10nString();
    private L10nString pavilion = new L10nString();
    private L10nString flat = new L10nString();
    private String poBox;
    private String notes;
    /**
     * Validity period; either bound may be null, and no order between them is checked here.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Delivery region and metro station are dictionary references, null when unset, and are
     * written and read like the other references.
     */
    private DictionaryReference<DeliveryRegion> deliveryRegion;
    private DictionaryReference<MetroStation> metroStation;

    public Address() {
        super();
    }

    /**
     * Takes an existing uid, passed on to BaseIdentity; the no-argument constructor leaves that to
     * BaseIdentity.
     */
    public Address(String uid) {
        super(uid);
    }

    public AddressType getAddressType() {
        return addressType;
    }

    public void setAddressType(AddressType value) {
        addressType = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public L10nString getRegion() {
        return region;
    }

    public void setRegion(L10nString value) {
        // Stores the given object rather than copying into it, so later changes to value show in
        // this address.
        region = value;
    }

    public L10nString getDistrict() {
        return district;
    }

    public void setDistrict(L10nString value) {
        district = value;
    }

    public L10nString getTown() {
        return town;
    }

    public void setTown(L10nString value) {
        town = value;
    }

    public DictionaryReference<GeoLocation> getCity() {
        return city;
    }

    public void setCity(DictionaryReference<GeoLocation> value) {
        city = value;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String value) {
        zip = value;
    }

    public L10nString getAddress() {
        return address;
    }

    public void setAddress(L10nString value) {
        address = value;
    }

    public L10nString getHouse() {
        return house;
    }

    public void setHouse(L10nString value) {
        house = value;
    }

    public L10nString getHousing() {
        return housing;
    }

    public void setHousing(L10nString value) {
        housing = value;
    }

    public L10nString getBuilding() {
        return building;
    }

    public void setBuilding(L10nString value) {
        building = value;
    }

    public L10nString getOffice() {
        return office;
    }

    public void setOffice(L10nString value) {
        office = value;
    }

    public L10nString getPavilion() {
        return pavilion;
    }

    public void setPavilion(L10nString value) {
        pavilion = value;
    }

    public L10nString getFlat() {
        return flat;
    }

    public void setFlat(L10nString value) {
        flat = value;
    }

    public String getPoBox() {
        return poBox;
    }

    public void setPoBox(String value) {
        poBox = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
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

    public DictionaryReference<DeliveryRegion> getDeliveryRegion() {
        return deliveryRegion;
    }

    public void setDeliveryRegion(DictionaryReference<DeliveryRegion> value) {
        deliveryRegion = value;
    }

    public DictionaryReference<MetroStation> getMetroStation() {
        return metroStation;
    }

    public void setMetroStation(DictionaryReference<MetroStation> value) {
        metroStation = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base identity data is written before the fields here, matching the order in fromXML.
        super.toXML(elm);
        XHelper.writeObject(elm, "addressType", addressType);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "region", region);
        XHelper.writeObject(elm, "district", district);
        XHelper.writeObject(elm, "town", town);
        XHelper.writeObject(elm, "city", city);
        // String fields go through writeObject, matching readObject in fromXML.
        XHelper.writeObject(elm, "zip", zip);
        XHelper.writeObject(elm, "address", address);
        XHelper.writeObject(elm, "house", house);
        XHelper.writeObject(elm, "housing", housing);
        XHelper.writeObject(elm, "building", building);
        XHelper.writeObject(elm, "office", office);
        XHelper.writeObject(elm, "pavilion", pavilion);
        XHelper.writeObject(elm, "flat", flat);
        XHelper.writeObject(elm, "poBox", poBox);
        XHelper.writeObject(elm, "notes", notes);
        // Dates use writeDate and are read with readDate; keep each field's write and read calls
        // paired.
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
        XHelper.writeObject(elm, "deliveryRegion", deliveryRegion);
        // Each key here must equal the one fromXML reads, or the value is lost on reload.
        XHelper.writeObject(elm, "metroStation", metroStation);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Non-localized fields keep whatever readObject returns, with no default.
        addressType = XHelper.readObject(elm, "addressType");
        country = XHelper.readObject(elm, "country");
        // Each localized part is read into a local first, so a missing element falls back to a new
        // empty L10nString. For example, an address saved without "pavilion" reads back with an
        // empty pavilion, never null.
        L10nString regionValue = XHelper.readObject(elm, "region");
        region = regionValue != null ? regionValue : new L10nString();
        L10nString districtValue = XHelper.readObject(elm, "district");
        district = districtValue != null ? districtValue : new L10nString();
        L10nString townValue = XHelper.readObject(elm, "town");
        town = townValue != null ? townValue : new L10nString();
        city = XHelper.readObject(elm, "city");
        zip = XHelper.readObject(elm, "zip");
        L10nString addressValue = XHelper.readObject(elm, "address");
        address = addressValue != null ? addressValue : new L10nString();
        L10nString houseValue = XHelper.readObject(elm, "house");
        house = houseValue != null ? houseValue : new L10nString();
        L10nString housingValue = XHelper.readObject(elm, "housing");
        housing = housingValue != null ? housingValue : new L10nString();
        L10nString buildingValue = XHelper.readObject(elm, "building");
        building = buildingValue != null ? buildingValue : new L10nString();
        L10nString officeValue = XHelper.readObject(elm, "office");
        office = officeValue != null ? officeValue : new L10nString();
        L10nString pavilionValue = XHelper.readObject(elm, "pavilion");
        pavilion = pavilionValue != null ? pavilionValue : new L10nString();
        L10nString flatValue = XHelper.readObject(elm, "flat");
        flat = flatValue != null ? flatValue : new L10nString();
        poBox = XHelper.readObject(elm, "poBox");
        notes = XHelper.readObject(elm, "notes");
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
        deliveryRegion = XHelper.readObject(elm, "deliveryRegion");
        metroStation = XHelper.readObject(elm, "metroStation");
    }
}
