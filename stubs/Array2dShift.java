// Stand-in submission: a student's correct Array2dShift, for trying the grader.
public class Array2dShift {
	/** Moves every element of each row one place left; the first goes to the end. */
	public static void shiftArray(int[][] array) {
		for(int[] row:array) {
			int first = row[0];
			System.arraycopy(row, 1, row, 0, row.length-1);
			row[row.length-1] = first;
		}
	}
}
