/*
 * Exercises FinanceHelper's getBalance, calculateBalance, both calculateTransactions overloads and
 * getDimensionsValues on hand-built ledger data, and asserts the exact balance objects, sums and
 * dimension values expected back. Each test builds its objects in a fixed order: chart-of-accounts
 * settings, then one account element bound to those settings, then opening balances and two-split
 * transactions that name that element. All dates are whole-day offsets from the moment a test
 * starts; the builders receive them as formatted text and the queries receive them as Date values.
 * The tests share the currency set in initialize, the fakeBookingFile reference, and
 * getDimensions, which turns up to three ids into the dimension filter map that every query takes.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.helpers.ProjectionQueryHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsElementBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestOpeningBalanceInternalBuilder;
import com.evtavan.xtrip.server.model.test.TestTransactionBuilder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Тестирование сервиса расчета баланса.
 *
 * <ol>
 * <li> Составлен набор тестов  покрывающий следующие сценарии:</li>
 * <li> Проверка массива транзакций с заполненными датами операции и исполнения.</li>
 * <li> Для ускорения тестирования используется упрощенный профиль - 2 уровня справочника
 * элементов плана счетов - по организации  и по типу оплаты.</li>
 * </ol>
 */

public class FinanceHelperTest extends FinanceTestBase {

