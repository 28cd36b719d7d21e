/*
 * Summarises one simulation run at a fixed x,y position. It holds twenty-seven zone maxima,
 * covering each allowed zone of CATI, CATII and CATIII in each of the FAA, critical and sensitive
 * areas, plus three averaged alignment angles, a flight pattern and the location. An instance is
 * filled either from a SimulationResults or by parsing a saved line. toString writes the fields
 * back in the order that the String constructor reads them. getZoneCatAreaValue and getAngle look
 * values up again by category, zone and area.
 */
package selvinia.DataStructures.Traces.Results;

import Base.NAVAIDUtil;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.InspectionArea;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.TolerenceBias;
import selvinia.SELVINIAApp;
import selvinia.OUNPPMUtil;

/**
 * This is a summary analysis of a selvinia simulation (SimulationResults) that
 * was performed at a fixed x,y position. This is part of a larger 2D spatial
 * analysis.
 */
public class SimulationResultsAnalysis2D {
	/**
	 * Fields named zNvM hold the maximum for zone N of category M (1 = CATI, 2 = CATII, 3 =
	 * CATIII) in the FAA area.
	 */
	ZoneMax z2v1;
	ZoneMax z3v1;
	ZoneMax z2v2;
	ZoneMax z3v2;
	ZoneMax z4v2;
	ZoneMax z2v3;
	ZoneMax z3v3;
	ZoneMax z4v3;
	ZoneMax z5v3;

	/**
	 * The same zone and category grid for the CRITICAL area.
	 */
	ZoneMax z2v1c;
	ZoneMax z3v1c;
	ZoneMax z2v2c;
	ZoneMax z3v2c;
	ZoneMax z4v2c;
	ZoneMax z2v3c;
	ZoneMax z3v3c;
	ZoneMax z4v3c;
	ZoneMax z5v3c;

	/**
	 * The same zone and category grid for the SENSITIVE area.
	 */
	ZoneMax z2v1s;
	ZoneMax z3v1s;
	ZoneMax z2v2s;
	ZoneMax z3v2s;
	ZoneMax z4v2s;
	ZoneMax z2v3s;
	ZoneMax z3v3s;
	ZoneMax z4v3s;
	ZoneMax z5v3s;

	/**
	 * Average alignment per area (FAA, critical, sensitive), always taken from CATIII and rounded
	 * to two decimals when built from results.
	 */
	double ang;
	double angc;
	double angs;

	/**
	 * Flight type read from the application view when the instance is built from results.
	 */
	String pattern;

	/**
	 * Boxed values, so they stay null when the no-argument constructor is used and no setter is
	 * called.
	 */
	Double xLocation;
	Double yLocation;

	/**
	 * The category setters replace only the FAA-area fields; the critical and sensitive fields
	 * keep their current values.
	 */
	public void setCATI(ZoneMax z2v1, ZoneMax z3v1) {
		this.z2v1 = z2v1;
		this.z3v1 = z3v1;
	}

	public void setCATII(ZoneMax z2v2, ZoneMax z3v2, ZoneMax z4v2) {
		this.z2v2 = z2v2;
		this.z3v2 = z3v2;
		this.z4v2 = z4v2;
	}

	public void setCATIII(ZoneMax z2v3, ZoneMax z3v3, ZoneMax z4v3, ZoneMax z5v3) {
		this.z2v3 = z2v3;
		this.z3v3 = z3v3;
		this.z4v3 = z4v3;
		this.z5v3 = z5v3;
	}

	/**
	 * Unlike the results constructor, this stores the angles without rounding.
	 */
	public void setAngles(double ang, double angc, double angs, String pattern) {
		this.ang = ang;
		this.angc = angc;
		this.angs = angs;
		this.pattern = pattern;
	}

