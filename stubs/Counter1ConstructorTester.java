// Stand-in submission: a student's correct Counter1ConstructorTester, for trying the grader.
public class Counter1ConstructorTester {
	public static void main(String[] args) {
		Counter1Constructor counter = new Counter1Constructor(5);
		counter.count();
		System.out.println("Value: " + counter.getValue());
	}
}
