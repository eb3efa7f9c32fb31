/*
 * Registers the support module's index handlers with the logical storage registry. configure
 * creates one instance of each of twelve handlers. They cover licence documents and keys,
 * three-party contract usage, hotel dictionaries, exchange data, KKT licences, remote dictionary
 * documents, questions and answers, and the Mom and RedApps licence cards along with Mom
 * validation records.
 */
package com.evtavan.xtrip.server.support;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.support.model.index.AnswerIndexHandler;
import com.evtavan.xtrip.server.support.model.index.DictRemoteDocumentIndexHandler;
import com.evtavan.xtrip.server.support.model.index.ExchangeDataIndexHandler;
import com.evtavan.xtrip.server.support.model.index.HotelDictHolderIndexHandler;
import com.evtavan.xtrip.server.support.model.index.KKTLicenceIndexHandler;
import com.evtavan.xtrip.server.support.model.index.LicenceDocumentIndexHandler;
import com.evtavan.xtrip.server.support.model.index.LicenceKeyRecordIndexHandler;
import com.evtavan.xtrip.server.support.model.index.MomLicenceCardIndexHandler;
import com.evtavan.xtrip.server.support.model.index.MomLicenceValidationRecordIndexHandler;
import com.evtavan.xtrip.server.support.model.index.QuestionIndexHandler;
import com.evtavan.xtrip.server.support.model.index.RedAppsLicenceCardIndexHandler;
import com.evtavan.xtrip.server.support.model.index.TripartiteContractUsageInfoIndexHandler;

public class SupportLogicalStorageConfigurator implements LogicalStorageConfigurator {

    @Override
    public void configure(LogicalStorageRegistry registry) {

        // Each handler is a fresh instance registered once, and a new indexed support type needs
        // its handler added to this list.
        registry.registerIndexHandler(new LicenceDocumentIndexHandler());
        registry.registerIndexHandler(new LicenceKeyRecordIndexHandler());
        registry.registerIndexHandler(new TripartiteContractUsageInfoIndexHandler());
        registry.registerIndexHandler(new HotelDictHolderIndexHandler());
        registry.registerIndexHandler(new ExchangeDataIndexHandler());
        registry.registerIndexHandler(new KKTLicenceIndexHandler());
        registry.registerIndexHandler(new DictRemoteDocumentIndexHandler());
        registry.registerIndexHandler(new QuestionIndexHandler());
        registry.registerIndexHandler(new AnswerIndexHandler());
        registry.registerIndexHandler(new MomLicenceCardIndexHandler());
        registry.registerIndexHandler(new MomLicenceValidationRecordIndexHandler());
        registry.registerIndexHandler(new RedAppsLicenceCardIndexHandler());
    }

}
