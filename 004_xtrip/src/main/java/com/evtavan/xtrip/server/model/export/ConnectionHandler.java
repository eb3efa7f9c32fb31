/*
 * Declares the transport side of an export. sendData takes already produced request bytes together
 * with the per-connection settings S, the shared settings C, the export handler and the export
 * document; it returns a byte array and reports into messages. Implementations also state which
 * ConnectionType they serve and which settings classes they expect.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.export.BaseCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ConnectionType;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.system.Message;

import java.util.List;

public interface ConnectionHandler<S extends BaseConnectionSettings,
	                                   C extends BaseCommonConnectionSettings> {

    byte[] sendData(byte[] request,
                            S info,
                            C commonSettings,
                            ExportHandler<? extends BaseExportSettings> exportHandler,
                            List<Message> messages,
                            EntityContainer<ExportDocument> document) throws Exception ;

	ConnectionType getConnectionType();

	Class<S> getSettingsClass();

	Class<C> getCommonSettingsClass();

}
