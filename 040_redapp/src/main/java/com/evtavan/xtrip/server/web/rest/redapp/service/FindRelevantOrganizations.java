/*
 * Determines the client organization and the agent's agency for a RedApp itinerary and stores both
 * in the context, either of which may be null. The client is first looked up by the itinerary's DK
 * number used as an organization code. The agency is the organization of the first main employment
 * of the person whose login name equals the request's user login. If the DK number found no
 * client, the agency's customer ID remark templates are tried in list order against the
 * itinerary's remarks to extract a code.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppUtils;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseParameters;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindRelevantOrganizations extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Itinerary itinerary = (Itinerary) ctx.getMandatoryObject(IBusRestRedAppContextKeys.ITINERARY);
        BaseParameters parameters = (BaseParameters) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS.name());
        EntityContainer<Organization> clientCtr = null;
        EntityContainer<Organization> agencyCtr = null;
        //проверка наличия в Itinerary DK::
        if (!TextUtil.isBlank(itinerary.getDkNumber())) {
            clientCtr = EntityStorage.get().find(OrganizationIndex.class, OrganizationIndex.Property.code.name(), itinerary.getDkNumber());
        }
        String login = parameters.getUserLogin();
        EntityContainer<Person> agent = EntityStorage.get().find(PersonIndex.class, PersonIndex.Property.loginName.name(), login);
        if (agent != null) {
            // Only the first main employment counts; without an agent or such an employment the
            // agency stays null and the remark search is skipped.
            agencyCtr = agent.getEntity().getEmployments().stream()
                .filter(PersonEmployment::isMainEmployment)
                .map(e -> EntityStorage.get().resolve(e.getOrganization()))
                .findFirst().orElse(null);
            // A client found by DK number takes precedence, so remarks are searched only when the
            // DK number is blank or unknown.
            if (agencyCtr != null && clientCtr == null) {
                for (String rt : agencyCtr.getEntity().getRedappSettings().getCustomerIDRemarkTemplates()) {
                    // Only remarks whose type is in bypassAckRemarks are considered. The type
                    // prefix plus the text must fully match the template followed by at least one
                    // character, and the captured tail, trimmed, is looked up as an organization
                    // code. For example, template "ID-" with prefixed text "ID- 123 " looks up
                    // "123". The template is used as a regular expression, so any special
                    // characters in it act as regex syntax. Codes not in storage are skipped.
                    clientCtr = itinerary.getRemarks().stream()
                        .filter(
                            r -> RedAppUtils.bypassAckRemarks.contains(r.getType())
                        )
                        .map(r ->
                            Pattern.compile(rt + "(.+)")
                                .matcher(RedAppUtils.getPrefix(r.getType()) + r.getText())
                        )
                        .filter(Matcher::matches)
                        .map(m -> m.group(1).trim())
                        .map(dk -> EntityStorage.get().find(OrganizationIndex.class, OrganizationIndex.Property.code.name(), dk))
                        .filter(Objects::nonNull)
                        .findFirst().orElse(null);
                    // The first template that yields a known organization wins; without this break
                    // a later template would overwrite the match with null.
                    if (clientCtr != null) {
                        break;
                    }
                }
            }
        }
        // Both keys are always written, holding null when nothing was found.
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_CLIENT_ORGANIZATION, clientCtr);
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_AGENCY_CLIENT, agencyCtr);
    }
}
