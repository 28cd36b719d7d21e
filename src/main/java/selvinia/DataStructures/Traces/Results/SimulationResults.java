package selvinia.DataStructures.Traces.Results;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.InspectionArea;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.TolerenceBias;
import selvinia.DataStructures.NPPM;

/**
 * The results of one simulation: the simulated traces of each inspection area
 * (x in NM from the threshold, y in uA)
 */
public class SimulationResults {

	NPPM nppm;
	// Each area's traces in the order they were added; that order is the index
	EnumMap<InspectionArea, ArrayList<ArrayList<Point2D.Double>>> traces =
			new EnumMap<InspectionArea, ArrayList<ArrayList<Point2D.Double>>>(InspectionArea.class);

	/**
	 * @param nppm the model's geometry
	 */
	public SimulationResults(NPPM nppm) {
		this.nppm = nppm;
	}

	/**
	 * Adds a simulated trace for an area
	 * @param area
	 * @param trace
	 */
	public void addTrace(InspectionArea area, ArrayList<Point2D.Double> trace) {
		traces.computeIfAbsent(area, a -> new ArrayList<ArrayList<Point2D.Double>>()).add(trace);
	}

	/**
	 * The points of a trace that lie in a zone, sorted by increasing x; none for a zone the
	 * category lacks
	 */
	ArrayList<Point2D.Double> pointsInZone(int zone, int index, Category cat, InspectionArea area) {
		ArrayList<Point2D.Double> points = new ArrayList<Point2D.Double>();
		Point2D.Double range = ZoneRangeCalculator.getZoneRange(zone, cat, nppm);
		if (range == null) {
			return points;
		}
		for (Point2D.Double p : traces.get(area).get(index)) {
			if (p.x >= range.x && p.x <= range.y) {
				points.add(p);
			}
		}
		points.sort(Comparator.comparingDouble(p -> p.x));
		return points;
	}

	/**
	 * Gets the maximum of a zone of a trace, with its regions out of tolerence and the 95%
	 * rule. With no point in the zone, the maximum is never computed (NaN).
	 */
	public ZoneMax getZoneMaximumValues(int zone, int index, Category cat, InspectionArea area,
			TolerenceBias bias) {
		ZoneMax zoneMax = new ZoneMax();
		ArrayList<Point2D.Double> points = pointsInZone(zone, index, cat, area);
		if (points.isEmpty()) {
			return zoneMax;
		}
		double biasValue = bias == TolerenceBias.NONE ? 0 : getAlignmentAverage(index, area, cat);
		zoneMax.process(this, points, cat, bias, biasValue, index,
				bias == TolerenceBias.GRAPHICAL_AVERAGE, nppm);
		zoneMax.test95percentRule();
		return zoneMax;
	}

	/**
	 * Gets the mean deviation of a trace in the category's zone 3; NaN when it has no point there
	 */
	public double getAlignmentAverage(int index, InspectionArea area, Category cat) {
		return pointsInZone(3, index, cat, area).stream().mapToDouble(p -> p.y).average()
				.orElse(Double.NaN);
	}
}
