/*
 * Models n active units backed by m cold spares, needing k working and repairing at most r at
 * once, as a birth-death chain over failed counts 0 to n+m-k+1. Repair rates follow the active
 * model, but the failure rate stays at n*lambda while spares remain. The steady-state step uses
 * the product normalisation for p0 and closed forms for later states. The inherited measures then
 * run in constructor order.
 */
package evnelix;

public class ColdStandByPartialRedundancySystem extends RepairableSystem
{
    private int m;//number of standby components
    private double gamma;

    public ColdStandByPartialRedundancySystem (int n,int k,int r,int m,double lambda,double mu)
    {
        super(n,k,r,lambda,mu);

        this.m=m;

        setFailureAndRepairRates();
        setSteadyStateProbability();
        setAvailability();
        setMTBR();
        setMTBF();
        setRootsOfPolynomial();
    }

    private void setFailureAndRepairRates()
    {
        nstates=(n+m-k+1);

        lambdaRates=new double[nstates+1];
        muRates=new double[nstates+1];

        for (int i=0; i<nstates+1;i++)
        {
            // While a spare can replace a failed unit, all n units stay active, so the failure
            // rate is n*lambda; past m failures, only n+m-i units run.
            if (i<=m)

                lambdaRates[i]=n*lambda;

            else if (m<i && i<=n+m)

                lambdaRates[i]=(n+m-i)*lambda;
            else
                lambdaRates[i]=0;

            if (i<=r)
                muRates[i]=i*mu;
            else
                muRates[i]=r*mu;
        }

    }

    private void setSteadyStateProbability()
    {
        SteadyStateProbability=new double[nstates+1];

        gamma=lambda/mu;

        double lambda_factor=1;
        double mu_factor=1;
        double sum=0;

        for (int i=0 ; i<nstates ; i++)
        {
            lambda_factor*= lambdaRates[i];
            mu_factor*= muRates[i+1];
            sum+=(lambda_factor/mu_factor);
        }

        SteadyStateProbability[0]=Math.pow(1+sum,-1);

        // The closed forms split on whether i is within both r and m, only m, only r, or neither.
        // Example: n=2, m=1, k=2, r=1 and lambda=mu=1 give p0=1/7, p1=2/7 and p2=4/7, which
        // matches the rate products.
        int min_r_m=Math.min(r,m);
        int max_r_m=Math.max(r,m);

        for (int i=1 ; i<=nstates ; i++)

            if (i<=min_r_m)

                SteadyStateProbability[i]=
                        (Math.pow(n,i)/ factorial(i))*Math.pow(gamma,i)*SteadyStateProbability[0];

            else if (r<i && i<=m)

                SteadyStateProbability[i]=
                        (Math.pow(n,i)/(Math.pow(r,i-r)*factorial(r)))*Math.pow(gamma,i)*SteadyStateProbability[0];

         else if (m<i && i<=r)

                SteadyStateProbability[i]=
                        ((Math.pow(n,m)*Math.pow(gamma,i))*(factorial(n)/(factorial(n+m-i)*factorial(i))))*SteadyStateProbability[0];

        else if (max_r_m<i && i<=n+m)

                SteadyStateProbability[i]=
                        (1/(Math.pow(r,i-r)* factorial(r)))*Math.pow(n,m)*
                                Math.pow(gamma,i)*
                                    factorial(n)/(factorial(n+m-i))*SteadyStateProbability[0];

    }

}
