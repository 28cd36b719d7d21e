/*
 * Checks getTolerenceAt against worked limits in zone 2 and checks that it throws outside every
 * zone.
 */
package selvinia.DataStructures.GraphPTS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.TolerenceBias;
import selvinia.DataStructures.NPPM;
import selvinia.Exceptions.TolerenceOutOfRangeException;

/**
 * Tolerences of the course structure zones
 */
class ZoneRangeCalculatorTest {

	NPPM nppm = new NPPM(10000, 3, 55);

	@Test
	void zone2LimitsAreInterpolatedHalfWay() throws Exception {
		// Half way between A (4 NM) and B (about 0.576 NM), the limit is flat + (30 - flat) / 2:
		// 22.5 for CATI's flat 15, and 17.5 for CATIII's flat 5, negated as the low limit.
		double half = (4 + 3500 / ZoneRangeCalculator.FT_PER_NM) / 2;
		assertEquals(22.5, ZoneRangeCalculator.getTolerenceAt(true, half, nppm, Category.CATI, null, TolerenceBias.NONE, 0), 1e-9);
		assertEquals(-17.5, ZoneRangeCalculator.getTolerenceAt(false, half, nppm, Category.CATIII, null, TolerenceBias.NONE, 0), 1e-9);
	}

	@Test
	void pointsInNoZoneThrow() {
		assertThrows(TolerenceOutOfRangeException.class, () -> ZoneRangeCalculator.getTolerenceAt(true, 4.1, nppm, Category.CATIII, null, TolerenceBias.NONE, 0));
		// CATI's zone 3 starts at C, (100 - 55) / tan 3° ft, about 0.141 NM, so -0.1 NM lies in
		// none of its zones.
		assertThrows(TolerenceOutOfRangeException.class, () -> ZoneRangeCalculator.getTolerenceAt(true, -0.1, nppm, Category.CATI, null, TolerenceBias.NONE, 0));
	}
}
