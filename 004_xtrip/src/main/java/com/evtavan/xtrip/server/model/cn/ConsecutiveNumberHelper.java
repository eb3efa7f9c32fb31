/*
 * Reads or advances a sequence counter that belongs to one category. The counter can also be
 * scoped to an agency, contract or cash and to a year or month. A ConsecutiveNumberHandler
 * supplies the inputs. Its serial decides which references must be present, and its period decides
 * whether a date is needed and turned into start and end bounds through MiscUtil. getNumber and
 * incrementAndGetNumber run the same validation and throw IllegalStateException on the first
 * missing required part, before any service call. They then pass the collected key, with null for
 * every part not required, to the published ConsecutiveNumberService.
 */
package com.evtavan.xtrip.server.model.cn;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberSerial;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Date;

/**
 * Помощник получения порядковых номеров
 *
 */

public class ConsecutiveNumberHelper {

    /**
     * AGENCY, CONTRACT and CASH all require an agency, so contract and cash counters are always
     * scoped inside an agency too. A null serial gives false here and in the two checks below, so
     * no reference is read at all.
     */
    public static boolean isAgencyRequred(ConsecutiveNumberSerial serial){
        return serial==ConsecutiveNumberSerial.AGENCY || serial==ConsecutiveNumberSerial.CONTRACT || serial== ConsecutiveNumberSerial.CASH;
    }

    /**
     * Only CONTRACT needs a contract reference. For any other serial a contract supplied by the
     * handler is never read.
     */
    public static boolean isContractRequred(ConsecutiveNumberSerial serial){
        return serial==ConsecutiveNumberSerial.CONTRACT;
    }

    /**
     * Only CASH needs a cash reference. For any other serial a cash supplied by the handler is
     * never read.
     */
    public static boolean isCashRequred(ConsecutiveNumberSerial serial){
        return serial==ConsecutiveNumberSerial.CASH;
    }

    /**
     * Only YEAR and MONTH need a date. A null period, or any other value, gives false, so the
     * counter key gets null start and end bounds.
     */
    public static boolean isDateRequred(ConsecutiveNumberPeriod period){
        return period==ConsecutiveNumberPeriod.YEAR || period==ConsecutiveNumberPeriod.MONTH;
    }

    /**
     * Returns null for a null date or for a period other than YEAR or MONTH. In the code shown it
     * is only called after isDateRequred was true and the date was checked for null. The result is
     * MiscUtil's begin value for the date's year or month, so dates in the same period are meant
     * to yield the same bound.
     */
    public static Date getStartDate(ConsecutiveNumberPeriod period, Date date){
        if(date!=null) {
            if (period == ConsecutiveNumberPeriod.YEAR)
                return MiscUtil.getYearBegin(date);
            else if (period == ConsecutiveNumberPeriod.MONTH)
                return MiscUtil.getMonthBegin(date);
        }
        return null;
    }

    /**
     * Pairs with getStartDate and has the same null rules. Both bounds go into the counter key, so
     * they must be built from the same period and date or the key would match no stored counter.
     */
    public static Date getEndDate(ConsecutiveNumberPeriod period, Date date){
        if(date!=null) {
            if (period == ConsecutiveNumberPeriod.YEAR)
                return MiscUtil.getYearEnd(date);
            else if (period == ConsecutiveNumberPeriod.MONTH)
                return MiscUtil.getMonthEnd(date);
        }
        return null;
    }

    /**
     * Returns the stored value without changing it. A key that was never incremented yields
     * whatever the service returns for a fresh counter.
     */
    public static long getNumber(ConsecutiveNumberHandler handler) throws Exception{
        ConsecutiveNumberSerial serial=handler.getSerial();
        ConsecutiveNumberPeriod period=handler.getPeriod();
        boolean agencyRequred=isAgencyRequred(serial);
        boolean contractRequred=isContractRequred(serial);
        boolean cashRequred=isCashRequred(serial);
        boolean dateRequred=isDateRequred(period);
        // The category is read before validation but checked first, so a null category is reported
        // even when references are also missing.
        ConsecutiveNumberCategory category=handler.getCategory();
        EntityReference<Organization> agency=null;
        EntityReference<Contract> contract=null;
        EntityReference<Cash> cash=null;
        Date startDate=null;
        Date endDate=null;
        if(category==null)
            throw new IllegalStateException("category is null");
        // A reference is read only when the serial requires it. A handler that returns an agency
        // for a null serial still has that agency ignored.
        if(agencyRequred) {
            agency = handler.getAgency();
            if (agency == null)
                throw new IllegalStateException("agency is null");
        }
        if(contractRequred) {
            contract = handler.getContract();
            if (contract == null)
                throw new IllegalStateException("contract is null");
        }
        if(cashRequred) {
            cash = handler.getCash();
            if (cash == null)
                throw new IllegalStateException("cash is null");
        }
        // The date is mandatory once the period is YEAR or MONTH. It is collapsed to period bounds
        // here and is not passed on by itself.
        if(dateRequred) {
            Date date=handler.getDate();
            if (date == null)
                throw new IllegalStateException("date is null");
            startDate = getStartDate(period, date);
            endDate = getEndDate(period, date);
        }
        // The service is looked up on each call through ConsecutiveNumberService.get(), which
        // re-reads the published instance in test mode.
        return ConsecutiveNumberService.get().getNumber(category, agency,contract, cash,startDate, endDate);
    }

