// Stand-in submission: a student's correct PiEstimateMethod, for trying the grader.
import java.util.Random;
import java.util.Scanner;

public class PiEstimateMethod {
	public static double estimatePi(int numTries, Random generator) {
		int hits = 0;
		for(int i = 0;i < numTries;i++) {
			double x = generator.nextDouble();
			double y = generator.nextDouble();
			if(x*x + y*y <= 1) {
				hits++;
			}
		}
		return 4.0*hits/numTries;
	}

	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		Random generator = new Random(1234);
		System.out.print("Enter numbers of tries, Q to quit: ");
		StringBuilder output = new StringBuilder();
		while(in.hasNextInt()) {
			int numTries = in.nextInt();
			output.append(String.format("With %,d tries, your estimate of PI is %f\n", numTries, estimatePi(numTries, generator)));
		}
		System.out.print(output + "BYE\n");
	}
}
