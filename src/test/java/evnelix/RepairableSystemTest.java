/*
 * Checks the repairable models against hand-derived values, with lambda 0.01 and mu 0.1. For the
 * active model it compares state probabilities, availability, MTBR, MTBF, the two roots and the
 * reliability curve. For the cold-standby model it rebuilds every state probability as a
 * birth-death product of the model's own rate arrays.
 */
package evnelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class RepairableSystemTest
{

    private static final double LAMBDA = 0.01;
    private static final double MU = 0.1;

    /**
     * n=2, k=1, r=2: up states 0 and 1, gamma = 0.1, so p_i = (1, 2 gamma, gamma^2) / (1 + gamma)^2.
     */
    @Test
    public void activeSystemWithTwoUpStates()
    {
        ActivePartialRedundancySystem system = new ActivePartialRedundancySystem(2, 1, 2, LAMBDA, MU);

        // (1 + 0.1)^2 = 1.21, so p_0 is about 0.826.
        assertEquals(1 / 1.21, system.getIthSteadyStateProbability(0), 1e-12);
        assertEquals(0.2 / 1.21, system.getIthSteadyStateProbability(1), 1e-12);
        assertEquals(0.01 / 1.21, system.getIthSteadyStateProbability(2), 1e-12);
        // Availability is p_0 + p_1, the two up states: (1 + 0.2) / 1.21.
        assertEquals(1.2 / 1.21, system.getAvailability(), 1e-12);
        // 1 / (r mu) with r = 2 gives 5.
        assertEquals(5, system.getMTBR(), 1e-12);
        // 600 matches availability over the failure frequency p_1 lambda: (1.2 / 1.21) / (0.2 /
        // 1.21 * 0.01) = 1.2 / 0.002.
        assertEquals(600, system.getMTBF(), 1e-9);

        // Eigenvalues of [[-2 lambda, 2 lambda], [mu, -(lambda + mu)]]: trace -0.13, determinant 2e-4.
        double r1 = (-0.13 - Math.sqrt(0.0161)) / 2;
        // The discriminant is 0.13^2 - 4 * 2e-4 = 0.0161, so both roots are real and negative.
        double r2 = (-0.13 + Math.sqrt(0.0161)) / 2;
        // Sorting a copy leaves the array that getRoots returned untouched.
        double[] roots = system.getRoots().clone();
        Arrays.sort(roots);
        assertArrayEquals(new double[] { r1, r2 }, roots, 1e-12);

        // At t = 0 the expression reduces to (r2 - r1) / (r2 - r1) = 1.
        for( double t = 0; t <= 1000; t += 250 )
            assertEquals((r2 * Math.exp(r1 * t) - r1 * Math.exp(r2 * t)) / (r2 - r1),
                    system.getReliabilityOfSystem(t), 1e-9);
    }

    @Test
    public void activeSystemWithOneUpStateFailsAtTwiceLambda()
    {
        // With k = 2 the one up state needs both units, so the first failure, at rate 2 lambda,
        // ends it: R(250) = e^-5.
        ActivePartialRedundancySystem system = new ActivePartialRedundancySystem(2, 2, 1, LAMBDA, MU);

        for( double t = 0; t <= 1000; t += 250 )
            assertEquals(Math.exp(-2 * LAMBDA * t), system.getReliabilityOfSystem(t), 1e-12);
    }

    /**
     * (n, k, r, m) = (2, 1, 1, 2) and (2, 1, 2, 1) between them reach all four closed-form regimes.
     * Both have more states than repairers, so the down state is left at r*mu.
     */
    @Test
    public void coldStandbyClosedFormsMatchBirthDeathProduct()
    {
        int[][] cases = { { 2, 1, 1, 2 }, { 2, 1, 2, 1 } };

        for( int[] c : cases )
        {
            ColdStandByPartialRedundancySystem system =
                    new ColdStandByPartialRedundancySystem(c[0], c[1], c[2], c[3], LAMBDA, MU);
            double[] lambdaRates = system.getLambdaRates();
            double[] muRates = system.getMuRates();
            double p0 = system.getIthSteadyStateProbability(0);
            double product = 1;
            double sum = p0;

            for( int i = 1; i < lambdaRates.length; i++ )
            {
                // p_i = p_{i-1} lambda_{i-1} / mu_i, so the running product carries the ratio from
                // p_0.
                product *= lambdaRates[i - 1] / muRates[i];
                assertEquals(p0 * product, system.getIthSteadyStateProbability(i), 1e-12);
                sum += system.getIthSteadyStateProbability(i);
            }
            // Summing over the full length of the rate arrays also checks that no state is left
            // out.
            assertEquals(1, sum, 1e-12);
            // 10 for r = 1 and 5 for r = 2.
            assertEquals(1 / (c[2] * MU), system.getMTBR(), 1e-12);
        }
    }
}
