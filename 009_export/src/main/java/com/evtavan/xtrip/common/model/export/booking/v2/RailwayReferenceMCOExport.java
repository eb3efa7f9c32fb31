package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

/**
 * Export bean for a railway reference MCO; each field is reachable both through its typed accessor
 * and by member id through getValue/setValue, so the two must stay in step.
 */
public class RailwayReferenceMCOExport extends BaseEntityExport{

	private String uid;

	private String scn;

	private String systemNumber;

	/**
	 * java.util.Date is mutable and is stored and returned as the same instance, so changes by a
	 * caller show through here.
	 */
	private java.util.Date issueDate;

	private String relatedProductUid;

	private ObjectReferenceExport blankType;

	private Boolean checked;

	private Boolean completed;

	private ObjectReferenceExport ticketType;

	private ObjectReferenceExport status;

	private String paymentCode;

	private Boolean modified;

	/**
	 * @return Value for member 'uid'
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * @param value Value for member 'uid'
	 */
	public void setUid(String value) {
		this.uid = value;
	}

	/**
	 * @return Value for member 'scn'
	 */
	public String getScn() {
		return scn;
	}

	/**
	 * @param value Value for member 'scn'
	 */
	public void setScn(String value) {
		this.scn = value;
	}

	/**
	 * @return Value for member 'systemNumber'
	 */
	public String getSystemNumber() {
		return systemNumber;
	}

	/**
	 * @param value Value for member 'systemNumber'
	 */
	public void setSystemNumber(String value) {
		this.systemNumber = value;
	}

	/**
	 * @return Value for member 'issueDate'
	 */
	public java.util.Date getIssueDate() {
		return issueDate;
	}

	/**
	 * @param value Value for member 'issueDate'
	 */
	public void setIssueDate(java.util.Date value) {
		this.issueDate = value;
	}

	/**
	 * @return Value for member 'relatedProductUid'
	 */
	public String getRelatedProductUid() {
		return relatedProductUid;
	}

	/**
	 * @param value Value for member 'relatedProductUid'
	 */
	public void setRelatedProductUid(String value) {
		this.relatedProductUid = value;
	}

	/**
	 * @return Value for member 'blankType'
	 */
	public ObjectReferenceExport getBlankType() {
		return blankType;
	}

	/**
	 * @param value Value for member 'blankType'
	 */
	public void setBlankType(ObjectReferenceExport value) {
		this.blankType = value;
	}

	/**
	 * @return Value for member 'checked'
	 */
	public Boolean getChecked() {
		return checked;
	}

	/**
	 * @param value Value for member 'checked'
	 */
	public void setChecked(Boolean value) {
		this.checked = value;
	}

	/**
	 * @return Value for member 'completed'
	 */
	public Boolean getCompleted() {
		return completed;
	}

	/**
	 * @param value Value for member 'completed'
	 */
	public void setCompleted(Boolean value) {
		this.completed = value;
	}

	/**
	 * @return Value for member 'ticketType'
	 */
	public ObjectReferenceExport getTicketType() {
		return ticketType;
	}

	/**
	 * @param value Value for member 'ticketType'
	 */
	public void setTicketType(ObjectReferenceExport value) {
		this.ticketType = value;
	}

	/**
	 * @return Value for member 'status'
	 */
	public ObjectReferenceExport getStatus() {
		return status;
	}

	/**
	 * @param value Value for member 'status'
	 */
	public void setStatus(ObjectReferenceExport value) {
		this.status = value;
	}

	/**
	 * @return Value for member 'paymentCode'
	 */
	public String getPaymentCode() {
		return paymentCode;
	}

	/**
	 * @param value Value for member 'paymentCode'
	 */
	public void setPaymentCode(String value) {
		this.paymentCode = value;
	}

	/**
	 * Unlike the other accessors, this pair has no member doc, but "modified" is still mapped in
	 * getValue and setValue.
	 */
	public Boolean getModified() {
		return modified;
	}

	public void setModified(Boolean value) {
		this.modified = value;
	}

	/**
	 * Looks up a member by its exact, case-sensitive field name; an unknown or null id falls
	 * through to the base class.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)) {
			return uid;
		}
		if ("scn".equals(memberId)) {
			return scn;
		}
		if ("systemNumber".equals(memberId)) {
			return systemNumber;
		}
		if ("issueDate".equals(memberId)) {
			return issueDate;
		}
		if ("relatedProductUid".equals(memberId)) {
			return relatedProductUid;
		}
		if ("blankType".equals(memberId)) {
			return blankType;
		}
		if ("checked".equals(memberId)) {
			return checked;
		}
		if ("completed".equals(memberId)) {
			return completed;
		}
		if ("ticketType".equals(memberId)) {
			return ticketType;
		}
		if ("status".equals(memberId)) {
			return status;
		}
		if ("paymentCode".equals(memberId)) {
			return paymentCode;
		}
		if ("modified".equals(memberId)) {
			return modified;
		}
		return super.getValue(memberId);
	}

	/**
	 * Casts value to the field's declared type, so a value of the wrong type throws
	 * ClassCastException while null clears the field. Ids not matched here go to the base class.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			this.uid = (String) value;
			return;
		}
		if ("scn".equals(memberId)) {
			this.scn = (String) value;
			return;
		}
		if ("systemNumber".equals(memberId)) {
			this.systemNumber = (String) value;
			return;
		}
		if ("issueDate".equals(memberId)) {
			this.issueDate = (java.util.Date) value;
			return;
		}
		if ("relatedProductUid".equals(memberId)) {
			this.relatedProductUid = (String) value;
			return;
		}
		if ("blankType".equals(memberId)) {
			this.blankType = (ObjectReferenceExport) value;
			return;
		}
		if ("checked".equals(memberId)) {
			this.checked = (Boolean) value;
			return;
		}
		if ("completed".equals(memberId)) {
			this.completed = (Boolean) value;
			return;
		}
		if ("ticketType".equals(memberId)) {
			this.ticketType = (ObjectReferenceExport) value;
			return;
		}
		if ("status".equals(memberId)) {
			this.status = (ObjectReferenceExport) value;
			return;
		}
		if ("paymentCode".equals(memberId)) {
			this.paymentCode = (String) value;
			return;
		}
		if ("modified".equals(memberId)) {
			this.modified = (Boolean) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
