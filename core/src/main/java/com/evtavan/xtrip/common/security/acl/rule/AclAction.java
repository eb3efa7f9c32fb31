/*
 * Pairs an operation id with a GRANT or DENY outcome and converts the pair to and from child
 * elements of a DOM element. It is a plain value object, both XSerializable and Java-serializable.
 */
package com.evtavan.xtrip.common.security.acl.rule;

import com.evtavan.xtrip.common.security.acl.resource.AclResourceOperationPermission;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Permission a rule gives for one operation.
 */
public class AclAction implements XSerializable, Serializable {

	private static final long serialVersionUID = 5280151883934931474L;

	private String operationId;
	private AclResourceOperationPermission permission;

	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String value) {
		this.operationId = value;
	}

	public AclResourceOperationPermission getPermission() {
		return permission;
	}

	public void setPermission(AclResourceOperationPermission value) {
		this.permission = value;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "operationId", operationId);
		XHelper.writeEnum(elm, "permission", permission);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		operationId = XHelper.readString(elm, "operationId");
		// readEnum is given AclResourceOperationPermission.class to rebuild the constant. toXML
		// and fromXML must keep the same element name "permission".
		permission = XHelper.readEnum(elm, "permission", AclResourceOperationPermission.class);
	}
}
