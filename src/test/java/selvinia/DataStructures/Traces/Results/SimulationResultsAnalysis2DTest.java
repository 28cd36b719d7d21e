/*
 * Builds simulations by hand and checks what SimulationResultsAnalysis2D and SimulationResults
 * derive from them: zone maxima and percentages, the text line read back, and lookups by zone,
 * category and area. Three tests share the fixture from analysis(), and the last builds its own
 * short trace in CATIII's zone 3.
 */
package selvinia.DataStructures.Traces.Results;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.InspectionArea;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.TolerenceBias;
import selvinia.DataStructures.NPPM;
import selvinia.SELVINIAApp;

/**
 * A simulation's analysis, its text line and lookups. Each area's trace runs from the threshold
 * to A (4 NM) at a constant deviation, with one deviation more at A, where CATIII's zone 2
 * tolerence is 30 uA: 15, 12 and 9 uA, so 50%, 40% and 30% relative to the alignment.
 */
class SimulationResultsAnalysis2DTest {

	static final InspectionArea[] AREAS = InspectionArea.values();
	static final double[] ALIGNMENT = { 1.23456, 2, 3 };
	/**
	 * Holds the getAngle result expected for each area; the first is ALIGNMENT's first value at
	 * two decimals.
	 */
	static final double[] ANGLES = { 1.23, 2, 3 };

	static ArrayList<Point2D.Double> trace(double... y) {
		ArrayList<Point2D.Double> trace = new ArrayList<Point2D.Double>();
		for (int i = 0; i < y.length; i++) {
			// Spreads the values evenly from 0 to 4 NM, 0.25 NM apart for 17 values; with fewer
			// than two values the step divides by zero.
			trace.add(new Point2D.Double(i * 4.0 / (y.length - 1), y[i]));
		}
		return trace;
	}

	static SimulationResults results() {
		SimulationResults sr = new SimulationResults(new NPPM(10000, 3, 55));
		for (int a = 0; a < 3; a++) {
			double[] y = new double[17];
			Arrays.fill(y, ALIGNMENT[a]);
			// FAA's last point is 1.23456 + 15 = 16.23456 uA, the absolute maximum asserted below,
			// about 54.1% of the 30 uA limit.
			y[16] += 15 - 3 * a;
			sr.addTrace(AREAS[a], trace(y));
		}
		return sr;
	}

	static SimulationResultsAnalysis2D analysis() {
		// analysisOfASimulation expects this flight type back as the analysis's pattern.
		SELVINIAApp.getSELVINIAView().setFlightType("Orbit");
		return new SimulationResultsAnalysis2D(results(), 10.0, 20.0, TolerenceBias.CONSTANT);
	}

	@Test
	void analysisOfASimulation() {
		SimulationResultsAnalysis2D analysis = analysis();
		ZoneMax z2v3 = analysis.z2v3;
		assertEquals(16.23456, z2v3.maxAbsolute, 1e-9);
		assertEquals(4.0, z2v3.location);
		assertEquals(50, z2v3.percentRelative, 1e-9);
		assertEquals(16.23456 / 30 * 100, z2v3.percentAbsolute, 1e-9);
		assertEquals(Double.NaN, analysis.z5v3.location); // no point in zone 5
		assertEquals(1.23, analysis.getAngle(InspectionArea.FAA));
		assertEquals("Orbit", analysis.pattern);
		assertEquals(10.0, analysis.getX());
		assertEquals(20.0, analysis.getY());
	}

	@Test
	void textLineReadsBack() {
		String line = analysis().toString();
		// A line needs a position prefix such as 10,20=, in the form main writes; without it,
		// reading throws ArrayIndexOutOfBoundsException.
		assertEquals(line, new SimulationResultsAnalysis2D("10,20=" + line).toString());
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SimulationResultsAnalysis2D(line));
	}

	@Test
	void lookups() {
		SimulationResultsAnalysis2D analysis = analysis();
		for (int a = 0; a < 3; a++) {
			assertEquals(50 - 10 * a, analysis.getZoneCatAreaValue(2, Category.CATIII, AREAS[a]).percentRelative, 1e-9);
			assertEquals(ANGLES[a], analysis.getAngle(AREAS[a]));
		}
		// CATI has only zones 2 and 3, so a zone 4 lookup is expected to give null.
		assertNull(analysis.getZoneCatAreaValue(4, Category.CATI, InspectionArea.FAA));
	}

	@Test
	void zoneMaximumAndRegionsOutOfTolerence() {
		SimulationResults sr = new SimulationResults(new NPPM(10000, 3, 55));
		// zone 3 of CATIII (tolerence 5 uA) out at 0.1 and 0.2 NM
		ArrayList<Point2D.Double> trace = trace(0, 6, 7, 0, 0);
		// Shrinks x to 0 to 0.4 NM, 0.1 NM apart, so each point lies in CATIII's zone 3, which
		// runs from 0 to about 0.576 NM with a 5 uA limit; the peak of 7 gives 140%.
		trace.forEach(p -> p.x /= 10);
		sr.addTrace(InspectionArea.FAA, trace);
		ZoneMax absolute = sr.getZoneMaximumValues(3, 0, Category.CATIII, InspectionArea.FAA, TolerenceBias.NONE);
		assertEquals(7, absolute.maxAbsolute);
		assertEquals(140, absolute.getPercent(TolerenceBias.NONE), 1e-9);
		assertEquals(0.1, absolute.regionsOutOfBounds.get(0).getX(), 1e-9);
		assertEquals(0.3, absolute.regionsOutOfBounds.get(0).getY(), 1e-9);
		assertEquals(false, absolute.passes95PercentRule);
		// relative to the alignment average, 2.6 uA
		ZoneMax relative = sr.getZoneMaximumValues(3, 0, Category.CATIII, InspectionArea.FAA, TolerenceBias.CONSTANT);
		// The average is (0 + 6 + 7 + 0 + 0) / 5 = 2.6 uA, so the peak is 4.4 uA above it, 88% of
		// 5 uA.
		assertEquals(88, relative.getPercent(TolerenceBias.CONSTANT), 1e-9);
	}
}
