/*
 * Models n active units that need k working, with at most r repaired at once, as a birth-death
 * chain over failed-unit counts 0 to n-k+1, where the last state is the down state. The
 * constructor fills the rates, then the steady-state probabilities, then the inherited measures,
 * each of which reads what earlier steps stored.
 */
package evnelix;

/**
 * Active Partial Redundancy
 */
public class ActivePartialRedundancySystem extends RepairableSystem
{

	public ActivePartialRedundancySystem(int n, int k,int r, double lambda,double mu)
	{
		super(n,k,r,lambda,mu);

        setFailureAndRepairRates();
        setSteadyStateProbability();
        setAvailability();
		setMTBR();
		setMTBF();
        setRootsOfPolynomial();
	}

    private void setFailureAndRepairRates()
    {
        nstates=(n-k)+1;

		lambdaRates=new double[nstates+1];
        muRates=new double[nstates+1];

        if (1<=r && r<=nstates)
        {
            for (int i=0 ; i<=nstates ; i++)
            {
                // Every unit still working can fail, so the failure rate falls as i grows, and a
                // state with i failed units is repaired at min(i, r)*mu.
                lambdaRates[i]=(n-i)*lambda;

                if (i<=r)
                    muRates[i]=i*mu;

                if (r<i &&  i<=nstates)
                    muRates[i]=r*mu;
            }
        }
        else
        {
            System.out.println("Error: r debe estar entre 1 y "+nstates);
        }

    }

	private void setSteadyStateProbability()
	{
	    SteadyStateProbability=new double[nstates+1];

        double lambda_factor=1;
        double mu_factor=1;
        double sum=0;

        for (int i=0 ; i<nstates ; i++)
        {
            lambda_factor*= lambdaRates[i];
            mu_factor*= muRates[i+1];
            sum+=lambda_factor/mu_factor;
        }

        // Example: n=2, k=1, r=1, lambda=1 and mu=2 give lambda rates 2 and 1 and mu rates 2 and
        // 2, so sum=1+0.5 and p0=0.4, p1=0.4, p2=0.2.
        SteadyStateProbability[0]=Math.pow(1+sum,-1);

        lambda_factor=1;
        mu_factor=1;
        for (int i=0 ; i<nstates ; i++)
        {
            lambda_factor*= lambdaRates[i];
            mu_factor*= muRates[i+1];
            SteadyStateProbability[i+1]=(lambda_factor/mu_factor)*SteadyStateProbability[0];

        }
	}
}
