// Stand-in submission: a student's correct Counter1, for trying the grader.
public class Counter1 {
	private int value;

	public void count() {
		value++;
	}

	public int getValue() {
		return value;
	}

	public void reset() {
		value = 0;
	}
}
