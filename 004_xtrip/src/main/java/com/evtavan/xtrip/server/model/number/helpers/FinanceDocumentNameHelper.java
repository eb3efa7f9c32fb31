/*
 * Sets a finance document's name by joining its type, its full number prefixed with "№", and "от"
 * plus its date in dd.MM.yyyy with single spaces via TextUtil.combine.
 */
package com.evtavan.xtrip.server.model.number.helpers;

import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.util.TextUtil;

import java.text.SimpleDateFormat;

public class FinanceDocumentNameHelper {

    /**
     * Генерирует имя документа с учетом номера, даты и типа документа
     */
    public static void generateName(FinanceDocument financeDocument) {
        String documentTitle = financeDocument.getType().toString();
        // номер в полной форме
        String numberPart = TextUtil.buildFullNumber(financeDocument);
        if (!TextUtil.isBlank(numberPart)) {
            // A blank number becomes null rather than a bare "№" prefix.
            numberPart = "№" + numberPart;
        } else {
            numberPart = null;
        }
        // A null date contributes null instead of an "от" part.
        financeDocument.setName(TextUtil.combine(' ', new String[]{
            documentTitle,
            numberPart,
            financeDocument.getDate() != null ? "от " + new SimpleDateFormat("dd.MM.yyyy").format(financeDocument.getDate()) : null
        }));
    }

}
