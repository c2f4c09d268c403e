/*
 * Exercises the wave analyses end to end: recording waves, aiming, registering hits and misses,
 * listing bins and painting, then the rules beneath them: slot translation, clamping, the
 * spectrum's choice of stretch and fuzzy widening. The helpers build waves whose range of
 * interception is already set, so each can be recorded, and factories whose analyses paint at
 * (100, 100). Waves used only for aiming pass 0 to 0 as their range. The debug graphics are static
 * and shared, so the teardown clears them after each test.
 */
package pedersen.divination.segmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import pedersen.debug.DebuggableBase;
import pedersen.divination.CombatWave;
import pedersen.divination.SpectrumAnalysis;
import pedersen.divination.TargetAnalysis;
import pedersen.divination.analysis.AnalysisMostVisited;
import pedersen.divination.analysis.WAFactoryMV;
import pedersen.divination.analysis.WaveAnalysis;
import pedersen.divination.analysis.WaveAnalysisInitDTO;
import pedersen.physics.BearingOffsetRange;

public class SegmentationTest {
	
	/**
	 * Midpoints such as (.2 + .4) / 2 are not exactly .3 in binary floating point, so every
	 * comparison allows this tolerance.
	 */
	private static final double delta = 1e-9;
	
	private static CombatWave wave(double lateral, double closing, double pos, double neg, double low, double high) {
		TargetAnalysis ta = new TargetAnalysis(lateral, closing, pos, neg);
		ta.setRangeOfInterception(new BearingOffsetRange(low, high));
		return new CombatWave(ta);
	}
	
	private static WAFactoryMV factory(double fuzzyFactor) {
		return new WAFactoryMV(new WaveAnalysisInitDTO(fuzzyFactor, 1, new Point2D.Double(100, 100)));
	}
	
	private static List<String> lines(TreelessSegmentation segmentation) {
		return Arrays.asList(segmentation.description().split("\n"));
	}
	
	/**
	 * Without this, graphics set by one test would stay set, and later tests would paint onto that
	 * test's image.
	 */
	@After
	public void dropGraphics() {
		DebuggableBase.setGraphics(null);
	}
	
	/*---------- Jobs ----------*/
	
	@Test
	public void treeAimsAtTheMostVisitedOffsetOfItsOwnLeaf() {
		WaveAnalysis tree = new CompositeSegment007(factory(0));
		// Leaves here differ by closing velocity and counter-clockwise wall distance; aiming with
		// nearby values is expected to land in the same leaf as these recordings.
		tree.recordWave(wave(.9, .9, 100, 100, .2, .4));
		tree.recordWave(wave(.9, -.9, 100, 100, -.4, -.2));
		tree.recordWave(wave(.9, -.9, 100, 100, -.4, -.2));
		tree.recordWave(wave(.9, .9, 100, 300, -.4, -.2));
		assertEquals(.3, tree.getBearingOffset(wave(.85, .95, 90, 110, 0, 0)), delta);
		assertEquals(-.3, tree.getBearingOffset(wave(.85, -.95, 90, 110, 0, 0)), delta);
		assertEquals(-.3, tree.getBearingOffset(wave(.85, .95, 90, 310, 0, 0)), delta);
		// No wave with negative lateral velocity was recorded, and 0 is what an empty spectrum
		// returns.
		assertEquals(0, tree.getBearingOffset(wave(-.9, .9, 100, 100, 0, 0)), delta);
	}
	
	@Test
	public void lateralVelocitySegmentAimsPerSlot() {
		WaveAnalysis segment = new SegmentLateralVelocity(factory(0));
		segment.recordWave(wave(.9, 0, 0, 0, .1, .3));
		segment.recordWave(wave(-.9, 0, 0, 0, -.5, -.3));
		// .9 and .95 share velocity slot 1, and -.9 and -.85 share slot 4 (see the slot table
		// below); slot 0 holds no waves, hence 0.
		assertEquals(.2, segment.getBearingOffset(wave(.95, 0, 0, 0, 0, 0)), delta);
		assertEquals(-.4, segment.getBearingOffset(wave(-.85, 0, 0, 0, 0, 0)), delta);
		assertEquals(0, segment.getBearingOffset(wave(0, 0, 0, 0, 0, 0)), delta);
	}
	
