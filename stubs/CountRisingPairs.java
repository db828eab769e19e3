// Stand-in submission: a student's correct CountRisingPairs, for trying the grader.
import java.util.Scanner;

public class CountRisingPairs {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter a line: ");
		String line = in.nextLine();
		int count = 0;
		for(int i = 0;i+1 < line.length();i++) {
			if(line.charAt(i+1) > line.charAt(i)) {
				count++;
			}
		}
		System.out.print(count + "\n");
	}
}
