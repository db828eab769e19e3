/*
 * Scores small console programs by starting the named class in a separate JVM, feeding it
 * generated input on standard input or as arguments, capturing its standard output and comparing
 * that text with an answer built here, then printing a percentage. handleIO picks the scorer from
 * the class name. Interactive scorers start the process, call getPrompt to drain the prompt, write
 * input, and read the reply in a 500 ms paced loop into a char buffer. Reference helpers such as
 * countNumbers, countRisingPairs, estimatePi, fillArrayRandom, shiftArray and deMangleList produce
 * the expected values, and some scorers also call the same-named static methods of other classes
 * directly. Most text scores start at 100 and lose two points per unit returned by Levenshtein.LD,
 * with a further two-point notice for a missing terminal newline; several failure paths print a
 * zero score and end the JVM with System.exit.
 */
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * All members are static and there are no fields, so scorers share nothing except System.out, the
 * JVM and whatever process each one starts.
 */
public class RunIt {
	/**
	 * Blocks until the child has written something, then reads and discards every character that
	 * is ready without blocking. Reading through the raw InputStreamReader works because the
	 * BufferedReader built on it has not read anything yet, so no prompt text is left stranded in
	 * its buffer. Exceptions are only printed, so callers go on either way.
	 */
	public static void getPrompt(InputStreamReader isr) {
		char []buffer = new char[256];
		try {
			// Busy-wait with no sleep: the bound is a count of ready() polls, not a time, and the
			// loop falls through silently if nothing arrives.
			int maxTries = 10000000;
			for(int tryNum = 0; tryNum < maxTries;tryNum++) {
				if(isr.ready()) {
					break;
				}
			}
			// Characters are stored only to remove them from the stream; the buffer is discarded
			// on return.
			int index = 0;
			while(isr.ready()) {
				buffer[index++] = (char)isr.read();
			}
		}catch(Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Sends one random radius, computes the expected sentence, and scores the reply in three
	 * tiers: 0 if the four-decimal volume is absent, 100 (or 98 without a final newline) for an
	 * exact trimmed match, otherwise 100 minus twice the Levenshtein.LD value.
	 */
	public static void scoreSphereVolumeInputPrintf(String className) {
		try {
			Random random = new Random();
			double radius = random.nextDouble() * 197.3;	
			// Get only the precision we want
			String radiusAsString = String.format("%.1f", radius); 
			// Reparsing the one-decimal text makes the reference volume use exactly the value
			// sent. For example, 12.3456 is sent as "12.3", and the volume is computed from 12.3,
			// about 7794.78.
			radius = Double.parseDouble(radiusAsString);
			// The "3." makes the division floating point. An integer 4/3 would be 1 and would
			// understate every volume.
			double volume = (4/3.)*Math.PI*radius*radius*radius;
			// Round the output
			String answerAsString = String.format("%.4f", volume); 
			// The radius is printed with %.4f here, so a sent "12.3" appears as "12.3000" in the
			// expected text.
			String answerString = String.format("The volume of a sphere\nwith radius %.4f is %.4f.\n", radius, volume);
			Runtime rt = Runtime.getRuntime();
			// exec splits this string on spaces and starts a new JVM running the class by name.
			Process proc = rt.exec("java "+className);
			// The process output stream is the child's standard input; the input stream below is
			// its standard output.
			OutputStream out = proc.getOutputStream();
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
	
			// sleep for a tiny bit to make sure that 
			// the process has started and died if there is a compile error
			int sleepMillis = 500;
			Thread.sleep(sleepMillis);
			// A child that has already exited after the 500 ms sleep gets an exit-code report and
			// no score.
			if(!proc.isAlive()) {
				System.out.printf("Your program died!! Maybe your class name has lower case" +
						" where it should have upper case.\nExit code %d\n", proc.exitValue());
				return;
			}
		
			//Read through the prompt
			getPrompt(isr);
			
			// The same one-decimal text that fed the reference calculation is sent, followed by a
			// newline.
			out.write((radiusAsString+"\n").getBytes());
			out.flush();
			
			// Each read appends at totalCharsRead and then sleeps. read blocks until data arrives
			// or the child closes its output, and returns -1 at the end, which ends the loop. Once
			// the buffer is full, the requested length becomes 0, read returns 0, and the loop
			// also stops.
			char[] buffer = new char[1024];
			int numCharsRead = 0;
			int totalCharsRead = 0;
			
			// while there is stuff to read and we aren't at the end of the reserved memory
			while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0 && 
					numCharsRead<buffer.length) {
				// Only the running total advances the write offset, so successive reads never
				// overwrite each other.
				totalCharsRead+=numCharsRead;
				Thread.sleep(sleepMillis);
			}
		
			// Only the characters actually read form the reply; the rest of the 1024-slot buffer
			// is ignored.
			String line = new String(buffer,0,totalCharsRead);
			// The gate is a substring test, so the right volume anywhere in the output passes
			// through to the finer checks below.
			if(line.contains(answerAsString)) {
				if(line.trim().equals(answerString.trim())){
					// The reply is non-empty here because it contains answerAsString, so charAt
					// cannot go out of range.
					if(line.charAt(line.length()-1) == '\n') {
						System.out.printf("Input value: %s\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore:  %d%%\n",
								radiusAsString, answerString.trim(), line.trim(), 100);
					}
					else {
						System.out.println("MISSING TERMINAL NEWLINE -2");
						System.out.printf("Input value: %s\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore:  %d%%\n",
							radiusAsString, answerString.trim(), line.trim(), 100-2);					
					}
				
				}
				else {
					// The score is not bounded below: a value of 3 gives 94, while any value above
					// 50 prints a negative percentage.
					int levenshteinDist = Levenshtein.LD(answerString, line);
					System.out.printf("Input value: %s\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore:  %d%%\n",
							radiusAsString, answerString.trim(), line.trim(), 100-2*levenshteinDist);
				}
			}
			else {
				// Unlike the other branches, this prints the parsed radius with %f, so "12.3"
				// shows as "12.300000".
				System.out.printf("Input value: %f\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore:  %d%%\n",
								radius, answerString.trim(), line.trim(), 0);
			}
		}
		catch(Throwable t) {
			// Any failure, including a failed exec, is printed and the method returns without a
			// score line.
			t.printStackTrace();
		}					
	}	
		
	/**
	 * Sends the alphabet, then four random indices, and expects the letters at those indices
	 * joined together. For indices 0 7 4 11 the answer is "ahel". There is no startup check, and
	 * scoring is all or nothing per output line.
	 */
	public static void scoreStringFun(String className) {
		try {
			int[] indices = new int[4];
			String wordIn = "abcdefghijklmnopqrstuvwxyz";
			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec("java "+className);
			OutputStream out = proc.getOutputStream();
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
	
			getPrompt(isr);
			// The word is followed by a space, not a newline; the newline arrives only after the
			// index line.
			out.write((wordIn+" ").getBytes());
			out.flush();			
			// Drains the second prompt, which asks for the indices.
			getPrompt(isr);				
			
				
			// Generate the indices to send and figure out the correct answer			
			Random random = new Random();
			String indicesStr = "";
			String answer = "";
			for(int i = 0;i < indices.length;i++) {
				// nextInt(26) yields 0–25, so every index is valid; repeats are possible and
				// simply repeat the letter.
				indices[i] = random.nextInt(wordIn.length());
				indicesStr+=indices[i]+" ";
				answer+=wordIn.charAt(indices[i]); 
			}
			
			// send the integers to read
			out.write((indicesStr+"\n").getBytes());
			out.flush();
			
			// make sure the process finished
			System.out.printf("exits:%d\n", proc.waitFor());
					
			// read if there is output now
			String line = null;
			// waitFor above blocked until the child exited, so every remaining line is read from
			// the closed pipe, and each line gets its own 100% or 0% report.
			while((line = br.readLine())!=null) {
				line = line.trim();
				if(line.equals(answer)) {					
					System.out.printf("Input word: \"%s\"\nIndices: %s\nAnswer: \"%s\"\nScore:  100%%\n",
							wordIn, indicesStr, answer);
				}
				else {
					System.out.printf("Input word: \"%s\"\nIndices: %s\nCorrect Answer: \"%s\"\nYour Answer:    \"%s\"\nScore:  0%%\n",
							wordIn, indicesStr, answer, line);
				}
			} 
		}
		catch(Throwable t) {
			t.printStackTrace();
		}							
	}

	/**
	 * Runs the program once per listed word, each time in a fresh process. The expected sentence
	 * depends only on whether the word's first character is 'a', and the reported final score is
	 * the lowest per-word score.
	 */
	public static void scoreIfAndString(String className) {
		try {
			String []inputStr = {"abandon","abbreviate","abbot","abdomen","bought","fun","ineluctable","mineral"}; 
			// minScore only decreases through Math.min, and scoreNum numbers each per-word report
			// in order.
			int minScore = 100;
			int scoreNum = 1;
			for(String word:inputStr) {
				Runtime rt = Runtime.getRuntime();
				Process proc = rt.exec("java "+className);
				OutputStream out = proc.getOutputStream();
				InputStream stdout = proc.getInputStream();
				InputStreamReader isr = new InputStreamReader(stdout);
				BufferedReader br = new BufferedReader(isr);
		
				// sleep for a tiny bit to make sure that 
				// the process has started and died if there is a compile error
				int sleepMillis = 500;
				Thread.sleep(sleepMillis);
				// On an early exit, the remaining words are skipped and no final score is printed.
				if(!proc.isAlive()) {
					System.out.printf("Your program died!! Maybe your class name has lower case" +
							" where it should have upper case.\nExit code %d\n", proc.exitValue());
					isr.close();
					br.close();
					return;
				}
			
				//Read through the prompt
				getPrompt(isr);
				
				out.write((word+"\n").getBytes());
				out.flush();
				
				char[] buffer = new char[1024];
				int numCharsRead = 0;
				int totalCharsRead = 0;
				
				// while there is stuff to read and we aren't at the end of the reserved memory
				while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0 && 
						numCharsRead<buffer.length) {
					totalCharsRead+=numCharsRead;
					Thread.sleep(sleepMillis);
				}
				
				String answerString = null;
				// Every listed word is non-empty, so charAt(0) is in range. For "bought", the
				// expected text is "\"bought\" does not start with 'a'.".
				if(word.charAt(0)=='a') {
					answerString = String.format("\"%s\" starts with 'a'.\n", word);					
				}
				else {
					answerString = String.format("\"%s\" does not start with 'a'.\n", word);										
				}
				
				String line = new String(buffer,0,totalCharsRead);
				if(line.trim().equals(answerString.trim())){
					// The trimmed reply equals a non-empty answer, so the reply itself is
					// non-empty and its last character exists.
					if(line.charAt(line.length()-1) == '\n') {
						int score = 100;
						minScore = Math.min(minScore, score);
						System.out.printf("Input value: %s\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore %d: = %d%%\n",
								word, answerString.trim(), line.trim(), scoreNum++,score);
					}
					else {
						int score = 100-2;
						minScore = Math.min(minScore, score);					
						System.out.println("MISSING TERMINAL NEWLINE -2");
						System.out.printf("Input value: %s\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore %d: = %d%%\n",
								word, answerString.trim(), line.trim(), scoreNum++,score);					
					}
				}
				else {
					// For example, a value of 4 gives 92, and that can become the new minimum.
					int levenshteinDist = Levenshtein.LD(answerString, line);
					int score = 100-2*levenshteinDist;
					minScore = Math.min(minScore, score);					
					System.out.printf("Input value: %s\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore %d: = %d%%\n",
							word, answerString.trim(), line.trim(), scoreNum++,score);
				}
			}
			System.out.printf("Your final score is the minimum of all the scores\nScore:  %d%%\n", minScore);
		}
		catch(Throwable t) {
			t.printStackTrace();
		}							
	}
	