	public void setXPosition(Double x) {
		xLocation = x;
	}
	public void setYPosition(Double y) {
		yLocation = y;
	}
	public SimulationResultsAnalysis2D(SimulationResults sr, Double xLocation,
			Double yLocation, TolerenceBias bias) {
		this.z2v1 = sr.getZoneMaximumValues(2, 0, Category.CATI,
				InspectionArea.FAA, bias);
		this.z3v1 = sr.getZoneMaximumValues(3, 0, Category.CATI,
				InspectionArea.FAA, bias);

		this.z2v2 = sr.getZoneMaximumValues(2, 0, Category.CATII,
				InspectionArea.FAA, bias);
		this.z3v2 = sr.getZoneMaximumValues(3, 0, Category.CATII,
				InspectionArea.FAA, bias);
		this.z4v2 = sr.getZoneMaximumValues(4, 0, Category.CATII,
				InspectionArea.FAA, bias);

		this.z2v3 = sr.getZoneMaximumValues(2, 0, Category.CATIII,
				InspectionArea.FAA, bias);
		this.z3v3 = sr.getZoneMaximumValues(3, 0, Category.CATIII,
				InspectionArea.FAA, bias);
		this.z4v3 = sr.getZoneMaximumValues(4, 0, Category.CATIII,
				InspectionArea.FAA, bias);
		this.z5v3 = sr.getZoneMaximumValues(5, 0, Category.CATIII,
				InspectionArea.FAA, bias);

		this.z2v1c = sr.getZoneMaximumValues(2, 0, Category.CATI,
				InspectionArea.CRITICAL, bias);
		this.z3v1c = sr.getZoneMaximumValues(3, 0, Category.CATI,
				InspectionArea.CRITICAL, bias);

		this.z2v2c = sr.getZoneMaximumValues(2, 0, Category.CATII,
				InspectionArea.CRITICAL, bias);
		this.z3v2c = sr.getZoneMaximumValues(3, 0, Category.CATII,
				InspectionArea.CRITICAL, bias);
		this.z4v2c = sr.getZoneMaximumValues(4, 0, Category.CATII,
				InspectionArea.CRITICAL, bias);

		this.z2v3c = sr.getZoneMaximumValues(2, 0, Category.CATIII,
				InspectionArea.CRITICAL, bias);
		this.z3v3c = sr.getZoneMaximumValues(3, 0, Category.CATIII,
				InspectionArea.CRITICAL, bias);
		this.z4v3c = sr.getZoneMaximumValues(4, 0, Category.CATIII,
				InspectionArea.CRITICAL, bias);
		this.z5v3c = sr.getZoneMaximumValues(5, 0, Category.CATIII,
				InspectionArea.CRITICAL, bias);

		this.z2v1s = sr.getZoneMaximumValues(2, 0, Category.CATI,
				InspectionArea.SENSITIVE, bias);
		this.z3v1s = sr.getZoneMaximumValues(3, 0, Category.CATI,
				InspectionArea.SENSITIVE, bias);

		this.z2v2s = sr.getZoneMaximumValues(2, 0, Category.CATII,
				InspectionArea.SENSITIVE, bias);
		this.z3v2s = sr.getZoneMaximumValues(3, 0, Category.CATII,
				InspectionArea.SENSITIVE, bias);
		this.z4v2s = sr.getZoneMaximumValues(4, 0, Category.CATII,
				InspectionArea.SENSITIVE, bias);

		this.z2v3s = sr.getZoneMaximumValues(2, 0, Category.CATIII,
				InspectionArea.SENSITIVE, bias);
		this.z3v3s = sr.getZoneMaximumValues(3, 0, Category.CATIII,
				InspectionArea.SENSITIVE, bias);
		this.z4v3s = sr.getZoneMaximumValues(4, 0, Category.CATIII,
				InspectionArea.SENSITIVE, bias);
		this.z5v3s = sr.getZoneMaximumValues(5, 0, Category.CATIII,
				InspectionArea.SENSITIVE, bias);

		// The category is fixed at CATIII for all three areas, whichever category is later looked
		// up.
		ang = sr.getAlignmentAverage(0, InspectionArea.FAA, Category.CATIII);
		ang = NAVAIDUtil.roundToXDecimalPoints(ang, 2);
		angc = sr.getAlignmentAverage(0, InspectionArea.CRITICAL,
				Category.CATIII);
		angc = NAVAIDUtil.roundToXDecimalPoints(angc, 2);
		angs = sr.getAlignmentAverage(0, InspectionArea.SENSITIVE,
				Category.CATIII);
		angs = NAVAIDUtil.roundToXDecimalPoints(angs, 2);

		pattern = SELVINIAApp.getSELVINIAView().getFlightType();
		this.xLocation = xLocation;
		this.yLocation = yLocation;
	}

