/*
 * Sets a finance document's number from a pattern found in the agency's finance document
 * properties. The first settings entry whose type equals the document's type is used. Its pattern
 * is rendered by Format with the document registered as the FINANCE_DOCUMENT format object. If the
 * properties or a matching entry are missing, or the chosen pattern is blank, the existing number
 * is left unchanged.
 */
package com.evtavan.xtrip.server.model.number.helpers;

import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Хелпер для генерации номера документа финансовой операции.
 */
public final class FinanceDocumentNumberHelper {
    
    private static Logger log = LoggerFactory.getLogger(FinanceDocumentNumberHelper.class);
    
    /**
     * Метод генерации номера финансового документа.
     */
    public static void generateNumber(FinanceDocument document, EntityStorageContext storageContext) {
        String pattern = null;
        
        boolean vendorDocument = document.isVendorDocument();
        FinanceDocumentsProperties properties = FinanceDocumentHelper.getFinanceDocumentsProperties(document.getAgency(), false);
        if (properties != null) {
            // настройки для типа документа; шаблон номера выбирается по признаку документа поставщика
            FinanceDocumentSettings settings = properties.getFinanceDocumentsSettings().stream()
                    .filter(item -> item.getType() == document.getType())
                    .findFirst()
                    .orElse(null);
            
            if (settings != null) {
                // Vendor documents use only the vendor pattern, with no fallback to the general
                // one. For example, a vendor document with a blank vendor pattern and a set
                // general pattern keeps its current number.
                if (!TextUtil.isBlank(vendorDocument ? settings.getNumberPatternVendor() : settings.getNumberPattern())) {
                    pattern = vendorDocument ? settings.getNumberPatternVendor() : settings.getNumberPattern();
                }
            }
        }
    
        if (pattern != null) {
            Format format = Format.of(pattern);
            Format.FormatObjectData data = Format.FormatObjectDataBuilder.get()
                    .object(document, ModelFormatObjects.FINANCE_DOCUMENT.getId())
                    .build();
            // The formatted result overwrites any number already on the document, and the storage
            // context is passed through to the formatter.
            document.setNumber(format.format(data, storageContext));
        }
    }
}
