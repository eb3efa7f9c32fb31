/*
 * Holds eight request parameters: an organization uid, an includeHolding flag, a pattern, a limit,
 * two optional Boolean switches, a code and a category. Each parameter appears in four places: a
 * typed accessor, a branch in getValue, a branch in setValue, and its own message set in the
 * nested validation context. Adding or renaming one means changing all four and keeping the
 * member-name string identical in each, because the lookups match names exactly. Unknown names go
 * to BaseRestEntity for getValue and setValue, but cause IllegalArgumentException in the
 * validation context.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2GetPersonsParameters extends BaseRestEntity implements Validatable {
	
	private static final long serialVersionUID = 1198352376118004905L;

	private String organizationUid;
	
	public String getOrganizationUid() { return organizationUid; }
	
	public void setOrganizationUid(String value) { 
		organizationUid = value;
	}
	
	/**
	 * Primitive, so it is false until set and can never be null, unlike the Boolean switches
	 * below.
	 */
	private boolean includeHolding;
	
	public boolean isIncludeHolding() { return includeHolding; }
	
	public void setIncludeHolding(boolean value) { 
		includeHolding = value;
	}

	private String pattern;
	
	public String getPattern() { return pattern; }
	
	public void setPattern(String value) { 
		pattern = value;
	}
	
	/**
	 * Boxed, and null is its initial value; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer limit;
	
	public Integer getLimit() { return limit; }
	
	public void setLimit(Integer value) { 
		limit = value;
	}
	
	/**
	 * A boxed Boolean has three states: null, true and false. isReturnOnlyUids returns it as is,
	 * so a test like if (p.isReturnOnlyUids()) throws NullPointerException when the value was
	 * never set.
	 */
	private Boolean returnOnlyUids;
	
	public Boolean isReturnOnlyUids() { return returnOnlyUids; }
	
	public void setReturnOnlyUids(Boolean value) { 
		returnOnlyUids = value;
	}

	/**
	 * The same three-state rule as returnOnlyUids applies here.
	 */
	private Boolean returnOnlyUsers;
	
	public Boolean isReturnOnlyUsers() { return returnOnlyUsers; }
	
	public void setReturnOnlyUsers(Boolean value) { 
		returnOnlyUsers = value;
	}
	
	private String code;
	
	public String getCode() { return code; }
	
	public void setCode(String value) { 
		code = value;
	}

	private String category;
	
	public String getCategory() { return category; }
	
	public void setCategory(String value) { 
		category = value;
	}


	/**
	 * Eager and final, so getValidationContext returns the same context object for this instance's
	 * whole life.
	 */
	private final ExtApiV2GetPersonsParametersValidationContext validationContext = new ExtApiV2GetPersonsParametersValidationContext();
	@Override
	public ExtApiV2GetPersonsParametersValidationContext getValidationContext() { return validationContext;	}
	/**
	 * Keeps one LinkedHashSet per parameter, so messages stay in insertion order and equal
	 * messages are kept once. Each getter returns the live set.
	 */
	public static class ExtApiV2GetPersonsParametersValidationContext implements ValidationContext {
		
		private final Collection<ValidationMessage> organizationUidValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getOrganizationUidValidationMessages() { return organizationUidValidationMessages;	}

		private final Collection<ValidationMessage> includeHoldingValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getIncludeHoldingValidationMessages() { return includeHoldingValidationMessages;	}

		private final Collection<ValidationMessage> patternValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getPatternValidationMessages() { return patternValidationMessages;	}

		private final Collection<ValidationMessage> limitValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getLimitValidationMessages() { return limitValidationMessages;	}

		private final Collection<ValidationMessage> returnOnlyUidsValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getReturnOnlyUidsValidationMessages() { return returnOnlyUidsValidationMessages;	}

		private final Collection<ValidationMessage> returnOnlyUsersValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getReturnOnlyUsersValidationMessages() { return returnOnlyUsersValidationMessages;	}

		private final Collection<ValidationMessage> codeValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getCodeValidationMessages() { return codeValidationMessages;	}

		private final Collection<ValidationMessage> categoryValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getCategoryValidationMessages() { return categoryValidationMessages;	}

		/**
		 * Resolves the eight member names to their sets. A name not listed, such as "dateTime",
		 * throws IllegalArgumentException.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("organizationUid".equals(memberId))
				return organizationUidValidationMessages;
			if ("includeHolding".equals(memberId))
				return includeHoldingValidationMessages;
			if ("pattern".equals(memberId))
				return patternValidationMessages;
			if ("limit".equals(memberId))
				return limitValidationMessages;
			if ("returnOnlyUids".equals(memberId))
				return returnOnlyUidsValidationMessages;
			if ("returnOnlyUsers".equals(memberId))
				return returnOnlyUsersValidationMessages;
			if ("code".equals(memberId))
				return codeValidationMessages;
			if ("category".equals(memberId))
				return categoryValidationMessages;
			throw new IllegalArgumentException("unknown memberId " + memberId);
		}

		/**
		 * None of the parameters is a simple collection, so every call throws.
		 */
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			throw new IllegalArgumentException("unknown collectionId " + collectionId);
		}
	}


	@Override
	public Object getValue(String memberId) {
		if ("organizationUid".equals(memberId))
			return organizationUid;
		// Autoboxed, so readers get Boolean.TRUE or Boolean.FALSE and never null, whereas
		// returnOnlyUids below may be null.
		if ("includeHolding".equals(memberId))
			return includeHolding;
		if ("pattern".equals(memberId))
			return pattern;
		if ("limit".equals(memberId))
			return limit;
		if ("returnOnlyUids".equals(memberId))
			return returnOnlyUids;
		if ("returnOnlyUsers".equals(memberId))
			return returnOnlyUsers;
		if ("code".equals(memberId))
			return code;
		if ("category".equals(memberId))
			return category;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		if ("organizationUid".equals(memberId)) {
			organizationUid = (String) value;
			return;
		}
		if ("includeHolding".equals(memberId)) {
			// A null value throws NullPointerException when unboxed into the primitive field. For
			// limit, returnOnlyUids and returnOnlyUsers, null is stored as is.
			includeHolding = (Boolean) value;
			return;
		}
		if ("pattern".equals(memberId)) {
			pattern = (String) value;
			return;
		}
		if ("limit".equals(memberId)) {
			// The value must already be an Integer; a Long or a String throws ClassCastException.
			limit = (Integer) value;
			return;
		}
		if ("returnOnlyUids".equals(memberId)) {
			returnOnlyUids = (Boolean) value;
			return;
		}
		if ("returnOnlyUsers".equals(memberId)) {
			returnOnlyUsers = (Boolean) value;
			return;
		}
		if ("code".equals(memberId)) {
			code = (String) value;
			return;
		}
		if ("category".equals(memberId)) {
			category = (String) value;
			return;
		}
		// Names not matched above go to BaseRestEntity.
		super.setValue(memberId, value);
	}

}
