/*
 * Builds a single search-index row for a template document. The row holds the title, timing, size,
 * checksum, icon and template id. It also holds the template type from the handler registry and
 * the finance or payment document type read from the document's metadata. Checksum errors are
 * logged and do not stop the row from being added. The aggregated text is made from the title
 * alone.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.TemplateDescriptor;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.system.TemplateDocumentIndex;
import com.evtavan.xtrip.common.model.system.TemplateDocumentIndexData;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.LoggerFactory;

/**
 * Обработчик индекса шаблона документа
 */
public class TemplateDocumentIndexHandler implements IndexHandler<TemplateDocument, TemplateDocumentIndex> {

    @Override
    public Class<? extends BaseIndexData<TemplateDocument, TemplateDocumentIndex>> getDataClass() {
        return TemplateDocumentIndexData.class;
    }

    @Override
    public Class<TemplateDocumentIndex> getIndexClass() {
        return TemplateDocumentIndex.class;
    }

    @Override
    public Class<TemplateDocument> getEntityType() {
        return TemplateDocument.class;
    }

    @Override
    public void create(EntityContainer<TemplateDocument> etc, Collection<BaseIndexData<TemplateDocument, TemplateDocumentIndex>> indexes) {
        TemplateDocumentIndexData data = new TemplateDocumentIndexData();
        TemplateDocument entity=etc.getEntity();
        data.setCreated(etc.getCreated());
        data.setTitle(entity.getTitle());

        // On failure the error is logged and the checksum stays unset, while the row is still
        // built and added.
        try {
            data.setCheckSum(MiscUtil.getCheckSum(entity.getContent()));
        } catch (Exception e) {
            LoggerFactory.getLogger(getClass()).error("Unable to calculate checksum for template document " + entity, e);
        }

        // The size is the length of the content array, and 0 when the document has no content.
        data.setSize(entity.getContent() == null ? 0 : entity.getContent().length);
        data.setModifiedDate(etc.getModified());
        data.setIcon(entity.getIcon());
        data.setTemplateId(entity.getTemplateId());
        data.setDisabled(entity.isDisabled());
        TemplateDescriptor descriptor = HandlersRegistry.get().findTemplateHandler(entity.getTemplateId());
        // If no template handler is registered for the template id, the type stays unset.
        if (descriptor!=null) {
            data.setType(descriptor.getType());
        }
        DataAggregator aggregator=new DataAggregator();
        aggregator.aggregate(entity.getTitle());
        data.setAggregatedData(aggregator.toString());
        // Metadata entries match by comparing the key code with the enum constant names. An entry
        // with a null key or null code is skipped. If several entries have the same key, the last
        // one wins.
        for (Metadata meta : entity.getMetadata()) {
            if (meta.getKey() != null && meta.getKey().getCode() != null) {
                if (meta.getKey().getCode().equals(MetadataKey.KEY_FINANCE_DOCUMENT_TYPE.name())) {
                    if (meta.getValue() instanceof String) {
                        // A string value is turned into the enum with valueOf, so a name that
                        // matches no constant throws IllegalArgumentException and ends create
                        // before the row is added. Values of any other type are ignored.
                        data.setFinanceDocumentType(FinanceDocumentType.valueOf((String) meta.getValue()));
                    } else if (meta.getValue() instanceof FinanceDocumentType) {
                        data.setFinanceDocumentType((FinanceDocumentType) meta.getValue());
                    }
                } else if (meta.getKey().getCode().equals(MetadataKey.KEY_PAYMENT_DOCUMENT_TYPE.name())) {
                    if (meta.getValue() instanceof String) {
                        data.setPaymentDocumentType(PaymentDocumentType.valueOf((String) meta.getValue()));
                    } else if (meta.getValue() instanceof PaymentDocumentType) {
                        data.setPaymentDocumentType((PaymentDocumentType) meta.getValue());
                    }
                }
            }
        }
        indexes.add(data);
    }
}