    /**
     * Reference made straight from a uid string, an entity class and a title, not through a
     * builder. In testCalculateTransactions2 it is the booking file of transactions 1 and 3, and
     * its getUid() is the value the bookingUid criteria compare against. Those sums depend on the
     * same uid reaching both the transactions and the criteria. JUnit 4 makes a new test-class
     * instance for each test method, so each test gets its own copy of this field.
     */
    private final EntityReference<BookingFile> fakeBookingFile = new EntityReference<>("fake_bf", BookingFile.class, "Fake booking file");
    /**
     * Equivalence currency passed to every chart-of-accounts element builder in this class. It
     * holds null until initialize runs before each test, so it cannot be read from a field
     * initializer or a constructor.
     */
    private DictionaryReference<CurrencyInfo> currency = null;
    /**
     * Установка параметров для тестовой среды.
     */
    @Override
    @Before
    public void initialize() throws Exception {
        // Runs the base class setup first, so whatever FinanceTestBase prepares already exists
        // when the preference lookup below and each test's builders run.
        super.initialize();
        // Reads the EQUIVE_CURRENCY preference, passing "RUB" as the second argument, and wraps
        // the returned value in a CurrencyInfoReference. The raw DictionaryReference cast lets
        // that object be stored in the generically typed field, at the cost of an
        // unchecked-conversion warning.
        currency = (DictionaryReference) new CurrencyInfoReference (DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
    }

    /**
     * Тест. Проверка функции getBalance производится на 2 операционных слотах.
     */
    @Test
    public void testGetBalance1() throws Exception {

        // баланс по контрагенту
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Settings enable only customer accounts, for the agency. Dimension 1 holds the
        // organization and dimension 2 the payment type. The opening balance below leaves all
        // three dimensions null, so only the account-wide row is exercised here.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(false)
            .end()
            .customerSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // The element builder takes a reference, not the container, so the settings must be
        // created and turned into a reference before the element can be built.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // Each test builds its own element, so the balances and transactions of one test are
        // attached to a different element from those of every other test.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // One CUSTOMER element for the agency, bound to the settings above and to the currency set
        // in initialize. Every balance and every query in this test goes through this element.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.CUSTOMER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // getBalance takes this reference, while the opening-balance builder takes only its uid,
        // so both are derived from the one container.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();
        // Every later date is a day offset from this single instant, so the relative order of
        // fixture and query dates is the same on whatever day the test runs.
        Date date = new Date();
        // Operation date of the opening balance: day 20, with the time part cleared the same way
        // as every query date.
        Date operationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20));
        // Calculation date of the opening balance: day 35. The query windows below are placed
        // around days 20 and 35 to show which of the two dates controls whether the balance is
        // found.
        Date calculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35));
        // The builders accept dates only as text in this pattern, and SimpleDateFormat renders
        // that text in the JVM default time zone. A new formatter is created for each call.
        String operationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(operationDate);
        // Same conversion for the calculation date. The getBalance calls below take the Date
        // values, not these strings.
        String calculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(calculationDate);

        // TestOpeningBalanceBuilder is a static nested class of TestOpeningBalanceInternalBuilder,
        // which is why it is created through the outer class name.
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Account-wide opening balance: debit 15000 and credit 8500 as plain longs, all dimensions
        // null. Taken together, the assertions expect getBalance to return it only when the first
        // date is on or after day 20 and the second on or after day 35. So (15, 40) and (25, 30)
        // give null, while (25, 40) and (40, 45) return it, compared as a whole object with
        // assertEquals.
        OpeningBalance balance = testOpeningBalanceBuilder
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(15000L)
            .credit(8500L)
            .dimension1(null)
            .dimension2(null)
            .dimension3(null)
            .create();

        // отсутствуют какие-либо транзакции
        Assert.assertEquals(null, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)),
                getDimensions(null, null, null)));

        // отсутствуют какие-либо транзакции
        Assert.assertEquals(null, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
                getDimensions(null, null, null)));

        // отсутствуют какие-либо транзакции
        Assert.assertEquals(null, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)),
                getDimensions(null, null, null)));

        // отсутствуют какие-либо транзакции
        Assert.assertEquals(null, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)),
                getDimensions(null, null, null)));

        // период захватывает расчетную дату
        Assert.assertEquals(balance, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)),
                getDimensions(null, null, null)));

        // период после расчетной даты
        Assert.assertEquals(balance, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
                getDimensions(null, null, null)));

    }

    /**
     * Тест. Проверка функции getBalance производится на нескольких операционных слотах.
     */
    @Test
    public void testGetBalance2() throws Exception {

        // баланс по контрагенту
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Same customer-only settings as testGetBalance1: organization in dimension 1, payment
        // type in dimension 2. The cash and invoice balances below fill exactly these two
        // dimensions.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(false)
            .end()
            .customerSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // The element builder needs the settings as a reference, so it is taken here before the
        // element is created.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // A fresh element for this test, so the three balances below belong only to it.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // CUSTOMER element for the agency with the initialize currency. The three opening balances
        // and all three lookups go through this element.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.CUSTOMER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // The reference is what getBalance takes; the balance builders take only its uid.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();
        // Base instant for every date in this test.
        Date date = new Date();
        // Operation date day 20, as in testGetBalance1.
        Date operationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20));
        // Calculation date day 35. All three lookups use the window (40, 45), which lies past both
        // dates, so the question tested here is dimension matching, not dates.
        Date calculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35));
        // The builders take dates as text in this pattern, formatted in the JVM default time zone.
        String operationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(operationDate);
        // The three balances share these two strings, so they differ only in their amounts and
        // dimensions.
        String calculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(calculationDate);

        // общий баланс
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder01 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Balance with no dimensions: debit 15000, credit 8500. These equal the sums of the two
        // per-payment-type balances below (12000 + 3000 debit, 500 + 8000 credit). The query with
        // an empty dimension map is expected to return this row itself.
        OpeningBalance balance01 = testOpeningBalanceBuilder01
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(15000L)
            .credit(8500L)
            .dimension1(null)
            .dimension2(null)
            .dimension3(null)
            .create();

        // баланс по организации и оплате наличными
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder02 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Cash balance for the agency: debit 12000, credit 500. Its dimension values come from
        // getDimensionValue with the same arguments the query map uses, so the stored and queried
        // values are made the same way.
        OpeningBalance balance02 = testOpeningBalanceBuilder02
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(12000L)
            .credit(500L)
            .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
            .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH))
            .dimension3(null)
            .create();

        // баланс по организации и безналу
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder03 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Invoice balance: debit 3000, credit 8000. It differs from the cash row only in dimension
        // 2, so telling the two rows apart requires dimension 2 to take part in the match.
        OpeningBalance balance03 = testOpeningBalanceBuilder03
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(3000L)
            .credit(8000L)
            .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION,TestBookingFileBuilder.agency))
            .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
            .dimension3(null)
            .create();

        // период после расчетной даты
        Assert.assertEquals(balance01, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
                getDimensions(null, null, null)));

        // период после расчетной даты
        Assert.assertEquals(balance02, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
                getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null)));

        // Third lookup on (40, 45). The map carries dimension 1 plus the invoice value in
        // dimension 2, and it must select balance03, not the cash row or the dimensionless row.
        Assert.assertEquals(balance03, FinanceHelper.getBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
                getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.INVOICE), null)));

    }

    /**
     * Тест. Функция calculateBalance.
     *
     * <p>Проверка функции производится на 1 операционном слоте.</p>
     * <ol>
     * <li>Существует остаток на дату баланса.</li>
     * <li>Существуют транзакции на дату меньше даты остатка.</li>
     * <li>Существуют транзакции на дату в интервале от даты остатка до даты поиска.</li>
     * <li>Существуют транзакции на дату за границей даты поиска. </li>
     * </ol>
     */
    @Test
    public void testCalculateBalance1() throws Exception {

        // баланс по контрагенту, интервал 5 дней от даты остатка есть транзакции до интервала
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Customer-only settings with organization and payment type as dimensions 1 and 2. Every
        // transaction split below is cash, so the invoice results can only come from the invoice
        // opening balance.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(false)
            .end()
            .customerSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // Reference form needed by the element builder.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // New element builder for this test's own account.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // CUSTOMER element for the agency. Both the opening balances and all transaction splits
        // name this element.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.CUSTOMER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // The transaction splits take this reference as their account, while the balances take its
        // uid.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();
        // Base instant: fixture and query days below are offsets from it.
        Date date = new Date();
        // Balance operation date: day 20.
        Date operationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20));
        // Balance calculation date: day 35. Query days 10 and 30 fall before it, and days 45 and
        // 55 after it.
        Date calculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35));
        // Text form for the balance builders, in the JVM default time zone.
        String operationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(operationDate);
        // Shared by the three balances below, so they cover the same dates.
        String calculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(calculationDate);

        // общий баланс
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder01 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Amounts now go through ModelHelper.bigDecimal2Long. The assertions compare
        // calculateBalance's result with BigDecimal.valueOf(15000)-style values using compareTo,
        // so they expect results in the same units as these inputs, and compareTo ignores any
        // difference in scale.
        OpeningBalance balance01 = testOpeningBalanceBuilder01
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(15000)))
            .credit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8500)))
            .dimension1(null)
            .dimension2(null)
            .dimension3(null)
            .create();

        // баланс по организации и оплате наличными
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder02 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Cash balance 12000 debit, 500 credit. All three transactions are cash, so on days 45 and
        // 55 the cash results are this row plus the transactions that count.
        OpeningBalance balance02 = testOpeningBalanceBuilder02
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(12000)))
            .credit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(500)))
            .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
            .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH))
            .dimension3(null)
            .create();

        // баланс по организации и безналу
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder03 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Invoice balance 3000 debit, 8000 credit. No transaction is invoice, so once the balance
        // applies the invoice results are exactly 3000 and 8000, on both day 45 and day 55.
        OpeningBalance balance03 = testOpeningBalanceBuilder03
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3000)))
            .credit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8000)))
            .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION,TestBookingFileBuilder.agency))
            .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
            .dimension3(null)
            .create();

        // транзакция до даты остатка
        Date transaction01OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5));
        // Transaction 1 is calculated on day 25 and operated on day 5. Both dates lie on or before
        // the balance's days 20 and 35.
        Date transaction01CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25));
        // Text for the transaction builder, same pattern as the balances.
        String transaction01OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01OperationDate);
        // Calculation date text for transaction 1.
        String transaction01CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01CalculationDate);
        // A new builder for each transaction, so no split carries over from one transaction to the
        // next.
        TestTransactionBuilder testTransactionBuilder01 = new TestTransactionBuilder();
        // Transaction 1: a cash debit split of 4500 and a cash credit split of 1500 on the
        // element, not historical. On day 30 it is the only entry counted, giving 4500 and 1500.
        // On days 45 and 55 it adds nothing: the expected totals there are the balance plus the
        // later transactions only.
        EntityContainer<Transaction> transaction01Container = testTransactionBuilder01
            .operationDate(transaction01OperationDateString)
            .calculationDate(transaction01CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4500)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1500)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // The day-10 assertions expect 0 everywhere. The balance's day 35 is not reached, and
        // transaction 1, although operated on day 5, is only calculated on day 25.
        transaction01Container.toReference();

        // транзакция в рамках дат баланса
        Date transaction02OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30));
        // Transaction 2: operation day 30 and calculation day 40, both after the balance's dates.
        Date transaction02CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40));
        // Operation date text for transaction 2.
        String transaction02OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02OperationDate);
        // Calculation date text for transaction 2.
        String transaction02CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02CalculationDate);
        // Separate builder for transaction 2.
        TestTransactionBuilder testTransactionBuilder02 = new TestTransactionBuilder();
        // Transaction 2: cash debit 5600, credit 4100. On day 45 the expected totals are the
        // balance plus this one: 15000 + 5600 = 20600 and 8500 + 4100 = 12600. For cash they are
        // 12000 + 5600 = 17600 and 500 + 4100 = 4600.
        EntityContainer<Transaction> transaction02Container = testTransactionBuilder02
            .operationDate(transaction02OperationDateString)
            .calculationDate(transaction02CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5600)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4100)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // On day 30 transaction 2 is still left out: its operation day equals the query day, but
        // its calculation day, 40, is later. The day-30 results therefore stay at transaction 1's
        // 4500 and 1500.
        transaction02Container.toReference();

        // транзакция после интервала дат поиска
        Date transaction03OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15));
        // Transaction 3: operation day 15, before the balance's day 20, but calculation day 50,
        // after the balance's day 35.
        Date transaction03CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 3.
        String transaction03OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03OperationDate);
        // Calculation date text for transaction 3.
        String transaction03CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03CalculationDate);
        // Separate builder for transaction 3.
        TestTransactionBuilder testTransactionBuilder03 = new TestTransactionBuilder();
        // Transaction 3: cash debit 7500, credit 8100, counted from day 55. Totals: 15000 + 5600 +
        // 7500 = 28100 and 8500 + 4100 + 8100 = 20700. Cash: 12000 + 5600 + 7500 = 25100 and 500 +
        // 4100 + 8100 = 12700. Like transaction 1 it was operated before the balance, but it is
        // added; the difference is its calculation date, which lies past the balance's.
        EntityContainer<Transaction> transaction03Container = testTransactionBuilder03
            .operationDate(transaction03OperationDateString)
            .calculationDate(transaction03CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7500)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8100)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // In every pair of assertions below, the final boolean selects the side: false yields the
        // debit sum, true the credit sum. The invoice queries find no transaction, so they give 0
        // on days 10 and 30 and exactly the invoice balance, 3000 and 8000, on days 45 and 55.
        transaction03Container.toReference();

        // вне дат баланса, без дименшнов
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            getDimensions(null, null, null), false)) == 0);

        // вне дат баланса, без дименшнов
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            getDimensions(null, null, null), true)) == 0);

        // вне дат баланса по дименшнам
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null), false)) == 0);

        // вне дат баланса по дименшнам
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null), true)) == 0);

        // вне дат баланса по дименшнам
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), false)) == 0);

        // вне дат баланса по дименшнам
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                    FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), true)) == 0);

        // дата баланса при начальных транзакциях
        Assert.assertTrue(BigDecimal.valueOf(4500).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)),
            getDimensions(null, null, null), false)) == 0);

        // дата баланса при начальных транзакциях
        Assert.assertTrue(BigDecimal.valueOf(1500).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)),
            getDimensions(null, null, null), true)) == 0);

        // дата баланса при начальных транзакциях
        Assert.assertTrue(BigDecimal.valueOf(4500).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), false)) == 0);

        // дата баланса при начальных транзакциях
        Assert.assertTrue(BigDecimal.valueOf(1500).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), true)) == 0);

        // отсутствуют какие-либо транзакции
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), false)) == 0);

        // отсутствуют какие-либо транзакции
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(20600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(null, null, null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(12600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(null, null, null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(17600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(4600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(3000).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(8000).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(28100).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(null, null, null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(20700).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(null, null, null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(25100).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(12700).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(3000).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(8000).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), true)) == 0);

    }

    /**
     * Тест. Функция calculateBalance.
     *
     * <p>Проверка функции производится на нескольких операционных слотах.</p>
     * <ol>
     * <li>Существует остаток на дату баланса.</li>
     * <li>Существуют транзакции на дату меньше даты остатка.</li>
     * <li>Существуют транзакции на дату в интервале от даты остатка до даты поиска.</li>
     * <li>Существуют транзакции на дату за границей даты поиска. </li>
     * </ol>
     */
    @Test
    public void testCalculateBalance2() throws Exception {

        // баланс по контрагенту, интервал 5 дней от даты остатка есть транзакции до интервала
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Same two-dimension customer settings. This test moves the balance earlier and mixes cash
        // and invoice splits.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(false)
            .end()
            .customerSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // The element builder needs this reference.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // This test's own element builder.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // CUSTOMER element for the agency. Balances and splits below are all booked against it.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.CUSTOMER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // Reference used by the splits and the queries; its uid is used by the balances.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();
        // Base instant for this test's day offsets.
        Date date = new Date();
        // Balance operation date is day 5, so transaction 1 below, operated on day 10, falls after
        // it.
        Date operationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5));
        // Balance calculation date is day 30. Query days 15 and 25 fall before it, and days 45 and
        // 55 after it.
        Date calculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30));
        // Text form for the balance builders.
        String operationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(operationDate);
        // Shared by the three balances, so they differ only in amounts and dimensions.
        String calculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(calculationDate);

        // общий баланс
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder01 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Account-wide balance: debit 3300 and credit 9800, which equal cash 1200 + invoice 2100
        // and cash 8200 + invoice 1600.
        OpeningBalance balance01 = testOpeningBalanceBuilder01
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3300)))
            .credit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9800)))
            .dimension1(null)
            .dimension2(null)
            .dimension3(null)
            .create();

        // баланс по организации и оплате наличными
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder02 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Cash balance: debit 1200, credit 8200.
        OpeningBalance balance02 = testOpeningBalanceBuilder02
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1200)))
            .credit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)))
            .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
            .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH))
            .dimension3(null)
            .create();

        // баланс по организации и безналу
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder03 = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Invoice balance: debit 2100, credit 1600. Transaction 2 is the only invoice entry, so it
        // alone is added on day 55.
        OpeningBalance balance03 = testOpeningBalanceBuilder03
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2100)))
            .credit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1600)))
            .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION,TestBookingFileBuilder.agency))
            .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
            .dimension3(null)
            .create();

        // транзакция до даты остатка
        Date transaction01OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 1 is calculated on day 20, before the balance's day 30, but operated on day
        // 10, after the balance's day 5.
        Date transaction01CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20));
        // Operation date text for transaction 1.
        String transaction01OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01OperationDate);
        // Calculation date text for transaction 1.
        String transaction01CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01CalculationDate);
        // Builder for transaction 1.
        TestTransactionBuilder testTransactionBuilder01 = new TestTransactionBuilder();
        // Transaction 1: cash debit 1750, credit 1400. On day 25 it alone gives 1750 and 1400. On
        // day 45 it is added on top of the balance: 3300 + 1750 = 5050 and 9800 + 1400 = 11200;
        // for cash, 1200 + 1750 = 2950 and 8200 + 1400 = 9600. Compare transaction 1 of
        // testCalculateBalance1: both of its dates preceded its balance's dates, and it was not
        // added.
        EntityContainer<Transaction> transaction01Container = testTransactionBuilder01
            .operationDate(transaction01OperationDateString)
            .calculationDate(transaction01CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1750)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1400)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // On day 15 every query is 0: the balance's day 30 is not reached, and transaction 1 is
        // only calculated on day 20.
        transaction01Container.toReference();

        // транзакция в рамках дат баланса
        Date transaction02OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35));
        // Transaction 2: operation day 35, calculation day 50.
        Date transaction02CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 2.
        String transaction02OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02OperationDate);
        // Calculation date text for transaction 2.
        String transaction02CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02CalculationDate);
        // Builder for transaction 2.
        TestTransactionBuilder testTransactionBuilder02 = new TestTransactionBuilder();
        // Transaction 2 is the only invoice entry: debit 1000, credit 6150. It counts from day 55,
        // making the invoice results 2100 + 1000 = 3100 and 1600 + 6150 = 7750.
        EntityContainer<Transaction> transaction02Container = testTransactionBuilder02
            .operationDate(transaction02OperationDateString)
            .calculationDate(transaction02CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1000)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6150)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // On day 45 the invoice queries return exactly the invoice balance, 2100 and 1600, because
        // transaction 2 is not calculated until day 50.
        transaction02Container.toReference();

        // транзакция после интервала дат поиска
        Date transaction03OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40));
        // Transaction 3: operation day 40 and calculation day 50, the same calculation day as
        // transaction 2.
        Date transaction03CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 3.
        String transaction03OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03OperationDate);
        // Calculation date text for transaction 3.
        String transaction03CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03CalculationDate);
        // Builder for transaction 3.
        TestTransactionBuilder testTransactionBuilder03 = new TestTransactionBuilder();
        // Transaction 3: cash debit 650, credit 2500. On day 55 the account totals are 3300 + 1750
        // + 1000 + 650 = 6700 and 9800 + 1400 + 6150 + 2500 = 19850. Cash is 1200 + 1750 + 650 =
        // 3600 and 8200 + 1400 + 2500 = 12100.
        EntityContainer<Transaction> transaction03Container = testTransactionBuilder03
            .operationDate(transaction03OperationDateString)
            .calculationDate(transaction03CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2500)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // The first assertions use day 15 for both dates. That day lies between the balance's
        // operation and calculation dates, and before transaction 1's calculation date.
        transaction03Container.toReference();

        // вне дат баланса, без дименшнов
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)),
            getDimensions(null, null, null), false)) == 0);

        // вне дат баланса, без дименшнов
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)),
            getDimensions(null, null, null), true)) == 0);

        // вне дат баланса по дименшнам
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null), false)) == 0);

        // вне дат баланса по дименшнам
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null), true)) == 0);

        // вне дат баланса по дименшнам
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), false)) == 0);

        // вне дат баланса по дименшнам
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), true)) == 0);

        // дата баланса при начальных транзакциях
        Assert.assertTrue(BigDecimal.valueOf(1750).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            getDimensions(null, null, null), false)) == 0);

        // дата баланса при начальных транзакциях
        Assert.assertTrue(BigDecimal.valueOf(1400).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            getDimensions(null, null, null), true)) == 0);

        // дата баланса при начальных транзакциях
        Assert.assertTrue(BigDecimal.valueOf(1750).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), false)) == 0);

        // дата баланса при начальных транзакциях
        Assert.assertTrue(BigDecimal.valueOf(1400).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), true)) == 0);

        // отсутствуют какие-либо транзакции
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), false)) == 0);

        // отсутствуют какие-либо транзакции
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(5050).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(null, null, null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(11200).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(null, null, null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(2950).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(9600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(2100).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(1600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(6700).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(null, null, null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(19850).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(null, null, null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(3600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(12100).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null), true)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(3100).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), false)) == 0);

        // дата баланса при всех транзакциях
        Assert.assertTrue(BigDecimal.valueOf(7750).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null), true)) == 0);

    }

    /**
     * Тест. Функция calculateBalance.
     *
     * <p>Проверка функции производится на нескольких операционных слотах.</p>
     * <ol>
     * <li>Нет транзакций для расчета по действующей дате.</li>
     * <li>Нет транзакций, удовлетворяющих условия суммирования.</li>
     * </ol>
     */
    @Test
    public void testCalculateBalance3() throws Exception {

        // баланс по контрагенту, интервал 5 дней от даты остатка есть транзакции до интервала, слоты операционной и действующей дат
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Same customer settings, but every balance and split in this test has null dimensions, so
        // only the empty dimension map is queried.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(false)
            .end()
            .customerSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // Needed by the element builder.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // Element builder for this test.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // CUSTOMER element for the agency that all fixtures below refer to.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.CUSTOMER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // Reference for the splits and for calculateBalance.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();

        // Base instant for this test.
        Date date = new Date();
        // Balance operation date: day 5.
        Date operationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5));
        // Balance calculation date: day 15, earlier than every transaction's calculation date
        // below (30, 40 and 50).
        Date calculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15));
        // Text form for the balance builder.
        String operationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(operationDate);
        // Calculation date text for the balance.
        String calculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(calculationDate);

        // общий баланс
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // The only balance is account-wide: debit 7000, credit 5200. The queries below pass two
        // different dates, and each assertion changes only the second date.
        OpeningBalance balance = testOpeningBalanceBuilder
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7000)))
            .credit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5200)))
            .dimension1(null)
            .dimension2(null)
            .dimension3(null)
            .create();

        // транзакция в рамках интервала дат
        Date transaction01OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 1: operation day 10, after the balance's day 5, and calculation day 30.
        Date transaction01CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30));
        // Operation date text for transaction 1.
        String transaction01OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01OperationDate);
        // Calculation date text for transaction 1.
        String transaction01CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01CalculationDate);
        // Builder for transaction 1.
        TestTransactionBuilder testTransactionBuilder01 = new TestTransactionBuilder();
        // Transaction 1: debit 6100, credit 7900. It joins the sums once the second date reaches
        // day 30. On (35, 35) the results are 7000 + 6100 = 13100 and 5200 + 7900 = 13100, so both
        // sides happen to be equal.
        EntityContainer<Transaction> transaction01Container = testTransactionBuilder01
            .operationDate(transaction01OperationDateString)
            .calculationDate(transaction01CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6100)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7900)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // The (20, 25) queries return the bare balance, 7000 and 5200. The balance's days 5 and 15
        // are reached, but no transaction is calculated by day 25.
        transaction01Container.toReference();

        // транзакция в начале действующей даты
        Date transaction02OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20));
        // Transaction 2: operation day 20, calculation day 40.
        Date transaction02CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40));
        // Operation date text for transaction 2.
        String transaction02OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02OperationDate);
        // Calculation date text for transaction 2.
        String transaction02CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02CalculationDate);
        // Builder for transaction 2.
        TestTransactionBuilder testTransactionBuilder02 = new TestTransactionBuilder();
        // Transaction 2: debit 3000, credit 1500. Moving the second date to day 45 adds it: 13100
        // + 3000 = 16100 and 13100 + 1500 = 14600.
        EntityContainer<Transaction> transaction02Container = testTransactionBuilder02
            .operationDate(transaction02OperationDateString)
            .calculationDate(transaction02CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3000)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1500)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // On (20, 25) transaction 2 is still left out, even though it was operated on day 20. That
        // matches its calculation day, 40, lying past the second query date.
        transaction02Container.toReference();

        // транзакция после действующей даты
        Date transaction03OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25));
        // Transaction 3: operation day 25, calculation day 50.
        Date transaction03CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 3.
        String transaction03OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03OperationDate);
        // Calculation date text for transaction 3.
        String transaction03CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03CalculationDate);
        // Builder for transaction 3.
        TestTransactionBuilder testTransactionBuilder03 = new TestTransactionBuilder();
        // Transaction 3: debit 3400, credit 3300, reached when the second date is day 55: 16100 +
        // 3400 = 19500 and 14600 + 3300 = 17900.
        EntityContainer<Transaction> transaction03Container = testTransactionBuilder03
            .operationDate(transaction03OperationDateString)
            .calculationDate(transaction03CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3400)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3300)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // From day 35 on, the first date is fixed and the second date steps through 35, 45 and 55.
        // Each step adds one more transaction whose calculation date it has now reached.
        transaction03Container.toReference();

        // остаток
        Assert.assertTrue(BigDecimal.valueOf(7000).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            getDimensions(null, null, null), false)) == 0);

        // остаток
        Assert.assertTrue(BigDecimal.valueOf(5200).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            getDimensions(null, null, null), true)) == 0);

        // дата расчета позже дат остатка
        Assert.assertTrue(BigDecimal.valueOf(13100).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)),
            getDimensions(null, null, null), false)) == 0);

        // дата расчета позже дат остатка
        Assert.assertTrue(BigDecimal.valueOf(13100).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)),
            getDimensions(null, null, null), true)) == 0);

        // дата расчета позже дат остатка
        Assert.assertTrue(BigDecimal.valueOf(16100).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(null, null, null), false)) == 0);

        // дата расчета позже дат остатка
        Assert.assertTrue(BigDecimal.valueOf(14600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(null, null, null), true)) == 0);

        // дата расчета позже дат остатка
        Assert.assertTrue(BigDecimal.valueOf(19500).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(null, null, null), false)) == 0);

        // дата расчета позже дат остатка
        Assert.assertTrue(BigDecimal.valueOf(17900).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
                getDimensions(null, null, null), true)) == 0);

    }

    /**
     * Тест. Функция calculateBalance.
     *
     * <p>Проверка функции производится на нескольких операционных слотах.</p>
     * <ol>
     * <li>Есть остаток баланса.</li>
     * <li>Есть транзакции к дате действия.</li>
     * <li>Есть транзакции к действующей дате, одна из которых историческая.</li>
     * </ol>
     */
    @Test
    public void testCalculateBalance4() throws Exception {

        // баланс по контрагенту
        // интервал 5 дней от даты остатка, 2 транзакции задаются до даты действия
        // имеется историческая транзакция на дату действия
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Same customer settings. This test mixes historical and non-historical transactions, all
        // with null dimensions.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(false)
            .end()
            .customerSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // Needed by the element builder.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // Element builder for this test.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // CUSTOMER element for the agency.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.CUSTOMER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // Reference used by the splits and the queries.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();

        // Base instant for this test.
        Date date = new Date();
        // Balance operation date: day 15.
        Date operationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15));
        // Balance calculation date: day 30.
        Date calculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30));
        // Text form for the balance builder.
        String operationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(operationDate);
        // Calculation date text for the balance.
        String calculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(calculationDate);

        // общий баланс
        TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder testOpeningBalanceBuilder = new TestOpeningBalanceInternalBuilder.TestOpeningBalanceBuilder();
        // Balance: debit 1500, credit 3000. All three transactions below were operated earlier, on
        // day 10, but are calculated later, so each one is added once the second date reaches its
        // calculation date.
        OpeningBalance balance = testOpeningBalanceBuilder
            .accoountUid(chartOfAccountsElement.getUid())
            .operationDate(operationDateString)
            .calculationDate(calculationDateString)
            .debit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1500)))
            .credit(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3000)))
            .dimension1(null)
            .dimension2(null)
            .dimension3(null)
            .create();

        // транзакция в рамках дат баланса
        Date transaction01OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 1 is calculated on day 40.
        Date transaction01CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40));
        // Operation date text for transaction 1.
        String transaction01OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01OperationDate);
        // Calculation date text for transaction 1.
        String transaction01CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01CalculationDate);
        // Builder for transaction 1.
        TestTransactionBuilder testTransactionBuilder01 = new TestTransactionBuilder();

        // Transaction 1 is historical: debit 7400, credit 5200. The (35, 45) queries expect 1500 +
        // 7400 = 8900 and 3000 + 5200 = 8200, so calculateBalance counts historical transactions
        // the same way as non-historical ones.
        EntityContainer<Transaction> transaction01Container = testTransactionBuilder01
            .operationDate(transaction01OperationDateString)
            .calculationDate(transaction01CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7400)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5200)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(true)
            .end()
            .historical(true)
            .autocreated(true)
            .create();
        // The (35, 35) queries expect only the balance, 1500 and 3000, because the earliest
        // transaction calculation date is day 40.
        transaction01Container.toReference();

        // транзакция в рамках дат баланса
        Date transaction02OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 2 is calculated on day 50.
        Date transaction02CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 2.
        String transaction02OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02OperationDate);
        // Calculation date text for transaction 2.
        String transaction02CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02CalculationDate);
        // Builder for transaction 2.
        TestTransactionBuilder testTransactionBuilder02 = new TestTransactionBuilder();

        // Transaction 2 is also historical and has transaction 1's amounts swapped: debit 5200,
        // credit 7400.
        EntityContainer<Transaction> transaction02Container = testTransactionBuilder02
            .operationDate(transaction02OperationDateString)
            .calculationDate(transaction02CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5200)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7400)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(true)
            .end()
            .historical(true)
            .autocreated(true)
            .create();
        // Transactions 2 and 3 share their operation and calculation dates, so any window that
        // includes one of them includes the other.
        transaction02Container.toReference();

        // транзакция на дату действия
        Date transaction03OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 3 has the same dates as transaction 2: operation day 10, calculation day 50.
        Date transaction03CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 3.
        String transaction03OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03OperationDate);
        // Calculation date text for transaction 3.
        String transaction03CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03CalculationDate);
        // Builder for transaction 3.
        TestTransactionBuilder testTransactionBuilder03 = new TestTransactionBuilder();

        // Transaction 3 is not historical: debit 7500, credit 5300. With the second date at day 55
        // all three transactions count: 1500 + 7400 + 5200 + 7500 = 21600 and 3000 + 5200 + 7400 +
        // 5300 = 20900.
        EntityContainer<Transaction> transaction03Container = testTransactionBuilder03
            .operationDate(transaction03OperationDateString)
            .calculationDate(transaction03CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7500)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5300)))
                .dimension1(null)
                .dimension2(null)
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // Every assertion below uses day 35 as the first date, past the balance's day 30, and
        // changes only the second date.
        transaction03Container.toReference();

        /*
         расчет для исторической и актуальной транзакций при наличии историческй на дату действия
         */
        // только остаток
        Assert.assertTrue(BigDecimal.valueOf(1500).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)),
            getDimensions(null, null, null), false)) == 0);

        // только остаток
        Assert.assertTrue(BigDecimal.valueOf(3000).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)),
            getDimensions(null, null, null), true)) == 0);

        // есть операции после даты действия
        Assert.assertTrue(BigDecimal.valueOf(8900).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(null, null, null), false)) == 0);

        // есть операции после даты действия
        Assert.assertTrue(BigDecimal.valueOf(8200).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            getDimensions(null, null, null), true)) == 0);

        // операции после даты действия
        Assert.assertTrue(BigDecimal.valueOf(21600).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
            getDimensions(null, null, null), false)) == 0);

        // операции после даты действия
        Assert.assertTrue(BigDecimal.valueOf(20900).compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)),
                getDimensions(null, null, null), true)) == 0);

    }

    /**
     * Тест. Функция calculateTransactions.
     *
     * <p>Проверка функции производится на 1 операционном слоте.</p>
     * <ol>
     * <li>Проверка заполнения даты операции и даты исполнения.</li>
     * <li>Транзакции образуют 2 блока: в сумме нет фильтра и с фильтром.</li>
     * </ol>
     */
    @Test
    public void testCalculateTransactions1() throws Exception {

        // баланс по контрагенту
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Same two-dimension customer settings. No opening balance is created in this test, so
        // every expected value is a plain sum of transaction splits.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(false)
            .end()
            .customerSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // Needed by the element builder.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // Element builder for this test.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // CUSTOMER element for the agency.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.CUSTOMER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // Reference used by the splits and by calculateTransactions.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();
        // Base instant for this test.
        Date date = new Date();
        // Transaction 1: operation day 5.
        Date transaction01OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5));
        // Transaction 1: calculation day 35.
        Date transaction01CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35));
        // Operation date text for transaction 1.
        String transaction01OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01OperationDate);
        // Calculation date text for transaction 1.
        String transaction01CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01CalculationDate);
        // Builder for transaction 1.
        TestTransactionBuilder testTransactionBuilder01 = new TestTransactionBuilder();
        // Transaction 1: cash debit 5600, credit 3000. It is the only transaction operated inside
        // the window (5, 10), but with the third date at day 10 it still gives 0, because its
        // calculation day is 35.
        EntityContainer<Transaction> transaction01Container = testTransactionBuilder01
            .operationDate(transaction01OperationDateString)
            .calculationDate(transaction01CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5600)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3000)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // calculateTransactions takes three dates. The expected numbers fit a rule in which the
        // first two dates bound the operation date, both bounds inclusive, and the third caps the
        // calculation date.
        transaction01Container.toReference();

        // транзакция в рамках дат баланса
        Date transaction02OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20));
        // Transaction 2: operation day 20, calculation day 50.
        Date transaction02CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 2.
        String transaction02OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02OperationDate);
        // Calculation date text for transaction 2.
        String transaction02CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02CalculationDate);
        // Builder for transaction 2.
        TestTransactionBuilder testTransactionBuilder02 = new TestTransactionBuilder();

        // Transaction 2: cash debit 3900, credit 5100. Its calculation day, 50, keeps it out when
        // the third date is day 45 and lets it in at day 55, where the cash sums rise from 5600
        // and 3000 to 9500 and 8100.
        EntityContainer<Transaction> transaction02Container = testTransactionBuilder02
            .operationDate(transaction02OperationDateString)
            .calculationDate(transaction02CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3900)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5100)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // The overload without the boolean returns debit minus credit. For cash over (5, 45)
        // capped at day 45 that is 5600 − 3000 = 2600; with the cap at day 55 it is 9500 − 8100 =
        // 1400.
        transaction02Container.toReference();

        // транзакция в рамках дат баланса
        Date transaction03OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25));
        // Transaction 3: operation day 25, calculation day 40.
        Date transaction03CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40));
        // Operation date text for transaction 3.
        String transaction03OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03OperationDate);
        // Calculation date text for transaction 3.
        String transaction03CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03CalculationDate);
        // Builder for transaction 3.
        TestTransactionBuilder testTransactionBuilder03 = new TestTransactionBuilder();

        // Transaction 3 is the single invoice entry: debit 4400, credit 3300. The window (25, 25)
        // capped at day 45 catches only it, giving 4400, 3300 and a net 1100. Its operation day
        // equals both window dates, which shows the window bounds are inclusive.
        EntityContainer<Transaction> transaction03Container = testTransactionBuilder03
            .operationDate(transaction03OperationDateString)
            .calculationDate(transaction03CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4400)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
                .dimension3(null)
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3300)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
                .dimension3(null)
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // Totals over (5, 45): with the cap at day 45, 5600 + 4400 = 10000 debit, 3000 + 3300 =
        // 6300 credit and 3700 net; at day 55, 13900, 11400 and 2500. An empty criteria list adds
        // no condition beyond dates and dimensions.
        transaction03Container.toReference();

        // вне дат действия
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), getDimensions(null, null, null),
            Collections.emptyList(), false)) == 0);

        // вне дат действия
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), getDimensions(null, null, null),
            Collections.emptyList(), true)) == 0);

        // вне дат действия
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)), getDimensions(null, null, null),
            Collections.emptyList())) == 0);

        /*
         проверка отбора транзакций только по дате исполнения, без дименшнов
         */

        // присутствуют только дебетовые транзакции
        Assert.assertTrue(BigDecimal.valueOf(4400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(null, null, null),
            Collections.emptyList(), false)) == 0);

        // присутствуют только кредитовые транзакции
        Assert.assertTrue(BigDecimal.valueOf(3300).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(null, null, null),
            Collections.emptyList(), true)) == 0);

        // баланс
        Assert.assertTrue(BigDecimal.valueOf(1100).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(null, null, null),
            Collections.emptyList())) == 0);

        // дебет
        Assert.assertTrue(BigDecimal.valueOf(10000).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(null, null, null),
            Collections.emptyList(), false)) == 0);

        // кредит
        Assert.assertTrue(BigDecimal.valueOf(6300).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(null, null, null),
            Collections.emptyList(), true)) == 0);

        // баланс
        Assert.assertTrue(BigDecimal.valueOf(3700).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(null, null, null),
            Collections.emptyList())) == 0);

        /*
         проверка отбора транзакций с дименшнами
         */


        // дебет по наличным
        Assert.assertTrue(BigDecimal.valueOf(5600).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null),
            Collections.emptyList(), false)) == 0);

        // кредит по наличным
        Assert.assertTrue(BigDecimal.valueOf(3000).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null),
            Collections.emptyList(), true)) == 0);

        // баланс по наличным
        Assert.assertTrue(BigDecimal.valueOf(2600).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                    FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null),
                Collections.emptyList())) == 0);

        // дебет по безналу
        Assert.assertTrue(BigDecimal.valueOf(4400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null),
            Collections.emptyList(), false)) == 0);

        // кредит по безналу
        Assert.assertTrue(BigDecimal.valueOf(3300).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null),
            Collections.emptyList(), true)) == 0);

        // баланс по безналу
        Assert.assertTrue(BigDecimal.valueOf(1100).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null),
            Collections.emptyList())) == 0);

        // транзакции отсутствуют
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), null),
            Collections.emptyList(), false)) == 0);

        // транзакции отсутствуют
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), null),
            Collections.emptyList(), true)) == 0);

        // транзакции отсутствуют
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CREDIT_CARD), null),
            Collections.emptyList())) == 0);

        // все транзакции
        Assert.assertTrue(BigDecimal.valueOf(13900).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(null, null, null),
            Collections.emptyList(), false)) == 0);

        // все транзакции
        Assert.assertTrue(BigDecimal.valueOf(11400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(null, null, null),
            Collections.emptyList(), true)) == 0);

        // все транзакции
        Assert.assertTrue(BigDecimal.valueOf(2500).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(null, null, null),
            Collections.emptyList())) == 0);

        // Cash debit with the cap at day 55 covers transactions 1 and 2: 5600 + 3900 = 9500.
        Assert.assertTrue(BigDecimal.valueOf(9500).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null),
            Collections.emptyList(), false)) == 0);

        // Cash credit over the same window: 3000 + 5100 = 8100.
        Assert.assertTrue(BigDecimal.valueOf(8100).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null),
            Collections.emptyList(), true)) == 0);

        // Net cash from the overload without the boolean: 9500 − 8100 = 1400.
        Assert.assertTrue(BigDecimal.valueOf(1400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
                MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                    FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH), null),
                Collections.emptyList())) == 0);

        // Invoice debit is still 4400 at day 55, because transaction 3 was already counted with
        // the cap at day 45.
        Assert.assertTrue(BigDecimal.valueOf(4400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null),
            Collections.emptyList(), false)) == 0);

        // Invoice credit: transaction 3's 3300.
        Assert.assertTrue(BigDecimal.valueOf(3300).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.INVOICE), null),
            Collections.emptyList(), true)) == 0);

        // Net invoice: 4400 − 3300 = 1100, the same as for the narrow window (25, 25).
        Assert.assertTrue(BigDecimal.valueOf(1100).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.INVOICE), null),
            Collections.emptyList())) == 0);

        // No split uses the MTD payment type, so the debit result is 0. A dimension value that
        // appears in no transaction is expected to give 0, not null.
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.MTD), null),
            Collections.emptyList(), false)) == 0);

        // Credit side for MTD: also 0.
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.MTD), null),
            Collections.emptyList(), true)) == 0);

        // Net for MTD: 0 − 0 = 0.
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 55)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.MTD), null),
            Collections.emptyList())) == 0);

    }

    /**
     * Тест. Функция calculateTransactions.
     *
     * <p>Проверка функции производится на нескольких операционных слотах.</p>
     * <ol>
     * <li>Проверка заполнения даты операции и даты исполнения.</li>
     * <li>Транзакции образуют 2 блока: в сумме нет фильтра и с фильтром.</li>
     * </ol>
     */
    @Test
    public void testCalculateTransactions2() throws Exception {

        // баланс по контрагенту
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // In this test the customer settings leave dimension 2 unset and put the payment type in
        // dimension 3. The splits and query maps below follow that layout, with dimension 2 null.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(false)
            .end()
            .customerSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension3()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // Needed by the element builder.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // Element builder for this test.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // CUSTOMER element for the agency.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.CUSTOMER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // Reference used by the splits and the queries.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();
        // Base instant for this test.
        Date date = new Date();
        // Transaction 1: operation day 5.
        Date transaction01OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5));
        // Transaction 1: calculation day 15.
        Date transaction01CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 15));
        // Operation date text for transaction 1.
        String transaction01OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01OperationDate);
        // Calculation date text for transaction 1.
        String transaction01CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01CalculationDate);
        // Builder for transaction 1.
        TestTransactionBuilder testTransactionBuilder01 = new TestTransactionBuilder();
        // Transaction 1: credit-card debit 1000, credit 4100, historical, booked to
        // fakeBookingFile. The window (5, 10) capped at day 20 catches only this transaction. With
        // historical = TRUE the results are 1000, 4100 and a net 1000 − 4100 = −3100; with
        // historical = FALSE they are 0.
        EntityContainer<Transaction> transaction01Container = testTransactionBuilder01
            .operationDate(transaction01OperationDateString)
            .calculationDate(transaction01CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1000)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(null)
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD))
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4100)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(null)
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CREDIT_CARD))
                .credit(true)
            .end()
            .bookingFile(fakeBookingFile)
            .historical(true)
            .autocreated(true)
            .create();
        // Each criterion is an equality test built with SearchCriterion.eq on a
        // TransactionSplitIndex property name. When the list holds several criteria, the expected
        // sums require all of them to match, as the bookingUid cases below show.
        transaction01Container.toReference();

        // транзакция в рамках дат баланса
        Date transaction02OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 25));
        // Transaction 2: operation day 25, calculation day 50.
        Date transaction02CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 2.
        String transaction02OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02OperationDate);
        // Calculation date text for transaction 2.
        String transaction02CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02CalculationDate);
        // Builder for transaction 2.
        TestTransactionBuilder testTransactionBuilder02 = new TestTransactionBuilder();

        // Transaction 2: credit-card debit 7900, credit 3800, historical, with bookingFile set to
        // null. It is the only transaction with a null bookingUid, so adding that criterion to
        // historical = TRUE narrows the credit-card sums from 8900 and 7900 to 7900, 3800 and a
        // net 4100.
        EntityContainer<Transaction> transaction02Container = testTransactionBuilder02
            .operationDate(transaction02OperationDateString)
            .calculationDate(transaction02CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7900)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(null)
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD))
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3800)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(null)
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CREDIT_CARD))
                .credit(true)
            .end()
            .bookingFile(null)
            .historical(true)
            .autocreated(true)
            .create();
        // Credit card with historical = TRUE over (5, 50) capped at day 50 covers transactions 1
        // and 2: debit 1000 + 7900 = 8900, credit 4100 + 3800 = 7900, net 1000.
        transaction02Container.toReference();

        // транзакция после интервала дат поиска
        Date transaction03OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 35));
        // Transaction 3: operation day 35, calculation day 45.
        Date transaction03CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45));
        // Operation date text for transaction 3.
        String transaction03OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03OperationDate);
        // Calculation date text for transaction 3.
        String transaction03CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03CalculationDate);
        // Builder for transaction 3.
        TestTransactionBuilder testTransactionBuilder03 = new TestTransactionBuilder();

        // Transaction 3: invoice debit 2000, credit 2400, not historical, booked to
        // fakeBookingFile. The window (20, 40) capped at day 45 with the bookingUid criterion
        // gives 2000, 2400 and a net −400. The cap equals its calculation day, so that bound is
        // inclusive too.
        EntityContainer<Transaction> transaction03Container = testTransactionBuilder03
            .operationDate(transaction03OperationDateString)
            .calculationDate(transaction03CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2000)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(null)
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2400)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency))
                .dimension2(null)
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.INVOICE))
                .credit(true)
            .end()
            .bookingFile(fakeBookingFile)
            .historical(false)
            .autocreated(true)
            .create();
        // Unfiltered totals over (5, 50) capped at day 50: debit 1000 + 7900 + 2000 = 10900,
        // credit 4100 + 3800 + 2400 = 10300, net 600. Transaction 2's calculation day equals the
        // cap. Transaction 1 is booked to fakeBookingFile like transaction 3, so in the combined
        // historical = FALSE and bookingUid case only the historical flag keeps it out.
        transaction03Container.toReference();

        // отбор исторических транзакций
        Assert.assertTrue(BigDecimal.valueOf(1000).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), getDimensions(null,null,null),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(),
                Boolean.TRUE)), false)) == 0);

        // отбор исторических транзакций
        Assert.assertTrue(BigDecimal.valueOf(4100).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), getDimensions(null,null,null),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(),
                Boolean.TRUE)), true)) == 0);

        // отбор исторических транзакций
        Assert.assertTrue(BigDecimal.valueOf(-3100).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), getDimensions(null,null,null),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(),
                Boolean.TRUE)))) == 0);

        // транзакция историческая, а отбираются неисторические, поэтому 0
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), getDimensions(null,null,null),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(),
                Boolean.FALSE)), false)) == 0);

        // транзакция историческая, а отбираются неисторические, поэтому 0
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), getDimensions(null,null,null),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(),
                Boolean.FALSE)), true)) == 0);

        // транзакция историческая, а отбираются неисторические, поэтому 0
        Assert.assertTrue(BigDecimal.valueOf(0).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), getDimensions(null,null,null),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE)))) == 0);

        // такая транзакция есть
        Assert.assertTrue(BigDecimal.valueOf(2000).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(),
                fakeBookingFile.getUid())), false)) == 0);

        // такая транзакция есть
        Assert.assertTrue(BigDecimal.valueOf(2400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(),
                fakeBookingFile.getUid())), true)) == 0);

        // баланс
        Assert.assertTrue(BigDecimal.valueOf(-400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 45)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(),
                fakeBookingFile.getUid())))) == 0);

        // полный набор
        Assert.assertTrue(BigDecimal.valueOf(10900).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(null, null, null),
            Collections.emptyList(), false)) == 0);

        // полный набор
        Assert.assertTrue(BigDecimal.valueOf(10300).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(null, null, null),
            Collections.emptyList(), true)) == 0);

        // полный набор
        Assert.assertTrue(BigDecimal.valueOf(600).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(null, null, null),
            Collections.emptyList())) == 0);

        // отбор по 3-му измерению
        Assert.assertTrue(BigDecimal.valueOf(8900).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.TRUE)), false)) == 0);

        // отбор по 3-му измерению
        Assert.assertTrue(BigDecimal.valueOf(7900).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.TRUE)), true)) == 0);

        // отбор по 3-му измерению
        // проверка атрибутов
        Assert.assertTrue(BigDecimal.valueOf(1000).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.TRUE)))) == 0);

        // отбор по 3-му измерению
        Assert.assertTrue(BigDecimal.valueOf(7900).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.TRUE),
                SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(),null)), false)) == 0);

        // отбор по 3-му измерению
        // проверка атрибутов
        Assert.assertTrue(BigDecimal.valueOf(3800).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.TRUE),
                SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(),null)), true)) == 0);

        // отбор по 3-му измерению
        Assert.assertTrue(BigDecimal.valueOf(4100).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.TRUE),
                SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(),null)))) == 0);

        // отбор по 3-му измерению
        Assert.assertTrue(BigDecimal.valueOf(2000).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE),
                SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), fakeBookingFile.getUid())), false)) == 0);

        // отбор по 3-му измерению
        Assert.assertTrue(BigDecimal.valueOf(2400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE),
                SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), fakeBookingFile.getUid())), true)) == 0);

        // отбор по 3-му измерению
        Assert.assertTrue(BigDecimal.valueOf(-400).compareTo(FinanceHelper.calculateTransactions(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 5)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)),
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50)), getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE)),
            Arrays.asList(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE),
                    SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), fakeBookingFile.getUid())))) == 0);

    }

    /**
     * Тест. Функция getDimensionsValues
     *
     * <p>Проверка функции производится на нескольких операционных слотах.</p>
     * <ol>
     * <li>3 уровня размерности.</li>
     * </ol>
     */
    @Test
    public void testGetDimensionValues() throws Exception {

        // счет поставщика с 3 уровнями справочника
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Supplier settings with three dimensions (organization, contract type, payment type),
        // with customer and agent accounts disabled. The element below is accordingly of type
        // SUPPLIER.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency)
            .balancesDepth(5)
            .trackTransactionsChanges(false)
            .supplierSettings()
                .enabled(true)
                .dimension1()
                    .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                    .type(DimensionType.CONTRACT_TYPE)
                .end()
                .dimension3()
                    .type(DimensionType.PAYMENT_TYPE)
                .end()
            .end()
            .customerSettings()
                .enabled(false)
            .end()
            .agentSettings()
                .enabled(false)
            .end()
            .create();

        // Needed by the element builder.
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // Element builder for this test.
        TestChartOfAccountsElementBuilder chartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // SUPPLIER element owned by the agency. The organization dimension of its splits holds
        // blankOwner or subagency, not the element's own organization.
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElementBuilder
            .type(ChartOfAccountsElementType.SUPPLIER)
            .organization(TestBookingFileBuilder.agency)
            .settings(chartOfAccountsSettings)
            .currency(currency)
            .create();

        // Reference used by the splits and by getDimensionsValues.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElementContainer.toReference();

        // Base instant for this test.
        Date date = new Date();
        // All five transactions share operation day 10 and differ only in calculation day: 30, 40,
        // 50, 60 and 70.
        Date transaction01OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 1: calculation day 30.
        Date transaction01CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 30));
        // Operation date text for transaction 1.
        String transaction01OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01OperationDate);
        // Calculation date text for transaction 1.
        String transaction01CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction01CalculationDate);
        // Builder for transaction 1.
        TestTransactionBuilder testTransactionBuilder01 = new TestTransactionBuilder();

        // Transaction 1: blankOwner, VENDOR, INVOICE, 1000 on both sides, historical. In every
        // transaction of this test debit equals credit; only dimension values are checked here,
        // never amounts.
        EntityContainer<Transaction> transaction01Container = testTransactionBuilder01
            .operationDate(transaction01OperationDateString)
            .calculationDate(transaction01CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1000)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1000)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.INVOICE))
                .credit(true)
            .end()
            .historical(true)
            .autocreated(true)
            .create();
        // Transactions 1 and 2 are the only VENDOR entries, so they alone supply the dimension-3
        // values of the VENDOR group.
        transaction01Container.toReference();

        // транзакция в рамках дат баланса
        Date transaction02OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 2: calculation day 40.
        Date transaction02CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 40));
        // Operation date text for transaction 2.
        String transaction02OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02OperationDate);
        // Calculation date text for transaction 2.
        String transaction02CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction02CalculationDate);
        // Builder for transaction 2.
        TestTransactionBuilder testTransactionBuilder02 = new TestTransactionBuilder();

        // Transaction 2: blankOwner, VENDOR, payment type CREDIT, 6100 on both sides, historical.
        EntityContainer<Transaction> transaction02Container = testTransactionBuilder02
            .operationDate(transaction02OperationDateString)
            .calculationDate(transaction02CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6100)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT))
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6100)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT))
                .credit(true)
            .end()
            .historical(true)
            .autocreated(true)
            .create();
        // Both historical transactions appear in the grouped results below, so the historical flag
        // does not filter getDimensionsValues here.
        transaction02Container.toReference();

        // транзакция в рамках дат баланса
        Date transaction03OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 3: calculation day 50.
        Date transaction03CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 50));
        // Operation date text for transaction 3.
        String transaction03OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03OperationDate);
        // Calculation date text for transaction 3.
        String transaction03CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction03CalculationDate);
        // Builder for transaction 3.
        TestTransactionBuilder testTransactionBuilder03 = new TestTransactionBuilder();

        // Transaction 3: subagency, SUBAGENCY, INVOICE, 5500 on both sides, not historical.
        // Together with transaction 1 it makes up the INVOICE-filtered query at the end.
        EntityContainer<Transaction> transaction03Container = testTransactionBuilder03
            .operationDate(transaction03OperationDateString)
            .calculationDate(transaction03CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5500)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.subagency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5500)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.subagency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE))
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // Transactions 3, 4 and 5 share organization and contract type, and they differ only in
        // payment type.
        transaction03Container.toReference();

        // транзакция вне дат баланса, но захватывающая расчетную дату
        Date transaction04OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 4: calculation day 60.
        Date transaction04CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 60));
        // Operation date text for transaction 4.
        String transaction04OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction04OperationDate);
        // Calculation date text for transaction 4.
        String transaction04CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction04CalculationDate);
        // Builder for transaction 4.
        TestTransactionBuilder testTransactionBuilder04 = new TestTransactionBuilder();

        // Transaction 4: subagency, SUBAGENCY, CASH, 7900 on both sides. It is the only CASH
        // entry, so it is the only match for the subagency-and-CASH filter below.
        EntityContainer<Transaction> transaction04Container = testTransactionBuilder04
            .operationDate(transaction04OperationDateString)
            .calculationDate(transaction04CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7900)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.subagency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH))
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7900)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.subagency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH))
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // With the dates used below, transaction 4's calculation day, 60, lies inside the range 20
        // to 70.
        transaction04Container.toReference();

        // транзакция вне дат баланса и не захватывающая расчетную дату
        Date transaction05OperationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 10));
        // Transaction 5: calculation day 70, exactly the upper date of every getDimensionsValues
        // call below.
        Date transaction05CalculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 70));
        // Operation date text for transaction 5.
        String transaction05OperationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction05OperationDate);
        // Calculation date text for transaction 5.
        String transaction05CalculationDateString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(transaction05CalculationDate);
        // Builder for transaction 5.
        TestTransactionBuilder testTransactionBuilder05 = new TestTransactionBuilder();

        // Transaction 5: subagency, SUBAGENCY, CREDIT_CARD, 4000 on both sides. CREDIT_CARD is
        // expected in the first query's results, so a calculation date equal to the upper date
        // counts.
        EntityContainer<Transaction> transaction05Container = testTransactionBuilder05
            .operationDate(transaction05OperationDateString)
            .calculationDate(transaction05CalculationDateString)
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4000)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.subagency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD))
                .credit(false)
            .end()
            .split()
                .account(chartOfAccountsElement)
                .amount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4000)))
                .dimension1(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.subagency))
                .dimension2(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY))
                .dimension3(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CREDIT_CARD))
                .credit(true)
            .end()
            .historical(false)
            .autocreated(true)
            .create();
        // The query asks for DIMENSION_2 and DIMENSION_3 over days 20 to 70 with no filter. The
        // five transactions carry five distinct (contract type, payment type) pairs, and both
        // splits of each transaction repeat the same pair. The expected five rows are therefore
        // one row per distinct pair.
        transaction05Container.toReference();

        /**
         * проверяем все значения
         */
        ProjectionQueryHelper.GroupValues<FinanceHelper.Dimension> values = FinanceHelper.getDimensionsValues(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 70)),
            getDimensions(null, null, null)
            ,
            Arrays.asList(FinanceHelper.Dimension.DIMENSION_2,
                FinanceHelper.Dimension.DIMENSION_3));
        // One row for each of the five pairs: (VENDOR, INVOICE), (VENDOR, CREDIT), (SUBAGENCY,
        // INVOICE), (SUBAGENCY, CASH) and (SUBAGENCY, CREDIT_CARD).
        Assert.assertEquals(values.getData().size(), 5);
        // values(DIMENSION_2, false) is compared with HashSet equality, so neither order nor
        // duplicates matter. VENDOR comes from transactions 1 and 2, SUBAGENCY from transactions 3
        // to 5.
        Assert.assertTrue(values.values(FinanceHelper.Dimension.DIMENSION_2, false).equals(new HashSet<Object>(Arrays.asList(
                FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR),
                FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY)
        ))));
        // groupBy keeps the rows whose dimension 2 is VENDOR. Their dimension-3 values are INVOICE
        // and CREDIT, from transactions 1 and 2.
        Assert.assertTrue(values.groupBy(FinanceHelper.Dimension.DIMENSION_2,
            FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR),
            false).values(FinanceHelper.Dimension.DIMENSION_3, false).equals(new HashSet<Object>(Arrays.asList(
            FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CREDIT)
        ))));
        // The SUBAGENCY rows carry INVOICE, CASH and CREDIT_CARD, from transactions 3, 4 and 5.
        Assert.assertTrue(values.groupBy(FinanceHelper.Dimension.DIMENSION_2,
            FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY),
            false).values(FinanceHelper.Dimension.DIMENSION_3, false).equals(new HashSet<Object>(Arrays.asList(
            FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH),
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CREDIT_CARD)
        ))));

        /**
         * проверяем значения для конкретной подгруппы
         */
        values = FinanceHelper.getDimensionsValues(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 70)),
            getDimensions(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.subagency), null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH)),
            Arrays.asList(FinanceHelper.Dimension.DIMENSION_2,
                FinanceHelper.Dimension.DIMENSION_3));
        // Filtering dimension 1 to subagency and dimension 3 to CASH leaves only transaction 4, so
        // one row.
        Assert.assertEquals(values.getData().size(), 1);
        // That single row's contract type is SUBAGENCY.
        Assert.assertTrue(values.values(FinanceHelper.Dimension.DIMENSION_2, false).equals(new HashSet<Object>(Arrays.asList(
            FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY)
        ))));
        // Within the SUBAGENCY group only CASH remains, because the filter already fixed dimension
        // 3.
        Assert.assertTrue(values.groupBy(FinanceHelper.Dimension.DIMENSION_2,
            FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY),
            false).values(FinanceHelper.Dimension.DIMENSION_3, false).equals(new HashSet<Object>(Arrays.asList(
            FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.CASH)
        ))));

        /**
         * проверяем значения для конкретного измерения
         */
        values = FinanceHelper.getDimensionsValues(chartOfAccountsElement,
            MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 20)), MiscUtil.clearTime(MiscUtil.addDaysToDate(date, 70)),
            getDimensions(null, null,
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.INVOICE)),
            Arrays.asList(FinanceHelper.Dimension.DIMENSION_2,
                FinanceHelper.Dimension.DIMENSION_3));
        // With only dimension 3 fixed to INVOICE, transactions 1 and 3 remain, one for each
        // contract type, so both contract types still appear.
        Assert.assertTrue(values.values(FinanceHelper.Dimension.DIMENSION_2, false).equals(new HashSet<Object>(Arrays.asList(
                FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR),
                FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY)
        ))));
        // The VENDOR group holds only INVOICE here; transaction 2's CREDIT is filtered out.
        Assert.assertTrue(values.groupBy(FinanceHelper.Dimension.DIMENSION_2,
            FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR),
            false).values(FinanceHelper.Dimension.DIMENSION_3, false).equals(new HashSet<Object>(Arrays.asList(
            FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.INVOICE)
        ))));
        // The SUBAGENCY group also holds only INVOICE; transactions 4 and 5 are filtered out.
        Assert.assertTrue(values.groupBy(FinanceHelper.Dimension.DIMENSION_2,
            FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY),
            false).values(FinanceHelper.Dimension.DIMENSION_3, false).equals(new HashSet<Object>(Arrays.asList(
            FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,PaymentType.INVOICE)
        ))));
    }

    /**
     * Builds the dimension filter map that every FinanceHelper query in this class takes. Each
     * non-null id is stored under its DIMENSION_n key, and a null id leaves its key absent, so
     * getDimensions(null, null, null) returns an empty map. A new HashMap is returned on each
     * call, so no query shares its map with another.
     */
    private Map<FinanceHelper.Dimension, String> getDimensions(String id1, String id2, String id3) {
        // A HashMap gives no key order; the positions matter only through the DIMENSION_n keys.
        Map<FinanceHelper.Dimension, String> dimensions = new HashMap<>();
        // An absent key, not a null value, marks a dimension that is not constrained. For example,
        // (organization, null, payment type) in testCalculateTransactions2 filters dimensions 1
        // and 3 only.
        if (id1 != null) {
            // Dimension 1 carries the organization value in every call in this class.
            dimensions.put(FinanceHelper.Dimension.DIMENSION_1, id1);
        }
        // Dimension 2 carries the payment type in most tests and the contract type in
        // testGetDimensionValues, matching each test's settings.
        if (id2 != null) {
            dimensions.put(FinanceHelper.Dimension.DIMENSION_2, id2);
        }
        // Dimension 3 is set only by testCalculateTransactions2 and testGetDimensionValues, whose
        // settings place the payment type there.
        if (id3 != null) {
            dimensions.put(FinanceHelper.Dimension.DIMENSION_3, id3);
        }

        // The map may be empty, but it is never null.
        return dimensions;
    }

    /**
     * Отключает использование тестового хранилища без схемы.
     */
    @Override
    protected boolean isUseNoSchemeTestStorage() {
        // Overrides the FinanceTestBase hook with a constant, so every test in this class gets the
        // same answer.
        return false;
    }


}
