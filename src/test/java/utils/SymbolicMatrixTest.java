/*
 * Checks determinants of SymbolicMatrix by evaluating them at s = -2..2 against hand-expanded
 * polynomials, first for the full 3x3 matrix and then after one row and one column are deleted.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.jscience.mathematics.function.Polynomial;
import org.jscience.mathematics.function.Term;
import org.jscience.mathematics.function.Variable;
import org.jscience.mathematics.number.Real;
import org.junit.Test;

public class SymbolicMatrixTest
{

    /**
     * | s 1 2 |
     * | 3 s 1 |  has determinant s^3 - 7s + 13; without row 0 and column 1 it is | 3 1 |, det 3s - 1.
     * | 1 2 s |                                                                  | 1 s |
     */
    @Test
    public void determinantCountsOddAndEvenPermutations()
    {
        Variable<Real> svar = new Variable.Local<Real>("s");
        // The polynomial 1 * s, placed on the diagonal.
        Polynomial<Real> s = Polynomial.valueOf(Real.ONE, svar);
        int[][] constants = { { 0, 1, 2 }, { 3, 0, 1 }, { 1, 2, 0 } };
        SymbolicMatrix matrix = new SymbolicMatrix(3, 3);

        for( int i = 0; i < 3; i++ )
            for( int j = 0; j < 3; j++ )
                matrix.set(i, j, i == j ? s : Polynomial.valueOf(Real.valueOf(constants[i][j]), Term.ONE));

        // Five points are more than a cubic needs, so agreement at all of them fixes the
        // polynomial. At s = 2 the value is 8 - 14 + 13 = 7.
        for( double x = -2; x <= 2; x++ )
            assertEquals(x * x * x - 7 * x + 13, matrix.getDeterminant().evaluate(Real.valueOf(x)).doubleValue(), 1e-12);

        // What remains is rows 1 and 2 with columns 0 and 2. At s = 2 its determinant is 3 * 2 - 1
        // = 5.
        matrix.removeRow(0);
        matrix.removeColumn(1);

        for( double x = -2; x <= 2; x++ )
            assertEquals(3 * x - 1, matrix.getDeterminant().evaluate(Real.valueOf(x)).doubleValue(), 1e-12);
    }
}
