/*
 * Describes one custom parameter of a universal product: its id, display name, type, extra type
 * information and a required flag. Typed accessors serve ordinary callers. getValue and setValue
 * map the same five member names to the fields for name-based access, and pass any other name to
 * BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.other;

import com.evtavan.xtrip.common.model.booking.misc.UniversalProductCustomParameterType;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2UniversalProductCustomParameterDescription extends BaseRestEntity {
	
	private static final long serialVersionUID = -8326619500736460934L;
	
	
	private String id;
	
	public String getId() { return id; }
	
	public void setId(String value) { this.id = value; }

	
	private String name;
	
	public String getName() { return name; }
	
	public void setName(String value) { this.name = value; }

	
	private UniversalProductCustomParameterType type;
	
	public UniversalProductCustomParameterType getType() { return type; }
	
	public void setType(UniversalProductCustomParameterType value) { this.type = value; }

	
	private String typeAdditionalInfo;
	
	public String getTypeAdditionalInfo() { return typeAdditionalInfo; }
	
	public void setTypeAdditionalInfo(String value) { this.typeAdditionalInfo = value; }

	
	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean required;
	
	public boolean isRequired() { return required; }
	
	public void setRequired(boolean value) { this.required = value; }


	
	@Override
	public Object getValue(String memberId) {
		if ("id".equals(memberId)) return id;
		if ("name".equals(memberId)) return name;
		if ("type".equals(memberId)) return type;
		if ("typeAdditionalInfo".equals(memberId)) return typeAdditionalInfo;
		// The boolean is autoboxed, so name-based readers get a Boolean and never null.
		if ("required".equals(memberId)) return required;
		return super.getValue(memberId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(String memberId, Object value) {
		if ("id".equals(memberId)) {id=(String)value;return; }
		if ("name".equals(memberId)) {name=(String)value;return; }
		if ("type".equals(memberId)) {type=(UniversalProductCustomParameterType)value;return; }
		if ("typeAdditionalInfo".equals(memberId)) {typeAdditionalInfo=(String)value;return; }
		// The value is cast and then unboxed. A null value throws NullPointerException and a
		// non-Boolean throws ClassCastException; in both cases the field keeps its old value.
		if ("required".equals(memberId)) {required=(Boolean)value;return; }
		super.setValue(memberId, value);
	}
}
