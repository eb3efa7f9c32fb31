package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.TemplateDocument;

/**
 * Parameters of a report of products filled into a template: the template and the vendor (blank owner) of the products.
 */
public class ProductReportParameters extends ReportParameters {

    /**
     * As a ReportParameters, this also carries the subagency, sales point, supplier, blank owner
     * and extra criteria. Its vendor is a separate field from the inherited blankOwner.
     */
    private static final long serialVersionUID = 1L;

    private EntityReference<TemplateDocument> template;
    private EntityReference<Organization> vendor;

    public EntityReference<TemplateDocument> getTemplate() {
        return template;
    }

    public void setTemplate(EntityReference<TemplateDocument> value) {
        template = value;
    }

    public EntityReference<Organization> getVendor() {
        return vendor;
    }

    public void setVendor(EntityReference<Organization> value) {
        vendor = value;
    }
}
