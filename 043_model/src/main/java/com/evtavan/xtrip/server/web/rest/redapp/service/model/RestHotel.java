package com.evtavan.xtrip.server.web.rest.redapp.service.model;

/**
 * Hotel with name, aggregator uid, city and country references, address, phone and chain code.
 */
public class RestHotel extends RestEntity {

	private static final long serialVersionUID = -140404217305615165L;
	private String name;
	private String aggregatorUid;
	/**
	 * city and country hold references, not full location entities.
	 */
	private RestReference city;
	private RestReference country;
	private String address;
	private String phone;
	private String hotelChainCode;

	/**
	 * @return the name
	 */
	public String getName(){ 
		return name;
	}
	/**
	 * @param value the name to set
	 */
	public void setName(String value){ 
		name=value;
	}
	/**
	 * @return the aggregatorUid
	 */
	public String getAggregatorUid(){ 
		return aggregatorUid;
	}
	/**
	 * @param value the aggregatorUid to set
	 */
	public void setAggregatorUid(String value){ 
		aggregatorUid=value;
	}
	/**
	 * @return the city
	 */
	public RestReference getCity(){ 
		return city;
	}
	/**
	 * @param value the city to set
	 */
	public void setCity(RestReference value){ 
		city=value;
	}
	/**
	 * @return the country
	 */
	public RestReference getCountry(){ 
		return country;
	}
	/**
	 * @param value the country to set
	 */
	public void setCountry(RestReference value){ 
		country=value;
	}
	/**
	 * @return the address
	 */
	public String getAddress(){ 
		return address;
	}
	/**
	 * @param value the address to set
	 */
	public void setAddress(String value){ 
		address=value;
	}
	/**
	 * @return the phone
	 */
	public String getPhone(){ 
		return phone;
	}
	/**
	 * @param value the phone to set
	 */
	public void setPhone(String value){ 
		phone=value;
	}
	/**
	 * @return the hotelChainCode
	 */
	public String getHotelChainCode(){ 
		return hotelChainCode;
	}
	/**
	 * @param value the hotelChainCode to set
	 */
	public void setHotelChainCode(String value){ 
		hotelChainCode=value;
	}
	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) return name; //$NON-NLS-1$
		if ("aggregatorUid".equals(memberId)) return aggregatorUid; //$NON-NLS-1$
		if ("city".equals(memberId)) return city; //$NON-NLS-1$
		if ("country".equals(memberId)) return country; //$NON-NLS-1$
		if ("address".equals(memberId)) return address; //$NON-NLS-1$
		if ("phone".equals(memberId)) return phone; //$NON-NLS-1$
		if ("hotelChainCode".equals(memberId)) return hotelChainCode; //$NON-NLS-1$
		// Names not matched here, such as "uid", are resolved by RestEntity.
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		// Each branch returns right after assigning, so a name sets at most one field.
		if ("name".equals(memberId)) {name=(String) value; return;} //$NON-NLS-1$
		if ("aggregatorUid".equals(memberId)) {aggregatorUid=(String) value; return;} //$NON-NLS-1$
		if ("city".equals(memberId)) {city=(RestReference) value; return;} //$NON-NLS-1$
		if ("country".equals(memberId)) {country=(RestReference) value; return;} //$NON-NLS-1$
		if ("address".equals(memberId)) {address=(String) value; return;} //$NON-NLS-1$
		if ("phone".equals(memberId)) {phone=(String) value; return;} //$NON-NLS-1$
		if ("hotelChainCode".equals(memberId)) {hotelChainCode=(String) value; return;} //$NON-NLS-1$
		// A name no class in the chain knows is left to BaseRestEntity.
		super.setValue(memberId, value);
	}
}
