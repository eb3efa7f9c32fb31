/*
 * Reports the AFS statistic settings of one organization, identified by its uid in the request
 * parameters. process loads and validates the organization, derives booking and ticketing flags
 * from its raw AFS settings string, then fills a per-product map with lists built by the
 * get*AfsParams methods. Those lists come from the pipe-separated AFS settings (avia only) and the
 * organization's calculated statistic settings, with two price types kept for hotels only. Every
 * name is converted through convertStatisticParam2Rest, which drops names that do not convert.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getAfsInfo;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.CalculatedStatisticType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2ProductType;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2AfsInfo;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2GetAfsInfoParam;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2GetAfsInfoResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class ExtApiV2GetAfsInfoProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ExtApiV2GetAfsInfoParam param = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityContainer<Organization> orgCtr = ExtApiV2OrganizationHelper.loadOrganization(param.getOrganizationUid());
        // The organization is validated before any of its settings are read.
        ExtApiV2OrganizationValidationHelper.validateOrganization(orgCtr);
        ExtApiV2GetAfsInfoResult result = new ExtApiV2GetAfsInfoResult();
        // The result goes into the context before it is filled; the steps below mutate this same
        // object.
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
        Organization organization = orgCtr.getEntity();
        // Flags come from a substring search in the raw string, e.g. "AFSBKG|X" gives booking true
        // and ticketing false; with blank settings both stay as the new result object has them.
        if (TextUtil.nonBlank(organization.getAfsSettings())) {
            result.setBookingStatistic(organization.getAfsSettings().contains("AFSBKG"));
            result.setTicketingStatistic(organization.getAfsSettings().contains("AFSTKT"));
        }
        // With a type, only that product's entry is added and TRANSFER always maps to an empty
        // list; with a null type, AVIA, RAILWAY and HOTEL are all filled and no TRANSFER entry is
        // made.
        if (param.getType() != null)
            switch (param.getType()) {
                case AVIA:
                    result.getStatistic().put(ExtApiV2ProductType.AVIA, getAviaAfsParams(organization));
                    break;
                case RAILWAY:
                    result.getStatistic().put(ExtApiV2ProductType.RAILWAY, getRailwayAfsParams(organization));
                    break;
                case HOTEL:
                    result.getStatistic().put(ExtApiV2ProductType.HOTEL, getHotelsAfsParams(organization));
                    break;
                case TRANSFER:
                    result.getStatistic().put(ExtApiV2ProductType.TRANSFER, Collections.emptyList());
                    break;
            }
        else {
            result.getStatistic().put(ExtApiV2ProductType.AVIA, getAviaAfsParams(organization));
            result.getStatistic().put(ExtApiV2ProductType.RAILWAY, getRailwayAfsParams(organization));
            result.getStatistic().put(ExtApiV2ProductType.HOTEL, getHotelsAfsParams(organization));

        }
    }

    /**
     * Avia joins tokens of the AFS settings with the calculated statistic settings minus the
     * hotel-only types; e.g. settings "AFSBKG|AFSTKT" give up to two entries from the tokens, each
     * kept only if it converts to an ExtApiV2AfsInfo.
     */
    private List<ExtApiV2AfsInfo> getAviaAfsParams(Organization org) {
        List<ExtApiV2AfsInfo> result = new ArrayList<>();
        String afsSettings = org.getAfsSettings();
        // split takes a regex, so the pipe is escaped; unescaped, the string would be split
        // between every character.
        if (TextUtil.nonBlank(afsSettings))
            for (String param : afsSettings.split("\\|"))
                convertStatisticParam2Rest(result, param);
        org.getCalculatedStatisticSettings().stream()
                .filter(filterHotelsOnlyStatisticType())
                .forEach(type -> convertStatisticParam2Rest(result, type.name()));
        return result;
    }

    /**
     * Railway uses only the calculated statistic settings, minus the hotel-only types.
     */
    private List<ExtApiV2AfsInfo> getRailwayAfsParams(Organization org) {
        List<ExtApiV2AfsInfo> result = new ArrayList<>();
        org.getCalculatedStatisticSettings().stream()
                .filter(filterHotelsOnlyStatisticType())
                .forEach(type -> convertStatisticParam2Rest(result, type.name()));
        return result;
    }

    /**
     * Hotels take every calculated statistic setting, including MIN_PRICE_PER_ROOM and
     * RACK_RATE_PRICE.
     */
    private List<ExtApiV2AfsInfo> getHotelsAfsParams(Organization org) {
        List<ExtApiV2AfsInfo> result = new ArrayList<>();
        org.getCalculatedStatisticSettings().forEach(type -> convertStatisticParam2Rest(result, type.name()));
        return result;
    }

    /**
     * Rejects MIN_PRICE_PER_ROOM and RACK_RATE_PRICE, so those two appear only in the hotel list.
     */
    private Predicate<CalculatedStatisticType> filterHotelsOnlyStatisticType() {
        return type -> type != CalculatedStatisticType.MIN_PRICE_PER_ROOM && type != CalculatedStatisticType.RACK_RATE_PRICE;
    }

    /**
     * Converts by enum constant name through EnumUtil.fromNameSafe; when it returns null the name
     * is dropped without error, so an unknown token or statistic type adds no entry.
     */
    private void convertStatisticParam2Rest(List<ExtApiV2AfsInfo> result, String param) {
        ExtApiV2AfsInfo restParam = EnumUtil.fromNameSafe(ExtApiV2AfsInfo.class, param, false);
        if (restParam != null)
            result.add(restParam);
    }
}