	@Test
	public void treeLeavesKeepTheirOwnSuccessRateAndTreelessOneForAll() {
		CombatWave a = wave(.9, .9, 100, 100, 0, 0), b = wave(-.9, .9, 100, 100, 0, 0);
		WaveAnalysis tree = new CompositeSegment007(factory(0));
		// a's leaf holds one hit and one miss and b's leaf one miss; a wave matching neither leaf
		// has no shots, and no shots give 0.
		tree.registerHit(a);
		tree.registerMiss(a);
		tree.registerMiss(b);
		assertEquals(.5, tree.getSuccessRate(a), delta);
		assertEquals(0, tree.getSuccessRate(b), delta);
		assertEquals(0, tree.getSuccessRate(wave(0, 0, 0, 0, 0, 0)), delta);
		WaveAnalysis treeless = new AnalysisMostVisited();
		assertEquals(0, treeless.getSuccessRate(a), delta);
		// One count serves all waves here, so a hit on a and a miss on b give .5 whichever wave
		// asks.
		treeless.registerHit(a);
		treeless.registerMiss(b);
		assertEquals(.5, treeless.getSuccessRate(b), delta);
	}
	
	@Test
	public void treelessRecordsOnFourAxesAndBuildsTheSpectrumFromMatchingBins() {
		TreelessSegmentation treeless = new TreelessSegmentation(new Point2D.Double(0, 0));
		treeless.recordWave(wave(.9, 0, 50, 350, .1, .3));
		treeless.recordWave(wave(-.9, 0, 350, 50, -.3, -.1));
		// Matches the first wave on lateral velocity and clockwise distance, the second on
		// counter-clockwise distance, neither on closing velocity.
		assertEquals(.2, treeless.getSpectrumAnalysis(wave(.9, .5, 50, 50, 0, 0)).getRelativeBearingByPopularity(), delta);
		assertEquals(-.2, treeless.getSpectrumAnalysis(wave(-.9, .5, 50, 50, 0, 0)).getRelativeBearingByPopularity(), delta);
		List<String> lines = lines(treeless);
		assertEquals(25, lines.size());
		assertEquals("posWallDistance[ 0 ] (0.0): 1", lines.get(15));
		assertEquals("posWallDistance[ 4 ] (320.0): 1", lines.get(19));
		assertEquals("negWallDistance[ 2 ] (160.0): 0", lines.get(22));
		assertEquals(true, lines.get(11).startsWith("closingVelocity[ 3 ] (") && lines.get(11).endsWith("): 2"));
	}
	
	@Test
	public void analysisMostVisitedAimsAtTheMostPopularOffset() {
		AnalysisMostVisited analysis = new AnalysisMostVisited();
		analysis.recordWave(wave(.9, .9, 50, 50, .1, .3));
		analysis.recordWave(wave(.9, -.9, 350, 350, .2, .4));
		analysis.recordWave(wave(-.9, -.9, 350, 350, -.4, -.2));
		CombatWave aimed = wave(.9, .9, 350, 350, 0, 0);
		// The ranges .1 to .3 and .2 to .4 overlap on .2 to .3, the only stretch with weight 2,
		// whose middle is .25.
		assertEquals(.25, analysis.getBearingOffset(aimed), delta);
		assertEquals(analysis.getSpectrumAnalysis(aimed).getRelativeBearingByPopularity(), analysis.getBearingOffset(aimed), delta);
	}
	
	@Test
	public void analysesPaintAtTheirOwnPoints() {
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		WaveAnalysis leaf = factory(0).getInstance();
		leaf.recordWave(wave(0, 0, 0, 0, .1, .3));
		TreelessSegmentation treeless = new TreelessSegmentation(new Point2D.Double(200, 300));
		treeless.recordWave(wave(0, 0, 0, 0, .1, .3));
		DebuggableBase.setGraphics(image.createGraphics());
		leaf.getBearingOffset(wave(0, 0, 0, 0, 0, 0));
		// The image starts black; at 100 pixels per radian and 50 pixels high, the leaf's .1 to .3
		// range at (100, 100) fills x 110 to 130, y 100 to 150.
		assertNotEquals(0, image.getRGB(120, 120) & 0xffffff);
		assertEquals(0, image.getRGB(220, 320) & 0xffffff);
		treeless.getSpectrumAnalysis(wave(0, 0, 0, 0, 0, 0));
		assertNotEquals(0, image.getRGB(220, 320) & 0xffffff);
		// x 90 is offset -.1, outside every recorded range, so nothing is drawn there.
		assertEquals(0, image.getRGB(90, 120) & 0xffffff);
	}
	
