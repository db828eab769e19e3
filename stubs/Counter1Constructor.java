// Stand-in submission: a student's correct Counter1Constructor, for trying the grader.
public class Counter1Constructor {
	private int value;

	public Counter1Constructor() {
	}

	public Counter1Constructor(int start) {
		value = start;
	}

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
