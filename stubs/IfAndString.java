// Stand-in submission: a student's correct IfAndString, for trying the grader.
import java.util.Scanner;

public class IfAndString {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter a word: ");
		String word = in.next();
		if(word.startsWith("a")) {
			System.out.print("\"" + word + "\" starts with 'a'.\n");
		}
		else {
			System.out.print("\"" + word + "\" does not start with 'a'.\n");
		}
	}
}
