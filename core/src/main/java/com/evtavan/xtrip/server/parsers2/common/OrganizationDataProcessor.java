package com.evtavan.xtrip.server.parsers2.common;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Finds the organizations of a ticket from what the parser read of it (VALIDATOR, PCC, AGENT_CODE,
 * GDS_NAME, ISSUE_DATE, TICKET_NUMBER): the validator of the number open on the issue date, among
 * those the parser's filterBlankOwnerByAirlineCode keeps, gives the sales point, agency, subagency
 * and supplier (SALES_POINT, AGENCY, SUBAGENCY, SUPPLIER), the agent of the code in the GDS the
 * agent (AGENT). What is not found adds a warning.
 */
public class OrganizationDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String validatorCode = ctx.getObject(IBusProfileContextKeys.VALIDATOR);
        String agentCode = ctx.getObject(IBusProfileContextKeys.AGENT_CODE);
        GdsName gdsName = ctx.getObject(IBusParsersContextKeys.GDS_NAME);
        Date issueDate = ctx.getObject(IBusParsersContextKeys.ISSUE_DATE);
        EntityReference<Organization> agency = null;
        if (TextUtil.nonBlank(validatorCode)) {
            // Copied so the filter, which removes from the list it gets, never changes the list
            // the helper returned.
            List<ValidatorIndex> validators = new ArrayList<>(ValidatorHelper.getValidatorIndexes(validatorCode, null,
                    ctx.getObject(IBusProfileContextKeys.PCC), issueDate));
            // This class keeps every validator; a subclass may override the filter to drop some.
            // Both the BSP and TCH flags are false here.
            filterBlankOwnerByAirlineCode(validators, ctx.getObject(IBusParsersContextKeys.TICKET_NUMBER), gdsName, false, false, issueDate, ctx);
            if (validators.isEmpty()) {
                // A warning, not an error: the agent is still looked up, with a null agency.
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "не удалось найти валидатор {0}", validatorCode));
            } else {
                // The first remaining validator wins, in the order the helper returned them.
                ValidatorIndex validator = validators.get(0);
                agency = validator.getAgency();
                ctx.putObject(IBusProfileContextKeys.SALES_POINT, validator.getSalesPoint());
                ctx.putObject(IBusProfileContextKeys.AGENCY, agency);
                ctx.putObject(IBusProfileContextKeys.SUBAGENCY, validator.getSubagency());
                ctx.putObject(IBusProfileContextKeys.SUPPLIER, validator.getSupplier());
            }
        }
        if (TextUtil.nonBlank(agentCode)) {
            // Runs after the validator step because it uses the agency found there. The agency is
            // null when the ticket has no validator or none was found.
            List<EntityReference<Person>> agents = ProfileDao.getAgentReferenceByGdsCode(gdsName, agency, agentCode, issueDate, new AtomicBoolean());
            if (agents.isEmpty()) {
                // The agent is looked up whether or not a validator was found; a miss only adds a
                // warning.
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "не удалось найти агента {0} в {1}", agentCode, gdsName));
            } else {
                ctx.putObject(IBusProfileContextKeys.AGENT, agents.get(0));
            }
        }
    }

    /**
     * Leaves, of the validators of the ticket's number, those the parser takes for its blank owner
     * (by the airline of the ticket); all of them here.
     */
    public void filterBlankOwnerByAirlineCode(List<ValidatorIndex> data, String systemNumber, GdsName gdsName, boolean bspTicket, boolean tchTicket,
            Date issueDate, MessageContext ctx) {
    }
}