    /**
     * Repeats getNumber's validation step for step, then asks the service to add one and return
     * the new value. A change to the rules in one method must be copied to the other, or the read
     * and the increment would address different counters.
     */
    public static long incrementAndGetNumber(ConsecutiveNumberHandler handler) throws Exception{
        ConsecutiveNumberSerial serial=handler.getSerial();
        ConsecutiveNumberPeriod period=handler.getPeriod();
        boolean agencyRequred=isAgencyRequred(serial);
        boolean contractRequred=isContractRequred(serial);
        boolean cashRequred=isCashRequred(serial);
        boolean dateRequred=isDateRequred(period);
        ConsecutiveNumberCategory category=handler.getCategory();
        EntityReference<Organization> agency=null;
        EntityReference<Contract> contract=null;
        EntityReference<Cash> cash=null;
        Date startDate=null;
        Date endDate=null;
        if(category==null)
            throw new IllegalStateException("category is null");
        if(agencyRequred) {
            agency = handler.getAgency();
            if (agency == null)
                throw new IllegalStateException("agency is null");
        }
        if(contractRequred) {
            contract = handler.getContract();
            if (contract == null)
                throw new IllegalStateException("contract is null");
        }
        if(cashRequred) {
            cash = handler.getCash();
            if (cash == null)
                throw new IllegalStateException("cash is null");
        }
        if(dateRequred) {
            Date date=handler.getDate();
            if (date == null)
                throw new IllegalStateException("date is null");
            startDate = getStartDate(period, date);
            endDate = getEndDate(period, date);
        }
        // Same argument order as getNumber, so both methods hit the same counter key for the same
        // handler.
        return ConsecutiveNumberService.get().incrementAndGetNumber(category, agency,contract,cash, startDate, endDate);
    }

    /**
     * Only getCategory is abstract. Every other getter defaults to null, and each factory below
     * overrides just the values its serial and period need.
     */
    public interface ConsecutiveNumberHandler{

        /**
         * With no serial and no period, neither references nor a date are read, giving one counter
         * per category.
         */
        static ConsecutiveNumberHandler of(final ConsecutiveNumberCategory category){
            return new ConsecutiveNumberHandler() {
                @Override
                public ConsecutiveNumberCategory getCategory() {
                    return category;
                }
            };
        }

        /**
         * Has a period but no serial, so the counter is scoped by category and period only.
         */
        static ConsecutiveNumberHandler of(final ConsecutiveNumberCategory category, final ConsecutiveNumberPeriod period, final Date date){
            return new ConsecutiveNumberHandler() {
                @Override
                public ConsecutiveNumberCategory getCategory() {
                    return category;
                }

                @Override
                public ConsecutiveNumberPeriod getPeriod() {
                    return period;
                }

                @Override
                public Date getDate() {
                    return date;
                }
            };
        }

        /**
         * Sets serial AGENCY, so only the agency reference is required.
         */
        static ConsecutiveNumberHandler ofAgency(final ConsecutiveNumberCategory category, final EntityReference<Organization> agency){
            return new ConsecutiveNumberHandler() {
                @Override
                public ConsecutiveNumberCategory getCategory() {
                    return category;
                }

                @Override
                public ConsecutiveNumberSerial getSerial() {
                    return ConsecutiveNumberSerial.AGENCY;
                }

                @Override
                public EntityReference<Organization> getAgency() {
                    return agency;
                }
            };
        }

