/*
 * Finds the local organization for a Corteos client agreement number, limited to the organizations
 * listed in FILTER_ORGANIZATIONS, and puts it into the context as ORGANIZATION. It searches the
 * organization index by container uid and agreement number. It then chooses a match by how many
 * index entries came back and by which Corteos server addresses they carry. When nothing suitable
 * is found, ORGANIZATION is not set, so later steps must handle its absence.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.utils.SearchQueryHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class CorteosGetOrganizationByAgreementNumberProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        int clientAgreementNumber = (int) ctx.getMandatoryObject(IbusCorteosContextKeys.CLIENT_AGREEMENT_NUMBER);
        List<EntityReference<Organization>> filterOrganizations = (List<EntityReference<Organization>>) ctx.getMandatoryObject(IbusCorteosContextKeys.FILTER_ORGANIZATIONS);
        SearchQuery query = new SearchQuery();
        // The uids of all filter organizations become a single OR criterion, which is added next
        // to the agreement-number criterion below.
        query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrEqStringCriterion("containerUid", filterOrganizations.stream().map(EntityReference::getUid).collect(Collectors.toList())));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.corteosClientAgreementNumber.name(), clientAgreementNumber));
        List<OrganizationIndex> indices = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        // A single hit is used directly. Zero hits match neither branch and leave ORGANIZATION
        // unset.
        if (indices.size() == 1) {
            EntityContainer<Organization> organization = EntityStorage.get().resolve(indices.get(0).getSource());
            // A null result from resolve is skipped, which also leaves ORGANIZATION unset.
            if (organization != null) {
                ctx.putObject(IbusCorteosContextKeys.ORGANIZATION, organization);
            }
        } else if (indices.size() > 1) {
            // Null addresses are dropped. For example, three hits with addresses null, A and A
            // give the set {A}, and the branch below picks the first hit whose address is A.
            Set<String> addresses = indices.stream().map(OrganizationIndex::getCorteosServerAddress).filter(Objects::nonNull).collect(Collectors.toSet());
            if (addresses.isEmpty()) {
                //Если нет server address, берем первый попавшийся
                EntityContainer<Organization> organization = EntityStorage.get().resolve(indices.get(0).getSource());
                if (organization != null) {
                    ctx.putObject(IbusCorteosContextKeys.ORGANIZATION, organization);
                }
            //Если единственный server address, берем первый организацию с этим адресом
            } else if (addresses.size() == 1) {
                EntityContainer<Organization> organization = EntityStorage.get().resolve(indices.stream().filter(oi ->
                        TextUtil.isSame(addresses.stream().findFirst().orElse(null), oi.getCorteosServerAddress())).findFirst().get().getSource());
                if (organization != null) {
                    ctx.putObject(IbusCorteosContextKeys.ORGANIZATION, organization);
                }
            } else {
                // With two or more distinct addresses no choice is made: only a warning is logged
                // and ORGANIZATION stays unset.
                log.warn(String.format("Several organizations with agreement number %s with different corteos server addresses found", clientAgreementNumber));
            }
        }
    }
}
