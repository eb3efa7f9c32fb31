/*
 * Authenticates external API v2 requests from an HTTP Basic Authorization header and records who
 * is calling. authorize decodes the header through ExtApiV2AuthorizationHelper and looks up the
 * Person by login. It stores that person's reference and main-employment organization in the
 * shared data map under IBusExternalApiContextKeys names, then checks the password with
 * LogicalStorage. Any failure sets status 403 on the RestContext and is rethrown.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.ibus.rest.RestContext;
import com.evtavan.xtrip.server.web.rest.AuthRestInterceptor;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

public class ExtApiV2AuthInterceptor implements AuthRestInterceptor {


    @Override
    public void authorize(RestContext context, Map<String, Object> data) {
        HttpServletRequest request = context.getRequest();
        try {
            String authHeader = request.getHeader("Authorization");
            if (TextUtil.isBlank(authHeader)) {
                throw Xeption.forEndUser("Empty auth data");
            }
            String[] decodedAuthData = ExtApiV2AuthorizationHelper.decodeAuthorizationData(authHeader);
            if (decodedAuthData == null) {
                throw Xeption.forEndUser("Invalid auth data");
            }
            String login = decodedAuthData[0];
            String password = decodedAuthData[1];
            // Every exception from the profile lookup, the organization choice or the password
            // check, including the employment errors thrown below, is replaced here by one
            // end-user error that names only the login.
            try {
                EntityContainer<Person> authorizedUser= ExtApiV2AuthorizationHelper.findProfileByLogin(login);
                data.put(IBusExternalApiContextKeys.AUTHORIZED_USER.name(),authorizedUser.toReference());
                data.put(IBusExternalApiContextKeys.CURRENT_ORGANIZATION.name(),defineCurrentOrganization(authorizedUser));
                LogicalStorage.get().authorize(login, password.toCharArray());
            } catch (Exception e) {
                throw Xeption.forEndUser(String.format("Error logging in user [%s]", login));
            }
        } catch (Exception e) {
            // Reached by the blank-header and bad-header errors as well as the wrapped login
            // error, so each rejection leaves status 403 on the response before rethrowing.
            context.setStatus(403);
            throw e;
        }
    }

    /**
     * Picks the organization of the person's single main employment, with no date filtering; zero
     * main employments raise an admin error and two or more raise a developer error.
     */
    private static EntityReference<Organization> defineCurrentOrganization(EntityContainer<Person> authUser) {
        List<PersonEmployment> mainEmployments = authUser.getEntity().getEmployments().stream().filter(PersonEmployment::isMainEmployment).collect(Collectors.toList());
        if (mainEmployments.isEmpty()) {
            throw Xeption.forAdmin("Не обнаружено основное место работы для пользователя {0}", authUser.getEntity().getLoginName());
        } else if (mainEmployments.size() > 1) {
            throw Xeption.forDeveloper("Обнаружено несколько основных мест работы для пользователя {0}", authUser.getEntity().getLoginName());
        }
        return mainEmployments.get(0).getOrganization();
    }
}