        /**
         * Combines the agency scope with a period. A null period here falls back to an undated
         * agency counter.
         */
        static ConsecutiveNumberHandler ofAgency(final ConsecutiveNumberCategory category, final EntityReference<Organization> agency, final ConsecutiveNumberPeriod period, final Date date){
            return new ConsecutiveNumberHandler() {
                @Override
                public ConsecutiveNumberCategory getCategory() {
                    return category;
                }

                @Override
                public ConsecutiveNumberSerial getSerial() {
                    return ConsecutiveNumberSerial.AGENCY;
                }

                @Override
                public EntityReference<Organization> getAgency() {
                    return agency;
                }

                @Override
                public ConsecutiveNumberPeriod getPeriod() {
                    return period;
                }

                @Override
                public Date getDate() {
                    return date;
                }
            };
        }

        /**
         * The agency must be supplied as well, because isAgencyRequred is true for CONTRACT.
         */
        static ConsecutiveNumberHandler ofContract(final ConsecutiveNumberCategory category, final EntityReference<Organization> agency, final EntityReference<Contract> contract){
            return new ConsecutiveNumberHandler() {
                @Override
                public ConsecutiveNumberCategory getCategory() {
                    return category;
                }

                @Override
                public ConsecutiveNumberSerial getSerial() {
                    return ConsecutiveNumberSerial.CONTRACT;
                }

                @Override
                public EntityReference<Organization> getAgency() {
                    return agency;
                }

                @Override
                public EntityReference<Contract> getContract() {
                    return contract;
                }
            };
        }

        /**
         * Contract counter bounded by a period. Agency, contract and, for YEAR or MONTH, the date
         * must all be non-null.
         */
        static ConsecutiveNumberHandler ofContract(final ConsecutiveNumberCategory category, final EntityReference<Organization> agency, final EntityReference<Contract> contract, final ConsecutiveNumberPeriod period, final Date date){
            return new ConsecutiveNumberHandler() {
                @Override
                public ConsecutiveNumberCategory getCategory() {
                    return category;
                }

                @Override
                public ConsecutiveNumberSerial getSerial() {
                    return ConsecutiveNumberSerial.CONTRACT;
                }

                @Override
                public EntityReference<Organization> getAgency() {
                    return agency;
                }

                @Override
                public EntityReference<Contract> getContract() {
                    return contract;
                }

                @Override
                public ConsecutiveNumberPeriod getPeriod() {
                    return period;
                }

                @Override
                public Date getDate() {
                    return date;
                }
            };
        }

        /**
         * The agency must be supplied as well, because isAgencyRequred is true for CASH.
         */
        static ConsecutiveNumberHandler ofCash(final ConsecutiveNumberCategory category, final EntityReference<Organization> agency, final EntityReference<Cash> cash){
            return new ConsecutiveNumberHandler() {
                @Override
                public ConsecutiveNumberCategory getCategory() {
                    return category;
                }

                @Override
                public ConsecutiveNumberSerial getSerial() {
                    return ConsecutiveNumberSerial.CASH;
                }

                @Override
                public EntityReference<Organization> getAgency() {
                    return agency;
                }

                @Override
                public EntityReference<Cash> getCash() {
                    return cash;
                }
            };
        }

        /**
         * Cash counter bounded by a period. Agency, cash and, for YEAR or MONTH, the date must all
         * be non-null.
         */
        static ConsecutiveNumberHandler ofCash(final ConsecutiveNumberCategory category, final EntityReference<Organization> agency, final EntityReference<Cash> cash, final ConsecutiveNumberPeriod period, final Date date){
            return new ConsecutiveNumberHandler() {
                @Override
                public ConsecutiveNumberCategory getCategory() {
                    return category;
                }

                @Override
                public ConsecutiveNumberSerial getSerial() {
                    return ConsecutiveNumberSerial.CASH;
                }

                @Override
                public EntityReference<Organization> getAgency() {
                    return agency;
                }

                @Override
                public EntityReference<Cash> getCash() {
                    return cash;
                }

                @Override
                public ConsecutiveNumberPeriod getPeriod() {
                    return period;
                }

                @Override
                public Date getDate() {
                    return date;
                }
            };
        }

        /**
         * Must not return null: both getNumber and incrementAndGetNumber reject a null category.
         */
        ConsecutiveNumberCategory getCategory();

        /**
         * A null serial means no agency, contract or cash scope.
         */
        default ConsecutiveNumberSerial getSerial(){
            return null;
        }

        /**
         * A null period means no date bounds, even when getDate returns a value.
         */
        default ConsecutiveNumberPeriod getPeriod(){
            return null;
        }

        default EntityReference<Organization> getAgency(){
            return null;
        }

        default EntityReference<Contract> getContract(){
            return null;
        }

        default EntityReference<Cash> getCash(){
            return null;
        }

        default Date getDate(){
            return null;
        }

    }

}
