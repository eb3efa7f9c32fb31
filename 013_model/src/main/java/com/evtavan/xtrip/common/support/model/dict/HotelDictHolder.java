/*
 * Holds one hotel of the hotels dictionary, looked up by its sabreHotelPropertyNumber: name,
 * stars, location, brand and rating references, localized texts, building figures, contacts,
 * check-in and check-out times, accepted cards, alternative countries and cities, and distances.
 * toXML writes every field under its own element name after the superclass data, and fromXML reads
 * the same names back. copyFrom takes over all fields from another HotelDictHolder. Fields that
 * are final objects (the localized strings and the collections) are never replaced: both fromXML
 * and copyFrom clear their contents and refill them, so references handed out by the getters stay
 * valid.
 */
package com.evtavan.xtrip.common.support.model.dict;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.HotelCC;
import com.evtavan.xtrip.common.model.dict.HotelRating;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Hotel of the hotels dictionary by its Sabre property number.
 */
public class HotelDictHolder extends BaseEntity {

    private static final long serialVersionUID = 391852059999862040L;

    /**
     * A nullable Integer like the other numeric fields, so "not known" is kept apart from 0; it is
     * written and read as an object, not as a primitive.
     */
    private Integer sabreHotelPropertyNumber;
    private String name;
    private Integer stars;
    /**
     * Country, city, brand and rating are DictionaryReference values that point to other
     * dictionary entries, so only a reference is stored and copyFrom shares the same reference
     * object.
     */
    private DictionaryReference<Country> country;
    private DictionaryReference<GeoLocation> city;
    private DictionaryReference<HotelsBrand> brand;
    /**
     * Coordinates are kept as BigDecimal, which keeps the decimal digits exactly as given, without
     * binary rounding.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String type;
    private DictionaryReference<HotelRating> rating;
    /**
     * Each localized text is a final L10nString whose values map is filled in place;
     * getDescription and the other getters for these texts return that live object, and code that
     * changes it changes this holder.
     */
    private final L10nString description = new L10nString();
    private final L10nString descriptionDetailed = new L10nString();
    private String zip;
    private final L10nString address = new L10nString();
    /**
     * The three booleans are primitives, so a missing value is false; fromXML passes false as the
     * default for the same reason.
     */
    private boolean freeSale;
    private boolean starsCertified;
    /**
     * Building figures (years, blocks, floors, rooms) are nullable, and a null means the value was
     * never given.
     */
    private Integer yearBuilt;
    private Integer yearReconstructed;
    private Integer blocksNumber;
    private Integer floorsNumber;
    private Integer roomsNumber;
    private final L10nString specialRequirementsNote = new L10nString();
    private boolean outOfOrder;
    private String phone;
    private String fax;
    /**
     * Check-in and check-out are kept as Date objects, written with writeDate and read with
     * readDate, not as plain strings.
     */
    private Date chkIn;
    private Date chkOut;
    /**
     * A LinkedHashSet, so a card is kept only once and cards keep the order of first insertion; if
     * the XML lists a card twice, fromXML and copyFrom keep one copy.
     */
    private final Set<HotelCC> cards = new LinkedHashSet<>();
    /**
     * Alternative countries and cities are ordered lists of dictionary references and may hold
     * duplicates, unlike cards.
     */
    private final List<DictionaryReference<Country>> alternativeCountries = new ArrayList<>();
    private final List<DictionaryReference<GeoLocation>> alternativeCities = new ArrayList<>();
    /**
     * Distances are free-form strings, kept in order, with no parsed structure.
     */
    private final List<String> distances = new ArrayList<>();

    public Integer getSabreHotelPropertyNumber() {
        return sabreHotelPropertyNumber;
    }

