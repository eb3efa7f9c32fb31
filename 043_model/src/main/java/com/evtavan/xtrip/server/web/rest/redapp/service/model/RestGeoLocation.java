package com.evtavan.xtrip.server.web.rest.redapp.service.model;

/**
 * Geo location with code, name and references to a country and an owner.
 */
public class RestGeoLocation extends RestEntity {

	private static final long serialVersionUID = 4339888330599989067L;
	private CodeSystemValue code;
	private LocalizableValue name;
	private RestReference country;
	private RestReference owner;
	/**
	 * @return the code
	 */
	public CodeSystemValue getCode(){ 
		return code;
	}
	/**
	 * @param value the code to set
	 */
	public void setCode(CodeSystemValue value){ 
		code=value;
	}
	/**
	 * @return the name
	 */
	public LocalizableValue getName(){ 
		return name;
	}
	/**
	 * @param value the name to set
	 */
	public void setName(LocalizableValue value){ 
		name=value;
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
	 * @return the owner
	 */
	public RestReference getOwner(){ 
		return owner;
	}
	/**
	 * @param value the owner to set
	 */
	public void setOwner(RestReference value){ 
		owner=value;
	}
	@Override
	public Object getValue(String memberId) {
		if ("code".equals(memberId)) return code; //$NON-NLS-1$
		if ("name".equals(memberId)) return name; //$NON-NLS-1$
		// country and owner are references, not embedded entities.
		if ("country".equals(memberId)) return country; //$NON-NLS-1$
		if ("owner".equals(memberId)) return owner; //$NON-NLS-1$
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		if ("code".equals(memberId)) {code=(CodeSystemValue) value; return;} //$NON-NLS-1$
		if ("name".equals(memberId)) {name=(LocalizableValue) value; return;} //$NON-NLS-1$
		// A value of the wrong type fails at the cast with ClassCastException, before the field
		// changes.
		if ("country".equals(memberId)) {country=(RestReference) value; return;} //$NON-NLS-1$
		if ("owner".equals(memberId)) {owner=(RestReference) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
