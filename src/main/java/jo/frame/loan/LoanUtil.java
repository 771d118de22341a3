/*
 * Loan repayment calculators for a term given in years and an annual rate in percent.
 * calculateEqualPrincipalAndInterest sums up a fixed-payment loan into a LoanBean and fills its
 * schedule from equalPrincipalAndInterest. equalPrincipal instead builds a schedule where the
 * principal share is fixed. Each schedule row holds principal, interest and payment in columns 0,
 * 1 and 2, rounded to cents.
 */
package jo.frame.loan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoanUtil
{
	static String format = ",####";
	static DecimalFormat decimalFormat = new DecimalFormat(format); // 格式化设置

	public static void main(
			String[] args)
	{
		LoanBean lb = calculateEqualPrincipalAndInterest(1000000,
				20,
				4.5);
		System.out
				.println(lb.totalMoney);
		System.out
				.println(lb.loanMoney);
		System.out
				.println(lb.interest);
		System.out
				.println(lb.preLoan);
		for (double[] d : lb.details)
		{
			System.out
					.println(Arrays
							.toString(d));
		}
	}

	/**
	 * 等额本息：每月偿还相同 <br />
	 * month_number(月还款)=amount(本金)×[month_rate(月利率)×(1＋month_rate)^repayment_month/((1＋
	 * month_rate)^repayment_month－1)] 月利率 =年利率/12
	 *
	 * @param principal      贷款本金
	 * @param monthsDivision 贷款年数
	 * @param yearsRate      年利率(%)
	 */
	public static LoanBean calculateEqualPrincipalAndInterest(
			double principal,
			int monthsDivision,
			double yearsRate)
			{

		List<double[]> infoList = new ArrayList<>();
		// 月利率
		double mrate = yearsRate / 1200;
		int months = monthsDivision * 12;
		// Annuity payment; a zero rate falls back to an even split of the principal. Example:
		// 1,000,000 at 4.5 percent over 20 years gives mrate 0.00375, 240 months and about 6326.6
		// per month, so totalMoney is about 1,518,384.
		double everyRepayment = mrate == 0 ? principal / months
				: principal * mrate * (Math.pow((1 + mrate), months)) / (Math.pow((1 + mrate), months) - 1);
		System.out
				.println("==>" + everyRepayment);
		double totalMoney = everyRepayment * months;
		LoanBean bean = new LoanBean();
		// new BigDecimal(double) keeps the exact binary value, so setting two places with HALF_UP
		// is what yields the shown cents.
		bean.totalMoney = new BigDecimal(totalMoney).setScale(2,
				RoundingMode.HALF_UP);
		bean.loanMoney = new BigDecimal(principal).setScale(2,
				RoundingMode.HALF_UP);
		bean.interest = new BigDecimal(totalMoney - principal).setScale(2,
				RoundingMode.HALF_UP);
		bean.preLoan = new BigDecimal(everyRepayment).setScale(2,
				RoundingMode.HALF_UP);
		bean.months = months;
		// The schedule is computed again from the raw inputs, so its rounded rows are not derived
		// from preLoan.
		bean.details = equalPrincipalAndInterest(principal,
				monthsDivision,
				yearsRate);
		return bean;
	}

	/**
	 * 等额本息：每月偿还相同 <br />
	 * month_number(月还款)=amount(本金)×[month_rate(月利率)×(1＋month_rate)^repayment_month/((1＋
	 * month_rate)^repayment_month－1)] 月利率 =年利率/12
	 *
	 * @param money          贷款本金
	 * @param monthsDivision 贷款年数
	 * @param yearsRate      年利率(%)
	 * @return 每月偿还的本金、利息、总额
	 */
	public static double[][] equalPrincipalAndInterest(
			double money,
			int monthsDivision,
			double yearsRate
	)

	{
		// 月利率
		double mrate = (yearsRate / 100) / 12;
		int months = monthsDivision * 12;
		double pow = Math
				.pow((1 + mrate), months);
		// 还款总额
		double totalMoney = Math
				.floor(months * money * mrate * pow / (pow - 1) * 100 + 0.5) / 100;
		double totalInterest = Math
				.floor((totalMoney - money) * 100 + 0.5) / 100;

		double[][] returnTemp = new double[months][3];

		for (int i = 0; i < months; i++)
		{
			// The last month repays whatever balance is left plus its interest, so cent rounding
			// from earlier rows lands here and its payment can differ from the others.
			if (i == (months - 1))
			{
				returnTemp[i][1] = mrate * money;
				returnTemp[i][1] = Math
						.floor(returnTemp[i][1] * 100 + 0.5) / 100;
				returnTemp[i][0] = money;
				returnTemp[i][0] = Math
						.floor(returnTemp[i][0] * 100 + 0.5) / 100;
				returnTemp[i][2] = returnTemp[i][0] + returnTemp[i][1];
				returnTemp[i][2] = Math
						.floor(returnTemp[i][2] * 100 + 0.5) / 100;

			}
			else
			{
				// Interest is charged on the balance before this month's repayment; with the
				// example inputs month one is 3750.00 interest out of about 6326.6, leaving about
				// 2576.6 of principal.
				returnTemp[i][1] = money * mrate;
				returnTemp[i][1] = Math
						.floor(returnTemp[i][1] * 100 + 0.5) / 100;
				returnTemp[i][2] = totalMoney / months;
				returnTemp[i][2] = Math
						.floor(returnTemp[i][2] * 100 + 0.5) / 100;
				returnTemp[i][0] = returnTemp[i][2] - returnTemp[i][1];
				returnTemp[i][0] = Math
						.floor(returnTemp[i][0] * 100 + 0.5) / 100;
				money = money - returnTemp[i][0];
			}
		}

		return returnTemp;
	}

	/**
	 * 等额本金，每月偿还一定的本金
	 *
	 * @param principal      贷款本金
	 * @param monthsDivision 贷款年数
	 * @param yearsRate      年利率(%)
	 * @return 每月偿还的本金、利息、总额
	 */
	public static double[][] equalPrincipal(
			double principal,
			int monthsDivision,
			double yearsRate)

	{
		// 月利率
		double monthrate = (yearsRate / 100) / 12;
		int months = monthsDivision * 12;
		double[][] returnTemp = new double[months][3];
		// 一开始的本金
		double money = principal;
		// 每月以一定的本金进行偿还
		for (int i = 0; i < months; i++)
		{
			// The same rounded share every month, e.g. 1,000,000 over 240 months is 4166.67.
			returnTemp[i][0] = principal / months;
			returnTemp[i][0] = Math
					.floor(returnTemp[i][0] * 100 + 0.5) / 100;
			// 每月的利息
			returnTemp[i][1] = money * monthrate;
			returnTemp[i][1] = Math
					.floor(returnTemp[i][1] * 100 + 0.5) / 100;
			// 剩余本金
			money = money - returnTemp[i][0];

			// 每月的总偿还金额
			returnTemp[i][2] = returnTemp[i][0] + returnTemp[i][1];
			returnTemp[i][2] = Math
					.floor(returnTemp[i][2] * 100 + 0.5) / 100;

		}
		return returnTemp;
	}

}