    public void setSabreHotelPropertyNumber(Integer value) {
        sabreHotelPropertyNumber = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer value) {
        stars = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public DictionaryReference<GeoLocation> getCity() {
        return city;
    }

    public void setCity(DictionaryReference<GeoLocation> value) {
        city = value;
    }

    public DictionaryReference<HotelsBrand> getBrand() {
        return brand;
    }

    public void setBrand(DictionaryReference<HotelsBrand> value) {
        brand = value;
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

    public L10nString getAddress() {
        return address;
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
     * Returns the live set, so callers add or remove cards in place; there is no setter for any of
     * the collections.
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

    public List<String> getDistances() {
        return distances;
    }

    /**
     * Writes the superclass part first, then each field under an element name matching the field;
     * fromXML must read every name back with the same spelling.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "sabreHotelPropertyNumber", sabreHotelPropertyNumber);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "stars", stars);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "city", city);
        XHelper.writeObject(elm, "brand", brand);
        XHelper.writeObject(elm, "latitude", latitude);
        XHelper.writeObject(elm, "longitude", longitude);
        XHelper.writeString(elm, "type", type);
        XHelper.writeObject(elm, "rating", rating);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "descriptionDetailed", descriptionDetailed);
        XHelper.writeString(elm, "zip", zip);
        XHelper.writeObject(elm, "address", address);
        XHelper.writeBoolean(elm, "freeSale", freeSale);
        XHelper.writeBoolean(elm, "starsCertified", starsCertified);
        XHelper.writeObject(elm, "yearBuilt", yearBuilt);
        XHelper.writeObject(elm, "yearReconstructed", yearReconstructed);
        XHelper.writeObject(elm, "blocksNumber", blocksNumber);
        XHelper.writeObject(elm, "floorsNumber", floorsNumber);
        XHelper.writeObject(elm, "roomsNumber", roomsNumber);
        XHelper.writeObject(elm, "specialRequirementsNote", specialRequirementsNote);
        XHelper.writeBoolean(elm, "outOfOrder", outOfOrder);
        XHelper.writeString(elm, "phone", phone);
        XHelper.writeString(elm, "fax", fax);
        XHelper.writeDate(elm, "chkIn", chkIn);
        XHelper.writeDate(elm, "chkOut", chkOut);
        XHelper.writeCollection(elm, "cards", cards);
        XHelper.writeCollection(elm, "alternativeCountries", alternativeCountries);
        XHelper.writeCollection(elm, "alternativeCities", alternativeCities);
        XHelper.writeCollection(elm, "distances", distances);
    }

    /**
     * Reads the superclass part first, then each field by element name; scalar fields are
     * overwritten, and localized texts and collections are cleared before refilling so a reused
     * instance keeps nothing from earlier data.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        sabreHotelPropertyNumber = XHelper.readObject(elm, "sabreHotelPropertyNumber");
        name = XHelper.readString(elm, "name");
        stars = XHelper.readObject(elm, "stars");
        country = XHelper.readObject(elm, "country");
        city = XHelper.readObject(elm, "city");
        brand = XHelper.readObject(elm, "brand");
        latitude = XHelper.readObject(elm, "latitude");
        longitude = XHelper.readObject(elm, "longitude");
        type = XHelper.readString(elm, "type");
        rating = XHelper.readObject(elm, "rating");
        // Clears first and copies only when the element was present, so a missing description
        // leaves an empty values map instead of the earlier text; the same pattern repeats for the
        // other three localized fields.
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
        address.getValues().clear();
        L10nString addressValue = XHelper.readObject(elm, "address");
        if (addressValue != null) {
            address.getValues().putAll(addressValue.getValues());
        }
        // If the element is missing, false is used, the same as a new object, so older XML without
        // these flags still reads.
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
        phone = XHelper.readString(elm, "phone");
        fax = XHelper.readString(elm, "fax");
        chkIn = XHelper.readDate(elm, "chkIn");
        chkOut = XHelper.readDate(elm, "chkOut");
        // Each collection is cleared before addAll, so reading twice does not double the entries;
        // for cards, the set also drops any repeats within the XML.
        cards.clear();
        cards.addAll(XHelper.<HotelCC>readCollection(elm, "cards"));
        alternativeCountries.clear();
        alternativeCountries.addAll(XHelper.<DictionaryReference<Country>>readCollection(elm, "alternativeCountries"));
        alternativeCities.clear();
        alternativeCities.addAll(XHelper.<DictionaryReference<GeoLocation>>readCollection(elm, "alternativeCities"));
        distances.clear();
        distances.addAll(XHelper.<String>readCollection(elm, "distances"));
    }

    /**
     * source must be a HotelDictHolder or the cast throws ClassCastException; newUids and uids are
     * used only by the superclass copy.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        HotelDictHolder src = (HotelDictHolder) source;
        sabreHotelPropertyNumber = src.sabreHotelPropertyNumber;
        name = src.name;
        stars = src.stars;
        // References, BigDecimals, Dates and strings are assigned, so both holders share the same
        // objects, while the localized texts and collections below get their own contents.
        country = src.country;
        city = src.city;
        brand = src.brand;
        latitude = src.latitude;
        longitude = src.longitude;
        type = src.type;
        rating = src.rating;
        // Copies the entries into this holder's own values map instead of taking the source's
        // L10nString, so later edits to one holder's text do not show in the other.
        description.getValues().clear();
        description.getValues().putAll(src.description.getValues());
        descriptionDetailed.getValues().clear();
        descriptionDetailed.getValues().putAll(src.descriptionDetailed.getValues());
        zip = src.zip;
        address.getValues().clear();
        address.getValues().putAll(src.address.getValues());
        freeSale = src.freeSale;
        starsCertified = src.starsCertified;
        yearBuilt = src.yearBuilt;
        yearReconstructed = src.yearReconstructed;
        blocksNumber = src.blocksNumber;
        floorsNumber = src.floorsNumber;
        roomsNumber = src.roomsNumber;
        specialRequirementsNote.getValues().clear();
        specialRequirementsNote.getValues().putAll(src.specialRequirementsNote.getValues());
        outOfOrder = src.outOfOrder;
        phone = src.phone;
        fax = src.fax;
        chkIn = src.chkIn;
        chkOut = src.chkOut;
        // Each collection is cleared, then filled with the source's elements, so the two holders
        // keep separate collections that hold the same element objects.
        cards.clear();
        cards.addAll(src.cards);
        alternativeCountries.clear();
        alternativeCountries.addAll(src.alternativeCountries);
        alternativeCities.clear();
        alternativeCities.addAll(src.alternativeCities);
        distances.clear();
        distances.addAll(src.distances);
    }
}
