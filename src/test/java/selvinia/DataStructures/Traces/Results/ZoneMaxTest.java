package selvinia.DataStructures.Traces.Results;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

/**
 * The 95% rule over regions out of tolerence (x in NM)
 */
class ZoneMaxTest {

	static boolean passes(double... regions) {
		ZoneMax zoneMax = new ZoneMax();
		for (int i = 0; i < regions.length; i += 2) {
			zoneMax.regionsOutOfBounds.add(new Point2D.Double(regions[i], regions[i + 1]));
		}
		zoneMax.test95percentRule();
		return zoneMax.passes95PercentRule;
	}

	@Test
	void rule95Percent() {
		assertEquals(true, passes());
		assertEquals(false, passes(1.0, 1.1));
		assertEquals(true, passes(1.0, 1.03, 1.5, 1.52));
		// together over the allowed length within the window
		assertEquals(false, passes(1.0, 1.04, 1.5, 1.54));
		// the second region lies past the window of the first
		assertEquals(true, passes(1.0, 1.04, 2.5, 2.54));
	}
}
