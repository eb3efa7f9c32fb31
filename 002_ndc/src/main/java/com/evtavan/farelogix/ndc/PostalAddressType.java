/*
 * Maps a postal address to and from XML with the JiBX runtime as a fixed sequence of optional
 * child elements: Label, a street list, then BuildingRoom, POBox, PostalCode, CityName,
 * CountrySubdivisionName, CountryName and CountryCode. Reading and writing walk the elements in
 * that order. The street strings are handed to the adapter class's list methods, and every other
 * field is handled as the text of a single element.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("all")public class PostalAddressType implements Serializable {

	
	private String label;
	/**
	 * Starts as an empty list, but reading replaces it with null when the adapter's street test
	 * fails, so callers must allow for null after unmarshalling.
	 */
	private List<String> streetList = new ArrayList<String>();
	private String buildingRoom;
	private String POBox;
	private String postalCode;
	private String cityName;
	private String countrySubdivisionName;
	private String countryName;
	private String countryCode;

	public PostalAddressType() {
		super();
	}

	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public List<String> getStreetList() {
		return streetList;
	}

	public void setStreetList(List<String> streetList) {
		this.streetList = streetList;
	}

	public String getBuildingRoom() {
		return buildingRoom;
	}

	public void setBuildingRoom(String buildingRoom) {
		this.buildingRoom = buildingRoom;
	}

	public String getPOBox() {
		return POBox;
	}

	public void setPOBox(String POBox) {
		this.POBox = POBox;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountrySubdivisionName() {
		return countrySubdivisionName;
	}

	public void setCountrySubdivisionName(String countrySubdivisionName) {
		this.countrySubdivisionName = countrySubdivisionName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	
	/**
	 * Returns the passed object when it is non-null, letting a read fill an existing address.
	 */
	static public PostalAddressType JiBX_farelogix_ndc_newinstance_1_0(PostalAddressType obj, UnmarshallingContext ctx)
			throws JiBXException {
		return obj==null ? new PostalAddressType() : obj;
	}

	static public PostalAddressType JiBX_farelogix_ndc_unmarshal_1_0(PostalAddressType obj, UnmarshallingContext ctx)
			throws JiBXException {

		// Each parseElementText call below uses a null default, so a field is left null when its
		// element is absent.
		ctx.pushTrackedObject(obj);
		obj.setLabel(ctx.parseElementText(null, "Label", null));
		// no Street elements present leaves the list null
		obj.setStreetList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_23(ctx) ? null
				: JiBX_farelogix_ndcMungeAdapter.
				JiBX_farelogix_ndc_unmarshal_1_23(JiBX_farelogix_ndcMungeAdapter.
						JiBX_farelogix_ndc_newinstance_1_0(obj.getStreetList(), ctx), ctx));
		// Each field from here on is read only if its element is next, so the order is fixed. An
		// element that appears before its turn is not read into its field at that turn.
		obj.setBuildingRoom(ctx.parseElementText(null, "BuildingRoom", null));
		obj.setPOBox(ctx.parseElementText(null, "POBox", null));
		obj.setPostalCode(ctx.parseElementText(null, "PostalCode", null));
		obj.setCityName(ctx.parseElementText(null, "CityName", null));
		obj.setCountrySubdivisionName(ctx.parseElementText(null, "CountrySubdivisionName", null));
		obj.setCountryName(ctx.parseElementText(null, "CountryName", null));
		obj.setCountryCode(ctx.parseElementText(null, "CountryCode", null));
		ctx.popObject();
		return obj;
	}

	static public void JiBX_farelogix_ndc_marshal_1_0(PostalAddressType obj, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(obj);
		// Each scalar field becomes an element only when non-null, in the same order the reader
		// expects.
		if (obj.getLabel() != null) {
			ctx.element(0, "Label", obj.getLabel());
		}
		// A null list, as left by a read without streets, writes nothing for streets.
		java.util.List<String> streetList = obj.getStreetList();
		if (streetList!=null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_56(streetList, ctx);
		}
		if (obj.getBuildingRoom() != null) {
			ctx.element(0, "BuildingRoom", obj.getBuildingRoom());
		}
		if (obj.getPOBox() != null) {
			ctx.element(0, "POBox", obj.getPOBox());
		}
		if (obj.getPostalCode() != null) {
			ctx.element(0, "PostalCode", obj.getPostalCode());
		}
		if (obj.getCityName() != null) {
			ctx.element(0, "CityName", obj.getCityName());
		}
		if (obj.getCountrySubdivisionName() != null) {
			ctx.element(0, "CountrySubdivisionName", obj.getCountrySubdivisionName());
		}
		if (obj.getCountryName() != null) {
			ctx.element(0, "CountryName", obj.getCountryName());
		}
		if (obj.getCountryCode() != null) {
			ctx.element(0, "CountryCode", obj.getCountryCode());
		}
		ctx.popObject();
	}

	/**
	 * True when the parser is at any of the address elements or when the adapter's street test
	 * succeeds; the order of the checks does not change the result.
	 */
	static public boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

		return ctx.isAt(null, "Label") ||
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_23(ctx) ||
				ctx.isAt(null, "BuildingRoom") || ctx.isAt(null, "POBox") ||
				ctx.isAt(null, "PostalCode") || ctx.isAt(null, "CityName") ||
				ctx.isAt(null, "CountrySubdivisionName") || ctx.isAt(null, "CountryName") ||
				ctx.isAt(null, "CountryCode");
	}

	
	/**
	 * Names, between bar delimiters, the binding factory class this type belongs to.
	 */
	public static final String JiBX_bindingList =
			"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
