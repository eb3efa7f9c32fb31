package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Person with local and English names, a preferred language, communications, key-contact
 * references and types.
 */
public class RestPerson extends RestEntity {

	private static final long serialVersionUID = -8483635883237402602L;
	private String firstName;
	private String lastName;
	private String firstNameEn;
	private String lastNameEn;
	private String preferredLanguage;
	/**
	 * @return the firstName
	 */
	public String getFirstName(){ 
		return firstName;
	}
	/**
	 * @param value the firstName to set
	 */
	public void setFirstName(String value){ 
		firstName=value;
	}
	/**
	 * @return the lastName
	 */
	public String getLastName(){ 
		return lastName;
	}
	/**
	 * @param value the lastName to set
	 */
	public void setLastName(String value){ 
		lastName=value;
	}
	/**
	 * @return the firstNameEn
	 */
	public String getFirstNameEn(){ 
		return firstNameEn;
	}
	/**
	 * @param value the firstNameEn to set
	 */
	public void setFirstNameEn(String value){ 
		firstNameEn=value;
	}
	/**
	 * @return the lastNameEn
	 */
	public String getLastNameEn(){ 
		return lastNameEn;
	}
	/**
	 * @param value the lastNameEn to set
	 */
	public void setLastNameEn(String value){ 
		lastNameEn=value;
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
	
	private final ArrayList<Communication> communications=new ArrayList<>();
	/**
	 * @return the communications
	 */
	public List<Communication> getCommunications(){ 
		return communications;
	}
	
	/**
	 * References to the entities for which this person is a key contact.
	 */
	private final ArrayList<RestReference> keyContactOf=new ArrayList<>();
	/**
	 * @return the keyContactOf
	 */
	public List<RestReference> getKeyContactOf(){ 
		return keyContactOf;
	}
	
	private final ArrayList<RestPersonType> type=new ArrayList<>();
	/**
	 * @return the type
	 */
	public List<RestPersonType> getType(){ 
		return type;
	}
	@Override
	public Object getValue(String memberId) {
		if ("firstName".equals(memberId)) return firstName; //$NON-NLS-1$
		if ("lastName".equals(memberId)) return lastName; //$NON-NLS-1$
		if ("firstNameEn".equals(memberId)) return firstNameEn; //$NON-NLS-1$
		if ("lastNameEn".equals(memberId)) return lastNameEn; //$NON-NLS-1$
		if ("preferredLanguage".equals(memberId)) return preferredLanguage; //$NON-NLS-1$
		// The three lists can be read by name but not set. setValue sends their names to
		// RestEntity.
		if ("communications".equals(memberId)) return communications; //$NON-NLS-1$
		if ("keyContactOf".equals(memberId)) return keyContactOf; //$NON-NLS-1$
		if ("type".equals(memberId)) return type; //$NON-NLS-1$
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		// The scalar values must be String or null, otherwise the cast throws ClassCastException.
		if ("firstName".equals(memberId)) {firstName=(String) value; return;} //$NON-NLS-1$
		if ("lastName".equals(memberId)) {lastName=(String) value; return;} //$NON-NLS-1$
		if ("firstNameEn".equals(memberId)) {firstNameEn=(String) value; return;} //$NON-NLS-1$
		if ("lastNameEn".equals(memberId)) {lastNameEn=(String) value; return;} //$NON-NLS-1$
		if ("preferredLanguage".equals(memberId)) {preferredLanguage=(String) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
