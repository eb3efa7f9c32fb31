/*
 * Declares the remote calls the desktop client makes about person and organization profiles. They
 * check person and organization codes, a GetThere login, possible duplicate persons, e-mails and
 * passports, and fetch the cost codes to fill for an organization. Each call takes the
 * ServiceInvocationContext first and reports failure by throwing ServiceException.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The profiles (persons and organizations) of the desktop client.
 */
public interface ProfileService {

    /**
     * Returns a pair of a Boolean and a String rather than a bare flag, so one answer can carry a
     * text along with the check; the uid is passed with the code.
     */
    MiscUtil.Pair<Boolean, String> validatePersonCode(ServiceInvocationContext ctx, String code, String uid) throws ServiceException;

    /**
     * Same pair shape as the person check, here with the organization's uid next to the code.
     */
    MiscUtil.Pair<Boolean, String> validateOrganizationCode(ServiceInvocationContext ctx, String code, String organizationUid) throws ServiceException;

    String getAnybodyWithEqualGetThereLogin(ServiceInvocationContext ctx, String getThereId, String personUid) throws ServiceException;

    boolean checkPersonDublicate(ServiceInvocationContext ctx, EntityReference<Organization> org, String firstName, String secondName, String name) throws ServiceException;

    /**
     * The e-mails come as a Set, so an address repeated by the caller is sent only once; the
     * GetThere id and the employments are checked in the same call.
     */
    boolean checkEmails(ServiceInvocationContext ctx, String personUid, Set<String> emails, String getThereId, List<PersonEmployment> employments) throws ServiceException;

    List<PersonCostCode> getCostCodesToFill(ServiceInvocationContext ctx, EntityReference<Organization> organization) throws ServiceException;

    /**
     * Each passport is a pair of a String and a Date; the answer is a list of Message objects, so
     * one call can return several findings.
     */
    List<Message> checkDuplicatePassports(ServiceInvocationContext ctx, EntityReference<Person> person, List<MiscUtil.Pair<String, Date>> passports) throws ServiceException;
}
