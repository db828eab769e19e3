// Stand-in submission: a student's correct StringFun, for trying the grader.
import java.util.Scanner;

public class StringFun {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter a word: ");
		String word = in.next();
		System.out.print("Enter four indices: ");
		String letters = "";
		for(int i = 0;i < 4;i++) {
			letters += word.charAt(in.nextInt());
		}
		System.out.print(letters + "\n");
	}
}
