package utils;

/**
 * Generates every ordering of 0..n-1 once, in lexicographic order starting from the identity.
 * Used in {@link SymbolicMatrix#getDeterminant()}, which reads the sign of each ordering from the
 * parity of {@link #getPermutations()}.
 */
public class PermutationsGenerator
{

    private int[] indexs;
    private boolean started;
    private int permutations;

    public PermutationsGenerator(int n)
    {
        indexs = new int[n];

        for( int i = 0; i < n; i++ )
            indexs[i] = i;
    }

    /**
     * Tell whether an ordering remains; the last one is the descending one.
     * @return true while getNext has orderings left to return
     */
    public boolean hasMore()
    {
        if( !started )
            return true;

        for( int i = 0; i + 1 < indexs.length; i++ )
            if( indexs[i] < indexs[i + 1] )
                return true;

        return false;
    }

    /**
     * Get the next ordering: the identity first, then the next one in lexicographic order.
     * @return Ordering of 0..n-1
     */
    public int[] getNext()
    {
        if( started )
        {
            int j = indexs.length - 2;
            // Finds the rightmost j with indexs[j] < indexs[j + 1]; hasMore must be true here, or
            // j runs below 0.
            while( indexs[j] > indexs[j + 1] )
                j--;

            int l = indexs.length - 1;
            // The suffix after j is descending, so the rightmost entry above indexs[j] is its
            // smallest such entry.
            while( indexs[j] > indexs[l] )
                l--;

            swap( j, l );

            // Reversing the descending suffix gives the next ordering, e.g. (0,2,1) becomes
            // (1,2,0) then (1,0,2).
            for( int a = j + 1, b = indexs.length - 1; a < b; a++, b-- )
                swap( a, b );
        }
        started = true;
        // A copy, so callers can't alter the state that the next call steps from.
        return indexs.clone();
    }

    /**
     * Get the number of swaps of two entries made so far. Its parity is the sign of the ordering
     * that getNext returned last.
     * @return Number of swaps
     */
    public int getPermutations()
    {
        return permutations;
    }

    private void swap( int i, int j )
    {
        int tmp = indexs[i];
        indexs[i] = indexs[j];
        indexs[j] = tmp;
        // Each swap is one transposition, so the parity of the count is the sign of the current
        // ordering.
        permutations++;
    }
}
