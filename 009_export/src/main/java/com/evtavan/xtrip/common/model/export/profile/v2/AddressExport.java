/*
 * Holds one address as a flat export record: typed scalar fields with getters and setters, plus
 * ten lists of localized text items for the address parts. Besides the typed accessors, the record
 * can be read and written by member name. getValue and setValue compare the requested id against
 * each field name in turn and fall back to BaseEntityExport for ids not matched here. Scalar
 * fields are replaced on write. The list fields are created once with the object, have no setters,
 * and are filled in place through the list that their getter or getValue returns.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every address part that can carry several localized texts (address, region, district, town,
 * house, housing, building, pavilion, office, flat) is a list. Everything else is a single value,
 * and any of those may be null.
 */
public class AddressExport extends BaseEntityExport {

	private ObjectReferenceExport addressType;
	
	public ObjectReferenceExport getAddressType(){
		return this.addressType;
	}
	
	public void setAddressType(ObjectReferenceExport value){
		this.addressType=value;
	}
	
	/**
	 * startDate and endDate are stored independently. Either may be null, and nothing in this
	 * class compares one with the other.
	 */
	private Date startDate;
	
	/**
	 * Returns the stored Date object itself, not a copy, so a caller who mutates it changes this
	 * record's value as well.
	 */
	public Date getStartDate(){
		return this.startDate;
	}
	
	public void setStartDate(Date value){
		this.startDate=value;
	}
	
	private Date endDate;
	
	public Date getEndDate(){
		return this.endDate;
	}
	
	public void setEndDate(Date value){
		this.endDate=value;
	}
	
	private ObjectReferenceExport city;
	
	public ObjectReferenceExport getCity(){
		return this.city;
	}
	
	public void setCity(ObjectReferenceExport value){
		this.city=value;
	}
	
	private String zip;
	
	public String getZip(){
		return this.zip;
	}
	
	public void setZip(String value){
		this.zip=value;
	}
	
	private ObjectReferenceExport country;
	
	public ObjectReferenceExport getCountry(){
		return this.country;
	}
	
	public void setCountry(ObjectReferenceExport value){
		this.country=value;
	}
	
	private String notes;
	
	public String getNotes(){
		return this.notes;
	}
	
	public void setNotes(String value){
		this.notes=value;
	}
	
	private String poBox;
	
	public String getPoBox(){
		return this.poBox;
	}
	
	public void setPoBox(String value){
		this.poBox=value;
	}
	
	private ObjectReferenceExport metroStation;
	
	public ObjectReferenceExport getMetroStation(){
		return this.metroStation;
	}
	
	public void setMetroStation(ObjectReferenceExport value){
		this.metroStation=value;
	}
	
	private ObjectReferenceExport deliveryRegion;
	
	public ObjectReferenceExport getDeliveryRegion(){
		return this.deliveryRegion;
	}
	
	public void setDeliveryRegion(ObjectReferenceExport value){
		this.deliveryRegion=value;
	}
	
	/**
	 * final and created empty at construction, so this list is never null and is never replaced.
	 * An export with no address text keeps an empty list rather than null.
	 */
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> address=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	/**
	 * Returns the live list. Callers add or remove L10nStringItemExport entries through it,
	 * because no setter exists for this member.
	 */
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getAddress(){
		return this.address;
	}
	
	
	/**
	 * Same shape and rules as address: final, never null, empty until a caller fills it through
	 * the getter.
	 */
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> region=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getRegion(){
		return this.region;
	}
	
	
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> district=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getDistrict(){
		return this.district;
	}
	
	
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> town=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getTown(){
		return this.town;
	}
	
	
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> house=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getHouse(){
		return this.house;
	}
	
	
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> housing=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getHousing(){
		return this.housing;
	}
	
	
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> building=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getBuilding(){
		return this.building;
	}
	
	
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> pavilion=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getPavilion(){
		return this.pavilion;
	}
	
	
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> office=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getOffice(){
		return this.office;
	}
	
	
	private final List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> flat=new ArrayList<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport>();
	
	public List<com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport> getFlat(){
		return this.flat;
	}
	
	
	/**
	 * Matches memberId with String.equals, which is case-sensitive, and returns on the first hit.
	 * For example, getValue("flat") returns the flat list, while getValue("Flat") matches nothing
	 * here and goes to the superclass. A null memberId never equals a literal, so it also falls
	 * through.
	 */
	@Override
    public Object getValue(String memberId) {
        if ("addressType".equals(memberId)) {
            return addressType;
        }

        if ("startDate".equals(memberId)) {
            return startDate;
        }

        if ("endDate".equals(memberId)) {
            return endDate;
        }

        if ("city".equals(memberId)) {
            return city;
        }

        if ("zip".equals(memberId)) {
            return zip;
        }

        if ("country".equals(memberId)) {
            return country;
        }

        if ("notes".equals(memberId)) {
            return notes;
        }

        if ("poBox".equals(memberId)) {
            return poBox;
        }

        if ("metroStation".equals(memberId)) {
            return metroStation;
        }

        if ("deliveryRegion".equals(memberId)) {
            return deliveryRegion;
        }

        // List members come back as the same list objects the getters return, so anything added
        // through the result is stored in this record.
        if ("address".equals(memberId)) {
            return address;
        }

        if ("region".equals(memberId)) {
            return region;
        }

        if ("district".equals(memberId)) {
            return district;
        }

        if ("town".equals(memberId)) {
            return town;
        }

        if ("house".equals(memberId)) {
            return house;
        }

        if ("housing".equals(memberId)) {
            return housing;
        }

        if ("building".equals(memberId)) {
            return building;
        }

        if ("pavilion".equals(memberId)) {
            return pavilion;
        }

        if ("office".equals(memberId)) {
            return office;
        }

        if ("flat".equals(memberId)) {
            return flat;
        }


        // Every id not named above is resolved by BaseEntityExport.
        return super.getValue(memberId);
    }

	/**
	 * Casts value to the declared type of the named field before storing it. For example,
	 * setValue("zip", Integer.valueOf(123)) throws ClassCastException during the cast, so zip
	 * keeps its old value. A null value passes every cast and clears the field.
	 */
	@Override
    public void setValue(String memberId, Object value) {
        if ("addressType".equals(memberId)) {
            this.addressType=(ObjectReferenceExport)value;
            return;
        }

        if ("startDate".equals(memberId)) {
            // A value that is not a java.util.Date fails here with ClassCastException before the
            // assignment happens.
            this.startDate=(Date)value;
            return;
        }

        if ("endDate".equals(memberId)) {
            this.endDate=(Date)value;
            return;
        }

        if ("city".equals(memberId)) {
            this.city=(ObjectReferenceExport)value;
            return;
        }

        if ("zip".equals(memberId)) {
            this.zip=(String)value;
            return;
        }

        if ("country".equals(memberId)) {
            this.country=(ObjectReferenceExport)value;
            return;
        }

        if ("notes".equals(memberId)) {
            this.notes=(String)value;
            return;
        }

        if ("poBox".equals(memberId)) {
            this.poBox=(String)value;
            return;
        }

        if ("metroStation".equals(memberId)) {
            this.metroStation=(ObjectReferenceExport)value;
            return;
        }

        if ("deliveryRegion".equals(memberId)) {
            this.deliveryRegion=(ObjectReferenceExport)value;
            return;
        }


        // Reached for the ten list ids as well as for unknown ids, because this method has no
        // branch for any list. The contents of those lists change only through the lists returned
        // by their getters or by getValue.
        super.setValue(memberId, value);
    }
}
