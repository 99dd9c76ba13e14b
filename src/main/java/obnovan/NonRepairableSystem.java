package obnovan;

public abstract class NonRepairableSystem {
	protected int ncomponents; // number of system components
	protected double[] lambda; // the failure rate of each system components
	protected double MTTF;     // mean time to failure
	protected double MTTR;     // mean time to repair
	protected double Availavility; //availability
	
	
	public NonRepairableSystem (double[] lambda, double[] MTTRs) {
		setLambda(lambda);
		// The MTTRs array may differ in length; only lambda sets the component count.
		this.ncomponents = lambda.length;
		setMTTR(MTTRs);
	}
	
	private void setMTTR(double[] MTTRs) {
		// Keeps the smallest repair time; an empty array leaves MTTR at Double.MAX_VALUE, driving
		// availability to about 0.
		MTTR = Double.MAX_VALUE;
		for (int i=0; i < MTTRs.length; i++)
			if (MTTRs[i] < MTTR)
				MTTR = MTTRs[i];
	}
	
	/**
	 * Subclasses must call this only after setting MTTF.
	 */
	protected void setAvailability() {
		Availavility = MTTF/(MTTF+MTTR);		
	}

	

	private void setLambda(double[] lambda) {
		// The caller's array is stored as given, so later changes to it alter this system's rates.
		this.lambda = lambda;
	}
	
	public double getMTTR() {
		return MTTR;
	}
	
	public double getMTTF() {
		return MTTF;
	}
	
	public double getAvailability() {
		return Availavility;
	}
	
	public double[] getLambda() {
		return lambda;
	}

	public int getNcomponents() {
		return ncomponents;
	}
	
	
}
