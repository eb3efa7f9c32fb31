/*
 * Advice around the passive-segments end-transaction step. Before each run it increments a counter
 * kept in the message context. On an exception it adds one error message to the shared error set
 * and sets the response status to ERROR. The message text is the exception's localized end-user
 * message when that resolves to non-blank text, and the raw exception message otherwise. If any
 * pending remark contains one of ( ) ! % $, a remarks-specific error listing those remarks is
 * added instead.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class SabrePassiveSegmentsEndTransactionAdvice extends BaseAdvice{
    /**
     * Matches any one of the characters ( ) ! % $. Since find() is used, a single such character
     * anywhere in a remark's text is enough.
     */
    private static final Pattern remarkIllegalSymbols = Pattern.compile("[()!%$]");
    
    @Override
    @SuppressWarnings("unchecked")
    public void before(MessageContext ctx) throws Exception {
        // Counts end-transaction runs within one message context. A missing value means this is
        // the first run, so it starts at 1, and a third run stores 3.
        Integer endTransactionCount = (Integer) ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_END_TRANSACTION_COUNT);
        if (endTransactionCount == null) {
            ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_END_TRANSACTION_COUNT, 1);    
        } else {
            ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_END_TRANSACTION_COUNT, endTransactionCount+1);
        }
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public boolean handleException(Throwable e, MessageContext ctx) {        
        List<Remark> remarks = (List<Remark>)ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD_PARTIAL);
        Set<Message> errors = (Set<Message>)ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS);
        Set<Message> warnings = (Set<Message>)ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_WARNINGS);
        String requestType= (String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_TYPE);
        Integer endTransactionCount= (Integer) ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_END_TRANSACTION_COUNT);
        String msg = e.getMessage();
        if ((e instanceof Xeption) && (((Xeption)e).getEndUserMessage()!=null)) {
            L10nResourcesManager l10nResourcesManager = LocaleManager.get().getL10nResourceManager();
            String s  = l10nResourcesManager.getMessage(((Xeption)e).getEndUserMessage()); 
            if (!TextUtil.isBlank(s)) {
                msg = s;
            }
        }
            
        String remarksWithIllegalCharacters = getRemarksWithIllegalCharacters(remarks);
        // The helper returns null when there is no remarks list and otherwise returns at least
        // "\n". StringUtils.isBlank treats both as blank, so the generic message is used whenever
        // no remark matched.
        if (StringUtils.isBlank(remarksWithIllegalCharacters)){
            errors.add(MessageHelper.createErrorMessage(Messages.sabrePassiveSegmentsPassengerDetailsException,msg));
        } else{
            errors.add(MessageHelper.createErrorMessage(Messages.sabrePassiveSegmentsRemarksIllegalSymbolsException,remarksWithIllegalCharacters));
        }
        
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "ERROR");

        return true;
    }

    /**
     * Builds a list of offending remark texts that starts with a newline and puts a newline after
     * each text. For example, remarks "A(1)" and "B" give "\nA(1)\n".
     */
    private String getRemarksWithIllegalCharacters(List<Remark> remarks) {
        if (remarks==null){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        for (Remark remark : remarks) {
            if (remarkIllegalSymbols.matcher(remark.getText()).find()){
                sb.append(remark.getText()).append("\n");
            }
        }
        return sb.toString();
    }

}
