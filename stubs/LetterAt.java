// Stand-in submission: a student's correct LetterAt, for trying the grader.
import java.util.Scanner;

public class LetterAt {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter a word: ");
		String word = in.next();
		System.out.print("Enter an index: ");
		int index = in.nextInt();
		if(index >= 0 && index < word.length()) {
			System.out.print("In word \"" + word + "\", the letter at index " + index + " is '" + word.charAt(index) + "'.\n");
		}
		else {
			System.out.print(index + " is not a legal index for \"" + word + "\".\n");
		}
	}
}
