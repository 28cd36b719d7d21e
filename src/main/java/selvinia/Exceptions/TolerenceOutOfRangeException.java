package selvinia.Exceptions;

/**
 * Thrown when a position lies in no zone of the category
 */
public class TolerenceOutOfRangeException extends Exception {

	/**
	 * @param message
	 */
	public TolerenceOutOfRangeException(String message) {
		super(message);
	}
}
