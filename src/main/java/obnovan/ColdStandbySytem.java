/*
 * Models cold standby of n units: MTTF sums 1/lambda_i, and R(t) sums e^(-lambda_i t) times the
 * product over j ≠ i of lambda_j/(lambda_j - lambda_i), computed as row E times column L.
 */
package obnovan;

import Jama.Matrix;

public class ColdStandbySytem extends NonRepairableSystem{
	
	public ColdStandbySytem (double[] lambda, double[] MTTRs) {
		super(lambda, MTTRs);
		setMTTF();
		setAvailability();
	}
	
	private void setMTTF() {
		MTTF = 0;
		for (int i=0; i<this.ncomponents; i++) {
			MTTF += Math.pow(lambda[i], -1);
		}			
	}
	
	public double getReliabilityOfIthComponent(int ith, double t) {
		return Math.exp(-lambda[ith]*t);
	}
	
	public double getReliabilityOfSystem(double t) {
		// L starts filled with 1, so n = 1 gives R = e^(-lambda t); equal rates make a coefficient
		// divide by zero.
		Matrix L = new Matrix(this.ncomponents,1,1);
		Matrix E = new Matrix(1,this.ncomponents);
		for (int i=0; i<this.ncomponents; i++) {
			boolean isNotFirstFactor = false; 
			for (int j=0; j<this.ncomponents; j++) {
				if (i != j) {
					double coeff = lambda[j] / (lambda[j]-lambda[i]);
					if (isNotFirstFactor)
						L.set(i, 0, L.get(i,0) * coeff);
					else {
						L.set(i, 0, coeff);
						isNotFirstFactor = true;
					}
				}
			}
			E.set(0,i, Math.exp(-lambda[i]*t));
		}
		
		return (E.times(L).get(0, 0));
	}
}
