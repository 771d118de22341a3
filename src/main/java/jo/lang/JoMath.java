package jo.lang;

import java.io.Serializable;
import java.math.BigDecimal;

public class JoMath {
	/**
	 * 相加
	 * 
	 * @param ref
	 * @return scale 2, half up
	 */
	public static BigDecimal add(Serializable... ref) {
		BigDecimal result = new BigDecimal(0);
		for (Serializable e : ref) {
			// Each value goes through its string form, so it must read as a decimal number; null
			// or other text throws NumberFormatException. No arguments gives 0.00.
			result = result.add(new BigDecimal(e + ""));
		}
		return formatDouble2(result.doubleValue());
	}

	/**
	 * 相减
	 * 
	 * @param ref1
	 * @param ref2
	 * @return scale 2, half up
	 */
	public static BigDecimal sub(Serializable ref1, Serializable ref2) {
		return formatDouble2((new BigDecimal(ref1 + "").subtract(new BigDecimal(ref2 + "")))
				.doubleValue());
	}

	/**
	 * 相乘
	 * 
	 * @param ref1
	 * @param ref2
	 * @return scale 2, half up
	 */
	public static BigDecimal mul(Serializable ref1, Serializable ref2) {
		return formatDouble2((new BigDecimal(ref1 + "").multiply(new BigDecimal(ref2 + ""))).doubleValue());
	}

	/**
	 * 相除
	 * 
	 * @param ref1
	 * @param ref2
	 * @param bit1
	 * @return scale 2, half up
	 */
	public static BigDecimal div(Serializable ref1, Serializable ref2, int bit1) {
		// Rounds half down to bit1 places first, then half up to two places. A zero divisor throws
		// ArithmeticException.
		return formatDouble2((new BigDecimal(ref1 + "").divide(new BigDecimal(ref2 + ""), bit1,
				BigDecimal.ROUND_HALF_DOWN)).doubleValue());
	}

	public static BigDecimal div2(Serializable ref1, Serializable ref2) {
		return formatDouble2((new BigDecimal(ref1 + "").divide(new BigDecimal(ref2 + ""), 2,
				BigDecimal.ROUND_HALF_DOWN)).doubleValue());
	}

	protected static BigDecimal formatDouble2(double d) {
		return (new BigDecimal(new Double(d).toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
	}
}
