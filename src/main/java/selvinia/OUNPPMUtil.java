package selvinia;

/**
 * Helpers for reading the text that the results write
 */
public class OUNPPMUtil {

	/**
	 * Reads a number as StringBuilder.append(Double) writes it, NaN included
	 * @param s
	 */
	public static Double parseDouble(String s) {
		return Double.valueOf(s);
	}
}
