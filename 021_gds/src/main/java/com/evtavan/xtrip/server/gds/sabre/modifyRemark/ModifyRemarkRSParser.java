/*
 * Reads the remark-modification response from the context and flattens its error and warning
 * entries into plain message strings. It hands both lists to
 * SabreErrorsTranslatorHelper.parseErrors, together with the context. The response payload is
 * mandatory, and its application results are read without a null check.
 */
package com.evtavan.xtrip.server.gds.sabre.modifyRemark;

import com.evtavan.xtrip.server.gds.sabre.SabreErrorsTranslatorHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.stl.v01.ProblemInformation;
import com.zendanix.services.stl.v01.SystemSpecificResults;
import com.zendanix.services.stlheader.v120.MessageCondition;
import com.zendanix.webservices.sabrexml.ModifyRemarkRS;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ModifyRemarkRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ModifyRemarkRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Errors are passed first and warnings second. A null error or warning list becomes an
        // empty list.
        SabreErrorsTranslatorHelper.parseErrors(getMessages(response.getApplicationResults().getErrorList()), getMessages(response.getApplicationResults().getWarningList()), ctx);
    }

    /**
     * For each problem and each of its system-specific results, this adds every message string and
     * then the short text if it is not blank. For example, one result with messages "X" and "Y"
     * and short text "Z" gives [X, Y, Z].
     */
    private static List<String> getMessages(List<ProblemInformation> problems) {
        List<String> result = new ArrayList<>();
        if (problems != null) {
            for (ProblemInformation error : problems) {
                for (SystemSpecificResults res : error.getSystemSpecificResultList()) {
                    if (res.getMessageList() != null) {
                        for (MessageCondition msg : res.getMessageList()) {
                            result.add(msg.getString());
                        }
                    }
                    // isBlank treats null as blank, so a missing short text adds nothing.
                    if (!StringUtils.isBlank(res.getShortText())) {
                        result.add(res.getShortText());
                    }
                }
            }
        }
        return result;
    }
}
