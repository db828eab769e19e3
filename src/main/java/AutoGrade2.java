/*
 * Compiles ClassName.java, named by the one argument, with the platform Java compiler and hands
 * the class name to RunIt.handleIO only when compilation succeeds.
 */
import java.io.IOException;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

public class AutoGrade2 {

    public static void main(String[] args) throws IOException {
        if (args.length != 1 || args[0].length() == 0) {
            System.out.println("You must specify a class name to evaluate.");
            System.exit(1);
        } else if (!Character.isUpperCase(args[0].charAt(0))){
            System.out.println("Class names must begin with an Upper Case letter, by convention");
        }
        String className = args[0];
        String filename = className + ".java";

        String libraryPath = System.getProperty("java.library.path");
        // Semicolon splitting suits Windows paths; only the first entry containing jdk gets bin
        // replaced by jre and becomes java.home, before the compiler lookup.
        String[] paths = libraryPath.split(";");

        for (String path : paths) {
            if (path.contains("jdk")) {
                path = path.replace("\\bin", "\\jre");
                System.setProperty("java.home", path);
                break;
            }
        }

        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        if(compiler == null) {
            System.out.println(
                    "Could not find compiler. Either you don't have one installed, or the JVM you invoked"
                            +"is not the one that came with the JDK. You could try moving the path to the JDK before the path"
                            +"to the JRE.");

        }else {
            // Null streams send diagnostics to the console; a return of 0 means success, anything
            // else scores 0%.
            int results = compiler.run(null, null, null, filename);
            if (results == 0) {
                System.out.println("Compilation is successful");
                RunIt.handleIO(className);
            }else {
                System.out.println("Compilation Failed\nScore: 0%\n");
            }
        }


    }

}
