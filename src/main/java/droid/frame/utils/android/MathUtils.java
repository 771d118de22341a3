package droid.frame.utils.android;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Each argument's toString is parsed into a BigDecimal, the arithmetic is exact, and only the
 * result is turned into a double.
 */
public class MathUtils {
	private static final int DEF_DIV_SCALE = 10;

	private static String getValue(Serializable str) {
		// Null, empty or all-blank values count as "0". Other text is passed on untrimmed, so
		// surrounding spaces make BigDecimal throw NumberFormatException.
		return str==null || str.toString().trim().length()==0?"0":str.toString();
	}	
	
	/**
	 * 提供精确的加法运算。
	 * 
	 * @param str1 被加数
	 * @param str2 加数
	 * @return 两个参数的和
	 */
	public static double add(Serializable str1, Serializable str2) {
		String v1 = getValue(str1);
		String v2 = getValue(str2);
		// Parsing the text avoids binary double error: "0.1" plus "0.2" sums to exactly 0.3 before
		// the final conversion.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * 
	 * @param str1 被减数
	 * @param str2 减数
	 * @return 两个参数的差
	 */
	public static double sub(Serializable str1, Serializable str2) {
		String v1 = getValue(str1);
		String v2 = getValue(str2);		
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供精确的乘法运算。
	 * 
	 * @param str1 被乘数
	 * @param str2 乘数
	 * @return 两个参数的积
	 */
	public static double mul(Serializable str1, Serializable str2) {
		String v1 = getValue(str1);
		String v2 = getValue(str2);		
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到小数点以后10位，以后的数字四舍五入。
	 * 
	 * @param str1 被除数
	 * @param str2 除数
	 * @return 两个参数的商
	 */
	public static double div(Serializable str1, Serializable str2) {
		// The default is 10 decimal places, so 1 divided by 3 gives 0.3333333333.
		return div(str1, str2, DEF_DIV_SCALE);
	}

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数 指 定精度，以后的数字四舍五入。
	 * 
	 * @param str1 被除数
	 * @param str2 除数
	 * @param scale 表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double div(Serializable str1, Serializable str2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		String v1 = getValue(str1);
		String v2 = getValue(str2);		
		
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		// A zero divisor throws ArithmeticException. ROUND_HALF_UP makes 2/3 at scale 2 come out
		// as 0.67.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param v 需要四舍五入的数字
	 * @param scale 小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// Double.toString gives the shortest decimal text, so 2.675 at scale 2 rounds to 2.68.
		// Dividing by one only rescales.
		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = new BigDecimal("1");
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * double乘以100变为百分比
	 * @param a
	 * @param b
	 * @return
	 */
	public static String percent(int a, int b){
		DecimalFormat df1 = new DecimalFormat("##.00%");
		// The pattern multiplies by 100. percent(1, 3) gives "33.33%", and percent(1, 200) gives
		// ".50%" because the leading digits are optional.
		return df1.format(a*1.0 / (b*1.0));
	}
	
	public static void main(String[] args) {		
	}
}
