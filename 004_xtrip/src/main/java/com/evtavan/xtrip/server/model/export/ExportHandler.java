/*
 * Base contract for export handlers: each reports its ExportCategory and the export settings class
 * it works with.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ExportCategory;

public interface ExportHandler<S extends BaseExportSettings> {
    ExportCategory getExportCategory();

    Class<S> getSettingsClass();
}
