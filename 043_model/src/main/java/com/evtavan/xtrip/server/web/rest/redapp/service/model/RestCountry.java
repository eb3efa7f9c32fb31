package com.evtavan.xtrip.server.web.rest.redapp.service.model;

/**
 * Country entity. Every field can also be read and written by name through getValue and setValue,
 * so a new field needs a branch in both methods.
 */
public class RestCountry extends RestEntity {

	private static final long serialVersionUID = 2368591995415997469L;
	private CodeSystemValue code;
	private LocalizableValue name;
	private boolean domestic;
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
	 * @return the domestic
	 */
	public boolean isDomestic(){ 
		return domestic;
	}
	/**
	 * @param value the domestic to set
	 */
	public void setDomestic(boolean value){ 
		domestic=value;
	}
	@Override
	public Object getValue(String memberId) {
		// Member names must match the field names exactly; an unknown name falls through to
		// RestEntity.
		if ("code".equals(memberId)) return code; //$NON-NLS-1$
		if ("name".equals(memberId)) return name; //$NON-NLS-1$
		if ("domestic".equals(memberId)) return domestic; //$NON-NLS-1$
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		if ("code".equals(memberId)) {code=(CodeSystemValue) value; return;} //$NON-NLS-1$
		if ("name".equals(memberId)) {name=(LocalizableValue) value; return;} //$NON-NLS-1$
		// The cast and unboxing throw NullPointerException on null and ClassCastException on any
		// non-Boolean value.
		if ("domestic".equals(memberId)) {domestic=(Boolean) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
