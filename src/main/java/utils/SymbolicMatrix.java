package utils;

import java.util.Vector;

import org.jscience.mathematics.function.Polynomial;
import org.jscience.mathematics.function.Term;
import org.jscience.mathematics.function.Variable;
import org.jscience.mathematics.number.Real;

/**
 * Matrix for the symbolic variables. Contains operations to obtain the determinant and to remove rows and columns.
 * Used in {@link evnelix.RepairableSystem#setRootsOfPolynomial()} to calculate the determinant
 * used to obtain the roots of the characteristic polynomial.
 */
public class SymbolicMatrix
{

    private int rows;
    private int columns;
    private Vector<Vector<Polynomial<Real>>> Matrix;

    public SymbolicMatrix(int m,int n)
    {
        rows = m;
        columns = n;

        // setSize fills each row with nulls, so get returns null until set has been called for
        // that cell.
        Matrix = new Vector(rows);

        for( int i = 0; i < rows; i++ )
        {
            Matrix.add( new Vector(columns) );
            Matrix.get( i ).setSize(columns);
        }
    }

    /**
     * Calculate the determinant of the matrix. The determinant of a matrix is equal to the sum of the products of
     * the elements in each permutation with their sign.
     * @return Polynomial, det
     */
    public Polynomial<Real> getDeterminant()
    {
        // Leibniz expansion over all permutations: the cost grows as n!·n, which is practical only
        // for small dimensions.
        PermutationsGenerator p = new PermutationsGenerator(getDimension());
        int indexs[];
        Polynomial<Real> det = Polynomial.valueOf(Real.ZERO,new Variable.Local("s"));

        while( p.hasMore() )
        {
            indexs = p.getNext();

            // figure out the sign of the permutation...
            int sign;
            // The sign is taken from the parity of the count that getPermutations reports.
            if( (p.getPermutations()) % 2 == 0 )
                sign = 1;
            else
                sign = -1;

            // A constant polynomial holding the sign, into which the permuted entries are
            // multiplied.
            Polynomial<Real> detFactor = Polynomial.valueOf(Real.valueOf(sign), Term.ONE);

            for( int i = 0; i < indexs.length; i++ )
                detFactor = detFactor.times(get(i, indexs[i]));

            det = det.plus(detFactor);
        }
        return det;
    }

    public Polynomial<Real> get(int i, int j)
    {
        return Matrix.get( i ).get( j );
    }

    public void set(int i, int j, Polynomial<Real> x)
    {
        Matrix.get( i ).setElementAt( x, j );
    }

    /**
     * Get the number of rows of the matrix.
     * @return Number of rows
     */
    public int getRows()
    {
        return rows;
    }

    /**
     * Get the number of columns of the matrix.
     * @return Number of columns
     */
    public int getColumns()
    {
        return columns;
    }

    /**
     * Remove the i-th row of the matrix.
     * @param i Element to remove.
     */
    public void removeRow( int i )
    {
        Matrix.remove( i );
        rows--;
    }

    /**
     * Remove the j-th column of the matrix.
     * @param j Element to remove.
     */
    public void removeColumn( int j )
    {
        // Only the current rows are touched, so a column must be removed after any row removals it
        // depends on.
        for( int i = 0; i < rows; i++ )
            Matrix.get( i ).remove( j );

        columns--;
    }

    /**
     * Get the dimension of the matrix.
     * @return Number of rows
     */
    public int getDimension()
    {
        // Returns rows alone, which is valid as a dimension only while the matrix is square.
        return rows;
    }
}
