/*
 * Prepares the sales context before a REST operation runs. It reads the already authorized user
 * from the shared data map and gets or creates a SalesContext under SALES_CONTEXT. Unless the
 * operation opts out, it resolves the person and picks one role, AGENT or PASSENGER. It then hands
 * the user reference and the context to the matching ExtApiV2AuthorizationHelper method, which
 * fills the context in place.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.ibus.rest.RestContext;
import com.evtavan.xtrip.server.web.rest.AuthRestInterceptor;
import com.evtavan.xtrip.server.web.rest.RestServiceProvider;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ExtApiV2SalesContextAuthInterceptor implements AuthRestInterceptor {

    @Override
    public void authorize(RestContext context, Map<String, Object> data) {
        // requireNonNull makes an absent AUTHORIZED_USER entry fail at once, so the user must be
        // put into data before this interceptor runs.
        EntityReference<Person> authorizedUserRef = Objects.requireNonNull(((EntityReference<Person>) data.get(IBusExternalApiContextKeys.AUTHORIZED_USER.name())));
        // computeIfAbsent stores the new context in data before the opt-out check, so even a
        // skipped operation leaves an empty SalesContext in the map; an existing one is reused and
        // filled in place.
        SalesContext result = (SalesContext) data.computeIfAbsent(IBusMidofficeContextKeys.SALES_CONTEXT.name(), (s) -> new SalesContext());
        RestServiceProvider.Operation operation = (RestServiceProvider.Operation) data.get(IBusRestContextKeys.REST_OPERATION.name());
        //noinspection unchecked
        if (MiscUtil.guarded((Collection<String>) operation.getAttributes().get("ignoreSalesContext")).contains("true")) {
            return;
        }
        //noinspection unchecked
        EntityContainer<Person> authorizedUserCtr = EntityStorage.get().resolve(authorizedUserRef);
        Person authorizedUser = authorizedUserCtr.getEntity();
        // All types other than AGENT and PASSENGER are dropped, so a person typed {AGENT, some
        // other type} still counts as an agent.
        Set<PersonType> personTypes = authorizedUser.getTypes().stream().filter((p) -> (p == PersonType.AGENT || p == PersonType.PASSENGER)).collect(Collectors.toSet());
        PersonType personType = null;
        // A person holding both AGENT and PASSENGER gives a set of size 2 and is rejected rather
        // than guessed.
        if (personTypes.size() > 1) {
            throw Xeption.forEndUser("Too many person roles", new Object[0]);
        }
        if (personTypes.size() == 1) {
            personType = personTypes.iterator().next();
        }
        if (personType == PersonType.AGENT) {
            ExtApiV2AuthorizationHelper.fillB2BSalesContextForAgent(authorizedUserRef, result);
        } else if (personType == PersonType.PASSENGER) {
            ExtApiV2AuthorizationHelper.fillB2BSalesContextForCorporant(authorizedUserRef, result);
        } else {
            throw Xeption.forEndUser(String.format("невозможно идентифицировать корпоратнта или агента, профиль [%s] содержит неизвестный тип", authorizedUser), new Object[0]);
        }
    }
}
