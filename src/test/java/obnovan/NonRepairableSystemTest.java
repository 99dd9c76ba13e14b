/*
 * Checks the non-repairable cold-standby models against closed forms for reliability, MTTF, MTTR
 * and availability.
 */
package obnovan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NonRepairableSystemTest {

	@Test
	public void coldStandbyWithOneAndTwoComponents() {
		ColdStandbySytem single = new ColdStandbySytem(new double[] {0.002}, new double[] {10});
		// With one component the reliability reduces to e^(-lambda t).
		assertEquals(Math.exp(-0.002 * 300), single.getReliabilityOfSystem(300), 1e-12);

		double l1 = 0.001, l2 = 0.003;
		ColdStandbySytem pair = new ColdStandbySytem(new double[] {l1, l2}, new double[] {20, 8});
		for (double t = 0; t <= 1000; t += 250)
			assertEquals((l2 * Math.exp(-l1 * t) - l1 * Math.exp(-l2 * t)) / (l2 - l1), pair.getReliabilityOfSystem(t), 1e-12);
		double mttf = 1 / l1 + 1 / l2;
		assertEquals(mttf, pair.getMTTF(), 1e-9);
		// Exactly 8, the second repair time, not the 20.
		assertEquals(8, pair.getMTTR(), 0);
		// 1333.33 / 1341.33.
		assertEquals(mttf / (mttf + 8), pair.getAvailability(), 1e-12);
	}

	/**
	 * n=4, k=2, mean rate 0.002: failures come at k*lm = 0.004 and the system stands n-k = 2 of them.
	 */
	@Test
	public void coldPartialRedundancyIsPoissonSum() {
		ColdPartialRedundancySystem system = new ColdPartialRedundancySystem(new double[] {0.001, 0.002, 0.003, 0.002}, new double[] {5}, 2);
		for (double t = 0; t <= 1000; t += 250) {
			double x = 0.004 * t;
			// At t = 1000, x = 4.
			assertEquals(Math.exp(-x) * (1 + x + x * x / 2), system.getReliabilityOfSystem(t), 1e-12);
		}
		// Three exponential stages of mean 250 each give 750.
		assertEquals(3 / 0.004, system.getMTTF(), 1e-9);
	}
}
