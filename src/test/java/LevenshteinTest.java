/*
 * Checks Levenshtein.LD on variants of kitten. Equal strings give 0, and one added, dropped or
 * replaced letter gives 1. An empty string against kitten gives its length, 6, in either order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LevenshteinTest {

    @Test
    void eachInsertionDeletionOrReplacementCostsOne() {
        assertEquals(0, Levenshtein.LD("kitten", "kitten"));
        assertEquals(1, Levenshtein.LD("kitten", "kittens"));
        assertEquals(1, Levenshtein.LD("kittens", "kitten"));
        assertEquals(1, Levenshtein.LD("kitten", "sitten"));
        assertEquals(3, Levenshtein.LD("kitten", "sitting"));
        assertEquals(6, Levenshtein.LD("", "kitten"));
        assertEquals(6, Levenshtein.LD("kitten", ""));
    }
}
