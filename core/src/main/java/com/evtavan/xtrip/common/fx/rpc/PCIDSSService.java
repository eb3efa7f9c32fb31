/*
 * Declares remote card operations, each taking a service invocation context and able to fail with
 * ServiceException: a connection test against a server address with a token; update, prepare and
 * delete of a card under exchange settings for an entity reference; and a link for adding a card
 * to a person.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Date;

/**
 * The card storage (PCI DSS) operations of the desktop client.
 */
public interface PCIDSSService {

    int testCirConnection(ServiceInvocationContext sic, String cirServerAddress, String token) throws ServiceException;

    Card updateCard(ServiceInvocationContext sic, Card card, PCIDSSServerExchangeSettings settings, EntityReference<?> ref) throws ServiceException;

    String prepareNewCard(ServiceInvocationContext sic, Card card, PCIDSSServerExchangeSettings settings, EntityReference<?> ref) throws ServiceException;

    void deleteCard(ServiceInvocationContext sic, Card card, PCIDSSServerExchangeSettings settings, EntityReference<?> ref) throws ServiceException;

    /**
     * Returns a pair of the link string and a Date.
     */
    MiscUtil.Pair<String, Date> createAddNewCardLink(ServiceInvocationContext sic, EntityReference<Person> person, String callbackUrl) throws ServiceException;
}
