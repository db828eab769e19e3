// Stand-in submission: a student's correct Summation, for trying the grader.
import java.util.Scanner;

public class Summation {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter n: ");
		int n = in.nextInt();
		int sum = 0;
		for(int i = 1;i <= n;i++) {
			sum += i;
		}
		System.out.print("The sum of all i, where i runs from 1 to " + n + " equals " + sum + ".\n");
	}
}
