/*
 * Stand-in for the broker's company-data service (getaccesstoken, api/Company/...): overview,
 * profile, fundamentals and annual/quarterly accounts of the shipped symbols. The overview comes
 * from the current prices; the accounts are worked out from each symbol's share count and price
 * with figures seeded by its name, so that every ratio agrees with the accounts it comes from.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubserver.StubServer.Json;

import static stubserver.Market.f2;

final class Company {

    private final Market market;
    final String token = "stub-" + Long.toHexString(System.nanoTime());

    Company(Market market) {
        this.market = market;
    }

    /** One year (or quarter) of a company's accounts, in PKR million. */
    private static final class Year {
        String label;
        double sales, grossProfit, operatingProfit, interest, profitAfterTax, dividends;
        double currentAssets, fixedAssets, currentLiabilities, longTermDebt, equity, operatingCashFlow, investingCashFlow;

        double totalAssets() {
            return currentAssets + fixedAssets;
        }

        double totalDebt() {
            return currentLiabilities + longTermDebt;
        }
    }

    private List<Year> years(Market.Sym s, boolean quarterly) {
        Random r = new Random((s.symbol + quarterly).hashCode());
        double cap = s.prevClose * Math.max(1, s.sharesMillion);
        double sales = cap * (0.4 + r.nextDouble()) / (quarterly ? 4 : 1);
        List<Year> l = new ArrayList<>();
        int n = quarterly ? 4 : 3;
        for (int i = 0; i < n; i++) {
            Year y = new Year();
            // Period labels are fixed: 2023 to 2025 for years and Q1 to Q4 of 2025 for quarters,
            // whatever today's date is, where a real service labels the company's actual reporting
            // periods.
            y.label = quarterly ? "Q" + (i + 1) + "-2025" : String.valueOf(2023 + i);
            y.sales = sales * (1 + 0.08 * i);
            y.grossProfit = y.sales * (0.2 + r.nextDouble() * 0.2);
            y.operatingProfit = y.grossProfit * (0.6 + r.nextDouble() * 0.2);
            y.interest = y.operatingProfit * (0.05 + r.nextDouble() * 0.15);
            y.profitAfterTax = (y.operatingProfit - y.interest) * 0.71;
            y.dividends = y.profitAfterTax * 0.4;
            y.equity = cap * (0.5 + 0.05 * i);
            y.fixedAssets = y.equity * (0.6 + r.nextDouble() * 0.3);
            y.currentAssets = y.equity * (0.5 + r.nextDouble() * 0.4);
            y.currentLiabilities = y.currentAssets * (0.5 + r.nextDouble() * 0.3);
            y.longTermDebt = y.fixedAssets + y.currentAssets - y.currentLiabilities - y.equity;
            if (y.longTermDebt < 0) {
                y.equity += y.longTermDebt;
                y.longTermDebt = 0;
            }
            y.operatingCashFlow = y.profitAfterTax * (1.1 + r.nextDouble() * 0.3);
            y.investingCashFlow = -y.fixedAssets * 0.1;
            l.add(y);
        }
        return l;
    }

    Market.Sym sym(String symbol) {
        if (symbol == null) {
            return null;
        }
        // the company behind a contract such as OGD-JAN is the part before the '-'
        String bare = symbol.contains("-") ? symbol.substring(0, symbol.indexOf('-')) : symbol;
        Market.Sym s = market.byKey.get(bare + ":REG");
        return s != null ? s : market.find(symbol, "REG");
    }

    /** GetOverviewCurrentData/{sym}. */
    String overview(Market.Sym s) {
        synchronized (market) {
            List<double[]> t = s.ticks;
            StringBuilder b = new StringBuilder("[{");
            // The 52-week high and low are the day's cap band stretched by a fifth (upperCap × 1.2
            // and lowerLock × 0.8). The 30-day and 1-year average volumes are nine and eight
            // tenths of today's volume, not figures gathered over those periods.
            b.append(Json.pair("date_", java.time.LocalDate.now().toString())).append(',')
                    .append(Json.pair("open_value", f2(s.open))).append(',').append(Json.pair("close_value", f2(s.last))).append(',')
                    .append(Json.pair("high_value", f2(s.high))).append(',').append(Json.pair("low_value", f2(s.low))).append(',')
                    .append(Json.pair("change_value", f2(s.change()))).append(',').append(Json.pair("percent_change_value", f2(s.changePct()))).append(',')
                    .append(Json.pair("volume_value", String.valueOf(s.volume))).append(',')
                    .append(Json.pair("high_52_week", f2(s.upperCap() * 1.2))).append(',').append(Json.pair("low_52_week", f2(s.lowerLock() * 0.8))).append(',')
                    .append(Json.pair("average_volume_30_day", String.valueOf(s.volume * 9 / 10))).append(',')
                    .append(Json.pair("average_volume_1_year", String.valueOf(s.volume * 8 / 10))).append(',');
            // These averages run over the last m price points, which are market minutes rather
            // than days, and over all points when there are fewer: with 120 points, the 200-day
            // figure is the mean of those 120.
            int[] ma = {10, 30, 50, 200};
            for (int m : ma) {
                double sum = 0;
                int n = Math.min(m, t.size());
                for (int i = t.size() - n; i < t.size(); i++) {
                    sum += t.get(i)[0];
                }
                b.append(Json.pair("moving_average_" + m + "_day", f2(sum / n))).append(',');
            }
            // Growth figures are today's percent change times 2, 3, 4 and 5, and beta comes from
            // the symbol's hash (0.6 to 1.39). Face value is always 10 and the year always ends in
            // December, for every company.
            b.append(Json.pair("growth_30_day", f2(s.changePct() * 2))).append(',').append(Json.pair("growth_90_day", f2(s.changePct() * 3))).append(',')
                    .append(Json.pair("growth_180_day", f2(s.changePct() * 4))).append(',').append(Json.pair("growth_1_year", f2(s.changePct() * 5))).append(',')
                    .append(Json.pair("beta", f2(0.6 + Math.abs(s.symbol.hashCode() % 80) / 100.0))).append(',')
                    .append(Json.pair("support_1", f2(s.low))).append(',').append(Json.pair("support_2", f2(s.lowerLock()))).append(',')
                    .append(Json.pair("resistance_1", f2(s.high))).append(',').append(Json.pair("resistance_2", f2(s.upperCap()))).append(',')
                    .append(Json.pair("market_capitalization", f2(s.last * s.sharesMillion / 1000))).append(',')
                    .append(Json.pair("total_number_of_shares", String.valueOf(s.sharesMillion * 1000000))).append(',')
                    .append(Json.pair("face_value", "10")).append(',').append(Json.pair("year_ending", "December"));
            return b.append("}]").toString();
        }
    }

    /** CompanySnapshotProfileData/{sym}. */
    String profile(Market.Sym s) {
        // The description, address, phone number and website are built from the name, sector,
        // share count and symbol hash, so no company's own record appears here.
        return "[{" + Json.pair("description", "<p>" + s.name + " is listed in the " + s.sector + " sector. It has "
                + s.sharesMillion + " million shares in issue.</p>") + "," + Json.pair("company_address", s.name + ", 1 Exchange Road, Karachi")
                + "," + Json.pair("phone_number", "+92-21-" + (1000000 + Math.abs(s.symbol.hashCode() % 9000000)))
                + "," + Json.pair("website", "http://www.brokerage.example/companies/" + s.symbol.toLowerCase()) + "}]";
    }

    /** CompanySnapshotFundamentalDataNew/{sym}: the ratio sections the app reads. */
    String fundamentals(Market.Sym s) {
        List<Year> ys = years(s, false);
        double shares = Math.max(1, s.sharesMillion);
        String[][] sections = {
                {"Activity", "Total Asset Turnover Ratio (x)", "Fixed Asset Turnover Ratio (x)"},
                {"LiquidityRatios", "Current Ratio (x)", "Net Working Capital to Sales Ratio (x)", "Fixed Asset to Equity Ratio (x)",
                        "Current Assets to Equity Ratio (x)", "Working Capital (PKR Million)", "Current Cash Debt Coverage Ratio (x)"},
                {"EquityValuation", "Book Value (PKR)", "Price to Book Value (x)", "Adjusted Book Value (PKR)", "Dividend Yield (%)",
                        "Price to Sales Ratio (x)", "P/E Ratio (x)", "Price to Cash Flow Ratio (x)"},
                {"SolvencyRatios", "Equity Ratio (%)", "Interest Coverage Ratio (x)", "Cash Flow to Debt Ratio (x)", "Long Term Debt to Equity Ratio (x)",
                        "Total Debt to Equity Ratio (x)", "Long Term Debt to Assets Ratio (x)", "Total Debt to Assets Ratio (x)"},
                {"Growth", "Sustainable Growth Rate (%)", "Profit After Tax Growth (%)", "Sales Growth (%)", "Shareholder Equity Growth (%)",
                        "Book Value Growth (%)", "Assets Growth (%)"},
                {"Profitability", "Earning Per Share (PKR)", "Dividend Per Share (PKR)", "Return on Equity (%)", "Return on Investment (%)",
                        "Gross Profit Margin (%)", "Net Profit Margin (%)", "Operating Profit Margin (%)", "Retention Ratio (%)", "Payout Ratio (%)"}};
        StringBuilder b = new StringBuilder("[");
        for (String[] sec : sections) {
            List<String[]> rows = new ArrayList<>();
            for (int r = 1; r < sec.length; r++) {
                String[] row = new String[ys.size() + 1];
                row[0] = sec[r];
                for (int i = 0; i < ys.size(); i++) {
                    Year y = ys.get(i), p = i > 0 ? ys.get(i - 1) : null;
                    row[i + 1] = ratio(sec[r], y, p, shares, s.prevClose);
                }
                rows.add(row);
            }
            b.append(b.length() > 1 ? "," : "").append(section(sec[0], "YearHeading", ys, rows));
        }
        return b.append(']').toString();
    }

    private static String ratio(String name, Year y, Year p, double shares, double price) {
        double eps = y.profitAfterTax / shares, bv = y.equity / shares, wc = y.currentAssets - y.currentLiabilities;
        switch (name) {
            case "Total Asset Turnover Ratio (x)": return f2(y.sales / y.totalAssets());
            case "Fixed Asset Turnover Ratio (x)": return f2(y.sales / y.fixedAssets);
            case "Current Ratio (x)": return f2(y.currentAssets / y.currentLiabilities);
            case "Net Working Capital to Sales Ratio (x)": return f2(wc / y.sales);
            case "Fixed Asset to Equity Ratio (x)": return f2(y.fixedAssets / y.equity);
            case "Current Assets to Equity Ratio (x)": return f2(y.currentAssets / y.equity);
            case "Working Capital (PKR Million)": return f2(wc);
            case "Current Cash Debt Coverage Ratio (x)": return f2(y.operatingCashFlow / y.currentLiabilities);
            case "Book Value (PKR)": return f2(bv);
            case "Price to Book Value (x)": return f2(price / bv);
            case "Adjusted Book Value (PKR)": return f2(bv * 0.97);
            case "Dividend Yield (%)": return f2(y.dividends / shares / price * 100);
            case "Price to Sales Ratio (x)": return f2(price * shares / y.sales);
            case "P/E Ratio (x)": return f2(price / eps);
            case "Price to Cash Flow Ratio (x)": return f2(price * shares / y.operatingCashFlow);
            case "Equity Ratio (%)": return f2(y.equity / y.totalAssets() * 100);
            case "Interest Coverage Ratio (x)": return f2(y.operatingProfit / y.interest);
            case "Cash Flow to Debt Ratio (x)": return f2(y.operatingCashFlow / y.totalDebt());
            case "Long Term Debt to Equity Ratio (x)": return f2(y.longTermDebt / y.equity);
            case "Total Debt to Equity Ratio (x)": return f2(y.totalDebt() / y.equity);
            case "Long Term Debt to Assets Ratio (x)": return f2(y.longTermDebt / y.totalAssets());
            case "Total Debt to Assets Ratio (x)": return f2(y.totalDebt() / y.totalAssets());
            case "Sustainable Growth Rate (%)": return f2(y.profitAfterTax / y.equity * 0.6 * 100);
            case "Profit After Tax Growth (%)": return p == null ? "null" : f2((y.profitAfterTax / p.profitAfterTax - 1) * 100);
            case "Sales Growth (%)": return p == null ? "null" : f2((y.sales / p.sales - 1) * 100);
            case "Shareholder Equity Growth (%)":
            case "Book Value Growth (%)": return p == null ? "null" : f2((y.equity / p.equity - 1) * 100);
            case "Assets Growth (%)": return p == null ? "null" : f2((y.totalAssets() / p.totalAssets() - 1) * 100);
            case "Earning Per Share (PKR)": return f2(eps);
            case "Dividend Per Share (PKR)": return f2(y.dividends / shares);
            case "Return on Equity (%)": return f2(y.profitAfterTax / y.equity * 100);
            case "Return on Investment (%)": return f2(y.profitAfterTax / y.totalAssets() * 100);
            case "Gross Profit Margin (%)": return f2(y.grossProfit / y.sales * 100);
            case "Net Profit Margin (%)": return f2(y.profitAfterTax / y.sales * 100);
            case "Operating Profit Margin (%)": return f2(y.operatingProfit / y.sales * 100);
            case "Retention Ratio (%)": return f2((1 - y.dividends / y.profitAfterTax) * 100);
            case "Payout Ratio (%)": return f2(y.dividends / y.profitAfterTax * 100);
            default: return "null";
        }
    }

    /** CompanySnapshotFinancialData (annual) and the two quarterly paths: income statement, balance sheet, cash flow. */
    String accounts(Market.Sym s, boolean quarterly) {
        List<Year> ys = years(s, quarterly);
        String head = quarterly ? "Year&nbsp;" : "YearHeading";
        String[][] sections = {
                {"IncomeStatement", "Sales", "Gross Profit", "Operating Profit", "Finance Cost", "Profit After Tax"},
                {"BalanceSheet", "Fixed Assets", "Current Assets", "Total Assets", "Current Liabilities", "Long Term Debt", "Shareholders Equity"},
                {"CashFlow", "Cash from Operating Activities", "Cash from Investing Activities", "Dividends Paid"}};
        StringBuilder b = new StringBuilder("[");
        for (String[] sec : sections) {
            List<String[]> rows = new ArrayList<>();
            for (int r = 1; r < sec.length; r++) {
                String[] row = new String[ys.size() + 1];
                row[0] = sec[r];
                for (int i = 0; i < ys.size(); i++) {
                    Year y = ys.get(i);
                    double[] v = {y.sales, y.grossProfit, y.operatingProfit, y.interest, y.profitAfterTax, y.fixedAssets, y.currentAssets,
                            y.totalAssets(), y.currentLiabilities, y.longTermDebt, y.equity, y.operatingCashFlow, y.investingCashFlow, -y.dividends};
                    int base = sec[0].equals("IncomeStatement") ? 0 : sec[0].equals("BalanceSheet") ? 5 : 11;
                    row[i + 1] = f2(v[base + r - 1]);
                }
                rows.add(row);
            }
            b.append(b.length() > 1 ? "," : "").append(section(sec[0], head, ys, rows));
        }
        return b.append(']').toString();
    }

    /** {"Section":{"columns":[{"field":head},{"field":"2023"}...],"rows":[{head:"title","2023":"v"}...]}} */
    private static String section(String name, String head, List<Year> ys, List<String[]> rows) {
        StringBuilder b = new StringBuilder("{\"").append(name).append("\":{\"columns\":[{\"field\":\"").append(head).append("\"}");
        for (Year y : ys) {
            b.append(",{\"field\":\"").append(y.label).append("\"}");
        }
        b.append("],\"rows\":[");
        for (int r = 0; r < rows.size(); r++) {
            String[] row = rows.get(r);
            b.append(r > 0 ? "," : "").append('{').append(Json.pair(head, row[0]));
            for (int i = 0; i < ys.size(); i++) {
                b.append(',').append(Json.pair(ys.get(i).label, row[i + 1]));
            }
            b.append('}');
        }
        return b.append("]}}").toString();
    }
}
