package selvinia.Exceptions;

/**
 * Thrown when a category has no tolerances
 */
public class InvalidCategoryException extends Exception {

	/**
	 * @param message
	 */
	public InvalidCategoryException(String message) {
		super(message);
	}
}
