/*
 * Does decimal arithmetic on any Serializable, each read into a BigDecimal from its string form.
 * An instance chains calls on one stored result: add starts it at zero when unset, the
 * two-argument mul and div replace it, and one-argument mul and getValue(int) need it already set.
 * Static helpers return single sums, differences and products rounded to two places half up.
 */
package jo.lang;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class JoMath2 {

	private BigDecimal result = null;

	public JoMath2 add(Serializable ref) {
		// The first add seeds zero, so a chain may start with add.
		if (result == null)
			result = new BigDecimal(0);

		result = result.add(new BigDecimal(ref + ""));
		return this;
	}

	public JoMath2 mul(Serializable ref2) {
		result = result.multiply(new BigDecimal(ref2 + ""));
		return this;
	}

	public JoMath2 mul(Serializable ref1, Serializable ref2) {
		// Discards any earlier result instead of combining with it.
		result = (new BigDecimal(ref1 + "").multiply(new BigDecimal(ref2 + "")));
		return this;
	}

	public JoMath2 div(Serializable ref1, Serializable ref2) {
		// Keeps four places, rounding half down: 1 divided by 3 gives 0.3333.
		result = (new BigDecimal(ref1 + "").divide(new BigDecimal(ref2 + ""), 4, BigDecimal.ROUND_HALF_DOWN));
		return this;
	}

	public BigDecimal getValue() {
		return result;
	}

	public BigDecimal getValue(int bit) {
		// The rounded value is stored back, so later calls see it; 0.125 at scale 2 becomes 0.12.
		result = result.setScale(bit, RoundingMode.HALF_DOWN);
		return result;
	}

	/**
	 * 相加
	 * 
	 * @param ref
	 * @return scale 2, half up
	 */
	public static BigDecimal addAll(Serializable... ref) {
		BigDecimal result = new BigDecimal(0);
		for (Serializable e : ref) {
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
	public static BigDecimal mulAll(Serializable ref1, Serializable ref2) {
		return formatDouble2((new BigDecimal(ref1 + "").multiply(new BigDecimal(ref2 + ""))).doubleValue());
	}

	protected static BigDecimal formatDouble2(double d) {
		// Reads the double through Double.toString, so 1.005 stays 1.005 and rounds to 1.01.
		return (new BigDecimal(new Double(d).toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
	}
}
