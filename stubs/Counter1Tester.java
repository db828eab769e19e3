// Stand-in submission: a student's correct Counter1Tester, for trying the grader.
public class Counter1Tester {
	public static void main(String[] args) {
		Counter1 counter = new Counter1();
		counter.count();
		counter.count();
		counter.count();
		String output = "Value: " + counter.getValue() + "\n";
		counter.reset();
		counter.count();
		counter.count();
		System.out.print(output + "Value: " + counter.getValue() + "\n");
	}
}
