/*
 * Models k-out-of-n cold standby with every unit at the mean rate: R(t) = e^(-k lambda t) times
 * the sum over j = 0..n - k of (k lambda t)^j / j!, and MTTF = (n - k + 1)/(k lambda).
 */
package obnovan;

public class ColdPartialRedundancySystem extends NonRepairableSystem {
		private int k;
		private double lambda_mean;
		
		public ColdPartialRedundancySystem (double[] lambda, double[] MTTRs, int k) {
			super(lambda, MTTRs);
			setK(k);
			setLambdaMean();
			setMTTF();
			setAvailability();
		}
		
		public double getReliabilityOfSystem (double t) {
			double klt = this.k*this.lambda_mean*t;
			
			double numerator = 1;
			double denominator = 1;
			double R_s = 1;
			// Each pass extends the power and factorial by one factor; n = 3, k = 2, lambda t =
			// 0.1 gives e^-0.2 × 1.2 ≈ 0.9825.
			for (int j=1; j<this.ncomponents-this.k+1; j++) {
				numerator = numerator * klt;
				denominator = denominator * j; 
				R_s += numerator / denominator;
			}
			R_s = Math.exp(-klt) * R_s;
			
			return R_s;
		}
		
		public double getLambdaMean() {
			return lambda_mean;
		}
		
		private void setMTTF() {
			MTTF = (ncomponents-this.k+1)/(this.k*this.lambda_mean);
		}

		public int getK() {
			return k;
		}
 
		private void setK(int k) {
			this.k = k;
		}
		
		private void setLambdaMean() {
			lambda_mean = 0;
			for (int i=0; i<this.ncomponents; i++) lambda_mean += lambda[i];
			lambda_mean /= this.ncomponents;
		}
}
