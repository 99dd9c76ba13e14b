/*
 * Builds four reliability reports by sweeping the component count n, and for two models a k range,
 * drawing random failure and repair rates for every block. Each block builds a system model from
 * those rates and writes its outputs as labelled rows. Each report method owns one output file
 * through try-with-resources and writes the parameters, then state probabilities or per-component
 * reliabilities, then reliability sampled from tmin to tmax, then availability and mean-time
 * figures. The two cold standby reports also time each system reliability call. Math.random is
 * unseeded, so every run yields different numbers.
 */
package application;

import java.io.BufferedWriter;
import java.io.FileWriter;

import obnovan.ColdPartialRedundancySystem;
import obnovan.ColdStandbySytem;

import evnelix.ActivePartialRedundancySystem;
import evnelix.ColdStandByPartialRedundancySystem;

public class Main {
	public static void main(String[] args) {
		// Arguments are the n range as min, step, max, then a k range for two reports, then the t
		// range; 0, 100, 1000 gives 11 samples.
		generateCSVResumeOfColdStandbyPartialRedundancySystem(1, 1, 5, 0, 100, 1000);
		generateCSVResumeOfActivePartialRedundancySystem(3, 1, 5, 1, 1, 2, 0, 100, 1000);
		generateCSVResumeOfColdPartialRedundancySystem(2, 1, 5, 1, 1, 3, 0, 100, 1000);
		generateCSVResumeOfColdStanbySystem(1, 1, 5, 0, 100, 1000);
	}

	/* ************************************** generate System resume of reparable system cold standby redundancy ************************************** */
	private static void generateCSVResumeOfColdStandbyPartialRedundancySystem (int nmin, int nstep, int nmax, double tmin, double tstep, double tmax) {
		try (BufferedWriter outputFile = new BufferedWriter(new FileWriter("ColdStandbyPartialRedundancySystem.csv"))) {

			// n takes nmin, nmin + nstep, and so on up to nmax inclusive, while k, r and m stay
			// fixed, so blocks differ only in n and the drawn rates.
			for(int n = nmin; n < nmax + 1; n = n + nstep) {
				int k = 1; 
				int r = 2;
				int m = 1;
				// Math.random is in [0, 1), so the per-unit rate lies in [1/1200, 1/800) and is
				// scaled by n; for n = 2 lambda falls in [1/600, 1/400).
				double lambda =  n*(Math.random()*Math.pow(2400, -1) + Math.pow(1200, -1));
				// The divisor lies in [5, 20), so mu lies in (1/20, 1/5].
				double mu = 1/(Math.random()*15 + 5);

				outputFile.write("\n(n, k, r, m)\t(" + n + ", " + k + ", " + r + ", " + m + ")");
				outputFile.write("\t\nLAMBDA\t"+ lambda + "\nMU\t" + mu);

				ColdStandByPartialRedundancySystem system = new ColdStandByPartialRedundancySystem(n, k, r, m, lambda, mu);
				outputFile.write("\n\tP_i\t");
				// States 0 through n + m are written, n + m + 1 values; with n = 3 and m = 1 that
				// is P_0 to P_4.
				for (int s = 0; s < n + m + 1; s++) {
					outputFile.write(system.getIthSteadyStateProbability(s) + "\t");
				}
				outputFile.write("\n\tR_s(t)\t");
				// The bound tmax + tstep / 2 lets t reach tmax despite floating-point drift from
				// repeated addition of tstep.
				for (double t = tmin; t < tmax + tstep / 2; t += tstep) {
					outputFile.write(system.getReliabilityOfSystem(t) + "\t");
				}
				outputFile.write("\n\tA\t" + system.getAvailability());
				outputFile.write("\n\tMTBF\t" + system.getMTBF());
				outputFile.write("\n\tMTBR\t" + system.getMTBR());
			}
		}catch (Exception e) {
			// The writer is closed and flushed before this runs, so a failure ends only this
			// report, keeping the rows already written.
			System.err.println("Error: " + e.getMessage());
		}


	}

	/* ************************************** generate System resume of reparable system active redundancy ************************************** */
	private static void generateCSVResumeOfActivePartialRedundancySystem(int nmin, int nstep, int nmax, int kmin, int kstep, int kmax, double tmin, double tstep, double tmax) {
		try (BufferedWriter outputFile = new BufferedWriter(new FileWriter("ActivePartialRedundancySystem.csv"))) {

			for(int n = nmin; n < nmax + 1; n = n + nstep) {
				for(int k = kmin; k < kmax + 1; k = k + kstep) {
					int r = 2; 
					double lambda =  n*(Math.random()*Math.pow(2400, -1) + Math.pow(1200, -1));
					double mu = 1/(Math.random()*15 + 5);

					outputFile.write("\n(n, k, r)\t(" + n + ", " + k + ", " + r + ")");
					outputFile.write("\t\nLAMBDA\t"+ lambda + "\nMU\t" + mu);

					ActivePartialRedundancySystem system = new ActivePartialRedundancySystem(n, k, r, lambda, mu);
					outputFile.write("\n\tP_i\t");
					// Indices 0 to n - k + 1 are written; for n = 3 and k = 2 that is three
					// probabilities.
					for (int s = 0; s < n - k + 2; s++) {
						outputFile.write(system.getIthSteadyStateProbability(s) + "\t");
					}
					outputFile.write("\n\tR_s(t)\t");
					for (double t = tmin; t < tmax + tstep / 2; t += tstep) {
						outputFile.write(system.getReliabilityOfSystem(t) + "\t");
					}
					outputFile.write("\n\tA\t" + system.getAvailability());
					outputFile.write("\n\tMTBF\t" + system.getMTBF());
					outputFile.write("\n\tMTBR\t" + system.getMTBR());
				}
			}
		}catch (Exception e) {
			System.err.println("Error: " + e.getMessage());
		}


	}


