import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import pedersen.debug.DebuggableBase;
import pedersen.divination.CombatWave;
import pedersen.divination.TargetAnalysis;
import pedersen.divination.analysis.AnalysisMostVisited;
import pedersen.divination.analysis.WAFactoryMV;
import pedersen.divination.analysis.WaveAnalysis;
import pedersen.divination.analysis.WaveAnalysisInitDTO;
import pedersen.divination.segmentation.CompositeSegment007;
import pedersen.divination.segmentation.SegmentLateralVelocity;
import pedersen.physics.BearingOffsetRange;

/**
 * Does what the bot's aiming code does: records waves, aims, registers hits and misses, and
 * paints the debug graphics, here on an image written to the file named by the argument.
 */
public class Example {
	
	public static void main(String[] args) throws Exception {
		// Both trees' analyses paint at their own points, one above the other in the 300 by 400
		// image. Fuzzy factor .1 widens each recorded range by a tenth of its width on each side:
		// .30 to .42 becomes .288 to .432.
		CompositeSegment007 tree = new CompositeSegment007(new WAFactoryMV(new WaveAnalysisInitDTO(.1, 1, new Point2D.Double(150, 100))));
		SegmentLateralVelocity lateral = new SegmentLateralVelocity(new WAFactoryMV(new WaveAnalysisInitDTO(.1, 1, new Point2D.Double(150, 250))));
		AnalysisMostVisited treeless = new AnalysisMostVisited();
		WaveAnalysis[] analyses = {tree, lateral, treeless};
		
		BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		// Set before any analysis paints, since painting draws nothing without graphics.
		DebuggableBase.setGraphics(graphics);
		
		// lateral velocity, closing velocity, clockwise and counter-clockwise wall distance,
		// then the range of interception once the wave has passed
		double[][] waves = {
			{.9, .2, 200, 150, .30, .42},
			{.9, .2, 210, 140, .34, .46},
			{.7, -.3, 120, 300, .10, .25},
			{-.9, .2, 80, 380, -.45, -.30}};
		for(double[] w : waves) {
			TargetAnalysis ta = new TargetAnalysis(w[0], w[1], w[2], w[3]);
			// Recording reads this range, so it has to be set before recordWave is called.
			ta.setRangeOfInterception(new BearingOffsetRange(w[4], w[5]));
			for(WaveAnalysis analysis : analyses)
				analysis.recordWave(new CombatWave(ta));
		}
		
		// This wave has no range of interception, so it can be aimed at but not recorded.
		CombatWave next = new CombatWave(new TargetAnalysis(.95, .25, 190, 150));
		for(WaveAnalysis analysis : analyses) {
			double offset = analysis.getBearingOffset(next);
			analysis.registerHit(next);
			// The miss comes from a wave with the opposite lateral velocity. An analysis that
			// keeps success rates per segment can therefore report a different rate for next than
			// one that pools all shots.
			analysis.registerMiss(new CombatWave(new TargetAnalysis(-.9, .2, 80, 380)));
			System.out.printf("%s: bearing offset %.3f, success rate %.2f%n", analysis.getClass().getSimpleName(), offset, analysis.getSuccessRate(next));
		}
		System.out.println(tree.description());
		System.out.println(treeless.description());
		
		graphics.dispose();
		// The file name comes from the first argument, and it is read only after all the work
		// above is done.
		ImageIO.write(image, "png", new File(args[0]));
	}
	
}
