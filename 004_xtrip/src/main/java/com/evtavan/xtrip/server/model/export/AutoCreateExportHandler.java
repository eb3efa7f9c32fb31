/*
 * Declares one predicate, isAutoCreate, evaluated against a BaseExportSettings subtype.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;

public interface AutoCreateExportHandler<S extends BaseExportSettings> {
    boolean isAutoCreate(S settings);
}
