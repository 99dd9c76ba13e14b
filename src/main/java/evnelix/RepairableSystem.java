/*
 * Holds the parameters, rate arrays and results shared by the repairable-system models. Subclass
 * constructors fill the rates and steady-state probabilities, then call setAvailability, setMTBR,
 * setMTBF and setRootsOfPolynomial in that order. Availability is one minus the down-state
 * probability, and MTBF follows from availability and MTBR. Reliability over time uses the roots
 * of the determinant of a polynomial matrix built from the up-state rates, found as eigenvalues of
 * a companion matrix.
 */
package evnelix;

import Jama.Matrix;

import org.jscience.mathematics.function.Polynomial;
import org.jscience.mathematics.function.Term;
import org.jscience.mathematics.function.Variable;
import org.jscience.mathematics.number.Real;

import utils.SymbolicMatrix;

public abstract class RepairableSystem
{

    protected int n; //number of functioning components
    protected int k; //minimum number of working units needed to system be working
    protected int r; // maximum number of failed units that can be repaired simultaneously
    protected double lambda;
    protected double mu;
    /**
     * Indexed by the number of failed units, with nstates+1 entries; the last index is the down
     * state.
     */
    protected double[] lambdaRates;
    protected double[] muRates;
	protected double[] SteadyStateProbability;
	protected double MTBF;
	protected double MTBR;
    protected double Availability;
    /**
     * Filled from the diagonal of Jama's eigenvalue matrix, which holds the real parts of the
     * eigenvalues, one per up state.
     */
    protected double[] roots;
    int nstates;

    public RepairableSystem (int n,int k,int r, double lambda,double mu)
    {
        setParameters(n,k,r,lambda,mu);
    }

    private void setParameters(int n,int k,int r, double lambda,double mu)
    {
        this.lambda=lambda;
        this.mu=mu;
        this.n=n;
        this.k=k;
        this.r=r;
    }

    /**
     * Return the Steady-State probability for state ith.
     * @param ith - State
     * @return Steady-State Probability
     */
    public double getIthSteadyStateProbability(int ith)
    {
        return SteadyStateProbability[ith];
    }

	protected void setAvailability()
	{
		// Index nstates is the state with too many failures, so all other states count as
		// available.
		Availability = 1-SteadyStateProbability[nstates];
	}

    public double getAvailability()
    {
        return Availability;
    }

    protected void setMTBR()
    {
        // The down state is repaired at min(nstates,r)*mu. Example: mu=0.5, nstates=2 and r=2 give
        // MTBR=1.0.
        MTBR=1.0/(mu*Math.min(nstates,r));
    }

    public double getMTBR()
    {
        return MTBR;
    }

	protected void setMTBF()
	{
        // The up-to-down time ratio times the mean repair time; example: A=0.8 and MTBR=0.5 give
        // MTBF=2.0.
        MTBF=(Availability * MTBR)/(1-Availability);
    }

    public double getMTBF()
    {
        return MTBF;
    }

    protected void setRootsOfPolynomial()
    {
        // we create the s variable
        Variable<Real> svar = new Variable.Local("s");
        // we create the polynomial s
        Polynomial<Real> s = Polynomial.valueOf(Real.ONE,svar);

        SymbolicMatrix D1 = new SymbolicMatrix(nstates,nstates);

        for (int i=0; i<nstates; i++)

            for(int j=0; j<nstates; j++)
            {
                Polynomial<Real> polynomial = Polynomial.valueOf(Real.ZERO,svar);

                // Only the tridiagonal band is set; other entries keep the zero polynomial because
                // the chain moves one state at a time.
                if (i==j)
                    polynomial = (s.plus(Real.valueOf(lambdaRates[i]))).plus(Real.valueOf(muRates[i]));

                if (i==j+1)
                    polynomial =
                            (Polynomial.valueOf(Real.valueOf(lambdaRates[i-1]),
                                    Term.ONE)).times(Real.valueOf(-1));

                if (i+1==j)
                    polynomial =
                            (Polynomial.valueOf(Real.valueOf(muRates[j]),
                                    Term.ONE)).times(Real.valueOf(-1));


                D1.set(i,j,polynomial);
            }

        // Only the diagonal product reaches s^nstates, so the determinant is monic, as the
        // companion matrix below requires.
        Polynomial<Real> detD = D1.getDeterminant();

        Matrix companionMatrix = new Matrix(nstates,nstates);

        for(int i=0;i<nstates;i++)

            for(int j=0;j<nstates;j++)
            {
                // The last column holds minus the coefficient of s^i and the subdiagonal holds
                // ones, so this matrix's eigenvalues are the determinant's roots.
                if(j==nstates-1)
                    companionMatrix.set(i,j,
                            -(detD.getCoefficient(Term.valueOf(svar,i))).doubleValue());

                if(i==j+1)
                    companionMatrix.set(i,j,1);            }

        Matrix solutionsMatrix = companionMatrix.eig().getD();

        roots=new double[nstates];

        for(int i=0;i<solutionsMatrix.getRowDimension();i++)

            roots[i]=solutionsMatrix.get(i,i);

    }

    public double[] getRoots()
    {
        return roots;
    }

    public double getReliabilityOfSystem(double t)
    {
        double R_s = 1;

        for( int j = 0; j < nstates; j++ )
        {
            double numerator = 1;
            double denominator = 1;

            for( int i = 0; i < nstates; i++ )
                if( i != j )
                {
                    numerator *= roots[i];
                    denominator *= roots[j] - roots[i];
                }

            // C_j is the product of the other roots over the product of their differences from
            // root j, so the roots must be distinct.
            double C_j = numerator / denominator;
            R_s -= C_j * (Math.exp( roots[j] * t ) - 1);
        }

        // Example: nstates=1 gives the single root -lambdaRates[0] and C_0=1, so
        // R_s=2-exp(-lambdaRates[0]*t), and this step turns it into exp(-lambdaRates[0]*t).
        if (nstates % 2 !=0)
            R_s=2.0-R_s;

        return R_s;
    }

    public double[] getLambdaRates()
    {
        return lambdaRates;
    }

    public double[] getMuRates()
    {
        return muRates;
    }

    public double factorial(int n)
    {
        // Returns 1.0 for every n up to 1, negatives included, and works in double so results are
        // not limited to the int range.
        if(n<=1)
            return 1.0;
        else
            return n*factorial(n-1);

    }
}
