package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Organization with a holding reference plus lists of key contacts, types and booking PCCs.
 */
public class RestOrganization extends RestEntity {

	private static final long serialVersionUID = 3653944893630844909L;
	private String name;
	private String code;
	private String preferredLanguage;
	private RestReference holding;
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
	 * @return the code
	 */
	public String getCode(){ 
		return code;
	}
	/**
	 * @param value the code to set
	 */
	public void setCode(String value){ 
		code=value;
	}
	/**
	 * @return the preferredLanguage
	 */
	public String getPreferredLanguage(){ 
		return preferredLanguage;
	}
	/**
	 * @param value the preferredLanguage to set
	 */
	public void setPreferredLanguage(String value){ 
		preferredLanguage=value;
	}
	/**
	 * @return the holding
	 */
	public RestReference getHolding(){ 
		return holding;
	}
	/**
	 * @param value the holding to set
	 */
	public void setHolding(RestReference value){ 
		holding=value;
	}
	
	private final ArrayList<KeyContact> keyContacts=new ArrayList<>();
	/**
	 * @return the keyContacts
	 */
	public List<KeyContact> getKeyContacts(){ 
		return keyContacts;
	}
	
	/**
	 * type is a list, so one organization can have several RestOrganizationType values.
	 */
	private final ArrayList<RestOrganizationType> type=new ArrayList<>();
	/**
	 * @return the type
	 */
	public List<RestOrganizationType> getType(){ 
		return type;
	}
	/**
	 * The getter below returns this live list, so callers add items to it directly.
	 */
	private final ArrayList<String> bookingPccs=new ArrayList<>();

	public List<String> getBookingPccs(){
		return bookingPccs;
	}

	
	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) return name; //$NON-NLS-1$
		if ("code".equals(memberId)) return code; //$NON-NLS-1$
		if ("preferredLanguage".equals(memberId)) return preferredLanguage; //$NON-NLS-1$
		if ("holding".equals(memberId)) return holding; //$NON-NLS-1$
		if ("keyContacts".equals(memberId)) return keyContacts; //$NON-NLS-1$
		if ("type".equals(memberId)) return type; //$NON-NLS-1$
		// keyContacts, type and bookingPccs can be read by name only. setValue passes them on to
		// the superclass.
		if ("bookingPccs".equals(memberId)) return bookingPccs; //$NON-NLS-1$

		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		if ("name".equals(memberId)) {name=(String) value; return;} //$NON-NLS-1$
		if ("code".equals(memberId)) {code=(String) value; return;} //$NON-NLS-1$
		if ("preferredLanguage".equals(memberId)) {preferredLanguage=(String) value; return;} //$NON-NLS-1$
		if ("holding".equals(memberId)) {holding=(RestReference) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