	/**
	 * Expects text of the form key=value, where the value holds at least 33 fields split by ",,".
	 * Fields 0–26 are the zones in toString order, 27–29 are the angles, 30 is the pattern and
	 * 31–32 are x and y. Input with no "=" fails on t[1], and fewer fields fail on the highest
	 * missing index.
	 */
	public SimulationResultsAnalysis2D(String s) {
		String[] t = s.split("=");
		String[] ss = t[1].split(",,");
		System.out.println("Parsing analysis: " + s);
		System.out.println("Zones: " + ss.length);
		// Each field is split again on single commas by ZoneMax, which is why zone fields are
		// separated by a double comma.
		this.z2v1 = new ZoneMax(ss[0]);
		this.z3v1 = new ZoneMax(ss[1]);
		this.z2v2 = new ZoneMax(ss[2]);
		this.z3v2 = new ZoneMax(ss[3]);
		this.z4v2 = new ZoneMax(ss[4]);
		this.z2v3 = new ZoneMax(ss[5]);
		this.z3v3 = new ZoneMax(ss[6]);
		this.z4v3 = new ZoneMax(ss[7]);
		this.z5v3 = new ZoneMax(ss[8]);
		this.z2v1c = new ZoneMax(ss[9]);
		this.z3v1c = new ZoneMax(ss[10]);
		this.z2v2c = new ZoneMax(ss[11]);
		this.z3v2c = new ZoneMax(ss[12]);
		this.z4v2c = new ZoneMax(ss[13]);
		this.z2v3c = new ZoneMax(ss[14]);
		this.z3v3c = new ZoneMax(ss[15]);
		this.z4v3c = new ZoneMax(ss[16]);
		this.z5v3c = new ZoneMax(ss[17]);
		this.z2v1s = new ZoneMax(ss[18]);
		this.z3v1s = new ZoneMax(ss[19]);
		this.z2v2s = new ZoneMax(ss[20]);
		this.z3v2s = new ZoneMax(ss[21]);
		this.z4v2s = new ZoneMax(ss[22]);
		this.z2v3s = new ZoneMax(ss[23]);
		this.z3v3s = new ZoneMax(ss[24]);
		this.z4v3s = new ZoneMax(ss[25]);
		this.z5v3s = new ZoneMax(ss[26]);

		// Fields are read by fixed position, so any change to the order in toString must be
		// mirrored here.
		this.ang = OUNPPMUtil.parseDouble(ss[27]);
		this.angc = OUNPPMUtil.parseDouble(ss[28]);
		this.angs = OUNPPMUtil.parseDouble(ss[29]);
		this.pattern = ss[30];
		this.xLocation = OUNPPMUtil.parseDouble(ss[31]);
		this.yLocation = OUNPPMUtil.parseDouble(ss[32]);
	}

	/**
	 * Leaves every zone field null, so toString throws a NullPointerException until all
	 * twenty-seven zones have been assigned.
	 */
	public SimulationResultsAnalysis2D() {
	}

