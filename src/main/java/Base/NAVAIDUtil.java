package Base;

/**
 * Numeric helpers shared by the navigation aid analyses
 */
public class NAVAIDUtil {

	/**
	 * Rounds a value to a number of decimal places, so 1.23456 at 2 gives 1.23.
	 * NaN stays NaN.
	 * @param value
	 * @param decimals
	 */
	public static double roundToXDecimalPoints(double value, int decimals) {
		double scale = Math.pow(10, decimals);
		// rint keeps NaN as NaN, where Math.round would give 0
		return Math.rint(value * scale) / scale;
	}
}