	@Test
	public void shotsSinceEventClampToFiveDivisions() {
		SegmentBase segment = new SegmentLateralVelocity(factory(0));
		// Counts are expected to clamp to 0 to 4, five slots.
		assertEquals(4, segment.getShotsSinceEvent(9));
		assertEquals(3, segment.getShotsSinceEvent(3));
		assertEquals(0, segment.getShotsSinceEvent(-2));
	}
	
	/*---------- Rules ----------*/
	
	@Test
	public void slotTranslationsAtTheirEdges() {
		SegmentBase segment = new SegmentLateralVelocity(factory(0));
		// Positive velocities take slots 3 down to 1 as speed grows, negative ones 6 down to 4,
		// and 0 alone takes slot 0.
		double[] velocities	= {0, .05, .5, .51, .8, .81, -.05, -.5, -.51, -.8, -.81};
		int[] velocitySlots	= {0, 3, 3, 2, 2, 1, 6, 6, 5, 5, 4};
		for(int i = 0; i < velocities.length; i++)
			assertEquals("velocity " + velocities[i], velocitySlots[i], segment.translateVelocityScalarToIndex(velocities[i]));
		// Slots are 80 wide: 80 starts slot 1 and 320 starts slot 4, while -5 and 1000 clamp to
		// the end slots.
		double[] distances	= {-5, 79.9, 80, 239.9, 320, 1000};
		int[] distanceSlots	= {0, 0, 1, 2, 4, 4};
		for(int i = 0; i < distances.length; i++)
			assertEquals("distance " + distances[i], distanceSlots[i], segment.translateDistanceToIndex(distances[i]));
	}
	
	@Test
	public void treelessClampsPastScaleEndsAndDropsAnEqualRange() {
		TreelessSegmentation treeless = new TreelessSegmentation(new Point2D.Double(0, 0));
		// Lateral velocity 1 and clockwise distance 400 sit at or past their top ends, and closing
		// velocity -1.5 and counter-clockwise distance -10 sit past their low ends, so each lands
		// in an end bin.
		treeless.recordWave(wave(1, -1.5, 400, -10, .1, .3));
		treeless.recordWave(wave(1, -1.5, 400, -10, .1, .3));
		treeless.recordWave(wave(1, -1.5, 400, -10, .1, .2));
		List<String> lines = lines(treeless);
		assertEquals(true, lines.get(7).endsWith("): 2"));
		assertEquals(true, lines.get(8).endsWith("): 2"));
		assertEquals("posWallDistance[ 4 ] (320.0): 2", lines.get(19));
		assertEquals("negWallDistance[ 0 ] (0.0): 2", lines.get(20));
	}
	
	@Test
	public void spectrumPicksTheLowestHeaviestStretchAndNothingGivesZero() {
		SpectrumAnalysis spectrum = new SpectrumAnalysis();
		// With no ranges there are no edges, so both ends of the best stretch stay 0.
		assertEquals(0, spectrum.getRelativeBearingByPopularity(), delta);
		spectrum.addRange(new BearingOffsetRange(-.4, -.2), 1);
		spectrum.addRange(new BearingOffsetRange(.2, .4), 1);
		// Both stretches weigh 1, and only a greater weight replaces the best, so the lower one,
		// -.4 to -.2, wins.
		assertEquals(-.3, spectrum.getRelativeBearingByPopularity(), delta);
		spectrum.addRange(new BearingOffsetRange(0, .3), 1);
		assertEquals(.25, spectrum.getRelativeBearingByPopularity(), delta);
		spectrum.addRange(new BearingOffsetRange(-.4, -.2), 1);
		spectrum.addRange(new BearingOffsetRange(-.3, -.1), .5);
		// The repeated -.4 to -.2 merges to weight 2, and with .5 from -.3 to -.1, the stretch -.3
		// to -.2 carries 2.5, beating .2 to .3 at 2.
		assertEquals(-.25, spectrum.getRelativeBearingByPopularity(), delta);
	}
	
	@Test
	public void fuzzyFactorWidensEachRecordedRange() {
		WaveAnalysis leaf = factory(.5).getInstance();
		// Half of each width is added on each side: 0 to .2 becomes -.1 to .3, and .25 to .35
		// becomes .2 to .4.
		leaf.recordWave(wave(0, 0, 0, 0, 0, .2));
		leaf.recordWave(wave(0, 0, 0, 0, .25, .35));
		// The widened ranges overlap on .2 to .3 with weight 2, giving .25; unwidened they would
		// not overlap, and the lower range's middle, .1, would win.
		assertEquals(.25, leaf.getBearingOffset(wave(0, 0, 0, 0, 0, 0)), delta);
	}
	
}
