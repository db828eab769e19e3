// Stand-in submission: a student's correct CountNumbers, for trying the grader.
import java.util.Scanner;

public class CountNumbers {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter numbers, then stop: ");
		double positive = 0;
		double negative = 0;
		String token;
		while(!(token = in.next()).equals("stop")) {
			double number = Double.parseDouble(token);
			if(number > 0) {
				positive += number;
			}
			else {
				negative += number;
			}
		}
		System.out.print(String.format("Total of positive numbers is %.4f\nTotal of negative numbers is %.4f\n", positive, negative));
	}
}
