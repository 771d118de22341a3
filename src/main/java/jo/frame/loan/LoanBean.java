package jo.frame.loan;

import java.math.BigDecimal;

/**
 * Result of LoanUtil.calculateEqualPrincipalAndInterest.
 */
public class LoanBean {
    // 还款总额
    public BigDecimal totalMoney;
    // 贷款本金
    public BigDecimal loanMoney;
    // 总利息
    public BigDecimal interest;
    // 月供
    public BigDecimal preLoan;
    // 期数
    public int months;
    // 每期的本金、利息、总额
    public double[][] details;
}
