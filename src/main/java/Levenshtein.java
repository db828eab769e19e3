public class Levenshtein {
	/**
	 * Edit distance between s and t: the fewest single-character insertions, deletions and
	 * replacements, each costing 1, that turn s into t.
	 */
	public static int LD(String s, String t) {
		int []previous = new int[t.length()+1];
		int []current = new int[t.length()+1];
		for(int j = 0;j <= t.length();j++) {
			previous[j] = j;
		}
		for(int i = 1;i <= s.length();i++) {
			current[0] = i;
			for(int j = 1;j <= t.length();j++) {
				int cost = s.charAt(i-1) == t.charAt(j-1) ? 0 : 1;
				current[j] = Math.min(Math.min(current[j-1]+1, previous[j]+1), previous[j-1]+cost);
			}
			int []tmp = previous;
			previous = current;
			current = tmp;
		}
		return previous[t.length()];
	}
}
