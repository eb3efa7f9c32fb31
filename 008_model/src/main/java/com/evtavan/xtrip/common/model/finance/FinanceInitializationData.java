/*
 * Holds a date, an organization reference and a new-module flag for finance initialization. It
 * handles XML writing, XML reading and copying from another instance, each after its base class
 * version.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Finance initialization data.
 */
public class FinanceInitializationData extends BaseEntity {

    private static final long serialVersionUID = -6825439630951995093L;

    private java.util.Date date;
    private EntityReference<Organization> organization;
    private boolean useNewFinanceModuleOnly;

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    public boolean isUseNewFinanceModuleOnly() {
        return useNewFinanceModuleOnly;
    }

    public void setUseNewFinanceModuleOnly(boolean useNewFinanceModuleOnly) {
        this.useNewFinanceModuleOnly = useNewFinanceModuleOnly;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	// The date goes through writeObject rather than writeDate and comes back through readObject,
	// so both sides must keep using the same pair for stored values to load.
	XHelper.writeObject(elm, "date", date);
	XHelper.writeObject(elm, "organization", organization);
	XHelper.writeBoolean(elm, "useNewFinanceModuleOnly", useNewFinanceModuleOnly);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// readObject's result is assigned to a Date field, so whatever it returns for this element
	// must be a Date.
	date = XHelper.readObject(elm, "date");
	organization = XHelper.readObject(elm, "organization");
	// false is passed as the default argument.
	useNewFinanceModuleOnly = XHelper.readBoolean(elm, "useNewFinanceModuleOnly", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast requires the source to be a FinanceInitializationData; the date and organization
	// references end up shared with the source, not duplicated.
	FinanceInitializationData src = (FinanceInitializationData) source;
	date = src.date;
	organization = src.organization;
	useNewFinanceModuleOnly = src.useNewFinanceModuleOnly;
    }
}
