/*
 * Holds an organization record for the external API with six string members. Each member can be
 * read and written either through its typed getter and setter or by name through getValue and
 * setValue. The name-based methods match the member id against fixed strings and hand any other id
 * to BaseRestEntity. Each instance owns one validation context whose per-member message sets are
 * created with it and are looked up by the same member ids. A caller can therefore go from a
 * member name to both its value and its messages.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2Organization extends BaseRestEntity implements Validatable {


	private static final long serialVersionUID = 2815793850650357071L;



	private String uid;

	public String getUid() {
		return uid;
	}


	public void setUid(
			String value) {
		this.uid = value;
	}



	private String name;

	public String getName() {
		return name;
	}


	public void setName(
			String value) {
		this.name = value;
	}


		

	private String code;

	public String getCode() {
		return code;
	}


	public void setCode(
			String value) {
		this.code = value;
	}


		

	private String inn;

	public String getInn() {
		return inn;
	}


	public void setInn(
			String value) {
		this.inn = value;
	}


		

	private String kpp;

	public String getKpp() {
		return kpp;
	}


	public void setKpp(
			String value) {
		this.kpp = value;
	}


		

	private String bin;

	public String getBin() {
		return bin;
	}


	public void setBin(
			String value) {
		this.bin = value;
	}




	/**
	 * Created once per instance and never replaced, so messages added through the returned context
	 * stay with this object for its whole life.
	 */
	private final ExtApiV2OrganizationValidationContext validationContext = new ExtApiV2OrganizationValidationContext();

	@Override
	public ExtApiV2OrganizationValidationContext getValidationContext() {
		return validationContext;
	}

	/**
	 * Matches memberId by exact, case-sensitive string comparison; a null id matches none of the
	 * branches and, like any other unknown id, goes to the superclass.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)){
			return uid;
		}
		if ("name".equals(memberId)){
			return name;
		}
		if ("code".equals(memberId)){
			return code;
		}
		if ("inn".equals(memberId)){
			return inn;
		}
		if ("kpp".equals(memberId)){
			return kpp;
		}
		if ("bin".equals(memberId)){
			return bin;
		}
		return super.getValue(memberId);
	}

	/**
	 * Casts value to String, so a non-String value throws ClassCastException while null simply
	 * clears the field; each branch returns at once, so only one member is written per call.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)){
			this.uid = (String) value;
			return;
		}
		if ("name".equals(memberId)){
			this.name = (String) value;
			return;
		}
		if ("code".equals(memberId)){
			this.code = (String) value;
			return;
		}
		if ("inn".equals(memberId)){
			this.inn = (String) value;
			return;
		}
		if ("kpp".equals(memberId)){
			this.kpp = (String) value;
			return;
		}
		if ("bin".equals(memberId)){
			this.bin = (String) value;
			return;
		}
		super.setValue(memberId,value);
	}

	/**
	 * Keeps one insertion-ordered set of messages per member; LinkedHashSet drops a message equal
	 * to one already stored, so adding the same message twice leaves one entry.
	 */
	public static class ExtApiV2OrganizationValidationContext implements ValidationContext {

		
		//getters
		private final Collection<ValidationMessage> uidValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getUidValidationMessages() {
			return uidValidationMessages;
		}
		
		private final Collection<ValidationMessage> nameValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getNameValidationMessages() {
			return nameValidationMessages;
		}
		
		private final Collection<ValidationMessage> codeValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getCodeValidationMessages() {
			return codeValidationMessages;
		}
		
		private final Collection<ValidationMessage> innValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getInnValidationMessages() {
			return innValidationMessages;
		}
		
		private final Collection<ValidationMessage> kppValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getKppValidationMessages() {
			return kppValidationMessages;
		}
		
		private final Collection<ValidationMessage> binValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getBinValidationMessages() {
			return binValidationMessages;
		}
		

		/**
		 * Returns the live set rather than a copy, so callers add messages straight into it; an id
		 * outside the six, including null, throws IllegalArgumentException instead of returning an
		 * empty set.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("uid".equals(memberId)){
                return uidValidationMessages;
           	}
			if ("name".equals(memberId)){
                return nameValidationMessages;
           	}
			if ("code".equals(memberId)){
                return codeValidationMessages;
           	}
			if ("inn".equals(memberId)){
                return innValidationMessages;
           	}
			if ("kpp".equals(memberId)){
                return kppValidationMessages;
           	}
			if ("bin".equals(memberId)){
                return binValidationMessages;
           	}
			throw new IllegalArgumentException("unknown memberId " + memberId);
		}
		
		/**
		 * No member here is a simple collection, so every call throws, whatever collectionId is.
		 */
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			throw new IllegalArgumentException("unknown collectionId " + collectionId);
		}
		
	}

}
