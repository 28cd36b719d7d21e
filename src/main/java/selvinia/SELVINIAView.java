package selvinia;

/**
 * Plain stand-in for the application's view: it holds only the flight type that is selected.
 */
public class SELVINIAView {

	private String flightType;

	/**
	 * Gets the flight type that is selected
	 */
	public String getFlightType() {
		return flightType;
	}

	/**
	 * Selects a flight type
	 * @param flightType
	 */
	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}
}