	@Override
	public String toString() {
		// Writes only the value part, with no key or "=", so a caller must add a prefix before the
		// text can be read back by the String constructor.
		StringBuilder sb = new StringBuilder();
		sb.append(z2v1.toStringCAS()).append(",,");
		sb.append(z3v1.toStringCAS()).append(",,");
		sb.append(z2v2.toStringCAS()).append(",,");
		sb.append(z3v2.toStringCAS()).append(",,");
		sb.append(z4v2.toStringCAS()).append(",,");
		sb.append(z2v3.toStringCAS()).append(",,");
		sb.append(z3v3.toStringCAS()).append(",,");
		sb.append(z4v3.toStringCAS()).append(",,");
		sb.append(z5v3.toStringCAS()).append(",,");
		sb.append(z2v1c.toStringCAS()).append(",,");
		sb.append(z3v1c.toStringCAS()).append(",,");
		sb.append(z2v2c.toStringCAS()).append(",,");
		sb.append(z3v2c.toStringCAS()).append(",,");
		sb.append(z4v2c.toStringCAS()).append(",,");
		sb.append(z2v3c.toStringCAS()).append(",,");
		sb.append(z3v3c.toStringCAS()).append(",,");
		sb.append(z4v3c.toStringCAS()).append(",,");
		sb.append(z5v3c.toStringCAS()).append(",,");
		sb.append(z2v1s.toStringCAS()).append(",,");
		sb.append(z3v1s.toStringCAS()).append(",,");
		sb.append(z2v2s.toStringCAS()).append(",,");
		sb.append(z3v2s.toStringCAS()).append(",,");
		sb.append(z4v2s.toStringCAS()).append(",,");
		sb.append(z2v3s.toStringCAS()).append(",,");
		sb.append(z3v3s.toStringCAS()).append(",,");
		sb.append(z4v3s.toStringCAS()).append(",,");
		sb.append(z5v3s.toStringCAS()).append(",,");
		// The angles are appended with Double.toString, so NaN is written as "NaN" and x or y as
		// "null" when they are unset.
		sb.append(ang).append(",,");
		sb.append(angc).append(",,");
		sb.append(angs).append(",,");
		sb.append(pattern).append(",,");
		sb.append(xLocation).append(",,");
		sb.append(yLocation);
		return sb.toString();
	}

	public Double getX() {
		return xLocation;
	}
	public Double getY() {
		return yLocation;
	}

	/**
	 * Gets the max value of a particular zone and category and area
	 * 
	 * @param zone
	 * @param cat
	 * @param area
	 */
	public ZoneMax getZoneCatAreaValue(int zone, Category cat, InspectionArea area) {
		// The area selects a column: 0 for FAA and for any other area, 1 for critical, 2 for
		// sensitive. For example, zone 4, CATII, SENSITIVE gives i = 2, so z4v2a[2] returns z4v2s.
		int i = 0;
		if (area == InspectionArea.CRITICAL) {
			i = 1;
		} else if (area == InspectionArea.SENSITIVE) {
			i = 2;
		}
		// The arrays are rebuilt on every call, so they reflect values changed by the setters
		// since the last call.
		ZoneMax[] z2v1a = { z2v1, z2v1c, z2v1s };
		ZoneMax[] z3v1a = { z3v1, z3v1c, z3v1s };
		ZoneMax[] z2v2a = { z2v2, z2v2c, z2v2s };
		ZoneMax[] z3v2a = { z3v2, z3v2c, z3v2s };
		ZoneMax[] z4v2a = { z4v2, z4v2c, z4v2s };
		ZoneMax[] z2v3a = { z2v3, z2v3c, z2v3s };
		ZoneMax[] z3v3a = { z3v3, z3v3c, z3v3s };
		ZoneMax[] z4v3a = { z4v3, z4v3c, z4v3s };
		ZoneMax[] z5v3a = { z5v3, z5v3c, z5v3s };
		switch (cat) {
		case CATI:
			switch (zone) {
			case 2:
				return z2v1a[i];
			case 3:
				return z3v1a[i];
			default:
				// A zone outside the category's range returns null after logging, so callers must
				// check for null.
				System.err.println("CATI only has zones 2-3");
				return null;
			}

		case CATII:
			switch (zone) {
			case 2:
				return z2v2a[i];
			case 3:
				return z3v2a[i];
			case 4:
				return z4v2a[i];
			default:
				System.err.println("CATII only has zones 2-4");
				return null;
			}

		case CATIII:
			switch (zone) {
			case 2:
				return z2v3a[i];
			case 3:
				return z3v3a[i];
			case 4:
				return z4v3a[i];
			case 5:
				return z5v3a[i];
			default:
				System.err.println("CATIII only has zones 2-5");
				return null;
			}

		// An unlisted category falls through to the final return null; a null category throws at
		// the switch itself.
		default:
			System.err.println("Only support CATI/II/III: "
					+ this.getClass().toString());
		}
		return null;
	}

	/**
	 * Any area that is not critical or sensitive, including null, gets the FAA angle, autoboxed to
	 * a Double.
	 */
	public Double getAngle(InspectionArea area) {
		if (area == InspectionArea.CRITICAL) {
			return angc;
		}
		if (area == InspectionArea.SENSITIVE) {
			return angs;
		}
		return ang;

	}

}
