package selvinia.DataStructures;

/**
 * The simulation model's geometry that the zones need
 */
public class NPPM {

	private final double runwayLength; // ft
	private final double glidePathAngle; // degrees
	private final double thresholdCrossingHeight; // ft

	/**
	 * @param runwayLength in ft
	 * @param glidePathAngle in degrees
	 * @param thresholdCrossingHeight in ft
	 */
	public NPPM(double runwayLength, double glidePathAngle, double thresholdCrossingHeight) {
		this.runwayLength = runwayLength;
		this.glidePathAngle = glidePathAngle;
		this.thresholdCrossingHeight = thresholdCrossingHeight;
	}

	/**
	 * Runway length in ft
	 */
	public double getRunwayLength() {
		return runwayLength;
	}

	/**
	 * Glide path angle in degrees
	 */
	public double getGlidePathAngle() {
		return glidePathAngle;
	}

	/**
	 * Threshold crossing height in ft
	 */
	public double getThresholdCrossingHeight() {
		return thresholdCrossingHeight;
	}
}
