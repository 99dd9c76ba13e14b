/*
 * Runs Main end to end, and two of its private summary writers by reflection, then reads back the
 * CSV files they leave in the working directory. The first test counts the table blocks in each
 * summary and checks every row label it recognises. The second calls the writers with one sample
 * and only looks for the mean-time label.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * Surefire runs in target/, so the files that Main writes land there.
 */
public class MainTest {

	@Test
	public void mainWritesFourSummaries() throws Exception {
		Main.main(new String[0]);
		assertEquals(5, checkSummary("ColdStandbyPartialRedundancySystem.csv"));
		assertEquals(6, checkSummary("ActivePartialRedundancySystem.csv"));
		assertEquals(9, checkSummary("ColdPartialRedundancySystem.csv"));
		assertEquals(5, checkSummary("ColdStandbySystem.csv"));
	}

	@Test
	public void meanTimeWithOneSample() throws Exception {
		Method coldPartial = Main.class.getDeclaredMethod("generateCSVResumeOfColdPartialRedundancySystem", int.class, int.class, int.class, int.class, int.class, int.class, double.class, double.class, double.class);
		coldPartial.setAccessible(true);
		// Method.invoke unboxes and widens the int literals passed for the three double
		// parameters, so 0 and 100 arrive as 0.0 and 100.0.
		coldPartial.invoke(null, 2, 1, 2, 1, 1, 1, 0, 100, 0);
		Method coldStandby = Main.class.getDeclaredMethod("generateCSVResumeOfColdStanbySystem", int.class, int.class, int.class, double.class, double.class, double.class);
		coldStandby.setAccessible(true);
		coldStandby.invoke(null, 1, 1, 1, 0, 100, 0);
		// Only the label is searched for; the value after it is never parsed.
		for (String file : new String[] {"ColdPartialRedundancySystem.csv", "ColdStandbySystem.csv"})
			assertTrue(file, new String(Files.readAllBytes(Paths.get(file))).contains("MeanTime[nanosec] "));
	}

	/** Checks each row of a summary and returns the number of blocks in it. */
	private static int checkSummary(String file) throws Exception {
		int blocks = 0;
		for (String line : Files.readAllLines(Paths.get(file))) {
			// Trimming, then splitting on runs of whitespace, leaves the row label in cells[0]. A
			// blank line gives a single empty cell, and rows with unknown labels fall through the
			// switch unchecked.
			String[] cells = line.trim().split("\\s+");
			switch (cells[0]) {
			case "(n,": case "n":
				blocks++;
				break;
			case "P_i":
				double sum = 0;
				for (int i = 1; i < cells.length; i++) sum += Double.parseDouble(cells[i]);
				// The steady-state probabilities of a P_i row must add to one within 1e-9.
				assertEquals(file, 1, sum, 1e-9);
				break;
			case "R_s(t)":
				// The label plus eleven values; the first value must be 1 within 1e-6.
				assertEquals(file, 12, cells.length);
				assertEquals(file, 1, Double.parseDouble(cells[1]), 1e-6);
				break;
			case "A": case "Availability":
				double availability = Double.parseDouble(cells[1]);
				// Strictly between 0 and 1, so both a perfect and a dead system fail.
				assertTrue(file, 0 < availability && availability < 1);
				break;
			case "MTBR":
				assertEquals(file + ": " + line, 2, cells.length);
				// Parsed only so that a non-numeric cell throws and fails the test.
				Double.parseDouble(cells[1]);
				break;
			}
		}
		return blocks;
	}
}
