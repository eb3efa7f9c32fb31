/*
 * Serializable pair of a bug report reference and an import type, both null until their setters
 * run.
 */
package com.evtavan.xtrip.common.fx.model.support;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.support.BaseBugReport;
import com.evtavan.xtrip.common.model.system.exchange.ImportType;

import java.io.Serializable;

/**
 * The import of the objects of a bug report, and how objects already stored are treated.
 */
public class BugReportProcessingParameters implements Serializable {

    private static final long serialVersionUID = 354631083712309925L;

    /**
     * The wildcard lets the setter accept a reference typed with any subclass of BaseBugReport;
     * readers of getReport see only that bound, not the exact subtype.
     */
    private EntityReference<? extends BaseBugReport> report;
    private ImportType importType;

    public EntityReference<? extends BaseBugReport> getReport() {
        return report;
    }

    public void setReport(EntityReference<? extends BaseBugReport> value) {
        report = value;
    }

    public ImportType getImportType() {
        return importType;
    }

    public void setImportType(ImportType value) {
        importType = value;
    }
}
