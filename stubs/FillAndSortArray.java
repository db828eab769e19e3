// Stand-in submission: a student's correct FillAndSortArray, for trying the grader.
import java.util.Arrays;
import java.util.Random;
import java.util.Scanner;

public class FillAndSortArray {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter the size: ");
		double[] array = new double[in.nextInt()];
		Random random = new Random(1234);
		for(int i = 0;i < array.length;i++) {
			array[i] = random.nextDouble()*100;
		}
		Arrays.sort(array);
		StringBuilder output = new StringBuilder();
		for(double element:array) {
			output.append(element).append('\n');
		}
		System.out.print(output);
	}
}