	/**
	 * Picks one word and runs the program once per index from 0 to length+2, so the last three
	 * runs are out of range. For "fungus", nine runs are made: index 2 expects 'n', and indices 6,
	 * 7 and 8 expect "… is not a legal index for \"fungus\".". The final score is the minimum.
	 */
	public static void scoreLetterAt(String className) {
		try {
			String []inputStr = {"abandon","bought","fungus","ineluctable","mineral"};
			int minScore = 100;
			int scoreNum = 1;
			// get a random word, run give the program all the possible indices
			String word = inputStr[(int)(Math.random()*inputStr.length)];
			for(int i = 0;i < word.length()+3;i++) {
				Runtime rt = Runtime.getRuntime();
				Process proc = rt.exec("java "+className);
				OutputStream out = proc.getOutputStream();
				InputStream stdout = proc.getInputStream();
				InputStreamReader isr = new InputStreamReader(stdout);
				BufferedReader br = new BufferedReader(isr);
		
				// sleep for a tiny bit to make sure that 
				// the process has started and died if there is a compile error
				int sleepMillis = 500;
				Thread.sleep(sleepMillis);
				if(!proc.isAlive()) {
					System.out.printf("Your program died!! Maybe your class name has lower case" +
							" where it should have upper case.\nExit code %d\n", proc.exitValue());
					isr.close();
					br.close();
					return;
				}
			
				//Read through the prompt
				getPrompt(isr);
					
				out.write((word+"\n").getBytes());
				out.flush();
				
				// The program prompts twice, once for the word and again for the index, and each
				// prompt is drained before the matching write.
				getPrompt(isr);			
				out.write((i+"\n").getBytes());
				out.flush();
							
				char[] buffer = new char[1024];
				int numCharsRead = 0;
				int totalCharsRead = 0;
				
				// while there is stuff to read and we aren't at the end of the reserved memory
				while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0 && 
						numCharsRead<buffer.length) {
					totalCharsRead+=numCharsRead;
					Thread.sleep(sleepMillis);
				}				
				String answerString = null;
				// Indices at or past the word's length take the illegal-index sentence; negative
				// indices are never sent.
				if(i < word.length()) {
					answerString = String.format("In word \"%s\", the letter at index %d is '%c'.\n", word,i,word.charAt(i));					
				}
				else {
					answerString = String.format("%d is not a legal index for \"%s\".\n", i,word);										
				}
				
				String line = new String(buffer,0,totalCharsRead);
				if(line.trim().equals(answerString.trim())){
					if(line.charAt(line.length()-1) == '\n') {
						int score = 100;
						minScore = Math.min(minScore,score);
						System.out.printf("Input values: %s and %d\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore %d: = %d%%\n",
							word,i, answerString.trim(), line.trim(), scoreNum++,score);
					}
					else {
						int score = 100-2;
						minScore = Math.min(minScore,score);						
						System.out.println("MISSING TERMINAL NEWLINE -2");
						System.out.printf("Input values: %s and %d\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore %d: = %d%%\n",
								word, i,answerString.trim(), line.trim(), scoreNum++,score);					
					}
				}
				else {
					int levenshteinDist = Levenshtein.LD(answerString, line);
					int score = 100-2*levenshteinDist;					
					minScore = Math.min(minScore,score);						
					System.out.printf("Input values: %s and %d\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore %d: = %d%%\n",
							word, i,answerString.trim(), line.trim(), scoreNum++,score);
				}
			}
			
			System.out.printf("Your final score is the minimum of all the scores\nScore:  %d%%\n",minScore);
		}
		catch(Throwable t) {
			t.printStackTrace();
		}							
	}
	/**
	 * Sends a random n from 239 to 815 and expects n(n+1)/2 in a fixed sentence. The scoring tiers
	 * match the sphere scorer: the number must appear, an exact trimmed match earns 100 or 98, and
	 * anything else is reduced by twice the Levenshtein.LD value.
	 */
	public static void scoreSummation(String className) {
		try {
			Random random = new Random();
			// nextInt(577) gives 0–576, so n runs from 239 to 815.
			int number = random.nextInt(577)+239;			
			// For n=300, this gives (90000+300)/2 = 45150. The largest n squared is 664225, which
			// fits easily in an int.
			int answer = (number*number+number)/2;
			String answerString = String.format("The sum of all i, where i runs from 1 to %d equals %d.\n", number, answer);
			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec("java "+className);
			OutputStream out = proc.getOutputStream();
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
	
			// sleep for a tiny bit to make sure that 
			// the process has started and died if there is a compile error
			int sleepMillis = 500;
			Thread.sleep(sleepMillis);
			if(!proc.isAlive()) {
				System.out.printf("Your program died!! Maybe your class name has lower case" +
						" where it should have upper case.\nExit code %d\n", proc.exitValue());
				return;
			}
		
			//Read through the prompt
			getPrompt(isr);
			
			out.write((number+"\n").getBytes());
			out.flush();
			
			char[] buffer = new char[1024];
			int numCharsRead = 0;
			int totalCharsRead = 0;
			
			// while there is stuff to read and we aren't at the end of the reserved memory
			while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0 && 
					numCharsRead<buffer.length) {
				totalCharsRead+=numCharsRead;
				Thread.sleep(sleepMillis);
			}
		
			String line = new String(buffer,0,totalCharsRead);
			// The sum is converted to decimal text and searched for anywhere in the reply.
			if(line.contains(answer+"")) {
				if(line.trim().equals(answerString.trim())){
					if(line.charAt(line.length()-1) == '\n') {
						System.out.printf("Input value: %d\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore:  %d%%\n",
								number, answerString.trim(), line.trim(), 100);
					}
					else {
						System.out.println("MISSING TERMINAL NEWLINE -2");
						System.out.printf("Input value: %d\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore:  %d%%\n",
							number, answerString.trim(), line.trim(), 100-2);					
					}
				
				}
				else {
					int levenshteinDist = Levenshtein.LD(answerString, line);
					System.out.printf("Input value: %d\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore:  %d%%\n",
							number, answerString.trim(), line.trim(), 100-2*levenshteinDist);
				}
			}
			else {
				System.out.printf("Input value: %d\nRight Answer: \"%s\"\n Your Answer: \"%s\"\nScore:  %d%%\n",
						number, answerString.trim(), line.trim(), 0);
			}
		}
		catch(Throwable t) {
			t.printStackTrace();
		}					
	}
	
	/**
	 * Fills each slot with a value in [low, high) cut to one decimal place. The int cast truncates
	 * toward zero, so -37.46 becomes -374.6, then -374, then -37.4.
	 */
	public static void fillArrayRandomRound(double []array,double low, double high) {
		double roundFactor = 10;
		for(int i = 0; i < array.length;i++) {
			array[i] = (int)(roundFactor*(Math.random()*(high-low)+low))/roundFactor;
		}
	}
	
	/**
	 * Overwrites arrayData with fresh one-decimal values from -100 to 100, then returns results
	 * through the two output arrays. Each of those arrays needs at least two slots: slot 0 holds
	 * the positive total and slot 1 the negative total.
	 */
	public static void countNumbers(double []arrayData,String []answers, double []numericAnswers) {
		double sumPositive = 0;
		double sumNegative = 0;
		fillArrayRandomRound(arrayData, -100,100);
		for(int i = 0;i < arrayData.length; i++) {
			double number = arrayData[i];
			// Zero fails the > 0 test, so a 0.0 value goes into the negative total.
			if(number > 0) {
				sumPositive += number;
			}
			else {
				sumNegative += number;
			}
		}
		// save the results to two answers:
		answers[0] = String.format("Total of positive numbers is %.4f\n",sumPositive); 
		answers[1] = String.format("Total of negative numbers is %.4f\n",sumNegative);
		
		// save the actual floating point values
		numericAnswers[0] = sumPositive;
		numericAnswers[1] = sumNegative;
		
	}
	/**
	 * Sends 20–39 one-decimal numbers five to a line, followed by "stop". The reply is scored
	 * against the two total lines, and the score drops to 0 unless both totals appear.
	 */
	public static void scoreCountNumbers(String className) {
		try {
			Random random = new Random();
			// For example, with 23 values the lines hold 5, 5, 5, 5 and 3 numbers, and "stop"
			// comes on a sixth line.
			int dataSize = random.nextInt(20)+20;		
			double []data = new double[dataSize];
			StringBuilder inputString = new StringBuilder();
			String [] answers = new String[2];
			double [] numericAnswers = new double[2];
			int score = 0;
			
			countNumbers(data,answers,numericAnswers);
			
			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec("java "+className);
			OutputStream out = proc.getOutputStream();
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
	
			//Read through the prompt
			getPrompt(isr);
			
			for(int i = 0;i < data.length;i++) {
				// Double.toString gives the text the reference summed, for example "-37.4 ".
				String outString = data[i]+" ";
				out.write(outString.getBytes());
				inputString.append(outString);
				// Flushing at each line end gives the child full lines as they are written.
				if((i%5)==4 || i == data.length-1) {
					inputString.append("\n");
					out.write('\n');
					out.flush();
				}
			}
			// send the 'stop' character
			inputString.append("stop\n");
			// inputString mirrors everything sent, so the report shows the exact input.
			out.write("stop\n".getBytes());
			out.flush();
			
			char[] buffer = new char[1024];
			int numCharsRead = 0;
			int totalCharsRead = 0;
			
			// while there is stuff to read and we aren't at the end of the reserved memory
			while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0 && 
					numCharsRead<buffer.length) {
				totalCharsRead+=numCharsRead;
				Thread.sleep(500);
			}
		
			String line = new String(buffer,0,totalCharsRead);
			String answerLine = answers[0]+answers[1];
			System.out.printf("\nInput:\n%s\nRight Answer:\n\"%s\"\nYour Answer:\n\"%s\"\n\n",
					inputString,answerLine.trim(), line.trim());

			// This only prints the notice; the score computed below does not depend on it.
			if(!line.endsWith("\n")) {
				System.out.println("MISSING TERMINAL NEWLINE -2");
			}
			int levenshteinDist = Levenshtein.LD(answerLine, line);
			DecimalFormat df = new DecimalFormat("#.######");
			// The "#.######" pattern drops trailing zeros and absorbs float noise in the sums. A
			// total of 412.29999999 formats as "412.3", which is a substring of the expected
			// "412.3000", so a reply printed with four decimals passes.
			if(line.contains(df.format(numericAnswers[0])) && line.contains(df.format(numericAnswers[1]))) {
				score = 100-2*levenshteinDist;
			}
			else {
				score = 0;
			}
			System.out.printf("Score:  %d%%\n",score);
		}
		catch(Throwable t) {
			t.printStackTrace();
		}							
	}
	/**
	 * Each character is drawn independently and uniformly from the positions of characters, so
	 * repeated characters in that string weight the draw. length 0 returns an empty string.
	 */
	public static String generateString(Random rng, String characters, int length)
	{
	    char[] text = new char[length];
	    for (int i = 0; i < length; i++)
	    {
	        text[i] = characters.charAt(rng.nextInt(characters.length()));
	    }
	    return new String(text);
	}
	/**
	 * Counts adjacent positions whose character code strictly exceeds the previous one. For "ab a"
	 * the result is 2 (a→b and ' '→a). Empty and one-character strings give 0.
	 */
	public static int countRisingPairs(String s) {
		int count = 0;
		for(int i = 1;i < s.length();i++) {
			// Space (code 32) sorts below every lowercase letter, so a letter after a space always
			// counts as rising.
			if(s.charAt(i) > s.charAt(i-1)) {
				count++;
			}
		}
		return count;
	}
	/**
	 * Either a bare '\n' or the platform line separator counts as a terminal newline. An empty
	 * line has none.
	 */
	public static boolean missingTerminalNewline(String line) {
		String newline = System.getProperty("line.separator");
	    if(line.endsWith("\n")  
	    		|| line.endsWith(newline)) {
	    	return false;
	    }
	    else {
	    	return true;
	    }
	}
	/**
	 * Sends a 20–39 character string and expects only the rising-pair count. The score starts at
	 * 0, loses 2 for a missing newline, and then gains 100 minus twice the Levenshtein.LD value;
	 * if the count digits do not appear anywhere, the score is reset to 0, which also drops the
	 * newline deduction.
	 */
	public static void scoreCountRisingPairs(String className) {
		try {
			Random random = new Random();
			int stringLength = random.nextInt(20)+20;
			// The four leading spaces make a space 4 of every 30 draws, so rising pairs after a
			// space are common.
			String inputString = generateString(random, "    abcdefghijklmnopqrstuvwxyz", stringLength);
			int answer = countRisingPairs(inputString);
			String answerString = answer+"";
			int score = 0;

			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec("java "+className);
			OutputStream out = proc.getOutputStream();
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
 
			//Read through the prompt
			getPrompt(isr);
			out.write(inputString.getBytes());
			out.write('\n');
			out.flush();
			
			char[] buffer = new char[1024];
			int numCharsRead = 0;
			int totalCharsRead = 0;
			
			// while there is stuff to read and we aren't at the end of the reserved memory
			while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0 && 
					numCharsRead<buffer.length) {
				totalCharsRead+=numCharsRead;
				Thread.sleep(500);
			}
		
			String line = new String(buffer,0,totalCharsRead);		
			String answerLine = answerString+"\n";
			System.out.printf("\nInput:\n%s\nRight Answer:\n\"%s\"\nYour Answer:\n\"%s\"\n\n",
					inputString,answerLine.trim(), line.trim());
			// For example, a missing newline with a value of 1 gives -2 + 98 = 96.
			if(missingTerminalNewline(line)) {
				System.out.println("MISSING TERMINAL NEWLINE -2");
				score -= 2;
			}
			
			// Trimming both sides keeps surrounding whitespace and line endings out of the
			// compared value.
			int levenshteinDist = Levenshtein.LD(answerLine.trim(), line.trim());
			if(line.contains(answerString)) {
				score += 100-2*levenshteinDist;
			}
			else {
				score = 0;
			}	
			
			System.out.printf("Score:  %d%%\n",score);				
		}
		catch(Throwable t) {
			t.printStackTrace();
		}		
	}

	/**
	 * Draws numTries points in the unit square and counts those with x²+y² ≤ 1, a quarter circle
	 * of area π/4, so 4·hits/numTries approximates π. A numTries of 0 gives 0.0/0, which is NaN.
	 */
	public static double estimatePi (int numTries, Random generator)
	{
		int hits = 0;
		double x, y, z;

		for (int i = 1; i <= numTries; i++)
		{
			x = generator.nextDouble();
			y = generator.nextDouble();
			// Each try consumes exactly two nextDouble values, x then y. A method compared with
			// this one under the same seed must draw in the same order to match.
			z = x*x + y*y;
			if (z <= 1)
				hits = hits+1;
		}

		// The 4.0 forces double arithmetic; integer math would truncate the ratio to 0 or 4.
		return (4.0*hits/numTries);
	}
	
	/**
	 * First checks PiEstimateMethod.estimatePi against the reference using identically seeded
	 * generators, then runs the program with four trial counts and "Q", scoring its output against
	 * fixed text.
	 */
	public static void scorePiEstimateMethod(String className) {
		try {
			int numTries = 45678;
			
			long seed = 77713; 	
			Random random = new Random(seed);
			
			// need to verify validity of method
			random.setSeed(seed);
			double myEstimate = estimatePi(numTries,random);
			// Reseeding before each call gives both methods the same number stream. The == test
			// then requires bit-identical results.
			random.setSeed(seed);
			double yourEstimate = PiEstimateMethod.estimatePi(numTries, random);
			if(myEstimate == yourEstimate) {
				System.out.println("Method estimatePi works correctly");
			}
			else {
				System.out.printf("Method estimatePi does not work correctly\n"+
									"correct answer = %f\n   your answer = %f\n", 
								myEstimate, yourEstimate);
			 	System.out.printf("Score:  %d%%\n", 0);
				// Exiting ends the whole JVM, so the output test below never runs after a
				// mismatch.
				System.exit(1);
			}
			String inputString = "123 1234 12345 123456 Q";
			// The expected text has "\r\n" line ends, and both sides have every '\r' stripped
			// below before comparison.
			String answerString = "With 123 tries, your estimate of PI is 3.186992\r\n" + 
					"With 1,234 tries, your estimate of PI is 3.121556\r\n" + 
					"With 12,345 tries, your estimate of PI is 3.140705\r\n" + 
					"With 123,456 tries, your estimate of PI is 3.141395\r\n"+"BYE";
			int score = 0;
			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec("java "+className);
			OutputStream out = proc.getOutputStream();
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
 
			//Read through the prompt
			getPrompt(isr);
			out.write(inputString.getBytes());
			out.write('\n');
			out.flush();
			
			char[] buffer = new char[1024];
			int numCharsRead = 0;
			int totalCharsRead = 0;
			
			// while there is stuff to read and we aren't at the end of the reserved memory
			while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0 && 
					numCharsRead<buffer.length) {
				totalCharsRead+=numCharsRead;
				Thread.sleep(500);
			}
		
			String line = new String(buffer,0,totalCharsRead);		
			String answerLine = answerString+"\n";
			// Get rid of the return characters (Windows platforms)
			line = line.replace("\r","");
			answerLine = answerLine.replaceAll("\r","");
			
			System.out.printf("\nInput:\n%s\nRight Answer:\n\"%s\"\nYour Answer:\n\"%s\"\n\n",
					inputString,answerLine.trim(), line.trim());
			
			if(missingTerminalNewline(line)) {
				System.out.println("MISSING TERMINAL NEWLINE -2");
				score -= 2;
			}
			int levenshteinDist = Levenshtein.LD(answerLine.trim(), line.trim());
			score += 100-2*levenshteinDist;
			System.out.printf("Score:  %d%%\n", score);
		}
		catch(Throwable t) {
			t.printStackTrace();
		}		
	
	}
	/**
	 * The fixed seed 1234 makes the values depend only on numElements: a given count always yields
	 * the same sorted array of values in [0, 100).
	 */
	public static double[] fillAndSortArray(int numElements) {
		Random random = new Random(1234);
		double []array = new double[numElements];		
		for(int i = 0 ; i < array.length;i++) {
			array[i] = random.nextDouble()*100;
		}
		Arrays.sort(array);
		return array;
	}
	/**
	 * Sends a count of 10–19 and expects that many numbers, one per line, ascending, matching
	 * fillAndSortArray's seeded values. A wrong number count prints 0 and exits; otherwise, the
	 * score follows the newline and Levenshtein.LD rules.
	 */
	public static void scoreFillAndSortArray(String className) {
		try {
			Random random = new Random();
			int dataSize = random.nextInt(10) + 10;
			
			// The count text is kept only to echo it in the report.
			StringBuilder inputString = new StringBuilder(dataSize+"");
			StringBuilder answerString = new StringBuilder();
			int score = 0;
			double []data = fillAndSortArray(dataSize);
			
			for(double number:data) {
				answerString.append(number);
				answerString.append('\n');
			}
			
			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec("java "+className);
			OutputStream out = proc.getOutputStream();
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
 
			//Read through the prompt
			getPrompt(isr);
			out.write((dataSize+"\n").getBytes());
			out.flush();
			
			char[] buffer = new char[1024];
			int numCharsRead = 0;
			int totalCharsRead = 0;
			
			// while there is stuff to read
			while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0) {
				totalCharsRead+=numCharsRead;
				// there are more numbers than available memory
				if(totalCharsRead==buffer.length) {
					// Doubling when full (1024 to 2048, and so on) keeps the next request length
					// above zero, so long replies are read completely.
					buffer = Arrays.copyOf(buffer, buffer.length*2);
				}
				Thread.sleep(500);
			}
		
			String line = new String(buffer,0,totalCharsRead);
			// Output that starts with whitespace, or any non-numeric token, makes parseDouble
			// throw. The catch below then prints it and no score is given.
			String[]lineStringArray = line.split("\\s+");
			double[] lineDoubleArray = Arrays.stream(lineStringArray)
									.mapToDouble(Double::parseDouble).toArray();
			
			if(lineDoubleArray.length == dataSize) {
				System.out.printf("Array is correct length (%d)\n", dataSize);
			}
			else {
				System.out.printf("Array is not correct length \n"+
									"correct length = %d\n   your length = %d\n", 
								dataSize, lineDoubleArray.length);
			 	System.out.printf("Score:  %d%%\n", 0);
				// Exits before any Levenshtein scoring, so a wrong length always ends at 0.
				System.exit(1);
			}
			String answerLine = answerString.toString();
			// Get rid of the return characters (Windows platforms)
			line = line.replace("\r","");
			answerLine = answerLine.replaceAll("\r","");
			
			System.out.printf("\nInput:\n%s\nRight Answer:\n\"%s\"\nYour Answer:\n\"%s\"\n\n",
					inputString,answerLine.trim(), line.trim());
			
			if(missingTerminalNewline(line)) {
				System.out.println("MISSING TERMINAL NEWLINE -2");
				score -= 2;
			}
			int levenshteinDist = Levenshtein.LD(answerLine.trim(), line.trim());
			score += 100-2*levenshteinDist;
			System.out.printf("Score:  %d%%\n", score);
		}
		catch(Throwable t) {
			t.printStackTrace();
		}		
	}
	/**
	 * Runs the local printArray and FillAndSortArrayMethodArgs.printArray on the same three
	 * values, capturing each into its own byte buffer by swapping System.out. It restores the
	 * saved stream before any printing, then compares the captures with '\r' removed.
	 */
	public static boolean CheckOutputFromprintArray() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ByteArrayOutputStream baosStudent = new ByteArrayOutputStream();

		PrintStream ps = new PrintStream(baos);
		PrintStream psStudent = new PrintStream(baosStudent);

		// IMPORTANT: Save the old System.out!
		PrintStream old = System.out;
		// Tell Java to use your special stream
		System.setOut(ps);

		// The reference output is "3.4", "2.2345" and "4.66", one per line.
		printArray(new double[] {3.4,2.2345,4.66});

		// Flush the output
		System.out.flush();
						
		// IMPORTANT: Tell Java to use the student's stream	
		System.setOut(psStudent);
		// Must run while System.out points at psStudent, or its output would mix with the
		// reference capture.
		FillAndSortArrayMethodArgs.printArray(new double[] {3.4,2.2345,4.66});
		System.out.flush();

		// IMPORTANT: Tell Java to use the original stream
		System.setOut(old);
		boolean ok;
		// On a mismatch, the captured output is printed first and the expected text second.
		if(!(ok = baos.toString().replace("\r","").equals(baosStudent.toString().replace("\r","") ))) {
			System.out.printf("%s\nshould be\n%s\n",baosStudent.toString(),baos.toString());
		}
		return ok;		
	}
	/**
	 * Prints each element through println, so the text matches Double.toString, one value per
	 * line.
	 */
	public static void printArray(double []array) {
		for(double element:array) {
			System.out.println(element);
		}
	}
	/**
	 * A fresh Random with seed 1234 on every call makes the values repeatable for a given length,
	 * low and high. Each value lies in [low, high).
	 */
	public static void fillArrayRandom(double []array,double low, double high) {
		Random random = new Random(1234);
		for(int i = 0; i < array.length;i++) {
			array[i] = random.nextDouble()*(high-low)+low;
		}
	}

	/**
	 * Checks FillAndSortArrayMethodArgs.fillArrayRandom value by value, then its printArray
	 * output, then runs the class with count, low and high as arguments and scores the printed
	 * sorted values. A failure at any of the first two stages ends the JVM.
	 */
	public static void scoreFillAndSortArrayMethodArgs(String className) {
		try {
			Random random = new Random();
			int dataSize = random.nextInt(10) + 10;
			
			// make low > 0, and high > low
			double low = Math.rint(random.nextDouble()*100);
			// low is a whole number from 0 to 100, and high exceeds it by 1 to 101. For example,
			// draws of 42 and 57 give low 42.0 and high 100.0.
			double high = low + Math.rint(random.nextDouble()*100)+1;
			
			StringBuilder answerString = new StringBuilder();
			int score = 0;
			double []data = new double[dataSize];
			fillArrayRandom(data,low,high);
			System.out.printf("Checking method fillArrayRandom(array, %.1f, %.1f)\n", low, high);
			double []dataStudent = new double[dataSize];
			FillAndSortArrayMethodArgs.fillArrayRandom(dataStudent,low,high);
			int numErrors = 0;
			for(int i = 0;i < data.length;i++) {
				// Exact != needs bit-identical doubles, which requires the same seed and formula
				// order as fillArrayRandom.
				if(data[i]!=dataStudent[i]) {
					numErrors++;
					System.out.printf("array[%d] should be %s, but is %s\n",i, data[i], dataStudent[i]);
				}
			}
			if(numErrors!=0) {
				System.out.printf("Method fillArrayRandom(array, %.1f, %.1f) does not work correctly"
						+ ". Exiting.\n", low, high);
				// The exit status is the number of mismatched slots.
				System.exit(numErrors);
			}
			else {
				System.out.printf("Method fillArrayRandom(array, %.1f, %.1f) works correctly.\n", low, high);
			}				
			
			// the student needs to print an array like the master:
			System.out.printf("Checking method printArray()\n");
			if(CheckOutputFromprintArray()) {
				System.out.printf("Method printArray() OK\n");					
			}
			else {
				System.out.printf("Method printArray() Not OK. Exiting\n");
				System.exit(1);
			}
			
			// this MUST be called after the correct random number has passed through
			Arrays.sort(data);
			
			// data was sorted only after the comparison above, which had to be index by index
			// against the unsorted array.
			for(double number:data) {
				answerString.append(number);
				answerString.append('\n');
			}
			
			Runtime rt = Runtime.getRuntime();
			
			// run main in student's code with command line arguments
			String []args = {"java",className,dataSize+"","" +low,""+high};
			// Stripping brackets and commas turns "[java, X, 12, 42.0, 100.0]" into "java X 12
			// 42.0 100.0".
			System.out.printf("\nRun as: %s\n\n", Arrays.toString(args).replaceAll("[\\[,\\]]", ""));
			// The array form passes each argument unsplit, with low and high in Double.toString
			// form, such as "42.0".
			Process proc = rt.exec(args);
			// there will be no input from the user
			
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
 
			// No prompt from the program because it takes command line arguments
			
			char[] buffer = new char[1024];
			int numCharsRead = 0;
			int totalCharsRead = 0;
			
			// while there is stuff to read
			while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0) {
				totalCharsRead+=numCharsRead;
				// there are more numbers than available memory
				if(totalCharsRead==buffer.length) {
					buffer = Arrays.copyOf(buffer, buffer.length*2);
				}
				Thread.sleep(500);
			}
		
			String line = new String(buffer,0,totalCharsRead);
			String[]lineStringArray = line.split("\\s+");
			double[] lineDoubleArray = Arrays.stream(lineStringArray)
									.mapToDouble(Double::parseDouble).toArray();
			
			if(lineDoubleArray.length == dataSize) {
				System.out.printf("Array is correct length (%d)\n", dataSize);
			}
			else {
				System.out.printf("Array is not correct length \n"+
									"correct length = %d\n   your length = %d\n", 
								dataSize, lineDoubleArray.length);
			 	System.out.printf("Score:  %d%%\n", 0);
				System.exit(1);
			}
			String answerLine = answerString.toString();
			// Get rid of the return characters (Windows platforms)
			line = line.replace("\r","");
			answerLine = answerLine.replaceAll("\r","");
			
			System.out.printf("Right Answer:\n\"%s\"\nYour Answer:\n\"%s\"\n\n",
					answerLine.trim(), line.trim());
			
			if(missingTerminalNewline(line)) {
				System.out.println("MISSING TERMINAL NEWLINE -2");
				score -= 2;
			}
			int levenshteinDist = Levenshtein.LD(answerLine.trim(), line.trim());
			score += 100-2*levenshteinDist;
			System.out.printf("Score:  %d%%\n", score);
		}
		catch(Throwable t) {
			t.printStackTrace();
		}		
	
	}
	/**
	 * Exercises Counter1 directly: count() is called 3–6 times, getValue must match, and reset
	 * must bring it to 0 for 50 points. It then runs the named class and awards another 50 for
	 * output exactly "Value: 3" and "Value: 2" on two lines, minus 2 for a missing final newline.
	 */
	public static void scoreCounter1(String className) {
		try {
			int score = 0;
			Random random = new Random();
			int numTimesToCount = random.nextInt(4)+3;
 
			Counter1 counter = new Counter1();
			// random.nextInt(4)+3 gives 3, 4, 5 or 6 calls.
			for(int i = 0;i < numTimesToCount;i++) {
				counter.count();
			}            
			System.out.printf("Calling count() %d times\n",numTimesToCount);
			int count = counter.getValue(); 
			if(count != numTimesToCount) {
				System.out.printf("Incorrect count getValue() returns %d, but should return %d.\nScore:  %d%%\n",count, numTimesToCount, score);
				// The exit status is the wrong count value, which may be 0 and so look like a
				// normal exit.
				System.exit(count);
			}
			System.out.printf("Calling reset()\n");
        	counter.reset();
        	count = counter.getValue();
        	if(count != 0) {
				System.out.printf("Incorrect count after reset() - getValue() returns %d, but should return 0.\nScore:  %d%%\n",count, score);
				System.exit(count);
	        }
	        else {
	        	System.out.printf("reset() works correctly.\n");
	        	// Points are given only for reset; the count check above either passes silently or
	        	// exits.
	        	score += 50;
	        }
			
			System.out.printf("\nTesting %s\n",className);		
			String answerString = "Value: 3\nValue: 2\n";
			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec("java "+className);
			InputStream stdout = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(stdout);
			BufferedReader br = new BufferedReader(isr);
			
			char[] buffer = new char[1024];
			int numCharsRead = 0;
			int totalCharsRead = 0;
			
			// while there is stuff to read
			while((numCharsRead= br.read(buffer,totalCharsRead,buffer.length-totalCharsRead))>0) {
				totalCharsRead+=numCharsRead;
				// there are more numbers than available memory
				if(totalCharsRead==buffer.length) {
					buffer = Arrays.copyOf(buffer, buffer.length*2);
				}
				Thread.sleep(500);
			}
		
			String line = new String(buffer,0,totalCharsRead);
			String answerLine = answerString;
			// Get rid of the return characters (Windows platforms)
			line = line.replace("\r","");
			answerLine = answerLine.replaceAll("\r","");
			
			System.out.printf("Right Answer:\n\"%s\"\nYour Answer:\n\"%s\"\n\n",
					answerLine.trim(), line.trim());
			
			if(missingTerminalNewline(line)) {
				System.out.println("MISSING TERMINAL NEWLINE -2");
				score -= 2;
			}
			// The comparison is exact after trimming and '\r' removal, so any difference loses the
			// second 50.
			if(!answerLine.trim().equals(line.trim())) {
				System.out.printf("Output from main incorrect\nScore: %d%%\n", score);
				return;
			}
			// The += runs inside the argument list, so the printed value already includes the 50.
			// For example, 50 - 2 + 50 prints 98.
			System.out.printf("Output from main correct\nScore: %d%%\n", score+=50);
	}
	catch(Throwable t) {
			t.printStackTrace();
		}			
	}
	
	/**
	 * Starts at 100 and subtracts 50 for each of three failed checks, so the printed range is -50
	 * to 100. The score line is printed after the try, so it appears even when an exception stops
	 * the remaining checks.
	 */
	public static void scoreCounter1Constructor(String className) {
		int score = 100;
		Random random = new Random();
		// nextInt(8)+3 gives 3–10 calls.
		int numTimesToCount = random.nextInt(8)+3;
		try { 
			System.out.printf("\nTesting no-arg constructor\n");	
			Counter1Constructor counter = new Counter1Constructor();
			for(int i = 0;i < numTimesToCount;i++) {
				counter.count();
			}
			System.out.printf("Calling count() %d times\n",numTimesToCount);
			int count = counter.getValue(); 
			if(count != numTimesToCount) {
				score -= 50;
				System.out.printf("Incorrect count getValue() returns %d, but should return %d (-50 pts)\n",count, numTimesToCount);
			}
			else {
				System.out.printf("\tCount correct\n",numTimesToCount);
			}
			System.out.printf("\nTesting constructor with argument of %d\n",numTimesToCount+1);	
			// The constructor argument is n+1, and n more counts follow, so the expected value is
			// 2n+1. For n=4, that is 5 + 4 = 9.
			counter = new Counter1Constructor(numTimesToCount+1);
			for(int i = 0;i < numTimesToCount;i++) {
				counter.count();
			}
			System.out.printf("Calling count() %d times\n",numTimesToCount);
			count = counter.getValue();
			if(count != numTimesToCount*2+1) {
				score -= 50;
				System.out.printf("Incorrect count getValue() returns %d, but should return %d (-50 pts)\n",count, numTimesToCount*2+1, score);
			}
			else {
				System.out.printf("\tCount correct\n",numTimesToCount);
			}
			System.out.printf("\nCalling reset()\n");
        	counter.reset();
        	// get the value to make sure it is correct
        	count = counter.getValue();
        	if(count != 0) {
				score -= 50;
				System.out.printf("Incorrect count after reset() - getValue() returns %d, but should return 0 (-50 pts)\n",count, score);
	        }
	        else {
	        	System.out.printf("reset() works correctly.\n");
	        }
    	}
		catch(Throwable t) {
			t.printStackTrace();
		}
		System.out.printf("\nScore:  %d%%\n", score);
	}
	/**
	 * Rotates every row left by one in place: the first element moves to the end, so [0,1,2]
	 * becomes [1,2,0]. Each row needs at least one element, and rows may differ in length.
	 */
	public static void shiftArray(int[][] array) {
		for(int row = 0; row < array.length;row++) {
			// The first element must be saved before the shift overwrites slot 0.
			int tmp = array[row][0];
			for(int col = 1;col < array[row].length;col++) {
				array[row][col-1] = array[row][col];
			}
			array[row][array[row].length-1] = tmp;
		}		
	}
	
	/**
	 * Builds two identical grids of 3–5 rows and 10–19 columns, shifts one with the reference
	 * method and the other with Array2dShift.shiftArray, counts differing cells, and scores from
	 * that count. Any error exits with the error count.
	 */
	public static void scoreArray2dShift(String className) {
		try {
			Random random = new Random();
			int numCols = random.nextInt(10) + 10;
			int numRows = random.nextInt(3) + 3;			
			double score = 0;
			int [][]data = new int[numRows][numCols];
			int [][]dataStudent = new int[numRows][numCols];
			for(int row = 0;row < numRows;row++) { 
				for(int col = 0; col < numCols;col++) {
					// Every cell gets a distinct value, so any misplaced element shows up as a
					// difference.
					data[row][col] = col+row*numCols;
					dataStudent[row][col] = col+row*numCols;
				}
			}
			System.out.printf("Checking method shiftArray(array) with %d rows and %d columns\n",
					numRows, numCols);
			shiftArray(data);
			Array2dShift.shiftArray(dataStudent);
			int numErrors = 0;
			for(int row = 0;row < numRows;row++) {
				for(int col = 0; col < numCols;col++) {
					if(data[row][col]!=dataStudent[row][col]) {
						numErrors++;
					}
				}
			}
			// each wrong element costs twice its share of the score
			score = 100-(100*((double)numErrors)*2)/(numRows*numCols);
			// For example, a 3×10 grid with 3 errors scores 100 − 600/30 = 80.0.
			if(numErrors!=0) {
				System.out.printf("Method shiftArray(array) does not work correctly.\nScore: %.1f%%\n",score);
				System.out.printf("%d errors\n",numErrors);
				System.out.printf("Correct Answer:\n\t%s\nYour Answer:\n\t%s\n",
						Arrays.deepToString(data), Arrays.deepToString(dataStudent));
				System.exit(numErrors);
			}
			else {
				System.out.printf("Method shiftArray(array) works correctly.\nScore: %.0f%%\n",score);
			}
		}
		catch(Throwable t) {
			t.printStackTrace();
		}			
	}
	/**
	 * Swaps happen in order, so later steps see earlier swaps. Size 3 shows this: [a,b,c] becomes
	 * [a,c,b] at i=1, then [a,b,c] again at i=2. Elements are unboxed to double, so a null element
	 * throws.
	 */
	public static void deMangleList(ArrayList<Double>list) {
		// swap each element with the one at index 2*i mod size
		for(int i = 0;i < list.size();i++) {
			// Holding the old value is needed because the next line overwrites slot i before slot
			// 2i mod size receives it.
			double tmp = list.get(i);
			list.set(i, list.get((2*i)%list.size()));
			list.set((2*i)%list.size(),tmp);			
		}
	}
	/**
	 * Builds 10–19 two-decimal values, de-mangles one copy with the reference method and the other
	 * with Sound.deMangleList, and counts positions that differ by more than 1e-10. Each error
	 * costs an equal share of 100, and any error exits with the error count.
	 */
	public static void scoreSound(String className) {
		try {
			Random random = new Random();
			int size = random.nextInt(10) + 10;
			double score = 0;
			ArrayList<Double> list = new ArrayList<Double>();
			for(int i = 0;i < size;i++) {
				// Truncation leaves two decimals below 100; for example, 0.123456 becomes 1234.56,
				// then 1234, then 12.34.
				list.add(((int)(random.nextDouble()*10000))/100.);
			}
			
			// The copy constructor gives the second list its own slots, so changes to one list do
			// not reorder the other.
			ArrayList<Double> listStudent = new ArrayList<Double>(list);

			System.out.printf("Checking method deMangle(arrayList) with %d doubles: %s\n",
					size, Arrays.toString(listStudent.toArray()));
			deMangleList(list);
			System.out.printf("MyMangle with %d doubles: %s\n",size,Arrays.toString(list.toArray()));
			Sound.deMangleList(listStudent);
			System.out.printf("MyMangle with %d doubles: %s\n",size,Arrays.toString(listStudent.toArray()));
			int numErrors = 0;
			for(int i = 0;i < size;i++) {
				// compare with a tolerance instead of == to avoid 
				// floating point rounding differences
				if(Math.abs(list.get(i)-listStudent.get(i)) > 1e-10) {
					numErrors++;
				}
			}
			// For example, size 10 with 2 errors scores 80.0, half the per-error cost used in the
			// 2D shift scorer.
			score = 100-(100*((double)numErrors))/(size);
			if(numErrors!=0) {
				System.out.printf("Method deMangle(arrayList) does not work correctly.\nScore: %.1f%%\n",score);
				System.out.printf("%d errors\n",numErrors);
				System.out.printf("Correct Answer:\n\t%s\nYour Answer:\n\t%s\n",
						Arrays.toString(list.toArray()), Arrays.toString(listStudent.toArray()));
				System.exit(numErrors);
			}
			else {
				System.out.printf("Method deMangle(arrayList) works correctly.\nScore: %.0f%%\n",score);
			}
		}
		catch(Throwable t) {
			t.printStackTrace();
		}			
	}	
	/**
	 * Exact, case-sensitive names select the scorer, and any other name only prints a message. A
	 * null className makes the String switch throw NullPointerException.
	 */
	public static void handleIO(String className) {
		switch(className) {
			case "SphereVolumeInputPrintf":{
				scoreSphereVolumeInputPrintf(className);
				break;
			}
			case "StringFun":{
				scoreStringFun(className);
				break;
			}
			case "IfAndString":{
				scoreIfAndString(className);
				break;
			}
			case "LetterAt":{
				scoreLetterAt(className);
				break;
			}
			// Both names share one scorer, and the given name is the class that gets run.
			case "Summation":
			case "SummationFor":{
				scoreSummation(className);
				break;
			}
			case "CountNumbers":{
				scoreCountNumbers(className);
				break;
			}
			case "CountRisingPairs":{
				scoreCountRisingPairs(className);
				break;
			}
			case "PiEstimateMethod":{
				scorePiEstimateMethod(className);
				break;
			}
			case "FillAndSortArray":{
				scoreFillAndSortArray(className);
				break;
			}	
			case "FillAndSortArrayMethodArgs":{
				scoreFillAndSortArrayMethodArgs(className);
				break;
			}	
			// The Tester name is the class run for output, while the scorer also calls Counter1
			// directly.
			case "Counter1Tester":{
				scoreCounter1(className);
				break;
			}	
			case "Counter1ConstructorTester":{
				scoreCounter1Constructor(className);
				break;
			}	
			case "Array2dShift":{
				scoreArray2dShift(className);
				break;
			}	
			case "Sound":{
				scoreSound(className);
				break;
			}				
			
			// An unknown name runs nothing, and no score line is printed.
			default:{
				System.out.printf("Not set up to score %s\n",className);
			}				
		}		
	}	
}
