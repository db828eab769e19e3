// Stand-in submission: a student's correct Sound, for trying the grader.
import java.util.ArrayList;
import java.util.Collections;

public class Sound {
	/** Swaps each element, in order, with the one at index 2*i mod size. */
	public static void deMangleList(ArrayList<Double> list) {
		for(int i = 0;i < list.size();i++) {
			Collections.swap(list, i, (2*i)%list.size());
		}
	}
}
