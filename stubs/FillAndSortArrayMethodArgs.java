// Stand-in submission: a student's correct FillAndSortArrayMethodArgs, for trying the grader.
import java.util.Arrays;
import java.util.Random;

public class FillAndSortArrayMethodArgs {
	public static void fillArrayRandom(double[] array, double low, double high) {
		Random random = new Random(1234);
		for(int i = 0;i < array.length;i++) {
			array[i] = low + random.nextDouble()*(high-low);
		}
	}

	public static void printArray(double[] array) {
		StringBuilder output = new StringBuilder();
		for(double element:array) {
			output.append(element).append('\n');
		}
		System.out.print(output);
	}

	public static void main(String[] args) {
		double[] array = new double[Integer.parseInt(args[0])];
		fillArrayRandom(array, Double.parseDouble(args[1]), Double.parseDouble(args[2]));
		Arrays.sort(array);
		printArray(array);
	}
}
