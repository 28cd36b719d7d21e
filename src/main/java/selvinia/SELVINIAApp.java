package selvinia;

/**
 * Plain stand-in for the host application: it holds the one view and opens no window.
 */
public class SELVINIAApp {

	private static final SELVINIAView view = new SELVINIAView();

	/**
	 * Gets the application's one view
	 */
	public static SELVINIAView getSELVINIAView() {
		return view;
	}
}
