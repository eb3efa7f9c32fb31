/*
 * Holds three ObjectReferenceExport references for one key contact entry of a profile, each
 * readable and writable directly or by member name, with unknown names left to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class ProfileKeyContactPersonExport extends BaseEntityExport {

    /**
     * All three fields share the type ObjectReferenceExport, so setValue casts to that one type
     * for every name it handles.
     */
    private ObjectReferenceExport lineType;

    private ObjectReferenceExport emailType;

    private ObjectReferenceExport person;

    public ObjectReferenceExport getLineType() {
        return lineType;
    }

    public void setLineType(ObjectReferenceExport value) {
        this.lineType = value;
    }

    public ObjectReferenceExport getEmailType() {
        return emailType;
    }

    public void setEmailType(ObjectReferenceExport value) {
        this.emailType = value;
    }

    public ObjectReferenceExport getPerson() {
        return person;
    }

    public void setPerson(ObjectReferenceExport value) {
        this.person = value;
    }


    @Override
    public Object getValue(String memberId) {
    	if ("lineType".equals(memberId))
    		return lineType;
    	if ("emailType".equals(memberId))
    		return emailType;
    	if ("person".equals(memberId))
    		return person;
    	return super.getValue(memberId);
	}

	/**
	 * The first matching name assigns and returns; a value of any type other than
	 * ObjectReferenceExport throws ClassCastException, null clears the reference, and names
	 * differing only in case go to super.setValue.
	 */
	@Override
	public void setValue(String memberId, Object value) {
    	if ("lineType".equals(memberId)) {
    		this.lineType = (ObjectReferenceExport) value;
    		return;
    	}
    	if ("emailType".equals(memberId)) {
    		this.emailType = (ObjectReferenceExport) value;
    		return;
    	}
    	if ("person".equals(memberId)) {
    		this.person = (ObjectReferenceExport) value;
    		return;
    	}
		super.setValue(memberId, value);
	}

}
