package com.evtavan.xtrip.common.model.finance.export.v2;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;

/**
 * Settings of the export of related documents.
 */
public class RelatedDocumentsExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 1985515663300010322L;
}
