/*
 * Dictionary element for a hotel, combining plain values, references to other dictionaries,
 * localized texts and collections, all written to XML after the common dictionary part and read
 * back in the same order. Fields declared final, three localized texts and four collections, keep
 * their instance for the object's life: getters hand them out live and fromXML empties and refills
 * them. The other fields, address included, are simply replaced by whatever is read, which may be
 * null.
 */
package com.evtavan.xtrip.common.model.dict;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of hotels.
 */
public class Hotel extends BaseDictionary {

    private static final long serialVersionUID = 2084852324029004735L;

    private String name;
    /**
     * Not final, unlike the other localized texts: setAddress and fromXML replace the instance, so
     * a reference taken earlier from getAddress no longer belongs to the hotel afterwards.
     */
    private L10nString address = new L10nString();
    private String phone;
    private String fax;
    /**
     * Boxed, so it can be null when no star count is known, where a primitive would read as 0.
     */
    private Integer stars;
    private DictionaryReference<HotelsBrand> brand;
    /**
     * Kept as the concrete GeoLocationReference; setCity converts any other reference type.
     */
    private GeoLocationReference city;
    private DictionaryReference<Country> country;
    /**
     * Holds the number as read, null when absent; nothing here checks its range.
     */
    private Integer sabreHotelPropertyNumber;
    /**
     * BigDecimal coordinates that stay null when unset, where GeoLocation uses primitive doubles.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String type;
    /**
     * The rating is a reference to the HotelRating dictionary, while type is a free string.
     */
    private DictionaryReference<HotelRating> rating;
    private final L10nString description = new L10nString();
    private final L10nString descriptionDetailed = new L10nString();
    private String zip;
    /**
     * Primitive flags start false and also read as false when missing from the XML.
     */
    private boolean freeSale;
    private boolean starsCertified;
    /**
     * Boxed like stars, so each of these counts can stay null when no value is known.
     */
    private Integer yearBuilt;
    private Integer yearReconstructed;
    private Integer blocksNumber;
    private Integer floorsNumber;
    private Integer roomsNumber;
    private final L10nString specialRequirementsNote = new L10nString();
    private boolean outOfOrder;
    private Date chkIn;
    private Date chkOut;
    /**
     * A LinkedHashSet: cards equal by HotelCC.equals are kept once, in the order first added.
     */
    private final Set<HotelCC> cards = new LinkedHashSet<>();
    /**
     * Alternative countries and cities are separate lists of references, with no link between
     * positions in the two.
     */
    private final List<DictionaryReference<Country>> alternativeCountries = new ArrayList<>();
    private final List<DictionaryReference<GeoLocation>> alternativeCities = new ArrayList<>();
    private final List<String> distances = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public L10nString getAddress() {
        return address;
    }

    /**
     * Replaces the instance; a null value leaves getAddress returning null.
     */
    public void setAddress(L10nString value) {
        address = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        fax = value;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer value) {
        stars = value;
    }

    public DictionaryReference<HotelsBrand> getBrand() {
        return brand;
    }

    public void setBrand(DictionaryReference<HotelsBrand> value) {
        brand = value;
    }

    public GeoLocationReference getCity() {
        return city;
    }

