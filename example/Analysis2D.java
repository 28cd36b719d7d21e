import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.InspectionArea;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.TolerenceBias;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.SELVINIAApp;

/**
 * Example: analyses two simulations of a 2D spatial analysis, as the program does, and reads
 * their text lines back
 */
public class Analysis2D {

	/**
	 * A smooth deviation (uA) every 0.01 NM from E to A, for a position (x, y); the sensitive
	 * area has a bump out of tolerence in zone 3
	 */
	static ArrayList<Point2D.Double> trace(NPPM nppm, double x, double y, InspectionArea area) {
		ArrayList<Point2D.Double> trace = new ArrayList<Point2D.Double>();
		double e = ZoneRangeCalculator.getZoneRange(5, Category.CATIII, nppm).x;
		double a = ZoneRangeCalculator.getZoneRange(2, Category.CATIII, nppm).y;
		double scale = 1 + 0.25 * area.ordinal();
		for (int i = 0; e + i * 0.01 <= a; i++) {
			double nm = e + i * 0.01;
			double uA = scale * (y / 100 + 1.5 * Math.sin(3 * nm + x / 100));
			if (area == InspectionArea.SENSITIVE) {
				uA += 8 * Math.exp(-Math.pow((nm - 0.3) / 0.08, 2));
			}
			trace.add(new Point2D.Double(nm, uA));
		}
		return trace;
	}

	/**
	 * Runs the example
	 */
	public static void main(String[] args) {
		SELVINIAApp.getSELVINIAView().setFlightType("Approach");
		NPPM nppm = new NPPM(10000, 3, 55);
		double[][] positions = { { 100, 50 }, { 300, -150 } };
		SimulationResultsAnalysis2D read = null;
		for (double[] position : positions) {
			SimulationResults sr = new SimulationResults(nppm);
			for (InspectionArea area : InspectionArea.values()) {
				sr.addTrace(area, trace(nppm, position[0], position[1], area));
			}
			SimulationResultsAnalysis2D analysis = new SimulationResultsAnalysis2D(sr, position[0],
					position[1], TolerenceBias.CONSTANT);
			String line = position[0] + "," + position[1] + "=" + analysis;
			System.out.println(line);
			read = new SimulationResultsAnalysis2D(line);
		}
		for (InspectionArea area : InspectionArea.values()) {
			System.out.println(area + " CATIII zone 3 maximum:\n"
					+ read.getZoneCatAreaValue(3, Category.CATIII, area));
			System.out.println(area + " alignment: " + read.getAngle(area));
		}
	}
}
