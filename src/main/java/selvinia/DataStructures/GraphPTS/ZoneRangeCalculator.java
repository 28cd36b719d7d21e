package selvinia.DataStructures.GraphPTS;

import java.awt.geom.Point2D;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.TolerenceOutOfRangeException;

/**
 * The course structure zones of each category and their tolerances. x is the
 * distance from the runway threshold in NM (negative along the runway), y the
 * course deviation in uA.
 */
public class ZoneRangeCalculator {

	public enum Category { CATI, CATII, CATIII }

	public enum InspectionArea { FAA, CRITICAL, SENSITIVE }

	/**
	 * NONE checks about zero; CONSTANT and GRAPHICAL_AVERAGE are relative to the
	 * trace's alignment average.
	 */
	public enum TolerenceBias { NONE, CONSTANT, GRAPHICAL_AVERAGE }

	static final double FT_PER_NM = 6076.12;
	static final double A = 4; // 4 NM out
	static final double B = 3500 / FT_PER_NM; // 3500 ft out
	static final double D = -3000 / FT_PER_NM; // 3000 ft along the runway

	/**
	 * Gets a zone's range as (lowest x, highest x), or null for a zone the category lacks
	 * @param zone
	 * @param category
	 * @param nppm
	 */
	public static Point2D.Double getZoneRange(int zone, Category category, NPPM nppm) {
		// CATI has zones 2-3, CATII 2-4 and CATIII 2-5
		if (category == null || zone < 2 || zone > category.ordinal() + 3) {
			return null;
		}
		switch (zone) {
		case 2:
			return new Point2D.Double(B, A);
		case 3:
			if (category != Category.CATI) {
				return new Point2D.Double(0, B);
			}
			// C: where the glide path is 100 ft above the threshold
			double c = (100 - nppm.getThresholdCrossingHeight())
					/ Math.tan(Math.toRadians(nppm.getGlidePathAngle())) / FT_PER_NM;
			return new Point2D.Double(c, B);
		case 4:
			return new Point2D.Double(D, 0);
		default:
			// E: 2000 ft before the runway's stop end
			double e = -(nppm.getRunwayLength() - 2000) / FT_PER_NM;
			return new Point2D.Double(e, D);
		}
	}

	/**
	 * Gets the upper (high) or lower limit of the course structure band at x, about zero.
	 * sr, bias and index are not used.
	 */
	public static double getTolerenceAt(boolean high, double x, NPPM nppm, Category category,
			SimulationResults sr, TolerenceBias bias, int index)
			throws TolerenceOutOfRangeException, InvalidCategoryException {
		if (category == null) {
			throw new InvalidCategoryException("A null category has no tolerences");
		}
		double flat = category == Category.CATI ? 15 : 5; // from B to the threshold
		for (int zone = 2; zone <= 5; zone++) {
			Point2D.Double range = getZoneRange(zone, category, nppm);
			if (range == null || x < range.x || x > range.y) {
				continue;
			}
			double t;
			if (zone == 2) {
				// falls linearly from 30 at A to flat at B
				t = flat + (30 - flat) * (x - B) / (A - B);
			} else if (zone == 3) {
				t = flat;
			} else if (zone == 4) {
				t = 5;
			} else {
				// grows linearly from 5 at D to 10 at E
				t = 5 + 5 * (D - x) / (D - range.x);
			}
			return high ? t : -t;
		}
		throw new TolerenceOutOfRangeException(x + " NM is in no zone of " + category);
	}
}