    /**
     * The city is kept as a GeoLocationReference, which the hotel products take.
     */
    public void setCity(DictionaryReference<GeoLocation> value) {
        // A null stays null and a GeoLocationReference is kept as it is; any other subclass for
        // GeoLocation is copied into a new GeoLocationReference with the same code, dropping its
        // caption. For example a reference of another subclass with code A1 becomes new
        // GeoLocationReference(A1).
        city = value == null || value instanceof GeoLocationReference ? (GeoLocationReference) value : new GeoLocationReference(value.getCode());
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public Integer getSabreHotelPropertyNumber() {
        return sabreHotelPropertyNumber;
    }

    public void setSabreHotelPropertyNumber(Integer value) {
        sabreHotelPropertyNumber = value;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal value) {
        latitude = value;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal value) {
        longitude = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public DictionaryReference<HotelRating> getRating() {
        return rating;
    }

    public void setRating(DictionaryReference<HotelRating> value) {
        rating = value;
    }

    /**
     * Returns the live instance, with no setter; change its values in place.
     */
    public L10nString getDescription() {
        return description;
    }

    public L10nString getDescriptionDetailed() {
        return descriptionDetailed;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String value) {
        zip = value;
    }

    public boolean isFreeSale() {
        return freeSale;
    }

    public void setFreeSale(boolean value) {
        freeSale = value;
    }

    public boolean isStarsCertified() {
        return starsCertified;
    }

    public void setStarsCertified(boolean value) {
        starsCertified = value;
    }

    public Integer getYearBuilt() {
        return yearBuilt;
    }

    public void setYearBuilt(Integer value) {
        yearBuilt = value;
    }

    public Integer getYearReconstructed() {
        return yearReconstructed;
    }

    public void setYearReconstructed(Integer value) {
        yearReconstructed = value;
    }

    public Integer getBlocksNumber() {
        return blocksNumber;
    }

    public void setBlocksNumber(Integer value) {
        blocksNumber = value;
    }

    public Integer getFloorsNumber() {
        return floorsNumber;
    }

    public void setFloorsNumber(Integer value) {
        floorsNumber = value;
    }

    public Integer getRoomsNumber() {
        return roomsNumber;
    }

    public void setRoomsNumber(Integer value) {
        roomsNumber = value;
    }

    public L10nString getSpecialRequirementsNote() {
        return specialRequirementsNote;
    }

    public boolean isOutOfOrder() {
        return outOfOrder;
    }

    public void setOutOfOrder(boolean value) {
        outOfOrder = value;
    }

    public Date getChkIn() {
        return chkIn;
    }

    public void setChkIn(Date value) {
        chkIn = value;
    }

    public Date getChkOut() {
        return chkOut;
    }

    public void setChkOut(Date value) {
        chkOut = value;
    }

    /**
     * Live set; additions made here reach toXML directly.
     */
    public Set<HotelCC> getCards() {
        return cards;
    }

    public List<DictionaryReference<Country>> getAlternativeCountries() {
        return alternativeCountries;
    }

    public List<DictionaryReference<GeoLocation>> getAlternativeCities() {
        return alternativeCities;
    }

    /**
     * The live list; toXML writes it as it is and fromXML replaces its contents.
     */
    public List<String> getDistances() {
        return distances;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Keys match the field names and the order matches fromXML; a new field needs an entry in
        // both.
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "address", address);
        XHelper.writeString(elm, "phone", phone);
        XHelper.writeString(elm, "fax", fax);
        XHelper.writeObject(elm, "stars", stars);
        XHelper.writeObject(elm, "brand", brand);
        XHelper.writeObject(elm, "city", city);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "sabreHotelPropertyNumber", sabreHotelPropertyNumber);
        XHelper.writeObject(elm, "latitude", latitude);
        XHelper.writeObject(elm, "longitude", longitude);
        XHelper.writeString(elm, "type", type);
        XHelper.writeObject(elm, "rating", rating);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "descriptionDetailed", descriptionDetailed);
        XHelper.writeString(elm, "zip", zip);
        XHelper.writeBoolean(elm, "freeSale", freeSale);
        XHelper.writeBoolean(elm, "starsCertified", starsCertified);
        XHelper.writeObject(elm, "yearBuilt", yearBuilt);
        XHelper.writeObject(elm, "yearReconstructed", yearReconstructed);
        XHelper.writeObject(elm, "blocksNumber", blocksNumber);
        XHelper.writeObject(elm, "floorsNumber", floorsNumber);
        XHelper.writeObject(elm, "roomsNumber", roomsNumber);
        XHelper.writeObject(elm, "specialRequirementsNote", specialRequirementsNote);
        XHelper.writeBoolean(elm, "outOfOrder", outOfOrder);
        // Dates go through writeDate and readDate as a pair; changing one requires changing the
        // other.
        XHelper.writeDate(elm, "chkIn", chkIn);
        XHelper.writeDate(elm, "chkOut", chkOut);
        XHelper.writeCollection(elm, "cards", cards);
        XHelper.writeCollection(elm, "alternativeCountries", alternativeCountries);
        XHelper.writeCollection(elm, "alternativeCities", alternativeCities);
        XHelper.writeCollection(elm, "distances", distances);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Plain strings and references are assigned as read, so values set earlier are
        // overwritten, with null where the read gives null.
        name = XHelper.readString(elm, "name");
        address = XHelper.readObject(elm, "address");
        phone = XHelper.readString(elm, "phone");
        fax = XHelper.readString(elm, "fax");
        stars = XHelper.readObject(elm, "stars");
        brand = XHelper.readObject(elm, "brand");
        // Assigned straight to the GeoLocationReference field without going through setCity, so
        // the read object must already be of that class or the assignment throws
        // ClassCastException.
        city = XHelper.readObject(elm, "city");
        country = XHelper.readObject(elm, "country");
        sabreHotelPropertyNumber = XHelper.readObject(elm, "sabreHotelPropertyNumber");
        latitude = XHelper.readObject(elm, "latitude");
        longitude = XHelper.readObject(elm, "longitude");
        type = XHelper.readString(elm, "type");
        rating = XHelper.readObject(elm, "rating");
        // The localized texts are copied into the existing instances: their values are cleared,
        // then filled from the read object when there is one, so a missing text leaves them empty
        // rather than null and references held by callers stay valid.
        description.getValues().clear();
        L10nString descriptionValue = XHelper.readObject(elm, "description");
        if (descriptionValue != null) {
            description.getValues().putAll(descriptionValue.getValues());
        }
        descriptionDetailed.getValues().clear();
        L10nString descriptionDetailedValue = XHelper.readObject(elm, "descriptionDetailed");
        if (descriptionDetailedValue != null) {
            descriptionDetailed.getValues().putAll(descriptionDetailedValue.getValues());
        }
        zip = XHelper.readString(elm, "zip");
        freeSale = XHelper.readBoolean(elm, "freeSale", false);
        starsCertified = XHelper.readBoolean(elm, "starsCertified", false);
        yearBuilt = XHelper.readObject(elm, "yearBuilt");
        yearReconstructed = XHelper.readObject(elm, "yearReconstructed");
        blocksNumber = XHelper.readObject(elm, "blocksNumber");
        floorsNumber = XHelper.readObject(elm, "floorsNumber");
        roomsNumber = XHelper.readObject(elm, "roomsNumber");
        specialRequirementsNote.getValues().clear();
        L10nString specialRequirementsNoteValue = XHelper.readObject(elm, "specialRequirementsNote");
        if (specialRequirementsNoteValue != null) {
            specialRequirementsNote.getValues().putAll(specialRequirementsNoteValue.getValues());
        }
        outOfOrder = XHelper.readBoolean(elm, "outOfOrder", false);
        chkIn = XHelper.readDate(elm, "chkIn");
        chkOut = XHelper.readDate(elm, "chkOut");
        // Each collection is emptied before the read values are added, so reading into a used
        // object replaces them; the set drops duplicate cards.
        cards.clear();
        cards.addAll(XHelper.<HotelCC>readCollection(elm, "cards"));
        alternativeCountries.clear();
        alternativeCountries.addAll(XHelper.<DictionaryReference<Country>>readCollection(elm, "alternativeCountries"));
        alternativeCities.clear();
        alternativeCities.addAll(XHelper.<DictionaryReference<GeoLocation>>readCollection(elm, "alternativeCities"));
        distances.clear();
        distances.addAll(XHelper.<String>readCollection(elm, "distances"));
    }
}
