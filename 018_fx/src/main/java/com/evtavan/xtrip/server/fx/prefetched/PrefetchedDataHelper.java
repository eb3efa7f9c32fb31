/*
 * Fills an AgentData with the current user's agent context: the agent reference, person types, the
 * sales points valid today, then agency, sales point, cash, cash register and workplace. Those
 * five come from today's worklog when the worklog preference is on and a worklog resolves,
 * otherwise from the passed UIDs, with the agent's main employment as the agency fallback. A
 * still-missing sales point is then picked from the agent's available points for that agency, and
 * the PCC map is filled from the chosen sales point. Every step writes into the same AgentData, so
 * later steps read what earlier ones stored.
 */
package com.evtavan.xtrip.server.fx.prefetched;

import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.fx.model.AgentSalesPoint;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.PreferenceHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.WorklogHelper;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrefetchedDataHelper {

    private static final Logger log = LoggerFactory.getLogger(PrefetchedDataHelper.class);

    /**
     * If the current user has no person container, the data is left untouched; any exception or
     * error in a later step is caught and logged, so the caller keeps whatever was filled before
     * the failing step.
     */
    public static void populateCurrentAgentData(AgentData data, String agencyUid, String salesPointUid, String cashUid, String cashRegisterUid,
                                                String cashRegisterWorkplaceUid) {
        try {
            log.debug("initializing agent data");
            EntityContainer<Person> agentContainer = ProfileHelper.getPersonCtr(UserData.get().getCurrentUser());
            if (agentContainer == null) {
                log.debug("agent was not found by login name");
                return;
            } else {
                log.debug(String.format("agent %s was found", agentContainer.toReference()));
            }
            data.setAgent(agentContainer.toReference());
            Person agent = agentContainer.getEntity();
            // One timestamp is reused for every validity check and for the worklog lookup, so all
            // of them judge against the same instant.
            Date currentDate = new Date();
            // типы персоны берём из профиля агента
            data.getPersonTypes().clear();
            // The types are replaced rather than merged, and they may be replaced again by the
            // worklog's types below.
            data.getPersonTypes().addAll(agent.getTypes());

            // заполняем prefetched доступные точки продаж
            agent.getSalesPoints().stream().filter(Objects::nonNull)
                    .filter(pos -> pos.getOpened() == null || !MiscUtil.clearTime(pos.getOpened()).after(currentDate))
                    .filter(pos -> pos.getClosed() == null || !MiscUtil.setDayEndTime(pos.getClosed()).before(currentDate))
                    .filter(pos -> pos.getSalesPoint() != null).forEach(
                            pos -> {
                                // Day bounds are inclusive: the opening date has its time cleared
                                // and the closing date is moved to day end, so a point that closes
                                // today still passes until the end of today. A reference that
                                // doesn't resolve is dropped, and entries are appended without
                                // clearing the list first.
                                EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(pos.getSalesPoint());
                                if (spCtr == null) return;
                                AgentSalesPoint agentSp = new AgentSalesPoint();
                                agentSp.setSalesPoint(spCtr.toReference());
                                agentSp.setAgency(spCtr.getEntity().getAgency());
                                agentSp.setDefaultForOrg(pos.isDefaultForOrg());
                                data.getAvailableSalesPoints().add(agentSp);
                            }
                    );

            // проверяем ворклог
            boolean worklogEnabled = Boolean.parseBoolean(PreferenceHelper.getPreferenceValue(
                    PreferenceKey.WORKLOG_ENABLED, "false"));
            // Stays true unless a worklog resolves; it decides whether the five UID parameters are
            // used at all.
            boolean dataFromUidsNeeded = true;
            // The preference defaults to "false" and is read with Boolean.parseBoolean, so only a
            // case-insensitive "true" enables the worklog branch.
            if (worklogEnabled) {
                EntityContainer<Worklog> worklogCtr = EntityStorage.get().resolve(
                        WorklogHelper.getWorklog(agentContainer.toReference(), currentDate));
                if (worklogCtr != null) {
                    Worklog worklog = worklogCtr.getEntity();
                    // Agency and subagency both take the worklog's agency. The other fields are
                    // copied as stored, nulls included; a null sales point is still filled by the
                    // default selection below.
                    data.setAgency(worklog.getAgency());
                    data.setSubagency(worklog.getAgency());
                    data.getPersonTypes().clear();
                    data.getPersonTypes().addAll(worklog.getTypes());
                    data.setSalesPoint(worklog.getSalesPoint());
                    data.setCash(worklog.getCash());
                    data.setCashRegister(worklog.getCashRegister());
                    data.setCashRegisterWorkplace(worklog.getCashRegisterWorkplace());
                    dataFromUidsNeeded = false;
                }
            }
            if (dataFromUidsNeeded) {
                // Each UID is trimmed before loading. A blank agency UID, or one that loads
                // nothing, falls back to the agent's main employment.
                EntityContainer<Organization> agencyCtr = null;
                if (!TextUtil.isBlank(agencyUid)) {
                    log.debug(String.format("agency uid %s is found in config file", agencyUid));
                    agencyCtr = EntityStorage.get().load(Organization.class, agencyUid.trim());
                } else {
                    log.debug("agency uid was not found in config file");
                }
                if (agencyCtr == null) {
                    agencyCtr = ProfileHelper.getMainEmployment(agent);
                }
                if (agencyCtr != null) {
                    log.debug(String.format("agency %s was found", agencyCtr.toReference()));
                    data.setAgency(agencyCtr.toReference());
                    data.setSubagency(agencyCtr.toReference());
                } else {
                    // The fields are cleared explicitly, so no value set before this call survives
                    // when no agency is found.
                    data.setAgency(null);
                    data.setSubagency(null);
                }
                // точка продаж
                if (!TextUtil.isBlank(salesPointUid)) {
                    log.debug(String.format("sales point uid %s is found in config file", salesPointUid));
                    // Cash, register and workplace follow the same pattern as this block: a blank
                    // UID or one that loads nothing sets the field to null instead of keeping an
                    // older value.
                    EntityContainer<SalesPoint> salesPointCtr = EntityStorage.get().load(SalesPoint.class, salesPointUid.trim());
                    if (salesPointCtr != null) {
                        log.debug(String.format("sales point %s was found", salesPointCtr.toReference()));
                        data.setSalesPoint(salesPointCtr.toReference());
                    } else {
                        data.setSalesPoint(null);
                        log.debug("sales point was not found");
                    }
                } else {
                    data.setSalesPoint(null);
                    log.debug("sales point uid was not found");
                }
                // касса
                if (!TextUtil.isBlank(cashUid)) {
                    log.debug(String.format("cash uid %s is found in config file", cashUid));
                    EntityContainer<Cash> cashCtr = EntityStorage.get().load(Cash.class, cashUid.trim());
                    if (cashCtr != null) {
                        log.debug(String.format("cash %s was found", cashCtr.toReference()));
                        data.setCash(cashCtr.toReference());
                    } else {
                        data.setCash(null);
                        log.debug("cash was not found");
                    }
                } else {
                    data.setCash(null);
                    log.debug("cash uid was not found in config file");
                }
                // кассовый аппарат
                if (!TextUtil.isBlank(cashRegisterUid)) {
                    log.debug(String.format("cash register uid %s is found in config file", cashRegisterUid));
                    EntityContainer<CashRegister> cashRegCtr = EntityStorage.get().load(CashRegister.class, cashRegisterUid.trim());
                    if (cashRegCtr != null) {
                        log.debug(String.format("cash register %s was found", cashRegCtr.toReference()));
                        data.setCashRegister(cashRegCtr.toReference());
                    } else {
                        data.setCashRegister(null);
                        log.debug("cash register was not found");
                    }
                } else {
                    data.setCashRegister(null);
                    log.debug("cash register uid was not found in config file");
                }
                // рабочее место кассового аппарата
                if (!TextUtil.isBlank(cashRegisterWorkplaceUid)) {
                    log.debug(String.format("cash register workplace uid %s is found in config file", cashRegisterWorkplaceUid));
                    EntityContainer<CashRegisterWorkplace> cashRegWorkplaceCtr =
                            EntityStorage.get().load(CashRegisterWorkplace.class, cashRegisterWorkplaceUid.trim());
                    if (cashRegWorkplaceCtr != null) {
                        log.debug(String.format("cash register workplace %s was found", cashRegWorkplaceCtr.toReference()));
                        data.setCashRegisterWorkplace(cashRegWorkplaceCtr.toReference());
                    } else {
                        data.setCashRegisterWorkplace(null);
                        log.debug("cash register workplace was not found");
                    }
                } else {
                    data.setCashRegisterWorkplace(null);
                    log.debug("cash register workplace uid was not found in config file");
                }
            }
            // дефолтная точка продаж
            if (data.getSalesPoint() == null) {
                // Reached with a null sales point from either branch, including a worklog that
                // stores none.
                EntityContainer<SalesPoint> salesPointCtr = null;
                // получаем все точки продаж агента относящиеся к данному агентству
                if (data.getAgency() != null) {
                    // Only available points whose agency equals the chosen agency count; when none
                    // match, the sales point stays null.
                    List<AgentSalesPoint> agentSalesPoints =
                            data.getAvailableSalesPoints().stream().filter(sp -> MiscUtil.equals(sp.getAgency(), data.getAgency())).collect(Collectors.toList());
                    // если точка продаж одна
                    if (agentSalesPoints.size() == 1) {
                        salesPointCtr = EntityStorage.get().resolve(agentSalesPoints.get(0).getSalesPoint());
                        // если точек продаж больше , от выбираем ту, которая предпочтительнее
                    } else if (agentSalesPoints.size() > 1) {
                        // ищем точку продаж с флагом defaultForOrg
                        salesPointCtr = agentSalesPoints.stream().filter(AgentSalesPoint::isDefaultForOrg).findFirst().
                                map(AgentSalesPoint::getSalesPoint).map(EntityStorage.get()::resolve).orElse(null);
                        // иначе первая попавшаяся
                        if (salesPointCtr == null) {
                            // For example, with three matching points and only the second flagged
                            // defaultForOrg, the second is chosen. With no flag, or if the flagged
                            // point fails to resolve, the first in list order is used.
                            salesPointCtr = EntityStorage.get().resolve(agentSalesPoints.get(0).getSalesPoint());
                        }
                    }
                } else {
                    log.debug("agency is null, so can't define default sales point");
                }
                if (salesPointCtr != null) {
                    log.debug(String.format("sales point %s was found", salesPointCtr.toReference()));
                    data.setSalesPoint(salesPointCtr.toReference());
                } else {
                    log.debug("sales point uid was not found in agent's sales points");
                }
            }
            // заполняем PCC map
            if (data.getSalesPoint() != null) {
                // The reference is resolved again here because it may have come from the worklog,
                // a UID or the default choice.
                EntityContainer<SalesPoint> salesPointCtr = EntityStorage.get().resolve(data.getSalesPoint());
                if (salesPointCtr != null) {
                    SalesPoint salesPoint = salesPointCtr.getEntity();
                    for (Pcc pcc : salesPoint.getPccs()) {
                        // A PCC is skipped when it has no GDS name, has a blank code, or falls
                        // outside its inclusive day range, the same rule used for sales points.
                        if (pcc.getGdsName() == null) {
                            continue;
                        }
                        if (TextUtil.isBlank(pcc.getCode())) {
                            continue;
                        }
                        if (pcc.getOpened() != null && MiscUtil.clearTime(pcc.getOpened()).after(currentDate)) {
                            continue;
                        }
                        if (pcc.getClosed() != null && MiscUtil.setDayEndTime(pcc.getClosed()).before(currentDate)) {
                            continue;
                        }
                        // The map is keyed by GDS name, so a later valid PCC for the same GDS
                        // overwrites an earlier one; the map is added to, not cleared.
                        data.getPccMap().put(pcc.getGdsName(), pcc.getCode());
                        log.debug(String.format("pcc %s for gds %s was added to pccs list", pcc.getCode(), pcc.getGdsName()));
                    }
                }
            }
        } catch (Throwable th) {
            // Because Throwable is caught, errors are also logged here instead of propagating to
            // the caller.
            log.error("unable to initialize agent context", th);
        }
    }

}
