/*
 * Runs the AutoGrade2 grader as a separate java process inside a fresh temporary folder and checks
 * what it prints. Each test first puts submission sources into that folder, either by copying the
 * stubs or by writing a source string. It then calls grade, which returns the merged output and
 * records the exit code. scores pulls each percentage out of that output, so a test can demand
 * exactly one score with a set value.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Starts the grader as the README does, in its own process, from a folder of submissions. */
class AutoGrade2Test {

    /**
     * JUnit gives each test, and each parameterized run, a new empty folder, so sources written by
     * one test never reach another, and Files.copy below never meets an existing target.
     */
    @TempDir
    Path folder;

    /**
     * Exit status of the latest grade call; only the test that passes no class name checks it.
     */
    int exitCode;

    private String grade(String... className) throws Exception {
        // The java launcher comes from the JVM running the tests. The process runs inside the temp
        // folder, so '.' on the class path means that folder, where the submissions are.
        // target/classes is made absolute against the tests' own working directory; left relative,
        // it would be looked up inside the temp folder.
        List<String> command = new ArrayList<>(List.of(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", "." + File.pathSeparator + Paths.get("target", "classes").toAbsolutePath(),
                "AutoGrade2"));
        command.addAll(List.of(className));
        // Standard error joins standard output, so compiler messages and scores come back in one
        // string.
        Process process = new ProcessBuilder(command).directory(folder.toFile())
                .redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the grader cannot stall on a full pipe
        // while this thread waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes());
        exitCode = process.waitFor();
        return output;
    }

    /**
     * Collects the number from each 'Score: N%' in order: 'Score:  96%' gives ["96"], and output
     * with no score gives an empty list, which fails every scores assertion here.
     */
    private static List<String> scores(String output) {
        List<String> scores = new ArrayList<>();
        Matcher matcher = Pattern.compile("Score:\\s+(-?[\\d.]+)%").matcher(output);
        while (matcher.find()) {
            scores.add(matcher.group(1));
        }
        return scores;
    }

    @ParameterizedTest(name = "{0}")
    @ValueSource(strings = {"SphereVolumeInputPrintf", "StringFun", "IfAndString", "LetterAt",
            "Summation", "CountNumbers", "CountRisingPairs", "PiEstimateMethod", "FillAndSortArray",
            "FillAndSortArrayMethodArgs", "Counter1Tester", "Counter1ConstructorTester",
            "Array2dShift", "Sound"})
    void correctSubmissionScoresFull(String className) throws Exception {
        // Every stub is copied, not only the graded one, because a tester such as Counter1Tester
        // needs Counter1 compiled beside it.
        try (DirectoryStream<Path> stubs = Files.newDirectoryStream(Paths.get("stubs"))) {
            for (Path stub : stubs) {
                Files.copy(stub, folder.resolve(stub.getFileName()));
            }
        }
        String output = grade(className);
        // Exactly one score of 100 must appear; the whole output is the failure message, so a
        // failing run shows what the grader printed.
        assertEquals(List.of("100"), scores(output), output);
    }

    @Test
    void usageErrorsAndUnscoredNames() throws Exception {
        String output = grade();
        // With no class name, this exact line is the entire output and the exit status is 1.
        assertEquals("You must specify a class name to evaluate.\n", output);
        assertEquals(1, exitCode);

        Files.writeString(folder.resolve("Broken.java"), "public class Broken {");
        output = grade("Broken");
        assertTrue(output.contains("Compilation Failed"), output);
        // A source that does not compile still yields one score, 0, not an empty list.
        assertEquals(List.of("0"), scores(output), output);

        Files.writeString(folder.resolve("Hello.java"), "public class Hello {}");
        output = grade("Hello");
        // A class that compiles but has no scoring in the grader ends the output with this line.
        assertTrue(output.endsWith("Not set up to score Hello\n"), output);
    }

    @Test
    void nearMissLosesTwiceItsEditDistance() throws Exception {
        // Drops the comma and ends with '!' instead of '.': an edit distance of 2.
        Files.writeString(folder.resolve("Summation.java"), "public class Summation {\n"
                + "    public static void main(String[] args) {\n"
                + "        System.out.print(\"n? \");\n"
                + "        int n = new java.util.Scanner(System.in).nextInt();\n"
                + "        System.out.print(\"The sum of all i where i runs from 1 to \" + n\n"
                + "                + \" equals \" + n * (n + 1) / 2 + \"!\\n\");\n"
                + "    }\n"
                + "}\n");
        String output = grade("Summation");
        // 96 is 100 less 2 for each of the 2 edits. The prompt 'n? ' also differs from the stub's
        // 'Enter n: ', yet the expected score shows no loss for it.
        assertEquals(List.of("96"), scores(output), output);
    }

    @Test
    void outputInSeveralBurstsIsReadWhole() throws Exception {
        // Each pause outlasts the grader's half-second wait, so every piece is a read of its own.
        Files.writeString(folder.resolve("SphereVolumeInputPrintf.java"),
                "public class SphereVolumeInputPrintf {\n"
                + "    public static void main(String[] args) throws Exception {\n"
                + "        System.out.print(\"r? \");\n"
                + "        double r = new java.util.Scanner(System.in).nextDouble();\n"
                + "        System.out.println(\"The volume of a sphere\");\n"
                + "        Thread.sleep(1000);\n"
                + "        System.out.printf(\"with radius %.4f\", r);\n"
                + "        System.out.flush();\n"
                + "        Thread.sleep(1000);\n"
                + "        System.out.printf(\" is %.4f.%n\", 4 / 3. * Math.PI * r * r * r);\n"
                + "    }\n"
                + "}\n");
        String output = grade("SphereVolumeInputPrintf");
        // Full marks mean the grader joined the three pieces, the last two printed after pauses,
        // before comparing.
        assertEquals(List.of("100"), scores(output), output);

        // The seed 1234, the scaling by 100 and the sort all match the stub, so the numbers are
        // the same; only the pacing differs, with a pause after each of the first two lines.
        Files.writeString(folder.resolve("FillAndSortArray.java"), "public class FillAndSortArray {\n"
                + "    public static void main(String[] args) throws Exception {\n"
                + "        System.out.print(\"n? \");\n"
                + "        double[] array = new double[new java.util.Scanner(System.in).nextInt()];\n"
                + "        java.util.Random random = new java.util.Random(1234);\n"
                + "        for (int i = 0; i < array.length; i++) {\n"
                + "            array[i] = random.nextDouble() * 100;\n"
                + "        }\n"
                + "        java.util.Arrays.sort(array);\n"
                + "        for (int i = 0; i < array.length; i++) {\n"
                + "            System.out.println(array[i]);\n"
                + "            Thread.sleep(i < 2 ? 1000 : 0);\n"
                + "        }\n"
                + "    }\n"
                + "}\n");
        output = grade("FillAndSortArray");
        assertEquals(List.of("100"), scores(output), output);
    }

    @Test
    void theSubmissionCalledDirectlyIsTheOneGraded() throws Exception {
        Files.writeString(folder.resolve("Array2dShift.java"),
                "public class Array2dShift { public static void shiftArray(int[][] array) {} }");
        String output = grade("Array2dShift");
        // This shiftArray leaves every row unchanged, so the failure message shows that the method
        // the grader called came from this folder's source.
        assertTrue(output.contains("Method shiftArray(array) does not work correctly."), output);
    }
}