	private static void generateCSVResumeOfColdPartialRedundancySystem (int nmin, int nstep, int nmax, int kmin, int kstep, int kmax, double tmin, double tstep, double tmax) {
		try (BufferedWriter outputFile = new BufferedWriter(new FileWriter("ColdPartialRedundancySystem.csv"))) {

			for(int n = nmin; n < nmax + 1; n = n + nstep) {
				// The k < n test skips blocks with k at or above n, so with main's arguments n = 2
				// yields only k = 1.
				for(int k = kmin; k < kmax + 1 && k < n; k = k + kstep) {
					double[] lambda = new double[n];
					for(int i = 0; i < n; i++)
						lambda[i] =  (n-k+1)*(Math.random()*Math.pow(2400*k, -1) + Math.pow(1200*k, -1));

					double[] MTTRs = new double[n];
					// Repair times here span [0, 75); the model keeps only the smallest as its
					// MTTR.
					for (int i=0; i<MTTRs.length; i++) MTTRs[i] = Math.random()*15*5;
					
					outputFile.write("n " + n + " k " + k + " \n" + "LAMBDA " );
					for (int component = 0; component< n; component++) {
						outputFile.write(lambda[component] + " ");
					}
					outputFile.write("\nMTTRs ");
					for (int component = 0; component< n; component++) {
						outputFile.write(MTTRs[component]+ " ");
					}
					
					ColdPartialRedundancySystem system = new ColdPartialRedundancySystem(lambda, MTTRs, k);
					outputFile.write("\nLAMBDA_MEAN " + system.getLambdaMean());
					outputFile.write("\nMTTF " + system.getMTTF());
					outputFile.write("\nMTTR " + system.getMTTR());
					outputFile.write("\nAvailability " + system.getAvailability());
					
					outputFile.write("\nR_s(t) ");
					// Only the getReliabilityOfSystem call is timed, so file writes stay out of
					// the mean.
					long meanTime = 0;
					int samples = 0;
					// If tmin exceeds tmax + tstep / 2, samples stays zero and the long division
					// throws ArithmeticException, which the catch reports.
					for (double t = tmin; t < tmax + tstep / 2; t += tstep, samples++) {
						long startTime = System.nanoTime();
						double Rs_t = system.getReliabilityOfSystem(t);
						meanTime += (System.nanoTime()-startTime);
						outputFile.write(Rs_t + " ");
					}
					// Divides by the number of samples the loop took.
					meanTime /= samples;
					outputFile.write("\nMeanTime[nanosec] " + meanTime + "\n\n");
				}
			}
		}catch (Exception e) {
			System.err.println("Error: " + e.getMessage());
		}


	}


	private static void generateCSVResumeOfColdStanbySystem (int nmin, int nstep, int nmax, double tmin, double tstep, double tmax) {
		try (BufferedWriter outputFile = new BufferedWriter(new FileWriter("ColdStandbySystem.csv"))) {

			for(int n = nmin; n < nmax + 1; n = n + nstep) {
				double[] lambda = new double[n];
				// Same rate range as the first report, drawn separately for each of the n
				// components.
				for(int i=0; i<n; i++) lambda[i]=n*(Math.random()*Math.pow(2400, -1) + Math.pow(1200, -1));
				double[] MTTRs = new double[n];
				// Repair times here span [5, 20).
				for (int i=0; i < MTTRs.length; i++) MTTRs[i] = Math.random() * 15 + 5;


				outputFile.write("n " + n + "\n" + "LAMBDA " );
				for (int component = 0; component< n; component++) {
					outputFile.write(lambda[component] + " ");
				}
				outputFile.write("\nMTTRs ");
				for (int component = 0; component< n; component++) {
					outputFile.write(MTTRs[component]+ " ");
				}

				ColdStandbySytem system = new ColdStandbySytem(lambda, MTTRs);
				outputFile.write("\nMTTF " + system.getMTTF());
				outputFile.write("\nMTTR " + system.getMTTR());
				outputFile.write("\nAvailability " + system.getAvailability());

				// One row per component, R_1(t) to R_n(t), over the same t grid as the system row.
				for (int component = 0; component < n; component++) {
					outputFile.write("\nR_" + (component+1) + "(t) ");
					for (double t = tmin; t < tmax + tstep / 2; t += tstep) {
						outputFile.write(system.getReliabilityOfIthComponent(component, t) + " ");
					}
				}

				outputFile.write("\nR_s(t) ");
				long meanTime = 0;
				int samples = 0;
				for (double t = tmin; t < tmax + tstep / 2; t += tstep, samples++) {
					long startTime = System.nanoTime();
					double Rs_t = system.getReliabilityOfSystem(t);
					meanTime += (System.nanoTime()-startTime);
					outputFile.write(Rs_t + " ");
				}
				meanTime /= samples;
				outputFile.write("\nMeanTime[nanosec] " + meanTime + "\n\n");
			}
		}catch (Exception e) {
			System.err.println("Error: " + e.getMessage());
		}


	}
}
