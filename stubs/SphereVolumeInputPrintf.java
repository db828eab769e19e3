// Stand-in submission: a student's correct SphereVolumeInputPrintf, for trying the grader.
import java.util.Scanner;

public class SphereVolumeInputPrintf {
	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter the radius: ");
		double radius = in.nextDouble();
		double volume = 4.0/3*Math.PI*Math.pow(radius, 3);
		System.out.print(String.format("The volume of a sphere\nwith radius %.4f is %.4f.\n", radius, volume));
	}
}
